/*
 * Shows one patent transfer listing fetched from the server by the id that ARouter injects from
 * the launching Intent, and offers buying, favoriting, a purchase message form, phone or
 * consultation contact, and sharing. initData wires the toolbar, tabs and message popup and then
 * calls requestData. setDatas writes the result into the views and into fields such as brand and
 * trademarkId, which the buy, message and share actions read later, so those actions depend on the
 * record having loaded. Scrolling fades the top bar in and moves the tab selection with the
 * visible section, while tapping a tab scrolls to that section.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.HomeRemService;
import com.cyrano.taozhihui.app.data.api.service.UserService;
import com.cyrano.taozhihui.app.data.entity.recommend.PatentTransferDetailsData;
import com.cyrano.taozhihui.app.data.entity.user.ResponseBaseData;
import com.cyrano.taozhihui.app.data.entity.user.ResponseData;
import com.cyrano.taozhihui.app.widget.ChooseDialog;
import com.cyrano.taozhihui.app.widget.CircleImageView;
import com.cyrano.taozhihui.app.widget.CommonDialog;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.cyrano.taozhihui.mvp.model.entity.TabEntity;
import com.cyrano.taozhihui.utils.DevicesUtil;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;
import com.cyrano.taozhihui.wxapi.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * 类描述：专利详情页
 */
@Route(path = "/user/patent/detail")
public class PatentDetailsActivity extends MainSupportActivity implements NestedScrollView.OnScrollChangeListener, View.OnClickListener, PlatformActionListener {


