/*
 * Shows the details of one pledge, fetched over the network by the id that ARouter injects from
 * the launch Intent. initData looks up the views, including the toolbar and tab strip inside
 * tablayout_shop, then calls requestData, whose successful response setDatas writes into the views
 * and keeps in pledge. Scrolling fades the toolbar in through toolBarAlpha, and tapping a tab
 * scrolls the content to a section; isScroll makes the scroll listener skip the first event after
 * a tab tap, and the very first one. A consultation dialog leads to the phone dialer after a
 * permission request, and the share dialog hands a title, link and platform to ShareSDK's
 * OnekeyShare.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.utils.RxLifecycleUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.HomeRemService;
import com.cyrano.taozhihui.app.data.entity.recommend.BrandPledgeDetailsData;
import com.cyrano.taozhihui.app.widget.ChooseDialog;
import com.cyrano.taozhihui.app.widget.CommonDialog;
import com.cyrano.taozhihui.mvp.model.entity.TabEntity;
import com.cyrano.taozhihui.utils.DevicesUtil;
import com.cyrano.taozhihui.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.autolayout.AutoLinearLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * 质押详情页
 */
@Route(path = "/user/brand/pledge/detail")
public class ProductPledgeDetailsActivity extends MainSupportActivity implements NestedScrollView.OnScrollChangeListener, View.OnClickListener {


    @BindView(R.id.scrollView_content)
    NestedScrollView scrollView_content;

    /**
     * Overlay bar holding the back and share buttons, the logo and the tab strip; initData makes
     * its background fully transparent, and its alpha then follows the scroll position.
     */
    @BindView(R.id.tablayout_shop)
    AutoLinearLayout tablayout_shop;
    /**
     * These three, like mTabLayout, are found inside tablayout_shop in initData rather than bound,
     * so they are null until initData runs.
     */
    private ImageButton toolbar_left;
    private ImageButton toolbar_right;
    private ImageView toolbar_logo;


    private CommonTabLayout mTabLayout;
    /**
     * Read from the application context when the activity object is built, so the titles follow
     * the locale active at that moment; index 0 is the description tab and index 1 the transaction
     * tab, matching the positions handled in onTabSelect.
     */
    private String[] mTitles = {MainApplication.getAppContext().getResources().getString(R.string.brand_details_case_des),

            MainApplication.getAppContext().getResources().getString(R.string.brand_details_transaction)};

    /**
     * Filled by initTab; each further call to initTab would append two more tabs.
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

    @BindView(R.id.tv_brand_pledge_name)
    TextView tv_brand_pledge_name;
    @BindView(R.id.tv_brand_price)
    TextView tv_brand_price;
    @BindView(R.id.tv_pledge_des)
    TextView tv_pledge_des;
    @BindView(R.id.iv_big_logo)
    ImageView iv_big_logo;
    @BindView(R.id.tv_brand_type)
    TextView tv_brand_type;
    @BindView(R.id.tv_brand_shop_name)
    TextView tv_brand_shop_name;
    @BindView(R.id.layout_brand_info)
    LinearLayout layout_brand_info;
    @BindView(R.id.layout_brand_flow)
    LinearLayout layout_brand_flow;
    @BindView(R.id.iv_transaction)
    ImageView iv_transaction;

    @BindView(R.id.ll_content)
    AutoLinearLayout ll_content;

    @BindView(R.id.tv_call_pledge_phone_num)
    TextView tv_call_pledge_phone_num;
    @BindView(R.id.tv_shop_img)
    TextView tv_shop_img;

    @BindView(R.id.ll_top)
    LinearLayout ll_top;

    @BindView(R.id.tv_call_online)
    TextView tv_call_online;

    private ChooseDialog mCallPhoneDialog;

    private boolean isCollect = false;

    /**
     * Written directly by the generated ARouter injector in the same package, which is why these
     * fields are not private; requestData reads id after that injection.
     */
    String id;
    String shopId;
    /**
     * Picks the share title in showShareDialog: 1, 2 and 3 select a fixed sentence, any other
     * value keeps the pledge name; it is 0 when the extra is absent.
     */
    int type;
    /**
     * Null until a response with status 1 and non-null data arrives; showShareDialog returns early
     * while it is null.
     */
    private BrandPledgeDetailsData.Pledge pledge;
    /**
     * Created on first share and reused; onResume and every share callback dismiss it.
     */
    private CommonDialog mShareDialog;
    /**
     * Written by showShareDialog and read when a share button is tapped, so the share sends the
     * title computed by the latest opening of the dialog.
     */
    private String title;
    private String category;
    /**
     * Cleared on a tab tap so that onScrollChange drops the next scroll event, the one the tab's
     * own scrollTo produces, instead of recomputing alpha and tab focus from it.
     */
    private boolean isScroll = false;

