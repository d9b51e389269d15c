/*
 * Shows an order's amount, time and number and lets the user pay with one of two mutually
 * exclusive methods. Tapping the pay button fetches payment parameters from the user service for
 * the checked method. On the WeChat path a PayReq is built, signed locally and handed to the
 * WeChat API. On the Alipay path PayTask runs on a worker thread and posts its result to mHandler
 * on the main thread, and that result decides what the pay-result page receives. Both paths
 * require a stored token.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.UserService;
import com.cyrano.taozhihui.app.data.entity.WXModel;
import com.cyrano.taozhihui.app.data.entity.user.ResponseData;
import com.cyrano.taozhihui.app.data.entity.user.WeChatPayData;
import com.cyrano.taozhihui.utils.DevicesUtil;
import com.cyrano.taozhihui.utils.Md5Encoder;
import com.cyrano.taozhihui.utils.PayResult;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

@Route(path = "/page/order/commit")
public class OrderCommitActivity extends MainSupportActivity {

    @BindView(R.id.text_play)
    TextView text_play;
    @BindView(R.id.tv_order_time)
    TextView tv_order_time;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.cb_alipay)
    CheckBox cb_alipay;
    @BindView(R.id.cb_wechat)
    CheckBox cb_wechat;
    @BindView(R.id.tv_money_pay)
    TextView tv_money_pay;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;

    /**
     * Filled from the Intent extra of the same name. orderId is both shown and sent to the server
     * as the order number.
     */
    String orderId;
    String orderAmount;
    String phoneNum;
    /**
     * Both timestamps are passed to DevicesUtil.getDateHMToString; type decides which one is
     * shown.
     */
    long orderTime;
    long patentOrderTime;
    int type;//专利订单

    /**
     * The what value that marks Alipay results sent to mHandler; handleMessage ignores any other
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created and registered in initData, and used by goToWeChatPay, so a payment can only start
     * after initData.
     */
    private com.tencent.mm.opensdk.openapi.IWXAPI wxapi;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2 in goToAlipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(OrderCommitActivity.this, R.string.text_toast_pay_succeed, Toast.LENGTH_SHORT).show();
                        // Any status other than "9000", null included, takes the failure branch
                        // and passes payResult 0 instead of 1. Both branches finish this activity.
                        ARouter.getInstance().build("/page/pay/result")
                                .withInt("payResult", 1)
                                .navigation();
                        finish();
                    } else {
                        Toast.makeText(OrderCommitActivity.this, R.string.text_toast_pay_failed, Toast.LENGTH_SHORT).show();
                        ARouter.getInstance().build("/page/pay/result")
                                .withInt("payResult", 0)
                                .navigation();
                        finish();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_order_commit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setListener();

        // orderAmount is shown as given after a ¥ sign; a missing extra shows "¥null".
        tv_money_pay.setText("¥" + orderAmount);
        // A type of 1 shows patentOrderTime; any other value shows orderTime.
        if (type == 1) {
            tv_order_time.setText(DevicesUtil.getDateHMToString(patentOrderTime));
        } else {
            tv_order_time.setText(DevicesUtil.getDateHMToString(orderTime));
        }
        tv_order_num.setText(orderId);

        // The API object must be registered under the app id before sendReq is used in
        // goToWeChatPay.
        wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
    }

    @Override
    public void onBackPressedSupport() {
        // Sets result code 400 before the default back handling closes the activity.
        setResult(400);
        super.onBackPressedSupport();
    }

    protected void setListener() {
        // Checking one box unchecks the other, so at most one method is selected. Unchecking does
        // nothing, so both boxes can be clear.
        cb_wechat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    cb_alipay.setChecked(false);

            }
        });
        cb_alipay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b)
                    cb_wechat.setChecked(false);

            }
        });
        text_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // WeChat is tried first. With neither box checked, only a toast is shown and no
                // request is made.
                if (cb_wechat.isChecked()) {
                    getWeChatPayInfo(orderId);
                } else if (cb_alipay.isChecked()) {
                    getAliPayInfo(orderId);
                } else {
                    ToastUtils.showShortToast(R.string.text_toast_choice_pay_mode);
                }
            }
        });
    }

    private void getAliPayInfo(String orderNum) {
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        // Without a stored token no request is made and the user is asked to log in.
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
        } else {
            UserService userService = NetWorkManager.create("http://app.market-service.example/", UserService.class);
            Observable<ResponseData> observable = userService.requestAliPayInfo(orderNum, token);

            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new BlockingBaseObserver<ResponseData>() {
                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.d("onError=" + e);
                            ToastUtils.showShortToast("请求失败，请稍后重试");
                        }

                        @Override
                        public void onNext(ResponseData responseData) {
                            // Status 1 passes the returned order string to goToAlipay; any other
                            // status toasts the server's msg.
                            if (responseData.status == 1) {

                                goToAlipay(ll_content, responseData.data.alipayQrCode);

                            } else {
                                ToastUtils.showShortToast(responseData.msg);
                            }
                        }
                    });
        }
    }

    private void getWeChatPayInfo(String orderNum) {
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        // Same token gate as the Alipay path.
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
        } else {
            UserService userService = NetWorkManager.create("http://app.market-service.example/", UserService.class);
            Observable<WeChatPayData> observable = userService.requestWeChatPayInfo(orderNum, token);

            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new BlockingBaseObserver<WeChatPayData>() {
                        @Override
                        public void onError(Throwable e) {
                            timber.log.Timber.d("onError=" + e);
                            ToastUtils.showShortToast("请求失败，请稍后重试");
                        }

                        @Override
                        public void onNext(WeChatPayData data) {
                            // Status 1 hands the payment fields to goToWeChatPay; any other status
                            // toasts the server's msg.
                            if (data.status == 1) {
                                goToWeChatPay(data.data);
                            } else {
                                ToastUtils.showShortToast(data.msg);
                            }
                        }
                    });
        }
    }

    /**
     * Fills the PayReq from the server fields. packageValue is the fixed "Sign=WXPay" value, and
     * the signature is computed here over six fields.
     */
    private void goToWeChatPay(WeChatPayData.WeChatInfo data) {
        com.tencent.mm.opensdk.modelpay.PayReq req = new com.tencent.mm.opensdk.modelpay.PayReq();
        req.appId = data.appid;
        req.partnerId = data.mch_id;
        req.prepayId = data.prepay_id;
        req.packageValue = "Sign=WXPay";
        req.nonceStr = data.nonce_str;
        req.timeStamp = data.timeStamp;

        // Keys are added in ascending order and genAppSign keeps list order, so any new field must
        // be inserted at its sorted position.
        List<WXModel> xmlList = new LinkedList<WXModel>();
        xmlList.add(new WXModel("appid", req.appId));
        xmlList.add(new WXModel("noncestr", req.nonceStr));
        xmlList.add(new WXModel("package", req.packageValue));
        xmlList.add(new WXModel("partnerid", req.partnerId));
        xmlList.add(new WXModel("prepayid", req.prepayId));
        xmlList.add(new WXModel("timestamp", req.timeStamp));

        req.sign = genAppSign(xmlList);
        // A false return from sendReq only shows a toast. The activity finishes either way, and
        // the payment outcome is not received here.
        if (!wxapi.sendReq(req)) ToastUtils.showShortToast(R.string.text_toast_pay_failed);

        finish();
    }

    /**
     * Joins key=value& pairs in list order, adds the key pair last, MD5-encodes the string and
     * upper-cases the result. For example, pairs a=1 and b=2 hash "a=1&b=2&key=" followed by the
     * API key.
     */
    private String genAppSign(List<WXModel> xmlList) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < xmlList.size(); i++) {
            sb.append(xmlList.get(i).key);
            sb.append('=');
            sb.append(xmlList.get(i).value);
            sb.append('&');
        }
        // The key pair is added after the loop, so it gets no trailing &.
        sb.append("key=");
        sb.append("YOUR_WECHAT_API_KEY");

        String appSign = Md5Encoder.encode(sb.toString()).toUpperCase();
        return appSign;
    }

    public void goToAlipay(View view, String orderInfo) {

        // Shows the login toast and starts no payment when no token is stored.
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
        } else {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, so it runs on this separate thread
                    // and not on the main thread.
                    PayTask alipay = new PayTask(OrderCommitActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());

                    // The result Map is handed to mHandler, which shows the outcome and finishes
                    // the activity on the main thread.
                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

    }
}
