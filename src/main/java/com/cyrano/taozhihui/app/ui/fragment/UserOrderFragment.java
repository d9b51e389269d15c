/*
 * Shows one paged list of the user's orders, filtered by orderType and by a status code derived
 * from the tab title. The first lazy init sets up the refresh and load-more listeners and the
 * adapter. After that, every lazy init, refresh, empty-layout tap and setData call goes through
 * requestData, which fetches a page on the io scheduler and hands the result to addData on the
 * main thread. These paths share pageNo and totalPage: pageNo is stepped forward before a
 * load-more request and stepped back when that page fails or comes back empty. Tapping a row's
 * delete icon opens a confirmation dialog that calls requestDelOrder.
 */
package com.cyrano.taozhihui.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportFragment;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.UserService;
import com.cyrano.taozhihui.app.data.entity.user.MyOrderData;
import com.cyrano.taozhihui.app.data.entity.user.OrderInfo;
import com.cyrano.taozhihui.app.data.entity.user.ResponseData;
import com.cyrano.taozhihui.app.ui.adapter.UserOrderAdapter;
import com.cyrano.taozhihui.app.widget.ChooseDialog;
import com.cyrano.taozhihui.app.widget.CommonDialog;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.SystemMessage;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

@SuppressLint("ValidFragment")
public class UserOrderFragment extends MainSupportFragment {
    @BindView(R.id.recyclerView_ask_buy)
    RecyclerView recyclerView;
    @BindView(R.id.refreshview)
    SmartRefreshLayout refreshview;
    @BindView(R.id.layout_empty)
    EmptyLayout layout_empty;

    /**
     * mTitle also acts as the filter key: getStatus compares it with the status strings to pick
     * the request's status parameter.
     */
    private String mTitle;
    private int orderType;

    private UserOrderAdapter userOrderAdapter;
    private Context mContext;
    /**
     * Guards the one-time setup of views, listeners and adapter in onLazyInitView.
     */
    private boolean isFirstLoad = true;
    /**
     * Page count from the last non-empty response; load-more asks for another page only while
     * pageNo is below it.
     */
    private int totalPage = 1;
    /**
     * 1-based index of the last page requested; every full reload resets it to 1.
     */
    private int pageNo = 1;

    private ChooseDialog mDelDialog;
    private View view;

