// Stand-in for PathSelector's com.molihuan.pathselector.PathSelector (builder): shows a BasePathSelectFragment in
// the given frame of the fragment (the fragment mode; no title bar, no multi-select confirm bar).
package com.molihuan.pathselector;

import androidx.fragment.app.Fragment;

import com.molihuan.pathselector.fragment.BasePathSelectFragment;
import com.molihuan.pathselector.listener.FileItemListener;

public class PathSelector {
    private final Fragment fragment;
    private int frameLayoutId;
    private String rootPath = "/storage/emulated/0";
    private String[] showFileTypes;
    private String[] selectFileTypes;
    private FileItemListener fileItemListener;

    private PathSelector(Fragment fragment) {
        this.fragment = fragment;
    }

    public static PathSelector build(Fragment fragment, int buildType) {
        return new PathSelector(fragment);
    }

    public PathSelector setFrameLayoutId(int frameLayoutId) {
        this.frameLayoutId = frameLayoutId;
        return this;
    }

    public PathSelector setShowTitlebarFragment(boolean show) {
        return this;
    }

    public PathSelector setShowFileTypes(String... types) {
        showFileTypes = types;
        return this;
    }

    public PathSelector setSelectFileTypes(String... types) {
        selectFileTypes = types;
        return this;
    }

    public PathSelector setRootPath(String rootPath) {
        this.rootPath = rootPath;
        return this;
    }

    public PathSelector setMaxCount(int maxCount) {
        return this;
    }

    public PathSelector setFileItemListener(FileItemListener listener) {
        fileItemListener = listener;
        return this;
    }

    public void show() {
        fragment.getChildFragmentManager().beginTransaction()
                .replace(frameLayoutId, BasePathSelectFragment.create(rootPath, showFileTypes, selectFileTypes, fileItemListener))
                .commit();
    }
}
