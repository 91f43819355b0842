/* Stand-in for the hyphenate IM SDK (EaseUI new-message notifier): no message ever arrives through this stand-in, so it stays silent. */
package com.hyphenate.easeui.model;

import com.hyphenate.chat.EMMessage;

public class EaseNotifier {
    public void vibrateAndPlayTone(EMMessage message) {
    }
}
