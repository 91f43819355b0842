/*
 * Shows a feedback form for a notice: text of up to 500 characters plus up to ten image or file
 * attachments, editable or read-only depending on the "status" argument. Attachments live in
 * mData, a list of maps that FileSelectAdapter reads by reference, so every change here is
 * followed by an adapter notify call. New picks from the file picker or from onActivityResult are
 * inserted at mSelectPosition and uploaded through the presenter. The "api/upload" reply is
 * matched back to the entries to give them an id and url. getImages and getMobile turn the
 * uploaded entries into JSON strings for the FeedBackView interface.
 */
package com.sm.chamber.app.fragment.chamber.inform;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.FileSelectAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.fragment.FileFeedBackSelectFragment;
import com.sm.chamber.app.listener.EditTextChangeListener;
import com.sm.chamber.app.presenter.UserPresenter;
import com.sm.chamber.app.tools.KeyBoardPatch;
import com.sm.chamber.app.view.FeedBackView;
import com.sm.chamber.app.weight.PhotoShowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChanberFeedBackFragment extends BaseFragment<FeedBackView, UserPresenter<FeedBackView>> implements FeedBackView {
    public static final String TAG = ChanberFeedBackFragment.class.getName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_back_content)
    EditText et_back_content;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.tv_input_count)
    TextView tv_input_count;
    @BindView(R.id.tv_infrom_add)
    TextView tv_infrom_add;
    @BindView(R.id.tv_back_content)
    TextView tv_back_content;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.ll_pass)
    LinearLayout ll_pass;

    /**
     * Starts at "0"; onTypeChange replaces it with the checked id as text, and getType returns it.
     */
    private String mType = "0";
    /**
     * Both come from the fragment arguments: status drives the layout and the adapter mode, state
     * picks which fragment gets the back event after a successful submit.
     */
    private String status = "", state = "";
    /**
     * Last adapter position reported by mListener; new attachments are inserted here and the
     * "1100" response removes the entry here.
     */
    private int mSelectPosition;
    /**
     * Attachment entries with keys file_path, type (1 image, 2 file), name, file_type, id and url;
     * it may also hold null entries, which the loops below skip.
     */
    private List<Map<String, Object>> mData;
    private FileSelectAdapter mAdapter;
    private KeyBoardPatch mKeyBoardPatch;

    public static ChanberFeedBackFragment getInstance() {
        ChanberFeedBackFragment fragment = new ChanberFeedBackFragment();
        return fragment;
    }

    @Override
    protected UserPresenter<FeedBackView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        tv_title.setText("信息反馈");
        // The arguments must carry "status", since status.equals below is called on it directly
        // and Integer.parseInt later needs it to be numeric.
        state = getArguments().getString("state");
        status = getArguments().getString("status");
        // Status "0" is a new, editable feedback; "1" and "2" hide all editing controls and lock
        // the text; "3" stays editable but is retitled; any other value changes no visibility.
        if (status.equals("0")) {
            ll_pass.setVisibility(View.GONE);
        } else if (status.equals("1") || status.equals("2")) {
            ll_pass.setVisibility(View.GONE);
            tv_infrom_add.setVisibility(View.GONE);
            tv_submit.setVisibility(View.GONE);
            et_back_content.setEnabled(false);
            tv_input_count.setVisibility(View.GONE);
        }
        if (status.equals("3")) {
            tv_title.setText("重新反馈");
        }
        // For every status except "0" the saved feedback is requested, and it comes back as
        // "api/getNoticeFeedback" in onResponse.
        if (!status.equals("0")) {
            ipresenter.onLoadChamberFeedBack(getArguments().getString("chamber_id"), getArguments().getString("id"));
        }
        super.onInitRecyclerView_L(rv_RecyclerView, 0);
        //最大输入500个字符
        InputFilter[] inputFilter = new InputFilter[1];
        inputFilter[0] = new InputFilter.LengthFilter(500);
        et_back_content.setFilters(inputFilter);
        et_back_content.addTextChangedListener(new EditTextChangeListener<ChanberFeedBackFragment>(R.id.et_back_content, this));
        int ITEM_WIDTH = (ScreenUtils.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 50)) / 3;
        // The adapter shares mData itself rather than a copy, and also receives the numeric
        // status.
        mAdapter = new FileSelectAdapter(getActivity(), mData, Integer.parseInt(status), mListener);
        rv_RecyclerView.setAdapter(mAdapter);
        //加载键盘补丁
        mKeyBoardPatch = new KeyBoardPatch(getActivity(), ll_layout);
        mKeyBoardPatch.enable();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_chamber_feed_back;
    }

    /**
     * 文件选择
     */
    @Override
    public void onSelectFile() {
        // The picker returns paths through the callback registered below, which must be set before
        // the fragment is started.
        FileFeedBackSelectFragment fileSelectFragment = FileFeedBackSelectFragment.getInstance();
        fileSelectFragment.onSetResult(new FileFeedBackSelectFragment.OnSelectFileResult() {
            @Override
            public void selectFile(List<String> mData) {
                try {
                    List<File> mUpload = new ArrayList<>();
                    // Each pick in the batch goes at the next index, so the batch keeps its order.
                    int insertPosition = mSelectPosition;
                    for (String path : mData) {
                        File file = new File(path);
                        mUpload.add(file);
                        // Takes the text after the last dot; with no dot, lastIndexOf gives -1, so
                        // the whole name is used. The match is case-sensitive: "report.DOCX"
                        // yields "DOCX", which hits no case.
                        String filetype = file.getName().substring(file.getName().lastIndexOf(".") + 1);
                        String type = "";
                        switch (filetype) {
                            case "doc":
                            case "docx":
                            case "docm":
                            case "dotx":
                            case "dotm":
                                type = "word";
                                break;
                            case "xls":
                            case "xlsx":
                            case "xlsm":
                            case "xltx":
                            case "xltm":
                                type = "excel";
                                break;
                            case "pps":
                            case "ppt":
                            case "ppsx":
                            case "pptx":
                            case "pot":
                            case "potx":
                            case "ppa":
                            case "thmx":
                                type = "ppt";
                                break;
                            case "pdf":
                                type = "pdf";
                                break;
                            // Unknown extensions keep an empty file_type.
                            default:
                                break;
                        }
                        System.out.println(filetype);
                        Map<String, Object> data = new HashMap<>();
                        data.put("file_path", file.getPath());
                        System.out.println(file.getPath());
                        // Type 2 marks a non-image file, which getMobile selects and the viewer
                        // opens with an intent.
                        data.put("type", 2);
                        data.put("name", file.getName() + "");
                        data.put("file_type", type);
                        // Picked files are inserted in selection order, so a batch keeps its
                        // order. Picking A then B at index 2 leaves A at 2 and B at 3.
                        ChanberFeedBackFragment.this.mData.add(insertPosition++, data);
                    }
                    // A full refresh is used because several rows may have been inserted in the
                    // middle of the list.
                    mAdapter.notifyDataSetChanged();
                    // All files of the batch go up in one call; their ids and urls arrive later in
                    // the "api/upload" response.
                    ipresenter.onUploadFileList(9, mUpload);
                } catch (Exception e) {
                    e.printStackTrace();
                    onShowDialog(e.getMessage());
                }
            }
        });
        onStartFragment(fileSelectFragment, FileFeedBackSelectFragment.TAG);
    }


    @OnClick({R.id.ll_back, R.id.tv_infrom_add, R.id.tv_submit})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_infrom_add:
                    // The cap counts every entry in mData, and the picker is asked for only the
                    // remaining slots: with 7 entries it may return at most 3.
                    if (mData.size() < 10) {
                        ipresenter.onSelectFile(this, ll_layout, false, false, 10 - mData.size(), true, true);
                    } else {
                        ToastUtils.onToast("最多可上传10个附件");
                    }
                    break;
                case R.id.tv_submit:
                    // The record is identified by the "chamber_id" and "id" arguments; the reply
                    // arrives as "api/addNoticeFeedback".
                    ipresenter.onSubmitChamberFeedBack(getArguments().getString("chamber_id"), getArguments().getString("id"));
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * 接收返回的图片数据
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code are passed only to super.
        if (requestCode == 201) {
            List<LocalMedia> medias = PictureSelector.obtainMultipleResult(data);
            // An empty selection leaves the list untouched and uploads nothing.
            if (medias.size() == 0) return;
            List<File> files = new ArrayList<>();
            int insertPosition = mSelectPosition;
            for (LocalMedia media : medias) {
                if (media == null) continue;
                // The compressed path is both uploaded and stored as file_path, so the name in the
                // upload reply is matched against the compressed file.
                File file = new File(media.getCompressPath());
                files.add(file);
                Map<String, Object> data1 = new HashMap<>();
                data1.put("file_path", media.getCompressPath());
                System.out.println("图片地址" + media.getCompressPath());
                data1.put("type", 1);
                data1.put("name", media.getFileName() + "");
                // Inserted at the selected position in picking order, as for files.
                mData.add(insertPosition++, data1);
            }
            mAdapter.notifyDataSetChanged();
            try {
                ipresenter.onUploadFileList(9, files);
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    }

    /**
     * 服务器请求回调
     */
    @Override
    public void onResponse(String api, Map<String, Object> result) {
        super.onResponse(api, result);
        // For each uploaded record, every entry whose file_path ends with the returned name gets
        // its id and url. For example, name "a.jpg" matches "/sdcard/p/a.jpg". Entries stay
        // without a url until this runs.
        if (api.equals("api/upload")) {
            List<Map<String, Object>> uploads = (List<Map<String, Object>>) result.get("data");
            System.out.println(uploads);
            for (Map<String, Object> upload : uploads) {
                if (upload == null) continue;
                String name = upload.get("name") + "";
                for (Map<String, Object> data : mData) {
                    if (data == null) continue;
                    String file_path = data.get("file_path") + "";
                    if (file_path.endsWith(name)) {
                        data.put("id", upload.get("id") + "");
                        data.put("url", upload.get("file_path") + "");
                    }
                }
            }
        } else if (api.equals("api/addNoticeFeedback")) {
            // Shows the server message; only after confirming does it send INTERFACE_BACK to the
            // manager list when state is "2", and to the plain inform list otherwise.
            onShowDialog("提示", result.get("msg") + "", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    //发送事件返回上一页
                    if ("2".equals(state)) {
                        BaseFragment.mFunctionsManage.invokeFunction(INTERFACE_BACK, ChamberManagerInformFragment.TAG);
                    } else {
                        BaseFragment.mFunctionsManage.invokeFunction(INTERFACE_BACK, ChamberInformFragment.TAG);
                    }
                }
            });
        } else if (api.equals("1100")) {
            // After removing the selected entry, a trailing null is added when the list is empty,
            // or when it has fewer than 9 entries and its last entry is not null. For example, 4
            // real entries become 5 with a null at the end.
            mData.remove(mSelectPosition);
            mAdapter.notifyItemRemoved(mSelectPosition);
            //更新数据状态，最后补上一个null数据
            int size = mData.size();
            if (size == 0) {
                mData.add(null);
                mAdapter.notifyDataSetChanged();
            } else if (size < 9 && mData.get(size - 1) != null) {
                mData.add(null);
                mAdapter.notifyDataSetChanged();
            }
        } else if (api.equals("api/getNoticeFeedback")) {
            //填充数据
            Map<String, Object> data = (Map<String, Object>) result.get("data");
            List<Map<String, Object>> images = (List<Map<String, Object>>) data.get("images");
            List<Map<String, Object>> files = (List<Map<String, Object>>) data.get("files");
            // The rejection reason is shown only in re-feedback mode.
            if (status.equals("3")) {
                tv_back_content.setText(data.get("reject_reason") + "");
            }
            et_back_content.setText(data.get("content") + "");
            for (Map<String, Object> image : images) {
                if (image == null) continue;
                Map<String, Object> data1 = new HashMap<>();
                data1.put("file_path", image.get("url") + "");
                data1.put("url", image.get("url") + "");
                data1.put("type", 1);
                data1.put("name", image.get("name") + "");
                mData.add(data1);
            }
            for (Map<String, Object> file : files) {
                if (file == null) continue;
                Map<String, Object> data1 = new HashMap<>();
                data1.put("file_path", file.get("url") + "");
                data1.put("url", file.get("url") + "");
                data1.put("type", 2);
                data1.put("name", file.get("name") + "");
                data1.put("file_type", file.get("type") + "");
                mData.add(data1);
            }
            mAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onEditChange(String s) {
        // The count is the length of the whole text; the length filter keeps it at 500 or below.
        tv_input_count.setText(s.length() + "/500");
    }

    @Override
    public void onTypeChange(int checkedId) {
        mType = checkedId + "";
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getContent() {
        // Leading and trailing whitespace is trimmed from the text.
        return et_back_content.getText().toString().trim();
    }

    /**
     * 获取图片文件数据
     */
    @Override
    public String getImages() {
        // A local list shadows the field. Only type 1 entries are copied, each as type "image"
        // with url and name. A missing url becomes the text "null" through string concatenation.
        List<Map<String, Object>> mData = new ArrayList<>();
        for (Map<String, Object> datum : this.mData) {
            if (datum == null) continue;
            if ("1".equals(datum.get("type") + "")) {
                Map<String, Object> data = new HashMap<>();
                data.put("type", "image");
                data.put("url", datum.get("url") + "");
                data.put("name", datum.get("name") + "");
                mData.add(data);
            }
        }
        String result = new com.google.gson.Gson().toJson(mData);
        System.out.println(result);
        return result;
    }

    /**
     * 获取文件数据
     */
    @Override
    public String getMobile() {
        // Mirrors getImages for type 2 entries, using the stored file_type (possibly empty) as
        // each item's type.
        List<Map<String, Object>> mData = new ArrayList<>();
        for (Map<String, Object> datum : this.mData) {
            if (datum == null) continue;
            if ("2".equals(datum.get("type") + "")) {
                Map<String, Object> data = new HashMap<>();
                data.put("type", datum.get("file_type") + "");
                data.put("url", datum.get("url") + "");
                data.put("name", datum.get("name") + "");
                mData.add(data);
            }
        }
        String result = new com.google.gson.Gson().toJson(mData);
        System.out.println(result);
        return result;
    }


    /**
     * Every click first records the position. Delete removes the entry locally with no server
     * call. The logo opens a one-photo dialog for images, or a VIEW intent for files once the file
     * has a url.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View v) {
            mSelectPosition = position;
            if (v.getId() == R.id.tv_del) {
                mData.remove(mSelectPosition);
                mAdapter.notifyItemRemoved(mSelectPosition);
            }
            if (v.getId() == R.id.r_logo) {
                //跳转查看图片或者文件
                if ("1".equals("" + mData.get(position).get("type"))) {
                    List<String> mPhotos = new ArrayList<>();
                    mPhotos.add(mData.get(position).get("url") + "");
                    System.out.println(mData.get(position).get("url") + "");
                    PhotoShowDialog dialog = new PhotoShowDialog(getContext(), mPhotos, 5);
                    dialog.show();
                } else {
                    // A file gets a url only from the upload reply or from the loaded feedback.
                    if (mData.get(position).get("url") == null) {
                        ToastUtils.onToast("文件正在上传，请稍后");
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setData(Uri.parse(mData.get(position).get("url") + ""));
                    startActivity(intent);
                }
            }
        }
    };
}
