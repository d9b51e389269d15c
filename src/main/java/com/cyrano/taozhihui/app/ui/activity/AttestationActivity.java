/*
 * A screen for submitting or updating an organisation's verification details: six text fields, a
 * company image and a commit button in the toolbar. When launched with an existing OrgInfo,
 * onStart fills the form once and the request carries that record's id. Otherwise, status "0" and
 * an empty id are sent. A picked image is kept in selectList and sent as a multipart upload;
 * without one, the text-only request is used. Both requests run on the io scheduler, report on the
 * main thread and are bound to the activity lifecycle.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.UserService;
import com.cyrano.taozhihui.app.data.entity.user.OrgInfo;
import com.cyrano.taozhihui.app.data.entity.user.ResponseData;
import com.cyrano.taozhihui.utils.DevicesUtil;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@Route(path = "/user/attestation")
public class AttestationActivity extends MainSupportActivity {

    private TextView toolbar_title;

    private TextView toolbar_right;

    int type;
    /**
     * Null for a new submission. When it is present with an orgName, its values pre-fill the form
     * and its id names the record being updated.
     */
    OrgInfo orgInfo;
    /**
     * Not saved in instance state, so a recreated activity starts with false and fills the form
     * from orgInfo again.
     */
    private boolean filled;

    @BindView(R.id.et_org_name)
    EditText et_org_name;
    @BindView(R.id.et_org_contact)
    EditText et_org_contact;
    @BindView(R.id.et_org_contact_level)
    EditText et_org_contact_level;
    @BindView(R.id.et_org_code)
    EditText et_org_code;
    @BindView(R.id.et_org_emil)
    EditText et_org_emil;
    @BindView(R.id.et_org_phone)
    EditText et_org_phone;
    @BindView(R.id.iv_company_img)
    ImageView iv_company_img;
    @BindView(R.id.view_delete)
    View view_delete;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_attestation;
    }

    private void setListener() {
        toolbar_right = (TextView)findViewById(R.id.toolbar_right);
        toolbar_title = (TextView)findViewById(R.id.toolbar_title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        // Passes 30 for the name and 10 for the contact and position fields to DevicesUtil's
        // restriction. The code, email and phone fields get no such call here.
        DevicesUtil.setEditTextInhibitInputSpeChat(et_org_name,30);
        DevicesUtil.setEditTextInhibitInputSpeChat(et_org_contact,10);
        DevicesUtil.setEditTextInhibitInputSpeChat(et_org_contact_level,10);
        // The toolbar views are looked up here, after injection, and onStart relies on them being
        // set.
        setListener();

    }


    private void GoCameraSelect() {
        // Opens the gallery with camera capture on, compression on and GIFs off. Results come back
        // to onActivityResult under request code 188, which must match the case there.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .maxSelectNum(9)
                .minSelectNum(1)
                .imageSpanCount(4)
                .selectionMode(1)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .compress(true)
                .isGif(false)
                .freeStyleCropEnabled(false)
                .showCropFrame(false)
                .showCropGrid(false)
                .minimumCompressSize(500)
                .forResult(188);// 结果回调onActivityResult code

    }

    //选取图片到最后成功或失败的
    private List<LocalMedia> selectList = new ArrayList<>();


    // 拍照成功的
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK leaves selectList and the shown image as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片、视频、音频选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data);
                    // Each picked item's compressed file is shown in turn, so the image view ends
                    // on the last item, while the commit sends the first (selectList.get(0)).
                    // getCompressPath depends on compress(true) in the picker setup.
                    for (LocalMedia media : selectList) {
                        timber.log.Timber.d("图片-----" + media.getCutPath());
                        iv_company_img.setImageURI(Uri.fromFile(new File(media.getCompressPath())));
                    }
                    break;
            }

        }
    }
    @Override
    protected void onStart() {
        super.onStart();
        // Defaults for a new submission: status "0" and an empty id. With an existing orgInfo,
        // these become an empty status and the record's id.
        String status = "0";
        String id="";
        if(orgInfo!=null&&orgInfo.orgName!=null){
            // Filled once: onStart runs again when the picker returns, and the user's changes stay.
            if (!filled) {
            et_org_name.setText(orgInfo.orgName);
            et_org_contact.setText(orgInfo.name);
            et_org_contact_level.setText(orgInfo.position);
            et_org_code.setText(orgInfo.orgCode);
            et_org_emil.setText(orgInfo.email);
            et_org_phone.setText(orgInfo.telephone);
            com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(AttestationActivity.this).imageLoader()
                    .loadImage(this, ImageConfigImpl.builder().errorPic(R.mipmap.ic_my_commit_cpmpany_img)
                            .imageView(iv_company_img)
                            .url(orgInfo.orgImg)
                            .build());
            // While the delete button is visible, image clicks do not open the picker; the user
            // must delete the current picture first.
            view_delete.setVisibility(View.VISIBLE);
            }
            filled = true;
            // status and id are recomputed on every onStart, so each new listener sends the same
            // record id.
            status = "";
            id =orgInfo.id;
        }

        // The toolbar text and all three click listeners are set on every onStart, and each call
        // replaces the earlier listener on the same view.
        toolbar_title.setText(R.string.text_title_org_attestation);
        toolbar_right.setText(R.string.issue_ask_buy_commit);
        toolbar_right.setTextColor(0xff252525);
        // Copied into effectively final locals so the anonymous listener can capture them.
        String finalId = id;
        String finalStatus = status;
        toolbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field texts are read at click time, so edits made after onStart are
                // included.
                String name = et_org_name.getText().toString();
                String code = et_org_code.getText().toString();
                String contact = et_org_contact.getText().toString();
                String contact_level = et_org_contact_level.getText().toString();
                String org_phone = et_org_phone.getText().toString();
                String org_emil = et_org_emil.getText().toString();
                String file ="";
                // Only the first picked image is uploaded. An empty path selects the text-only
                // request below.
                if(selectList!=null&&selectList.size()>0) {
                    file = selectList.get(0).getCompressPath();
                }
                // The login token from shared preferences is sent with every request. An empty
                // token stops the submit before any field check.
                String token = SharedPreferenceUtil.getInstance().getString("TOKEN","");
                // Checks run in a fixed order: token, name, phone, email (empty or failing
                // checkEmail), code, contact, position, then image. The first failure shows its
                // toast and stops the submit. For example, an empty name together with a bad email
                // shows only the name message.
                if(TextUtils.isEmpty(token)){
                    ToastUtils.showShortToast(R.string.text_toast_login);
                }else if(TextUtils.isEmpty(name)){
                    ToastUtils.showShortToast(R.string.text_toast_input_org_attestation);
                }else if(TextUtils.isEmpty(org_phone)){
                    ToastUtils.showShortToast(R.string.text_toast_input_phone_num);
                }else if(TextUtils.isEmpty(org_emil)||!DevicesUtil.checkEmail(org_emil)){
                    ToastUtils.showShortToast(R.string.text_toast_input_mail);
                }else if(TextUtils.isEmpty(code)){
                    ToastUtils.showShortToast(R.string.text_toast_input_org_code);
                }else if(TextUtils.isEmpty(contact)){
                    ToastUtils.showShortToast(R.string.text_toast_input_collect);
                }else if(TextUtils.isEmpty(contact_level)){
                    ToastUtils.showShortToast(R.string.text_toast_input_org_duty);
                }else if(TextUtils.isEmpty(file)&&(orgInfo==null||orgInfo.orgImg==null)){
                    ToastUtils.showShortToast(R.string.text_toast_input_org_img);
                }else {
                    if(TextUtils.isEmpty(file)){
                        requestUpdateOrgInfo(name,code,contact,org_phone,org_emil,contact_level
                                ,finalId, finalStatus,token);
                    }else {
                        File file_file = new File(file);
                        requestUpdateOrgInfo(file_file,name,code,contact,org_phone,org_emil,contact_level
                                ,finalId, finalStatus,token);
                    }

                }

            }
        });
        //选择图片
        iv_company_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A visible delete button means a picture is in place, so the click does nothing
                // until that button is hidden.
                if(view_delete.getVisibility()!=View.VISIBLE) {
                    GoCameraSelect();
                }
            }
        });
        //删除图片
        view_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the button is what lets the next image click open the picker again.
                view_delete.setVisibility(View.GONE);
                iv_company_img.setImageResource(R.mipmap.ic_my_commit_cpmpany_img);
            }
        });

    }

    /**
     * Multipart variant. It wraps the file as the form part named "file", using its own file name,
     * and sends it with the text fields and token. The arguments are passed on in the service's
     * order, with position ahead of email.
     */
    private void requestUpdateOrgInfo(File file,String name, String orgCode, String contact
            ,String phone,String email,String position,String orgId,String status,String token){
        // The whole file becomes the body. It is read when the request is sent, so the compressed
        // file must still exist at that point.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file",file.getName(),requestBody);
        NetWorkManager.create("https://app.example/", UserService.class)
                .requestUpdateOrgInfo(body,name,orgCode,contact,phone,position,email,orgId,status,token)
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
                        timber.log.Timber.d("onError="+e);
                        // Falls back to toString when the throwable has no message, so the toast
                        // gets non-null text.
                        ToastUtils.showShortToast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        // Status 1 means accepted: a toast is shown and the screen closes. Any
                        // other status shows the server's msg and keeps the form open. onError
                        // logs and shows the error message, keeping the form open.
                        if(responseData.status==1){
                            ToastUtils.showShortToast(R.string.text_toast_commit_succeed_wait);
                            finish();
                        }else {
                            ToastUtils.showShortToast(responseData.msg);
                        }


                    }
                });
    }
    /**
     * Text-only variant, used when no new image was picked. It sends the same fields in the same
     * service order, but shows a different success message.
     */
    private void requestUpdateOrgInfo(String name, String orgCode, String contact
            ,String phone,String email,String position,String orgId,String status,String token){
        NetWorkManager.create("https://app.example/", UserService.class)
                .requestUpdateOrgInfo(name,orgCode,contact,phone,position,email,orgId,status,token)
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
                        timber.log.Timber.d("onError="+e);
                        ToastUtils.showShortToast(e.getMessage() != null ? e.getMessage() : e.toString());
                    }

                    @Override
                    public void onNext(ResponseData responseData) {
                        // Same outcome rule as the multipart request: status 1 shows the success
                        // toast and closes the screen, and any other status shows the server's
                        // msg.
                        if(responseData.status==1){
                            ToastUtils.showShortToast(R.string.text_toast_commit_succeed);
                            finish();
                        }else {
                            ToastUtils.showShortToast(responseData.msg);
                        }


                    }
                });
    }


    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }
}