    /**
     * Title and type are stored in plain fields and also in the arguments Bundle.
     */
    public static UserOrderFragment getInstance(String title, int orderType) {
        UserOrderFragment sf = new UserOrderFragment();
        sf.mTitle = title;
        sf.orderType = orderType;
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("orderType", orderType);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Timber.d("initData");
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // Title and type are read back from the arguments, so they survive when the system
        // recreates the fragment without going through getInstance.
        if (getArguments() != null) {
            mTitle = getArguments().getString("title");
            orderType = getArguments().getInt("orderType");
        }
        // With no container there is nothing to attach to, so no view is created.
        if (container == null) {
            return null;
        }
        // The inflated view is kept across view recreations; it must first be removed from its
        // previous parent, because a View can have only one parent.
        if (null == view) {
            view = inflater.inflate(R.layout.fragment_ask_buy, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Timber.d("onLazyInitView");

        // Views and adapter are set up only on the first call, but every call, including later
        // ones, reloads from page 1.
        if (isFirstLoad) {
            isFirstLoad = false;
            initView();
            setListener();
            setAdapter();
        }
        pageNo = 1;
        requestData(pageNo);

    }

    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume");
    }

    /**
     * Applies one page of results. An empty page 1 clears the list and shows the no-order state,
     * and an empty later page undoes the pageNo step made by load-more. Otherwise page 1 replaces
     * the list and later pages append to it. Example: if pageNo 3 returns an empty list, pageNo
     * drops back to 2 and totalPage stays as it was.
     */
    private void addData(MyOrderData retData) {
        // Hidden first, so any earlier loading or error state goes away as soon as a response
        // arrives.
        layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
        if (retData.data == null || retData.data.list == null || retData.data.list.size() <= 0) {
            if (pageNo == 1) {
                userOrderAdapter.setNewData(null);
                layout_empty.setErrorType(EmptyLayout.DATA_NO_ORDER);
            } else {
                pageNo--;
            }
            return;
        }
        totalPage = retData.data.page.totalPage;
        if (pageNo == 1) {
            userOrderAdapter.setNewData(retData.data.list);
        } else {
            userOrderAdapter.addData(retData.data.list);
        }
    }

    private void setAdapter() {
        // The adapter starts with no data; rows arrive later through addData.
        userOrderAdapter = new UserOrderAdapter(R.layout.item_user_order, null, mTitle);
        userOrderAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon is handled; the order id and row position are passed along
                // so a successful delete can update that row.
                switch (view.getId()) {
                    case R.id.iv_order_delete:
                        MyOrderData.OrderInfo orderData = (MyOrderData.OrderInfo) userOrderAdapter.getData().get(position);
                        String orderId = orderData.orderId;
                        showDelDialog(getResources().getString(R.string.text_toast_cancel_order), orderId, position);
                        break;
                }
            }
        });
        userOrderAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Copies every field of the tapped row into an OrderInfo that is passed to the
                // order details route; request code 200 starts it for a result in the hosting
                // activity.
                MyOrderData.OrderInfo orderInfo = (MyOrderData.OrderInfo) adapter.getData().get(position);
                OrderInfo order = new OrderInfo(orderInfo.orderId, orderInfo.tradeMarkId, orderInfo.merchantId,
                        orderInfo.merchantName, orderInfo.tradeMarkName, orderInfo.tradeMarkCategoryName,
                        orderInfo.tradeMarkRegNo, orderInfo.tradeMarkAmount, orderInfo.tradeMarkBigAmount,
                        orderInfo.amount, orderInfo.status, orderInfo.createUserId, orderInfo.tradeMarkLogo,
                        orderInfo.payUserId, orderInfo.createTime, orderInfo.paymentTime, orderInfo.paymentType,
                        orderInfo.paymentTransactionId, orderInfo.orderType, orderInfo.orderCreateType,
                        orderInfo.wantBuyId, orderInfo.isBalance, orderInfo.telNo, orderInfo.tradeMarkCategoryId,
                        orderInfo.createTimeStr);

                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/order/details")
                        .withObject("orderInfo", order).navigation(getActivity(), 200);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.line_rv_search_item));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(userOrderAdapter);
    }

    private void setListener() {
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reloads page 1 and turns load-more back on, in case reaching the
                // last page had turned it off. The refresh indicator is closed immediately, not
                // when the request completes.
                pageNo = 1;
                requestData(pageNo);
                refreshlayout.finishRefresh();
                refreshlayout.setNoMoreData(false);
            }
        });
        refreshview.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Another page is requested only while pageNo is below totalPage. Example: with
                // totalPage 3, pageNo 2 steps to page 3; at pageNo 3 the footer shows that there
                // is no more data.
                if (totalPage > pageNo) {
                    pageNo++;
                    requestData(pageNo);
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // Shows the loading state until the first response or error replaces it.
        layout_empty.setErrorType(EmptyLayout.NETWORK_LOADIND);
        layout_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty or error layout retries from page 1.
                pageNo = 1;
                requestData(pageNo);
            }
        });

        // show the network error state when there is no connection
        if (!DeviceUtils.netIsConnected(mContext)) {
            layout_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    private void initView() {
    }

    /**
     * Fetches one page for the current tab's status and orderType, using the stored token. Without
     * a token it only shows a login toast and sends nothing. The subscription is tied to the
     * fragment lifecycle through RxLifecycleUtils. The pageNo parameter shadows the field, so the
     * error handler refers to the field explicitly.
     */
    private void requestData(int pageNo) {
        String status = getStatus();
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
            return;
        }
        UserService mUserServie = NetWorkManager.create("https://app.example/", UserService.class);
        mUserServie.requestMyOrder(status, orderType, pageNo, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<MyOrderData>() {
                    @Override
                    public void onError(Throwable e) {
                        Timber.d("onError=" + e);
                        // A failed later page undoes the load-more step; a failed first page shows
                        // the network error state only when the list has nothing left to show.
                        if (UserOrderFragment.this.pageNo > 1) {
                            UserOrderFragment.this.pageNo--;
                        } else if (userOrderAdapter.getData().isEmpty()) {
                            layout_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    }

                    @Override
                    public void onNext(MyOrderData data) {
                        // Only a response with status 1 reaches the list; any other status shows
                        // the server message and leaves the list unchanged.
                        if (data.status == 1) {
                            addData(data);
                        } else {
                            ToastUtils.showShortToast(data.msg);
                        }
                    }
                });
    }

    /**
     * Deletes one order on the server with the stored token, then updates the list in a way that
     * depends on the tab.
     */
    private void requestDelOrder(String mOrderId, int position) {
        String status = getStatus();
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
            return;
        }
        UserService mUserServie = NetWorkManager.create("https://app.example/", UserService.class);
        mUserServie.requestDelOrder(mOrderId, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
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
                        Timber.d("onError=" + e);
                        ToastUtils.showShortToast("删除失败");
                    }

                    @Override
                    public void onNext(ResponseData data) {
                        if (data.status == 1) {
                            // On a tab whose title maps to an empty status, the row stays in the
                            // list; only its status field is set to -1 and the row is redrawn. On
                            // a tab with a status filter, a SystemMessage(512) is posted on
                            // EventBus and the list reloads from page 1.
                            if (getStatus().equals("")) {
                                ((MyOrderData.OrderInfo) userOrderAdapter.getData().get(position)).status = -1;
                                userOrderAdapter.notifyItemChanged(position);
                            } else {
                                EventBus.getDefault().post(new SystemMessage(512));
                                pageNo = 1;
                                requestData(pageNo);
                            }
                        } else {
                            ToastUtils.showShortToast(data.msg);
                        }
                    }
                });
    }

    /**
     * The dialog is created once and keeps the title from its first call. The button listeners are
     * replaced on every call, so they act on the current orderId and position.
     */
    private void showDelDialog(String msg, String orderId, int position) {
        if (mDelDialog == null) {
            mDelDialog = new ChooseDialog(mContext, R.style.CommonDialog, R.layout.dialog_layout_bid_history);
            mDelDialog.setTitleText(msg);
        }
        mDelDialog.setNegativeButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDelDialog.dismiss();
            }
        });
        mDelDialog.setPositiveButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestDelOrder(orderId, position);
                mDelDialog.dismiss();
            }
        });
        mDelDialog.show();
    }

    /**
     * Maps the tab title to the status parameter. An empty title, or one matching none of the four
     * status strings, gives an empty string. Example: a title equal to text_pay_state_finish_order
     * gives "6".
     */
    private String getStatus() {
        String status = "";
        if (!TextUtils.isEmpty(mTitle)) {
            if (mTitle.equals(getResources().getString(R.string.text_pay_state_no_pay))) {
                status = "0";
            } else if (mTitle.equals(getResources().getString(R.string.text_pay_state_ok_pay))) {
                status = "1";
            } else if (mTitle.equals(getResources().getString(R.string.text_pay_state_cancel_pay))) {
                status = "-1";
            } else if (mTitle.equals(getResources().getString(R.string.text_pay_state_finish_order))) {
                status = "6";
            }
        }
        return status;
    }

    /**
     * The argument is ignored.
     */
    public void setData(Object data) {
        // Does nothing until lazy init has created the adapter. It reloads from page 1.
        if (userOrderAdapter != null) {
            pageNo = 1;
            requestData(pageNo);
        }
    }

    /**
     * Builds a new one-button dialog on each call, hides its title and sets the cancel text; the
     * negative button only dismisses it.
     */
    private void showIdeaDialog() {
        final CommonDialog mDialog = new CommonDialog(mContext, R.style.CommonDialog, R.layout.dialog_layout_bid_idea);
        mDialog.setTitileVisible(false);
        mDialog.setCancelText(getResources().getString(R.string.text_dialog_know));
        mDialog.setNegativeButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }
}
