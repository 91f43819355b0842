/*
 * Drives the business-card flows of the running app end to end against BackendServer: the card
 * list and its QR codes, hiding and showing a card, sharing, ordering, editing with uploads,
 * renewing and paying. Most tests start from toCards, which inserts an order for user 2, marks it
 * paid through PayApi so the server opens the card, then logs in as that user and opens the card
 * list. The assertions check both what the pages show and what the server's tables hold afterward.
 */
package com.sm.chamber.app;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.webkit.WebView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.sm.chamber.app.base.WebFragment;
import com.sm.chamber.app.fragment.user.card.BusinessCardEditFragment;
import com.sm.chamber.app.fragment.user.card.BusinessCardFragment;
import com.sm.chamber.server.PayApi;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My business cards, ordering, editing, renewing and paying for them. */
public class BusinessCardTest extends AppFlows {

    /** The card list, the card page in the app's web page, and a QR code of the card's address. */
    @Test
    public void viewMyCards() throws Exception {
        // The card's photo is the member's uploaded head (a stored path): the QR code carries it in its middle.
        server.find("users", "user_id", 2).put("user_head", server.store("head.png", png()));
        // id is the card opened by the paid order, and later lookups in the cards table use it.
        Object id = toCards();
        // Row texts are joined by '|', so this checks the shown fields together and in order.
        assertTrue(texts(R.id.rv_RecyclerView).get(0).contains("李会员|经理|名片1|高级版名片|13800000002"));
        String url = "https://chamber.example/admin_sjh/sjh/#/businessCardPage/aDefaultMax?id=" + id;
        // Decoding the drawn bitmap checks the encoded address itself, not merely that an image
        // appears.
        Result qr = qrCode();
        assertEquals(url, qr.getText());
        // H is the highest error-correction level, which keeps a code readable while the photo
        // covers its middle.
        assertEquals("H", qr.getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
        // A card without a photo: the QR code opens all the same, with no logo.
        server.find("cards", "id", id).put("avatar", "");
        // The cleared avatar shows only after the list reloads, hence leaving the page and
        // reopening it.
        click(R.id.ll_back);
        click(R.id.ll_business_card);
        assertEquals("L", qrCode().getResultMetadata().get(ResultMetadataType.ERROR_CORRECTION_LEVEL));
        // The preview button must load the same address the QR code carries.
        clickRow(R.id.rv_RecyclerView, "李会员", R.id.tv_re_look);
        assertTrue("on " + top(), top() instanceof WebFragment);
        assertEquals(url, shadowOf((WebView) view(R.id.wv_WebView)).getLastLoadedUrl());
    }

    /** Take a card off show and put it back. */
    @Test
    public void showOrHideACard() throws Exception {
        Object id = toCards();
        // tv_delete toggles the show status: the first pass takes the card down (show_status 2)
        // and the second puts it back (1), each after a confirmation.
        clickRow(R.id.rv_RecyclerView, "李会员", R.id.tv_delete);
        assertTrue(dialogText().contains("确定要下架该名片?"));
        clickText("确定");
        assertTrue(dialogText().contains("操作成功"));
        // Two dialogs come in turn, the confirmation and then the success notice, and each is
        // closed with 确定.
        clickText("确定");
        assertEquals(2, server.find("cards", "id", id).get("show_status"));
        // After the card is taken down, the row offers 上架 as its next action.
        assertTrue(texts(R.id.rv_RecyclerView).get(0).contains("上架"));
        clickRow(R.id.rv_RecyclerView, "李会员", R.id.tv_delete);
        clickText("确定");
        assertEquals(1, server.find("cards", "id", id).get("show_status"));
    }

    /** Sharing asks for the client app; without WeChat it says so, through QQ the share reaches the ShareSDK stand-in. */
    @Test
    public void shareACard() throws Exception {
        toCards();
        clickRow(R.id.rv_RecyclerView, "李会员", R.id.tv_xcard);
        // No WeChat package is installed, so after the consent dialog the app answers with the
        // install toast.
        popup().findViewById(R.id.ll_share_wechat).performClick();
        settle();
        assertTrue(dialogText().contains("为了将内容分享给微信好友，需要启动微信。"));
        clickText("去分享");
        assertEquals("请下载安装微信", toast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registering the QQ package makes the install check pass, so the tap goes on to the share
        // call, and the app reports its outcome as 操作失败.
        shadowOf(activity.getPackageManager()).installPackage(qq);
        clickRow(R.id.rv_RecyclerView, "李会员", R.id.tv_xcard);
        popup().findViewById(R.id.ll_share_qq).performClick();
        settle();
        clickText("去分享");
        assertEquals("操作失败", toast());
    }

    /** Read about a card type, order a basic card (free, opened at once), then go on to edit it; the custom type needs a contact. */
    @Test
    public void orderANewCard() throws Exception {
        login("13800000002", "123456");
        click(R.id.tv_menu_my);
        click(R.id.ll_business_card);
        // User 2 has no card yet, so the empty-state panel is shown.
        assertEquals(View.VISIBLE, view(R.id.ll_not_card).getVisibility());
        click(R.id.tv_affirm);
        click(R.id.tv_card_advanced);
        assertEquals("了解详情", text(R.id.tv_title));
        click(R.id.ll_back);
        click(R.id.tv_open);
        // The checks run in order, the privacy box first and then, for the custom tier, a contact;
        // no order is created while either fails.
        clickRow(R.id.rv_RecyclerView, "订制版", R.id.rl_month_layout);
        assertEquals("￥299", text(R.id.tv_price));
        click(R.id.tv_commit_order);
        assertEquals("请阅读并同意商机会隐私协议", toast());
        ((CompoundButton) view(R.id.cb_login)).setChecked(true);
        click(R.id.tv_commit_order);
        assertEquals("请填写联系人", toast());
        assertEquals(0, server.table("orders").size());
        clickRow(R.id.rv_RecyclerView, "基础版", R.id.rl_month_layout);
        // The basic tier opens at once without a payment step, giving a card of type 1 that ends
        // one year from today.
        click(R.id.tv_commit_order);
        assertEquals("支付成功，电子名片已开通", text(R.id.tv_state));
        Map<String, Object> card = server.table("cards").get(0);
        assertEquals(1, card.get("type"));
        assertEquals(LocalDate.now().plusYears(1).toString(), card.get("end_time"));
        click(R.id.tv_know);
        // tv_know leads straight to editing the new card, prefilled with the member's name.
        assertTrue("on " + top(), top() instanceof BusinessCardEditFragment);
        assertEquals("李会员", text(R.id.et_userName));
    }

    /** Edit a card's contact data, a section, its background (an upload) and its video; the card list shows the change. */
    @Test
    public void editACard() throws Exception {
        Object id = toCards();
        // Camera and storage permissions are granted so that the image pickers open without a
        // permission prompt.
        grant();
        clickRow(R.id.rv_RecyclerView, "李会员", R.id.tv_re_edit);
        assertEquals("李会员", text(R.id.et_userName));
        type(R.id.et_userName, "李经理");
        type(R.id.et_mobile, "13900000009");
        type(R.id.et_email, "li@example.com");
        // The section title becomes editable only after its edit control is tapped, and it is kept
        // with tv_person_save.
        click(R.id.tv_person_description_title_edit);
        type(R.id.et_person_description_title, "关于我");
        click(R.id.tv_person_save);
        type(R.id.et_individual_resume, "十年外贸经验");
        click(R.id.tv_addCard_bgk);
        // Confirming the background popup opens a second popup with the image source choices.
        popup().findViewById(R.id.tv_submit).performClick();
        settle();
        clickPopup("相册");
        pickImage("bg.png");
        // Row 0 is the add slot until an image fills it; tapped again, it offers only 清除, and
        // clearing leaves a single row.
        clickShown(rows(R.id.rc_product).get(0));
        clickPopup("相册");
        pickImage("product.png");
        clickShown(rows(R.id.rc_product).get(0));
        assertNull(findText(popup(), "相册"));
        clickPopup("清除");
        assertEquals(1, rows(R.id.rc_product).size());
        click(R.id.tv_select_video);
        File video = new File(activity.getCacheDir(), "intro.mp4");
        // The file only has to exist; its 60000 ms duration is registered for its path through
        // ShadowMediaMetadataRetriever.
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        ShadowMediaMetadataRetriever.addMetadata(video.getAbsolutePath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "60000");
        ShadowActivity.IntentForResult req = shadowOf(activity).getNextStartedActivityForResult();
        // The picker must ask for video types only.
        assertEquals("video/*", req.intent.getType());
        shadowOf(activity).receiveResult(req.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        settle();
        click(R.id.tv_submit_card);
        assertTrue("on " + top(), top() instanceof BusinessCardFragment);
        // The list reloads after saving and shows the new name and mobile number.
        assertTrue(texts(R.id.rv_RecyclerView).get(0).contains("李经理|经理|名片1|高级版名片|13900000009"));
        // loaded waits for Glide and is true only when the row image really loaded.
        assertTrue(loaded(rows(R.id.rv_RecyclerView).get(0).findViewById(R.id.riv_image)));
        Map<String, Object> card = server.find("cards", "id", id);
        assertEquals("li@example.com", card.get("email"));
        assertEquals("关于我", card.get("personal_profile_name"));
        assertEquals("十年外贸经验", card.get("personal_profile_content"));
        // Both uploads must have reached the server's store with content, found through the paths
        // saved on the card.
        assertTrue(server.stored.get(card.get("background_image")).length > 0);
        assertTrue(server.stored.get(card.get("company_video_content")).length > 0);
    }

    /** Renew a card for two years; Alipay is cancelled, so it stays unpaid until paid, and the re-check then shows it renewed. */
    @Test
    public void renewACard() throws Exception {
        Object id = toCards();
        String end = (String) server.find("cards", "id", id).get("end_time");
        clickRow(R.id.rv_RecyclerView, "李会员", R.id.tv_renew);
        // Before any choice, the renew page shows the card's current tier and its end date.
        assertEquals("高级版", text(R.id.tv_service));
        assertEquals(end, text(R.id.tv_end));
        clickRow(R.id.rv_RecyclerView, "2年", R.id.rl_month_layout);
        // Two years is priced at ￥198.0, against an order of 99.00 for one year of a new advanced
        // card in payForANewCard.
        assertEquals("￥198.0", text(R.id.tv_price));
        click(R.id.tv_commit_order);
        clickText("去支付");
        // Waits for the result page, the one with tv_newdate, for at most 50 settles.
        for (int i = 0; i < 50 && view(R.id.tv_newdate) == null; i++) {
            settle();
        }
        assertEquals("暂未查询到续费记录", text(R.id.tv_state));
        // Index 1, because the order from toCards is index 0; the renewal stays at state 0 and
        // end_time is unchanged.
        Map<String, Object> order = server.table("orders").get(1);
        assertEquals(0, order.get("state"));
        assertEquals(end, server.find("cards", "id", id).get("end_time"));
        // A re-check before payment keeps the unpaid text; once markPaid has run, the same button
        // finds the payment.
        click(R.id.tv_know);
        assertEquals("暂未查询到续费记录", text(R.id.tv_state));
        PayApi.markPaid(server, order.get("id"));
        click(R.id.tv_know);
        assertEquals("续费成功", text(R.id.tv_state));
        // The renewal extends end_time from the old end date, not from today.
        assertEquals(LocalDate.parse(end).plusYears(2).toString(), server.find("cards", "id", id).get("end_time"));
    }

    /** Pay for a new advanced card; Alipay is cancelled, so the page says no payment was found and no card opens. */
    @Test
    public void payForANewCard() throws Exception {
        login("13800000002", "123456");
        click(R.id.tv_menu_my);
        click(R.id.ll_business_card);
        click(R.id.tv_affirm);
        click(R.id.tv_open);
        clickRow(R.id.rv_RecyclerView, "高级版", R.id.rl_month_layout);
        ((CompoundButton) view(R.id.cb_login)).setChecked(true);
        click(R.id.tv_commit_order);
        // The advanced tier needs payment, which a consent dialog announces first.
        assertTrue(dialogText().contains("为了完成本次订单支付，需要启动支付宝。"));
        clickText("去支付");
        // Waits for the title to turn to 支付失败, for at most 50 settles.
        for (int i = 0; i < 50 && !"支付失败".equals(text(R.id.tv_title)); i++) {
            settle();
        }
        assertEquals("暂未查询到您的支付记录", text(R.id.tv_state));
        // The order stores its price as a two-decimal string and stays unpaid, and no card is
        // created.
        assertEquals("99.00", server.table("orders").get(0).get("money"));
        assertEquals(0, server.table("orders").get(0).get("state"));
        assertEquals(0, server.table("cards").size());
    }

    /** An advanced card of user 2, bought for a year and paid (through the server's own order and payment). */
    private Object toCards() throws Exception {
        // The order has the shape the server expects from the app: a card purchase of type_id 2
        // for one year, with card_id empty until payment.
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", server.newId());
        o.put("user_id", 2);
        o.put("open_type", "card");
        o.put("type_id", 2);
        o.put("year", 1);
        o.put("card_id", "");
        o.put("state", 0);
        server.table("orders").add(o);
        // Runs before login, so the card already exists when the list first loads; card_id is read
        // back only after this call.
        PayApi.markPaid(server, o.get("id"));
        login("13800000002", "123456");
        click(R.id.tv_menu_my);
        click(R.id.ll_business_card);
        return o.get("card_id");
    }

    /** Taps the card's QR code button and reads the QR code of the popup it opens. */
    private Result qrCode() throws Exception {
        // The earlier popup is kept so that the loop below can tell when a new one has appeared.
        PopupWindow before = shadowOf(activity.getApplication()).getLatestPopupWindow();
        clickRow(R.id.rv_RecyclerView, "李会员", R.id.tv_qrcode);
        // Waits up to 200 settles for the QR popup to open after the tap.
        for (int i = 0; i < 200 && shadowOf(activity.getApplication()).getLatestPopupWindow() == before; i++) {
            settle();
        }
        ImageView qr = popup().findViewById(R.id.iv_get_qrcode);
        // The pixels are copied out as ARGB ints, the input RGBLuminanceSource takes.
        Bitmap b = ((BitmapDrawable) qr.getDrawable()).getBitmap();
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        // Dismissed so that the next click or qrCode call works on the page without it.
        shadowOf(activity.getApplication()).getLatestPopupWindow().dismiss();
        // PURE_BARCODE tells ZXing that the image holds only the code, so it reads the code
        // directly instead of searching a larger picture for it.
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px))),
                Collections.singletonMap(DecodeHintType.PURE_BARCODE, true));
    }
}
