/* Stand-in for the hyphenate IM SDK (message body base): the content part of an EMMessage. */
package com.hyphenate.chat;

import java.io.Serializable;

public abstract class EMMessageBody implements Serializable {
}
