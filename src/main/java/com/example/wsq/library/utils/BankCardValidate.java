/*
 * Checks a card number's digit count and its Luhn checksum.
 */
package com.example.wsq.library.utils;

/**
 * 银行卡号校验（Luhn 算法）
 */
public class BankCardValidate {

    public static boolean validateCard(String cardNo) {
        if (cardNo == null || !cardNo.matches("\\d{15,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = cardNo.length() - 1, n = 0; i >= 0; i--, n++) {
            int d = cardNo.charAt(i) - '0';
            // Counting from the rightmost digit, every second digit is doubled and reduced by 9
            // when above 9, so 7 becomes 14, then 5.
            if (n % 2 == 1) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
        }
        return sum % 10 == 0;
    }
}
