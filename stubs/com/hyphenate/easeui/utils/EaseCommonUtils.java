/* Stand-in for the hyphenate IM SDK (EaseUI helpers): builds a big-expression message, a text message marked with the expression attributes. */
package com.hyphenate.easeui.utils;

import com.hyphenate.chat.EMMessage;

public class EaseCommonUtils {
    public static EMMessage createExpressionMessage(String toChatUsername, String expressionName, String identityCode) {
        EMMessage message = EMMessage.createTxtSendMessage("[" + expressionName + "]", toChatUsername);
        if (identityCode != null) {
            message.setAttribute("em_expression_id", identityCode);
        }
        message.setAttribute("em_is_big_expression", true);
        return message;
    }
}
