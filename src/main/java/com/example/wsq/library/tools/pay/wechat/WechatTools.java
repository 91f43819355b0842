/*
 * Hands a WeChat Pay order to the WeChat app, signs parameter maps with an uppercase MD5 hash, and
 * makes random alphanumeric strings. onPay also saves the order's app id in a shared static field
 * that is visible after the call; getSign and getRandomString do not depend on it.
 */
package com.example.wsq.library.tools.pay.wechat;

import android.content.Context;

import com.example.wsq.library.utils.MD5Util;
import com.example.wsq.library.utils.MapSortUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.security.SecureRandom;
import java.util.Map;

public class WechatTools {
    //微信支付业务：所需参数
    public static final String prepayId="prepayId";
    public static final String partnerId="partnerId";
    /**
     * Stays empty until the first onPay call, and each later call overwrites it.
     */
    public static String WECHAT_APP_ID = "";
    //微信支付业务：签名KEY
    public static final String KEY = "YOUR_WECHAT_PAY_API_KEY";
    public static void onPay(Context context, Map<String,Object> params) {
        // A missing key is turned into the text "null" by string concatenation, and the same
        // applies to every field copied below.
        WECHAT_APP_ID = params.get("appid") + "";

        IWXAPI msgApi = WXAPIFactory.createWXAPI(context, null);
        msgApi.registerApp(WECHAT_APP_ID);
        PayReq request = new PayReq();
        request.appId = WECHAT_APP_ID;
        request.partnerId = params.get("partnerid") + "";
        request.prepayId = params.get("prepayid") + "";
        request.packageValue = "Sign=WXPay";
        request.nonceStr = params.get("noncestr") + "";
        request.timeStamp = params.get("timestamp") + "";
        request.sign = params.get("sign") + "";
        request.signType = "";
        msgApi.sendReq(request);
    }

    public static String getSign(Map<String,String> map){
        // Entries are joined in the order of the map returned by this call; for example, entries
        // a=1 and b=2 give "a=1&b=2&key=" followed by KEY before hashing.
        map = MapSortUtils.sortMapByKey(map);
        StringBuffer buffer = new StringBuffer();
        for (Map.Entry<String, String> maps : map.entrySet()){
            buffer.append(maps.getKey()+"="+maps.getValue()+"&");
        }
        buffer.append("key="+KEY);
        return MD5Util.encrypt(buffer.toString()).toUpperCase();

    }
    public static String getRandomString(int length) { //length表示生成字符串的长度
        String base = "zxcvbnmlkjhgfdsaqwertyuiopQWERTYUIOPASDFGHJKLZXCVBNM1234567890";
        SecureRandom random = new SecureRandom();
        StringBuffer sb = new StringBuffer();
        // A length of zero or less skips the loop and returns an empty string.
        for (int i = 0; i < length; i++) {
            // The base holds 62 characters, so each index falls in the range 0 to 61.
            int number = random.nextInt(base.length());
            sb.append(base.charAt(number));
        }
        return sb.toString();
    }
}
