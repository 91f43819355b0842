/*
 * Fluent builder that collects the settings for a FileSelectorLayout and passes them on in one
 * call. with wraps the layout, listen, setMultiSelectionModel and setMultiModelMaxSize only record
 * values, and nothing reaches the layout until setup. The defaults are single selection and a
 * maximum of 9, and setup always uses FileSizeProvideDefault for the size captions.
 */
package com.fendetra.dfileselector.helper;

import com.fendetra.dfileselector.provide.size.FileSizeProvideDefault;
import com.fendetra.dfileselector.widget.FileSelectorLayout;

import java.util.ArrayList;

/**
 * 设置 FileSelectorLayout：FileSelector.with(layout).listen(listener).setMultiSelectionModel(true).setMultiModelMaxSize(5).setup()
 */
public class FileSelector {
    private FileSelectorLayout layout;
    private OnFileSelectListener listener;
    private boolean multi;
    /**
     * Has effect only in multi mode; the layout forces 1 when multi is false.
     */
    private int maxSize = 9;

    private FileSelector(FileSelectorLayout layout) {
        this.layout = layout;
    }

    public static FileSelector with(FileSelectorLayout layout) {
        return new FileSelector(layout);
    }

    public FileSelector listen(OnFileSelectListener listener) {
        this.listener = listener;
        return this;
    }

    public FileSelector setMultiModelMaxSize(int maxSize) {
        this.maxSize = maxSize;
        return this;
    }

    public FileSelector setMultiSelectionModel(boolean multi) {
        this.multi = multi;
        return this;
    }

    /**
     * Call after the other setters: this passes their current values and also resets the layout's
     * selection and returns it to the root folder.
     */
    public void setup() {
        layout.setup(multi, maxSize, new FileSizeProvideDefault(), listener);
    }

    public interface OnFileSelectListener {
        void onSelected(ArrayList<String> files);
    }
}
