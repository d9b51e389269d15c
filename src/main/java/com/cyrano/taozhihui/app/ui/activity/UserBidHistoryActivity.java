/*
 * Shows a paged list of bid history records for the id passed in the launch extra, and lets the
 * user accept or decline a pending bid. initData injects the id and sets up the refresh layout,
 * the adapter and the first request. Pull-to-refresh, load-more and clicks on the empty layout all
 * call requestData, and its result reaches setData. Clicking an item whose tenderResult is 0 opens
 * a chain of dialogs that ends in requestTradeConfirm, which reloads page one on success. The
 * listeners and network callbacks share pageNo, totalPage and contentDes, reading and changing
 * them on the main thread.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.UserService;
import com.cyrano.taozhihui.app.data.entity.user.BidHistoryListData;
import com.cyrano.taozhihui.app.data.entity.user.ResponseData;
import com.cyrano.taozhihui.app.ui.adapter.UserBidHistoryAdapter;
import com.cyrano.taozhihui.app.widget.ChooseDialog;
import com.cyrano.taozhihui.app.widget.CommonDialog;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * /商标交易/报价历史
 */
@Route(path = "/user/bid/history")
public class UserBidHistoryActivity extends MainSupportActivity {

    /**
     * Filled from the "id" launch extra by the ARouter injection in initData, and sent with every
     * bid history request.
     */
    String id;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshview;

    @BindView(R.id.layout_empty)
    EmptyLayout layout_empty;

    private Context mContext;

    /**
     * Chosen from the bid's price on each item click. requestTradeConfirm shows it as a toast and
     * compares it to the pay string to decide the go-pc label.
     */
    private String contentDes;

    /**
     * Built lazily on first use and reused for every later item.
     */
    private CommonDialog mDialog;
    private ChooseDialog chooseDialog;
    private ChooseDialog chooseNoDialog;
    private ChooseDialog chooseOkDialog;

    /**
     * Makes the setup in initData run only once per activity instance.
     */
    private boolean isFirstLoad = true;

    private ArrayList<BidHistoryListData.BidInfo> datas;

