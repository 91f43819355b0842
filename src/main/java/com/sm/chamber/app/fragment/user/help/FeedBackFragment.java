/*
 * Collects a feedback form (problem type, text capped at 400 characters, a mobile number and
 * pictures) and lets the presenter submit it. Picture slots live in mData, where a trailing null
 * entry is the add button. Tapping a slot stores its position and asks the presenter to open the
 * picker; onActivityResult then inserts the picks there, refreshes the grid and uploads the new
 * files. Upload responses attach server ids to the matching entries, and getImages joins those ids
 * at submit time.
 */
package com.sm.chamber.app.fragment.user.help;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.utils.DensityUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.ScreenUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.ImageSelectAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.listener.EditTextChangeListener;
import com.sm.chamber.app.listener.OnCheckListener;
import com.sm.chamber.app.presenter.UserPresenter;
import com.sm.chamber.app.tools.KeyBoardPatch;
import com.sm.chamber.app.view.FeedBackView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedBackFragment extends BaseFragment<FeedBackView, UserPresenter<FeedBackView>>
        implements FeedBackView {
    public static final String TAG;

    static {
        TAG = FeedBackFragment.class.getName();
    }

    private ImageSelectAdapter mAdapter;
    /**
     * Grid model: each picture is a map with "file_path", "type" and, once uploaded, "id". A null
     * element is the add slot, kept only while fewer than nine pictures are present.
     */
    private List<Map<String, Object>> mData;
    private KeyBoardPatch mKeyBoardPatch;
    /**
     * Position of the last tapped grid slot; it is both the insert point for new picks and the
     * entry removed on a "1100" response.
     */
    private int mSelectPosition;
    /**
     * Problem type sent with the feedback; it stays "0" until the radio group reports a change.
     */
    private String mType = "0";
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.rg_problem_type)
    RadioGroup rg_problem_type;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.et_back_content)
    EditText et_back_content;
    @BindView(R.id.tv_input_count)
    TextView tv_input_count;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_mobile)
    EditText et_mobile;

    public FeedBackFragment() {
        super();
    }

    public static FeedBackFragment getInstance() {
        return new FeedBackFragment();
    }

    @Override // com.sm.chamber.app.base.BaseFragment
    protected int getLayoutId() {
        return R.layout.layout_fragment_feed_back;
    }

    @Override // com.sm.chamber.app.base.BaseFragment
    protected UserPresenter<FeedBackView> createPresenter() {
        return new UserPresenter<>();
    }

    @Override // com.sm.chamber.app.base.BaseFragment
    protected void initView() throws Exception {
        mData = new ArrayList<>();
        tv_title.setText("反馈意见");

        onInitRecyclerView_G(rv_RecyclerView, 3);
        // The 400-character cap here matches the counter text written in onEditChange.
        et_back_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(400)});
        et_back_content.addTextChangedListener(new EditTextChangeListener<>(R.id.et_back_content, this));
        rg_problem_type.setOnCheckedChangeListener(new OnCheckListener<>(this));

        // Start with only the add slot, so the grid shows one tappable cell.
        mData.add(null);
        // Width per cell is the screen width less 50dp, split in three. For example, 1080px with
        // 50dp at density 3 (150px) gives 930 / 3 = 310px.
        int itemWidth = (ScreenUtils.getScreenWidth(getActivity()) - DensityUtil.dp2px(getActivity(), 50.0F)) / 3;
        ImageSelectAdapter adapter = mAdapter = new ImageSelectAdapter(getActivity(), mData, itemWidth, mListener);
        rv_RecyclerView.setAdapter(adapter);
        //键盘监听 调整位置
        mKeyBoardPatch = new KeyBoardPatch(getActivity(), ll_layout);
        mKeyBoardPatch.enable();

    }

    @OnClick({R.id.ll_back, R.id.tv_submit})
    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_submit:
                    // Any exception thrown by the presenter while submitting is shown to the user
                    // as a dialog instead of ending the click.
                    ipresenter.onSubmitFeedBack();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 201 are read here, and an empty selection changes
        // nothing.
        if (requestCode == 201) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList.size() == 0) {
                return;
            }
            List<File> files = new ArrayList<>();
            int insertPosition = mSelectPosition;
            for (LocalMedia media : selectList) {
                if (media == null) {
                    continue;
                }
                files.add(new File(media.getCompressPath()));
                Map<String, Object> item = new HashMap<>();
                item.put("file_path", media.getCompressPath());
                item.put("type", 1);
                // Picks are inserted in selection order, so a batch A,B lands as A,B in front
                // of the tapped slot.
                mData.add(insertPosition++, item);
            }
            // Restore the add-slot rule after inserting. If the last element is a picture and
            // fewer than nine entries exist, append the slot; if the slot is still last but the
            // list passed nine, drop it. E.g. eight pictures plus the slot, with one pick at
            // position 8, gives ten entries ending in null, so the slot is removed and nine
            // pictures remain.
            if (mData.get(mData.size() - 1) != null) {
                if (mData.size() < 9) {
                    mData.add(null);
                }
            } else {
                if (mData.size() > 9) {
                    mData.remove(mData.size() - 1);
                }
            }
            mAdapter.notifyDataSetChanged();
            try {
                // Only this batch's files are uploaded; their ids come back through the
                // "api/upload" response.
                ipresenter.onUploadFileList(9, files);
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }

        }
    }

    @Override
    public void onResponse(String function, Map<String, Object> data) {
        super.onResponse(function, data);
        // Server ids are matched to grid entries by checking that the local path ends with the
        // returned name, and every entry whose path matches gets the id.
        if (function.equals("api/upload")) {
            List<Map> list = (List<Map>) data.get("data");
            for (Map source : list) {
                if (source == null) {
                    continue;
                }
                String name = source.get("name") + "";
                for (Map item : mData) {
                    if (item == null) {
                        continue;
                    }
                    String file_path = item.get("file_path") + "";
                    if (file_path.endsWith(name)) {
                        item.put("id", source.get("id") + "");
                    }
                }
            }
        } else if (function.equals("api/feedback")) {
            // After the feedback response, the server's msg is shown; confirming dismisses the
            // dialog and leaves the screen.
            onShowDialog("提示", data.get("msg") + "", "确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    onBack();
                }
            });
        } else if (function.equals("1100")) {
            // Removes the entry at the last tapped position, then re-adds the add slot if the list
            // became empty, or if it now ends with a picture and has fewer than nine entries. E.g.
            // nine pictures minus one leaves eight ending in a picture, so the slot returns.
            mData.remove(mSelectPosition);
            mAdapter.notifyItemRemoved(mSelectPosition);
            int count = mData.size();
            if (count == 0) {
                mData.add(null);
                mAdapter.notifyDataSetChanged();
            } else if (count < 9 && mData.get(count - 1) != null) {
                mData.add(null);
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onEditChange(String content) {
        // Counter shows the current length against the 400 cap, e.g. 12/400.
        tv_input_count.setText(content.length() + "/400");
    }

    @Override
    public void onTypeChange(int type) {
        mType = type + "";
    }

    @Override
    public String getType() {
        return mType;
    }

    @Override
    public String getContent() {
        return et_back_content.getText().toString().trim();
    }

    @Override
    public String getImages() {
        // Builds a comma-separated id list, skipping the add slot. An item that has no id yet
        // is skipped.
        String ids = "";
        for (Map item : mData) {
            if (item == null || item.get("id") == null) {
                continue;
            }
            if (TextUtils.isEmpty(ids)) {
                ids = item.get("id") + "";
            } else {
                ids += "," + item.get("id");
            }
        }
        String files = ids;
        return files;
    }

    @Override
    public void onSelectFile() {

    }

    @Override
    public String getMobile() {
        return et_mobile.getText().toString().trim();
    }

    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View v) {
            mSelectPosition = position;
            // Remaining picks: with no add slot present it is nine minus the list size; otherwise
            // the slot is not counted, so [A, slot] allows 9 - 2 + 1 = 8 more.
            int count = mData.get(mData.size() - 1) != null ? 9 - mData.size() : 9 - mData.size() + 1;
            ipresenter.onSelectImage(FeedBackFragment.this, ll_layout,
                    false, false, count, true, true
            );
        }
    };


}
