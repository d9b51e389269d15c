/*
 * Registers a user by phone number, SMS code and password. requestPhoneCode sends the number to
 * the server and records the number and the returned code, and it starts two timers. The first is
 * a 60-second resend cooldown on the code button. The second is a 170-second validity window,
 * tracked through eTime. A tap on register needs the agreement box checked and eTime nonzero.
 * requestRegister then checks that the phone still matches the recorded number, that the password
 * passes the rules, and that the typed code equals the stored six-character code. Only then does
 * it post the phone and an encoded password. Leaving the screen by the toolbar back button or
 * onDestroy cancels both timers.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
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

import timber.log.Timber;

/**
 * Reached through ARouter at this path.
 */
@Route(path = "/user/register")
public class RegisterActivity extends MainSupportActivity implements View.OnClickListener {

    @BindView(R.id.et_phone)
    EditText                                                et_phone;
    @BindView(R.id.et_code)
    EditText                                                et_code;
    @BindView(R.id.et_password)
    EditText                                                et_password;
    @BindView(R.id.iv_delete_password)
    ImageView                                               iv_delete_password;
    @BindView(R.id.iv_delete_code)
    ImageView                                               iv_delete_code;
    @BindView(R.id.iv_register_delete_phone)
    ImageView                                               iv_register_delete_phone;
    @BindView(R.id.iv_see_register_password)
    ImageView                                               iv_see_register_password;
    @BindView(R.id.text_register)
    TextView                                                text_register;
    @BindView(R.id.register_expert_protocol_tv)
    TextView                                                register_expert_protocol_tv;
    @BindView(R.id.register_expert_protocol_cb)
    AppCompatCheckBox                                       register_expert_protocol_cb;
    @BindView(R.id.tv_register_code)
    TextView                                                tv_register_code;
    @BindView(R.id.text_login)
    TextView                                                text_login;
    /**
     * The code returned by the server in the send-code reply, compared locally with what the user
     * types; empty until a send succeeds.
     */
    private String                                          code             = "";
    /**
     * The phone number the last code request was made for; requestRegister rejects a number that
     * differs from it.
     */
    private String                                          phone            = "";
    private int                                             eTime            = 0;
    /**
     * True while the password is shown as plain text, flipped by the eye icon.
     */
    private boolean                                         ispassword       = false;
    /**
     * A 60-second cooldown that ticks once per second and keeps the send-code button disabled
     * until onFinish re-enables it.
     */
    CountDownTimer timer  = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The null checks keep the ticks from touching a view field that has been cleared,
            // since the timer can outlive the binding.
            if (tv_register_code != null) {
                tv_register_code.setEnabled(false);
                tv_register_code.setText(getResources()
                        .getString(R.string.text_toast_send_code_now) + "(" + millisUntilFinished / 1000 + ")");
                tv_register_code.setTextColor(0xff252525);
            }
        }

        @Override
        public void onFinish() {
            if (tv_register_code != null) {
                tv_register_code.setEnabled(true);
                tv_register_code.setText(R.string.text_toast_get_again_code);

                tv_register_code.setTextColor(0xffdc3022);
            }
        }
    };
    // Counts seconds since the code was sent; back to 0 once the code has expired
    CountDownTimer expiryTimer  = new CountDownTimer(170 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Other code only checks whether eTime is zero, so its exact count does not matter.
            eTime++;
        }

        @Override
        public void onFinish() {
            // Hitting zero after 170 s makes both register checks report the code as expired.
            eTime = 0;
        }
    };

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_register;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setListenter();
        // Asks ARouter to fill any @Autowired fields of this activity from its launching Intent.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
    }

    private void setListenter() {
        iv_register_delete_phone = (ImageView) findViewById(R.id.iv_register_delete_phone);
        register_expert_protocol_tv = (TextView) findViewById(R.id.register_expert_protocol_tv);
        register_expert_protocol_cb = (AppCompatCheckBox) findViewById(R.id.register_expert_protocol_cb);
        tv_register_code = (TextView) findViewById(R.id.tv_register_code);
        iv_delete_password = (ImageView) findViewById(R.id.iv_delete_password);
        text_register = (TextView) findViewById(R.id.text_register);
        iv_delete_code = (ImageView) findViewById(R.id.iv_delete_code);
        text_register.setOnClickListener(this);
        iv_register_delete_phone.setOnClickListener(this);
        tv_register_code.setOnClickListener(this);
        iv_delete_password.setOnClickListener(this);
        iv_delete_code.setOnClickListener(this);
        iv_register_delete_phone.setOnClickListener(this);
        register_expert_protocol_cb.setOnClickListener(this);
        findViewById(R.id.toolbar).findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both timers are cancelled before finishing so no tick runs against a finishing
                // activity.
                timer.cancel();
                expiryTimer.cancel();
                RegisterActivity.this.finish();
            }
        });
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each clear icon is shown only while its field has text; INVISIBLE keeps its
                // layout space so the row does not shift.
                if (TextUtils.isEmpty(s.toString())) {
                    iv_register_delete_phone.setVisibility(View.INVISIBLE);
                } else {
                    iv_register_delete_phone.setVisibility(View.VISIBLE);
                }
            }
        });

        et_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    iv_delete_code.setVisibility(View.INVISIBLE);
                } else {
                    iv_delete_code.setVisibility(View.VISIBLE);
                }
            }
        });

        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    iv_delete_password.setVisibility(View.INVISIBLE);
                } else {
                    iv_delete_password.setVisibility(View.VISIBLE);
                }
            }
        });
        register_expert_protocol_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the in-app web page for the user agreement, chosen by type 4.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/web/view").withInt("type", 4).navigation();
            }
        });
    }

    @OnClick({ R.id.iv_register_delete_phone, R.id.tv_register_code, R.id.iv_delete_password, R.id.iv_delete_code,
                    R.id.iv_see_register_password, R.id.text_register, R.id.tv_reset_password, R.id.register_expert_protocol_cb })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_register_delete_phone:
                et_phone.setText(null);
                break;
            case R.id.iv_delete_password:
                et_password.setText(null);
                break;
            case R.id.tv_register_code:
                requestPhoneCode();
                break;
            case R.id.iv_delete_code:
                et_code.setText(null);
                break;
            case R.id.iv_see_register_password:
                if (!ispassword) {
                    // Swapping the input type between visible-password and password variations
                    // shows or masks the text, and the icon and ispassword follow the same state.
                    et_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    iv_see_register_password.setImageResource(R.mipmap.ic_password_open);
                    ispassword = true;
                } else {
                    et_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    iv_see_register_password.setImageResource(R.mipmap.ic_password_close);
                    ispassword = false;
                }
                break;
            case R.id.text_register:
                // The agreement box is checked again at submit time, because unchecking it only
                // greys the button and does not disable it.
                if (register_expert_protocol_cb.isChecked()) {
                    // eTime is 0 both before any code has been sent and after the 170-second
                    // window, and both cases give the code-expired toast.
                    if (eTime == 0) {
                        ToastUtils.showShortToast(R.string.text_toast_input_code_lose);
                    } else {
                        requestRegister();
                    }
                } else {
                    ToastUtils.showShortToast(R.string.text_toast_check_agree);
                }
                break;
            case R.id.tv_reset_password:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/reset/code").navigation();
                break;
            case R.id.register_expert_protocol_cb:
                // Reads the checkbox state after the click has already toggled it, so the
                // background matches the new state.
                if (register_expert_protocol_cb.isChecked()) {
                    text_register.setBackgroundResource(R.drawable.button_radius_bg);
                } else {
                    text_register.setBackgroundResource(R.drawable.button_radius_bg_gray);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Validates the form in a fixed order and shows the first failing rule as a toast; the network
     * call is made only when every check passes.
     */
    private void requestRegister() {
        final String phone = et_phone.getText()
                .toString();
        final String password = et_password.getText()
                .toString();
        String code_one = et_code.getText()
                .toString();
        if (!TextUtils.isEmpty(phone) && DevicesUtil.judgePhoneNums(phone)) {
            // If the number was edited after a code was requested, it no longer matches this.phone
            // and the enter-code toast is shown.
            if (!this.phone.equals(phone)) {
                ToastUtils.showShortToast(R.string.text_toast_input_code);
            } else if (TextUtils.isEmpty(password)) {
                ToastUtils.showShortToast(R.string.text_my_input_password);
            } else if (!DevicesUtil.isPassWord(password)) {
                ToastUtils.showShortToast(R.string.text_my_password_des);
            } else if (TextUtils.isEmpty(code) || TextUtils.isEmpty(code_one) || code.length() != 6 || !code.equals(code_one)) {
                ToastUtils.showShortToast(R.string.text_toast_input_code);
            } else {
                // Checked again here because requestRegister may be reached after the window ran
                // out.
                if (eTime == 0) {
                    ToastUtils.showShortToast(R.string.text_toast_input_code_lose);
                } else {
                    // The password is sent as the Base64 of the string that Md5Encoder returns,
                    // not as the typed text.
                    String MD5 = Md5Encoder.encode(password);
                    String result = Base64Util.getBase64(MD5);
                    NetWorkManager.create("http://api.shop.example/", UserService.class)
                            .requestRegister(phone, result)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnSubscribe(disposable -> {

                            })
                            .doFinally(() -> {

                            })
                            .compose(RxLifecycleUtils.bindToLifecycle(this))
                            .subscribe(new BlockingBaseObserver<ResponseRegister>() {
                                @Override
                                public void onNext(ResponseRegister responseRegister) {
                                    // Status 1 means the account was created and the screen
                                    // closes; any other status shows the server's message and
                                    // keeps the form.
                                    if (responseRegister.status == 1) {
                                        ToastUtils.showShortToast(R.string.text_toast_register_succeed);
                                        RegisterActivity.this.finish();
                                    } else {
                                        ToastUtils.showShortToast(responseRegister.msg);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    Timber.d("onError=" + e);
                                    // The raw exception text is shown to the user as the toast
                                    // message.
                                    ToastUtils.showShortToast(e.toString());
                                }
                            });
                }
            }
        } else {
            ToastUtils.showShortToast(R.string.text_toast_input_phone_num);
        }
    }

    /**
     * Validates the phone field, records it as the number the code belongs to, and asks the server
     * to send a code.
     */
    private void requestPhoneCode() {
        final String phone_one = et_phone.getText()
                .toString();
        if (TextUtils.isEmpty(phone_one) || !DevicesUtil.judgePhoneNums(phone_one)) {
            ToastUtils.showShortToast(R.string.text_toast_input_phone_num);
            return;
        }
        // phone is assigned before the request, so a failed request still changes the number that
        // requestRegister compares against.
        phone = et_phone.getText()
                .toString();
        if (TextUtils.isEmpty(phone) || !DevicesUtil.judgePhoneNums(phone)) {
            ToastUtils.showShortToast(R.string.text_toast_input_phone_num);
            return;
        }
        NetWorkManager.create("http://api.shop.example/", UserService.class)
                .requestPhoneNumCode(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<ResponsePhoneCode>() {
                    @Override
                    public void onNext(ResponsePhoneCode responsePhoneCode) {
                        if (responsePhoneCode.status == 1) {
                            // Timers start only after the server confirms the send, so a rejected
                            // request leaves the button usable.
                            timer.start();
                            // cancel does not run onFinish, so eTime is not reset to 0 here;
                            // restarting only gives a fresh 170-second window, and a nonzero count
                            // is all the checks need.
                            expiryTimer.cancel();
                            expiryTimer.start();
                            ToastUtils.showShortToast(R.string.text_toast_input_code_send);
                            // Stored for the local comparison in requestRegister, and replaced
                            // each time a new code is sent.
                            code = responsePhoneCode.data.code;
                        } else {
                            ToastUtils.showShortToast(responsePhoneCode.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only show a toast; the timers are not started and the button
                        // stays enabled.
                        ToastUtils.showShortToast(e.toString());
                    }
                });
    }

    /**
     * No dependency-injection component is set up for this screen.
     */
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The timers hold references to this activity through their anonymous classes, so they are
        // cancelled here to stop ticks after destruction.
        timer.cancel();
        expiryTimer.cancel();
    }

}
