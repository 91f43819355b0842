/*
 * File picker built entirely in code: a path header, a list of the current directory's entries and
 * a confirm button. setup stores the mode, limit, caption provider and listener, clears the
 * selection and opens root. List clicks go to onClickFile, which either opens a folder through
 * onOpen or toggles a file in selected. Both paths refresh the button's counter through
 * onShowCount. The header moves to the parent folder but never above root, and the confirm button
 * hands a copy of the selected paths to the listener. sizeProvide is set only by setup, so setup
 * has to run before the list is shown.
 */
package com.fendetra.dfileselector.widget;

import android.content.Context;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.fendetra.dfileselector.helper.FileSelector;
import com.fendetra.dfileselector.provide.size.FileSizeProvide;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * 文件浏览与选择：顶部为当前目录（点击返回上级），中间为文件列表（点文件夹进入、点文件勾选），
 * 底部"确定"提交已选文件。由 FileSelector 设置。
 */
public class FileSelectorLayout extends LinearLayout {
    private TextView tvPath;
    private TextView tvSure;
    private ArrayAdapter<File> adapter;
    /**
     * The top folder the user can reach; current starts there too.
     */
    private File root = Environment.getExternalStorageDirectory();
    private File current = root;
    /**
     * Absolute paths of chosen files. The selection is kept across folder changes, so picks from
     * several folders add up.
     */
    private ArrayList<String> selected = new ArrayList<>();
    private boolean multi;
    private int maxSize = 1;
    private FileSizeProvide sizeProvide;
    private FileSelector.OnFileSelectListener listener;

    public FileSelectorLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 12 dp converted to pixels by hand.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        tvPath = new TextView(context);
        tvPath.setPadding(padding, padding, padding, padding);
        tvPath.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Going up stops at root, and getParentFile null guards the file-system top.
                if (!current.equals(root) && current.getParentFile() != null) onOpen(current.getParentFile());
            }
        });
        addView(tvPath);
        ListView listView = new ListView(context);
        // simple_list_item_2 gives two lines; text1 is the bound id, and getView then overwrites
        // both lines.
        adapter = new ArrayAdapter<File>(context, android.R.layout.simple_list_item_2, android.R.id.text1) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                File file = getItem(position);
                ((TextView) view.findViewById(android.R.id.text1)).setText((selected.contains(file.getAbsolutePath()) ? "✔ " : "") + file.getName());
                // listFiles returns null for plain files and unreadable folders, so folders get an
                // empty array instead.
                File[] children = file.listFiles();
                ((TextView) view.findViewById(android.R.id.text2)).setText(file.isDirectory()
                        ? sizeProvide.getFileCountIfFolder(getContext(), children == null ? new File[0] : children)
                        : sizeProvide.getFileLengthIfFile(getContext(), file));
                return view;
            }
        };
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onClickFile(adapter.getItem(position));
            }
        });
        // Height 0 with weight 1 makes the list take all the height left between the header and
        // the button.
        addView(listView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        tvSure = new TextView(context);
        tvSure.setGravity(Gravity.CENTER);
        tvSure.setPadding(padding, padding, padding, padding);
        tvSure.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing until at least one file is chosen. The copy keeps later selection
                // changes out of the listener's list.
                if (listener != null && !selected.isEmpty()) listener.onSelected(new ArrayList<>(selected));
            }
        });
        addView(tvSure, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * multi 为多选，maxSize 为最多可选数量（单选时为 1）
     */
    public void setup(boolean multi, int maxSize, FileSizeProvide sizeProvide, FileSelector.OnFileSelectListener listener) {
        this.multi = multi;
        this.maxSize = multi ? maxSize : 1;
        this.sizeProvide = sizeProvide;
        this.listener = listener;
        selected.clear();
        onOpen(root);
    }

    private void onOpen(File dir) {
        current = dir;
        // Folders below root get a "↑ " prefix, which marks the header as the way up.
        tvPath.setText(dir.equals(root) ? dir.getAbsolutePath() : "↑ " + dir.getAbsolutePath());
        File[] files = dir.listFiles();
        // An unreadable folder yields an empty list instead of failing.
        List<File> list = new ArrayList<>(files == null ? new ArrayList<File>() : Arrays.asList(files));
        // Folders come before files, then names are compared ignoring case; e.g. b.txt, Docs and
        // a.txt sort to Docs, a.txt, b.txt.
        Collections.sort(list, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
        adapter.clear();
        adapter.addAll(list);
        onShowCount();
    }

    private void onClickFile(File file) {
        if (file.isDirectory()) {
            onOpen(file);
            return;
        }
        String path = file.getAbsolutePath();
        if (selected.contains(path)) {
            selected.remove(path);
        } else {
            // In single mode the previous choice is dropped, so a new click replaces it.
            if (!multi) selected.clear();
            // In multi mode a pick beyond maxSize is ignored; e.g. with 3 of 3 chosen, a fourth
            // file stays unselected.
            if (selected.size() < maxSize) selected.add(path);
        }
        // Rebinds the rows so the check marks follow the new selection.
        adapter.notifyDataSetChanged();
        onShowCount();
    }

    private void onShowCount() {
        tvSure.setText("确定(" + selected.size() + "/" + maxSize + ")");
    }
}
