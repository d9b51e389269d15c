/*
 * Shows a feedback form whose text box drives a live "n/200" character counter and whose toolbar
 * button submits the text. initData must run before onStart, because setListener is where the two
 * toolbar views are looked up that onStart then labels and wires. A submit reads the saved token
 * and phone number from SharedPreferenceUtil and sends them with the text through UserService on
 * an IO thread. The reply is handled on the main thread, and the screen closes only when the
 * server returns status 1.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.jess.arms.utils.RxLifecycleUtils;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.UserService;
import com.cyrano.taozhihui.app.data.entity.user.ResponseData;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

@Route(path = "/user/setting/feedback")
public class FeedBackActivity extends MainSupportActivity {
    private TextView toolbar_right;
    private TextView toolbar_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.tv_content_count)
    TextView tv_content_count;
    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_feedback;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        setListener();
    }

    private void setListener() {
        toolbar_right = (TextView) findViewById(R.id.toolbar_right);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the whole field, not the edited span, so pasting 15 characters into an
                // empty box shows "15/200"; this only reports the length and applies no limit.
                String phoneNum = et_content.getText().toString();
                tv_content_count.setText(phoneNum.length()+"/200");
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_title.setText(R.string.text_my_feedback);
        toolbar_right.setText(R.string.issue_ask_buy_commit);
        toolbar_right.setTextColor(0xff252525);
        // Set on every onStart, so coming back to the screen replaces the listener rather than
        // adding a second one.
        toolbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty token is used when none has been saved, and the request is still sent
                // with it.
                String token = SharedPreferenceUtil.getInstance().getString("TOKEN","");
                String content = et_content.getText().toString();
                // Only empty text is rejected here; text made only of spaces is sent.
                if (TextUtils.isEmpty(content)){
                    ToastUtils.showShortToast(R.string.text_toast_feedback_content);
                }else {
                    String phone = SharedPreferenceUtil.getInstance().getString("PHONE_NUM", "");
                    requestFeedBack(content,phone,token);
                }


            }
        });
    }

    private void requestFeedBack(String content,String phoneNum,String token){
        (NetWorkManager.create("http://app.backend.example/", UserService.class).requestFeedBack(content,phoneNum,token)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
            }
        }).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(new BlockingBaseObserver<ResponseData>() {
            @Override
            public void onError(Throwable e) {
                Timber.d("onError=" + e);
                // Network or parsing failures land here; the error is logged at debug level, a
                // fixed toast is shown, and the form is left as it is.
                ToastUtils.showShortToast("请求失败，请稍后重试");
            }

            @Override
            public void onNext(ResponseData model) {
                // Any status other than 1 shows the server's own msg and keeps the form open so
                // the text can be sent again.
                if (model.status ==1){
                    ToastUtils.showShortToast(R.string.text_toast_feedback_3q);
                    finish();
                }else {
                    ToastUtils.showShortToast(model.msg);
                }
            }
        });
    }

}
