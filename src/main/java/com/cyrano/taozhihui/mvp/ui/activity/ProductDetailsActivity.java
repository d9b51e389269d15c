/*
 * Shows one trademark listing fetched by id. initData injects the route extras, builds the
 * floating tab bar and the leave-a-message popup, then requestData fetches the details and
 * setDatas fills the views and decides, from the listing status, which actions stay open.
 * Scrolling fades the tab bar in through toolBarAlpha and moves the selected tab through
 * setTabLayoutFocus, while tapping a tab scrolls to its section. trademarkId, sellStatus,
 * isCollect and brand are set by setDatas and read by the click handlers, so buying, messaging and
 * sharing depend on a successful load. The buy button opens order confirmation with request code
 * 400, and returning from it reloads the details.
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
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.cyrano.taozhihui.app.data.entity.recommend.BrandTransferDetailsData;
import com.cyrano.taozhihui.app.data.entity.user.ResponseBaseData;
import com.cyrano.taozhihui.app.data.entity.user.ResponseData;
import com.cyrano.taozhihui.app.widget.ChooseDialog;
import com.cyrano.taozhihui.app.widget.CircleImageView;
import com.cyrano.taozhihui.app.widget.CommonDialog;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.cyrano.taozhihui.mvp.model.entity.TabEntity;
import com.cyrano.taozhihui.utils.CommonUtil;
import com.cyrano.taozhihui.utils.DevicesUtil;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;
import com.cyrano.taozhihui.wxapi.Util;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * This route path is what other screens navigate to, and the injector class reads its id and
 * shopId extras when initData calls inject.
 */
@Route(path = "/user/brand/detail")
public class ProductDetailsActivity extends MainSupportActivity implements NestedScrollView.OnScrollChangeListener, View.OnClickListener, PlatformActionListener {

