/* Stand-in for the hyphenate IM SDK (EaseUI emojicon panel): a grid of the emojicons of every group added; a tap reports the emojicon. */
package com.hyphenate.easeui.widget.emojicon;

import android.content.Context;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.TextView;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;

public class EaseEmojiconMenu extends GridLayout {
    private EaseEmojiconMenuListener listener;

    public EaseEmojiconMenu(Context context) {
        super(context);
        setColumnCount(8);
    }

    public void setEmojiconMenuListener(EaseEmojiconMenuListener listener) {
        this.listener = listener;
    }

    public void addEmojiconGroup(EaseEmojiconGroupEntity group) {
        for (EaseEmojicon emojicon : group.getEmojiconList()) {
            TextView item = new TextView(getContext());
            item.setText(emojicon.getIcon() != 0 ? emojicon.getName() : emojicon.getEmojiText());
            item.setCompoundDrawablesWithIntrinsicBounds(0, emojicon.getIcon(), 0, 0);
            item.setTextSize(emojicon.getIcon() != 0 ? 12 : 22);
            item.setGravity(Gravity.CENTER);
            item.setPadding(12, 12, 12, 12);
            item.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onExpressionClicked(emojicon);
                }
            });
            addView(item);
        }
    }

    /**
     * Unlike the SDK's panel, this listener has no delete-key callback, and the grid has no pages
     * or group tabs.
     */
    public interface EaseEmojiconMenuListener {
        void onExpressionClicked(EaseEmojicon emojicon);
    }
}
