/*
 * A single-field editor for one part of a purchase request. The int type from the launching intent
 * picks the title, hint and input limits, an optional content string pre-fills the field, and the
 * commit button returns the text. initData runs the ARouter injection and the toolbar lookups
 * before onStart reads them. The text goes back through setResult, with type as the result code
 * and the text under "content".
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.alibaba.android.arouter.launcher.ARouter;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportActivity;

@Route(path = "/issue/ask/buy/edit")
public class AskBuyEditActivity extends MainSupportActivity {


    private TextView toolbar_title;
    private TextView toolbar_right;

    /**
     * Set from the "type" extra. Values 201 to 208 pick a title, and any other value leaves the
     * toolbar title unchanged. It is also sent back as the result code.
     */
    int type;
    /**
     * Cleared after its first use in onStart, so a later onStart keeps whatever the user has typed
     * instead of restoring the original text.
     */
    String content;

    @BindView(R.id.et_content)
    EditText et_content;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_aky_buy_edit;
    }
    private void setListener() {
        toolbar_right = (TextView)findViewById(R.id.toolbar_right);
        toolbar_title = (TextView)findViewById(R.id.toolbar_title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ARouter.getInstance().inject(this);
        setListener();
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Only 201 to 203 change the hint. 203 also limits input to 10 characters and switches the
        // keyboard to numbers, so a budget such as 1234567890 is the longest accepted.
        switch (type){
            case 201:
                toolbar_title.setText(R.string.issue_ask_buy_keywords);
                et_content.setHint(R.string.issue_ask_buy_input_num_max_50);

                break;
            case 202:
                toolbar_title.setText(R.string.issue_ask_buy_use);
                et_content.setHint(R.string.issue_ask_buy_input_num_max);
                break;
            case 203:
                toolbar_title.setText(R.string.issue_ask_buy_budget);
                InputFilter[] filters = {new InputFilter.LengthFilter(10)};
                et_content.setFilters(filters);
                et_content.setInputType(InputType.TYPE_CLASS_NUMBER);
                et_content.setHint(R.string.issue_ask_buy_input_budget);
                break;
            case 204:
                toolbar_title.setText(R.string.issue_ask_buy_classify);
                break;
            case 205:
                toolbar_title.setText(R.string.issue_ask_buy_type);
                break;
            case 206:
                toolbar_title.setText(R.string.issue_ask_buy_num);
                break;
            case 207:
                toolbar_title.setText(R.string.issue_ask_buy_year);
                break;
            case 208:
                toolbar_title.setText(R.string.issue_ask_buy_details_des);
                break;
        }
        if(!TextUtils.isEmpty(content)){
            et_content.setText(content);
            content = null;
        }
        toolbar_right.setText(R.string.issue_ask_buy_commit);
        // Set again on every onStart; each call replaces the earlier listener, so only one is
        // active.
        toolbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintKeyBoard();
                Intent intent =new Intent();
                intent.putExtra("content",et_content.getText().toString());
                // The caller gets type as the result code, so it can tell which field was edited.
                // For example, a budget edit returns 203 with the typed digits under "content".
                setResult(type,intent);
                finish();
            }
        });


    }
}