    /**
     * Filled from the Intent's "id" extra when initData calls inject. It keys the detail request,
     * the favorite request and the reload after returning from the order page.
     */
    @Autowired(name = "id")
    String id;
    /**
     * Filled from the "shopId" extra and passed to /shop/details when the shop image or the shop
     * link is tapped.
     */
    @Autowired(name = "shopId")
    String shopId;
    @BindView(R.id.tv_call_phone_num)
    TextView tv_call_phone_num;
    @BindView(R.id.tv_call_online)
    TextView tv_call_online;
    @BindView(R.id.tv_go_buy)
    TextView tv_go_buy;
    @BindView(R.id.iv_big_logo)
    ImageView iv_big_logo;
    @BindView(R.id.iv_brand_status)
    ImageView iv_brand_status;
    @BindView(R.id.tv_brand_name)
    TextView tv_brand_name;
    @BindView(R.id.tv_brand_price)
    TextView tv_brand_price;
    @BindView(R.id.tv_brand_old_price)
    TextView tv_brand_old_price;
    @BindView(R.id.tv_shop_img)
    TextView tv_shop_img;
    @BindView(R.id.tv_brand_shop_nums)
    TextView tv_brand_shop_nums;
    @BindView(R.id.tv_go_pc_buy)
    TextView tv_go_pc_buy;
    @BindView(R.id.tv_favorites)
    TextView tv_favorites;
    @BindView(R.id.tv_locked_text)
    TextView tv_locked_text;
    @BindView(R.id.tv_brand_shop_state_0)
    TextView tv_brand_shop_state_0;
    @BindView(R.id.tv_brand_shop_state_1)
    TextView tv_brand_shop_state_1;
    @BindView(R.id.tv_brand_shop_state_2)
    TextView tv_brand_shop_state_2;
    @BindView(R.id.tv_brand_shop_state_3)
    TextView tv_brand_shop_state_3;
    @BindView(R.id.iv_brand_shop_logo)
    CircleImageView iv_brand_shop_logo;
    @BindView(R.id.tv_brand_shop_name)
    TextView tv_brand_shop_name;
    @BindView(R.id.tv_brand_shop_des_0)
    TextView tv_brand_shop_des_0;
    @BindView(R.id.tv_brand_shop_des_1)
    TextView tv_brand_shop_des_1;
    @BindView(R.id.tv_brand_shop_des_2)
    TextView tv_brand_shop_des_2;
    @BindView(R.id.tv_brand_shop_des_3)
    TextView tv_brand_shop_des_3;
    @BindView(R.id.tv_brand_shop_des_4)
    TextView tv_brand_shop_des_4;
    @BindView(R.id.tv_brand_shop_des_5)
    TextView tv_brand_shop_des_5;
    @BindView(R.id.rl_brand_go_shop)
    AutoRelativeLayout rl_brand_go_shop;
    @BindView(R.id.iv_transaction)
    ImageView iv_transaction;
    /**
     * Overlay that starts in the loading state. setDatas hides it once a record arrives, and a
     * failed request switches it to not-found.
     */
    @BindView(R.id.layout_empty)
    EmptyLayout layout_empty;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.rl_go_shop)
    AutoRelativeLayout rl_go_shop;
    /**
     * Its scroll position drives the toolbar fade and the tab focus through onScrollChange.
     * setDatas makes it visible when a record loads.
     */
    @BindView(R.id.scrollView_content)
    NestedScrollView scrollView_content;
    /**
     * Top bar that holds the tabs, the logo and the toolbar buttons. Its background alpha runs
     * from 0 to 255 with the scroll, and its height is subtracted from section offsets so that a
     * section lands just below it.
     */
    @BindView(R.id.tablayout_shop)
    AutoLinearLayout tablayout_shop;
    /**
     * This section and the next two are measured by setTabLayoutFocus: their tops decide which tab
     * is selected while the user scrolls.
     */
    @BindView(R.id.layout_brank_info)
    LinearLayout layout_brank_info;
    @BindView(R.id.layout_brank_state)
    LinearLayout layout_brank_state;
    @BindView(R.id.layout_brank_flow)
    LinearLayout layout_brank_flow;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.rl_content)
    AutoRelativeLayout rl_content;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.view_line_bottom)
    View view_line_bottom;
    @BindView(R.id.ll_brand_old_price)
    LinearLayout ll_brand_old_price;

    /**
     * Toolbar views are looked up inside tablayout_shop in initData rather than bound, so they are
     * null until initData runs.
     */
    private ImageButton toolbar_left;
    private ImageButton toolbar_right;
    private CircleImageView toolbar_logo;

    private CommonTabLayout mTabLayout;
    /**
     * Read from the application context while the activity object is constructed, so that context
     * must already exist. The order matches tab positions 0, 1 and 2 handled in onTabSelect.
     */
    private String[] mTitles = {MainApplication.getAppContext().getResources().getString(R.string.brand_details_info),
            MainApplication.getAppContext().getResources().getString(R.string.patent_details_state),
            MainApplication.getAppContext().getResources().getString(R.string.brand_details_transaction)};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Last record passed to setDatas. showShareDialog reads its id and imgUrl, so it must be set
     * before sharing can start.
     */
    private PatentTransferDetailsData brand;

    /**
     * Picks the buy button's look in setDatas. The buy listener navigates only while it equals 2.
     */
    private int sellStatus;
    private String wantBuyId = "";
    /**
     * Set from the loaded record's id. While it is empty, both the message submit and the buy
     * button do nothing.
     */
    private String trademarkId;
    /**
     * These strings are copied from the record in setDatas and sent as extras to the order confirm
     * page.
     */
    private String brandDes = "";
    private String brandName = "";
    private String brandNum = "";
    private String brandImg = "";
    private String[] type = {MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_other),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_num),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_en),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_img),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_ch),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_num_img),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_en_img),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_ch_img),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_other)};
    /**
     * Raw price string from the record, forwarded unchanged to the order confirm page.
     */
    private String brandPrice;
    private View popuview;
    /**
     * Built once in initPopuWindow and reused for every opening, so the three EditTexts keep one
     * set of instances.
     */
    private PopupWindow popuwindow;
    private EditText et_name;
    private EditText et_phone;
    private EditText et_price;
    private String category;
    /**
     * Both dialogs are created on first use and kept. onResume and the share callbacks dismiss
     * mShareDialog.
     */
    private CommonDialog mDialog;
    private CommonDialog mShareDialog;
    //是否收藏
    private boolean isCollect = false;
    /**
     * Call confirmation dialog, created on first use in showCallPhone and reused after that.
     */
    private ChooseDialog mCallPhoneDialog;

    @Override
    public void setupActivityComponent(@android.support.annotation.NonNull com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_patent_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Must run first, because it fills id and shopId from the Intent, and the requestData(id)
        // call at the end reads id.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        layout_empty.setErrorType(EmptyLayout.NETWORK_LOADIND);
        // The bar starts fully transparent. mutate gives this view its own drawable state, so
        // changing the alpha does not change other views that use the same drawable resource.
        tablayout_shop.getBackground().mutate().setAlpha(0);

        mTabLayout = (CommonTabLayout) tablayout_shop.findViewById(R.id.tablayout);

        toolbar_logo = (CircleImageView) tablayout_shop.findViewById(R.id.toolbar_logo);
        toolbar_left = (ImageButton) tablayout_shop.findViewById(R.id.toolbar_left);
        toolbar_right = (ImageButton) tablayout_shop.findViewById(R.id.toolbar_right);
        // Kept hidden until setDatas shows it, because the share dialog it opens dereferences
        // brand, which is null before data loads.
        toolbar_right.setVisibility(View.GONE);
        scrollView_content.setOnScrollChangeListener(this);
        //设置中划线
        tv_brand_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        Locale locale = Locale.getDefault();
        // A device language of "zh" picks the Chinese transaction image, and any other language
        // gets the English variant.
        if (locale.getLanguage().equals("zh")) {
            iv_transaction.setImageResource(R.mipmap.ic_shop_transaction_patent_book);
        } else {
            iv_transaction.setImageResource(R.mipmap.ic_shop_transaction_patent_book_en);
        }
        //添加点击事件
        setListener();
        //初始化Tab
        initTab();
        //popu初始化
        initPopuWindow();
        // Sent last, after the listeners, tabs and popup exist, so the callbacks can update views
        // that are already set up.
        requestData(id);
    }

    private void callPhone() {
        // ACTION_DIAL opens the dialer with the fixed tel: number filled in; the user still has to
        // press call.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:4000000000");
        intent.setData(data);
        startActivity(intent);
    }

    private void callPhoneNum() {
        // Asks for CALL_PHONE at runtime. The lambda receives a single boolean telling whether it
        // was granted.
        RxPermissions rxPermission = new RxPermissions(this);
        rxPermission
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        callPhone();
                        Toast.makeText(this, "同意权限", Toast.LENGTH_SHORT).show();
                    } else {
                        // 未授权
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CALL_PHONE)) {
                            Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                        } else {
                            // 用户点击了不再提醒
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The "package" URI points the settings screen at this app's own
                            // details page.
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Estimates the status bar as 25 dp converted to pixels and rounded up, without reading the
     * real system value. For example, density 2.75 gives 68.75, which ceil turns into 69.0.
     */
    private double getStatusBarHeight(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        return Math.ceil((double) (25 * displayMetrics.density));
    }


    private void initPopuWindow() {
        //设置留言界面
        popuview = View.inflate(this, R.layout.popu_layout_send_msg, null);
        // The popup covers the whole window. Focusable lets its EditTexts take keyboard input, and
        // outside-touchable lets a touch outside the popup dismiss it.
        popuwindow = new PopupWindow(popuview, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        popuwindow.setOutsideTouchable(true);
        popuwindow.setFocusable(true);
        // Every way of closing the popup, including the delayed close after a successful submit,
        // resets the window alpha to fully opaque through backgroundAlpha.
        popuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            //在dismiss中恢复透明度
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        et_name = (EditText) popuview.findViewById(R.id.et_name);
        et_phone = (EditText) popuview.findViewById(R.id.et_phone);
        et_price = (EditText) popuview.findViewById(R.id.et_price);
        DevicesUtil.setEditTextInhibitInputSpeChat(et_name, 8);
        // The close control only acts while the popup is showing. It also clears the three fields,
        // so the next opening starts empty.
        popuview.findViewById(R.id.view_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (popuwindow != null && popuwindow.isShowing()) {
                    popuwindow.dismiss();
                    //清空输入框
                    et_name.setText("");
                    et_phone.setText("");
                    et_price.setText("");
                }
            }
        });
        ((TextView) popuview.findViewById(R.id.text_commit)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_name.getText().toString();
                String phone = et_phone.getText().toString();
                String price = et_price.getText().toString();
                // The checks run in the order phone, name, price, and the first failure shows its
                // toast and stops. An empty phone, or one that DevicesUtil.judgePhoneNums rejects,
                // fails the first check.
                if (TextUtils.isEmpty(phone) || !DevicesUtil.judgePhoneNums(phone)) {
                    ToastUtils.showShortToast(R.string.text_toast_input_phone_num);
                    return;
                }
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShortToast(R.string.text_toast_input_you_name);
                    return;
                }
                if (TextUtils.isEmpty(price)) {
                    ToastUtils.showShortToast(R.string.text_toast_input_you_intention_price);
                    return;
                }
                // Before setDatas has set trademarkId, a valid form is dropped without any
                // message. Otherwise requestSendMsg posts the form with that id.
                if (!TextUtils.isEmpty(trademarkId)) {//商标ID
                    requestSendMsg(trademarkId, phone, name, price);
                }
            }
        });
    }

    /**
     * 初始化Tab
     */
    private void initTab() {
        // Three tabs in mTitles order, all with the same icon. Positions 0, 1 and 2 map to the
        // info, state and transaction sections in onTabSelect.
        mTabEntities.add(new TabEntity(mTitles[0], R.mipmap.ic_shop_tab_focus, 0));
        mTabEntities.add(new TabEntity(mTitles[1], R.mipmap.ic_shop_tab_focus, 0));
        mTabEntities.add(new TabEntity(mTitles[2], R.mipmap.ic_shop_tab_focus, 0));

        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Choosing a tab applies the fully scrolled look at once, which is the same state
                // toolBarAlpha sets when y reaches its height.
                tablayout_shop.getBackground().mutate().setAlpha(255);
                toolbar_logo.setVisibility(View.VISIBLE);
                mTabLayout.setVisibility(View.VISIBLE);
                toolbar_logo.setImageAlpha(255);
                mTabLayout.setAlpha(1f);
                mTabLayout.setUnderlineColor(0xffeeeff0);
                int statusBar = (int) getStatusBarHeight(PatentDetailsActivity.this);
                timber.log.Timber.w("statusBar=" + statusBar);
                // Clearing isScroll makes onScrollChange skip the callback caused by the scrollTo
                // below. That way the jump does not rerun setTabLayoutFocus and replace the tab
                // the user just picked.
                isScroll = false;
                switch (position) {
                    case 0:
                        // Puts the section below ll_top just under the bar. For example, ll_top at
                        // 800 px and the bar at 150 px give a scroll offset of 650.
                        scrollView_content.scrollTo(0, ll_top.getHeight() - tablayout_shop.getHeight());
                        break;
                    case 1:
                        // Adds the estimated status bar height and the heights of ll_info and
                        // layout_brank_info, then subtracts the bar height, to reach the state
                        // section.
                        scrollView_content.scrollTo(0, statusBar + ll_top.getHeight() + ll_info.getHeight() + layout_brank_info.getHeight() - tablayout_shop.getHeight());
                        break;
                    case 2:
                        // Scrolls by the whole height of ll_content. NestedScrollView clamps an
                        // offset beyond its range, so this lands at the bottom.
                        scrollView_content.scrollTo(0, ll_content.getHeight());
                        break;
                }
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    /**
     * 收藏
     */
    private void requestCollect(String shopId, final String operate) {
        // Favoriting needs a stored login token. Without one it shows a toast, opens /user/login
        // and sends no request.
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/login").navigation();
        } else {
            // The request runs on the io scheduler, results come back on the main thread, and
            // RxLifecycleUtils ties the subscription to this activity's lifecycle.
            NetWorkManager.create("https://app.patentshop.example/", UserService.class)
                    .requestBrandCollect(shopId, operate, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                    })
                    .doFinally(() -> {
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new BlockingBaseObserver<ResponseData>() {
                        @Override
                        public void onError(Throwable t) {
                            // A failure is logged and told in a toast. The icon and isCollect keep
                            // their previous state.
                            timber.log.Timber.d("onError=" + t);
                            ToastUtils.showShortToast("请求失败，请稍后重试");
                        }

                        @Override
                        public void onNext(ResponseData data) {
                            // Status 1 means success. The operate value that was sent, not the
                            // response, decides the outcome: "add" sets isCollect and the filled
                            // icon, "del" clears them. Any other status shows the server's msg.
                            if (data.status == 1) {
                                if (operate.equals("add")) {
                                    isCollect = true;
                                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_favorites_f);
                                    // setCompoundDrawables uses the drawable's bounds as they are,
                                    // so the bounds must be set first or the icon will not be
                                    // drawn.
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    tv_favorites.setCompoundDrawables(null, drawable, null, null);
                                    ToastUtils.showShortToast(R.string.text_toast_collect_succeed);
                                } else if (operate.equals("del")) {
                                    isCollect = false;
                                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_favorites_n);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    tv_favorites.setCompoundDrawables(null, drawable, null, null);
                                    ToastUtils.showShortToast(R.string.text_toast_cancel_collect);
                                }
                            } else {
                                ToastUtils.showShortToast(data.msg);
                            }
                        }
                    });
        }
    }

    private void requestPermiss(String title, String url, String imageUrl, String platform) {
        // Storage permissions are requested only on API 23 and above. Below that the method does
        // nothing.
        if (Build.VERSION.SDK_INT >= 23) {
            RxPermissions rxPermission = new RxPermissions(this);
            rxPermission
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {
                            showShare(title, url, imageUrl, Wechat.NAME);
                            Toast.makeText(this, "同意权限", Toast.LENGTH_SHORT).show();
                        } else {
                            // 未授权
                            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                            } else {
                                // 用户点击了不再提醒
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivity(intent);
                            }
                        }
                    });
        }
    }

    /**
     * 提交留言信息
     */
    private void requestSendMsg(String id, String phone, String name, String price) {
        // Same login gate as requestCollect: without a token, the form is not sent and the login
        // page opens.
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/login").navigation();
        } else {
            NetWorkManager.create("https://app.patentshop.example/", UserService.class)
                    .requestAskBuyFeedBack(id, phone, name, price, token)
                    .retryWhen(new RetryWithDelay(3, 3))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                    })
                    .doFinally(() -> {
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new BlockingBaseObserver<ResponseBaseData>() {
                        @Override
                        public void onError(Throwable t) {
                            timber.log.Timber.d("onError=" + t);
                            ToastUtils.showShortToast("留言提交失败，请稍后重试");
                        }

                        @Override
                        public void onNext(ResponseBaseData data) {
                            // On success the fields are cleared and the popup is dismissed 2000 ms
                            // later by a Runnable posted on tv_call_online. The dismiss listener
                            // then restores the window alpha.
                            if (data.status == 1) {
                                //清空输入框
                                et_name.setText("");
                                et_phone.setText("");
                                et_price.setText("");
                                ToastUtils.showShortToast(R.string.text_toast_call_phone);
                                tv_call_online.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        popuwindow.dismiss();
                                    }
                                }, 2000);
                            } else {
                                ToastUtils.showShortToast(data.msg);
                            }
                        }
                    });
        }
    }


    /**
     * 请求专利转让详情
     */
    private void requestData(String id) {
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        //未登录状态也能请求品牌详情
        NetWorkManager.create("https://app.patentshop.example/", HomeRemService.class)
                .getPatentTransferDeatils(id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<PatentTransferDetailsData>() {
                    @Override
                    public void onError(Throwable t) {
                        timber.log.Timber.d("onError=" + t);
                        // A failed load switches the overlay to not-found, and the content views
                        // are not revealed.
                        layout_empty.setErrorType(EmptyLayout.DATA_NO_FIND);
                    }

                    @Override
                    public void onNext(PatentTransferDetailsData data) {
                        // Only a non-null record reaches setDatas. Otherwise the screen stays in
                        // its loading state.
                        if (data != null) {
                            setDatas(data);
                        }
                    }
                });
    }

    /**
     * 设置页面数据
     */
    private void setDatas(PatentTransferDetailsData brand) {
        if (brand != null) {
            // A loaded record reveals the share button, the content and the bottom bar, and hides
            // the overlay. Some sellStatus cases below hide them again.
            toolbar_right.setVisibility(View.VISIBLE);
            scrollView_content.setVisibility(View.VISIBLE);
            rl_go_shop.setVisibility(View.VISIBLE);
            layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
            this.brand = brand;
            // From here on, setting trademarkId enables both message submission and the buy
            // button.
            trademarkId = this.brand.id;
            tv_brand_shop_state_0.setText(this.brand.paymentPeriod);
            tv_brand_shop_state_1.setText(this.brand.validityPeriod);
            tv_brand_shop_state_2.setText(this.brand.paymentPeriod);
            tv_brand_shop_state_3.setText(this.brand.applicationDate);
            // A price of "0" or null shows a status string instead of an amount. Any other value
            // shows as ¥ followed by the raw string, so "1200" becomes ¥1200.
            if ("0".equals(this.brand.price)) {
                tv_brand_price.setText(R.string.text_brand_status);
            } else if (null == this.brand.price) {
                tv_brand_price.setText(R.string.text_brand_status);
            } else {
                tv_brand_price.setText("¥" + this.brand.price);
            }
            tv_brand_old_price.setText("¥" + this.brand.price);
            tv_brand_name.setText(this.brand.name);
            tv_brand_shop_des_0.setText(this.brand.typeName);
            // These copies are what the buy button later sends to the order confirm page.
            brandPrice = this.brand.price;
            brandName = this.brand.name;
            brandNum = this.brand.patentNum;
            brandDes = this.brand.patentDesc;
            brandImg = this.brand.imgUrl;
            tv_brand_shop_des_1.setText(this.brand.patentNum);
            tv_brand_shop_des_3.setText(R.string.text_menu_transfer);
            tv_brand_shop_des_2.setText(this.brand.name);
            tv_brand_shop_des_4.setText(this.brand.cateporyName);
            tv_brand_shop_des_5.setText(this.brand.patentDesc);
            // Assigned 2 right before the switch, so case 2 runs: the buy button turns red and the
            // tv_go_buy check passes. The other cases grey the button; 0, 4 and 5 also hide the
            // content and show not-found, while 3 and 7 show a sold or a locked badge.
            sellStatus = 2;
            switch (sellStatus) {
                case 0:
                    toolbar_right.setVisibility(View.GONE);
                    scrollView_content.setVisibility(View.GONE);
                    rl_go_shop.setVisibility(View.GONE);
                    toolbar_right.setVisibility(View.GONE);
                    layout_empty.setErrorType(EmptyLayout.DATA_NO_FIND);
                    tv_go_buy.setBackgroundColor(0xffb2b2b2);
                    break;
                case 1:
                    tv_go_buy.setBackgroundColor(0xffb2b2b2);
                    break;
                case 2:
                    tv_go_buy.setBackgroundColor(0xffdc3022);
                    break;
                case 3:
                    tv_go_pc_buy.setVisibility(View.GONE);
                    tv_locked_text.setVisibility(View.GONE);
                    toolbar_right.setVisibility(View.GONE);
                    iv_brand_status.setVisibility(View.VISIBLE);
                    iv_brand_status.setImageResource(R.mipmap.ic_status_sold);
                    tv_go_buy.setBackgroundColor(0xffb2b2b2);
                    break;
                case 4:
                    toolbar_right.setVisibility(View.GONE);
                    scrollView_content.setVisibility(View.GONE);
                    rl_go_shop.setVisibility(View.GONE);
                    toolbar_right.setVisibility(View.GONE);
                    layout_empty.setErrorType(EmptyLayout.DATA_NO_FIND);
                    tv_go_buy.setBackgroundColor(0xffb2b2b2);
                    break;
                case 5:
                    toolbar_right.setVisibility(View.GONE);
                    scrollView_content.setVisibility(View.GONE);
                    rl_go_shop.setVisibility(View.GONE);
                    toolbar_right.setVisibility(View.GONE);
                    layout_empty.setErrorType(EmptyLayout.DATA_NO_FIND);
                    tv_go_buy.setBackgroundColor(0xffb2b2b2);
                    break;
                case 6:
                    tv_go_buy.setBackgroundColor(0xffb2b2b2);
                    break;
                case 7:
                    tv_go_pc_buy.setVisibility(View.GONE);
                    tv_locked_text.setVisibility(View.VISIBLE);
                    iv_brand_status.setVisibility(View.VISIBLE);
                    iv_brand_status.setImageResource(R.mipmap.ic_status_locked);
                    toolbar_right.setVisibility(View.GONE);
                    tv_go_buy.setBackgroundColor(0xffb2b2b2);
                    break;
            }
            //商标图片
            if (this.brand.imgUrl != null) {
                RequestOptions options = new RequestOptions();
                Glide.with(this)
                        .load(this.brand.imgUrl)
                        .thumbnail(Glide.with(this).load(R.mipmap.iv_default_brand))
                        .apply(options)
                        .into(iv_big_logo);

                //toolbar左上角图标
                Glide.with(this)
                        .load(this.brand.imgUrl)
                        .thumbnail(Glide.with(this).load(R.mipmap.ic_shop_logo_default))
                        .listener(new RequestListener<Drawable>() {
                            // Both listener methods only log and return false, so Glide still sets
                            // the loaded image or the error on toolbar_logo itself.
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
                        })
                        .into(toolbar_logo);
            } else {
                // Without a URL, the app's image loader gets the null url and the default brand
                // placeholder for the large logo. The toolbar logo is left as it is.
                ImageConfigImpl mImageLoader = ImageConfigImpl.builder().placeholder(R.mipmap.iv_default_brand).imageView(iv_big_logo)
                        .url(this.brand.imgUrl).build();
                com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(PatentDetailsActivity.this).imageLoader().loadImage(PatentDetailsActivity.this, mImageLoader);
            }
        } else {
            layout_empty.setErrorType(EmptyLayout.DATA_NO_FIND);
        }
    }

    private String buildTransaction(final String type) {
        // Builds a request tag from the type plus the current time in milliseconds, so "webpage"
        // becomes "webpage" followed by those digits. A null type gives the digits alone.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Sets the dim level of the whole window, from 0.0 to 1.0. The popup's dismiss listener calls
     * it with 1f.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 400 is the request code the buy button uses for the order confirm page. Returning from
        // that page reloads the details, whatever the result code.
        if (requestCode == 400) {
            requestData(id);
        }
    }

    private void setListener() {
        toolbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PatentDetailsActivity.this.finish();
            }
        });

        toolbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //分享
                showShareDialog();
            }
        });

        tv_go_buy.setOnClickListener(new View.OnClickListener() {
            private String wantBuyId;

            @Override
            public void onClick(View v) {
                // Navigation happens only after a record has loaded, so trademarkId is set, and
                // only while sellStatus is 2. The result comes back to onActivityResult with code
                // 400.
                if (!TextUtils.isEmpty(trademarkId) && sellStatus == 2) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/page/order/confirm")
                            .withString("trademarkId", trademarkId)
                            .withString("wantBuyId", wantBuyId)
                            .withString("brandDes", brandDes)
                            .withString("brandName", brandName)
                            .withString("brandNum", brandNum)
                            .withString("brandImg", brandImg)
                            .withInt("type", 1)
                            .withString("brandPrice", brandPrice)
                            .navigation(PatentDetailsActivity.this, 400);
                }
            }
        });
    }

    private void showCallPhone() {
        // Built and wired on the first call. Later calls only show it again.
        if (mCallPhoneDialog == null) {
            mCallPhoneDialog = new ChooseDialog(this, R.style.CommonDialog, R.layout.dialog_layout_consultation);
            mCallPhoneDialog.setTitleText("400-0000-000");
            mCallPhoneDialog.setOkText(getResources().getString(R.string.text_toast_call));
            // Confirming closes the dialog first, then runs the permission check, which dials only
            // if the permission is granted.
            mCallPhoneDialog.setPositiveButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallPhoneDialog.dismiss();
                    callPhoneNum();
                }
            });
            mCallPhoneDialog.setNegativeButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallPhoneDialog.dismiss();
                }
            });
        }
        mCallPhoneDialog.show();
    }

    private void showConsultationDialog() {
        // Built and wired once, so the listeners are attached a single time and later calls only
        // show the dialog.
        if (mDialog == null) {
            mDialog = new CommonDialog(this, R.style.CommonDialog, R.layout.dialog_layout_consultation);
            TextView callNumView = (TextView) mDialog.findViewById(R.id.tv_call_num);
            TextView seedMsgView = (TextView) mDialog.findViewById(R.id.tv_seed_msg);
            mDialog.setTitleText(getResources().getString(R.string.text_toast_consult_mode));
            mDialog.setCancelText(getResources().getString(R.string.text_dialog_cancel));
            mDialog.setNegativeButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                }
            });
            callNumView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    callPhoneNum();
                }
            });
            seedMsgView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The message option toggles the popup: it closes the popup if it is already
                    // open, and otherwise shows it at the bottom of rl_content. The dialog closes
                    // in either case.
                    if (popuwindow != null && popuwindow.isShowing()) {
                        popuwindow.dismiss();
                    } else {
                        popuwindow.showAtLocation(rl_content, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    }
                    mDialog.dismiss();
                }
            });
        }
        mDialog.show();
    }

    /**
     * 初始化分享 dialog
     */
    private void showShareDialog() {

        // The dialog is created once, but its listeners are set again on every call, so they
        // capture the url of the current record.
        if (mShareDialog == null) {
            mShareDialog = new CommonDialog(this, R.style.CommonDialog, R.layout.dialog_layout_share);
        }
        TextView wxView = (TextView) mShareDialog.findViewById(R.id.tv_share_wx);
        TextView pyqView = (TextView) mShareDialog.findViewById(R.id.tv_share_pyq);
        TextView qqView = (TextView) mShareDialog.findViewById(R.id.tv_share_qq);
        TextView kjView = (TextView) mShareDialog.findViewById(R.id.tv_share_kj);
        mShareDialog.setTitileVisible(true);
        mShareDialog.setTitleText(getResources().getString(R.string.text_dialog_share));
        //分享链接
        String url = "http://app.patentshop.example/" + "/shopShare/tradeMarkInfo.do?id=" + brand.id;
        String imageUrl = brand.imgUrl;
        mShareDialog.setNegativeButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShortToast(getResources().getString(R.string.text_toast_cancel_share));
                mShareDialog.dismiss();
            }
        });
        // Each share option first checks that the target app's package is installed, and shows a
        // not-installed toast if it is not. WeChat and Moments share one package check, and QQ and
        // QZone share another.
        wxView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DevicesUtil.isAvilible(PatentDetailsActivity.this, "com.tencent.mm")) {
                    showShare("我在好专利网找到了一个不错的专利，快来看看吧~", url, imageUrl, Wechat.NAME);
                } else {
                    ToastUtils.showShortToast(R.string.text_toast_uninstall_wechat);
                }
            }
        });
        pyqView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DevicesUtil.isAvilible(PatentDetailsActivity.this, "com.tencent.mm")) {
                    showShare("我在好专利网找到了一个不错的专利，快来看看吧~", url, imageUrl, WechatMoments.NAME);
                } else {
                    ToastUtils.showShortToast(R.string.text_toast_uninstall_wechat);
                }
            }
        });
        qqView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DevicesUtil.isAvilible(PatentDetailsActivity.this, "com.tencent.mobileqq")) {
                    showShare("我在好专利网找到了一个不错的专利，快来看看吧~", url, imageUrl, QQ.NAME);
                } else {
                    ToastUtils.showShortToast(R.string.text_toast_uninstall_qq);
                }
            }
        });
        kjView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DevicesUtil.isAvilible(PatentDetailsActivity.this, "com.tencent.mobileqq")) {
                    showShare("我在好专利网找到了一个不错的专利，快来看看吧~", url, imageUrl, QZone.NAME);
                } else {
                    ToastUtils.showShortToast(R.string.text_toast_uninstall_qq);
                }
            }
        });
        mShareDialog.show();
    }

    /**
     * Gate for onScrollChange. When false, the next scroll callback only sets it to true; when
     * true, callbacks update the toolbar and the tabs. onTabSelect clears it before its own
     * scrollTo.
     */
    private boolean isScroll = false;

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (!isScroll) {
            //首次回调只做标记
            isScroll = true;
        } else {
            // The fade distance is the big image's height minus the bar's height, measured at the
            // time of each callback.
            toolBarAlpha(scrollY, iv_big_logo.getHeight() - tablayout_shop.getHeight());
            setTabLayoutFocus(scrollY, tablayout_shop.getHeight());
        }
    }

    /**
     * Subtracting the bar height from each section top gives the scroll offset where that section
     * meets the bar. For example, bar 150, state top 1250 and flow top 2150 give 1100 and 2000.
     * scrollY up to 1100 selects tab 0, 1101 to 1999 selects tab 1, and from 2000 on no branch
     * sets a tab, so the selection stays as it was.
     */
    private void setTabLayoutFocus(int scrollY, int height) {
        int h = height;
        int infoTop = layout_brank_info.getTop() - h;
        int stateTop = layout_brank_state.getTop() - h;
        int flowTop = layout_brank_flow.getTop() - h;
        if (Math.abs(scrollY) <= stateTop) {
            mTabLayout.setCurrentTab(0);
        } else if (Math.abs(scrollY) > stateTop && Math.abs(scrollY) < flowTop) {
            mTabLayout.setCurrentTab(1);
        } else if (Math.abs(scrollY) > flowTop) {
        }
    }

    /**
     * Maps the scroll offset to one of three toolbar looks, using the absolute value of y. If
     * height is 0 or negative, the middle range is empty and any positive y gets the full look.
     */
    public void toolBarAlpha(int y, int height) {

        timber.log.Timber.v("y=" + y + "--height=" + height);
        // At the very top the bar is transparent, and the logo and tabs are hidden.
        if (Math.abs(y) <= 0) {
            tablayout_shop.getBackground().mutate().setAlpha(0);
            toolbar_logo.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
        } else if (Math.abs(y) > 0 && (Math.abs(y) < height)) {
            // Alpha grows linearly with the scroll. For example, y 250 with height 500 gives
            // round(0.5 × 255) = 128, which is applied to the bar background, the logo and the
            // tabs, with no underline yet.
            int alpha = Math.round((Math.abs(y) - 0) / (float) (height) * 255);
            tablayout_shop.getBackground().mutate().setAlpha(alpha);
            toolbar_logo.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            toolbar_logo.setImageAlpha(alpha);
            mTabLayout.setAlpha(alpha / 255f);
            mTabLayout.setUnderlineColor(0x0);
        } else if (Math.abs(y) >= height) {
            // Past the fade distance everything is fully opaque, and the grey underline appears.
            tablayout_shop.getBackground().mutate().setAlpha(255);
            toolbar_logo.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            toolbar_logo.setImageAlpha(255);
            mTabLayout.setAlpha(1f);
            mTabLayout.setUnderlineColor(0xffeeeff0);
        }
    }

    /**
     * 分享到微信
     *
     * @param content 未使用
     */
    public void showWeChat(String content) {
        // Checks for the WeChat package before building the message. If it is missing, only a
        // toast appears.
        if (!DevicesUtil.isAvilible(this, "com.tencent.mm")) {
            Toast.makeText(this, R.string.text_toast_uninstall_wechat, Toast.LENGTH_LONG).show();
        } else {
            com.tencent.mm.opensdk.openapi.IWXAPI api = WXAPIFactory.createWXAPI(this, MainApplication.WX_APP_ID, true);
            // 初始化网页对象
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = "http://www.qq.com";
            //创建消息对象
            WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = "WebPage Title WebPage Title WebPage Title WebPage Title WebPage Title WebPage Title WebPage Title WebPage Title WebPage Title Very Long Very Long Very Long Very Long Very Long Very Long Very Long Very Long Very Long Very Long";
            msg.description = "WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description Very Long Very Long Very Long Very Long Very Long Very Long Very Long";
            Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.send_music_thumb);
            // The thumbnail is scaled to 150x150 before it is encoded into thumbData. Only the
            // scaled bitmap is used after this point.
            Bitmap bmp = Bitmap.createScaledBitmap(thumb, 150, 150, true);
            thumb.recycle();
            msg.thumbData = Util.bmpToByteArray(bmp, true);

            com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
            req.transaction = buildTransaction("webpage");
            req.message = msg;
            // Scene 0 is the chat session target, SendMessageToWX.Req.WXSceneSession, in the
            // WeChat SDK.
            req.scene = 0;
            api.sendReq(req);
        }
    }

    /**
     * Activity-level share callbacks. Each one reads mShareDialog, which exists only after
     * showShareDialog has run at least once.
     */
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

    /**
     * 快捷分享
     */
    public void showShare(String title, String url, String imageUrl, String platform) {
        // Builds a one-key share. With a non-null platform it shares straight to that platform,
        // without showing the platform picker.
        final OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        //关闭sso授权
        oks.setSilent(true);
        oks.setTitleUrl(url);
        oks.setUrl(url);
        String iconURL = "http://images.patentshop.example/images/default/banner/20180427.png";
        oks.setImageUrl(iconURL);
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setSite(getResources().getString(R.string.app_name));
        //响应点击或者分享后的回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showShortToast(R.string.text_toast_share_succeed);
                // Completion, failure and cancel all close mShareDialog, so the dialog must
                // already exist, as it does when the share was started from showShareDialog.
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
        oks.show(this);
    }

    /**
     * ButterKnife sends taps on these five views here. The same method also serves as this class's
     * View.OnClickListener.
     */
    @OnClick({R.id.tv_call_phone_num, R.id.tv_call_online, R.id.tv_favorites, R.id.tv_shop_img, R.id.tv_brand_go_shop})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_call_online:
                showConsultationDialog();
                break;
            case R.id.tv_call_phone_num:
                showCallPhone();
                break;
            case R.id.tv_favorites:
                String operate;
                // The current isCollect picks the operation, so each tap toggles. The flag changes
                // only after the server confirms, so after a failed call the next tap sends the
                // same operation again.
                if (isCollect) {
                    operate = "del";
                } else {
                    operate = "add";
                }
                // Sends the listing id from the Intent, not the shop id.
                requestCollect(id, operate);
                break;
            case R.id.tv_shop_img:
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/shop/details")
                        .withString("shopId", shopId)
                        .navigation();
                break;
            // Same route as the shop image, with category added as an extra.
            case R.id.tv_brand_go_shop:
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/shop/details")
                        .withString("shopId", shopId)
                        .withString("category", category)
                        .navigation();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes the share dialog whenever the activity comes back to the foreground, for example
        // after the user returns from the sharing app.
        if (mShareDialog != null) {
            mShareDialog.dismiss();
        }
    }
}