    /**
     * The fields from here down are ButterKnife view bindings into activity_product_details, the
     * layout returned by initView.
     */
    @BindView(R.id.iv_big_logo)
    ImageView iv_big_logo;
    @BindView(R.id.iv_transaction)
    ImageView iv_transaction;
    @BindView(R.id.ll_top)
    LinearLayout ll_top;
    @BindView(R.id.ll_info)
    LinearLayout ll_info;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.scrollView_content)
    NestedScrollView scrollView_content;
    @BindView(R.id.layout_brank_info)
    LinearLayout layout_brank_info;
    @BindView(R.id.layout_brank_state)
    LinearLayout layout_brank_state;
    @BindView(R.id.layout_brank_flow)
    LinearLayout layout_brank_flow;
    @BindView(R.id.layout_empty)
    EmptyLayout layout_empty;
    /**
     * Root container used as the anchor when the message popup is shown at the bottom of the
     * screen.
     */
    @BindView(R.id.rl_content)
    AutoRelativeLayout rl_content;
    @BindView(R.id.rl_go_shop)
    AutoRelativeLayout rl_go_shop;

    @BindView(R.id.tv_go_buy)
    TextView tv_go_buy;
    @BindView(R.id.tv_go_pc_buy)
    TextView tv_go_pc_buy;
    @BindView(R.id.view_line_bottom)
    View view_line_bottom;
    @BindView(R.id.tv_locked_text)
    TextView tv_locked_text;
    @BindView(R.id.iv_brand_status)
    ImageView iv_brand_status;
    @BindView(R.id.tv_call_phone_num)
    TextView tv_call_phone_num;
    @BindView(R.id.tv_call_online)
    TextView tv_call_online;
    @BindView(R.id.tv_favorites)
    TextView tv_favorites;
    @BindView(R.id.tv_brand_name)
    TextView tv_brand_name;
    @BindView(R.id.tv_brand_price)
    TextView tv_brand_price;
    @BindView(R.id.tv_brand_old_price)
    TextView tv_brand_old_price;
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
    @BindView(R.id.tv_brand_shop_des_6)
    TextView tv_brand_shop_des_6;
    @BindView(R.id.tv_brand_shop_des_7)
    TextView tv_brand_shop_des_7;
    @BindView(R.id.tv_brand_shop_state_0)
    TextView tv_brand_shop_state_0;
    @BindView(R.id.tv_brand_shop_state_1)
    TextView tv_brand_shop_state_1;
    @BindView(R.id.tv_brand_shop_state_2)
    TextView tv_brand_shop_state_2;
    @BindView(R.id.tv_brand_shop_state_3)
    TextView tv_brand_shop_state_3;
    @BindView(R.id.tv_brand_shop_state_4)
    TextView tv_brand_shop_state_4;
    /**
     * Floating toolbar container that holds the tab layout, the small logo and the back and share
     * buttons, all looked up by id in initData; its background alpha follows the scroll position.
     */
    @BindView(R.id.tablayout_shop)
    AutoLinearLayout tablayout_shop;
    @BindView(R.id.ll_brand_shop_des_3)
    LinearLayout ll_brand_shop_des_3;
    @BindView(R.id.ll_brand_shop_des_4)
    LinearLayout ll_brand_shop_des_4;
    @BindView(R.id.ll_brand_old_price)
    LinearLayout ll_brand_old_price;
    @BindView(R.id.tv_shop_img)
    TextView tv_shop_img;
    @BindView(R.id.tv_brand_shop_nums)
    TextView tv_brand_shop_nums;
    @BindView(R.id.tv_brand_shop_name)
    TextView tv_brand_shop_name;
    @BindView(R.id.iv_brand_shop_logo)
    CircleImageView iv_brand_shop_logo;
    /**
     * Shop entry row, made visible only when the listing has a shop whose name is not the app's
     * own name.
     */
    @BindView(R.id.rl_brand_go_shop)
    AutoRelativeLayout rl_brand_go_shop;
    /**
     * Set from brand.id in setDatas and empty until a load succeeds; both the buy button and the
     * message submit button do nothing while it is empty.
     */
    private String trademarkId;
    /**
     * Tab titles resolved through the application context when the activity is constructed, in the
     * order info, state, transaction, which matches positions 0 to 2 in onTabSelect and
     * setTabLayoutFocus.
     */
    private String[] mTitles = {MainApplication.getAppContext().getResources().getString(R.string.brand_details_info),
            MainApplication.getAppContext().getResources().getString(R.string.brand_details_state),
            MainApplication.getAppContext().getResources().getString(R.string.brand_details_transaction)
    };
    private CommonTabLayout mTabLayout;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private View popuview;
    private PopupWindow popuwindow;
    private EditText et_name;
    private EditText et_phone;
    private EditText et_price;
    /**
     * Listing id injected from the "id" extra; used both to fetch details and as the brand id in
     * collect requests.
     */
    String id;
    private String wantBuyId = "";
    /**
     * Last loaded trademark, null until setDatas runs; showShareDialog reads brand.id and
     * brand.logo from it.
     */
    private BrandTransferDetailsData.Brand brand;
    /**
     * brandDes, brandName, brandNum, brandImg and brandPrice are copies taken in setDatas and
     * passed as extras to the order confirmation page.
     */
    private String brandDes = "";
    private String brandName = "";
    private String brandNum = "";
    private String brandImg = "";
    private String brandPrice;
    private CircleImageView toolbar_logo;
    private ImageButton toolbar_left;
    private ImageButton toolbar_right;
    /**
     * Holds brand.status from the last load; the buy button navigates only when it equals 2.
     */
    private int sellStatus;
    /**
     * Injected from the "shopId" extra and overwritten with brand.shopId when setDatas shows the
     * shop entry.
     */
    String shopId;
    private String category;
    private CommonDialog mShareDialog;
    /**
     * Labels indexed by the numeric codes in brand.typeId, so codes must lie between 0 and 8;
     * index 0 and index 8 both resolve to the same "other" string.
     */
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
     * Mirrors the server's collect state and chooses whether a favorites tap sends "del" or "add".
     */
    private boolean isCollect = false;
    /**
     * When false, the next scroll callback is swallowed, so a programmatic scrollTo from a tab tap
     * does not let setTabLayoutFocus override the tab that was just chosen; it also swallows the
     * very first scroll event.
     */
    private boolean isScroll = false;
    /**
     * Dialogs are created on first use and then reused.
     */
    private CommonDialog mDialog;
    private ChooseDialog mCallPhoneDialog;

    /**
     * No dependency component is set up for this screen.
     */
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_product_details;
    }

    /**
     * Order matters: inject must run before requestData(id) because id comes from injection, and
     * the toolbar children must be looked up before setListener and initTab attach listeners to
     * them.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        layout_empty.setErrorType(EmptyLayout.NETWORK_LOADIND);
        // The toolbar starts fully transparent; mutate gives this view its own drawable state so
        // the alpha change does not leak to other users of the same background.
        tablayout_shop.getBackground().mutate().setAlpha(0);
        mTabLayout = (CommonTabLayout) tablayout_shop.findViewById(R.id.tablayout);
        toolbar_logo = (CircleImageView) tablayout_shop.findViewById(R.id.toolbar_logo);
        toolbar_left = (ImageButton) tablayout_shop.findViewById(R.id.toolbar_left);
        toolbar_right = (ImageButton) tablayout_shop.findViewById(R.id.toolbar_right);
        // Share stays hidden until setDatas shows it, because the share dialog needs brand to be
        // loaded.
        toolbar_right.setVisibility(View.GONE);
        scrollView_content.setOnScrollChangeListener(this);
        // Strikes through the original price, which is shown next to the sale price when a sale is
        // active.
        tv_brand_old_price.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The Chinese locale gets the Chinese transaction image and every other language gets the
        // English one.
        if (Locale.getDefault().getLanguage().equals("zh")) {
            iv_transaction.setImageResource(R.mipmap.ic_shop_transaction_book);
        } else {
            iv_transaction.setImageResource(R.mipmap.ic_shop_transaction_book_en);
        }
        setListener();
        initTab();
        initPopuWindow();
        requestData(id);
    }

    /**
     * 以时间戳生成 transaction 标识
     */
    private String buildTransaction(final String prefix) {
        return prefix == null ? String.valueOf(System.currentTimeMillis()) : prefix + System.currentTimeMillis();
    }

    /**
     * 自定义 打电话
     */
    private void callPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + "4001234567");
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * 打电话
     */
    private void callPhoneNum() {
        // Granted goes straight to the dialer. Denied while a rationale can still be shown gives
        // only a toast. Denied without a rationale, which happens when the user chose not to be
        // asked again, opens this app's system settings page instead.
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            callPhone();
                            Toast.makeText(ProductDetailsActivity.this, "同意权限", Toast.LENGTH_SHORT).show();
                        } else {
                            if (ActivityCompat.shouldShowRequestPermissionRationale(ProductDetailsActivity.this, Manifest.permission.CALL_PHONE)) {
                                Toast.makeText(ProductDetailsActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();
                            } else {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.setData(Uri.fromParts("package", getPackageName(), null));
                                startActivity(intent);
                            }
                        }
                    }
                });
    }

    /**
     * Sets the whole window's alpha; within this class only 1.0 is passed, when the popup is
     * dismissed.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }

    /**
     * Estimates the status bar as 25dp converted to pixels and rounded up; at density 3.0 that is
     * 75px, and at 1.5 it is 37.5, rounded up to 38.
     */
    private double getStatusBarHeight(Context context) {
        double statusBarHeight = Math.ceil(25 * context.getResources().getDisplayMetrics().density);
        return statusBarHeight;
    }

    private void initPopuWindow() {

        // The popup is full screen and focusable so the text fields can take keyboard input, and
        // tapping outside dismisses it.
        popuview = View.inflate(this, R.layout.popu_layout_send_msg, null);
        popuwindow = new PopupWindow(popuview, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popuwindow.setOutsideTouchable(true);
        popuwindow.setFocusable(true);
        popuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1.0f);
            }
        });
        et_name = (EditText) popuview.findViewById(R.id.et_name);
        et_phone = (EditText) popuview.findViewById(R.id.et_phone);
        et_price = (EditText) popuview.findViewById(R.id.et_price);
        // Applies DevicesUtil's special-character input restriction to the name field, with
        // argument 8.
        DevicesUtil.setEditTextInhibitInputSpeChat(et_name,8);
        popuview.findViewById(R.id.view_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close view both dismisses the popup and clears all three fields, but only
                // while the popup is showing.
                if (popuwindow != null && popuwindow.isShowing()) {
                    popuwindow.dismiss();
                    et_name.setText("");
                    et_phone.setText("");
                    et_price.setText("");
                }
            }
        });
        TextView text_commit = (TextView) popuview.findViewById(R.id.text_commit);
        text_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in this order: an empty phone and a phone rejected by judgePhoneNums
                // give the same prompt, then name, then price. Only after all pass, and only when
                // trademarkId has been loaded, is the message sent; otherwise nothing happens.
                String name = et_name.getText().toString();
                String phone = et_phone.getText().toString();
                String price = et_price.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast(R.string.text_toast_input_phone_num);
                } else {
                    if (DevicesUtil.judgePhoneNums(phone)) {
                        if (TextUtils.isEmpty(name)) {
                            ToastUtils.showShortToast(R.string.text_toast_input_you_name);
                        } else if (TextUtils.isEmpty(price)) {
                            ToastUtils.showShortToast(R.string.text_toast_input_you_intention_price);
                        } else {
                            if (!TextUtils.isEmpty(trademarkId)) {
                                requestSendMsg(trademarkId, phone, name, price);
                            }
                        }
                    } else {
                        ToastUtils.showShortToast(R.string.text_toast_input_phone_num);
                    }
                }
            }
        });

    }

    private void initTab() {

        // All three tabs use the same icon, and their positions follow mTitles.
        mTabEntities.add(new TabEntity(mTitles[0],
                R.mipmap.ic_shop_tab_focus, 0));
        mTabEntities.add(new TabEntity(mTitles[1],
                R.mipmap.ic_shop_tab_focus, 0));
        mTabEntities.add(new TabEntity(mTitles[2],
                R.mipmap.ic_shop_tab_focus, 0));
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab forces the toolbar into the same fully opaque state that
                // toolBarAlpha uses past the fade height.
                tablayout_shop.getBackground().mutate().setAlpha(255);
                toolbar_logo.setVisibility(View.VISIBLE);
                mTabLayout.setVisibility(View.VISIBLE);
                toolbar_logo.setImageAlpha(255);
                mTabLayout.setAlpha(1f);
                mTabLayout.setUnderlineColor(0xffeeeff0);
                int statusBar = (int) getStatusBarHeight(ProductDetailsActivity.this);
                timber.log.Timber.w("statusBar=" + statusBar);
                // Resetting the flag makes onScrollChange ignore the scroll event caused by the
                // scrollTo below.
                isScroll = false;
                switch (position) {
                    case 0:
                        // Position 0 scrolls until the bottom of ll_top sits under the toolbar.
                        // Position 1 also passes ll_info and the info section, plus the status bar
                        // estimate. Position 2 scrolls by the full height of ll_content, toward
                        // the bottom.
                        scrollView_content.scrollTo(0, ll_top.getHeight() - tablayout_shop.getHeight());
                        break;
                    case 1:
                        scrollView_content.scrollTo(0, statusBar + ll_top.getHeight() + ll_info.getHeight() + layout_brank_info.getHeight() - tablayout_shop.getHeight());
                        break;
                    case 2:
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
     * Fills every section from the response. Missing data shows the not-found state; otherwise
     * content is revealed first and may be hidden again by the status switch below.
     */
    private void setDatas(BrandTransferDetailsData datas) {

        if (datas.data != null) {
            toolbar_right.setVisibility(View.VISIBLE);
            scrollView_content.setVisibility(View.VISIBLE);
            rl_go_shop.setVisibility(View.VISIBLE);
            layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // Setting trademarkId here is what enables buying and message submission.
            brand = datas.data.tm;
            trademarkId = brand.id;
            BrandTransferDetailsData.BrandType brandType = datas.data.cf;
            // bigSaleStatus "1" shows the struck-through original price row next to the sale
            // price.
            if (brand.bigSaleStatus.equals("1")) {
                ll_brand_old_price.setVisibility(View.VISIBLE);
            } else {
                ll_brand_old_price.setVisibility(View.GONE);
            }

            tv_brand_shop_name.setText(DevicesUtil.formatData(brand.shopName));

            //source 为 1 时不显示店铺入口
            if (brand.source == 1) {
                rl_brand_go_shop.setVisibility(View.GONE);
                tv_shop_img.setVisibility(View.GONE);
            } else {

                //有店铺,且店铺名不是应用名
                if (datas.data.shop != null && (!brand.shopName.equals(getResources().getString(R.string.app_name)) && !brand.shopName.equals(getResources().getString(R.string.app_name)))) {
                    // category and shopId are updated only in this branch, so the shop navigation
                    // in onClick uses the values from this load.
                    category = brand.category;
                    tv_brand_shop_nums.setText("共" + datas.data.shopTmTotal + "商品");
                    rl_brand_go_shop.setVisibility(View.VISIBLE);
                    shopId = brand.shopId;
                } else {
                    rl_brand_go_shop.setVisibility(View.GONE);
                    tv_shop_img.setVisibility(View.GONE);
                }

            }
            //是否收藏
            if (datas.data.isCollect) {
                isCollect = true;

                // setCompoundDrawables draws nothing without bounds, so bounds are set to the
                // drawable's intrinsic size first; the same applies in requestCollect.
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_favorites_f);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_favorites.setCompoundDrawables(null, drawable, null, null);
            } else {
                isCollect = false;
                Drawable drawable = getResources().getDrawable(R.mipmap.ic_favorites_n);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_favorites.setCompoundDrawables(null, drawable, null, null);
            }
            // expireDate, checkDate and regNoticeDate must be numeric strings; Long.valueOf throws
            // NumberFormatException otherwise, and the rest of setDatas would not run.
            tv_brand_shop_state_0.setText(DevicesUtil.getDateToString(Long.valueOf(brand.expireDate)));
            tv_brand_shop_state_1.setText(DevicesUtil.formatData(brand.checkNo));
            tv_brand_shop_state_2.setText(DevicesUtil.getDateToString(Long.valueOf(brand.checkDate)));
            tv_brand_shop_state_3.setText(DevicesUtil.formatData(brand.regNoticeNo));
            tv_brand_shop_state_4.setText(DevicesUtil.getDateToString(Long.valueOf(brand.regNoticeDate)));

            // A price of "0" shows a status text instead of a price; otherwise the sale price is
            // shown, while the struck-through row always carries brand.price.
            if (brand.price.equals("0")) {
                tv_brand_price.setText(R.string.text_brand_status);
            } else {
                tv_brand_price.setText("¥" + brand.bigSalePrice);
            }

            tv_brand_old_price.setText("¥" + brand.price);
            tv_brand_name.setText(brand.name);
            tv_brand_shop_des_0.setText(CommonUtil.getTypeStr(brandType.classNo));
            // These copies feed the order confirmation extras set in setListener.
            brandPrice = brand.price;
            brandName = brand.name;
            brandNum = DevicesUtil.formatData(brand.regNo);
            brandDes = CommonUtil.getTypeStr(brandType.classNo);
            brandImg = brand.logo;
            tv_brand_shop_des_1.setText(DevicesUtil.formatData(brand.regNo));
            // publishType "2" is treated as a license listing: licenseType 1, 2 and 3 map to three
            // license texts, any other value leaves that text unchanged, and the two license rows
            // are shown. Every other publishType hides them and shows the transfer text.
            if (brand.publishType.equals("2")) {

                tv_brand_shop_des_2.setText(R.string.text_menu_permit);
                tv_brand_shop_des_4.setText(DevicesUtil.formatData(brand.deadlineDesc));
                if (brand.licenseType.equals("1")) {
                    tv_brand_shop_des_3.setText(R.string.text_menu_permit_status_common);
                } else if (brand.licenseType.equals("2")) {
                    tv_brand_shop_des_3.setText(R.string.text_menu_permit_status_monopoly);
                } else if (brand.licenseType.equals("3")) {
                    tv_brand_shop_des_3.setText(R.string.text_menu_permit_status_exclusive);
                }
                ll_brand_shop_des_3.setVisibility(View.VISIBLE);
                ll_brand_shop_des_4.setVisibility(View.VISIBLE);
            } else {
                ll_brand_shop_des_3.setVisibility(View.GONE);
                ll_brand_shop_des_4.setVisibility(View.GONE);
                tv_brand_shop_des_2.setText(R.string.text_menu_transfer);
            }

            // A typeId such as "1,3" splits into two codes and builds "type[1],type[3]," before
            // the trailing comma is removed. A value like "1," splits into a single element
            // because trailing empty parts are dropped, so it falls back to typeName. An empty
            // middle part, as in "1,,3", still adds a comma and so leaves an empty entry in the
            // list.
            String[] split = brand.typeId.split(",");
            if (split.length > 1) {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i = 0; i < split.length; i++) {
                    if (split[i].length() > 0) {
                        stringBuilder.append(type[Integer.parseInt(split[i])]);
                    }
                    stringBuilder.append(",");
                }
                stringBuilder.deleteCharAt(stringBuilder.length() - 1);
                tv_brand_shop_des_5.setText(stringBuilder.toString());
            } else {
                tv_brand_shop_des_5.setText(DevicesUtil.formatData(brand.typeName));
            }

            tv_brand_shop_des_6.setText(DevicesUtil.formatData(brand.categoryLevel2Id));
            tv_brand_shop_des_7.setText(DevicesUtil.formatData(brand.useRange));

            sellStatus = brand.status;
            // Only status 2 paints the buy button red, and only it passes the sellStatus check in
            // the buy listener. Statuses 0, 4 and 5 replace the content with the not-found state.
            // Status 3 stamps the listing as sold, status 7 stamps it as locked and shows the
            // locked text, 1 and 6 only grey out the button, and any other value changes nothing.
            switch (brand.status) {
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
                case 7:

                    tv_go_pc_buy.setVisibility(View.GONE);
                    tv_locked_text.setVisibility(View.VISIBLE);
                    iv_brand_status.setVisibility(View.VISIBLE);
                    iv_brand_status.setImageResource(R.mipmap.ic_status_locked);
                    toolbar_right.setVisibility(View.GONE);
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
            }

            // With a logo, Glide loads it twice, into the large header and the toolbar logo, each
            // showing a bundled default as a thumbnail while loading. The listeners only log and
            // return false, so Glide still applies its normal result or error handling.
            if (brand.logo != null) {
                RequestOptions options = new RequestOptions();
                Glide.with(this).load(brand.logo).thumbnail(
                        Glide.with(this).load(R.mipmap.iv_default_brand)
                ).apply(options).into(iv_big_logo);

                Glide.with(this).load(brand.logo)
                        .thumbnail(Glide.with(this).load(R.mipmap.ic_shop_logo_default))
                        .listener(new RequestListener<Drawable>() {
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
                        }).into(toolbar_logo);

            } else {
                // Without a logo, the framework image loader shows brand.defaultLogo, with the
                // default brand image as a placeholder.
                com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(this)
                        .imageLoader()
                        .loadImage(
                                this,
                                ImageConfigImpl.builder()
                                        .placeholder(R.mipmap.iv_default_brand)
                                        .imageView(iv_big_logo)
                                        .url(brand.defaultLogo)
                                        .build());
            }

            // The shop logo is loaded only when both the shop and its logo are present.
            if (datas.data.shop != null && datas.data.shop.shopLogo != null) {
                Glide.with(this).load(datas.data.shop.shopLogo)
                        .thumbnail(Glide.with(this).load(R.mipmap.ic_shop_logo_default))
                        .listener(new RequestListener<Drawable>() {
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
                        .into(iv_brand_shop_logo);
            }
        } else {
            layout_empty.setErrorType(EmptyLayout.DATA_NO_FIND);
        }
    }

    /**
     * Maps scroll offset to toolbar opacity over the range 0 to height. For example, with height
     * 400 and y 100, alpha is round(100 / 400 * 255) = round(63.75) = 64, and the tab layout alpha
     * is about 0.25. At 0 the tab bar and logo are hidden; at or beyond height they are fully
     * opaque and the underline gets its colour. A height of 0 or less sends every non-zero y to
     * the opaque branch.
     */
    public void toolBarAlpha(int y, int height) {
        timber.log.Timber.v("y=" + y + "--height=" + height);

        if (Math.abs(y) <= 0) {
            tablayout_shop.getBackground().mutate().setAlpha(0);
            toolbar_logo.setVisibility(View.GONE);
            mTabLayout.setVisibility(View.GONE);
        } else if (Math.abs(y) > 0 && Math.abs(y) < height) {
            int alpha = Math.round(((float) (Math.abs(y) - 0) / height) * 255);
            tablayout_shop.getBackground().mutate().setAlpha(alpha);
            toolbar_logo.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            toolbar_logo.setImageAlpha(alpha);
            mTabLayout.setAlpha(alpha / 255f);
            mTabLayout.setUnderlineColor(0);
        } else if (Math.abs(y) >= height) {
            tablayout_shop.getBackground().mutate().setAlpha(255);
            toolbar_logo.setVisibility(View.VISIBLE);
            mTabLayout.setVisibility(View.VISIBLE);
            toolbar_logo.setImageAlpha(255);
            mTabLayout.setAlpha(1f);
            mTabLayout.setUnderlineColor(0xffeeeff0);
        }
    }

    /**
     * The thresholds are each section's top minus the toolbar height, which is the offset at which
     * that section meets the toolbar. With a state section top of 900 and a toolbar of 100, any y
     * up to 800 selects tab 0. Between the state and flow thresholds it selects tab 1. Beyond the
     * flow threshold, or exactly at it, the tab is left unchanged, so tab 2 becomes selected only
     * by tapping.
     */
    private void setTabLayoutFocus(int y, int tabHeight) {

        // 计算中间部分标题固定时的y坐标
        int product_spec = layout_brank_info.getTop() - tabHeight;
        int comment = layout_brank_state.getTop() - tabHeight;
        int desc = layout_brank_flow.getTop() - tabHeight;

        if (Math.abs(y) <= comment) {
            mTabLayout.setCurrentTab(0);
        } else if (Math.abs(y) > comment&& Math.abs(y) < desc) {
            mTabLayout.setCurrentTab(1);
        } else if (Math.abs(y) > desc) {
        }
    }

    private void setListener() {
        // The back button finishes the screen, and share opens the share dialog, which is visible
        // only after a load.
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
        tv_go_buy.setOnClickListener(new View.OnClickListener() {
            private String wantBuyId;

            @Override
            public void onClick(View v) {
                // Navigation needs both a loaded trademarkId and sellStatus 2. Request code 400 is
                // what onActivityResult checks to reload the details.
                if (!TextUtils.isEmpty(trademarkId) && sellStatus == 2) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/page/order/confirm")
                            .withString("trademarkId", trademarkId)
                            .withString("wantBuyId", wantBuyId)
                            .withString("brandDes", brandDes)
                            .withString("brandName", brandName)
                            .withString("brandNum", brandNum)
                            .withString("brandImg", brandImg)
                            .withString("brandPrice", brandPrice)
                            .navigation(ProductDetailsActivity.this, 400);
                }
            }
        });
    }

    /**
     * 商品收藏
     *
     * @param brandId
     */
    private void requestCollect(final String brandId, final String action) {
        // Without a stored token the user is sent to login and no request is made; the token is
        // passed on each request.
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/login").navigation();

        } else {
            UserService userService = NetWorkManager.create("https://app.brandmarket.example/", UserService.class);
            userService.requestBrandCollect(brandId, action, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(final Disposable disposable) throws Exception {

                        }
                    })
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {

                        }
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new BlockingBaseObserver<ResponseData>() {

                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.d("onError=" + e);
                            ToastUtils.showShortToast("请求失败，请稍后重试");
                        }

                        @Override
                        public void onNext(ResponseData baseData) {
                            // Status 1 flips the icon and isCollect according to the action that
                            // was sent; any other status shows the server message, and the icon
                            // stays as it was.
                            if (baseData.status == 1) {
                                if (action.equals("add")) {
                                    isCollect = true;
                                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_favorites_f);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    tv_favorites.setCompoundDrawables(null, drawable, null, null);
                                    ToastUtils.showShortToast(R.string.text_toast_collect_succeed);
                                } else if (action.equals("del")) {
                                    isCollect = false;
                                    Drawable drawable = getResources().getDrawable(R.mipmap.ic_favorites_n);
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    tv_favorites.setCompoundDrawables(null, drawable, null, null);
                                    ToastUtils.showShortToast(R.string.text_toast_cancel_collect);
                                }
                            } else {
                                ToastUtils.showShortToast(baseData.msg);
                            }
                        }
                    });
        }
    }

    /**
     * 商品详情
     *
     * @param id
     */
    private void requestData(String id) {

        // The details request goes out even with an empty token. Status 1 fills the screen, other
        // statuses show only the server message, and a network error shows the not-found state.
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        HomeRemService service = NetWorkManager.create("https://app.brandmarket.example/", HomeRemService.class);
        service.getBrandTransferDeatils(id, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(final Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<BrandTransferDetailsData>() {

                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.d("onError=" + e);
                        layout_empty.setErrorType(EmptyLayout.DATA_NO_FIND);
                    }

                    @Override
                    public void onNext(BrandTransferDetailsData data) {
                        if (data.status == 1) {
                            setDatas(data);
                        } else {
                            ToastUtils.showShortToast(data.msg);
                        }
                    }
                });


    }

    /**
     * 留言发送请求
     */
    private void requestSendMsg(String bransOffId, String phone, String name, String price) {
        // Like requestCollect, this needs a stored token and redirects to login without one.
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/login").navigation();

        } else {
            UserService userService = NetWorkManager.create("https://app.brandmarket.example/", UserService.class);
            userService.requestAskBuyFeedBack(bransOffId, phone, name, price, token)
                    .retryWhen(new RetryWithDelay(3, 3))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(final Disposable disposable) throws Exception {

                        }
                    })
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {

                        }
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new BlockingBaseObserver<ResponseBaseData>() {

                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.d("onError=" + e);
                            ToastUtils.showShortToast("留言提交失败，请稍后重试");
                        }

                        @Override
                        public void onNext(ResponseBaseData baseData) {
                            // On success the fields are cleared at once, but the popup is
                            // dismissed after 2000 ms, posted through a view so that it runs on
                            // the main thread, leaving the toast visible while it is still open.
                            if (baseData.status == 1) {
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
                                ToastUtils.showShortToast(baseData.msg);
                            }
                        }
                    });
        }
    }

    private void requestPermiss(final String title, final String url, final String imgUrl, final String message) {
        // Runtime permissions exist only from API 23, so on older versions this method does
        // nothing. A grant shares to WeChat friends; denial follows the same rationale-or-settings
        // split as callPhoneNum.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            RxPermissions permissions = new RxPermissions(this);
            permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (aBoolean) {
                                showShare(title, url, imgUrl, Wechat.NAME);
                                Toast.makeText(ProductDetailsActivity.this, "同意权限", Toast.LENGTH_SHORT).show();

                            } else {
                                if (ActivityCompat.shouldShowRequestPermissionRationale(ProductDetailsActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                                    Toast.makeText(ProductDetailsActivity.this, "权限被拒绝", Toast.LENGTH_SHORT).show();

                                } else {
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                                    startActivity(intent);
                                }
                            }
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从确认订单页返回后刷新详情
        if (requestCode == 400) {
            // The reload runs whatever resultCode is, so a cancelled confirmation also refreshes
            // the status and buy button.
            requestData(id);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from a share target closes the share dialog even if no share callback arrived.
        if (mShareDialog!=null){
            mShareDialog.dismiss();
        }

    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The first callback after isScroll is reset is ignored. The fade height is the large
        // logo's height minus the toolbar's, so the toolbar is fully opaque once the logo has
        // scrolled behind it.
        if (!isScroll){
            isScroll = true;
        }else {
            toolBarAlpha(scrollY, iv_big_logo.getHeight() - tablayout_shop.getHeight());
            setTabLayoutFocus(scrollY,tablayout_shop.getHeight());
        }


    }

    /**
     * Silent mode with a platform set shares straight to that platform. The callback dismisses
     * mShareDialog, so it expects the share dialog to have been created.
     */
    public void showShare(String title, String url, String imgUrl, String platform) {
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(title);
        oks.setSilent(true);
        oks.setTitleUrl(url);
        oks.setUrl(url);
        oks.setImageUrl("http://images.brandmarket.example/images/default/banner/20180427.png");
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setSite(getResources().getString(R.string.app_name));
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> objects) {
                ToastUtils.showShortToast(R.string.text_toast_share_succeed);
                mShareDialog.dismiss();
            }

            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                ToastUtils.showShortToast(R.string.text_toast_share_failed);
                mShareDialog.dismiss();
            }

            @Override
            public void onCancel(Platform platform, int action) {
                ToastUtils.showShortToast(R.string.text_toast_cancel_share);
                mShareDialog.dismiss();
            }
        });
        oks.show(this);
    }

    public void showWeChat(String string) {
        // Checks by package name that WeChat is installed before building a request through the
        // WeChat open SDK.
        if (!DevicesUtil.isAvilible(this, "com.tencent.mm")) {
            Toast.makeText(this, R.string.text_toast_uninstall_wechat, Toast.LENGTH_LONG).show();
        } else {
            final com.tencent.mm.opensdk.openapi.IWXAPI api = WXAPIFactory.createWXAPI(this, MainApplication.WX_APP_ID, true);
            {
                // 初始化网页对象
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = "http://www.qq.com";

                // 用网页对象初始化消息对象
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = "WebPage Title WebPage Title WebPage Title WebPage Title WebPage Title WebPage Title WebPage Title WebPage Title WebPage Title Very Long Very Long Very Long Very Long Very Long Very Long Very Long Very Long Very Long Very Long";
                msg.description = "WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description WebPage Description Very Long Very Long Very Long Very Long Very Long Very Long Very Long";

                // The thumbnail is scaled to 150x150 before it is encoded into thumbData, and the
                // full-size bitmap is recycled once the scaled copy exists.
                final Bitmap originalBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.send_music_thumb);
                final Bitmap scaledBitmap = Bitmap.createScaledBitmap(originalBitmap, 150, 150, true);
                originalBitmap.recycle();

                msg.thumbData = Util.bmpToByteArray(scaledBitmap, true);

                com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req req = new com.tencent.mm.opensdk.modelmsg.SendMessageToWX.Req();
                // The transaction id is "webpage" plus the current millis, which gives each
                // request its own id.
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                req.scene = 0; // 分享到对话
                api.sendReq(req);
            }
        }

    }


    /**
     * The activity's own share callbacks behave the same as the callback set in showShare, each
     * showing a toast and closing the share dialog.
     */
    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtils.showShortToast(R.string.text_toast_cancel_share);
        mShareDialog.dismiss();
    }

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

    /**
     * ButterKnife routes these five view ids here.
     */
    @Override
    @OnClick({R.id.tv_brand_go_shop, R.id.tv_call_online, R.id.tv_call_phone_num, R.id.tv_shop_img, R.id.tv_favorites})
    public void onClick(View v) {
        switch (v.getId()) {
            //品牌店铺
            case R.id.tv_brand_go_shop:

                // The shop row passes category, but the shop image tap sends only shopId.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/details").withString("shopId",shopId).withString("category",category).navigation();
                break;
            case R.id.tv_shop_img:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/details").withString("shopId",shopId).navigation();
                break;
            //收藏商品
            case R.id.tv_favorites:
                // Sends the opposite of the current state; the collect request uses the injected
                // id, not trademarkId.
                String action = isCollect ? "del" : "add";
                requestCollect(id, action);
                break;
            //拨打电话
            case R.id.tv_call_phone_num:
                showCallPhone();
                break;
            //在线咨询
            case R.id.tv_call_online:
                showConsultationDialog();

                break;
            default:
                break;
        }
    }

    /**
     * 分享dialog
     */
    private void showShareDialog() {
        // The dialog is built once, but its click listeners are reattached on every show, so url
        // and imgUrl always come from the latest brand.
        if (mShareDialog == null) {
            mShareDialog = new CommonDialog(this, R.style.CommonDialog, R.layout.dialog_layout_share);
        }

        TextView tv_share_wx = (TextView) mShareDialog.findViewById(R.id.tv_share_wx);
        TextView tv_share_pyq = (TextView) mShareDialog.findViewById(R.id.tv_share_pyq);
        TextView tv_share_qq = (TextView) mShareDialog.findViewById(R.id.tv_share_qq);
        TextView tv_share_kj = (TextView) mShareDialog.findViewById(R.id.tv_share_kj);
        mShareDialog.setTitileVisible(true);
        mShareDialog.setTitleText(getResources().getString(R.string.text_dialog_share));
        // brand must be loaded here; the share button that leads to this method is visible only
        // after setDatas.
        final String url = "http://app.brandmarket.example//shopShare/tradeMarkInfo.do?id=" + brand.id;

        String imgUrl = brand.logo;

        mShareDialog.setNegativeButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShortToast(getResources().getString(R.string.text_toast_cancel_share));
                mShareDialog.dismiss();
            }
        });

        tv_share_wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each platform button first checks that its app is installed by package name: the
                // two WeChat targets share one check and the two QQ targets share another.
                if (!DevicesUtil.isAvilible(ProductDetailsActivity.this, "com.tencent.mm")) {
                    ToastUtils.showShortToast(R.string.text_toast_uninstall_wechat);
                } else {
                    showShare("我在品牌集市找到了一个不错的商标，快来看看吧~", url, imgUrl, Wechat.NAME);
                }
            }
        });

        tv_share_pyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DevicesUtil.isAvilible(ProductDetailsActivity.this, "com.tencent.mm")) {
                    ToastUtils.showShortToast(R.string.text_toast_uninstall_wechat);
                } else {
                    showShare("我在品牌集市找到了一个不错的商标，快来看看吧~", url, imgUrl, WechatMoments.NAME);
                }
            }
        });

        tv_share_qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DevicesUtil.isAvilible(ProductDetailsActivity.this, "com.tencent.mobileqq")) {
                    ToastUtils.showShortToast(R.string.text_toast_uninstall_qq);
                } else {
                    showShare("我在品牌集市找到了一个不错的商标，快来看看吧~", url, imgUrl, QQ.NAME);
                }
            }
        });

        tv_share_kj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DevicesUtil.isAvilible(ProductDetailsActivity.this, "com.tencent.mobileqq")) {
                    ToastUtils.showShortToast(R.string.text_toast_uninstall_qq);
                } else {
                    showShare("我在品牌集市找到了一个不错的商标，快来看看吧~", url, imgUrl, QZone.NAME);
                }
            }
        });

        mShareDialog.show();
    }

    /***
     * 显示拨打电话弹窗
     */
    private void showCallPhone() {
        // Built once. Confirming closes the dialog and then runs the CALL_PHONE permission flow
        // before dialing.
        if (mCallPhoneDialog == null) {
            mCallPhoneDialog = new ChooseDialog(this, R.style.CommonDialog, R.layout.dialog_layout_consultation);
            mCallPhoneDialog.setTitleText("400-1234-567");
            mCallPhoneDialog.setOkText(getResources().getString(R.string.text_toast_call));
            mCallPhoneDialog.setPositiveButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallPhoneDialog.dismiss();
                    callPhoneNum();

                }
            });
            mCallPhoneDialog.setNegativeButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mCallPhoneDialog.dismiss();
                }
            });
        }
        mCallPhoneDialog.show();
    }

    /***
     * 显示咨询弹窗
     */
    private void showConsultationDialog() {
        // Built once. The call option goes through the same permission flow, while the message
        // option toggles the full-screen popup anchored at the bottom of rl_content; both options
        // close this dialog.
        if (mDialog == null) {
            mDialog = new CommonDialog(this, R.style.CommonDialog, R.layout.dialog_layout_consultation);
            TextView tv_call_num = (TextView) mDialog.findViewById(R.id.tv_call_num);
            TextView tv_seed_msg = (TextView) mDialog.findViewById(R.id.tv_seed_msg);
            mDialog.setTitleText(getResources().getString(R.string.text_toast_consult_mode));
            mDialog.setCancelText(getResources().getString(R.string.text_dialog_cancel));


            mDialog.setNegativeButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialog.dismiss();
                }
            });

            tv_call_num.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialog.dismiss();
                    callPhoneNum();

                }
            });


            tv_seed_msg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
}
