/*
 * Shows one buy request, fetched from the server by id, and offers actions that depend on how the
 * screen was launched. ARouter injection in initData fills buyId, type and from. type decides
 * which toolbar buttons and bottom actions are visible and whether the right toolbar button shares
 * or deletes; from decides whether time stamps or the tv_go_pc_buy view appears. initData then
 * calls requestData, whose success path hands the record to setViewData, which stores it in
 * mAskBuyInfo; share and edit do nothing until that field is set. Deletion goes through a confirm
 * dialog to deleteData, which needs a stored login token and returns result code 200 to the caller
 * on success.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.widget.autolayout.AutoToolbar;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.AskBuyService;
import com.cyrano.taozhihui.app.data.entity.buy.AskBuyDetailsData;
import com.cyrano.taozhihui.app.data.entity.user.AskBuyInfo;
import com.cyrano.taozhihui.app.widget.ChooseDialog;
import com.cyrano.taozhihui.app.widget.CommonDialog;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.cyrano.taozhihui.utils.CommonUtil;
import com.cyrano.taozhihui.utils.DevicesUtil;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 求购详情
 */
@Route(path = "/ask/buy/details")
public class AskBuyDetailsActivity extends MainSupportActivity {

    /**
     * Request id from the "id" extra. It is used for the fetch, the delete, the share link's
     * source record and the bid-history route.
     */
    String buyId;

    /**
     * Launch mode from the "type" extra, 0 when absent. Values 1 to 5 each set a visibility layout
     * in initData, and any other value leaves the views as inflated. Types 1 and 3 make the right
     * toolbar button share, and types 2 and 5 make it delete.
     */
    int type;

    /**
     * From the "from" extra. Value 1 shows the create and update times and hides tv_go_pc_buy,
     * value 2 does the reverse, and any other value leaves both as inflated.
     */
    int from;

    @BindView(R.id.tv_go_pc_buy)
    TextView tv_go_pc_buy;
    @BindView(R.id.layout_empty)
    EmptyLayout layout_empty;

    @BindView(R.id.rl_call_bottom)
    RelativeLayout rl_call_bottom;
    @BindView(R.id.tv_call_phone)
    TextView tv_call_phone;
    @BindView(R.id.tv_ask_buy_record)
    TextView tv_ask_buy_record;

    @BindView(R.id.ll_bottom_time)
    LinearLayout ll_bottom_time;
    @BindView(R.id.tv_ask_buy_update_time)//更新时间
            TextView tv_ask_buy_update_time;
    @BindView(R.id.tv_ask_buy_create_time)//创建时间
            TextView tv_ask_buy_create_time;

    @BindView(R.id.tv_ask_buy_title)
    TextView tv_ask_buy_title;
    @BindView(R.id.tv_ask_buy_type)
    TextView tv_ask_buy_type;
    @BindView(R.id.tv_ask_buy_num)
    TextView tv_ask_buy_num;//流水号
    @BindView(R.id.tv_ask_buy_year)
    TextView tv_ask_buy_year;

    @BindView(R.id.flowlayoutview)
            TagFlowLayout mFlowLayout;//标签

    @BindView(R.id.tv_ask_buy_price)
            TextView tv_ask_buy_price;
    @BindView(R.id.tv_ask_buy_yt)
            TextView tv_ask_buy_yt;//用途
    @BindView(R.id.tv_ask_buy_xq)
            TextView tv_ask_buy_xq;//详情

