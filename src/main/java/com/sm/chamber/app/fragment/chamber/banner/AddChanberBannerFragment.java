/*
 * Lets the user pick one image, uploads it, and then adds it as a carousel entry for the chamber
 * whose id arrives in the arguments. Tapping the image opens the presenter's picker.
 * onActivityResult with request code 201 takes the single cropped file, starts its upload and
 * shows a preview. The "api/upload" reply stores the returned file_path in banner_id. The submit
 * button then sends chamber_id and banner_id to addCarousel, and the "api/chamber/addCarousel"
 * reply shows its message in a dialog whose button goes back. banner_id stays empty until an
 * upload reply arrives.
 */
package com.sm.chamber.app.fragment.chamber.banner;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.ToastUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.tools.ImageLoad;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AddChanberBannerFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {
    public static final String TAG = AddChanberBannerFragment.class.getName();

    /**
     * 创建AddChanberBannerFragment实例 ---> 不带参数
     */
    public static AddChanberBannerFragment getInstance() {
        return new AddChanberBannerFragment();
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @BindView(R.id.tv_title)//标题
    TextView tv_title;
    @BindView(R.id.iv_image)//上传图片
    ImageView iv_image;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;
    @BindView(R.id.tv_image_hint)//提示
    TextView tv_image_hint;
    private String oppo_id;
    private String chamber_id;//商会ID

    /**
     * Blocks repeated submits: it is false for one second after a submit tap and is set back by
     * the delayed runnable.
     */
    private boolean isButtonClickable = true;//是否可以继续点击

    @Override
    protected void initView() throws Exception {
        tv_title.setText("轮播图新增");
        // Concatenating with "" turns a missing "chamber_id" argument into the text "null" instead
        // of throwing; getArguments itself must not be null.
        chamber_id = "" + getArguments().get("chamber_id");
        tv_image_hint.setText("要求图片大小为750*280px,大小不能超过200kb");
    }

    @OnClick({R.id.ll_back, R.id.tv_submit_check, R.id.iv_image})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_submit_check://提交轮播图
                    // Trace: a tap at 0 ms clears the flag and disables the view, so a second tap
                    // at 500 ms does nothing; at 1000 ms the runnable restores both. addCarousel
                    // is called right after the runnable is scheduled, so the request does not
                    // wait for the delay.
                    if (isButtonClickable) {
                        // 按钮不可点击
                        isButtonClickable = false;
                        view.setEnabled(false);
                        // 使用Handler进行延迟，1秒后重新设置按钮可点击和点击事件
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // 按钮可点击
                                System.out.println("1111111111");
                                isButtonClickable = true;
                                view.setEnabled(true);

                            }
                        }, 1000);
                        ipresenter.addCarousel(chamber_id, banner_id);
                    }

                    break;
                case R.id.iv_image:
                    ipresenter.onSelectImageBanner(this, ll_layout, true, false, 1, false, false, 5, 2);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    /**
     * Holds the server file path of the most recently uploaded image and is sent as the carousel
     * image on submit.
     */
    private String banner_id = "";

    @Override
    public void onResponse(String url, Map<String, Object> map) {
        super.onResponse(url, map);
        try {
            if (url.equals("api/upload")) {
                List<Map<String, Object>> mData = (List<Map<String, Object>>) map.get("data");
                System.out.println("上传图片返回" + map);
                // With several entries the loop leaves banner_id set to the last one's file_path;
                // an empty list leaves the earlier value in place.
                for (Map<String, Object> mDatum : mData) {
                    banner_id = "" + mDatum.get("file_path");
                }
            } else if (url.equals("api/chamber/addCarousel")) {
                // A missing "msg" key shows as the text "null" in the dialog.
                String msg = "" + map.get("msg");
                onShowDoubleBtnDilog(msg, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        // Closing the dialog also leaves this screen, which sends the list screen
                        // back through onHiddenChanged.
                        onBack();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 201 is handled here; other results get nothing beyond the superclass
        // handling.
        if (requestCode == 201) {
            // 图片选择结果回调
            try {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Anything other than exactly one selected item, including none, shows a toast and
                // uploads nothing.
                if (selectList.size() == 1) {
                    // 将文件转为ArrayList<File> ---> 然后上传文件
                    List<File> userHeadImg = new ArrayList<>();
                    // Uses the cropped file's path, so a crop must exist; a null path makes the
                    // File constructor throw, and the catch below shows that as a dialog.
                    userHeadImg.add(new File(selectList.get(0).getCutPath()));
                    ((ChamberPersenter) ipresenter).onUploadFileList(8, userHeadImg);
                    // The preview loads from the local file at once, before the upload has
                    // answered.
                    ImageLoad.onNativeImage(getActivity(), iv_image, userHeadImg.get(0).getPath());//加载图片到控件
                } else {
                    ToastUtils.onToast("请选择图片");
                }
            } catch (Exception e) {
                e.printStackTrace();
                onShowDialog(e.getMessage());
            }
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_add_banner;
    }
}
