/*
 * A full-width popup with four share targets for an opportunity record. The constructor reads the
 * title, description and id from the map, builds the share link from the id, and registers the
 * popup as the click listener of each target. A tap closes the popup and checks that the matching
 * client app is installed: QQ, Weibo, or WeChat for the other two targets. If the app is present,
 * it hands a share code and the texts to ShareTools.
 */
package com.sm.chamber.app.weight;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.example.wsq.library.utils.ToastUtils;
import com.sm.chamber.app.R;
import com.sm.chamber.app.tools.ShareTools;

import java.util.Map;

/**
 * 商机分享：微信好友、朋友圈、QQ、微博，编号与 CardSharePopup 相同
 */
public class SharePopup extends PopupWindow implements View.OnClickListener {
    private Activity mContext;
    private ShareTools shareTools;
    private String mShareTitle;
    private String mShareContent;
    private String mShareUrl;

    public SharePopup(Activity context, Map<String, Object> map) {
        super(LayoutInflater.from(context).inflate(R.layout.layout_popup_share, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.mContext = context;
        this.shareTools = new ShareTools(context);
        // Prefixing "" turns a missing key into the text "null" instead of failing.
        mShareTitle = "" + map.get("oppo_name");
        mShareContent = "" + map.get("oppo_describe");
        mShareUrl = "https://api.chamber.example/opportunityInfo?id=" + map.get("id");
        // A transparent background together with setOutsideTouchable lets a tap outside the popup
        // close it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        for (int id : new int[]{R.id.ll_share_wechat, R.id.ll_share_friends, R.id.ll_share_qq, R.id.ll_share_weibo}) {
            getContentView().findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Dismissed first, so the popup closes even when the app check below stops the share.
        dismiss();
        int id = v.getId();
        // Both WeChat targets, friends and moments, use one package, so any id other than QQ and
        // Weibo falls to it.
        String packageName = id == R.id.ll_share_qq ? "com.tencent.mobileqq" : id == R.id.ll_share_weibo ? "com.sina.weibo" : "com.tencent.mm";
        if (!CardSharePopup.isInstallApp(mContext, packageName)) {
            ToastUtils.onToast("请先安装对应的应用");
            return;
        }
        // The id is mapped to a code: ll_share_wechat gives 1, ll_share_friends gives 2 and
        // ll_share_qq gives 3, while ll_share_weibo falls through to 5.
        shareTools.onShare(id == R.id.ll_share_wechat ? 1 : id == R.id.ll_share_friends ? 2 : id == R.id.ll_share_qq ? 3 : 5,
                mShareTitle, mShareContent, mShareUrl);
    }
}