    /**
     * 拨打电话界面
     */
    private void callPhone() {
        // ACTION_DIAL opens the dialer with the number filled in and leaves placing the call to
        // the user.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:4001234567");
        intent.setData(data);
        startActivity(intent);
    }

    private void callPhoneNum() {
        // Dials only once CALL_PHONE is granted. On denial, shouldShowRequestPermissionRationale
        // separates a plain refusal, which only shows a toast, from a "don't ask again" refusal,
        // where the system prompt no longer appears, so the app's settings page is opened instead.
        new RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        callPhone();
                        Toast.makeText(this, "同意权限", Toast.LENGTH_SHORT).show();
                    } else {
                        // Oups permission denied
                        if (ActivityCompat.shouldShowRequestPermissionRationale(this,
                                Manifest.permission.CALL_PHONE)) {
                            Toast.makeText(this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                        } else {// point that "...never ask again"
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    }
                });
    }

    /**
     * Estimates the status bar as 25 dp in pixels, rounded up: at density 3.0 this gives
     * ceil(75.0) = 75; onTabSelect logs the value.
     */
    private double getStatusBarHeight(Context context) {
        double statusBarHeight = Math.ceil(25 * context.getResources().getDisplayMetrics().density);
        return statusBarHeight;
    }

    /**
     * Builds the two tabs with the same focus icon and installs the tap handler.
     */
    private void initTab() {
        mTabEntities.add(new TabEntity(mTitles[0], R.mipmap.ic_shop_tab_focus, 0));
        mTabEntities.add(new TabEntity(mTitles[1], R.mipmap.ic_shop_tab_focus, 0));

        mTabLayout.setTabData(mTabEntities);

        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            // A tap forces the toolbar fully opaque, since the jump can land beyond the fade
            // range, then clears isScroll so the event from scrollTo does not rerun the fade and
            // focus logic.
            @Override
            public void onTabSelect(int position) {//点击切换位置
                tablayout_shop.getBackground().mutate().setAlpha(255);
                toolbar_logo.setVisibility(View.VISIBLE);
                mTabLayout.setVisibility(View.VISIBLE);
                toolbar_logo.setImageAlpha(255);
                mTabLayout.setAlpha(1f);

                mTabLayout.setUnderlineColor(0xFFEEEFF0);
                int statusBar = (int) getStatusBarHeight(ProductPledgeDetailsActivity.this);
                isScroll = false;

                timber.log.Timber.w("statusBar=" + statusBar);
                switch (position) {
                    case 0:
                        // Puts the bottom of ll_top just under the overlay bar: with ll_top 900 px
                        // tall and the bar 150 px, the view scrolls to 750.
                        scrollView_content.scrollTo(0, ll_top.getHeight() - tablayout_shop.getHeight());
                        break;
                    case 1:
                        // Scrolls to the offset equal to ll_content's full height.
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
     * 获取品牌质押详情信息
     *
     * @param id
     */
    private void requestData(String id) {
        // The request runs on the io scheduler and results arrive on the main thread;
        // RxLifecycleUtils ties the subscription to this activity's lifecycle.
        NetWorkManager.create("http://app.example/", HomeRemService.class)
                .getBrandPledgeDeatils(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<BrandPledgeDetailsData>() {
                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.d("onError=" + e);
                        ToastUtils.showShortToast("加载失败");
                    }

                    @Override
                    public void onNext(BrandPledgeDetailsData response) {
                        // Status 1 marks success; any other status shows the server's msg, while
                        // network or parse failures reach onError and show a generic failure
                        // toast.
                        if (response.status == 1) {
                            setDatas(response);
                        } else {
                            ToastUtils.showShortToast(response.msg);
                        }
                    }
                });
    }

    /**
     * A null data field leaves the views and pledge untouched, so sharing stays unavailable.
     */
    private void setDatas(BrandPledgeDetailsData response) {
        if (response.data != null) {
            pledge = response.data;
            tv_brand_pledge_name.setText(pledge.name);
            // The description arrives as HTML and is rendered as styled text.
            tv_pledge_des.setText(Html.fromHtml(pledge.desc));
            if (pledge.type.equals("1")) {
                tv_brand_type.setText("商标");
            } else if (pledge.type.equals("2")) {
                tv_brand_type.setText("专利");
            } else if (pledge.type.equals("3")) {
                tv_brand_type.setText("著作权");
            }
            // fitCenter scales the image to fit inside the view without cropping; the bundled
            // banner loads as a thumbnail until the remote image arrives.
            RequestOptions options = new RequestOptions();
            options.fitCenter();
            // A null logo falls back to defaultLogo.
            if (pledge.logo != null) {
                Glide.with(this)
                        .load(pledge.logo)
                        .thumbnail(Glide.with(this).load(R.mipmap.iv_banner_default))
                        .apply(options)
                        .into(iv_big_logo);
            } else {
                Glide.with(this)
                        .load(pledge.defaultLogo)
                        .thumbnail(Glide.with(this).load(R.mipmap.iv_banner_default))
                        .apply(options)
                        .into(iv_big_logo);
            }
        }
    }

    /**
     * Back closes the activity, and the right toolbar button opens the share dialog.
     */
    private void setListener() {
        toolbar_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        toolbar_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog();
            }
        });

    }


    /**
     * Moves the highlight to the first tab whenever the offset is no more than the flow section's
     * top minus the bar height: with layout_brand_flow at top 1200 and the bar 150 px, any y up to
     * 1050 selects tab 0.
     */
    private void setTabLayoutFocus(int y, int height) { //设置tabLayout联动焦点

        int case_des = layout_brand_info.getTop() - height;
        int transaction = layout_brand_flow.getTop() - height;
        if (Math.abs(y) <= transaction) {
            mTabLayout.setCurrentTab(0);

        } else if (Math.abs(y) > transaction) {
        }
    }

    /**
     * Built on first use and reused; later calls only show it again.
     */
    private void showCallPhone() {
        if (mCallPhoneDialog == null) {
            mCallPhoneDialog = new ChooseDialog(this, R.style.CommonDialog, R.layout.dialog_layout_consultation);
            mCallPhoneDialog.setTitleText("400-1234-567");
            mCallPhoneDialog.setOkText("呼叫");
            mCallPhoneDialog.setPositiveButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mCallPhoneDialog.dismiss();
                    // Closes the dialog first, then runs the permission and dial flow.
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

    /**
     * The dialog is created once, but its title, link and listeners are recomputed on every
     * opening; setOnClickListener replaces the previous listeners instead of adding to them.
     */
    private void showShareDialog() {
        // details not loaded yet, nothing to share
        if (pledge == null) {
            return;
        }
        if (mShareDialog == null) {
            mShareDialog = new CommonDialog(this, R.style.CommonDialog, R.layout.dialog_layout_share);
        }
        TextView tv_share_wx = (TextView) mShareDialog.findViewById(R.id.tv_share_wx);
        TextView tv_share_pyq = (TextView) mShareDialog.findViewById(R.id.tv_share_pyq);
        TextView tv_share_qq = (TextView) mShareDialog.findViewById(R.id.tv_share_qq);
        TextView tv_share_kj = (TextView) mShareDialog.findViewById(R.id.tv_share_kj);

        mShareDialog.setTitileVisible(true);
        mShareDialog.setTitleText(getResources().getString(R.string.text_dialog_share));
        // The link uses pledge.id from the loaded details, not the id extra that was sent in the
        // request.
        String shareUrl = "http://app.example//mortgage/share.do?id=" + pledge.id;

        title = pledge.name;
        String url = pledge.logo;

        // Uses type from the launch Intent rather than pledge.type, so the fixed title follows
        // what the caller passed.
        switch (type) {
            case 1:
                title = "我在淘智慧找到了一个不错的商标质押，快来看看吧~";
                break;
            case 2:
                title = "我在淘智慧找到了一个不错的专利质押，快来看看吧~";
                break;
            case 3:
                title = "我在淘智慧找到了一个不错的著作权质押，快来看看吧~";
                break;
        }


        mShareDialog.setNegativeButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShortToast(R.string.text_toast_cancel_share);
                mShareDialog.dismiss();
            }

        });

        tv_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks by package name that the chat app is installed; when it is not, a toast
                // is shown and the dialog stays open.
                if (DevicesUtil.isAvilible(ProductPledgeDetailsActivity.this, "com.tencent.mm")) {

                    showShare(title, shareUrl, url, Wechat.NAME);
                    mShareDialog.dismiss();
                } else {
                    ToastUtils.showShortToast(R.string.text_toast_uninstall_wechat);
                }
            }
        });

        tv_share_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DevicesUtil.isAvilible(ProductPledgeDetailsActivity.this, "com.tencent.mm")) {
                    showShare(title, shareUrl, url, WechatMoments.NAME);
                    mShareDialog.dismiss();
                } else {
                    ToastUtils.showShortToast(R.string.text_toast_uninstall_wechat);
                }


            }
        });

        tv_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the Wechat buttons, the QQ buttons leave the dialog open after starting
                // the share; showShare's callbacks or onResume close it.
                if (DevicesUtil.isAvilible(ProductPledgeDetailsActivity.this, "com.tencent.mobileqq")) {
                    showShare(title, shareUrl, url, QQ.NAME);
                } else {
                    ToastUtils.showShortToast(R.string.text_toast_uninstall_qq);
                }


            }
        });

        tv_share_kj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DevicesUtil.isAvilible(ProductPledgeDetailsActivity.this, "com.tencent.mobileqq")) {
                    showShare(title, shareUrl, url, QZone.NAME);
                } else {
                    ToastUtils.showShortToast(R.string.text_toast_uninstall_qq);
                }

            }
        });


        mShareDialog.show();
    }


    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_product_pledge_details;
    }

    /**
     * Order matters: injection must come before requestData(id), and mTabLayout and toolbar_logo
     * must be found before initTab and any scroll callback use them.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        // mutate() gives this view its own copy of the drawable, so changing the alpha does not
        // affect other views that share the same background resource.
        tablayout_shop.getBackground().mutate().setAlpha(0);
        mTabLayout = (CommonTabLayout) tablayout_shop.findViewById(R.id.tablayout);
        toolbar_logo = (ImageView) tablayout_shop.findViewById(R.id.toolbar_logo);
        toolbar_left = (ImageButton)  tablayout_shop.findViewById(R.id.toolbar_left);
        toolbar_right = (ImageButton)  tablayout_shop.findViewById(R.id.toolbar_right);

        tv_brand_pledge_name = (TextView) findViewById(R.id.tv_brand_pledge_name);
        tv_call_pledge_phone_num = (TextView) findViewById(R.id.tv_call_pledge_phone_num);
        tv_pledge_des = (TextView) findViewById(R.id.tv_pledge_des);
        iv_big_logo = (ImageView) findViewById(R.id.iv_big_logo);
        tv_brand_type = (TextView) findViewById(R.id.tv_brand_type);
        layout_brand_info = (LinearLayout) findViewById(R.id.layout_brand_info);
        layout_brand_flow = (LinearLayout) findViewById(R.id.layout_brand_flow);
        iv_transaction = (ImageView) findViewById(R.id.iv_transaction);
        ll_content = (AutoLinearLayout) findViewById(R.id.ll_content);
        ll_top = (LinearLayout) findViewById(R.id.ll_top);
        tv_call_online = (TextView) findViewById(R.id.tv_call_online);

        // Both phone views go through onClick below; the scroll listener is set before the
        // request, so the fade works while the data is still loading.
        tv_call_online.setOnClickListener(this);
        tv_call_pledge_phone_num.setOnClickListener(this);
        scrollView_content.setOnScrollChangeListener(this);

        // Picks the Chinese or English transaction image by the default locale's language code.
        if (Locale.getDefault().getLanguage().equals("zh")) {
            iv_transaction.setImageResource(R.mipmap.ic_shop_transaction_book);
        } else {
            iv_transaction.setImageResource(R.mipmap.ic_shop_transaction_book_en);
        }

        setListener();
        initTab();
        requestData(id);
    }


    @Override
    @OnClick({2131296856, 2131296887, 2131296990, 2131296913, 2131296890})
    public void onClick(View view) {
        // Only the two phone views are handled; any other view id falls through and does nothing.
        switch (view.getId()) {

            case R.id.tv_call_pledge_phone_num:
                showCallPhone();
                break;
            // Online consultation skips the confirm dialog and goes straight to the permission and
            // dial flow.
            case R.id.tv_call_online:

                callPhoneNum();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes any share dialog still showing, for example after coming back from the app chosen
        // to share with; on the first start it is still null.
        if (mShareDialog != null) {
            mShareDialog.dismiss();
        }

    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The event after isScroll was cleared is dropped; later events fade the toolbar over the
        // distance at which the logo's bottom meets the bar, and update tab focus.
        if (!isScroll) {
            isScroll = true;
        } else {
            toolBarAlpha(scrollY, iv_big_logo.getHeight() - tablayout_shop.getHeight());
            setTabLayoutFocus(scrollY, tablayout_shop.getHeight());
        }
    }

    /**
     * With platformName set, the share goes to that platform; both the title link and the page
     * link are shareUrl, and the image is a fixed URL. Each callback shows a toast and closes the
     * share dialog.
     */
    public void showShare(String title, String shareUrl, String url, String platformName) {
        final OnekeyShare share = new OnekeyShare();
        share.setTitle(title);
        share.setSilent(true);

        share.setTitleUrl(shareUrl); // 标题的超链接
        share.setUrl(shareUrl);
        share.setImageUrl("http://images.example/images/default/banner/20180427.png");
        if (platformName != null) {
            share.setPlatform(platformName);
        }
        share.setSite(getResources().getString(R.string.app_name));
        share.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(cn.sharesdk.framework.Platform platform, int i, HashMap<String, Object> hashMap) {
                ToastUtils.showShortToast(R.string.text_toast_share_succeed);
                mShareDialog.dismiss();
            }

            @Override
            public void onError(cn.sharesdk.framework.Platform platform, int i, Throwable throwable) {
                ToastUtils.showShortToast(R.string.text_toast_share_failed);
                mShareDialog.dismiss();
            }

            @Override
            public void onCancel(Platform platform, int i) {
                ToastUtils.showShortToast(R.string.text_toast_cancel_share);
                mShareDialog.dismiss();
            }
        });

        share.show(this);
    }

    /**
     * Maps the scroll offset to toolbar opacity over 0..height: at 0 the bar is transparent and
     * its logo and tabs are gone, inside the range alpha grows linearly, and at height or beyond
     * everything is opaque. Example: y = 300 and height = 600 give round(300 / 600 * 255) =
     * round(127.5) = 128.
     */
    public void toolBarAlpha(int y, int height) {

        timber.log.Timber.v("y=" + y + "--height=" + height);
        // Math.abs(y) <= 0 holds only when y is 0.
        if (Math.abs(y) <= 0) {
            tablayout_shop.getBackground().mutate().setAlpha(0);
            toolbar_logo.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);

        } else if (Math.abs(y) > 0 && Math.abs(y) < height) {
            int draw = Math.round((Math.abs(y) - 0) * 1f / (height) * 255);
            tablayout_shop.getBackground().mutate().setAlpha(draw);
            toolbar_logo.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            toolbar_logo.setImageAlpha(draw);
            mTabLayout.setAlpha(draw / 255f);
            // The underline stays transparent while fading and gets its grey only once the bar is
            // fully opaque.
            mTabLayout.setUnderlineColor(0);

        } else if (Math.abs(y) >= height) {
            tablayout_shop.getBackground().mutate().setAlpha(255);
            toolbar_logo.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            toolbar_logo.setImageAlpha(255);
            mTabLayout.setAlpha(1f);
            mTabLayout.setUnderlineColor(0xFFEEEFF0);
        }
    }


}
