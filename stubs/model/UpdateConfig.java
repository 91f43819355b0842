// Stand-in for UpdateAppUtils' model.UpdateConfig: options of the update dialog (force: no way to skip).
package model;

public class UpdateConfig {
    private boolean force;

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }
}
