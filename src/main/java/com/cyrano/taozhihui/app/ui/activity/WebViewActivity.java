/*
 * Shows one of five fixed web pages in a WebView and lets the user share the page address through
 * a ShareSDK dialog. initData injects type and id from the intent and configures the WebView
 * settings. onStart then maps type to a page address, a toolbar title and share-button visibility,
 * and loads the address after passing it through toBackend. The html field links the two halves:
 * onStart sets it, and showShareDialog captures it as the link handed to showShare. The page is
 * loaded only while the WebView has no URL yet, so later starts keep the current page.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.widget.autolayout.AutoToolbar;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.data.api.OkhttpClientFactory;
import com.cyrano.taozhihui.app.widget.CommonDialog;
import com.cyrano.taozhihui.utils.DevicesUtil;
import com.cyrano.taozhihui.utils.ToastUtils;

import java.util.HashMap;

import okhttp3.HttpUrl;

@Route(path = "/web/view")
public class WebViewActivity extends MainSupportActivity {
    @BindView(R.id.webView)
    WebView mWebView;

    /**
     * Page address exactly as picked in onStart, before toBackend; the share dialog sends this
     * value, so a shared link is the unrewritten address even when toBackend changed the loaded
     * one.
     */
    private String html;
    /**
     * Values for type, matched in onStart's switch; any other value leaves html empty and leaves
     * the title and share button as the layout set them.
     */
    public static final int WEB_NEWS = 0;
    public static final int WEB_PG = 1;
    public static final int WEB_CS = 2;
    public static final int WEB_MORE = 3;
    public static final int WEB_AGREEMENT = 4;
    /**
     * Set by ARouter injection from the intent; the extra's fallback is the field's own default 0,
     * so a missing "type" means WEB_NEWS and a missing "id" gives showView.do?id=0.
     */
    int type;
    int id;

    private CommonDialog mShareDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_web_view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // type and id stay 0 until this runs, and onStart reads them to build the page address.
        ARouter.getInstance().inject(this);
        initWebView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the title, icons and click listeners are set again each time the
        // activity comes back to the foreground.
        AutoToolbar toolbar = findViewById(R.id.layout_toolbar);
        TextView toolbarTitle = (TextView) toolbar.findViewById(R.id.toolbar_title);
        ImageView back = (ImageView) toolbar.findViewById(R.id.toolbar_left);
        ImageView share = (ImageView) toolbar.findViewById(R.id.toolbar_right);
        back.setImageResource(R.mipmap.ic_back);
        share.setImageResource(R.mipmap.ic_share);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });

        // Reset on each start and rebuilt from type; for example, type 0 with id 42 gives
        // .../showView.do?id=42 with the share button visible.
        html = "";
        switch (type) {
            case WEB_NEWS:
                html = "http://app.portal.example/homePage/showView.do?id=" + id;
                toolbarTitle.setText(R.string.text_rem_news);
                share.setVisibility(View.VISIBLE);
                break;
            case WEB_PG:
                html = "http://app.portal.example/staticsPages/zcpg.do";
                toolbarTitle.setText(R.string.text_title_proudct_estimate);
                share.setVisibility(View.GONE);
                break;
            case WEB_CS:
                html = "http://app.portal.example/staticsPages/pcRegister.do";
                toolbarTitle.setText(R.string.text_title_proudct_sell);
                share.setVisibility(View.GONE);
                break;
            case WEB_MORE:
                html = "http://app.portal.example/staticsPages/moreSer.do";
                toolbarTitle.setText(R.string.text_title_proudct_more);
                share.setVisibility(View.GONE);
                break;
            case WEB_AGREEMENT:
                html = "http://app.portal.example/xy.jsp";
                toolbarTitle.setText(R.string.text_title_user_agreement);
                share.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // WebView.getUrl is null until the first load, so the page loads once; a restart after
        // going to the background leaves the viewed page in place.
        if (mWebView.getUrl() == null) {
            mWebView.loadUrl(toBackend(html));
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    /** The page's address as OkhttpClientFactory.toBackend(HttpUrl) points every request; as it is when unchanged. */
    private static String toBackend(String page) {
        // HttpUrl.parse gives null for anything that is not an http or https URL, such as the
        // empty html left by an unknown type, and that string is then returned unchanged.
        HttpUrl url = HttpUrl.parse(page);
        HttpUrl target = url == null ? null : OkhttpClientFactory.toBackend(url);
        // The identity check returns the caller's string when toBackend hands back the same
        // object, so an unchanged address keeps its exact text instead of HttpUrl's normalized
        // form.
        return target == null || target == url ? page : target.toString();
    }

    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowFileAccess(true);                                                                                                                     //设置可以访问文件   
        webSettings.setSupportZoom(true);                                                                                                                        //设置支持缩放   
        webSettings.setBuiltInZoomControls(true);                                                                                                        //设置内置的缩放控件。若为false，则该WebView不可缩放   
        webSettings.setUseWideViewPort(true);                                                                                                                    //设置此属性，可任意比例缩放。大视图模式   
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//设置页面布局为单列
        webSettings.setLoadWithOverviewMode(true);                                                                                               //设置webview加载的页面的模式，也设置为true。
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);                                                                           //关闭webview中缓存
        webSettings.setSupportMultipleWindows(true);                                                                                    //支持多窗口
        // setMixedContentMode exists only from API 21 (Lollipop), hence the version check; the
        // setting lets an https page load http resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setUseWideViewPort(true);
    }


    //内部类
    private class HelloWebViewClient extends WebViewClient {
        //拦截页面内的链接跳转
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return true;
        }

        //开始加载页面
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        //加载页面结束
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mWebView.setVisibility(View.VISIBLE);
            mWebView.requestFocus();
        }
    }

    /**
     * The dialog is created once and reused, but each call rebinds every listener so they capture
     * the html value current at this call.
     */
    private void showShareDialog() {
        if (mShareDialog == null) {
            mShareDialog = new CommonDialog(this, R.style.CommonDialog, R.layout.dialog_layout_share);
        }
        TextView tvWx = (TextView) mShareDialog.findViewById(R.id.tv_share_wx);
        TextView tvPyq = (TextView) mShareDialog.findViewById(R.id.tv_share_pyq);
        TextView tvQq = (TextView) mShareDialog.findViewById(R.id.tv_share_qq);
        TextView tvKj = (TextView) mShareDialog.findViewById(R.id.tv_share_kj);
        mShareDialog.setTitileVisible(true);
        mShareDialog.setTitleText(getResources().getString(R.string.text_dialog_share));
        // Local copy read when the dialog opens; the listeners below share this link rather than
        // reading html later.
        String url = html;
        mShareDialog.setNegativeButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showShortToast(R.string.text_toast_cancel_share);
                mShareDialog.dismiss();
            }
        });
        tvWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both WeChat targets check the com.tencent.mm package and both QQ targets check
                // com.tencent.mobileqq; a missing app gives a toast and no share.
                if (!DevicesUtil.isAvilible(WebViewActivity.this, "com.tencent.mm")) {
                    ToastUtils.showShortToast(R.string.text_toast_uninstall_wechat);
                } else {
                    showShare("我在淘智慧找到了一个不错的资讯，快来看看吧~", url, "/asset/ic_launcher.png", Wechat.NAME);
                }
            }
        });
        tvPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DevicesUtil.isAvilible(WebViewActivity.this, "com.tencent.mm")) {
                    ToastUtils.showShortToast(R.string.text_toast_uninstall_wechat);
                } else {
                    showShare("我在淘智慧找到了一个不错的资讯，快来看看吧~", url, "/asset/ic_launcher.png", WechatMoments.NAME);
                }
            }
        });
        tvQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DevicesUtil.isAvilible(WebViewActivity.this, "com.tencent.mobileqq")) {
                    ToastUtils.showShortToast(R.string.text_toast_uninstall_qq);
                } else {
                    showShare("我在淘智慧找到了一个不错的资讯，快来看看吧~", url, "/asset/ic_launcher.png", QQ.NAME);
                }
            }
        });
        tvKj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!DevicesUtil.isAvilible(WebViewActivity.this, "com.tencent.mobileqq")) {
                    ToastUtils.showShortToast(R.string.text_toast_uninstall_qq);
                } else {
                    showShare("我在淘智慧找到了一个不错的资讯，快来看看吧~", url, "/asset/ic_launcher.png", QZone.NAME);
                }
            }
        });
        mShareDialog.show();
    }

    /**
     * 分享
     *
     * @param text     标题
     * @param url      分享链接
     * @param img      图片路径（未使用）
     * @param platform 分享平台名，为null时显示平台列表
     */
    public void showShare(String text, String url, String img, String platform) {

        // Builds a one-off OnekeyShare request: title link and link both carry url, the image is a
        // fixed network picture, and the site name is the app name.
        OnekeyShare oks = new OnekeyShare();

        oks.setTitle(text);
        oks.setSilent(true);
        //分享url
        oks.setTitleUrl(url);
        oks.setUrl(url);
        //分享网络图片
        oks.setImageUrl("http://images.portal.example/images/default/banner/20180427.png");
        if (platform != null) {
            oks.setPlatform(platform);
        }
        oks.setSite(getResources().getString(R.string.app_name));
        // Every outcome, whether success, error or cancel, shows its own toast and closes
        // mShareDialog, so the dialog opened by showShareDialog stays up until the share ends.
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
        oks.show(this);
    }
}