    /**
     * Set only by setViewData after a successful fetch, so it is null until then. The share and
     * edit handlers test it before acting.
     */
    private AskBuyDetailsData.AskBuyInfo mAskBuyInfo; //保存服务器返回的数据

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ask_buy_details;
    }


    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run before the type checks below, because it is what fills buyId, type and from
        // from the intent through the generated injector.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        AutoToolbar toolbar = findViewById(R.id.layout_toolbar);
        ImageView iv_toolbar_left = toolbar.findViewById(R.id.toolbar_left);
        ImageView iv_toolbar_edit = toolbar.findViewById(R.id.toolbar_edit);
        ImageView iv_toolbar_delete = toolbar.findViewById(R.id.toolbar_delete);

        // Example: type 4 hides edit, the right toolbar button and call, and shows the bottom bar
        // with the bid-record link. Type 2 only hides the bottom bar, which keeps edit and the
        // delete button visible.
        if(type==1){
            iv_toolbar_edit.setVisibility(View.GONE);
            iv_toolbar_delete.setImageResource(R.mipmap.ic_share);//分享
            tv_ask_buy_record.setVisibility(View.GONE);
            tv_call_phone.setVisibility(View.VISIBLE);
        }else if(type==3){
            iv_toolbar_edit.setVisibility(View.GONE);
            rl_call_bottom.setVisibility(View.GONE);
            iv_toolbar_delete.setVisibility(View.GONE);
            tv_call_phone.setVisibility(View.GONE);
            tv_ask_buy_record.setVisibility(View.GONE);
        }else if(type==2){
            rl_call_bottom.setVisibility(View.GONE);
        }else if (type==4){
            iv_toolbar_edit.setVisibility(View.GONE);
            rl_call_bottom.setVisibility(View.VISIBLE);
            iv_toolbar_delete.setVisibility(View.GONE);
            tv_call_phone.setVisibility(View.GONE);
            tv_ask_buy_record.setVisibility(View.VISIBLE);
        }else if (type==5){
            rl_call_bottom.setVisibility(View.VISIBLE);
            tv_call_phone.setVisibility(View.GONE);
            tv_ask_buy_record.setVisibility(View.VISIBLE);
        }

        // When there is no network, edit and the right toolbar button are hidden, overriding
        // whatever the type block above chose.
        if (!DeviceUtils.netIsConnected(this)) {
            iv_toolbar_delete.setVisibility(View.GONE);
            iv_toolbar_edit.setVisibility(View.GONE);
        }
        //返回
        iv_toolbar_left.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        //删除或分享
        iv_toolbar_delete.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type 3 already hid this button, so in practice the share path runs for type 1.
                // Types other than 1, 2, 3 and 5 do nothing on click.
                if(type==1||type==3){//分享
                    if(mAskBuyInfo!=null)
                        showShareDialog();
                }else if(type==2||type==5){
                    // The confirm handler inside the dialog deletes buyId.
                    showDelDialog(MainApplication.getAppContext().getResources().getString(R.string.text_dialog_delete),buyId);
                }
            }
        });
        //编辑
        iv_toolbar_edit.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mAskBuyInfo!=null){
                    if(mAskBuyInfo.id!=null){
                        // Copies the shown record field by field into the AskBuyInfo form object,
                        // which is sent as the object extra "askBuyInfo".
                        AskBuyInfo askBuyInfo = new AskBuyInfo();
                        askBuyInfo.id = mAskBuyInfo.id;
                        askBuyInfo.keyWord = mAskBuyInfo.keyWord;
                        askBuyInfo.budget = mAskBuyInfo.budget;
                        askBuyInfo.brandCategoryId = mAskBuyInfo.brandCategoryId;
                        askBuyInfo.brandType = mAskBuyInfo.brandType;
                        askBuyInfo.brandNumberWords = mAskBuyInfo.brandNumberWords;
                        askBuyInfo.brandRegYear = mAskBuyInfo.brandRegYear;
                        askBuyInfo.details = mAskBuyInfo.details;
                        askBuyInfo.status = mAskBuyInfo.status;
                        askBuyInfo.brandUse = mAskBuyInfo.brandUse;

                        // Request code 200 is what makes a result from the edit screen reach
                        // onActivityResult below.
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/issue/ask/buy")
                                .withObject("askBuyInfo", askBuyInfo)
                                .navigation(AskBuyDetailsActivity.this,200);
                    }
                }
            }
        });

        // Tag clicks and selections have no effect here: the click listener only returns true and
        // the select listener is empty.
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, com.zhy.view.flowlayout.FlowLayout parent) {
                return true;
            }
        });
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
            }
        });

        tv_call_phone.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            callPhoneNum();
            }
        });

        tv_ask_buy_record.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the bid history for this request, passing buyId as the "id" extra.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/bid/history")
                        .withString("id",buyId)
                        .navigation();
            }
        });

        // The fetch starts last, after every listener is set, and the views fill in asynchronously
        // when the response arrives.
        requestData(buyId);
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in; the user still places the call.
     */
    private void callPhone(){
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:4001234567"));
        startActivity(intent);
    }
    /**
     * Asks for CALL_PHONE at runtime through RxPermissions before opening the dialer. If
     * permission is granted, the dialer opens and a toast confirms it. If it is denied, the code
     * either shows a toast or, when the system will no longer show the prompt, opens this app's
     * settings page.
     */
    private void callPhoneNum() {
        RxPermissions rxPermission = new RxPermissions(AskBuyDetailsActivity.this);
        rxPermission.request(Manifest.permission.CALL_PHONE).subscribe(granted -> {
            if (granted) {
                // 获取到权限才进行下一步操作
                callPhone();
                Toast.makeText(AskBuyDetailsActivity.this, "同意权限", Toast.LENGTH_SHORT).show();
            } else {
                //如果为false   说明点了不在询问     为true  说明只是点击拒绝
                boolean b = ActivityCompat.shouldShowRequestPermissionRationale(AskBuyDetailsActivity.this, Manifest.permission.CALL_PHONE);
                if (b) {
                    //如果没点选不在提示就提示
                    Toast.makeText(AskBuyDetailsActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                } else {
                    //进入权限界面
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    Uri uri = Uri.fromParts("package", getPackageName(), null);
                    intent.setData(uri);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * 删除求购数据
     */
    private void deleteData(String askBuyId) {
        // With no stored token the user is sent to the login route, and no request is made.
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/login").navigation();
            return;
        }
        // The request runs on the io scheduler and delivers on the main thread. bindToLifecycle
        // ties the subscription to this activity's lifecycle.
        NetWorkManager.create("http://app.brandmarket.example/", AskBuyService.class)
                .DeleteAskBuyDetailsData(askBuyId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->
                {
                })
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<AskBuyDetailsData>() {
                    @Override
                    public void onNext(@NonNull AskBuyDetailsData askBuyData) {
                        // Status 1 means success: result code 200 is handed back to the caller and
                        // the screen closes. Any other status shows the server's msg and the
                        // screen stays open.
                        if (askBuyData.status == 1) {
                            ToastUtils.showShortToast("删除成功");
                            setResult(200);
                            finish();
                        } else {
                            ToastUtils.showShortToast(askBuyData.msg);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        timber.log.Timber.d("onError=" + e);
                        ToastUtils.showShortToast("删除失败");
                    }
                });
    }

    /**
     * 通过id 获取对应id 数据
     * @param askBuyId
     */
    private void requestData(String askBuyId) {
        // RetryWithDelay(3, 2) resubscribes up to three more times after an error, waiting between
        // tries. So onError runs only after four failed attempts in all.
        NetWorkManager.create("http://app.brandmarket.example/", AskBuyService.class)
                .getAskBuyDetailsData(askBuyId)
                 .retryWhen(new RetryWithDelay(3, 2))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable ->
                {
                })
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<AskBuyDetailsData>() {
                    @Override
                    public void onNext(@NonNull AskBuyDetailsData askBuyData) {
                        // Only status 1 with a non-null wantBuy fills the views. Status 1 with a
                        // null wantBuy changes nothing and shows no toast.
                        if (askBuyData.status == 1) {
                            if (askBuyData.data.wantBuy != null)
                             setViewData(askBuyData.data.wantBuy);
                        }else{
                            ToastUtils.showShortToast("无效数据");
                        }
                        timber.log.Timber.d("onNext=" + askBuyData.data);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        timber.log.Timber.d("onError=" + e);
                        // After every retry has failed, the empty layout switches to its error
                        // state.
                        layout_empty.setErrorType(EmptyLayout.VIEW_ERROR);
                        ToastUtils.showShortToast("加载失败");
                    }
                });
    }

    /**
     * Stores the record first, which enables share and edit, then fills each text view. The tag
     * list is built from brandNumberWords plus each comma-separated brandType entry.
     */
    private void setViewData(AskBuyDetailsData.AskBuyInfo askBuyInfo) {
        mAskBuyInfo = askBuyInfo;
        tv_ask_buy_yt.setText(askBuyInfo.brandUse);
        tv_ask_buy_xq.setText(askBuyInfo.details);
        if(from==1){
            tv_ask_buy_update_time.setText(MainApplication.getAppContext().getResources().getString(R.string.item_update_time) + askBuyInfo.updateTimeStr);
            tv_ask_buy_create_time.setText(MainApplication.getAppContext().getResources().getString(R.string.item_create_time) + askBuyInfo.createTimeStr);
            ll_bottom_time.setVisibility(View.VISIBLE);
            tv_go_pc_buy.setVisibility(View.GONE);
        }else if(from==2){
            ll_bottom_time.setVisibility(View.GONE);
            tv_go_pc_buy.setVisibility(View.VISIBLE);
        }

        tv_ask_buy_title.setText(MainApplication.getAppContext().getResources().getString(R.string.ask_buy_details_keywords)+askBuyInfo.keyWord);

        // The budget is shown after a yuan sign and a space, as the server sent it.
        tv_ask_buy_price.setText("¥ "+askBuyInfo.budget);
        tv_ask_buy_type.setText(askBuyInfo.brandCategoryId);

        // Example: brandType "3,5" gives three tags, the word-count label followed by getNumStr of
        // "3" and of "5". An empty brandType still yields one entry, the empty string, because
        // split returns one element.
        List<String> options = new ArrayList<>();
        options.add(CommonUtil.getNumCountStr(mAskBuyInfo.brandNumberWords));
        String[] typeArr = askBuyInfo.brandType.split(",");
        for (String s : typeArr) {
            options.add(CommonUtil.getNumStr(s));
        }

        final LayoutInflater mInflater = LayoutInflater.from(this);
        mFlowLayout.setAdapter(new TagAdapter<String>(options) {
            @Override
            public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, String s) {
                // Each tag inflates its own TextView with attachToRoot false, so the flow layout
                // adds it itself.
                TextView tv = (TextView) mInflater.inflate(R.layout.item_ask_buy_details,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });

        tv_ask_buy_num.setText(askBuyInfo.id);
        // Codes 1, 2 and 3 show the recent 3, 5 and 10 years texts. Code 4 and every other code
        // show the before-10-years text.
        if (askBuyInfo.brandRegYear.equals("1")) {
            tv_ask_buy_year.setText(MainApplication.getAppContext().getResources().getString(R.string.text_menu_recent_3_years));
        } else if (askBuyInfo.brandRegYear.equals("2")) {
            tv_ask_buy_year.setText(MainApplication.getAppContext().getResources().getString(R.string.text_menu_recent_5_years));
        } else if (askBuyInfo.brandRegYear.equals("3")) {
            tv_ask_buy_year.setText(MainApplication.getAppContext().getResources().getString(R.string.text_menu_recent_10_years));
        } else if (askBuyInfo.brandRegYear.equals("4")) {
            tv_ask_buy_year.setText(MainApplication.getAppContext().getResources().getString(R.string.text_menu_before_10_years));
        }else{
            tv_ask_buy_year.setText(MainApplication.getAppContext().getResources().getString(R.string.text_menu_before_10_years));
        }

    }

    /**
     * Built on the first delete request and reused afterwards, so only the first call's title is
     * applied.
     */
    private ChooseDialog mDialog;
    private void showDelDialog(String title, String msg) {
        if (mDialog == null) {
            /**
             * 使用自定义布局（制定布局）的自定义dialog(若要其按钮为自定义，请使用自定义布局)
             */
            mDialog = new ChooseDialog(this, R.style.CommonDialog, R.layout.dialog_layout_bid_history);
            mDialog.setTitleText(title);
        }
        // Both listeners are set again on every show, and the confirm listener acts on the field
        // buyId.
        mDialog.setNegativeButtonListener(new View.OnClickListener() {//取消
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setPositiveButtonListener(new View.OnClickListener() {//确认
            @Override
            public void onClick(View v) {
                // deleteData may return early and send the user to login; the dialog closes either
                // way.
                deleteData(buyId);
                mDialog.dismiss();
            }
        });

        mDialog.show();
    }
    /**
     * Built once, together with its click listeners. Later shows reuse them, so the share link
     * keeps the id from the first build.
     */
    private CommonDialog mShareDialog;

    private void showShareDialog() {
        if (mShareDialog == null) {
            mShareDialog = new CommonDialog(this, R.style.CommonDialog, R.layout.dialog_layout_share);
            TextView tv_share_wx = (TextView) mShareDialog.findViewById(R.id.tv_share_wx);//微信
            TextView tv_share_pyq = (TextView) mShareDialog.findViewById(R.id.tv_share_pyq);//朋友圈
            TextView tv_share_qq = (TextView) mShareDialog.findViewById(R.id.tv_share_qq);//QQ
            TextView tv_share_kj = (TextView) mShareDialog.findViewById(R.id.tv_share_kj);//QQ空间

            mShareDialog.setTitileVisible(true);
            mShareDialog.setTitleText(getResources().getString(R.string.text_dialog_share));
            // The share link adds the request id as the id query parameter.
            String Url = "http://app.brandmarket.example//wantBuy/share.do?id=" + mAskBuyInfo.id;

            mShareDialog.setNegativeButtonListener(new View.OnClickListener() {//取消
                @Override
                public void onClick(View v) {
                    ToastUtils.showShortToast(getResources().getString(R.string.text_toast_cancel_share));
                    mShareDialog.dismiss();
                }
            });

            tv_share_wx.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Each share target first checks that its client app's package is installed
                    // and shows a toast instead when it is not. The first two targets check one
                    // package and the last two check another.
                    if(!DevicesUtil.isAvilible(AskBuyDetailsActivity.this, "com.tencent.mm")){
                        ToastUtils.showShortToast(R.string.text_toast_uninstall_wechat);
                    }else{
                        showShare("我在淘智慧发现了一个商标求购，快来看看吧~", Url,"/asset/ic_launcher.png", Wechat.NAME);
                    }
                }
            });
            tv_share_pyq.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!DevicesUtil.isAvilible(AskBuyDetailsActivity.this, "com.tencent.mm")){
                        ToastUtils.showShortToast(R.string.text_toast_uninstall_wechat);
                    }else{
                        showShare("我在淘智慧发现了一个商标求购，快来看看吧~", Url,  "/asset/ic_launcher.png",WechatMoments.NAME);
                    }
                }
            });
            tv_share_qq.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!DevicesUtil.isAvilible(AskBuyDetailsActivity.this, "com.tencent.mobileqq")){
                        ToastUtils.showShortToast(R.string.text_toast_uninstall_qq);
                    }else{
                        showShare("我在淘智慧发现了一个商标求购，快来看看吧~", Url, "/asset/ic_launcher.png", QQ.NAME);
                    }
                }
            });
            tv_share_kj.setOnClickListener( new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(!DevicesUtil.isAvilible(AskBuyDetailsActivity.this, "com.tencent.mobileqq")){
                        ToastUtils.showShortToast(R.string.text_toast_uninstall_qq);
                    }else{
                        showShare("我在淘智慧发现了一个商标求购，快来看看吧~", Url, "/asset/ic_launcher.png", QZone.NAME);
                    }
                }
            });
        }
        mShareDialog.show();
    }

    /**
     * Sets up a share to a single target. The text is used as the title, the url is used as both
     * the title link and the page link, and the image comes from a fixed network address.
     */
    public void showShare(String text,String url,String imageUrl,String platform) {
        OnekeyShare oks = new OnekeyShare();
        // title标题
        oks.setTitle(text);
        //无界面设定为自动分享
        oks.setSilent(true);
        // titleUrl QQ和QQ空间跳转链接
        oks.setTitleUrl(url);
        // url在微信等平台中使用
        oks.setUrl(url);
        //分享网络图片
        oks.setImageUrl("http://images.brandmarket.example/images/default/banner/20180427.png");

        // Only a non-null platform limits the share to one target, and all four callers here pass
        // one.
        if(platform!=null)
            // 启动单独平台分享
            oks.setPlatform(platform);
        // site是分享此内容的网站名称
        oks.setSite(getResources().getString(R.string.app_name));
        // 分享回调监听
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {

                ToastUtils.showShortToast(R.string.text_toast_share_succeed);
                mShareDialog.dismiss();
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                ToastUtils.showShortToast(R.string.text_toast_share_failed);
                mShareDialog.dismiss();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showShortToast(R.string.text_toast_cancel_share);
                mShareDialog.dismiss();
            }
        });
        // 启动分享GUI
        oks.show(this);
    }

    @Override
    protected void onResume() {
        // Closes any share dialog left open when the screen comes back to the foreground, for
        // example after switching to a share app.
        super.onResume();
        if(mShareDialog!=null)
            mShareDialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 200 from a child screen reloads the record and passes 200 up to this
        // screen's caller. requestCode is not checked, so any child that returns 200 causes the
        // same reload.
        if(resultCode==200){
            setResult(200);
            requestData(buyId);
        }
    }
}
