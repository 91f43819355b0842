// Stand-in for TagTextView's com.view.text.config.Type: a text tag or an image tag.
package com.view.text.config;

public enum Type {
    TEXT, IMAGE
}