    /**
     * Last page requested. Load-more raises it before the request starts, and an error or an empty
     * result on a later page lowers it back.
     */
    private int pageNo = 1;
    /**
     * Taken from the latest non-empty response, and load-more stops once pageNo reaches it.
     */
    private int totalPage = 1;
    private UserBidHistoryAdapter userBidHistoryAdapter;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Layout resource for this screen, holding the list, the refresh layout and the empty
        // layout bound below.
        return R.layout.layout_all_list;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Must be set before setListener, which checks the network state with it, and before
        // setAdapter builds the list with it.
        mContext = this;
        // Injection has to run before requestData so that the request carries the launch id.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        if (isFirstLoad) {
            isFirstLoad = false;
            setListener();
            // The adapter must exist before any response reaches setData.
            setAdapter();
            requestData();
        }
    }

    private void requestData() {
        // An empty stored token stops the request with a login toast, and the list and pageNo stay
        // untouched.
        String TOKEN = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(TOKEN)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
        } else {
            // Runs the call on an IO thread, delivers results on the main thread, and binds the
            // subscription to this activity's lifecycle through RxLifecycleUtils.
            NetWorkManager.create("https://app.example/", UserService.class)
                    .requestBidHistory(id, TOKEN, pageNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                    })
                    .doFinally(() -> {
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new BlockingBaseObserver<BidHistoryListData>() {
                        @Override
                        public void onError(Throwable e) {
                            // Errors are logged. A failed load-more rolls pageNo back, and the list
                            // and empty layout stay as they were.
                            Timber.d("onError=" + e);
                            if (pageNo > 1) {
                                pageNo--;
                            }
                        }

                        @Override
                        public void onNext(BidHistoryListData valBean) {
                            // Status 1 means success. Any other status shows the server message
                            // and leaves the list as it is.
                            if (valBean.status == 1) {
                                setData(valBean);
                            } else {
                                ToastUtils.showShortToast(valBean.msg);
                            }
                        }
                    });
        }
    }

    /**
     * Sends the buyer's decision on one tender: status is 1 to buy and 2 to decline. tv_go_pc is
     * the row view of the clicked item, and its text changes only after a successful buy.
     */
    private void requestTradeConfirm(String wantBuyId, String tenderId, int status, TextView tv_go_pc) {
        String TOKEN = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(TOKEN)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
        } else {
            NetWorkManager.create("https://app.example/", UserService.class)
                    .requestTradeConfirm(wantBuyId, tenderId, status, TOKEN)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe(disposable -> {
                    })
                    .doFinally(() -> {
                    })
                    .compose(RxLifecycleUtils.bindToLifecycle(this))
                    .subscribe(new BlockingBaseObserver<ResponseData>() {
                        @Override
                        public void onError(Throwable e) {
                            Timber.d("onError=" + e);
                            // A failed request leaves pageNo, the list and tv_go_pc unchanged.
                            ToastUtils.showShortToast("请求失败，请稍后重试");
                        }

                        @Override
                        public void onNext(ResponseData valBean) {
                            if (valBean.status == 1) {
                                // After a successful decision the list reloads from page one, so
                                // the item shows its new state.
                                pageNo = 1;
                                //1代表购买，2代表不购买
                                if (status == 1) {
                                    ToastUtils.showShortToast(contentDes);
                                    //转到pc去购买时，控制tv_go_pc的显示
                                    if (contentDes.equals(getResources().getString(R.string.text_toast_win_bid_to_pay))) {
                                        tv_go_pc.setText(R.string.brand_details_go_pc_pay);
                                    } else {
                                        tv_go_pc.setText("");
                                    }
                                }
                                requestData();
                            } else {
                                ToastUtils.showShortToast(valBean.msg);
                            }
                        }
                    });
        }
    }

    private void setData(BidHistoryListData bidHistoryData) {
        // The empty layout is hidden first and shown again only when page one has no records.
        layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // A null data object, a null list or a list of size zero all count as empty.
        if (bidHistoryData.data == null || bidHistoryData.data.list == null || bidHistoryData.data.list.size() <= 0) {
            if (pageNo == 1) {
                userBidHistoryAdapter.setNewData(null);
                layout_empty.setErrorType(EmptyLayout.DATA_NO_BID_HISTORY);
            } else {
                // An empty later page undoes the increment from load-more. For example, pageNo 4
                // with no records goes back to 3.
                pageNo--;
            }
        } else {
            totalPage = bidHistoryData.data.page.totalPage;
            if (pageNo == 1) {
                // Page one replaces the adapter's contents; later pages are appended.
                userBidHistoryAdapter.setNewData(bidHistoryData.data.list);
            } else {
                userBidHistoryAdapter.addData(bidHistoryData.data.list);
            }
        }
    }

    private void setListener() {
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page one, so setData will replace the list.
                pageNo = 1;
                requestData();
                // Both calls run as soon as the request starts, not when its response arrives.
                // Clearing the no-more-data flag lets load-more work again after an earlier end of
                // list.
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
            }
        });

        refreshview.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Example: with totalPage 3 and pageNo 2, pageNo becomes 3 and page 3 is
                // requested. On the next pull pageNo is 3, so the footer shows no more data.
                if (totalPage > pageNo) {
                    pageNo += 1;
                    requestData();
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // The empty layout's state is chosen once, at setup. A click on it re-requests the current
        // pageNo, whatever the network state was then.
        if (!DeviceUtils.netIsConnected(mContext)) {
            layout_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            layout_empty.setErrorType(EmptyLayout.NETWORK_LOADIND);
        }
            layout_empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    requestData();
                }
            });
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    private void setAdapter() {
        userBidHistoryAdapter = new UserBidHistoryAdapter(R.layout.item_my_bid, datas);
        // One click can do two things: open order details when the bid has an orderId, and open
        // the decision dialog when tenderResult is 0. contentDes is reset on every click.
        userBidHistoryAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                BidHistoryListData.BidInfo bidInfo = (BidHistoryListData.BidInfo) adapter.getData().get(position);
                // The row's tv_go_pc is looked up here and passed through the dialogs to
                // requestTradeConfirm.
                TextView tv_go_pc = (TextView) view.findViewById(R.id.tv_go_pc);
                int tenderResult = bidInfo.tenderResult;
                final String orderId = bidInfo.orderId;
                if (!TextUtils.isEmpty(orderId)) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/order/details")
                            .withString("orderId", orderId)
                            .navigation();
                }
                if (tenderResult == 0) {
                    showDialog(bidInfo.wantBuyId, bidInfo.id, tv_go_pc);
                }
                // contentDes is set after showDialog returns but before any dialog button can be
                // pressed, so requestTradeConfirm sees this bid's text.
                if (bidInfo.tradeMarkBigPrice.equals("0")) {
                    contentDes = getResources().getString(R.string.text_toast_win_bid_to_pay);
                } else {
                    contentDes = getResources().getString(R.string.text_toast_win_bid_service);
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        // Rows are separated by a vertical divider drawn with the line_rv_search_item drawable.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.line_rv_search_item));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(userBidHistoryAdapter);
    }

    private void showDialog(String wantBuyId, String tenderId, TextView tv_go_pc) {
        // One dialog instance is reused. Its button listeners are set again on each call so they
        // capture the current bid's ids and row view.
        if (null == mDialog) {
            mDialog = new CommonDialog(mContext, R.style.CommonDialog, R.layout.dialog_layout_bid_history);
        }
        TextView tv_brand_ok = (TextView) mDialog.findViewById(R.id.tv_brand_ok);
        TextView tv_brand_no = (TextView) mDialog.findViewById(R.id.tv_brand_no);
        mDialog.setTitileVisible(false);
        /**
         * 设置取消按钮的监听
         */
        mDialog.setNegativeButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        tv_brand_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK opens the buy confirmation and the other button opens the decline
                // confirmation. The first dialog closes either way.
                showChooseOkDialog(
                        getResources().getString(R.string.text_dialog_choose_bid),
                        wantBuyId,
                        tenderId,
                        tv_go_pc
                );
                mDialog.dismiss();
            }
        });
        tv_brand_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChooseNoDialog(
                        getResources().getString(R.string.text_dialog_dislike_me),
                        wantBuyId,
                        tenderId,
                        tv_go_pc
                );
                mDialog.dismiss();
            }
        });
        mDialog.show();

    }

    //点击选择按钮
    private void showChooseOkDialog(String contentStr, String wantBuyId, String tenderId, TextView tv_go_pc) {
        // The title is set only when the dialog is first built, so later calls keep that first
        // contentStr. The listeners are replaced each time so they carry the current bid's values.
        if (null == chooseOkDialog) {
            chooseOkDialog = new ChooseDialog(mContext, R.style.CommonDialog, R.layout.dialog_layout_bid_history);
            chooseOkDialog.setTitleText(contentStr);
        }
        chooseOkDialog.setNegativeButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseOkDialog.dismiss();
            }
        });

        chooseOkDialog.setPositiveButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends status 1, the buy decision.
                requestTradeConfirm(wantBuyId, tenderId, 1, tv_go_pc);
                chooseOkDialog.dismiss();
            }
        });
        chooseOkDialog.show();
    }

    //点击不购买按钮
    private void showChooseNoDialog(String contentStr, String wantBuyId, String tenderId, TextView tv_go_pc) {
        // The title and button texts are set once, when the dialog is built. The listeners are
        // replaced on each call, as in showChooseOkDialog.
        if (null == chooseNoDialog) {
            chooseNoDialog = new ChooseDialog(mContext, R.style.CommonDialog, R.layout.dialog_layout_bid_history);
            chooseNoDialog.setTitleText(contentStr);
            chooseNoDialog.setOkText(getResources().getString(R.string.text_dialog_dislike));
            chooseNoDialog.setCancleText(getResources().getString(R.string.text_dialog_think));
        }
        chooseNoDialog.setNegativeButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseNoDialog.dismiss();
            }
        });

        chooseNoDialog.setPositiveButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming sends status 2, the decline decision.
                requestTradeConfirm(wantBuyId, tenderId, 2, tv_go_pc);
                chooseNoDialog.dismiss();
            }
        });
        chooseNoDialog.show();
    }

}
