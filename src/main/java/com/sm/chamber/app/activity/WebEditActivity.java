/*
 * Screen for editing rich text given as HTML in the "details" extra. The HTML is turned into
 * styled text for the EditText. The confirm button converts the edited text back to HTML, restores
 * the characters that toHtml escaped, and returns it with the unchanged "type" extra. The back
 * button only closes the screen.
 */
package com.sm.chamber.app.activity;

import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.example.wsq.library.mvp.presenter.BasePresenter;
import com.sm.chamber.app.R;
import com.sm.chamber.app.base.BaseActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 图文内容编辑：传入 type 和 details（html），保存时原样返回 type 和编辑后的 details；
 * 返回键不保存，不设置结果
 */
public class WebEditActivity extends BaseActivity {
    private EditText et_content;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activity_web_edit;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("编辑内容");
        et_content = findViewById(R.id.et_content);
        String details = getIntent().getStringExtra("details");
        // With no details the editor starts empty.
        if (!TextUtils.isEmpty(details)) {
            et_content.setText(Html.fromHtml(details));
        }
        findViewById(R.id.ll_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_affirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Returned as given, so the caller can tell which field was edited; a missing type
                // comes back as 0.
                intent.putExtra("type", getIntent().getIntExtra("type", 0));
                intent.putExtra("details", onTypedChars(Html.toHtml(et_content.getText())));
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    /** Html.toHtml writes every non-ASCII character as &#NNNNN;: they are put back as typed. */
    private static String onTypedChars(String html) {
        // Each decimal numeric reference is replaced by its character, e.g. "&#65;" becomes "A".
        // Character.toChars returns two chars for code points above U+FFFF.
        Matcher m = Pattern.compile("&#(\\d+);").matcher(html);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            // quoteReplacement stops "$" and "\" in the restored text from being read as group
            // references.
            m.appendReplacement(sb, Matcher.quoteReplacement(new String(Character.toChars(Integer.parseInt(m.group(1))))));
        }
        return m.appendTail(sb).toString();
    }
}
