/*
 * Shows the outcome of a payment for the order whose id is held in MainApplication. When payResult
 * is 1, the screen shows a loading state and asks the server for the order's payment status. A
 * status of 1 switches it to a finished view that shows the brand details stored in
 * MainApplication. Any other payResult shows the failure state at once, with a button that opens
 * the order details. The network callbacks run on the main thread and are tied to this activity's
 * lifecycle.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jess.arms.widget.autolayout.AutoToolbar;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.UserService;
import com.cyrano.taozhihui.app.data.entity.user.WeChatPayStatus;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Reached through ARouter at this path, and the launcher is expected to pass the "payResult" int
 * extra.
 */
@Route(path = "/page/pay/result")
public class PayResultActivity extends MainSupportActivity {

    @BindView(R.id.layout_empty)
    EmptyLayout         layout_empty;
    @BindView(R.id.text_play_again)
    TextView            text_play_again;
    @BindView(R.id.tv_brand_title)
    TextView            tv_brand_title;
    @BindView(R.id.tv_brand_des)
    TextView            tv_brand_des;
    @BindView(R.id.tv_brand_price)
    TextView            tv_brand_price;
    @BindView(R.id.iv_brand_img)
    ImageView           iv_brand_img;
    private TextView    toolbar_title;
    private int         accountId;
    private int         productId;
    private String      validity;

    /**
     * Left package-private so the ARouter injector can assign it from the Intent; 1 means the
     * payment step reported success.
     */
    int                 payResult;

    @Override
    public int initView(Bundle savedInstanceState) {
        // The views marked @BindView must exist in this layout, because the ButterKnife binding
        // throws if any of them is missing.
        return R.layout.activity_play_result;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The title lives inside the toolbar and is not bound by ButterKnife, so it is looked up
        // here through the toolbar view.
        toolbar_title = (TextView) ((AutoToolbar) findViewById(R.id.layout_toolbar)).findViewById(R.id.toolbar_title);
        // The loading state stays up until a status-1 reply arrives; on a network error or any
        // other status only a toast is shown, and this state is never cleared.
        layout_empty.setErrorType(EmptyLayout.NETWORK_LOADIND);
        text_play_again.setVisibility(View.GONE);
        // The retry button is hidden by default and made visible only in the failure branch below.
        text_play_again.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the order details for the same order id that the status request used, then
                // finishes so Back does not return to this result screen.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/order/details")
                        .withString("orderId", MainApplication.getInstance().getOrderId()).navigation();
                PayResultActivity.this.finish();
            }
        });
        // Any value other than 1, including the default 0 when no extra was passed, takes the
        // failure path without a network call.
        if (payResult == 1) {
            requestPayStatus();
        } else {
            toolbar_title.setText("支付失败");
            layout_empty.setErrorType(EmptyLayout.DATA_PAY_ERROR);
            text_play_again.setVisibility(View.VISIBLE);
        }
    }

    private void requestPayStatus() {
        // The order id comes from application-wide state that must have been set before this
        // screen opened; it is not read from the Intent.
        String orderId = MainApplication.getInstance().getOrderId();
        // The request runs on the IO scheduler, its result is delivered on the main thread where
        // views may be touched, and compose ties the stream to this activity so callbacks stop
        // with it.
        NetWorkManager.create("http://api.shop.example/", UserService.class)
                .requestAliPayResult(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(com.jess.arms.utils.RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<WeChatPayStatus>() {
                    @Override
                    public void onNext(WeChatPayStatus status) {
                        // Only status 1 counts as paid; any other status leaves the loading state
                        // and shows the server's message as a toast.
                        if (status.status == 1) {
                            setSuccess(status);
                        } else {
                            ToastUtils.showShortToast(status.msg);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request shows a generic retry toast and keeps the loading
                        // state.
                        Timber.d("onError=" + e);
                        ToastUtils.showShortToast("请求失败，请稍后重试");
                    }
                });
    }

    /**
     * Hides the loading layout and fills the product card. The response supplies only the order
     * object, and the displayed fields come from MainApplication.
     */
    private void setSuccess(WeChatPayStatus status) {
        layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
        toolbar_title.setText(getResources().getString(R.string.text_title_finish_pay));
        WeChatPayStatus.Order order = status.data.order;
        // The brand price, description, name and image are read from MainApplication, so they
        // reflect whatever was stored there before checkout and not the server reply.
        String brandPrice = MainApplication.getInstance().getBrandPrice();
        String brandDes = MainApplication.getInstance().getBrandDes();
        String brandName = MainApplication.getInstance().getBrandName();
        String brandImg = MainApplication.getInstance().getBrandImg();
        // The price string is shown with a yuan sign prefix, e.g. "99.00" becomes "¥99.00"; a null
        // value would be rendered as "¥null" by string concatenation.
        tv_brand_price.setText("¥" + brandPrice);
        tv_brand_title.setText(brandName);
        tv_brand_des.setText(brandDes);
        Glide.with(this)
                .load(brandImg)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Timber.d("onLoadFailed");
                        // Returning false from both callbacks lets Glide carry on with its normal
                        // handling, so the listener only logs the outcome.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        Timber.d("onResourceReady");
                        return false;
                    }
                })
                .into(iv_brand_img);
    }

    /**
     * No dependency-injection component is set up for this screen.
     */
    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }
}
