/*
 * A three-step password reset: enter a phone number, enter the SMS code, then enter a new
 * password. Only one of the three LinearLayouts is visible at a time, and which one is visible is
 * the screen's only record of the current step. Text watchers keep the isClicked flags and the
 * button backgrounds up to date, and onClick checks those flags before it moves to the next step.
 * requestPhoneCode starts a 60 s resend countdown and a 170 s expiry window, and it stores the
 * code from the response for the step-2 comparison. Step 3 sends the new password, hashed with MD5
 * and then Base64-encoded, together with the stored phone number, and closes the screen on
 * success.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.UserService;
import com.cyrano.taozhihui.app.data.entity.user.ResponsePhoneCode;
import com.cyrano.taozhihui.app.data.entity.user.ResponseRegister;
import com.cyrano.taozhihui.utils.Base64Util;
import com.cyrano.taozhihui.utils.DevicesUtil;
import com.cyrano.taozhihui.utils.Md5Encoder;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import timber.log.Timber;

/**
 * Lets ARouter open this screen by its path.
 */
@Route(path = "/user/reset/code")
public class ResetUserActivity extends MainSupportActivity implements View.OnClickListener {
     @BindView(R.id.iv_delete_phone)
     ImageView iv_delete_phone;
    @BindView(R.id.text_next_1)
    TextView text_next_1;
    @BindView(R.id.et_phone_1)
    EditText et_phone_1;
    /**
     * The resend countdown runs for 60 s in 1 s ticks. While it runs, tv_code_2 stays disabled and
     * shows the seconds left; onFinish re-enables it. The null checks cover ticks that arrive
     * after the views are unbound.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (tv_code_2 != null) {
                tv_code_2.setEnabled(false);
                // Integer division truncates, so 42,900 ms left is shown as "(42)".
                tv_code_2.setText(getResources().getString(R.string.text_toast_send_code_now) + "(" + millisUntilFinished / 1000 + ")");
                tv_code_2.setTextColor(0xff252525);
            }
        }

        @Override
        public void onFinish() {
            if (tv_code_2 != null) {
                tv_code_2.setEnabled(true);
                tv_code_2.setText(R.string.text_toast_get_again_code);
                tv_code_2.setTextColor(0xffDC3022);
            }
        }
    };

    /**
     * The code's validity window. eTime rises on each tick while the window runs and goes back to
     * 0 when the window runs out. cancel() leaves eTime unchanged.
     */
    CountDownTimer expiryTimer = new CountDownTimer(170000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            eTime++;
        }

