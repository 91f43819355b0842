// Stand-in for LitePal's org.litepal.crud.LitePalSupport: base of the models LitePal stores; save() inserts the
// model's fields as a row (or updates the row it came from).
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {
    /** the row id, 0 before the first save */
    protected long baseObjId;

    public boolean save() {
        baseObjId = LitePal.store(this, baseObjId);
        return baseObjId > 0;
    }
}
