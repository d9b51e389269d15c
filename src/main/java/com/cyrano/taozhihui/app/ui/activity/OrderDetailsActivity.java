/*
 * Shows one order reached through the "/order/details" route. The order comes either as an
 * OrderInfo or as an id passed in the Intent. When online, initData asks the server for fresh
 * details through requestData, which replaces orderInfo and calls fillData to draw status,
 * timeline, payment and trademark views. When offline, only a passed OrderInfo is drawn. The click
 * handlers read the shared orderInfo field, so they do nothing until it is set. The cancel path
 * goes through showDelDialog, then requestDelOrder, which updates the status views in place and
 * sets result code 200.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.utils.RxLifecycleUtils;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.UserService;
import com.cyrano.taozhihui.app.data.entity.order.TimeLineInfo;
import com.cyrano.taozhihui.app.data.entity.user.MyOrderDetailData;
import com.cyrano.taozhihui.app.data.entity.user.OrderInfo;
import com.cyrano.taozhihui.app.data.entity.user.ResponseData;
import com.cyrano.taozhihui.app.ui.adapter.OrderStatusAdapter;
import com.cyrano.taozhihui.app.widget.ChooseDialog;
import com.cyrano.taozhihui.utils.CommonUtil;
import com.cyrano.taozhihui.utils.DevicesUtil;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * 订单详情
 */