        @Override
        public void onFinish() {
            eTime = 0;
        }
    };
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_reset;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The screen always starts at step 1, whatever state was saved.
        ll_layout_reset_1.setVisibility(View.VISIBLE);
        ll_layout_reset_2.setVisibility(View.GONE);
        ll_layout_reset_3.setVisibility(View.GONE);
        // The listeners are attached here, after the views are bound, because they reference the
        // bound fields.
        setListenter();
    }

    @OnClick({R.id.iv_delete_phone, R.id.text_next_1, R.id.text_next_2, R.id.text_next_3, R.id.tv_code_2, R.id.iv_delete_password, R.id.iv_see_password_3})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_delete_phone:
                // Clearing the text triggers the et_phone_1 watcher, which resets isClicked_1 and
                // hides this icon.
                et_phone_1.setText(null);
                break;
            case R.id.text_next_1://验证手机
                hintKeyBoard();
                // isClicked_1 is set by the et_phone_1 watcher and is true only for an
                // 11-character number that judgePhoneNums accepts.
                if (!isClicked_1) {
                    ToastUtils.showShortToast(R.string.text_toast_input_phone_num);
                    return;
                }
                // phonenum is captured at this step and is the number that requestResetPassWord
                // later sends.
                phonenum = et_phone_1.getText().toString();
                ll_layout_reset_1.setVisibility(View.GONE);
                ll_layout_reset_2.setVisibility(View.VISIBLE);
                ll_layout_reset_3.setVisibility(View.GONE);
                tv_phone_2.setText(phonenum);
                requestPhoneCode();
                et_code_2.requestFocus();
                break;
            case R.id.text_next_2:
                hintKeyBoard();
                String codeNow = et_code_2.getText().toString();
                // This repeats the watcher's test because codeNum may arrive after the user has
                // typed the code. In that case the watcher's flag would be stale.
                if (!TextUtils.isEmpty(codeNow) && codeNow.length() == 6 && codeNow.equals(codeNum)) {
                    text_next_2.setBackgroundResource(R.drawable.button_radius_bg);
                    isClicked_2 = true;
                } else {
                    text_next_2.setBackgroundResource(R.drawable.button_radius_bg_gray);
                    isClicked_2 = false;
                }
                if (!isClicked_2) {
                    ToastUtils.showShortToast(R.string.text_toast_input_code);
                    return;
                }
                // Rejects the code once the expiry window has run out and reset eTime to 0.
                if (eTime == 0) {
                    ToastUtils.showShortToast(R.string.text_toast_input_code_lose);
                    return;
                }
                ll_layout_reset_1.setVisibility(View.GONE);
                ll_layout_reset_2.setVisibility(View.GONE);
                ll_layout_reset_3.setVisibility(View.VISIBLE);
                // Both timers stop once step 3 is reached, so their ticks no longer update step-2
                // state.
                timer.cancel();
                expiryTimer.cancel();
                et_news_password_3.requestFocus();
                break;
            case R.id.text_next_3:
                hintKeyBoard();
                // isClicked_3 comes from the password watcher, which uses DevicesUtil.isPassWord.
                if(!isClicked_3) {
                    ToastUtils.showShortToast(R.string.text_my_password_des);
                    return;
                }
                ll_layout_reset_1.setVisibility(View.GONE);
                ll_layout_reset_2.setVisibility(View.GONE);
                ll_layout_reset_3.setVisibility(View.VISIBLE);
                timer.cancel();
                expiryTimer.cancel();
                // The request runs asynchronously; the screen closes only when the response
                // reports success.
                requestResetPassWord();
                break;
            // Resend. The countdown disables this view, so it cannot be tapped again until 60 s
            // have passed.
            case R.id.tv_code_2:
                requestPhoneCode();
                break;
            case R.id.iv_delete_password:
                et_news_password_3.setText(null);
                break;
            case R.id.iv_see_password_3://显示或隐藏新密码
                // ispassword records whether the new password is shown in clear text. Each tap
                // switches the input type and the eye icon together.
                if (!ispassword) {
                    // visible password variation
                    et_news_password_3.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    iv_see_password_3.setImageResource(R.mipmap.ic_password_open);
                    ispassword = true;
                } else {
                    // text class with password variation
                    et_news_password_3.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    iv_see_password_3.setImageResource(R.mipmap.ic_password_close);
                    ispassword = false;
                }
                break;
            default:
                break;
        }
    }

    private boolean ispassword = false;
    /**
     * Each flag records whether that step's input passed validation; the watchers set them, and
     * isClicked_2 is also recomputed in onClick.
     */
    private boolean isClicked_1 = false, isClicked_2 = false, isClicked_3 = false;
    private int eTime = 0;


    private void requestPhoneCode() {
        final String phone = et_phone_1.getText().toString();
        // The phone number is checked again here because tv_code_2 can call this method without
        // going through the step-1 button.
        if (TextUtils.isEmpty(phone) || !DevicesUtil.judgePhoneNums(phone)) {
            ToastUtils.showShortToast(R.string.text_toast_input_phone_num);
            return;
        }
        // The request runs on the io scheduler and its result is delivered on the main thread. The
        // stream is tied to the activity's lifecycle through RxLifecycleUtils.
        NetWorkManager.create("http://app.example/", UserService.class).requestPassCode(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
        }).doFinally(() -> {
        }).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(new BlockingBaseObserver<ResponsePhoneCode>() {
            @Override
            public void onNext(ResponsePhoneCode value) {
                // A status of 1 means success; any other status shows the server's msg.
                if (value.status == 1) {
                    timer.start();
                    // expiryTimer is cancelled before it is restarted, so each resend opens a
                    // fresh 170 s window.
                    expiryTimer.cancel();
                    expiryTimer.start();
                    // codeNum is the expected value for both step-2 checks; until it is set, those
                    // checks fail because equals(null) is false.
                    codeNum = value.data.code;
                    ToastUtils.showShortToast(R.string.text_toast_input_code_send);
                } else {
                    ToastUtils.showShortToast(value.msg);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Falls back to toString() when the exception has no message.
                ToastUtils.showShortToast(e.getMessage() != null ? e.getMessage() : e.toString());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Both timers are cancelled so that no ticks run after the activity is destroyed.
        timer.cancel();
        expiryTimer.cancel();
        super.onDestroy();
    }

    private String codeNum;
    private String phonenum;
    @BindView(R.id.ll_layout_reset_1)
    LinearLayout ll_layout_reset_1;
    @BindView(R.id.ll_layout_reset_2)
    LinearLayout ll_layout_reset_2;
    @BindView(R.id.ll_layout_reset_3)
    LinearLayout ll_layout_reset_3;
    @BindView(R.id.et_code_2)
    EditText et_code_2;
    @BindView(R.id.tv_code_2)
    TextView tv_code_2;
    @BindView(R.id.et_news_password_3)
    EditText et_news_password_3;
    @BindView(R.id.text_next_2)
    TextView text_next_2;
    @BindView(R.id.text_next_3)
    TextView text_next_3;
    @BindView(R.id.tv_phone_2)
    TextView tv_phone_2;
    @BindView(R.id.iv_see_password_3)
    ImageView iv_see_password_3;
    @BindView(R.id.iv_delete_password)
    ImageView iv_delete_password;

   //submit new password
    private void requestResetPassWord() {
        // The password is hashed with MD5 and then Base64-encoded; the request carries that value,
        // not the typed text.
        String base64Pass = Base64Util.getBase64(Md5Encoder.encode(et_news_password_3.getText().toString()));
        // RetryWithDelay(3, 2) resubscribes after an error up to 3 times, waiting 2 s between
        // attempts, before onError runs.
        NetWorkManager.create("http://app.example/", UserService.class).requestResetPassWord(phonenum, base64Pass).retryWhen(new RetryWithDelay(3, 2)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(disposable -> {
        }).doFinally(() -> {
        }).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(new BlockingBaseObserver<ResponseRegister>() {
            @Override
            public void onError(Throwable e) {
                Timber.d("onError=" + e);
                ToastUtils.showShortToast(e.getMessage() != null ? e.getMessage() : e.toString());
            }

            @Override
            public void onNext(ResponseRegister register) {
                if (register.status == 1) {
                    ToastUtils.showShortToast(R.string.text_toast_update_password_succeed);
                    finish();
                } else {
                    ToastUtils.showShortToast(register.msg);
                }
            }
        });
    }

    private void setListenter() {
        // The toolbar back button follows the same step rules as onBackPressedSupport, but it does
        // not hide the keyboard.
        findViewById(R.id.toolbar).findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // From step 1 or step 3 the screen closes. From step 2 the screen returns to step
                // 1 and stops both timers.
                if (ll_layout_reset_1.getVisibility() == View.VISIBLE) {
                    finish();
                }else if (ll_layout_reset_2.getVisibility() == View.VISIBLE) {
                    timer.cancel();
                    expiryTimer.cancel();
                    ll_layout_reset_2.setVisibility(View.GONE);
                    ll_layout_reset_1.setVisibility(View.VISIBLE);
                    ll_layout_reset_3.setVisibility(View.GONE);
                }else if(ll_layout_reset_3.getVisibility() == View.VISIBLE)
                    finish();
            }
        });

        et_phone_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                // The number must be exactly 11 characters and pass judgePhoneNums. A 10-digit
                // entry keeps the button grey and the flag false.
                if (!TextUtils.isEmpty(phone) && phone.length() == 11 && DevicesUtil.judgePhoneNums(phone)) {
                    text_next_1.setBackgroundResource(R.drawable.button_radius_bg);
                    isClicked_1 = true;
                } else {
                    text_next_1.setBackgroundResource(R.drawable.button_radius_bg_gray);
                    isClicked_1 = false;
                }
                // INVISIBLE hides the delete icon but keeps its space in the layout.
                if (TextUtils.isEmpty(s.toString())) {
                    iv_delete_phone.setVisibility(View.INVISIBLE);
                } else {
                    iv_delete_phone.setVisibility(View.VISIBLE);
                }
            }
        });

        et_code_2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = s.toString();
                // Although the variable is named phone, it holds the typed code. The code matches
                // only when it is 6 characters long and equals codeNum.
                if (!TextUtils.isEmpty(phone) && phone.length() == 6 && phone.equals(codeNum)) {
                    text_next_2.setBackgroundResource(R.drawable.button_radius_bg);
                    isClicked_2 = true;
                } else {
                    text_next_2.setBackgroundResource(R.drawable.button_radius_bg_gray);
                    isClicked_2 = false;
                }
            }
        });

        et_news_password_3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString();
                // Whether the new password is accepted is decided entirely by
                // DevicesUtil.isPassWord.
                if (!TextUtils.isEmpty(password) && DevicesUtil.isPassWord(password)) {
                    text_next_3.setBackgroundResource(R.drawable.button_radius_bg);
                    isClicked_3 = true;
                } else {
                    text_next_3.setBackgroundResource(R.drawable.button_radius_bg_gray);
                    isClicked_3 = false;
                }

                if (TextUtils.isEmpty(s.toString())) {
                    iv_delete_password.setVisibility(View.INVISIBLE);
                } else {
                    iv_delete_password.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onBackPressedSupport() {
        // The keyboard is hidden before any step change or finish.
        hintKeyBoard();
        if (ll_layout_reset_1.getVisibility() == View.VISIBLE) {
            finish();
        }else if (ll_layout_reset_2.getVisibility() == View.VISIBLE) {
            timer.cancel();
            expiryTimer.cancel();
            ll_layout_reset_2.setVisibility(View.GONE);
            ll_layout_reset_1.setVisibility(View.VISIBLE);
            ll_layout_reset_3.setVisibility(View.GONE);
        }else if(ll_layout_reset_3.getVisibility() == View.VISIBLE)
            finish();
    }
}
