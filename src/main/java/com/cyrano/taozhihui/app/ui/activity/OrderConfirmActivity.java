/*
 * Shows a trademark or patent summary passed in through route extras and, when the buy button is
 * tapped, creates an order on the server and then opens the order commit page. The extras land in
 * the @Autowired fields before initData fills the views. With type 1 the tap first fetches the
 * user profile with the stored token, caches it, and uses its id and phone to create a patent
 * order. Any other type creates a trademark order directly from trademarkId and wantBuyId. Both
 * success paths copy the order id and brand extras into MainApplication, route to
 * /page/order/commit and finish this activity.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.UserService;
import com.cyrano.taozhihui.app.data.entity.user.MyOrderDetailData;
import com.cyrano.taozhihui.app.data.entity.user.MyPatentOrderDetailData;
import com.cyrano.taozhihui.app.data.entity.user.OrderConfirmData;
import com.cyrano.taozhihui.app.data.entity.user.ResponseLogin;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.text.DecimalFormat;

import timber.log.Timber;

@Route(path = "/page/order/confirm")
public class OrderConfirmActivity extends MainSupportActivity implements View.OnClickListener {

    @BindView(R.id.tv_go_money)
    TextView tv_go_money;
    @BindView(R.id.tv_go_buy)
    TextView tv_go_buy;
    @BindView(R.id.tv_brand_title)
    TextView tv_brand_title;
    @BindView(R.id.tv_brand_num)
    TextView tv_brand_num;
    @BindView(R.id.tv_brand_des)
    TextView tv_brand_des;
    @BindView(R.id.iv_brand_img)
    ImageView iv_brand_img;

    @Autowired(name = "trademarkId")
    String trademarkId;
    @Autowired(name = "wantBuyId")
    String wantBuyId;
    @Autowired(name = "brandDes")
    String brandDes;
    @Autowired(name = "brandName")
    String brandName;
    @Autowired(name = "brandNum")
    String brandNum;
    @Autowired(name = "brandImg")
    String brandImg;
    @Autowired(name = "brandPrice")
    String brandPrice;
    /**
     * 1 selects the patent flow and the "专利号" label; any other value, including the default 0,
     * selects the trademark flow.
     */
    @Autowired(name = "type")
    int type;

    /**
     * Filled from the server's order response just before routing to the commit page.
     */
    private String orderId;
    /**
     * "#.00" always prints two fractional digits and drops a leading zero, so 0.5 formats as
     * ".50".
     */
    DecimalFormat df = new DecimalFormat("#.00");
    private double money;
    private OrderConfirmData orderConfirmData;
    /*
    设置窗口背景透明度
   */
    public void backgroundAlpha(float bgAlpha) {
        // Changing the returned LayoutParams alone has no effect; setAttributes must be called for
        // the window to pick up the new alpha.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
    }


    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // TextView shows a null extra as empty text, but the string concatenations below show a
        // missing extra as "null", e.g. "¥null".
        tv_brand_title.setText(brandName);
        if(type==1){
            tv_brand_num.setText("专利号："+brandNum);
        }else{
            tv_brand_num.setText("注册号："+brandNum);
        }
        tv_brand_des.setText(brandDes);
        tv_go_money.setText("¥"+brandPrice);

        // With no image URL the ImageView keeps whatever its layout gives it.
        if(!TextUtils.isEmpty(brandImg)){
            Glide.with(this) .load(brandImg)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            Timber.e("onLoadFailed");
                            // Returning false in both callbacks only logs, and lets Glide go on
                            // with its normal handling of the target.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource source, boolean isFirstResource) {
                            Timber.e("onResourceReady");
                            return false;
                        }
                    }) .into(iv_brand_img);

        }
        // The buy button has its own listener; the activity's onClick below is not wired to it.
        tv_go_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // With no trademarkId the tap does nothing, in either flow.
                if(!TextUtils.isEmpty(trademarkId)){

                    if(type==1){
                        // The patent order needs the user id and phone number, so the profile is
                        // fetched first and the order is created in its success callback.
                        requestUserInfo();
                    }else{
                        requestConrfrimData(trademarkId,wantBuyId);

                    }

                }
            }
        });


    }
    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_confirm;
    }


    /**
     * Empty; tv_go_buy uses the anonymous listener set in initData.
     */
    @Override
    public void onClick(View view) {

    }



    /**
     * 用户信息请求，成功后生成专利订单
     */
    private void requestUserInfo(){

        // An empty token means not logged in: a toast is shown, the login page is opened and no
        // request is sent.
        final String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
            ARouter.getInstance().build("/user/login").navigation();
        } else {
            // The request runs on the io scheduler, its result is delivered on the main thread,
            // and the subscription is tied to this activity's lifecycle.
            NetWorkManager.create("https://app.orders.example/", UserService.class)
                    .requestUserInfo(token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {})
                    .doFinally(() -> {})
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new BlockingBaseObserver<ResponseLogin>() {
                        @Override
                        public void onError(Throwable e) {
                            Timber.e("onError=" + e);
                            ToastUtils.showShortToast("请求失败，请稍后重试");
                        }

                        @Override
                        public void onNext(ResponseLogin login) {
                            // Status 1 means success. Any other status shows the server message,
                            // marks the app as logged out and opens the login page.
                            if (login.status == 1) {

                                String user_id= login.data.user.id;
                                // Both trademarkId and the user id must be numeric strings;
                                // otherwise parseInt or parseLong throws here, before the profile
                                // is cached below.
                                requestPatentConrfrimData(Integer.parseInt(trademarkId),Long.parseLong(user_id),login.data.user.phoneNum);
                                SharedPreferenceUtil.getInstance().putString("PHONE_NUM", login.data.user.phoneNum);
                                SharedPreferenceUtil.getInstance().putString("USER_ID", login.data.user.id);
                                SharedPreferenceUtil.getInstance().putString("NICK_NAME", login.data.user.nickname);
                                SharedPreferenceUtil.getInstance().putString("PRIVACY_NAME", login.data.user.privacyName);
                                SharedPreferenceUtil.getInstance().putString("PASSWORD", login.data.user.password);
                                SharedPreferenceUtil.getInstance().putString("USER_HEARD_URL", login.data.user.picture);
                                // With no address in the response the three address keys are set
                                // to empty strings, so values cached from an earlier login do not
                                // remain.
                                if(login.data.address!=null){
                                    SharedPreferenceUtil.getInstance().putString("ADDRESS", login.data.address.address);
                                    SharedPreferenceUtil.getInstance().putString("ADDRESS_NAME", login.data.address.name);
                                    SharedPreferenceUtil.getInstance().putString("ADDRESS_PHONE", login.data.address.phoneNum);
                                } else {
                                    SharedPreferenceUtil.getInstance().putString("ADDRESS", "");
                                    SharedPreferenceUtil.getInstance().putString("ADDRESS_NAME", "");
                                    SharedPreferenceUtil.getInstance().putString("ADDRESS_PHONE", "");
                                }
                                MainApplication.getInstance().setLoginStatus(true);


                            } else {
                                ToastUtils.showShortToast(login.msg);
                                MainApplication.getInstance().setLoginStatus(false);
                                ARouter.getInstance().build("/user/login").navigation();
                            }
                        }
                    });
        }
    }

    /**
     * 订单信息数据请求
     */
    private void requestData() {

        // Uses the same token check as requestUserInfo, but on an empty token it routes to this
        // page's own path rather than to login.
        final String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
            ARouter.getInstance().build("/page/order/confirm").navigation();
        } else {
            // The type argument is fixed at 1 here, whatever the type field holds.
            NetWorkManager.create("https://app.orders.example/", UserService.class)
                    .requestOrderConfirm(trademarkId,1,token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {})
                    .doFinally(() -> {})
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new BlockingBaseObserver<OrderConfirmData>() {
                        @Override
                        public void onError(Throwable e) {
                            Timber.e("onError=" + e);
                            ToastUtils.showShortToast("请求失败，请稍后重试");
                        }

                        @Override
                        public void onNext(OrderConfirmData orderCommitData) {
                            // On success the response goes to addData; otherwise only the server
                            // message is shown.
                            if (orderCommitData.status == 1) {

                                      addData(orderCommitData);
                            } else {
                                ToastUtils.showShortToast(orderCommitData.msg);


                            }
                        }
                    });
        }
    }
    /**
     * 生成订单信息数据请求
     */
    private void requestConrfrimData(String trademarkId,String wantBuyId) {

        // An empty token only shows the login toast; unlike requestUserInfo it does not open the
        // login page.
        final String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
        } else {
            NetWorkManager.create("https://app.orders.example/", UserService.class)
                    .requestOrderCommit(trademarkId,wantBuyId,token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {})
                    .doFinally(() -> {})
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new BlockingBaseObserver<MyOrderDetailData>() {
                        @Override
                        public void onError(Throwable e) {
                            Timber.e("onError=" + e);
                            ToastUtils.showShortToast("请求失败，请稍后重试");
                        }

                        @Override
                        public void onNext(MyOrderDetailData orderCommitData) {
                            // On status 1 addConfirmData routes to the commit page; any other
                            // status just shows the server message.
                            if (orderCommitData.status == 1) {

                                addConfirmData(orderCommitData);
                            } else {
                                ToastUtils.showShortToast(orderCommitData.msg);

                            }
                        }
                    });
        }
    }


    private void addData(OrderConfirmData orderCommitData) {
        // Stores the response for later use, then overwrites the three brand labels with fixed
        // texts.
        orderConfirmData = orderCommitData;

        tv_brand_title.setText("这是一个商品奇葩");
        tv_brand_num.setText("注册号：9112234455");
        tv_brand_des.setText("商品描述你怎么说");
    }

    /**
     * Rounds to two decimals by formatting with "#.00" and parsing back. For example, 3.14159
     * gives "3.14" and then 3.14, and 0.123 gives ".12", which parses to 0.12.
     */
    private double getTwoDecimal(double f) {

        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        return Double.valueOf(decimalFormat.format(f)).doubleValue();
    }

    /**
     * 专利信息生成订单请求
     */
    private void requestPatentConrfrimData(int patentId,long userId,String phoneNum) {

        // The token only gates the call; the patent order request itself is keyed by patentId,
        // userId and phoneNum.
        final String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
        } else {
            NetWorkManager.create("https://app.orders.example/", UserService.class)
                    .requestPatentOrderCommit(patentId,userId,phoneNum)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {})
                    .doFinally(() -> {})
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new BlockingBaseObserver<MyPatentOrderDetailData>() {
                        @Override
                        public void onError(Throwable e) {
                            Timber.e("onError=" + e);
                            ToastUtils.showShortToast("请求失败，请稍后重试");
                        }

                        @Override
                        public void onNext(MyPatentOrderDetailData orderCommitData) {
                            if (orderCommitData.status == 1) {

                               addPatentConfirmData(orderCommitData);
                            } else {
                                ToastUtils.showShortToast(orderCommitData.msg);

                            }
                        }
                    });
        }
    }
    /**
     * Checks both the response and its data, so a null body does nothing and the screen stays
     * open.
     */
    private void addPatentConfirmData(MyPatentOrderDetailData orderCommitData){
        if(orderCommitData!=null && orderCommitData.data!=null){
            orderId=orderCommitData.data.orderId;
            // The order id and brand details are kept on the application object, where other
            // screens can read them.
            MainApplication.getInstance().setOrderId(orderId);
            MainApplication.getInstance().setBrandName(brandName);
            MainApplication.getInstance().setBrandNum(brandNum);
            MainApplication.getInstance().setBrandDes(brandDes);
            MainApplication.getInstance().setBrandImg(brandImg);
            MainApplication.getInstance().setBrandPrice(brandPrice);
            ARouter.getInstance()
                    .build("/page/order/commit")
                    .withString("orderId", orderId)
                    .withString("orderAmount", orderCommitData.data.orderAmount)
                    .withString("phoneNum", orderCommitData.data.phoneNum)
                    .withInt("type",type)
                    .withLong("patentOrderTime",orderCommitData.data.createTime)
                    .navigation();

            // Finishing removes this screen, so Back from the commit page does not return here.
            finish();
        }
    }
    private void addConfirmData(MyOrderDetailData orderCommitData){
        // Only data is checked; the response itself was already dereferenced for its status in
        // onNext.
        if(orderCommitData.data!=null){
             orderId=orderCommitData.data.orderId;
            MainApplication.getInstance().setOrderId(orderId);
            MainApplication.getInstance().setBrandName(brandName);
            MainApplication.getInstance().setBrandNum(brandNum);
            MainApplication.getInstance().setBrandDes(brandDes);
            MainApplication.getInstance().setBrandImg(brandImg);
            MainApplication.getInstance().setBrandPrice(brandPrice);

            ARouter.getInstance()
                    .build("/page/order/commit")
                    .withString("orderId", orderId)
                    .withString("orderAmount", orderCommitData.data.orderAmount)
                    .withString("phoneNum", orderCommitData.data.phoneNum)
                    .withInt("type",type)
                    .withLong("orderTime",orderCommitData.data.createTime)
                    .navigation();

            finish();
        }
    }
}