@Route(path = "/order/details")
public class OrderDetailsActivity extends MainSupportActivity {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_order_create_time)
    TextView tv_order_create_time;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_order_num)
    TextView tv_order_num;
    @BindView(R.id.tv_go_order)
    TextView tv_go_order;
    @BindView(R.id.tv_order_details_title)
    TextView tv_order_details_title;
    @BindView(R.id.tv_my_bid_type)
    TextView tv_my_bid_type;
    @BindView(R.id.tv_pay_type)
    TextView tv_pay_type;
    @BindView(R.id.tv_pay_time)
    TextView tv_pay_time;
    @BindView(R.id.tv_pay_num)
    TextView tv_pay_num;
    @BindView(R.id.tv_order_reg_no)
    TextView tv_order_reg_no;
    @BindView(R.id.tv_order_price)
    TextView tv_order_price;
    @BindView(R.id.tv_cancel_order)
    TextView tv_cancel_order;//取消订单
    @BindView(R.id.tv_go_buy)
    TextView tv_go_buy;//立即购买或重新购买
    @BindView(R.id.iv_my_bid_img)
    ImageView iv_my_bid_img;
    @BindView(R.id.rl_bottom)
    LinearLayout rl_bottom;
    @BindView(R.id.rl_go_brand)
    RelativeLayout rl_go_brand;
    /**
     * Package-visible so the route injector in this package can assign it. It holds either the
     * injected object or the server copy, whichever was set last.
     */
    OrderInfo orderInfo;
    /**
     * Injected from the "orderId" extra. When an OrderInfo was passed and the device is online,
     * initData overwrites it with that object's orderId.
     */
    String orderId;


    /**
     * Created on first use in showDelDialog and reused for later cancel prompts.
     */
    private ChooseDialog mDelDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_order_details;
    }


    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // Must run before the checks below, because orderInfo and orderId are null until injection
        // fills them.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        if (DevicesUtil.isNetworkConnected()) {
            if (orderInfo != null) {
                orderId = orderInfo.orderId;
                requestData(orderId);
            } else {
                // With neither an OrderInfo nor a non-empty id, no request is made and the views
                // keep their layout defaults.
                if (!TextUtils.isEmpty(orderId)) {
                    requestData(orderId);
                }
            }
        } else {
            // Offline with only an orderId, nothing is drawn, because there is no cached data to
            // show.
            if (orderInfo != null) {
                fillData();
            }
        }
        tv_go_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfo == null) return;
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/details").withString("shopId", orderInfo.merchantId).navigation();
            }
        });
        // Both this row and tv_cancel_order open the same cancel confirmation for the current
        // order.
        rl_bottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfo == null) return;
                showDelDialog(getResources().getString(R.string.text_toast_cancel_order), orderInfo.orderId);
            }
        });
        tv_cancel_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfo == null) return;
                showDelDialog(getResources().getString(R.string.text_toast_cancel_order), orderInfo.orderId);
            }
        });
        tv_go_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfo == null) return;
                // Copies the trademark details into application-wide setters before navigating, so
                // the commit page can read them there. orderId here is the field, not
                // orderInfo.orderId.
                MainApplication.getInstance().setOrderId(orderId);
                MainApplication.getInstance().setBrandName(orderInfo.tradeMarkName);
                MainApplication.getInstance().setBrandNum(orderInfo.tradeMarkRegNo);
                // Builds a label from the category id and name, e.g. id 25 and name X gives
                // "第25类X".
                MainApplication.getInstance().setBrandDes("第" + orderInfo.tradeMarkCategoryId + "类" + orderInfo.tradeMarkCategoryName);
                MainApplication.getInstance().setBrandImg(orderInfo.tradeMarkLogo);
                MainApplication.getInstance().setBrandPrice(orderInfo.amount);
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/page/order/commit").withString("orderId", orderId).withString("orderAmount", orderInfo.amount).withString("phoneNum", "").withLong("orderTime", orderInfo.createTime).navigation();
            }
        });
        rl_go_brand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (orderInfo == null) return;
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/brand/detail").withString("id", orderInfo.tradeMarkId).navigation();
            }
        });

    }

    private void fillData() {
        // The status code decides the header text and which timeline steps are marked. -1 and 0
        // are handled specially; 1 to 6 mark progress.
        int status = orderInfo.status;
        List<TimeLineInfo> data = new ArrayList<>();
        if (status == -1) {
            tv_order_status.setText(R.string.text_dialog_cancel);
            tv_pay_time.setVisibility(View.GONE);
            tv_pay_num.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.GONE);
        }
        // For status 1 and above, the pay views and rl_bottom are not touched, so they keep
        // whatever visibility they already had.
        if (status == 0) {
            tv_order_status.setText(R.string.text_order_state_0);
            tv_pay_time.setVisibility(View.GONE);
            tv_pay_num.setVisibility(View.GONE);
            rl_bottom.setVisibility(View.VISIBLE);
        }
        // Each threshold below adds one timeline entry with third argument 1 if reached, else 0,
        // and overwrites the header text when reached. So the last reached step wins. For status 3
        // the flags are 1,1,1,0,0,0 and the header shows text_order_state_3. For -1 and 0 every
        // flag is 0 and the header keeps the text set above.
        if (status >= 1) {
            // The fourth argument is 0 for the first entry, 1 for the last and 2 for the ones
            // between. Entries alternate putting their text in the first or second string.
            data.add(new TimeLineInfo("", getResources().getString(R.string.text_order_state_11), 1, 0));
            tv_order_status.setText(R.string.text_order_state_1);
        } else {
            data.add(new TimeLineInfo("", getResources().getString(R.string.text_order_state_11), 0, 0));
        }
        if (status >= 2) {
            data.add(new TimeLineInfo(getResources().getString(R.string.text_order_state_2), "", 1, 2));
            tv_order_status.setText(R.string.text_order_state_2);
        } else {
            data.add(new TimeLineInfo(getResources().getString(R.string.text_order_state_2), "", 0, 2));
        }
        if (status >= 3) {
            data.add(new TimeLineInfo("", getResources().getString(R.string.text_order_state_33), 1, 2));
            tv_order_status.setText(R.string.text_order_state_3);
        } else {
            data.add(new TimeLineInfo("", getResources().getString(R.string.text_order_state_33), 0, 2));
        }
        if (status >= 4) {
            data.add(new TimeLineInfo(getResources().getString(R.string.text_order_state_4), "", 1, 2));
            tv_order_status.setText(R.string.text_order_state_4);
        } else {
            data.add(new TimeLineInfo(getResources().getString(R.string.text_order_state_4), "", 0, 2));
        }
        if (status >= 5) {
            data.add(new TimeLineInfo("", getResources().getString(R.string.text_order_state_55), 1, 2));
            tv_order_status.setText(R.string.text_order_state_5);
        } else {
            data.add(new TimeLineInfo("", getResources().getString(R.string.text_order_state_55), 0, 2));
        }
        if (status >= 6) {
            data.add(new TimeLineInfo(getResources().getString(R.string.text_order_state_66), "", 1, 1));
            tv_order_status.setText(R.string.text_order_state_6);
        } else {
            data.add(new TimeLineInfo(getResources().getString(R.string.text_order_state_66), "", 0, 1));
        }


        // A new adapter and layout manager are set on every call, so calling fillData again after
        // a refresh replaces the whole timeline.
        OrderStatusAdapter mAdapter = new OrderStatusAdapter(R.layout.item_order_timeline, data);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        recyclerView.setAdapter(mAdapter);
        tv_order_details_title.setText(orderInfo.tradeMarkName);
        tv_order_num.setText(orderInfo.orderId);
        tv_order_create_time.setText(DevicesUtil.getDateHMToString(Long.valueOf(orderInfo.createTime)));
        tv_order_price.setText("¥" + orderInfo.amount);
        // An empty paymentType leaves tv_pay_type at its layout text.
        if (!TextUtils.isEmpty(orderInfo.paymentType)) {
            // Before payment (status 0 or -1), codes "1" and "2" both show the generic online
            // label. After that they are told apart. Any code other than 1 to 3 shows "--".
            if (status == 0 || status == -1) {
                if (orderInfo.paymentType.equals("1")) {
                    tv_pay_type.setText(R.string.text_pay_mode_online);
                } else if (orderInfo.paymentType.equals("2")) {
                    tv_pay_type.setText(R.string.text_pay_mode_online);
                } else if (orderInfo.paymentType.equals("3")) {
                    tv_pay_type.setText(R.string.text_pay_mode_bank);
                } else {
                    tv_pay_type.setText("--");
                }
            } else {
                if (orderInfo.paymentType.equals("1")) {
                    tv_pay_type.setText(R.string.text_pay_mode_alipay);
                } else if (orderInfo.paymentType.equals("2")) {
                    tv_pay_type.setText(R.string.text_pay_mode_wechat);
                } else if (orderInfo.paymentType.equals("3")) {
                    tv_pay_type.setText(R.string.text_pay_mode_bank);
                } else {
                    tv_pay_type.setText("--");
                }
            }
        }
        // Prefers the label CommonUtil derives from the category id, and falls back to the
        // category name when that label is empty.
        if (TextUtils.isEmpty(CommonUtil.getTypeStr(orderInfo.tradeMarkCategoryId))) {
            tv_my_bid_type.setText(orderInfo.tradeMarkCategoryName);
        } else {
            tv_my_bid_type.setText(CommonUtil.getTypeStr(orderInfo.tradeMarkCategoryId));
        }

        // A zero or negative paymentTime is treated as not paid and shows "--".
        if (orderInfo.paymentTime > 0) {
            tv_pay_time.setText(DevicesUtil.getDateHMToString(Long.valueOf(orderInfo.paymentTime)));
        } else {
            tv_pay_time.setText("--");
        }
        if (!TextUtils.isEmpty(orderInfo.paymentTransactionId)) {
            tv_pay_num.setText(orderInfo.paymentTransactionId);
        } else {
            tv_pay_num.setText("--");
        }
        // A merchantId of "1" hides the merchant link. Any other value shows the merchant name,
        // and clicking it opens "/shop/details".
        if (orderInfo.merchantId.equals("1")) {
            tv_go_order.setVisibility(View.GONE);
        } else {
            tv_go_order.setText(orderInfo.merchantName);
            tv_go_order.setVisibility(View.VISIBLE);
        }
        tv_order_reg_no.setText(orderInfo.tradeMarkRegNo);
        // With an empty logo URL, the image view is left unchanged. Otherwise the default brand
        // image loads as a thumbnail while the logo is fetched.
        if (!TextUtils.isEmpty(orderInfo.tradeMarkLogo)) {
            RequestOptions options = new RequestOptions();
            Glide.with(this).load(orderInfo.tradeMarkLogo).thumbnail(Glide.with(this).load(Integer.valueOf(R.mipmap.ic_brand_default))).apply(options).into(iv_my_bid_img);
        }
    }

    //获取订单详情
    private void requestData(String orderId) {
        // Without a stored token, the request is skipped and the user is asked to log in.
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
        } else {
            // Work runs on the IO scheduler and results arrive on the main thread. The lifecycle
            // binding disposes the subscription when the activity ends, so the callbacks do not
            // touch destroyed views.
            NetWorkManager.create("https://api.example/", UserService.class)
                    .requestMyOrderDetail(orderId, token)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(
                            disposable -> {
                            }
                    )
                    .doFinally(() -> {
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(OrderDetailsActivity.this))
                    .subscribe(new BlockingBaseObserver<MyOrderDetailData>() {
                        @Override
                        public void onError(Throwable e) {
                            Timber.d("onError=" + e);
                            ToastUtils.showShortToast("获取订单详情失败！");
                        }

                        @Override
                        public void onNext(MyOrderDetailData obj) {
                            // Here status is the response's success flag, not the order status.
                            // Only 1 counts as success; anything else shows the server's message.
                            if (obj.status == 1) {
                                MyOrderDetailData.OrderInfo data = obj.data;
                                // Rebuilds orderInfo from the response fields so the click
                                // handlers and fillData use the server's copy instead of the
                                // injected one.
                                orderInfo = new OrderInfo(data.orderId, data.tradeMarkId, data.merchantId,
                                        data.merchantName, data.tradeMarkName, data.tradeMarkCategoryName,
                                        data.tradeMarkRegNo, data.tradeMarkAmount, data.tradeMarkBigAmount,
                                        data.amount, data.status, data.createUserId, data.tradeMarkLogo, data.payUserId,
                                        data.createTime, data.paymentTime, data.paymentType, data.paymentTransactionId,
                                        data.orderType, data.orderCreateType, data.wantBuyId, data.isBalance, data.telNo,
                                        data.tradeMarkCategoryId, data.createTimeStr);
                                fillData();
                            } else {
                                ToastUtils.showShortToast(obj.msg);
                            }
                        }
                    });
        }
    }

    //删除订单
    private void requestDelOrder(String orderId) {
        // Same token rule as requestData: with no token, no request is sent.
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
        } else {
            NetWorkManager.create("https://api.example/", UserService.class)
                    .requestDelOrder(orderId, token)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(
                            disposable -> {
                            }
                    )
                    .doFinally(() -> {
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(OrderDetailsActivity.this))
                    .subscribe(new BlockingBaseObserver<ResponseData>() {
                        @Override
                        public void onError(Throwable e) {
                            Timber.d("onError=" + e);
                            ToastUtils.showShortToast("订单取消失败！");
                        }

                        @Override
                        public void onNext(ResponseData obj) {
                            // On success the views are switched to the cancelled state directly,
                            // matching what fillData shows for status -1. orderInfo is not
                            // changed, so its status keeps the old value.
                            if (obj.status == 1) {
                                ToastUtils.showShortToast("订单取消成功！");
                                tv_order_status.setText("取消");
                                tv_pay_time.setVisibility(View.GONE);
                                tv_pay_num.setVisibility(View.GONE);
                                rl_bottom.setVisibility(View.GONE);
                                // Result code 200 tells the activity that opened this screen that
                                // the order was cancelled.
                                setResult(200);
                            } else {
                                ToastUtils.showShortToast(obj.msg);
                            }
                        }
                    });
        }
    }

    /**
     * 展示弹窗
     */
    private void showDelDialog(String title, String orderId) {
        // The title is set only when the dialog is first created, so later calls with a different
        // title keep the first one.
        if (mDelDialog == null) {
            mDelDialog = new ChooseDialog(this, R.style.CommonDialog, R.layout.dialog_layout_bid_history);
            mDelDialog.setTitleText(title);
        }
        // Listeners are replaced on every call, so confirming always cancels the orderId from the
        // latest call.
        mDelDialog.setNegativeButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDelDialog.dismiss();
            }
        });
        mDelDialog.setPositiveButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request starts before the dialog closes. Its result arrives later through
                // requestDelOrder's observer.
                requestDelOrder(orderId);
                mDelDialog.dismiss();
            }
        });
        mDelDialog.show();
    }


}
