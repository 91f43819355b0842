// Stand-in for PathSelector's com.molihuan.pathselector.entity.FileBean: one listed file.
package com.molihuan.pathselector.entity;

public class FileBean {
    private final String path;

    public FileBean(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
