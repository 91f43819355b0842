/*
 * Mutable description of one file waiting to be uploaded: name, path, size as a long, creation
 * time as a string and an integer progress. progress has only a getter here and starts at 0. No
 * field is checked or derived, so the caller must keep size and path consistent.
 */
package com.example.wsq.library.bean;

/**
 * 待上传文件信息
 */
public class FileInfBean {
    private String file_name;
    private String file_path;
    private long file_size;
    private String create_time;
    private int progress;

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_path() {
        return file_path;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public int getProgress() {
        return progress;
    }
}
