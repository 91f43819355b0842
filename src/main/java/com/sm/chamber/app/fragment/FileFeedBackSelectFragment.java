/*
 * Embeds a PathSelector file browser rooted at the Download folder and returns one chosen document
 * path. initView builds the browser into the fragment_select_show_area frame and limits both the
 * shown and the selectable files to office-document and pdf extensions. Tapping a file wraps its
 * path in a one-element list, passes that list to the callback registered via onSetResult, and
 * leaves. createPresenter returns null, so this fragment makes no presenter requests.
 */
package com.sm.chamber.app.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendetra.dfileselector.widget.FileSelectorLayout;
import com.example.wsq.library.mvp.presenter.BasePresenter;
import com.molihuan.pathselector.PathSelector;
import com.molihuan.pathselector.entity.FileBean;
import com.molihuan.pathselector.fragment.BasePathSelectFragment;
import com.molihuan.pathselector.listener.FileItemListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FileFeedBackSelectFragment extends BaseFragment {
    public static final String TAG = FileFeedBackSelectFragment.class.getName();

    public static FileFeedBackSelectFragment getInstance() {
        return new FileFeedBackSelectFragment();
    }


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.fragment_select_show_area)
    FrameLayout fragment_select_show_area;
    @BindView(R.id.file_select)
    FileSelectorLayout file_select;


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_file_select;
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("选择文件");

        // The same extension list is given to setShowFileTypes and setSelectFileTypes, so every
        // visible file can be picked. setMaxCount(1) matches the single path passed back below.
        PathSelector.build(this, 1)
                .setFrameLayoutId(R.id.fragment_select_show_area)
                .setShowTitlebarFragment(false)
                .setShowFileTypes("doc", "docx", "docm", "dotx", "dotm", "xlsx", "xls", "xlsm", "xltx", "xltm", "ppt", "pptx", "pps", "ppsx", "pot", "potx", "ppa", "thmx", ".pdf")
                .setSelectFileTypes("doc", "docx", "docm", "dotx", "dotm", "xlsx", "xls", "xlsm", "xltx", "xltm", "ppt", "pptx", "pps", "ppsx", "pot", "potx", "ppa", "thmx", ".pdf")
                .setRootPath("/storage/emulated/0/Download")
                .setMaxCount(1)
                .setFileItemListener(new FileItemListener() {
                    @Override
                    public boolean onClick(View v, FileBean file, String type, BasePathSelectFragment fragment) {
                        List<String> file1 = new ArrayList<>();
                        file1.add(file.getPath());
                        // mFileResult is used without a null check, so onSetResult must be called
                        // before the user taps a file.
                        mFileResult.selectFile(file1);
                        // The fragment is closed before the boolean is returned to the selector,
                        // whatever that value is.
                        onBack();
                        return false;
                    }
                }).show();

    }

    @OnClick({R.id.ll_back})
    public void onClick(View view) {
        if (view.getId() == R.id.ll_back) {
            onBack();
        }
    }

    public interface OnSelectFileResult {
        public void selectFile(List<String> files);
    }

    private OnSelectFileResult mFileResult;

    /**
     * This must be set before the browser is shown, because the tap handler calls the callback
     * directly.
     */
    public void onSetResult(OnSelectFileResult result) {
        this.mFileResult = result;
    }
}
