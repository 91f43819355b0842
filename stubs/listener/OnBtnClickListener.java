// Stand-in for UpdateAppUtils' listener.OnBtnClickListener: a dialog button click; true keeps the dialog's own
// handling from running.
package listener;

public interface OnBtnClickListener {
    boolean onClick();
}
