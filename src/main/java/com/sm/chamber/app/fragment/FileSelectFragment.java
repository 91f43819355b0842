/*
 * Lets the user pick up to five files with the FileSelector widget placed in file_select, after
 * first asking for storage permissions. It passes the chosen paths to the callback registered via
 * onSetResult. initView shows file_select and hides the frame area of the shared layout, then
 * calls onRequestPermission. Both success callbacks set up the same multi-select selector, while
 * the failure callback only dismisses the permission dialog. Any selection forwards the list when
 * a callback is present and then always leaves the fragment.
 */
package com.sm.chamber.app.fragment;

import android.Manifest;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fendetra.dfileselector.helper.FileSelector;
import com.fendetra.dfileselector.widget.FileSelectorLayout;
import com.example.wsq.library.mvp.presenter.BasePresenter;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseActivity;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.weight.PermissionDialog;

import java.util.ArrayList;
import java.util.List;

public class FileSelectFragment extends BaseFragment {
    public static final String TAG = FileSelectFragment.class.getName();

    public static FileSelectFragment getInstance() {
        return new FileSelectFragment();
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

        // The layout also holds the frame used by FileFeedBackSelectFragment, so that frame is
        // hidden and this widget is shown.
        file_select.setVisibility(View.VISIBLE);
        fragment_select_show_area.setVisibility(View.GONE);

        onRequestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, "写入权限", new BaseActivity.OnPermissionListener() {
            // Sets up multi-selection with at most five files; the same setup appears in the
            // dialog variant of onFinish below.
            @Override
            public void onFinish() {
                FileSelector.with(file_select)
                        .listen(new FileSelector.OnFileSelectListener() {
                            @Override
                            public void onSelected(ArrayList<String> files) {

                                // The null check means this fragment may be used without a result
                                // callback; the screen still closes.
                                if (mFileResult != null) {
                                    mFileResult.selectFile(files);
                                }
                                onBack();
                            }
                        }).setMultiModelMaxSize(5).setMultiSelectionModel(true).setup();
            }

            @Override
            public void onFail(String message, PermissionDialog dialog) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onFinish(PermissionDialog dialog) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                FileSelector.with(file_select)
                        .listen(new FileSelector.OnFileSelectListener() {
                            @Override
                            public void onSelected(ArrayList<String> files) {

                                if (mFileResult != null) {
                                    mFileResult.selectFile(files);
                                }
                                onBack();
                            }
                        }).setMultiModelMaxSize(5).setMultiSelectionModel(true).setup();
            }
        });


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
     * Set this before the user selects files, or the selection is dropped.
     */
    public void onSetResult(OnSelectFileResult result) {
        this.mFileResult = result;
    }
}
