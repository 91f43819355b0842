/*
 * Lets the user write one text message for a set of selected people and hands it back through the
 * listener given to setOnSendListener. initView puts the number of entries in the "select_user"
 * argument into the title and caps input at 300 characters. The counter under the input is redrawn
 * when onResponse receives the method "1". Pressing send checks the trimmed text, passes it to the
 * listener if one is set, then closes the screen.
 */
package com.sm.chamber.app.fragment.message.im;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.wsq.library.mvp.view.BaseView;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseFragment;
import com.sm.chamber.app.listener.EditTextChangeListener;
import com.sm.chamber.app.listener.OnFragmentListener;
import com.sm.chamber.app.presenter.MessagePresenter;

import java.util.List;
import java.util.Map;

public class MultipleSendFragment extends BaseFragment<BaseView,MessagePresenter<BaseView>>
                                  implements BaseView{

    public static final String TAG = MultipleSendFragment.class.getName();

    public static MultipleSendFragment getInstance(){
        MultipleSendFragment mFragment = new MultipleSendFragment();
        return mFragment;
    }

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_content)
    EditText et_content;

    @BindView(R.id.tv_input_count)
    TextView tv_input_count;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_fragment_im_multiple_send;
    }

    @Override
    protected MessagePresenter<BaseView> createPresenter() {
        return new MessagePresenter<>();
    }

    @Override
    protected void initView() throws Exception {

        // The "select_user" argument must be present; only its size is used here.
        List mSelectUser = (List) getArguments().getSerializable("select_user");
        tv_title.setText("多人发送（" + mSelectUser.size() + "人)");

        // The filter stops input at 300 characters, the same limit the counter shows.
        et_content.setFilters(new InputFilter[]{new InputFilter.LengthFilter(300)});
        et_content.addTextChangedListener(new EditTextChangeListener<MultipleSendFragment>(R.id.et_content, this));

    }

    @OnClick({R.id.ll_back, R.id.tv_send})
    public void onClick(View view) {
        try {
            switch (view.getId()) {
                case R.id.ll_back:
                    onBack();
                    break;
                case R.id.tv_send:
                    // Whitespace-only input counts as empty and is refused with a dialog. The text
                    // sent is trimmed, e.g. "  hi " goes out as "hi".
                    if (TextUtils.isEmpty(et_content.getText().toString().trim()))
                        throw new Exception("请输入发送内容");
                    if(mFragmentListener != null) {
                        mFragmentListener.onListener(et_content.getText().toString().trim());
                    }
                    // Goes back after sending even when no listener is set, in which case the text
                    // is dropped.
                    onBack();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            onShowDialog(e.getMessage());
        }
    }

    @Override
    public void onResponse(String method, Map<String, Object> result) {
        super.onResponse(method, result);
        if(method.equals("1")){
            // Counts the untrimmed text, e.g. 12 typed characters show "12 / 300".
            tv_input_count.setText(et_content.getText().toString().length() + " / 300");
        }
    }

    /**
     * Optional; while it is null, send only closes the screen.
     */
    private OnFragmentListener mFragmentListener;

    public void setOnSendListener(OnFragmentListener listener){
        this.mFragmentListener = listener;
    }

}
