/* Stand-in for the hyphenate IM SDK (video body): the video file, its thumbnail and its length in seconds. */
package com.hyphenate.chat;

public class EMVideoMessageBody extends EMMessageBody {
    private final String localUrl;
    private final String thumbnailPath;
    private final int length;

    EMVideoMessageBody(String localUrl, String thumbnailPath, int length) {
        this.localUrl = localUrl;
        this.thumbnailPath = thumbnailPath;
        this.length = length;
    }
}
