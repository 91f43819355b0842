/*
 * Shows the user's business cards as a paged list: the presenter sends the request, and the reply
 * comes back through onResponse or loadFail. Pull-to-refresh restarts at page 1 and load-more
 * moves curPage forward. Every row button goes to one shared listener, which keeps the tapped item
 * in mMap and its page address in cardUrl. It then changes the card's listing status, opens the
 * edit, view, share or renew screen, or builds a QR code. For the QR code the avatar is fetched
 * and scaled into logo, then handler reads cardUrl, mMap and logo to show a popup that can save
 * the code to the gallery.
 */
package com.sm.chamber.app.fragment.user.card;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.listener.OnRecyclerListener;
import com.example.wsq.library.mvp.view.BaseView;
import com.example.wsq.library.utils.ToastUtils;
import com.example.wsq.library.view.popup.CustomPopup;
import com.mylhyl.zxing.scanner.encode.QREncode;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.BusinessCardListAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.base.WebFragment;
import com.sm.chamber.app.constant.ResponseKey;
import com.sm.chamber.app.presenter.ChamberPersenter;
import com.sm.chamber.app.tools.ImageUtils;
import com.sm.chamber.app.weight.CardSharePopup;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BusinessCardFragment extends BaseFragment<BaseView, ChamberPersenter<BaseView>> implements BaseView {

    public static final String TAG = BusinessCardFragment.class.getName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_not_card)
    LinearLayout ll_not_card;
    @BindView(R.id.ll_layout)
    LinearLayout ll_layout;

    @BindView(R.id.tv_affirm)
    TextView tv_affirm;
    @BindView(R.id.tv_add_card)
    TextView tv_add_card;

    private BusinessCardListAdapter mAdapter;
    /**
     * Cleared, appended to and read in place but never reassigned after initView; each change is
     * followed by notifyDataSetChanged on the adapter built over it.
     */
    private List<Map<String, Object>> mData;
    /**
     * Page sent with the next getCardList; set to 1 on refresh and raised on load-more. It steps
     * back when a load-more fails or returns an empty page, so the next load-more asks for that
     * page again.
     */
    private int curPage = 1;
    /**
     * onResponse reads this to pick replace (1) or append (any other value), and loadFail reads it
     * to decide whether to update the empty view; it goes back to 0 after each card-list response
     * or failed load.
     */
    private int refreshType = 0;//0=默认加载，1=下拉刷新加载，2=上拉加载
    /**
     * Passed to the adapter once in initView and not changed anywhere in this class.
     */
    private String status = "";
    /**
     * Page address of the last tapped card, later encoded by the QR popup; if the item's type is
     * not 1, 2 or 3 it keeps the previous card's value.
     */
    String cardUrl = "";

    public static BusinessCardFragment getInstance() {
        BusinessCardFragment fragment = new BusinessCardFragment();
        return fragment;
    }

    @Override
    protected ChamberPersenter<BaseView> createPresenter() {
        return new ChamberPersenter<>();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_refresh_card;
    }

    @Override
    protected void initView() throws Exception {
        this.mData = new ArrayList<>();
        tv_title.setText("我的名片夹");
        tv_affirm.setText("添加");
        tv_affirm.setVisibility(View.VISIBLE);
        tv_affirm.setTextColor(getResources().getColor(R.color.color_theme));

        onInitRecyclerView_L(rv_RecyclerView, 10.0F);
        mAdapter = new BusinessCardListAdapter(getActivity(), mData, mListener, status);
        rv_RecyclerView.setAdapter(mAdapter);
        // 初始化刷新布局
        onRefreshLayout();
        refreshLayout.autoRefresh();
    }


    /**
     * Runs for every button tap in a row. The int casts on show_status and type need Integer
     * values in the item map, or the cast throws.
     */
    OnRecyclerListener mListener = new OnRecyclerListener() {
        @Override
        public void onListener(final int position, View v) {

            mMap = new HashMap<>();

            final Map<String, Object> itemData = mData.get(position);

            mMap = itemData;

            final int showStatus = (int) itemData.get("show_status");

            int n = (int) mData.get(position).get("type");

            // Types 1 and 2 choose one of two fixed templates, and type 3 inserts template_prefix:
            // for example, type 3 with prefix "x" and id 7 makes an address ending in "x?id=7".
            switch (n) {
                case 1:
                    cardUrl = "https://chamber.example/admin_sjh/sjh/#/businessCardPage/aDefaultMin?id=" + mData.get(position).get("id");
                    break;
                case 2:
                    cardUrl = "https://chamber.example/admin_sjh/sjh/#/businessCardPage/aDefaultMax?id=" + mData.get(position).get("id");
                    break;
                case 3:
                    cardUrl = "https://chamber.example/admin_sjh/sjh/#/businessCardPage/" + mData.get(position).get("template_prefix") + "?id=" + mData.get(position).get("id");
                    break;
            }

            if (v.getId() == R.id.tv_delete) {//上架/下架
                String msg = showStatus == 1 ? "下架" : "上架";
                // A shown card (status 1) is sent status "2" and any other card is sent "1". The
                // reply arrives as api/card/changeStatus, which empties and reloads the list.
                onShowDialog("提示", "确定要" + msg + "该名片?", "确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        try {
                            ipresenter.getChangeStatus("" + itemData.get("id"), showStatus == 1 ? "2" : "1");
                        } catch (Exception e) {
                            e.printStackTrace();
                            onShowDialog(e.getMessage());
                        }
                    }
                }, "取消");
            } else if (v.getId() == R.id.tv_re_edit) {//编辑
                // The id and type are passed as strings because they are concatenated with "".
                Bundle bundle = new Bundle();
                bundle.putString("id", "" + mData.get(position).get("id"));
                bundle.putString("type", "" + mData.get(position).get("type"));
                onStartFragment(BusinessCardEditFragment.getInstance(), BusinessCardEditFragment.TAG, bundle);
            } else if (v.getId() == R.id.tv_re_look) {//查看
                // The view screen loads the cardUrl just derived for this item.
                Bundle bundle = new Bundle();
                bundle.putString("url", cardUrl);
                bundle.putString("title", "我的名片");
                System.out.println(cardUrl);
                onStartFragment(WebFragment.getInstance(), WebFragment.TAG, bundle);
            } else if (v.getId() == R.id.tv_xcard) {//分享
                // The share popup gets the whole item map and is anchored to the bottom of
                // ll_layout.
                CardSharePopup pop = new CardSharePopup(getActivity(), itemData);
                pop.showAtLocation(ll_layout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            } else if (v.getId() == R.id.tv_renew) {//续约
                Bundle bundle = new Bundle();
                // The cast throws ClassCastException if the item map's class does not implement
                // Serializable.
                bundle.putSerializable("data", (Serializable) itemData);
                bundle.putString("url", cardUrl);
                onStartFragment(RenewCardOrderFragment.getInstance(), RenewCardOrderFragment.TAG, bundle);
            } else if (v.getId() == R.id.tv_qrcode) {//二维码

                // Both callbacks post message 0, so handler builds the QR popup with or without a
                // logo.
                ImageUtils.getBitmapAsync("" + itemData.get("avatar"), new ImageUtils.BitmapCallback() {
                    @Override
                    public void onSuccess(Bitmap bitmap) {
                        // The avatar is scaled to 200 px wide with its aspect ratio kept, so a
                        // 400×300 avatar becomes 200×150.
                        logo = createResizedBitmap(bitmap, 200);
                        // 在这里处理成功下载的图片
                        handler.sendEmptyMessage(0);

                    }

                    @Override
                    public void onError(String errorMessage) {
                        // Without the photo the QR code opens with no logo.
                        logo = null;
                        handler.sendEmptyMessage(0);
                    }
                });


            }
        }
    };
    /**
     * Centre image for the next QR code, written by the avatar callbacks and read in
     * onSetQRCodeView.
     */
    Bitmap logo;
    CustomPopup customPopup;
    /**
     * Latest QR image, read by the save button when it is tapped; returnBitMap also writes this
     * field from its thread.
     */
    Bitmap bitmap;
    /**
     * Item of the last tapped row; the QR popup takes its name, job and company from it.
     */
    private Map<String, Object> mMap;

    /**
     * Created without a Looper argument, so it is tied to the looper of the thread that creates
     * the fragment. The popup is built on that thread whichever thread the avatar callback posts
     * from.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message message) {
            if (message.what == 0) {
                try {
                    onSetQRCodeView(ll_layout, cardUrl, mMap);
                } catch (Exception e) {
                    // Any failure while building the popup is rethrown unchecked on the handler's
                    // thread.
                    throw new RuntimeException(e);
                }
            }
        }

    };

    /**
     * Height is desiredWidth / originalWidth * originalHeight, computed in float and then
     * truncated: 200 wide for a 300×451 image gives 300.67, so 300. Passing false turns off
     * bilinear filtering during the scale.
     */
    public static Bitmap createResizedBitmap(Bitmap originalBitmap, int desiredWidth) {
        int originalWidth = originalBitmap.getWidth();
        int originalHeight = originalBitmap.getHeight();

        int desiredHeight = (int) ((float) desiredWidth / originalWidth * originalHeight);

        return Bitmap.createScaledBitmap(originalBitmap, desiredWidth, desiredHeight, false);
    }

    /**
     * Dims the activity window to alpha 0.5, then fills name, job and company from the map; a
     * missing key shows "null" through string concatenation. It encodes cardUrl with logo in the
     * centre and shows the popup in the middle of view. The dismiss listener restores alpha 1.0,
     * so the window is undimmed however the popup closes.
     */
    public void onSetQRCodeView(final LinearLayout view, String cardUrl, Map<String, Object> map) throws Exception {
        Window window = getActivity().getWindow();
        final WindowManager.LayoutParams windowLP = window.getAttributes();
        windowLP.alpha = 0.5f;
        window.setAttributes(windowLP);
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_popup_qrcode, null, false);
        final PopupWindow popupWindow = new PopupWindow(popView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        popupWindow.setAnimationStyle(R.style.style_pop);
        final ImageView iv_get_qrcode = (ImageView) popView.findViewById(R.id.iv_get_qrcode);
        TextView tv_card_name = (TextView) popView.findViewById(R.id.tv_card_name);
        TextView tv_card_job = (TextView) popView.findViewById(R.id.tv_card_job);
        TextView tv_card_chamber = (TextView) popView.findViewById(R.id.tv_card_chamber);
        TextView tv_card_cancle = (TextView) popView.findViewById(R.id.tv_card_cancle);
        TextView tv_card_save = (TextView) popView.findViewById(R.id.tv_card_save);

        tv_card_name.setText(map.get("name") + "");
        tv_card_job.setText(map.get("job") + "");
        tv_card_chamber.setText(map.get("company") + "");
        QREncode.Builder builder = new QREncode.Builder(getActivity());

        builder.setContents(cardUrl);
        builder.setMargin(5);
        builder.setLogoBitmap(logo, 120);// 设置居中图片，默认无图片
        QREncode encode = builder.build();
        // Kept in the bitmap field, which the save listener reads when tapped.
        bitmap = encode.encodeAsBitmap();
        iv_get_qrcode.setImageBitmap(bitmap);


        tv_card_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });

        // These final aliases let the anonymous dismiss listener capture the window and its
        // attributes.
        final WindowManager.LayoutParams finalWindowLP = windowLP;
        final Window finalWindow = window;
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                finalWindowLP.alpha = 1.0f;
                finalWindow.setAttributes(finalWindowLP);
            }
        });


        tv_card_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap does nothing while no QR bitmap exists.
                if (bitmap != null) {
                    try {
                        // 保存图片到相册
                        String saved = MediaStore.Images.Media.insertImage(getActivity().getContentResolver(), bitmap, String.valueOf(System.currentTimeMillis()), "");
                        // insertImage returns the new item's URI as a string, or null when the
                        // insert fails, and that result picks the message.
                        onShowDialog("提示", saved != null ? "保存成功" : "保存失败");
                    } catch (Exception e) {
                        e.printStackTrace();
                        onShowDialog("提示", "保存失败");
                    }
                }
            }
        });


        // Focusable lets the popup take touches and the back key, and closing it runs the listener
        // that undims the window.
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * Starts a new thread that downloads the image at url and decodes it into the bitmap field.
     * The method then returns whatever bitmap holds once the thread has been started.
     */
    public Bitmap returnBitMap(final String url) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    // A malformed url ends the thread without touching bitmap.
                    return;
                }
                HttpURLConnection conn = null;
                InputStream is = null;
                try {
                    conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    is = conn.getInputStream();
                    // decodeStream returns null when the data cannot be decoded, and that null
                    // then replaces bitmap.
                    bitmap = BitmapFactory.decodeStream(is);
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    // Stream and connection are each null-checked because either step above can
                    // fail before they are set; the stream is closed before the connection is
                    // released.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (conn != null) {
                        conn.disconnect();
                    }
                }
            }
        }).start();
        return bitmap;
    }


    /**
     * Back leaves through onBack. The header "add" button and the empty-state add button both open
     * the add-card screen with an empty bundle.
     */
    @OnClick({R.id.ll_back, R.id.tv_add_card, R.id.tv_affirm})
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.ll_back:
                onBack();
                break;
            case R.id.tv_add_card://添加名片
                onStartFragment(AddBusinessCardFragment.getInstance(), AddBusinessCardFragment.TAG, bundle);
                break;
            case R.id.tv_affirm:
                onStartFragment(AddBusinessCardFragment.getInstance(), AddBusinessCardFragment.TAG, bundle);
                break;
        }
    }


    /**
     * Refresh sets page 1 and type 1, load-more raises the page and sets type 2; both then request
     * the page, and the reply lands in onResponse or loadFail.
     */
    private void onRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                curPage = 1;
                refreshType = 1;
                onLoadCardList();
            }
        });

        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                curPage++;
                refreshType = 2;
                onLoadCardList();
            }
        });
    }


    /**
     * An exception thrown by the request call is only printed here.
     */
    private void onLoadCardList() {
        try {
            ipresenter.getCardList(curPage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Closes whichever indicator is running. A failed load-more steps curPage back, so if page 3
     * fails curPage returns to 2 and the next load-more asks for 3 again. The empty view is
     * updated only when a refresh or load-more was in flight, not when refreshType is already 0.
     */
    @Override
    public void loadFail(String msg) {
        super.loadFail(msg);
        if (refreshLayout.isLoading()) {
            refreshLayout.finishLoadmore();
            curPage--;
        } else if (refreshLayout.isRefreshing()) {
            refreshLayout.finishRefresh();
        }

        if (refreshType != 0) {
            refreshType = 0;
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);
            ll_not_card.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
        }
    }


    @Override
    public void onResponse(String type, Map<String, Object> data) {
        super.onResponse(type, data);

        if (type.equals("api/card/getCardList")) {

            // The rows are nested under data, then data again; if that path is missing or holds
            // another type, a NullPointerException or ClassCastException is thrown.
            List<Map<String, Object>> pageData = (List<Map<String, Object>>) ((Map<String, Object>) data.get("data")).get("data");
            // Only a pull-to-refresh replaces the list; load-more and the reload in
            // onHiddenChanged (refreshType 0) append to it.
            if (refreshType == 1) {
                mData.clear();
            }

            mData.addAll(pageData);

            if (refreshType == 1) {
                // finishRefresh waits 100 ms, and resetNoMoreData lets load-more work again after
                // an earlier no-more-data state.
                refreshLayout.finishRefresh(100);
                refreshLayout.resetNoMoreData();
            } else {
                // An empty page rolls curPage back and marks no more data, so an empty page 4
                // leaves curPage at 3.
                if (pageData.size() == 0) {
                    curPage--;
                    refreshLayout.finishLoadmoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadmore(100);
                }
            }

            refreshType = 0;
            ll_not_card.setVisibility(mData.size() == 0 ? View.VISIBLE : View.GONE);
            rv_RecyclerView.setVisibility(mData.size() == 0 ? View.GONE : View.VISIBLE);

            mAdapter.notifyDataSetChanged();

        } else if (type.equals("api/chamber/deletePartyDynamic")) {//删除会员圈

            // The code is parsed from its string form, so a missing or non-numeric code throws
            // NumberFormatException; only the success code leads to any action.
            int code = Integer.parseInt(data.get("code") + "");

            switch (code) {
                case ResponseKey.SUCCESS_CODE:
                    ToastUtils.onToast("操作成功！");
                    mData.clear();
                    mAdapter.notifyDataSetChanged();
                    refreshLayout.autoRefresh();
                    break;
            }

        } else if (type.equals("api/card/changeStatus")) {
            // After a status change the list is emptied and autoRefresh reloads page 1 through
            // onRefresh.
            onShowDialog("操作成功");
            mData.clear();
            mAdapter.notifyDataSetChanged();
            refreshLayout.autoRefresh();
        } else if (type.equals("1")) {

        }

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mData.clear();
        mAdapter.notifyDataSetChanged();
        curPage = 1;
        System.out.println("111111111111");
        try {
            ipresenter.getCardList(1);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }
}
