/*
 * Validates an 18-character identity number by format, birth date and check character. It returns
 * an empty string on success or a message naming the failure.
 */
package com.example.wsq.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class IdentityCardValidate {

    public static class IDCard {
        private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        private static final String CHECK = "10X98765432";

        /**
         * 校验 18 位身份证号，通过时返回 ""，否则返回错误说明
         */
        public static String IDCardValidate(String idCard) throws ParseException {
            String id = idCard.toUpperCase();
            // A lowercase final x passes because of the toUpperCase above.
            if (!id.matches("\\d{17}[\\dX]")) {
                return "身份证号码应为18位";
            }
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            // Strict parsing makes an impossible date such as month 13 throw ParseException, which
            // reaches the caller instead of becoming a message.
            format.setLenient(false);
            Date birthday = format.parse(id.substring(6, 14));
            if (birthday.after(new Date())) {
                return "身份证生日无效";
            }
            int sum = 0;
            for (int i = 0; i < 17; i++) {
                sum += (id.charAt(i) - '0') * WEIGHT[i];
            }
            // The weighted digit sum mod 11 picks a character of CHECK; for example, remainder 2
            // must match CHECK's character at index 2.
            return CHECK.charAt(sum % 11) == id.charAt(17) ? "" : "身份证无效";
        }
    }
}
