/*
 * Static input checks that return normally when a value passes and otherwise throw ParamException
 * carrying a user-facing message. Each method stops at the first rule that fails, so a caller
 * learns only one problem per call. Format rules are handed to RegexUtils, BankCardValidate and
 * IdentityCardValidate, while emptiness is tested with TextUtils.isEmpty, which treats null and ""
 * alike. No state is kept, so the methods can be called in any order.
 */
package com.example.wsq.library.tools;

import android.text.TextUtils;

import com.example.wsq.library.utils.BankCardValidate;
import com.example.wsq.library.utils.IdentityCardValidate;
import com.example.wsq.library.utils.ParamException;
import com.example.wsq.library.utils.RegexUtils;

import java.text.ParseException;
import java.util.Map;

/**
 * Description:
 * 参数验证工具类
 */

public class RequestParamValidate {

    /**
     * Description:
     *  验证手机号
     */

    public static void onValidateMobile(String userMobilePhone) throws ParamException {
        if (TextUtils.isEmpty(userMobilePhone)) {
            throw new ParamException("手机号码不能为空");
        }
        if (!RegexUtils.isMobileExact(userMobilePhone)) {
            throw new ParamException("请输入正确的手机号码");
        }
    }

    /**
     * Description:
     *  验证密码
     */

    public static void onValidatePassword(String... params) throws ParamException {
        // Exactly one argument means a single password check; any other count reads the first two
        // as password and confirmation, so that branch needs at least two arguments and ignores
        // any beyond the second.
        if (params.length == 1) {
            /**
             *单个密码的验证
             */
            if (TextUtils.isEmpty(params[0])) {
                throw new ParamException("密码不能为空");
            }
            // The allowed length is 6 to 18 inclusive: "abc123" (6 chars) passes, a 5- or 19-char
            // password fails.
            if (params[0].length() < 6) {
                throw new ParamException("密码最少为6位");
            } else if (params[0].length() > 18) {
                throw new ParamException("密码最大为18位");
            }
        } else {
            /**
             *两个密码的一致性验证
             */
            String onePassword = params[0];
            String twoPassword = params[1];
            if (TextUtils.isEmpty(onePassword)) {
                throw new ParamException("密码不能为空");
            }
            // Length is checked before the comparison, so a too-short password is reported as too
            // short even when the confirmation differs.
            if (onePassword.length() < 6) {
                throw new ParamException("密码最少为6位");
            } else if (onePassword.length() > 18) {
                throw new ParamException("密码最大为18位");
            } else if (TextUtils.isEmpty(onePassword)) {
                throw new ParamException("密码不能为空");
            } else if (!onePassword.equals(twoPassword)) {
                // equals is called on the first password, which is known non-empty here, so a null
                // confirmation fails as a mismatch instead of throwing.
                throw new ParamException("两次密码不一致");
            }
        }
    }

    /**
     * Description:
     *  验证邮箱
     */

    public static void onValidateEmail(String email) throws ParamException {
        if (TextUtils.isEmpty(email)) {
            throw new ParamException("邮箱不能为空");
        }
        if (!RegexUtils.isEmail(email)) {
            throw new ParamException("请输入正确的邮箱");
        }
    }

    /**
     * Description:
     *  验证银行卡号
     */

    public static void onValidateBankCode(String... bankCode) throws ParamException {
        // Same split as the password check: one argument validates a single card number, otherwise
        // the first two are a number and its re-entry.
        if (bankCode.length == 1) {
            if (TextUtils.isEmpty(bankCode[0])) {
                throw new ParamException("银行卡号不能为空！");
            }
            if (!BankCardValidate.validateCard(bankCode[0])) {
                throw new ParamException("请输入正确的银行卡号！");
            }
        } else {
            if (TextUtils.isEmpty(bankCode[0]) || TextUtils.isEmpty(bankCode[1])) {
                throw new ParamException("银行卡号不能为空！");
            }
            // Equality is checked before the card rule, so two different invalid numbers report a
            // mismatch; once they are equal, validating the first covers both.
            if (!bankCode[0].equals(bankCode[1])) {
                throw new ParamException("两次卡号不一致！");
            }
            if (!BankCardValidate.validateCard(bankCode[0])) {
                throw new ParamException("请输入正确的银行卡号！");
            }
        }
    }

    /**
     * Description:
     *  链接地址
     */

    public static void onValidateUrl(String url) throws ParamException {
        if (TextUtils.isEmpty(url)) {
            throw new ParamException("链接地址不能为空");
        }
        if (!RegexUtils.isURL(url)){
            throw new ParamException("请输入正确的链接地址");
        }
    }

    /**
     * Description:
     *  身份证验证
     */

    public static void onValidateCardNum(String cardNum) throws ParamException {
        if (TextUtils.isEmpty(cardNum)) {
            throw new ParamException("身份证号码不能为空");
        }
        try {
            // 返回非空字符串表示校验失败
            String result = IdentityCardValidate.IDCard.IDCardValidate(cardNum);
            if (!TextUtils.isEmpty(result)){
                throw new ParamException("请输入正确的身份证号码");
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // A ParseException from the validator is reported with the same message as a rejected
            // number, after its stack trace is printed.
            throw new ParamException("请输入正确的身份证号码");
        }

    }
    /**
     * Description:
     *  验证是否为空
     */

    public static void validate(String... params) throws ParamException{
        // params is null only when a caller passes an explicit null array; calling with no
        // arguments gives an empty array and passes.
        if (params == null) {
            throw new ParamException("参数为空");
        } else {
            for (int i = 0; i < params.length; i++) {
                // Any single null or empty element fails the whole call.
                if (TextUtils.isEmpty(params[i])) {
                    throw new ParamException("参数验证失败");
                }
            }
        }
    }
    /**
     * Description:
     *  验证Map集合是否为空值
     */

    public static void validate(Map<String, String> demoParams) throws ParamException {
        // An empty map passes, and only values are tested, not keys.
        if (demoParams == null) {
            throw new ParamException("参数为空");
        } else {
            for (Map.Entry<String, String> params : demoParams.entrySet()) {
                if (TextUtils.isEmpty(params.getValue())) {
                    throw new ParamException("必要参数不能为空");
                }
            }
        }
    }

    /**
     * Description:
     *  Map集合内容是否为空以及是否存在
     */


    public static void validate(Map<String, String> map, String... params) throws ParamException{
        // params lists the required keys and map must not be null. A missing key throws with the
        // key's name; a present but empty value reports its 1-based position in params, e.g. an
        // empty value for the second listed key gives "第2个值为空了".
        for(int i=0;i<params.length;i++){
            if (!map.containsKey(params[i])){
                throw new ParamException(params[i]+"不存在");
            }else if (TextUtils.isEmpty(map.get(params[i]))){
                throw new ParamException("第"+(i+1)+"个值为空了");
            }
        }
    }
}
