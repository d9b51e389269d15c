/*
 * Runs the phone-and-password login screen reached by route /user/login. On setup it wires clear
 * icons that show only while their field has text and prefills both fields from what the last
 * successful login saved. Toolbar, clear, login and reset clicks all go through one onClick. A
 * login checks the phone and password, hashes the password before sending it through UserService,
 * and on status 1 saves the token and profile, marks the app logged in, returns from as the result
 * code and finishes.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import com.alibaba.android.arouter.facade.annotation.Route;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.jess.arms.utils.RxLifecycleUtils;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.UserService;
import com.cyrano.taozhihui.app.data.entity.user.ResponseLogin;
import com.cyrano.taozhihui.utils.Base64Util;
import com.cyrano.taozhihui.utils.DevicesUtil;
import com.cyrano.taozhihui.utils.Md5Encoder;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

@Route(path = "/user/login")
public class LoginActivity extends MainSupportActivity implements View.OnClickListener {
    @BindView(R.id.et_phone)
    EditText et_phone;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.iv_delete_phone)
    ImageView iv_delete_phone;
    @BindView(R.id.iv_delete_password)
    ImageView iv_delete_password;
    /**
     * Filled from the launching intent's "from" extra by ARouter injection and read only when a
     * login succeeds; it stays 0 when no extra is passed.
     */
    int from;

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_login;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setListenter();
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
    }

    private void setListenter() {
        // The toolbar's right text serves as the register link; it is wired here with this as
        // listener because it is not in the @OnClick list below.
        TextView tv_register = (TextView) findViewById(R.id.toolbar_right);
        tv_register.setText(R.string.text_my_register);
        tv_register.setOnClickListener(this);
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checks the Editable after each edit, so the clear icon also follows the setText
                // calls below and in onClick; INVISIBLE keeps the icon's space in the layout.
                if (!TextUtils.isEmpty(s.toString())) {
                    iv_delete_phone.setVisibility(View.VISIBLE);
                } else {
                    iv_delete_phone.setVisibility(View.INVISIBLE);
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
                if (!TextUtils.isEmpty(s.toString())) {
                    iv_delete_password.setVisibility(View.VISIBLE);
                } else {
                    iv_delete_password.setVisibility(View.INVISIBLE);
                }
            }
        });

        // Both values are written by a successful requestLogin, and the password saved there is
        // the text as typed, so a prefilled form can be submitted again unchanged.
        String phoneNum = SharedPreferenceUtil.getInstance().getString("PHONE_NUM","");
        String password = SharedPreferenceUtil.getInstance().getString("PUBLIC_PASSWORD","");
        if (!TextUtils.isEmpty(phoneNum)){
            et_phone.setText(phoneNum);
        }
        if (!TextUtils.isEmpty(password)){
            et_password.setText(password);
        }
    }

    @Override
    @OnClick({R.id.iv_delete_phone, R.id.iv_delete_password, R.id.text_login
    ,R.id.tv_reset_password})
    public void onClick(View view) {
        // toolbar_right reaches here through setOnClickListener(this) and the other four through
        // the @OnClick binding, so a new button needs one of the two wirings as well as a case.
        switch (view.getId()) {
            case R.id.toolbar_right:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/register").navigation();
                break;
            case R.id.iv_delete_phone:
                et_phone.setText(null);
                break;
            case R.id.iv_delete_password:
                et_password.setText(null);
                break;
            case R.id.text_login:
                hintKeyBoard();
                requestLogin();
                break;
            case R.id.tv_reset_password:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/reset/code").navigation();
                break;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden on every pause as well as before a login, so it is hidden when
        // register or reset is opened on top of this screen.
        hintKeyBoard();
    }

    private void requestLogin() {
        String phone = et_phone.getText().toString();
        final String password = et_password.getText().toString();
        // Proceeds only when the phone is non-empty and passes DevicesUtil.judgePhoneNums; an
        // empty or rejected phone shows the phone error toast and sends nothing, and a valid phone
        // with an empty password shows the password prompt instead.
        if (!(TextUtils.isEmpty(phone) || !DevicesUtil.judgePhoneNums(phone))) {
            if (TextUtils.isEmpty(password)){
                ToastUtils.showShortToast(R.string.text_my_input_password);
            }else {
                // The password is sent as the Base64 of the Md5Encoder output, not as typed; the
                // final local keeps the typed text only so it can be saved after success.
                String uPassword = Md5Encoder.encode(password);
                String password64 = Base64Util.getBase64(uPassword);
                (NetWorkManager.create("http://app.backend.example/", UserService.class).requestLogin(phone, password64, "", "1", phone, "1")).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                }).doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }).compose(RxLifecycleUtils.bindToLifecycle(this)).subscribe(new BlockingBaseObserver<ResponseLogin>() {
                    @Override
                    public void onError(Throwable e) {
                        Timber.d("onError=" + e);
                        // Transport or parsing failures are logged at debug level and show a fixed
                        // toast; nothing is saved.
                        ToastUtils.showShortToast("登录失败");
                    }

                    @Override
                    public void onNext(ResponseLogin model) {
                        // On status 1 the token and the profile fields from model.data are saved
                        // under fixed keys that other screens read, such as TOKEN and PHONE_NUM in
                        // the feedback screen; any other status shows the server's msg and leaves
                        // the form filled.
                        if (model.status == 1) {
                            SharedPreferenceUtil.getInstance().putString("TOKEN", model.data.token);
                            SharedPreferenceUtil.getInstance().putString("PUBLIC_PASSWORD", password);
                            SharedPreferenceUtil.getInstance().putString("PHONE_NUM", model.data.user.phoneNum);
                            SharedPreferenceUtil.getInstance().putString("NICK_NAME", model.data.user.nickname);
                            SharedPreferenceUtil.getInstance().putString("PRIVACY_NAME", model.data.user.privacyName);
                            SharedPreferenceUtil.getInstance().putString("PASSWORD", model.data.user.password);
                            SharedPreferenceUtil.getInstance().putString("ADDRESS", model.data.user.address);
                            SharedPreferenceUtil.getInstance().putString("USER_HEARD_URL", model.data.user.picture);
                            SharedPreferenceUtil.getInstance().putString("ATTESTATION", model.data.user.orgName);
                            MainApplication.getInstance().setLoginStatus(true);
                            // from becomes the result code, so a caller that passed from=2 gets
                            // resultCode 2; without the extra it is 0, the same value as
                            // Activity.RESULT_CANCELED.
                            setResult(from);
                            finish();
                        } else {
                            ToastUtils.showShortToast(model.msg);
                        }
                    }
                });
            }

        } else {
            ToastUtils.showShortToast(R.string.text_my_input_iphone_num_error);
        }
    }

    /**
     * Opens a OnekeyShare dialog titled with the app name, with fixed text, image, comment and
     * links, and with single sign-on turned off during authorization.
     */
    private void showShare() {
        OnekeyShare oks = new OnekeyShare();
        oks.disableSSOWhenAuthorize();
        oks.setTitle(getResources().getString(R.string.app_name));
        oks.setTitleUrl("http://sharesdk.cn");
        oks.setText("我是分享文本");
        oks.setImageUrl("http://img.media.example/image/default/android_share.png");
        oks.setUrl("http://sharesdk.cn");
        oks.setComment("我是测试评论文本");
        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://sharesdk.cn");
        oks.show(this);
    }

    /**
     * A non-null platform is passed to setPlatform, while null leaves it unset; silent goes to
     * setSilent unchanged.
     */
    public void showShare(String platform, boolean silent) {
        final OnekeyShare oks = new OnekeyShare();
        oks.setSilent(silent);
        oks.setTitle("星辰在线,卓越的课程,非凡的提升!");
        oks.setTitleUrl("http://s.media.example/info.html?from=singlemessage&isappinstalled=0");
        oks.setImageUrl("http://img.media.example/image/default/android_share.png");
        oks.setUrl("http://s.media.example/info.html?from=singlemessage&isappinstalled=0");
        if (platform != null) {
            oks.setPlatform(platform);
        }
        // 启动分享GUI
        oks.show(this);
    }
}
