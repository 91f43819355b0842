/*
 * Forwards the chat messages passed under the "msg" argument either to conversations ticked in a
 * list built from the "data" argument, or to contacts chosen in a member picker. Both paths look
 * up the fragment tagged MessageFragment.TAG and rebuild each message for the new receiver in
 * onSendMessage. Each rebuilt message goes to that fragment's senEaseMessage with a flag that
 * tells single sends from group sends, and then this page closes. Only text messages, including
 * big expressions, and image messages are rebuilt; other types are skipped.
 */
package com.sm.chamber.app.fragment.message.im;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.bean.ContactBean;
import com.example.wsq.library.mvp.presenter.BasePresenter;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseCommonUtils;
import com.orhanobut.logger.Logger;
import com.sm.chamber.app.R;
import com.sm.chamber.app.adapter.ForwordConversationAdapter;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.bean.ChatRecordBean;
import com.sm.chamber.app.ease.CEaseConfig;
import com.sm.chamber.app.fragment.chamber.MemberFragment;
import com.sm.chamber.app.fragment.message.MessageFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 转发消息
 */

public class ForwardMessageFragment extends BaseFragment {

    public static final String TAG = ForwardMessageFragment.class.getName();

    @BindView(R.id.rv_RecyclerView)
    RecyclerView rv_RecyclerView;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_affirm)
    TextView tv_affirm;

    /**
     * Backing list handed to mAdapter; onSendGroupMessage reads each item's selected flag from it.
     */
    private List<ChatRecordBean> mData;
    private ForwordConversationAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_message_forward;
    }

    public static ForwardMessageFragment getInstance() {
        return new ForwardMessageFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created, so nothing here may use ipresenter.
        return null;
    }

    @Override
    protected void initView() throws Exception {
        tv_title.setText("转发");
        tv_affirm.setVisibility(View.VISIBLE);
        onInitRecyclerView_L(rv_RecyclerView,1);
        mData = new ArrayList<>();
        mAdapter = new ForwordConversationAdapter(getContext(),mData);
        rv_RecyclerView.setAdapter(mAdapter);
        // The caller must put a List<ChatRecordBean> under "data"; a missing entry makes addAll
        // throw.
        List<ChatRecordBean> list = (List<ChatRecordBean>) getArguments().getSerializable("data");
        mData.addAll(list);
        mAdapter.notifyDataSetChanged();
    }


    @OnClick({R.id.ll_back, R.id.tv_affirm, R.id.ll_forward_single})
    public void onClick(View view) {
        try {
            // Built for every click, but only the single-forward branch fills and uses it.
            Bundle bundle = new Bundle();
            switch (view.getId()) {
                case R.id.ll_back:  //返回
                    onBack();
                    break;
                case R.id.tv_affirm:
                    onSendGroupMessage();
                    break;
                case R.id.ll_forward_single:
                    // Copies every incoming argument, so the member page also receives "msg" and
                    // whatever else arrived, then sets type to 1.
                    bundle.putAll(getArguments());
                    bundle.putInt("type", 1);
                    bundle.putString("chamber_id",getArguments().getString("chamber_id"));
                    MemberFragment memberFragment = MemberFragment.getInstance();
                    // The picked contacts come back through this callback, which forwards every
                    // message to each of them.
                    memberFragment.setOnSelectUserListener(new MemberFragment.OnSelectUserListener() {
                        @Override
                        public void onSelect(List<ContactBean> contacts) {
                            onSendSingleMessage(contacts);
                        }
                    });
                    onStartFragment(memberFragment, MemberFragment.TAG, bundle);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    public void onSendGroupMessage() {
        // Sending goes through the chat fragment found by tag; if no such fragment is in this
        // fragment manager, nothing is sent and the page stays open.
        Fragment fragment = getFragmentManager().findFragmentByTag(MessageFragment.TAG);
        if (fragment == null) {
            return;
        }
        MessageFragment messageFragment = (MessageFragment) fragment;
        for (ChatRecordBean bean : mData) {
            // For example, two ticked conversations and three messages give six sends in list
            // order, with each message re-created for its receiver.
            if (bean.isSelected()) {
                List<EMMessage> emMessages = (List<EMMessage>) getArguments().getSerializable("msg");
                for (EMMessage message:emMessages) {
                    // The conversation id is used directly as the receiver, and false marks a
                    // group send.
                    onSendMessage(messageFragment,message,bean.getId(),false);
                }
            }
        }
        onBack();
    }

    public void onSendSingleMessage(List<ContactBean> contacts) {
        Fragment fragment = getFragmentManager().findFragmentByTag(MessageFragment.TAG);
        if (fragment == null) {
            return;
        }
        MessageFragment messageFragment = (MessageFragment) fragment;
        for (ContactBean bean: contacts) {
            List<EMMessage> emMessages = (List<EMMessage>) getArguments().getSerializable("msg");
            for (EMMessage message:emMessages) {
                // Contact ids are converted with CEaseConfig.getEaseUseId before they are used as
                // the receiver; true marks a single-chat send.
                onSendMessage(messageFragment,message, CEaseConfig.getEaseUseId(bean.getId()),true);
            }
        }
        // Also runs for an empty contact list, which closes the page without sending.
        onBack();
    }

    /**
     * 转发单条消息，支持文本消息（含大表情）和图片消息
     */
    public void onSendMessage(MessageFragment messageFragment, EMMessage message, String easeId, boolean isSingleMsg) {
        Logger.d("接收人：  "+easeId);
        if (message.getType() == EMMessage.Type.TXT) {      //文本消息
            // Big expressions are text messages carrying the "em_is_big_expression" flag; they are
            // rebuilt with their "em_expression_id" attribute so the copy keeps the expression id.
            if (message.getBooleanAttribute("em_is_big_expression", false)) {
                EMMessage emMessage = EaseCommonUtils.createExpressionMessage(easeId, ((EMTextMessageBody)message.getBody()).getMessage(),
                        message.getStringAttribute("em_expression_id", null));
                messageFragment.senEaseMessage(emMessage,isSingleMsg);
            } else {
                EMMessage emMessage = EMMessage.createTxtSendMessage(((EMTextMessageBody)message.getBody()).getMessage(), easeId);
                messageFragment.senEaseMessage(emMessage,isSingleMsg);
            }
        }else if(message.getType() == EMMessage.Type.IMAGE){    //图片消息
            // Prefers the original local file and falls back to the thumbnail path when that file
            // no longer exists on disk; a null local path skips the image entirely.
            String filePath = ((EMImageMessageBody) message.getBody()).getLocalUrl();
            if(filePath != null){
                File file = new File(filePath);
                if(!file.exists()){
                    filePath = ((EMImageMessageBody)message.getBody()).thumbnailLocalPath();
                }
                // The false argument asks not to send the original-size image.
                EMMessage emMessage = EMMessage.createImageSendMessage(filePath, false, easeId);
                messageFragment.senEaseMessage(emMessage,isSingleMsg);
            }
        }
    }
}
