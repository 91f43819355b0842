/* Stand-in for the hyphenate IM SDK (client options): passed to EaseUI.init; the in-memory client has nothing to configure. */
package com.hyphenate.chat;

public class EMOptions {
}
