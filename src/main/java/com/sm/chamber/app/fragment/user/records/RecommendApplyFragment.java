/*
 * Lets the user apply for a recommendation banner slot for one opportunity. initView fills the
 * screen from the "data" map in the fragment arguments and asks the presenter for the slot
 * schedule. A picked image is uploaded from onActivityResult, and the id in the "api/upload" reply
 * is kept in banner_id. Submitting then sends chamber_id, banner_id and oppo_id together. Every
 * server reply comes back through onResponse and is told apart by its API path.
 */
package com.sm.chamber.app.fragment.user.records;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.alertdialog.CustomViewDialog;
import com.itheima.roundedimageview.RoundedImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.tools.ImageLoad;
import com.sm.chamber.app.tools.PredictTimeTools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 类说明
 * 商会申请推荐广告位
 */
public class RecommendApplyFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    public static final String TAG = RecommendApplyFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.riv_image)
    RoundedImageView riv_image;//图片
    @BindView(R.id.tv_oppo_name)
    TextView tv_oppo_name;//机会昵称
    @BindView(R.id.tv_oppo_describe)
    TextView tv_oppo_describe;//机会描述
    @BindView(R.id.tv_show_time)
    TextView tv_show_time;//周期排期
    @BindView(R.id.iv_image)
    ImageView iv_image;//展示图片
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_image_hint)
    TextView tv_image_hint;

    /**
     * Both ids come from the argument map through string concatenation, so a missing key is stored
     * as the text "null" rather than as null.
     */
    private String chamber_id;//商会id
    private String oppo_id;//获取到的机会id


    public static RecommendApplyFragment getInstance() {
        return new RecommendApplyFragment();
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_apply_recommend;
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("申请广告位");
        //获取到的广告位数据
        Map<String, Object> mData = (Map<String, Object>) getArguments().getSerializable("data");
        this.oppo_id = mData.get("oppo_id") + "";
        this.chamber_id = mData.get("chamber_id") + "";
        //初始化数据
        ImageLoad.onImage(getActivity(), riv_image, mData.get("thumb_icon") + "");//图片
        tv_oppo_name.setText(mData.get("oppo_name") + "");//机会昵称
        tv_oppo_describe.setText(mData.get("oppo_describe") + "");//机会描述
        tv_image_hint.setText("要求图片大小为750*280px,大小不能超过200kb");
        //广告位排期时间
        ipresenter.onPredictBannerShowTime(chamber_id);
    }

    @OnClick({R.id.ll_back, R.id.iv_image, R.id.tv_submit_check, R.id.tv_time_about})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.iv_image:
                    // Hands this fragment, ll_layout and fixed options to the presenter's image
                    // picker; the numeric options are passed on as they stand.
                    ipresenter.onSelectImageWH(this, ll_layout, true, false, 1, false, false, 5, 2);
                    break;
                case R.id.tv_time_about:
                    onShowAboutTime();
                    break;
                case R.id.tv_submit_check://提交申请
                    // The flag and the disabled view together block a second submit for one
                    // second. The Handler is created here on the click thread, and it turns both
                    // back on after 1000 ms whether or not the request has answered.
                    if(isButtonClickable){
                        isButtonClickable = false;
                        view.setEnabled(false);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                //这里只是让按钮不可点击1s中，如果有其他逻辑和用户点击事件，需要拿到这个点击事件去写逻辑
                                System.out.println("1111111111");
                                isButtonClickable = true;
                                view.setEnabled(true);
                            }
                        }, 1000);
                        // banner_id is still "" at this point unless an "api/upload" reply has
                        // already set it.
                        ipresenter.onApplyRecommend(chamber_id, 1, banner_id, oppo_id);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }
    /**
     * Starts true, so the first tap on submit goes through.
     */
    private boolean isButtonClickable = true;

    @Override
    public void onResponse(String api, Map<String, Object> data) {
        super.onResponse(api, data);
        try {
            if (api.equals("api/upload")) {
                List<Map<String, Object>> list = (List<Map<String, Object>>) data.get("data");
                // The loop leaves only the last id in banner_id. For uploaded ids [5, 9] it ends
                // as "9". An empty list keeps the previous value.
                for (Map<String, Object> image : list) {
                    banner_id = image.get("id") + "";
                }
            }else if (api.equals("api/applybanner")) {
                // Shows the server's msg, and confirming closes the dialog and leaves the screen.
                onShowDoubleBtnDilog(data.get("msg") + "", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        onBack();
                    }
                });
            }else if (api.equals("api/waittime")) {
                Map<String, Object> map = (Map<String, Object>) data.get("data");
                List<String> baloonList = (List<String>) map.get("show");
                List<String> requestList = (List<String>) map.get("wait");
                // number is parsed from its string form. If it is missing, "null" reaches parseInt
                // and throws NumberFormatException, which the catch below shows in a dialog.
                int number = Integer.parseInt(map.get("number") + "");
                // The two lists are passed as raw List to the schedule formatter together with
                // number; tv_show_time shows the text it returns.
                tv_show_time.setText(PredictTimeTools.onShowTime((List) baloonList, (List) requestList, number, 1));
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * 上传图片返回的id
     */
    private String banner_id = "";

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 201 is handled here; every other result reaches only the superclass.
        if (requestCode == 201) {
            try {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(intent);
                // The selection must hold exactly one item. Zero or several items show a toast and
                // upload nothing.
                if (selectList.size() != 1) {
                    ToastUtils.onToast("请选择图片");
                    return;
                }
                List<File> fileList = new ArrayList<>();
                LocalMedia localMedia = selectList.get(0);
                // Uses the cropped copy's path. If the selection has no crop path, File
                // construction throws, and the catch shows the message.
                fileList.add(new File(localMedia.getCutPath()));
                // The upload goes through the presenter, and its id is expected back in onResponse
                // under "api/upload".
                ipresenter.onUploadFileList(8, fileList);
                // The preview is drawn from the local file at once, before the upload has
                // answered.
                ImageLoad.onNativeImage(getActivity(), iv_image, fileList.get(0).getPath());//图片
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    }

    /**
     * Shows an explanatory dialog built from a layout; its tv_affirm button only dismisses it.
     */
    public void onShowAboutTime() {
        CustomViewDialog.Builder builder = new CustomViewDialog.Builder(getActivity());
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_dialog_predict_time, null, false);
        TextView tv_affirm = view.findViewById(R.id.tv_affirm);
        CustomViewDialog dialog = builder.setView(view).create();
        tv_affirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
