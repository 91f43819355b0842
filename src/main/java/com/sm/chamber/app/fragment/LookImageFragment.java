/*
 * Previews the images of a document group as a large iv_image with a horizontal strip of
 * thumbnails below it, and deletes the image being shown. initView reads a "type" int and a
 * serializable "data" map from the arguments. It then either asks DocumentPresenter for the
 * group's pictures or, for type 1 without "num", loads that single image directly. curPosition and
 * curImageId track the image on screen. The ll_search button, given a delete icon, sends them to
 * onDeleteDocFile, and onResponse handles the "api/pictures" and "api/delfile" replies to fill and
 * trim the list.
 */
package com.sm.chamber.app.fragment;

import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.DensityUtil;
import com.example.wsq.library.utils.ScreenUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.ImageAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.DocumentPresenter;
import com.sm.chamber.app.tools.ImageLoad;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LookImageFragment extends BaseFragment<BaseView, DocumentPresenter<BaseView>> implements BaseView {
    public static final String TAG = LookImageFragment.class.getName();

    public static LookImageFragment getInstance() {
        return new LookImageFragment();
    }


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    @BindView(R.id.iv_image)
    ImageView iv_image;

    @BindView(R.id.ll_layout_title)
    LinearLayout ll_layout_title;

    @BindView(R.id.iv_title_image)
    ImageView iv_title_image;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    private ImageAdapter mAdapter;
    private List<Map<String, Object>> mData;

    /**
     * Whether the title bar and thumbnail strip are visible; tapping iv_image flips it.
     */
    private boolean isShow = true;
    /**
     * Stays 0 when the arguments carry no "type", which selects the group-loading branch.
     */
    private int mType = 0;
    private String curImageId;
    /**
     * -1 means the shown image is not an entry of mData, as in single-image mode; it is sent
     * unchanged to onDeleteDocFile.
     */
    private int curPosition = -1;

    @Override
    protected DocumentPresenter<BaseView> createPresenter() {
        return new DocumentPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_preview_images;
    }

    @Override
    protected void initView() throws Exception {

        tv_title.setText("预览");
        mData = new ArrayList<>();
        iv_title_image.setImageResource(R.mipmap.image_delete_white);
        ll_search.setVisibility(View.VISIBLE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rv_RecyclerView.setLayoutManager(layoutManager);

        int innerSize = 3;
        // With innerSize 3 the gaps total 40dp. For example, at a density of 3 and a 1080px
        // screen: (1080 - 120) / 3 = 320px, used both as the strip height and as the thumbnail
        // size passed to the adapter.
        int mWidth_1 = (ScreenUtils.getScreenWidth(getContext()) - DensityUtil.dp2px(getContext(), 20 * (innerSize - 1))) / (innerSize);
        // The cast requires the RecyclerView's parent to be a LinearLayout; any other parent
        // throws ClassCastException.
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) rv_RecyclerView.getLayoutParams();
        params1.height = mWidth_1;
        rv_RecyclerView.setLayoutParams(params1);

        mAdapter = new ImageAdapter(getContext(), mData, mWidth_1, mListener);
        rv_RecyclerView.setAdapter(mAdapter);

        if (getArguments().containsKey("type")) {
            mType = getArguments().getInt("type");
        }
        // The arguments must hold a Serializable map under "data". Because "" + value turns a
        // missing key into the text "null", absent ids reach the presenter as that text.
        Map<String, Object> map = (Map<String, Object>) getArguments().getSerializable("data");
        // Type 1 with "num" loads the group with mode 2, filtered by user_id and create_time. Type
        // 1 without "num" shows one image directly. Any other type loads the whole group with mode
        // 1.
        if (mType == 1) {
            if (map.containsKey("num")) {
                ipresenter.onLoadImageFiles("" + map.get("group_id"), 2, "" + map.get("user_id"), "" + map.get("create_time"));
            } else {
                rv_RecyclerView.setVisibility(View.GONE);
                // With the strip hidden, iv_image is disabled so a tap cannot also hide the title
                // bar and its delete button.
                iv_image.setEnabled(false);
                curImageId = "" + map.get("id");
                ImageLoad.onImage(getContext(), iv_image, "" + map.get("file_path"));
            }
        } else {
            ipresenter.onLoadImageFiles("" + map.get("group_id"), 1, "", "");
        }

    }

    @OnClick({R.id.ll_back, R.id.ll_search, R.id.iv_image})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.ll_search:
                    // If this runs before any picture is shown, it sends curPosition -1 and a null
                    // curImageId.
                    ipresenter.onDeleteDocFile(curPosition, curImageId);
                    break;
                case R.id.iv_image:
                    // For example, starting from isShow true, a tap hides both views and sets
                    // isShow false; the next tap shows them again.
                    ll_layout_title.setVisibility(isShow ? View.GONE : View.VISIBLE);
                    rv_RecyclerView.setVisibility(isShow ? View.GONE : View.VISIBLE);
                    isShow = !isShow;
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * A thumbnail tap shows that image in full and records its index and id, so delete acts on it.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(int position, View view) {

            String file = mData.get(position).get("file_path") + "";
            ImageLoad.onImage(getContext(), iv_image, file);
            curImageId = mData.get(position).get("id") + "";
            curPosition = position;

        }
    };

    @Override
    public void onResponse(String key, Map<String, Object> map) {
        super.onResponse(key, map);

        // Rows are appended without clearing, so a repeated reply adds duplicate entries.
        if (key.equals("api/pictures")) {
            List<Map<String, Object>> data = (List<Map<String, Object>>) map.get("data");
            mData.addAll(data);
            mAdapter.notifyDataSetChanged();
            if (mData.size() > 0) {
                ImageLoad.onImage(getContext(), iv_image, mData.get(0).get("file_path") + "");
                curImageId = mData.get(0).get("id") + "";
                curPosition = 0;
            } else {
                // An empty group shows a notice and closes the fragment when the user confirms it.
                onShowDialog("提示", "该分组下没有图片", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        onBack();
                    }
                });
            }
        } else if (key.equals("api/delfile")) {
            // A position of "-1", as sent in single-image mode, just closes the screen. Otherwise
            // the text must parse as an int.
            String code = map.get("position") + "";
            if (code.equals("-1")) {
                onBack();
            } else {
                int position = Integer.parseInt(code);
                mData.remove(position);
                mAdapter.notifyItemRemoved(position);
                if (mData.size() == 0) {
                    onBack();
                } else {
                    // The selection moves to the item that slid into the deleted slot, or to the
                    // new last item. For example, with 4 images, deleting index 3 leaves 3 and
                    // selects min(3, 2) = 2; deleting index 1 selects min(1, 2) = 1.
                    curPosition = Math.min(position, mData.size() - 1);
                    curImageId = mData.get(curPosition).get("id") + "";
                    ImageLoad.onImage(getContext(), iv_image, mData.get(curPosition).get("file_path") + "");
                }
            }
        }
    }
}
