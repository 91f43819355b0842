/* Stand-in for the hyphenate IM SDK (file body): the path of the file sent. */
package com.hyphenate.chat;

public class EMNormalFileMessageBody extends EMMessageBody {
    private final String localUrl;

    EMNormalFileMessageBody(String localUrl) {
        this.localUrl = localUrl;
    }
}
