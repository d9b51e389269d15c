/*
 * Shows one shop's page: initData reads the routed shopId, shows a loading state and asks the
 * presenter to load everything for that shop with the stored token. The presenter answers through
 * setAllColumn, which builds the three pages (home, goods, details), wires the tabs and search
 * box, and fills the header and collect button; setShopDetailDes later feeds the details page.
 * Text typed in the header search box is passed to the goods page at pager index 1. The overflow
 * popup leads to notifications, the home page or a share dialog, and the collect button sends a
 * request whose reply flips the shown collect state. Most listeners and the pager adapter exist
 * only after setAllColumn has run, so the page indexes 0, 1 and 2 and the fields shop and mAdapter
 * are usable only from then on.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.ui.adapter.MyPagerAdapter;
import com.cyrano.taozhihui.app.widget.ChooseDialog;
import com.cyrano.taozhihui.app.widget.CircleImageView;
import com.cyrano.taozhihui.app.widget.CommonDialog;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.cyrano.taozhihui.di.component.DaggerShopDetailsComponent;
import com.cyrano.taozhihui.di.module.ShopDetailsModule;
import com.cyrano.taozhihui.mvp.contract.ShopDetailsContract;
import com.cyrano.taozhihui.mvp.model.entity.ShopHome;
import com.cyrano.taozhihui.mvp.presenter.ShopDetailsPresenter;
import com.cyrano.taozhihui.mvp.ui.fragment.ShopGoodsFragment;
import com.cyrano.taozhihui.mvp.ui.fragment.ShopHomeDetailsFragment;
import com.cyrano.taozhihui.mvp.ui.fragment.ShopHomeFragment;
import com.cyrano.taozhihui.utils.DevicesUtil;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.SystemMessage;
import com.cyrano.taozhihui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/shop/details")
public class ShopDetailsActivity extends MainSupportActivity<ShopDetailsPresenter> implements ShopDetailsContract.View, View.OnClickListener {
    @BindView(R.id.tablayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager vp;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.ib_delete_search)
    ImageButton ib_delete_search;
    @BindView(R.id.layout_empty)
    EmptyLayout mEmptyLayout;
    @BindView(R.id.tv_brand_shop_nums)
    TextView tv_brand_shop_nums;
    @BindView(R.id.tv_brand_go_shop)
    TextView tv_brand_go_shop;
    @BindView(R.id.tv_brand_shop_name)
    TextView tv_brand_shop_name;
    @BindView(R.id.iv_brand_shop_logo)
    CircleImageView iv_brand_shop_logo;

    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    /**
     * Read from the application context when the activity object is built, so the app context must
     * exist by then; the order matches the fragment order added in setAllColumn.
     */
    private String[] mTitles = {MainApplication.getAppContext().getResources().getString(R.string.text_title_shop_home), MainApplication.getAppContext().getResources().getString(R.string.text_title_shop_product), MainApplication.getAppContext().getResources().getString(R.string.text_title_shop_detail)};

    private MyPagerAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    private PopupWindow popuwindow;//店铺菜单弹窗
    private View popuview;//店铺菜单弹窗所需view
    private ChooseDialog mDialog;
    /**
     * Starts false and is set from the server in setAllColumn, then flipped by each collect reply.
     */
    private boolean isCollectStatus = false;//是否收藏
    /**
     * Request type sent on the next collect tap: "1" while not collected, "2" while collected, and
     * "" until data arrives, in which case onClick sends nothing.
     */
    private String type = "";//收藏类型
    private ShopHome.ShopDetail shop;
    private CommonDialog mShareDialog;
    /**
     * Filled from the intent extras by the ARouter inject call in initData.
     */
    String shopId;
    String category;
    /**
     * Static, so it keeps the shop id of the last loaded page across instances.
     */
    public static String mShopId;


    public static Boolean hideInputMethod(Context context, View v) {
        // Flag 0 asks for no special hiding mode; the result is false when the keyboard was not
        // shown or no input service is found.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
            return imm.hideSoftInputFromWindow(v.getWindowToken(), 0); //强制隐藏键盘
        return false;
    }

    private void initPopupWindow() {
        // Inflated once; the three menu rows send their clicks to this activity's onClick, which
        // tells them apart by view id.
        popuview = View.inflate(this, R.layout.popu_shop_menu_view, null);
        popuwindow = new PopupWindow(popuview, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Outside touch, a background and focus together let a tap outside the menu or the back
        // key close it, which in turn fires the dismiss listener from setListener.
        popuwindow.setOutsideTouchable(true);
        popuwindow.setBackgroundDrawable(new ColorDrawable(getResources().getColor(R.color.white)));
        popuwindow.setFocusable(true);
        popuview.findViewById(R.id.ll_popu_1).setOnClickListener(this);
        popuview.findViewById(R.id.ll_popu_2).setOnClickListener(this);
        popuview.findViewById(R.id.ll_popu_3).setOnClickListener(this);
    }


    private void initTab() {
        mTabLayout.setupWithViewPager(vp);
    }

    /**
     * Only a focused EditText can ask for hiding; any other view or null returns false so the
     * touch is left alone.
     */
    public static boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = {0, 0};
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            // Example: a box at left 40, top 200, 300 wide and 60 high gives right 340 and bottom
            // 260; a tap at (100, 230) is inside and returns false, a tap at (100, 400) returns
            // true.
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            // The comparisons are strict, so a tap exactly on the box edge counts as outside.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Called from setAllColumn after the adapter exists, since several listeners cast pages taken
     * from mAdapter.
     */
    private void setListener() {
        mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Undoes the 0.7 dimming that showPopuwindow applies before showing the menu.
        popuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
        // Any touch on the search box switches to the goods page; returning false lets the
        // EditText still take focus and place the cursor.
        et_search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                vp.setCurrentItem(1);
                return false;
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The filter is applied here when a KeyEvent comes with the action or the action is
                // search. Returning false keeps the editor's default handling.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A soft keyboard search key arrives as IME_ACTION_SEARCH with a null event,
                    // while a hardware Enter often arrives as UNSPECIFIED with an event.
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        String string = et_search.getText().toString();
                        hintKeyBoard();
                        ((ShopGoodsFragment) mAdapter.getItem(1)).setData(string);
                    }
                }
                return false;
            }
        });
        // Each edit passes the whole current text to the goods page, so filtering follows typing
        // without pressing search.
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                ((ShopGoodsFragment) mAdapter.getItem(1)).setData(s.toString());
            }
        });
        // Replaces the click listener set on this button in initData, so from here the button
        // clears the box instead of reaching onClick.
        ib_delete_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_search.setText("");
                ((ShopGoodsFragment) mAdapter.getItem(1)).setData("");
            }
        });
    }


    private void showPopuwindow() {
        // Acts as a toggle: a second tap on the menu icon closes the open menu.
        if (popuwindow != null && popuwindow.isShowing()) {
            popuwindow.dismiss();
        } else {
            backgroundAlpha(0.7f);
            int[] location = new int[2];
            iv_right.getLocationOnScreen(location);
            // Anchors the menu just below the right-hand icon.
            popuwindow.showAsDropDown(iv_right);
        }
    }


    private void showShareDialog() {
        // The dialog is built once and reused, so its share text, link and image come from shop as
        // it was at the first open; shop must already be set by setAllColumn.
        if (mShareDialog == null) {
            mShareDialog = new CommonDialog(this, R.style.CommonDialog, R.layout.dialog_layout_share);
            TextView tv_share_wx = (TextView) mShareDialog.findViewById(R.id.tv_share_wx);
            TextView tv_share_pyq = (TextView) mShareDialog.findViewById(R.id.tv_share_pyq);
            TextView tv_share_qq = (TextView) mShareDialog.findViewById(R.id.tv_share_qq);
            TextView tv_share_kj = (TextView) mShareDialog.findViewById(R.id.tv_share_kj);
            mShareDialog.setTitileVisible(true);
            mShareDialog.setTitleText(getResources().getString(R.string.text_dialog_share));
            final String shareContent = "我在优品街找到了一个不错的店铺，快来看看吧~";
            final String ShareUrl = "http://app.shop-share.example//shopShare/index.do?shopId=" + shop.shopId;
            final String imgUrl = shop.shopLogo;//用于调用分享方法的图片链接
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
                    // Each platform button first checks by package name that the needed app is
                    // installed and only shows a toast if not.
                    if (!DevicesUtil.isAvilible(ShopDetailsActivity.this, "com.tencent.mm")) {
                        ToastUtils.showShortToast(R.string.text_toast_uninstall_wechat);
                        return;
                    }
                    showShare(shareContent, ShareUrl, imgUrl, Wechat.NAME);
                }
            });

            tv_share_pyq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DevicesUtil.isAvilible(ShopDetailsActivity.this, "com.tencent.mm")) {
                        ToastUtils.showShortToast(R.string.text_toast_uninstall_wechat);
                        return;
                    }
                    showShare(shareContent, ShareUrl, imgUrl, WechatMoments.NAME);
                }
            });

            tv_share_qq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DevicesUtil.isAvilible(ShopDetailsActivity.this, "com.tencent.mobileqq")) {
                        ToastUtils.showShortToast(R.string.text_toast_uninstall_qq);
                        return;
                    }
                    showShare(shareContent, ShareUrl, imgUrl, QQ.NAME);
                }
            });

            tv_share_kj.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DevicesUtil.isAvilible(ShopDetailsActivity.this, "com.tencent.mobileqq")) {
                        ToastUtils.showShortToast(R.string.text_toast_uninstall_qq);
                        return;
                    }
                    showShare(shareContent, ShareUrl, imgUrl, QZone.NAME);
                }
            });
        }
        // Shown every time, whether built now or reused.
        mShareDialog.show();
    }


    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        // Sets the whole window's alpha: 1f is fully opaque and 0.7f dims the page behind the
        // popup.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN so a gesture is judged once, at its start.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                boolean is = hideInputMethod(this, v);
                if (is) {
                    // The event is consumed only when the keyboard really closed, so a tap that
                    // just dismisses the keyboard does not also press what lies under it.
                    return true;//隐藏键盘时候消费掉事件
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void setColumn(List<ShopHome.ColumnList> lists) {
    }

    @Override
    public void setNewColumn(List<ShopHome.NewColumn> newColumn) {
    }

    /**
     * Page index 2 is the details fragment; this needs mAdapter, which only setAllColumn creates.
     */
    @Override
    public void setShopDetailDes(ShopHome.ShopDetail shopDetail) {
        ((ShopHomeDetailsFragment) mAdapter.getItem(2)).setData(shopDetail);
    }

    @Override
    public void setAllColumn(ShopHome.Data data) {
        // Hides the loading or error layout that initData or a retry put up.
        mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Fragment order here fixes the indexes 0 home, 1 goods, 2 details that other methods cast
        // to.
        mFragments.add(ShopHomeFragment.newInstance());
        mFragments.add(ShopGoodsFragment.newInstance());
        mFragments.add(ShopHomeDetailsFragment.newInstance());
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vp.setAdapter(mAdapter);
        initTab();
        setListener();
        mShopId = shopId;
        // The slogan set a few lines below replaces this text.
        tv_brand_shop_nums.setText("共" + category + "商品");
        shop = data.shop;
        tv_brand_shop_name.setText(shop.shopName);
        tv_brand_shop_nums.setText(shop.shopSlogan);
        // Values other than 0 or 1 keep the defaults, leaving type "" so the collect button sends
        // no request.
        if (data.isCollect == 0) {//未收藏
            tv_brand_go_shop.setText(R.string.brand_details_favorites);
            isCollectStatus = false;
            type = "1";
        } else if (data.isCollect == 1) {
            tv_brand_go_shop.setText(R.string.text_toast_collect_ok);
            type = "2";
            isCollectStatus = true;
        }
        // A shopType of "1" puts the shop icon after the name; any other value puts the user icon
        // there.
        if (shop.shopType.equals("1")) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_shop_firm);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_brand_shop_name.setCompoundDrawables(null, null, drawable, null);

        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_user_firm);
            // 这一步必须要做,否则不会显示.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_brand_shop_name.setCompoundDrawables(null, null, drawable, null);
        }
        // With an empty logo URL no load starts and the logo view keeps its current image.
        if (!TextUtils.isEmpty(shop.shopLogo)) {
            // The bundled default logo is loaded as a thumbnail so it shows while the real logo
            // downloads.
            Glide.with(this).load(shop.shopLogo).thumbnail(Glide.with(this).load(Integer.valueOf(R.mipmap.ic_shop_logo_default))).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    timber.log.Timber.d("onLoadFailed");
                    // Returning false in both callbacks only logs and lets Glide still place the
                    // image or its error handling as usual.
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    timber.log.Timber.d("onResourceReady");
                    return false;
                }
            }).into(iv_brand_shop_logo);
        }
        ((ShopHomeFragment) mAdapter.getItem(0)).setData(data);

    }


    /**
     * Works from the activity's own flag. Example: isCollect 0 gives type "1" and false; a tap
     * sends "1"; this reply then takes the first branch, sets type "2", shows the collected label
     * and flips the flag to true.
     */
    @Override
    public void isCollectStatus(boolean isCollect) {
        if (!isCollectStatus) {
            type = "2";
            tv_brand_go_shop.setText(R.string.text_toast_collect_ok);
            ToastUtils.showShortToast(R.string.text_toast_collect_succeed);
        } else {
            type = "1";
            tv_brand_go_shop.setText(R.string.text_toast_collect);
            ToastUtils.showShortToast(R.string.text_toast_cancel_collect);
        }
        isCollectStatus = !isCollectStatus;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component from the app component and a module bound to this view, then
        // injects this activity's fields.
        DaggerShopDetailsComponent
                .builder()
                .appComponent(appComponent)
                .shopDetailsModule(new ShopDetailsModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource used for this screen.
        return R.layout.activity_shop_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run first: it fills shopId and category from the intent, and shopId is sent to the
        // presenter at the end of this method.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        // The popup must exist before setListener, which sets its dismiss listener.
        initPopupWindow();
        mTabLayout = (TabLayout) findViewById(R.id.tablayout);
        vp = (ViewPager) findViewById(R.id.viewpager);
        et_search = (EditText) findViewById(R.id.et_search);
        ib_delete_search = (ImageButton) findViewById(R.id.ib_delete_search);
        mEmptyLayout = (EmptyLayout) findViewById(R.id.layout_empty);
        tv_brand_shop_nums = (TextView) findViewById(R.id.tv_brand_shop_nums);
        tv_brand_go_shop = (TextView) findViewById(R.id.tv_brand_go_shop);
        tv_brand_shop_name = (TextView) findViewById(R.id.tv_brand_shop_name);
        iv_brand_shop_logo = (CircleImageView) findViewById(R.id.iv_brand_shop_logo);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        // These clicks go to onClick, which switches on the view id.
        iv_right.setOnClickListener(this);
        ib_delete_search.setOnClickListener(this);
        mEmptyLayout.setOnClickListener(this);
        tv_brand_go_shop.setOnClickListener(this);
        // Shows the loading state until the presenter calls setAllColumn or showMessage.
        mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADIND);
        // A missing token is read as "", which is sent as is.
        mPresenter.LoadAllData(true, shopId,
                SharedPreferenceUtil.getInstance().getString("TOKEN", ""));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showMessage(@NonNull String message) {
        // Any message shows the not-found layout; its text is not shown.
        mEmptyLayout.setErrorType(EmptyLayout.SHOP_NO_FIND);
    }


    public void killMyself() {
        finish();
    }

    public void launchActivity(@NonNull Intent intent) {
        com.jess.arms.utils.Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }


    @OnClick({R.id.iv_back, R.id.iv_right, R.id.tv_brand_go_shop})
    @Override
    public void onClick(View v) {
        // Also handles the popup rows and the empty layout, whose listeners were set to this
        // activity in code.
        switch (v.getId()) {
            case R.id.iv_back:
                hintKeyBoard();
                finish();
                break;
            case R.id.iv_right:
                showPopuwindow();
                hintKeyBoard();
                break;
            case R.id.ll_popu_1:
                hintKeyBoard();
                popuwindow.dismiss();
                // Without a stored token the user is sent to login instead of the notification
                // settings.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getString("TOKEN", ""))) {
                    ToastUtils.showShortToast(R.string.text_toast_login);
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/login").navigation();
                } else {
                    // Unread counts are taken from the application and passed to the notification
                    // settings page as int extras.
                    int unReadSystemMessageCount = MainApplication.getInstance().getUnReadSystemMessageCount();
                    int unReadOrderMessageCount = MainApplication.getInstance().getUnReadOrderMessageCount();
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/user/setting/notification")
                            .withInt("unReadSystemMessageCount", unReadSystemMessageCount)
                            .withInt("unReadOrderMessageCount", unReadOrderMessageCount)
                            .navigation();
                }
                break;
            case R.id.ll_popu_2:
                hintKeyBoard();
                popuwindow.dismiss();
                // An event is posted on the default EventBus before going to the home page, so
                // subscribers see it first.
                EventBus.getDefault().post(new SystemMessage(256));
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/page").navigation();
                break;
            case R.id.ll_popu_3:
                hintKeyBoard();
                // The menu is left open here; only the share dialog is opened.
                showShareDialog();
                break;
            case R.id.layout_empty:
                // Tapping the error layout retries the same load as initData.
                mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADIND);
                mPresenter.LoadAllData(true, shopId,
                        SharedPreferenceUtil.getInstance().getString("TOKEN", ""));
                break;
            case R.id.tv_brand_go_shop:
                hintKeyBoard();
                String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
                if (TextUtils.isEmpty(token)) {
                    ToastUtils.showShortToast(R.string.text_toast_login);
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/login").navigation();
                    return;
                }
                // Both branches send the same request with the current type; nothing is sent if
                // shopId or type is empty.
                if (type.equals("2")) {
                    if (!TextUtils.isEmpty(shopId) && !TextUtils.isEmpty(type)) {
                        mPresenter.requestShopCollect(shopId, type, token);
                    }
                } else {
                    if (!TextUtils.isEmpty(shopId) && !TextUtils.isEmpty(type)) {
                        mPresenter.requestShopCollect(shopId, type, token);
                    }
                }
                break;
        }
    }


    /*分享*/
    public void showShare(String shareContent, String url, String mImageUrl, String platform) {
        // Silent mode with a set platform sends straight to that one platform rather than showing
        // a platform list.
        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(shareContent);
        oks.setSilent(true);
        oks.setTitleUrl(url);
        oks.setUrl(url);
        // A fixed default picture is used when the shop has no logo URL.
        oks.setImageUrl(TextUtils.isEmpty(mImageUrl) ? "http://images.shop-share.example/images/default/banner/20180427.png" : mImageUrl);
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setSite(getResources().getString(R.string.app_name));
        // Each outcome toasts and closes mShareDialog, which is always built before this method is
        // reached from the dialog buttons here.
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
        super.onResume();
        // Closes the share dialog when the user comes back to this page, for example after leaving
        // to share.
        if (mShareDialog != null) {
            mShareDialog.dismiss();
        }
    }
}
