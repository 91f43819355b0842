// Stand-in for PathSelector's com.molihuan.pathselector.fragment.BasePathSelectFragment: a list of the folders and
// shown files under the root path, built in code; tapping a folder opens it ("..", back up to the root), tapping
// a selectable file reports it to the FileItemListener.
package com.molihuan.pathselector.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.molihuan.pathselector.entity.FileBean;
import com.molihuan.pathselector.listener.FileItemListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BasePathSelectFragment extends Fragment {
    private File root;
    private File current;
    private List<String> showTypes;
    private List<String> selectTypes;
    private FileItemListener listener;
    private ArrayAdapter<String> adapter;
    private final List<File> files = new ArrayList<>();

    public static BasePathSelectFragment create(String rootPath, String[] showTypes, String[] selectTypes, FileItemListener listener) {
        BasePathSelectFragment fragment = new BasePathSelectFragment();
        fragment.root = fragment.current = new File(rootPath);
        fragment.showTypes = showTypes == null ? null : types(showTypes);
        fragment.selectTypes = selectTypes == null ? null : types(selectTypes);
        fragment.listener = listener;
        return fragment;
    }

    /** extensions without the leading dot, lower case */
    private static List<String> types(String[] types) {
        List<String> list = new ArrayList<>();
        for (String t : types) {
            list.add(t.replaceFirst("^\\.", "").toLowerCase());
        }
        return list;
    }

    private static String type(File file) {
        String name = file.getName();
        return name.lastIndexOf('.') < 0 ? "" : name.substring(name.lastIndexOf('.') + 1).toLowerCase();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(inflater.getContext());
        adapter = new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            File file = files.get(position);
            if (file.isDirectory()) {
                current = file;
                load();
            } else if (listener != null && (selectTypes == null || selectTypes.contains(type(file)))) {
                listener.onClick(view, new FileBean(file.getAbsolutePath()), type(file), this);
            }
        });
        load();
        return list;
    }

    private void load() {
        files.clear();
        adapter.clear();
        if (!current.equals(root) && current.getParentFile() != null) {
            files.add(current.getParentFile());
            adapter.add("..");
        }
        File[] children = current.listFiles();
        List<File> sorted = children == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(children));
        Collections.sort(sorted, (a, b) -> a.isDirectory() != b.isDirectory() ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
        for (File f : sorted) {
            if (f.isDirectory() || showTypes == null || showTypes.contains(type(f))) {
                files.add(f);
                adapter.add(f.isDirectory() ? f.getName() + "/" : f.getName());
            }
        }
    }
}
