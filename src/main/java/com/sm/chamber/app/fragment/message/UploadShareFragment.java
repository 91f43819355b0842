/*
 * Lets the user pick local files, review or remove them in a list, and upload them as shared files
 * of a chamber group after checking the user's free space. initView reads chamber_id and group_id
 * from the chamber argument map, and onSelectFile appends FileInfBean entries to mData through the
 * file picker's callback. Pressing upload first asks the presenter for usable space. The
 * api/myspace response compares that space with the selected files' size and, if they fit, starts
 * the upload. Progress callbacks lazily show a progress dialog, which the api/upfile response
 * dismisses before showing the result message.
 */
package com.sm.chamber.app.fragment.message;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.adapter.UploadFileAdapter;
import com.example.wsq.library.bean.FileInfBean;
import com.example.wsq.library.utils.DateUtil;
import com.example.wsq.library.utils.ToastUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.FileSelectFragment;
import com.sm.chamber.app.fragment.dialog.ProgressDialogFragment;
import com.sm.chamber.app.presenter.MessagePresenter;
import com.sm.chamber.app.view.UploadFileView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UploadShareFragment extends BaseFragment<UploadFileView, MessagePresenter<UploadFileView>> implements UploadFileView {

    public static final String TAG = UploadShareFragment.class.getName();

    public static UploadShareFragment getInstance() {
        UploadShareFragment instance = new UploadShareFragment();
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_upload_share_file;
    }




    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.tv_select_file)
    TextView tv_select_file;
    @BindView(R.id.tv_upload_file)
    TextView tv_upload_file;

    /**
     * Both ids are read by string concatenation, so a missing key gives the text null rather than
     * a null field.
     */
    private String chamber_id;
    private String group_id;

    /**
     * Created on the first progress callback and cleared when the upload response arrives.
     */
    private ProgressDialogFragment dialogProgress;

    @Override
    protected MessagePresenter<UploadFileView> createPresenter() {
        return new MessagePresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("上传共享文件");

        mData = new ArrayList<>();
        // Requires arguments carrying a Serializable map under the key chamber; without them this
        // line throws and initView fails.
        Map<String, Object> maps = (Map<String, Object>) getArguments().getSerializable("chamber");
        chamber_id = maps.get("chamber_id") + "";
        group_id = maps.get("group_id") + "";
        onInitRecyclerView_L(rv_RecyclerView, 5);
        mAdapter = new UploadFileAdapter(getContext(), mData);
        rv_RecyclerView.setAdapter(mAdapter);
        mAdapter.setOnClickListener(mListener);
    }

    @OnClick({R.id.ll_back, R.id.tv_select_file, R.id.tv_upload_file})
    public void onClick(View view) {
        try {

            int id = view.getId();
            if (id == R.id.ll_back) {

                onBack();

            } else if (id == R.id.tv_select_file) {

                onSelectFile();

            } else if (id == R.id.tv_upload_file) {

                //上传文件

                if (mData.size() == 0) {
                    ToastUtils.onToast("请选择文件");
                    return;
                }

                // The upload itself starts only from the api/myspace response in onResponse, after
                // the space check passes.
                ipresenter.onLoadUsableSpace();

            }

        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }


    private void onSelectFile() {
        FileSelectFragment selectFragment = FileSelectFragment.getInstance();
        selectFragment.onSetResult(new FileSelectFragment.OnSelectFileResult() {
            @Override
            public void selectFile(List<String> fileParent) {
                try {
                    // Each chosen path becomes one entry, and choosing the same path again adds a
                    // second entry.
                    for (String path : fileParent) {
                        File file = new File(path);

                        FileInfBean bean = new FileInfBean();
                        bean.setFile_name(file.getName());
                        bean.setFile_path(path);
                        bean.setFile_size(file.length());
                        // The file's modification time in milliseconds is passed as a string to
                        // the date formatter.
                        bean.setCreate_time(DateUtil.onMillisForDate(file.lastModified() + ""));
                        mData.add(bean);
                    }

                    mAdapter.notifyDataSetChanged();
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        onStartFragment(selectFragment, FileSelectFragment.TAG);
    }

    @Override
    public void onResponse(String flag, Map<String, Object> jsonObject) {
        // The base class sees every response before this fragment checks the flag.
        super.onResponse(flag, jsonObject);
        try {
            if (flag.equals("api/upfile")) {
                if (dialogProgress != null) {
                    dialogProgress.dismiss();
                    dialogProgress = null;
                }
                // The dialog shows the server's message, and its button closes this screen.
                onShowDoubleBtnDilog(jsonObject.get("msg") + "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                        onBack();
                    }
                });
            } else if (flag.equals("api/myspace")) {
                Map<String, Object> maps = (Map<String, Object>) jsonObject.get("data");

                double total = Double.parseDouble(maps.get("total") + "");
                double used = Double.parseDouble(maps.get("used") + "");
                
                // Example: total 100 and used 98.5, with files of 2048 and 1000 bytes, give 3048
                // bytes, which integer-divide to 2. Then 100.5 exceeds total and the upload is
                // refused; any remainder below 1024 bytes is dropped.
                long selectFileSize = 0;
                List<File> file_parent = new ArrayList<>();
                for (FileInfBean bean : mData) {
                    File file = new File(bean.getFile_path());
                    // Sizes are read again from disk here rather than taken from the beans, so
                    // they reflect the files as they are at upload time.
                    selectFileSize = selectFileSize + file.length();
                    file_parent.add(file);
                }

                // selected size is converted from bytes by dividing by 1024
                if (total < (used + (selectFileSize / 1024))) {
                    onShowDialog("您的个人内存空间不足，请清理您的空间");
                    return;
                }

                ((MessagePresenter) ipresenter).onUploadShareFile(chamber_id, true, group_id, 0, file_parent);
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onUploadProgress(int size) {
        // The dialog appears only once the upload reports progress.
        if (dialogProgress == null) {
            onInitDialog();
        }
        dialogProgress.setProgress(size);
    }

    private void onInitDialog() {
        dialogProgress = new ProgressDialogFragment();
        dialogProgress.show(getFragmentManager(), ProgressDialogFragment.TAG);
    }


    private List<FileInfBean> mData;
    private UploadFileAdapter mAdapter;

    UploadFileAdapter.OnClickListener mListener = new UploadFileAdapter.OnClickListener() {
        @Override
        public void onDelete(int position) {
            // Removes by adapter position, which must still match the index in mData.
            mData.remove(position);
            mAdapter.notifyItemRemoved(position);
        }
    };
}
