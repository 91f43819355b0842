/* Stand-in for the hyphenate IM SDK (EaseUI @-mention helper): only members picked from a group's @ list count as mentioned; this app has no such picker, so no text names anyone. */
package com.hyphenate.easeui.model;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class EaseAtMessageHelper {
    private static final EaseAtMessageHelper INSTANCE = new EaseAtMessageHelper();

    public static EaseAtMessageHelper get() {
        return INSTANCE;
    }

    public List<String> getAtMessageUsernames(String content) {
        return new ArrayList<>();
    }

    public boolean containsAtUsername(String content) {
        return !getAtMessageUsernames(content).isEmpty();
    }

    public boolean containsAtAll(String content) {
        return content != null && content.contains("@all");
    }

    public JSONArray atListToJsonArray(List<String> atList) {
        return new JSONArray(atList);
    }
}
