/*
 * Shows and edits the signed-in user's profile: nickname, phone, avatar and one delivery address.
 * On start and on each resume it fetches the profile with the stored token and writes every field
 * into SharedPreferenceUtil. notifyView then reads those same keys back to fill the views, so the
 * preferences are the state shared between the network replies and the UI. Taps on rows are gated
 * by the application's login flag and routed to the edit screen with a type string. Avatar changes
 * go through PictureSelector, come back to onActivityResult with request code 188, and are
 * uploaded as a multipart file.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jess.arms.utils.RxLifecycleUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.UserService;
import com.cyrano.taozhihui.app.data.entity.user.ResponseData;
import com.cyrano.taozhihui.app.data.entity.user.ResponseLogin;
import com.cyrano.taozhihui.app.widget.CircleImageView;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Registered with ARouter under this path, so other screens open it by route string rather than by
 * class.
 */
@Route(path = "/user/userinfo")
public class UserInfoActivity extends MainSupportActivity implements View.OnClickListener {
    @BindView(R.id.ll_content)
    AutoLinearLayout ll_content;
    @BindView(R.id.rl_user_nick_name)
    AutoRelativeLayout rl_user_nick_name;
    @BindView(R.id.rl_user_info_header)
    AutoRelativeLayout rl_user_info_header;
    @BindView(R.id.rl_user_add_address)
    AutoRelativeLayout rl_user_add_address;
    @BindView(R.id.rl_user_edit_password)
    AutoRelativeLayout rl_user_edit_password;
    @BindView(R.id.rl_user_phone_num)
    AutoRelativeLayout rl_user_phone_num;
    @BindView(R.id.tv_user_nick_name)
    TextView tv_user_nick_name;
    @BindView(R.id.tv_user_phone_num)
    TextView tv_user_phone_num;
    @BindView(R.id.tv_add_address)
    TextView tv_add_address;
    @BindView(R.id.tv_edit_address)
    TextView tv_edit_address;
    @BindView(R.id.tv_address_name)
    TextView tv_address_name;
    @BindView(R.id.tv_phone_num)
    TextView tv_phone_num;
    @BindView(R.id.tv_address_text)
    TextView tv_address_text;
    @BindView(R.id.view_line_address)
    View view_line_address;
    @BindView(R.id.iv_user_heard)
    CircleImageView iv_user_heard;
    /**
     * Photo-source popup, built once in initPopuWindow; its dismiss listener restores the window
     * alpha, and onClick dismisses it before opening a picker.
     */
    private PopupWindow popuwindow;
    /**
     * Content view of the popup, kept so its three buttons can be wired to this activity's
     * onClick.
     */
    private View popuview;
    /**
     * Replaced wholesale by each picker result; it starts as an empty list, so it is never null.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_user_info;
    }

    /**
     * No dependency injection is set up for this screen, so the component is ignored.
     */
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
    }


    /**
     * The popup is built before the profile request, so its buttons are wired before any reply
     * arrives and notifyView runs.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        initPopuWindow();
        requestUserInfo();
    }


    /**
     * Single click handler for both the ButterKnife-bound rows and the popup's buttons. The login
     * check comes first, so while MainApplication reports logged out, no branch runs and the user
     * goes to the login route instead. Every edit branch opens the same /user/center/edit route,
     * and only the type extra plus any prefilled values tell that screen what to edit.
     */
    @Override
    @OnClick({R.id.rl_user_info_header, R.id.rl_user_phone_num, R.id.rl_user_edit_password, R.id.rl_user_add_address, R.id.rl_user_nick_name, R.id.tv_add_address, R.id.tv_edit_address})
    public void onClick(View view) {
        //判断是否登录，未登录则跳转到登录页面
        if (!MainApplication.getInstance().isLoginStatus()) {
            ToastUtils.showShortToast(R.string.text_toast_account_offline);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/login").navigation();
            return;
        }
        switch (view.getId()) {
            case R.id.rl_user_edit_password://修改密码
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/center/edit").withString("type", "PASSWORD").navigation();
                break;
            case R.id.rl_user_nick_name://修改昵称
                // The nickname is read from the label as shown, so it is whatever notifyView last
                // wrote there, which may be the privacy-name fallback.
                String nickName = tv_user_nick_name.getText().toString();
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/center/edit").withString("type", "NICK_NAME").withString("content", nickName).navigation();
                break;
            case R.id.rl_user_phone_num://修改手机号
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/center/edit").withString("type", "PHONE_NUM").navigation();
                break;
            case R.id.tv_edit_address://修改收货地址
                // The current address is read back from the labels to prefill the edit screen;
                // notifyView filled these labels from the cached preference values.
                String name = tv_address_name.getText().toString();
                String content = tv_address_text.getText().toString();
                String phone = tv_phone_num.getText().toString();
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/center/edit").withString("type", "ADDRESS").withString("content", content).withString("name", name).withString("phone", phone).navigation();
                break;
            case R.id.tv_add_address://添加收货地址
                // Adding uses the same ADDRESS type as editing but sends no content, name or phone
                // extras, so the edit screen starts empty.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/center/edit").withString("type", "ADDRESS").navigation();
                break;
            case R.id.rl_user_info_header://修改头像
                // Tapping the avatar row goes straight to the picker that offers a capture tile,
                // without showing the popup.
                GoCamera();
                break;
            case R.id.tv_camera://拍照
                // The null and isShowing checks make the dismiss conditional on the popup being
                // open; dismissing it also fires the listener that sets the window alpha back to
                // 1.
                if (popuwindow != null && popuwindow.isShowing()) {
                    popuwindow.dismiss();
                }
                GoCamera();
                break;
            case R.id.tv_camera_select://选择照片
                if (popuwindow != null && popuwindow.isShowing()) {
                    popuwindow.dismiss();
                }
                GoCameraSelect();
                break;
            case R.id.tv_camera_cancel://取消操作
                if (popuwindow != null && popuwindow.isShowing()) {
                    popuwindow.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled picks are ignored, and any request code other than 188 falls through with no
        // action.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    for (LocalMedia media : selectList) {
                        timber.log.Timber.d("图片-----" + media.getCutPath());
                        // getCutPath gives the cropped output, which both picker setups request
                        // with enableCrop.
                        upLoadUserHeard(new File(media.getCutPath()));
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // 打开图片选择，结果以请求码 188 回到 onActivityResult
    private void GoCamera() {
        // Unlike GoCameraSelect, isCamera(true) adds a capture tile to the gallery. Both setups
        // crop to a 1:1 ratio with a circular dimmed layer, which suits the round avatar view.
        PictureSelector.create(UserInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .minimumCompressSize(100)
                .forResult(188);
    }

    // 打开相册选择，结果以请求码 188 回到 onActivityResult
    private void GoCameraSelect() {
        // Same settings as GoCamera, but without the capture tile and with four thumbnails per
        // row.
        PictureSelector.create(UserInfoActivity.this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(false)
                .isZoomAnim(true)
                .enableCrop(true)
                .compress(true)
                .glideOverride(160, 160)
                .withAspectRatio(1, 1)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .minimumCompressSize(100)
                .forResult(188);
    }

    /**
     * Creates the popup at full width and as tall as its content. Being outside-touchable and
     * focusable lets a tap outside it or the back key close it. Any dismiss runs the listener,
     * which undoes dimming set through backgroundAlpha.
     */
    private void initPopuWindow() {
        popuview = View.inflate(UserInfoActivity.this, R.layout.layout_popu_photo, null);
        popuwindow = new PopupWindow(popuview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popuwindow.setOutsideTouchable(true);
        popuwindow.setFocusable(true);
        popuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        //各按钮点击事件
        popuview.findViewById(R.id.tv_camera).setOnClickListener(this);
        popuview.findViewById(R.id.tv_camera_select).setOnClickListener(this);
        popuview.findViewById(R.id.tv_camera_cancel).setOnClickListener(this);

    }


    /**
     * Dims or restores the whole activity window by writing alpha into its layout params: 1f is
     * fully opaque, and 0.5f would draw the window at half opacity. The params must be written
     * back with setAttributes for the change to take effect.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }


    /**
     * Fills every profile view from SharedPreferenceUtil alone, never from a response object, so
     * it shows whatever requestUserInfo or the upload last cached. Any missing key reads as an
     * empty string.
     */
    private void notifyView() {
        String nickName = SharedPreferenceUtil.getInstance().getString("NICK_NAME", "");
        // An empty nickname falls back to the privacy name, so the label is never left blank while
        // a privacy name is cached.
        if (TextUtils.isEmpty(nickName))
            tv_user_nick_name.setText(SharedPreferenceUtil.getInstance().getString("PRIVACY_NAME", ""));
        else
            tv_user_nick_name.setText(nickName);
        tv_user_phone_num.setText(SharedPreferenceUtil.getInstance().getString("PRIVACY_NAME", ""));
        //头像
        String heardUrl = SharedPreferenceUtil.getInstance().getString("USER_HEARD_URL", "");
        // The bundled default head image is loaded as a thumbnail request, so it can show while
        // the URL loads. Both listener methods return false, which lets Glide go on to handle the
        // result or the failure on the target as usual.
        Glide.with(this).load(heardUrl).thumbnail(Glide.with(this).load(R.mipmap.iv_user_head)).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                timber.log.Timber.d("onLoadFailed");
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                timber.log.Timber.d("onResourceReady");
                return false;
            }
        }).into(iv_user_heard);
        //地址
        String address = SharedPreferenceUtil.getInstance().getString("ADDRESS", "");
        String address_name = SharedPreferenceUtil.getInstance().getString("ADDRESS_NAME", "");
        String address_phone = SharedPreferenceUtil.getInstance().getString("ADDRESS_PHONE", "");
        // The add prompt appears only when all three address values are empty. If any one of them
        // is set, the edit link, the three labels and the divider are shown instead.
        if (TextUtils.isEmpty(address) && TextUtils.isEmpty(address_name) && TextUtils.isEmpty(address_phone)) {
            tv_add_address.setVisibility(View.VISIBLE);
            view_line_address.setVisibility(View.GONE);
            tv_edit_address.setVisibility(View.GONE);
            tv_phone_num.setVisibility(View.GONE);
            tv_address_name.setVisibility(View.GONE);
            tv_address_text.setVisibility(View.GONE);
        } else {
            tv_add_address.setVisibility(View.GONE);
            tv_edit_address.setVisibility(View.VISIBLE);
            tv_phone_num.setVisibility(View.VISIBLE);
            tv_address_name.setVisibility(View.VISIBLE);
            tv_address_text.setVisibility(View.VISIBLE);
            view_line_address.setVisibility(View.VISIBLE);
            // The values are read from preferences again instead of reusing the locals above; they
            // hold the same strings.
            String s = SharedPreferenceUtil.getInstance().getString("ADDRESS", "");
            tv_address_text.setText(s);
            tv_address_name.setText(SharedPreferenceUtil.getInstance().getString("ADDRESS_NAME", ""));
            tv_phone_num.setText(SharedPreferenceUtil.getInstance().getString("ADDRESS_PHONE", ""));
        }
    }

    /**
     * The profile is fetched again on every return to the screen, so changes made on the edit
     * route appear once the user comes back.
     */
    @Override
    protected void onResume() {
        super.onResume();
        requestUserInfo();
    }


    /**
     * With no stored token it only shows a toast and opens the login route, without making a
     * request. Otherwise it calls the profile service on the IO scheduler and handles the reply on
     * the main thread. The lifecycle binding ends the subscription along with the activity, so the
     * callbacks don't touch views after the activity is gone.
     */
    private void requestUserInfo() {
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/login").navigation();
        } else {
            NetWorkManager.create("http://app.example/", UserService.class).requestUserInfo(token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                    })
                    .doFinally(() -> {
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new BlockingBaseObserver<ResponseLogin>() {

                        @Override
                        public void onError(Throwable e) {
                            // Errors are only logged: the login flag and the cached values stay as
                            // they were, and the views are not refreshed.
                            timber.log.Timber.d("onError=" + e);
                        }

                        @Override
                        public void onNext(ResponseLogin loginResult) {
                            // Status 1 is the only success case. Any other value shows the
                            // server's message, clears the login flag and opens the login route.
                            if (loginResult.status == 1) {
                                SharedPreferenceUtil.getInstance().putString("PHONE_NUM", loginResult.data.user.phoneNum);
                                SharedPreferenceUtil.getInstance().putString("USER_ID", loginResult.data.user.id);
                                SharedPreferenceUtil.getInstance().putString("NICK_NAME", loginResult.data.user.nickname);
                                SharedPreferenceUtil.getInstance().putString("PRIVACY_NAME", loginResult.data.user.privacyName);
                                SharedPreferenceUtil.getInstance().putString("PASSWORD", loginResult.data.user.password);
                                SharedPreferenceUtil.getInstance().putString("USER_HEARD_URL", loginResult.data.user.picture);
                                // A null address is stored as three empty strings, so notifyView
                                // sees them all empty and shows the add prompt rather than an old
                                // address.
                                if (loginResult.data.address != null) {
                                    SharedPreferenceUtil.getInstance().putString("ADDRESS", loginResult.data.address.address);
                                    SharedPreferenceUtil.getInstance().putString("ADDRESS_NAME", loginResult.data.address.name);
                                    SharedPreferenceUtil.getInstance().putString("ADDRESS_PHONE", loginResult.data.address.phoneNum);
                                } else {
                                    SharedPreferenceUtil.getInstance().putString("ADDRESS", "");
                                    SharedPreferenceUtil.getInstance().putString("ADDRESS_NAME", "");
                                    SharedPreferenceUtil.getInstance().putString("ADDRESS_PHONE", "");
                                }
                                // The flag is set before notifyView runs, so later clicks pass the
                                // login check in onClick.
                                MainApplication.getInstance().setLoginStatus(true);
                                notifyView();
                            } else {
                                ToastUtils.showShortToast(loginResult.msg);
                                MainApplication.getInstance().setLoginStatus(false);//退出登录
                                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/login").navigation();
                            }
                        }

                    });
        }
    }


    /**
     * Wraps the file as a multipart part named "file", using the file's own name, and sends it
     * with the stored token. On success, the returned picture URL replaces USER_HEARD_URL and is
     * loaded into the avatar directly, without fetching the profile again.
     */
    private void upLoadUserHeard(File file) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        NetWorkManager.create("http://app.example/", UserService.class).uploadsUserHeard(body, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<ResponseData>() {

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.d("onError=" + e);
                        ToastUtils.showShortToast("头像上传失败");
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        if (responseData.status == 1) {
                            SharedPreferenceUtil.getInstance().putString("USER_HEARD_URL", responseData.data.picture);
                            //头像
                            String heardUrl = SharedPreferenceUtil.getInstance().getString("USER_HEARD_URL", "");
                            Glide.with(UserInfoActivity.this).load(heardUrl).thumbnail(Glide.with(UserInfoActivity.this).load(R.mipmap.iv_user_head)).listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    timber.log.Timber.d("onLoadFailed");
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    timber.log.Timber.d("onResourceReady");
                                    return false;
                                }
                            }).into(iv_user_heard);
                        } else {
                            ToastUtils.showShortToast(responseData.msg);
                        }
                    }

                });


    }


}
