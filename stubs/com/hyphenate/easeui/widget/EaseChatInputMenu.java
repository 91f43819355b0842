/* Stand-in for the hyphenate IM SDK (EaseUI chat input bar): a voice/keyboard switch, a text box or a press-to-speak button, emoji and "+" toggles and a send button, with the emojicon panel and the extend menu below. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hyphenate.easeui.domain.EaseEmojicon;
import com.hyphenate.easeui.domain.EaseEmojiconGroupEntity;
import com.hyphenate.easeui.model.EaseDefaultEmojiconData;
import com.hyphenate.easeui.widget.emojicon.EaseEmojiconMenu;

import java.util.Arrays;

public class EaseChatInputMenu extends LinearLayout {
    private final EaseEmojiconMenu emojiconMenu;
    private final EaseChatExtendMenu extendMenu;
    private ChatInputMenuListener listener;

    public EaseChatInputMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        EditText editText = new EditText(context);
        Button voice = new Button(context), speak = new Button(context), face = new Button(context), more = new Button(context), send = new Button(context);
        emojiconMenu = new EaseEmojiconMenu(context);
        extendMenu = new EaseChatExtendMenu(context);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(voice);
        bar.addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(speak, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        bar.addView(face);
        bar.addView(more);
        bar.addView(send);
        addView(bar);
        addView(emojiconMenu);
        addView(extendMenu);
        voice.setText("语音");
        speak.setText("按住 说话");
        face.setText("表情");
        more.setText("+");
        send.setText("发送");
        speak.setVisibility(GONE);
        emojiconMenu.setVisibility(GONE);
        extendMenu.setVisibility(GONE);
        voice.setOnClickListener(v -> {
            boolean toVoice = editText.getVisibility() == VISIBLE;
            editText.setVisibility(toVoice ? GONE : VISIBLE);
            speak.setVisibility(toVoice ? VISIBLE : GONE);
            voice.setText(toVoice ? "键盘" : "语音");
        });
        face.setOnClickListener(v -> toggle(emojiconMenu, extendMenu));
        more.setOnClickListener(v -> toggle(extendMenu, emojiconMenu));
        // The send button stays visible even while the box is empty, and a tap then does nothing,
        // whereas the SDK's input bar shows it only once text is typed.
        send.setOnClickListener(v -> {
            String content = editText.getText().toString();
            if (content.length() > 0 && listener != null) {
                listener.onSendMessage(content);
                editText.setText("");
            }
        });
        speak.setOnTouchListener((v, event) -> listener != null && listener.onPressToSpeakBtnTouch(v, event));
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onTyping(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        emojiconMenu.setEmojiconMenuListener(emojicon -> {
            if (emojicon.getIdentityCode() == null) {
                editText.getText().insert(Math.max(0, editText.getSelectionStart()), emojicon.getEmojiText());
            } else if (listener != null) {
                listener.onBigExpressionClicked(emojicon);
            }
        });
    }

    private static void toggle(View show, View hide) {
        show.setVisibility(show.getVisibility() == VISIBLE ? GONE : VISIBLE);
        hide.setVisibility(GONE);
    }

    /** Fills the emojicon panel with the default emoji. */
    public void init() {
        emojiconMenu.addEmojiconGroup(new EaseEmojiconGroupEntity(Arrays.asList(EaseDefaultEmojiconData.getData())));
    }

    public EaseChatExtendMenu getExtendMenu() {
        return extendMenu;
    }

    public EaseEmojiconMenu getEmojiconMenu() {
        return emojiconMenu;
    }

    public void registerExtendMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenu.EaseChatExtendMenuItemClickListener listener) {
        extendMenu.registerMenuItem(nameRes, drawableRes, itemId, listener);
    }

    public void setChatInputMenuListener(ChatInputMenuListener listener) {
        this.listener = listener;
    }

    public interface ChatInputMenuListener {
        void onTyping(CharSequence s, int start, int before, int count);

        void onSendMessage(String content);

        void onBigExpressionClicked(EaseEmojicon emojicon);

        boolean onPressToSpeakBtnTouch(View v, MotionEvent event);
    }
}
