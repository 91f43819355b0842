// Stand-in for PathSelector's com.molihuan.pathselector.listener.FileItemListener: a click on a selectable file
// (type = its extension); the return value is not used by the stand-in.
package com.molihuan.pathselector.listener;

import android.view.View;

import com.molihuan.pathselector.entity.FileBean;
import com.molihuan.pathselector.fragment.BasePathSelectFragment;

public abstract class FileItemListener {
    public abstract boolean onClick(View v, FileBean file, String type, BasePathSelectFragment fragment);
}
