/*
 * Shows one of four edit forms (nickname, address, phone number or password), chosen by the
 * injected type string. When the toolbar's right text is tapped, the form is sent through
 * UserService. onStart reveals the matching panel and fills it once from the intent values, and
 * onClick handles the submit button along with the clear, show-password and send-code buttons.
 * Each submit reads the saved TOKEN, checks the input, runs the request on the io scheduler and
 * handles the result on the main thread, tied to the activity lifecycle. The phone form only works
 * after a code request, which stores the number and the returned code for the submit to compare.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.UserService;
import com.cyrano.taozhihui.app.data.entity.user.ResponseData;
import com.cyrano.taozhihui.app.data.entity.user.ResponsePhoneCode;
import com.cyrano.taozhihui.utils.Base64Util;
import com.cyrano.taozhihui.utils.DevicesUtil;
import com.cyrano.taozhihui.utils.Md5Encoder;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * user center Edit
 */
@Route(path = "/user/center/edit")
public class UserCenterEditActivity extends MainSupportActivity implements
        View.OnClickListener {
    // Filled from the intent extras by UserCenterEditActivity$$ARouter$$Autowired
    String type;
    /**
     * Pre-fill text: the current nickname for NICK_NAME, the address line for ADDRESS.
     */
    String content;
    /**
     * Read only to pre-fill the recipient name of the ADDRESS form.
     */
    String username;
    /**
     * Read only to pre-fill the contact number of the ADDRESS form; the PHONE_NUM form starts
     * empty.
     */
    String phoneNum;

    /**
     * onStart makes at most one of these four panels visible, according to type.
     */
    @BindView(R.id.ll_user_edit_password)
    AutoLinearLayout ll_user_edit_password;
    @BindView(R.id.ll_user_edit_address)
    AutoLinearLayout ll_user_edit_address;
    @BindView(R.id.ll_user_edit_phone_num)
    AutoLinearLayout ll_user_edit_phone_num;
    @BindView(R.id.rl_user_edit_nick_name)
    AutoRelativeLayout rl_user_edit_nick_name;


    @BindView(R.id.et_user_old_password)
    EditText et_user_old_password;
    @BindView(R.id.et_user_new_password)
    EditText et_user_new_password;
    @BindView(R.id.et_nick_name)
    EditText et_nick_name;
    @BindView(R.id.et_user_phone_num)
    EditText et_user_phone_num;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    @BindView(R.id.et_user_address)
    EditText et_user_address;
    /**
     * et_phone_num and et_code belong to the PHONE_NUM panel; et_user_phone_num above is the
     * ADDRESS panel's contact number.
     */
    @BindView(R.id.et_phone_num)
    EditText et_phone_num;
    @BindView(R.id.et_code)
    EditText et_code;

    /**
     * Clear buttons: the watchers in setListener show each one only while its input has text, and
     * onClick empties that input.
     */
    @BindView(R.id.ib_new_password)
    ImageButton ib_new_password;
    @BindView(R.id.ib_old_password)
    ImageButton ib_old_password;
    @BindView(R.id.ib_delete_nick_name)
    ImageButton ib_delete_nick_name;
    @BindView(R.id.ib_address_phone)
    ImageButton ib_address_phone;
    @BindView(R.id.ib_address_name)
    ImageButton ib_address_name;
    @BindView(R.id.ib_phone_delete)
    ImageButton ib_phone_delete;
    @BindView(R.id.ib_code_delete)
    ImageButton ib_code_delete;

    /**
     * Tapping it requests a code; the countdown disables it until the 60 seconds run out.
     */
    @BindView(R.id.tv_register_code)
    TextView tv_register_code;

    /**
     * Each icon toggles its password field between masked and plain text; ispassword_1 and
     * ispassword_2 hold the current state.
     */
    @BindView(R.id.iv_see_password_1)
    ImageView iv_see_password_1;
    @BindView(R.id.iv_see_password_2)
    ImageView iv_see_password_2;

    /**
     * Found with findViewById in setListener rather than bound, so they stay null until initData
     * has run; onStart uses both.
     */
    private TextView toolbar_right;
    private TextView toolbar_title;
    /**
     * Kept in a field so the success callback can store exactly the encoded value the request
     * sent.
     */
    private String password_new;

    /**
     * Counts down 60 seconds with a tick each second. With 42,300 ms left the label reads the
     * send-code text plus "(42)", because the integer division drops the remainder.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (null != tv_register_code) {

                // Disabled on every tick so a second code request can't be started from this view
                // during the countdown.
                tv_register_code.setEnabled(false);
                tv_register_code.setText(getResources().getString(R.string.text_toast_send_code_now) + "("
                        + (millisUntilFinished / 1000) + ")");
                tv_register_code.setTextColor(0xff252525);
            }
        }

        @Override
        public void onFinish() {
            if (null != tv_register_code) {
                // After the last tick the view is enabled again and shows the get-again text in
                // red.
                tv_register_code.setEnabled(true);
                tv_register_code.setText(R.string.text_toast_get_again_code);
                tv_register_code.setTextColor(0xffdc3022);
            }
        }
    };
    /**
     * Code returned by the last successful code request. While it is empty, every phone submit is
     * rejected.
     */
    private String code = "";
    /**
     * Number used for the last code request. The phone submit requires the current input to equal
     * it.
     */
    private String phone = "";
    /**
     * True while the matching password field shows plain text.
     */
    private boolean ispassword_1 = false;
    private boolean ispassword_2 = false;
    /**
     * Set at the end of the first onStart, so later starts keep whatever the user typed instead of
     * resetting it to the intent values.
     */
    private boolean isFieldsFilled = false;

    /**
     * Checks the PHONE_NUM panel's number with judgePhoneNums and asks the server to send a code
     * to it. On status 1 it starts the countdown and keeps the returned code for the submit check;
     * otherwise it shows the server's message.
     */
    private void requestPhoneCode() {
        String phone_num = et_phone_num.getText().toString();
        if (TextUtils.isEmpty(phone_num) || !DevicesUtil.judgePhoneNums(phone_num)) {
            ToastUtils.showShortToast(R.string.text_toast_input_phone_num);
            return;
        }
        phone_num = et_phone_num.getText().toString();
        // Recorded before the request is made, so it is updated even if the request then fails.
        phone = phone_num;
        if (TextUtils.isEmpty(phone_num) || !DevicesUtil.judgePhoneNums(phone_num)) {
            ToastUtils.showShortToast(R.string.text_toast_input_phone_num);
            return;
        }
        Observable<ResponsePhoneCode> observable = NetWorkManager.create("http://service.example/",
                UserService.class).requestPhoneNumCode(phone_num);
        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the observer can start the timer and show toasts. The lifecycle composition ties the
        // subscription to this activity.
        observable.subscribeOn(Schedulers
                .io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxLifecycleUtils.<ResponsePhoneCode>bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<ResponsePhoneCode>() {

                    @Override
                    public void onNext(ResponsePhoneCode responsePhoneCode) {
                        // Status 1 counts as success in every request of this class; any other
                        // value shows the server's msg text.
                        if (responsePhoneCode.status == 1) {
                            timer.start();
                            ToastUtils.showShortToast(R.string.text_toast_input_code_send);
                            // Stored only on success, so a failed request leaves any earlier code
                            // unchanged.
                            code = responsePhoneCode.data.code;
                        } else {
                            ToastUtils.showShortToast(responsePhoneCode.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network and parse failures are shown as the exception's toString text.
                        ToastUtils.showShortToast(e.toString());
                    }

                });
    }

    /**
     * Sends the ADDRESS form. If all three fields are empty there is nothing to save, so the
     * screen just closes. Otherwise any empty field is sent as an empty string, and only a
     * non-empty phone is checked.
     */
    private void requestUpdateAddress() {
        // An empty or missing TOKEN means the user is not logged in: they are sent to /user/login
        // with a toast, and nothing is sent.
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            //登录
            ToastUtils.showShortToast(R.string.text_toast_login);
            ARouter.getInstance().build("/user/login").navigation();
            return;
        }
        String phone = et_user_phone_num.getText().toString();
        String address = et_user_address.getText().toString();
        String name = et_user_name.getText().toString();
        if (TextUtils.isEmpty(address) && TextUtils.isEmpty(name) && TextUtils.isEmpty(phone)) {
            finish();
            return;
        }
        // The phone is optional here; judgePhoneNums runs only when something was typed.
        if (!TextUtils.isEmpty(phone)) {
            if (!DevicesUtil.judgePhoneNums(phone)) {
                ToastUtils.showShortToast(R.string.text_toast_input_phone_num);
                return;
            }
        }
        Observable<ResponseData> observable;
        // Arguments go in the order phone, name, address, token.
        observable = NetWorkManager
                .create("http://service.example/", UserService.class)
                .requestAddAddress(phone,
                        name, address, token);
        observable.subscribeOn(Schedulers
                .io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxLifecycleUtils.<ResponseData>bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<ResponseData>() {

                    @Override
                    public void onNext(ResponseData data) {
                        if (data.status == 1) {
                            // Success closes the screen without a toast, unlike the password and
                            // phone flows.
                            finish();

                        } else {
                            ToastUtils.showShortToast(data.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are logged through Timber as well as shown.
                        timber.log.Timber.d("onError=" + e);
                        ToastUtils.showShortToast(e.toString());
                    }

                });
    }

    /**
     * Sends the nickname input together with the token. An empty nickname is rejected with a toast
     * before any request, and success closes the screen.
     */
    private void requestUpdateNickName() {
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            //登录
            ToastUtils.showShortToast(R.string.text_toast_login);
            ARouter.getInstance().build("/user/login").navigation();
            return;
        }
        String nikeName = et_nick_name.getText().toString();
        // Only emptiness is checked; a nickname of spaces is sent as typed.
        if (TextUtils.isEmpty(nikeName)) {
            ToastUtils.showShortToast(R.string.text_toast_input_nickname);
            return;
        }
        Observable<ResponseData> observable;
        {
            observable = NetWorkManager
                    .create("http://service.example/", UserService.class)
                    .requestUpdateNickName(nikeName, token);
        }
        observable.subscribeOn(Schedulers
                .io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxLifecycleUtils.<ResponseData>bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<ResponseData>() {

                    @Override
                    public void onNext(ResponseData data) {
                        if (data.status == 1) {
                            finish();
                        } else {
                            ToastUtils.showShortToast(data.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.d("onError=" + e);
                        ToastUtils.showShortToast(e.toString());
                    }

                });
    }

    /**
     * 修改密码
     */
    private void requestUpdatePassWord() {
        // Checks the old password locally before anything is sent: it is MD5-encoded, then
        // Base64-encoded, and must equal the stored PASSWORD. The new password must be non-empty
        // and pass isPassWord. It then gets the same two encodings and is sent with the token. On
        // success the stored PASSWORD becomes the new encoded value, so the next change compares
        // against it.
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            //登录
            ToastUtils.showShortToast(R.string.text_toast_login);
            ARouter.getInstance().build("/user/login").navigation();
            return;
        }
        String password_old = et_user_old_password.getText().toString();
        password_new = et_user_new_password.getText().toString();
        // The order is MD5 first, then Base64 of the MD5 result. The new password at the end of
        // this method is built the same way, so stored and compared values match.
        password_old = Md5Encoder.encode(password_old);
        String sp_password = Base64Util.getBase64(password_old);
        // This runs before the old-password comparison, so an empty new password gets its own
        // toast even when the old one is also wrong.
        if (TextUtils.isEmpty(password_new)) {
            ToastUtils.showShortToast(R.string.text_toast_input_new_password);
            return;
        }
        if (!sp_password.equals(SharedPreferenceUtil.getInstance().getString("PASSWORD", ""))) {
            ToastUtils.showShortToast(R.string.text_toast_old_password_error);
            return;
        }
        // The new password is checked in plain form, before it is encoded.
        boolean isPass = DevicesUtil.isPassWord(password_new);
        if (!isPass) {
            ToastUtils.showShortToast(R.string.text_my_password_des);
            return;
        }
        password_new = Md5Encoder.encode(password_new);
        password_new = Base64Util.getBase64(password_new);
        Observable<ResponseData> observable;
        {
            observable = NetWorkManager.create("http://service.example/",
                    UserService.class).requestUpdatePassWord(token, password_new);
        }
        observable.subscribeOn(Schedulers
                .io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxLifecycleUtils.<ResponseData>bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<ResponseData>() {

                    @Override
                    public void onNext(ResponseData data) {
                        if (data.status == 1) {
                            ToastUtils.showShortToast(R.string.text_toast_update_succeed);
                            // Saves the encoded value held in password_new, the same one the
                            // request sent.
                            SharedPreferenceUtil.getInstance().putString("PASSWORD", password_new);
                            finish();
                        } else {
                            ToastUtils.showShortToast(data.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showShortToast(e.toString());
                    }

                });
    }

    /**
     * Sends a new phone number only after three checks pass. The number must be valid, it must
     * equal the number a code was last requested for, and the typed code must equal the code the
     * server returned. Both mismatches show the same input-code toast.
     */
    private void requestUpdatePhoneNum() {
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            //登录
            ToastUtils.showShortToast(R.string.text_toast_login);
            ARouter.getInstance().build("/user/login").navigation();
            return;
        }
        String phone_num = et_phone_num.getText().toString();
        String code_input = et_code.getText().toString();
        if (TextUtils.isEmpty(phone_num) || !DevicesUtil.judgePhoneNums(phone_num)) {
            ToastUtils.showShortToast(R.string.text_toast_input_phone_num);
            return;
        }
        // Rejects a submit where the number was changed after its code was requested.
        if (!phone.equals(phone_num)) {
            ToastUtils.showShortToast(R.string.text_toast_input_code);
            return;
        }
        // Requiring a non-empty code means a submit before any successful code request always
        // stops here.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(code_input) || !code.equals(code_input)) {
            ToastUtils.showShortToast(R.string.text_toast_input_code);
            return;
        }
        Observable<ResponseData> observable;
        {
            observable = NetWorkManager.create("http://service.example/",
                    UserService.class).requestUpdatePhoneNum(phone_num, token);
        }
        observable.subscribeOn(Schedulers
                .io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxLifecycleUtils.<ResponseData>bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<ResponseData>() {

                    @Override
                    public void onNext(ResponseData data) {
                        if (data.status == 1) {
                            // On success the full number is saved under PHONE_NUM and a masked
                            // copy under PRIVACY_NAME.
                            SharedPreferenceUtil.getInstance().putString("PHONE_NUM", phone_num);
                            // Keeps the first three characters and everything from index 7 on. For
                            // 13812345678 this gives 138****5678.
                            String num_privacy = phone_num.substring(0, 3) + "****" + phone_num.substring(7, phone_num.length());
                            SharedPreferenceUtil.getInstance().putString("PRIVACY_NAME", num_privacy);
                            ToastUtils.showShortToast(R.string.text_toast_update_succeed);
                            finish();
                        } else {
                            ToastUtils.showShortToast(data.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.d("onError=" + e);
                        ToastUtils.showShortToast(e.toString());
                    }

                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so its ticks stop once the activity is destroyed.
        timer.cancel();
    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The single layout id returned here holds every panel bound above; onStart decides which
        // one is shown.
        return R.layout.activity_user_center_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // inject fills type, content, username and phoneNum from the intent extras; onStart then
        // reads them.
        ARouter.getInstance().inject(this);
        setListener();
    }


    /**
     * Looks up the two toolbar texts and adds a watcher to each of the seven inputs that have a
     * clear button. Each watcher shows its button while the input has text and hides it with
     * INVISIBLE when it is empty, so the layout keeps its space. The address input has no watcher.
     */
    private void setListener() {
        toolbar_right = (TextView) findViewById(R.id.toolbar_right);
        toolbar_title = (TextView) findViewById(R.id.toolbar_title);
        et_user_old_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked after every edit, including the clears done in onClick, so the button
                // hides itself again.
                if (TextUtils.isEmpty(s.toString())) {
                    ib_old_password.setVisibility(View.INVISIBLE);
                } else {
                    ib_old_password.setVisibility(View.VISIBLE);
                }
            }
        });
        et_user_new_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    ib_new_password.setVisibility(View.INVISIBLE);
                } else {
                    ib_new_password.setVisibility(View.VISIBLE);
                }
            }
        });

        et_nick_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    ib_delete_nick_name.setVisibility(View.INVISIBLE);
                } else {
                    ib_delete_nick_name.setVisibility(View.VISIBLE);
                }
            }
        });
        et_user_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    ib_address_phone.setVisibility(View.INVISIBLE);
                } else {
                    ib_address_phone.setVisibility(View.VISIBLE);
                }
            }
        });
        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    ib_address_name.setVisibility(View.INVISIBLE);
                } else {
                    ib_address_name.setVisibility(View.VISIBLE);
                }
            }
        });
        et_phone_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    ib_phone_delete.setVisibility(View.INVISIBLE);
                } else {
                    ib_phone_delete.setVisibility(View.VISIBLE);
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
                    ib_code_delete.setVisibility(View.INVISIBLE);
                } else {
                    ib_code_delete.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The keyboard is hidden every time the screen is paused.
        hintKeyBoard();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start: it sets the title and shows the panel for type. It needs type to be
        // non-null. An unknown type sets no title and shows no panel, but the submit text is still
        // added below. PHONE_NUM and PASSWORD have nothing to pre-fill.
        if (type.equals("NICK_NAME")) {
            toolbar_title.setText(R.string.text_nickname);
            // Pre-fills only on the first start, so text typed before the activity was stopped is
            // kept when it comes back.
            if (!isFieldsFilled) {
                et_nick_name.setText(content);
            }
            rl_user_edit_nick_name.setVisibility(View.VISIBLE);
        } else if (type.equals("ADDRESS")) {
            toolbar_title.setText(R.string.text_user_info_address);
            if (!isFieldsFilled) {
                et_user_name.setText(username);
                et_user_address.setText(content);
                et_user_phone_num.setText(phoneNum);
            }
            ll_user_edit_address.setVisibility(View.VISIBLE);
        } else if (type.equals("PHONE_NUM")) {
            toolbar_title.setText(R.string.text_user_phone_update);
            ll_user_edit_phone_num.setVisibility(View.VISIBLE);
        } else if (type.equals("PASSWORD")) {
            toolbar_title.setText(R.string.text_user_info_update_password);
            ll_user_edit_password.setVisibility(View.VISIBLE);
        }
        isFieldsFilled = true;
        // The toolbar's right text becomes the submit button. Its listener is set here rather than
        // through @OnClick, and onClick sends it to the right request by type.
        toolbar_right.setText(R.string.issue_ask_buy_commit);
        toolbar_right.setTextColor(0xff252525);
        toolbar_right.setOnClickListener(this);
    }

    @Override
    @OnClick({R.id.ib_address_name, R.id.ib_address_phone, R.id.tv_register_code, R.id.ib_phone_delete,
            R.id.ib_code_delete, R.id.iv_see_password_1, R.id.iv_see_password_2, R.id.ib_new_password,
            R.id.ib_old_password, R.id.ib_delete_nick_name})
    public void onClick(View v) {
        // The toolbar_right case is reached through the listener set in onStart; the other ids
        // come from the @OnClick binding.
        switch (v.getId()) {
            case R.id.toolbar_right:
                if (type.equals("NICK_NAME")) {
                    requestUpdateNickName();
                } else if (type.equals("ADDRESS")) {
                    requestUpdateAddress();
                } else if (type.equals("PHONE_NUM")) {
                    requestUpdatePhoneNum();
                } else if (type.equals("PASSWORD")) {
                    requestUpdatePassWord();
                }
                // The keyboard is hidden after any submit tap, whether the request was sent or
                // stopped by a check.
                hintKeyBoard();
                break;
            case R.id.ib_old_password:
                // setText(null) clears the field the same way as the empty string used in the
                // other cases.
                et_user_old_password.setText(null);
                break;
            case R.id.ib_new_password:
                et_user_new_password.setText(null);
                break;
            case R.id.ib_delete_nick_name:
                et_nick_name.setText("");
                break;
            case R.id.ib_address_phone:
                et_user_phone_num.setText("");
                break;
            case R.id.ib_address_name:
                et_user_name.setText("");
                break;
            case R.id.ib_phone_delete:
                et_phone_num.setText("");
                break;
            case R.id.ib_code_delete:
                et_code.setText("");
                break;
            // Starts a code request; the countdown in onNext disables this view until it finishes.
            case R.id.tv_register_code:
                requestPhoneCode();
                break;
            case R.id.iv_see_password_1:
                // Switches between a visible-password and a masked-password input type and swaps
                // the eye icon. The flag records which state is active, so each tap flips it.
                if (!ispassword_1) {
                    et_user_old_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    iv_see_password_1.setImageResource(R.mipmap.ic_password_open);
                    ispassword_1 = true;
                } else {
                    et_user_old_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    iv_see_password_1.setImageResource(R.mipmap.ic_password_close);
                    ispassword_1 = false;
                }
                break;
            case R.id.iv_see_password_2:
                // Same toggle as the old-password field, for the new password and its own flag.
                if (!ispassword_2) {
                    et_user_new_password.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    iv_see_password_2.setImageResource(R.mipmap.ic_password_open);
                    ispassword_2 = true;
                } else {
                    et_user_new_password.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
                    iv_see_password_2.setImageResource(R.mipmap.ic_password_close);
                    ispassword_2 = false;
                }
                break;
        }
    }
}
