/* Stand-in for the hyphenate IM SDK (EaseUI message list): a pull-to-refresh ListView of a conversation's messages, own ones on the right, with optional nicknames and check boxes; taps go to the MessageItemListener. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.listener.MessageItemListener;
import com.hyphenate.easeui.utils.EaseSmileUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class EaseChatMessageList extends FrameLayout {
    private static final String[] LABELS = {"", "[图片]", "[视频]", "[位置]", "[语音]", "[文件]", ""};
    private final SwipeRefreshLayout swipeRefreshLayout;
    private final ListView listView;
    private final List<EMMessage> messages = new ArrayList<>();
    private final Set<String> checkedIds = new HashSet<>();
    private EMConversation conversation;
    private MessageItemListener itemListener;
    private boolean showUserNick;
    private boolean checkVisible;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return messages.size();
        }

        @Override
        public Object getItem(int position) {
            return messages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            EMMessage m = messages.get(position);
            boolean self = Objects.equals(m.getFrom(), EMClient.getInstance().getCurrentUser());
            LinearLayout row = new LinearLayout(getContext());
            row.setGravity((self ? Gravity.END : Gravity.START) | Gravity.CENTER_VERTICAL);
            row.setPadding(16, 8, 16, 8);
            CheckBox check = new CheckBox(getContext());
            check.setVisibility(checkVisible ? VISIBLE : GONE);
            check.setChecked(checkedIds.contains(m.getMsgId()));
            check.setOnCheckedChangeListener((v, isChecked) -> {
                if (isChecked) {
                    checkedIds.add(m.getMsgId());
                } else {
                    checkedIds.remove(m.getMsgId());
                }
                if (itemListener != null) {
                    itemListener.onMessageCheckClick(m, isChecked, v);
                }
            });
            TextView nick = new TextView(getContext());
            // Shows the sender's user name as it stands, where the SDK looks up a nickname through
            // its user profile provider first.
            nick.setText(m.getFrom());
            nick.setVisibility(showUserNick && !self ? VISIBLE : GONE);
            nick.setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onUserAvatarClick(m.getFrom(), v);
                }
            });
            nick.setOnLongClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onUserAvatarLongClick(m.getFrom(), v);
                }
                return true;
            });
            TextView bubble = new TextView(getContext());
            bubble.setPadding(24, 12, 24, 12);
            bubble.setText(m.getBody() instanceof EMTextMessageBody ? EaseSmileUtil.getSmiledText(getContext(), ((EMTextMessageBody) m.getBody()).getMessage()) : LABELS[m.getType().ordinal()]);
            bubble.setOnClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onBubbleClick(m, v);
                }
            });
            bubble.setOnLongClickListener(v -> {
                if (itemListener != null) {
                    itemListener.onBubbleLongClick(m, v);
                }
                return true;
            });
            row.addView(check);
            row.addView(nick);
            row.addView(bubble);
            return row;
        }
    };

    public EaseChatMessageList(Context context, AttributeSet attrs) {
        super(context, attrs);
        swipeRefreshLayout = new SwipeRefreshLayout(context);
        listView = new ListView(context);
        listView.setDivider(null);
        listView.setAdapter(adapter);
        swipeRefreshLayout.addView(listView);
        addView(swipeRefreshLayout);
    }

    /** chatType: 1 single chat, 2 group, 3 chat room; the third argument (a custom row provider) is not used. */
    public void init(String toChatUsername, int chatType, Object customChatRowProvider) {
        EMConversation.EMConversationType type = chatType == 1 ? EMConversation.EMConversationType.Chat
                : chatType == 3 ? EMConversation.EMConversationType.ChatRoom : EMConversation.EMConversationType.GroupChat;
        conversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, type, true);
        refresh();
    }

    public void refresh() {
        messages.clear();
        if (conversation != null) {
            messages.addAll(conversation.getAllMessages());
        }
        adapter.notifyDataSetChanged();
    }

    public void refreshSelectLast() {
        refresh();
        listView.setSelection(messages.size() - 1);
    }

    public void refreshSeekTo(int position) {
        refresh();
        listView.setSelection(position);
    }

    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return swipeRefreshLayout;
    }

    public void setItemClickListener(MessageItemListener listener) {
        itemListener = listener;
    }

    public void setShowUserNick(boolean showUserNick) {
        this.showUserNick = showUserNick;
        adapter.notifyDataSetChanged();
    }

    public void setCheckVisible(boolean visible) {
        checkVisible = visible;
        checkedIds.clear();
        adapter.notifyDataSetChanged();
    }
}
