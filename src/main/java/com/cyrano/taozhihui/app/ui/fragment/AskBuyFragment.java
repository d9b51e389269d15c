/*
 * Shows the signed-in user's ask-buy entries as a paged list, filtered by a status code derived
 * from the fragment's title, and lets each entry be edited, bid on, inspected or deleted. Setup
 * runs once, on the base fragment's lazy-init callback, in a fixed order: listeners, then the
 * adapter, then a request for page 1. Each request reads a token from shared preferences and
 * fetches ten entries per page on an IO thread. A successful response goes to addData on the main
 * thread, which replaces or appends the adapter's list. The pageNo and totalPage fields are shared
 * by pull-to-refresh, load-more, empty-layout retry, deletion and setData, and each of these
 * either resets them or advances from them.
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
import android.widget.TextView;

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
import com.cyrano.taozhihui.app.data.entity.user.AskBuyInfo;
import com.cyrano.taozhihui.app.data.entity.user.ResponseData;
import com.cyrano.taozhihui.app.ui.adapter.UserAskBuyAdapter;
import com.cyrano.taozhihui.app.widget.ChooseDialog;
import com.cyrano.taozhihui.app.widget.CommonDialog;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.cyrano.taozhihui.mvp.model.entity.HomeBuy;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import timber.log.Timber;

@SuppressLint("ValidFragment")
public class AskBuyFragment extends MainSupportFragment {

    @BindView(R.id.refreshview)
    SmartRefreshLayout refreshview;
    @BindView(R.id.recyclerView_ask_buy)
    RecyclerView recyclerView;
    /**
     * Shows the loading, empty or network-error state over the list, and also acts as a
     * tap-to-retry target.
     */
    @BindView(R.id.layout_empty)
    EmptyLayout layout_empty;

    /**
     * Tab title that getStatus uses to pick the server's status filter and that is also passed to
     * the adapter. It is set by getInstance or restored from the "title" argument.
     */
    private String mTitle;

    private TextView tv_bid_idea_des;
    private ArrayList<HomeBuy.BuyInfo> datas;
    private UserAskBuyAdapter userAskBuyAdapter;

    /**
     * Page count from the most recent non-empty response. Load-more only advances while this value
     * is greater than pageNo.
     */
    private int totalPage = 1;
    /**
     * One-based number of the last page requested. It drops back by one when a later page comes
     * back empty or fails, so the next load-more asks for that same page again.
     */
    private int pageNo = 1;

    private Context mContext;

    /**
     * Root view kept across initView calls, so a recreated view hierarchy reuses the same inflated
     * layout and its bound fields.
     */
    private View view;
    /**
     * Keeps listener wiring, adapter creation and the first request to a single run.
     */
    private boolean isFirstLoad = true;
    /**
     * Both dialogs are built on first use and reused afterwards.
     */
    private ChooseDialog mDialog;
    private CommonDialog mIdeaDialog;

    public AskBuyFragment() {
    }


    /**
     * Applies one page of results. For example, with pageNo 1 a non-empty list replaces the
     * adapter data and hides the empty layout, and with pageNo 3 it is appended instead. If page 3
     * comes back empty, pageNo drops to 2 so a later load-more requests page 3 again. An empty
     * page 1 clears the list and shows the no-data state. totalPage is only updated from non-empty
     * responses.
     */
    private void addData(HomeBuy data) {
        if(data.data != null && data.data.list != null && data.data.list.size() > 0){
            layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
            totalPage = data.data.page.totalPage;
            if(pageNo == 1){
                userAskBuyAdapter.setNewData(data.data.list);
            }else {
                userAskBuyAdapter.addData(data.data.list);
            }
        }else {
            if(pageNo == 1){
                userAskBuyAdapter.setNewData(null);
                layout_empty.setErrorType(EmptyLayout.DATA_NO_USER);
            }else {
                pageNo--;
            }
        }
    }

    /**
     * Stores the title both in the field and in the arguments bundle, so a fragment recreated
     * through the empty constructor can recover it in initView.
     */
    public static AskBuyFragment getInstance(String mTitle) {
        AskBuyFragment sf = new AskBuyFragment();
        sf.mTitle = mTitle;
        Bundle args = new Bundle();
        args.putString("title", mTitle);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // After recreation the field is null, so only the arguments can supply the title.
        if (mTitle == null && getArguments() != null) {
            mTitle = getArguments().getString("title");
        }
        // With no container there is nothing to attach to, so no view is inflated.
        if (container == null) {
            return null;
        }
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_ask_buy, container, false);
        } else {
            // A reused view may still be attached to its previous container. Android rejects
            // adding a view that already has a parent, so it is detached first.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Timber.d("initData");
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }


    @Override
    public void onResume() {
        super.onResume();
        Timber.d("onResume");
    }

    /**
     * Moves listener setup, adapter creation and the first network request from view creation to
     * this lazy-init callback of the base fragment.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Timber.i("onLazyInitView");
        if (isFirstLoad) {
            isFirstLoad = false;
            //实际的Fragment可见时的操作
            initView();
        }
    }

    /**
     * The order matters. setListener puts the empty layout into its loading state and wires the
     * retry tap, and the adapter must exist before requestData can deliver results into it.
     */
    @SuppressLint("CheckResult")
    private void initView() {
        setListener();
        setAdapter();
        requestData(pageNo);
    }

    /**
     * Maps the title to the server's status filter by comparing it with string resources. For
     * example, a title equal to text_title_buy_status_bid yields "3", while an empty or unmatched
     * title yields "-2".
     */
    private String getStatus() {
        String status = "-2";
        if (!TextUtils.isEmpty(mTitle)) {
            if (mTitle.equals(getResources().getString(R.string.text_title_buy_status_verify_wait))) {
//                待审核
                status = "0";
            } else if (mTitle.equals(getResources().getString(R.string.text_title_buy_status_verify_succeed))) {
//                待接价
                status = "2";
            } else if (mTitle.equals(getResources().getString(R.string.text_title_buy_status_verify_failed))) {
//                不通过
                status = "1";
            } else if (mTitle.equals(getResources().getString(R.string.text_title_buy_status_bid))) {
//                竞价中
                status = "3";
            } else if (mTitle.equals(getResources().getString(R.string.text_title_buy_status_win_bid))) {
//                竞价结束
                status = "4";
            } else if (mTitle.equals(getResources().getString(R.string.text_title_buy_status_order))) {
//                成交完成
                status = "5";
            } else if (mTitle.equals(getResources().getString(R.string.text_title_buy_status_avail))) {
//                作废
                status = "-1";
            }
        }
        return status;
    }

    private void setAdapter() {
        // The adapter also receives the title, so its rows can depend on the tab.
        userAskBuyAdapter = new UserAskBuyAdapter(R.layout.item_my_ask_buy, datas, mTitle);
        userAskBuyAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which addData replaces or
                // extends.
                HomeBuy.BuyInfo item = (HomeBuy.BuyInfo ) userAskBuyAdapter.getData().get(position);

                final String id = item.id;
                final String auditOpinion = item.auditOpinion;

                switch (view.getId()){
                    case R.id.tv_ask_buy_edit://编辑
                        // Copies the editable fields of the row into a new AskBuyInfo, which is
                        // passed to the edit screen as an object extra.
                        AskBuyInfo askBuyInfo = new AskBuyInfo();
                        askBuyInfo.id = item.id;
                        askBuyInfo.keyWord = item.keyWord;
                        askBuyInfo.budget = item.budget;
                        askBuyInfo.brandCategoryId = item.brandCategoryId;
                        askBuyInfo.brandType = item.brandType;
                        askBuyInfo.brandNumberWords = item.brandNumberWords;
                        askBuyInfo.brandRegYear = item.brandRegYear;
                        askBuyInfo.details = item.details;
                        askBuyInfo.status = item.status;
                        askBuyInfo.brandUse = item.brandUse;
                        // Navigating with the activity and request code 200 starts the edit screen
                        // for a result.
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/issue/ask/buy")
                                .withObject("askBuyInfo",askBuyInfo)
                                .navigation(getActivity(),200);
                        break;
                    case R.id.tv_ask_buy_bid://竞价
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/bid/history")
                                .withString("id",id)
                                .navigation(getActivity(),200);
                        break;
                    case R.id.tv_ask_buy_idea://意见
                        // Shows the row's audit opinion in the reused opinion dialog.
                        showIdeaDialog(auditOpinion);
                        break;
                    case R.id.tv_ask_buy_delete://删除
                        // Deletion goes through a confirmation dialog, and the request only starts
                        // from its positive button.
                        showDelDialog(getResources().getString(R.string.text_dialog_delete), id,position);
                        break;
                }
            }
        });

        // Opens the details screen with a type chosen by status: "0" and "1" give type 2, "2"
        // gives type 5, "3", "4" and "5" give type 4, and "-1" gives type 3. Any other status
        // opens nothing. Only statuses "0", "1" and "2" start the screen for a result with request
        // code 200.
        userAskBuyAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                String status = userAskBuyAdapter.getData().get(position).status;
                String orderId = userAskBuyAdapter.getData().get(position).orderId;
                String id = userAskBuyAdapter.getData().get(position).id;
                if (status.equals("0")) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ask/buy/details")
                            .withString("id",id)
                            .withInt("type",2)
                            .withInt("from",1)
                            .navigation(getActivity(),200);
                } else if (status.equals("1")) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ask/buy/details")
                            .withString("id",id)
                            .withInt("type",2)
                            .withInt("from",1)
                            .navigation(getActivity(),200);
                } else if (status.equals("2")) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ask/buy/details")
                            .withString("id",id)
                            .withInt("type",5)
                            .withInt("from",1)
                            .navigation(getActivity(),200);
                } else if (status.equals("3")) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ask/buy/details")
                            .withString("id",id)
                            .withInt("type",4)
                            .withInt("from",1)
                            .navigation();
                } else if (status.equals("4")) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ask/buy/details")
                            .withString("id",id)
                            .withInt("type",4)
                            .withInt("from",1)
                            .navigation();
                } else if (status.equals("5")) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ask/buy/details")
                            .withString("id",id)
                            .withInt("type",4)
                            .withInt("from",1)
                            .navigation();
                } else if (status.equals("-1")) {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ask/buy/details")
                            .withString("id",id)
                            .withInt("type",3)
                            .withInt("from",1)
                            .navigation();
                }
            }
        });

        // Lays rows out in a vertical list with a custom divider drawable between them.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.line_rv_search_item));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(userAskBuyAdapter);
    }

    /**
     * The pageNo parameter shadows the field, and onError compares the two to tell whether the
     * failed page is still the current one. Without a saved token no request is made, and the list
     * and empty layout stay unchanged.
     */
    @SuppressLint("CheckResult")
    private void requestData(int pageNo) {
        final String status = getStatus();

        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
            return;
        }

        // Requests ten entries per page. The call runs on the IO scheduler, results arrive on the
        // main thread, and the subscription is bound to the fragment's lifecycle.
        NetWorkManager
                .create("http://app.brandmarket.example/",UserService.class)
                .requestMyAskBuy(status,pageNo, 10,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<HomeBuy>() {

                    @Override
                    public void onError(Throwable e) {
                        Timber.d("onError=" + e);
                        // Only a failed later page that is still the current one is rolled back;
                        // for example, a load-more to page 3 that fails leaves pageNo at 2. A
                        // failed first page shows the network-error state only when nothing is
                        // displayed yet, so existing rows stay visible after a failed refresh.
                        if (pageNo > 1 && pageNo == AskBuyFragment.this.pageNo) {
                            AskBuyFragment.this.pageNo--;
                        } else if (pageNo == 1 && userAskBuyAdapter.getData().isEmpty()) {
                            layout_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
                        }
                    }

                    @Override
                    public void onNext(HomeBuy homeBuy) {
                        // A status of 1 marks success. Any other value shows the server's message
                        // and leaves the list unchanged.
                        if(homeBuy.status == 1){
                            addData(homeBuy);
                        }else {
                            ToastUtils.showShortToast(homeBuy.msg);
                        }
                    }

                });
    }

    /**
     * Deletes the entry by id, with the same token check, threading and lifecycle binding as
     * requestData.
     */
    @SuppressLint("CheckResult")
    private void requestDelMyBrand(String id,final int position) {
        final String status = getStatus();
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
            return;
        }
        NetWorkManager
                .create("http://app.brandmarket.example/",UserService.class)
                .requestDelMyBrand(id,token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new io.reactivex.functions.Action() {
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
                    public void onNext(ResponseData responseData) {
                        // After a successful delete the whole list is reloaded from page 1 instead
                        // of removing the row locally.
                        if(responseData.status == 1){
                            pageNo = 1;
                            requestData(pageNo);
                        }else {
                            ToastUtils.showShortToast(responseData.msg);
                        }
                    }

                });
    }

    private void setListener() {
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh indicator is finished as soon as the request starts, not when the
                // response arrives. The no-more-data flag is cleared so load-more works again
                // after a refresh.
                pageNo = 1;
                requestData(pageNo);
                refreshLayout.finishRefresh();//刷新完成
                refreshLayout.setNoMoreData(false);
            }
        });

        refreshview.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with totalPage 3 and pageNo 2, page 3 is requested. Once pageNo
                // reaches 3, the footer is marked as having no more data.
                if (totalPage > pageNo) {
                    pageNo++;
                    requestData(pageNo);
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();//结束加载并标记没有更多数据
                }

            }
        });

        // Starts in the loading state, which addData or onError replaces once the first response
        // or failure arrives. Tapping the layout reloads page 1.
        layout_empty.setErrorType(EmptyLayout.NETWORK_LOADIND);
        layout_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                requestData(pageNo);
            }
        });

        // If the device is offline at setup, the network-error state is shown at once, though
        // initView still calls requestData right after this.
        boolean connected = DeviceUtils.netIsConnected(mContext);
        if (!connected) {
            layout_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * Expects a non-null Boolean, since the cast and unboxing throw for anything else. True
     * reloads page 1, and false does nothing.
     */
    public void setData(@Nullable Object data) {
        boolean isFresh = (boolean) data;
        if (isFresh) {
            pageNo = 1;
            requestData(pageNo);
        }
    }

    /**
     * 删除确认 dialog
     */
    private void showDelDialog(String title, final String id,final int position) {
        if (mDialog == null) {
            mDialog = new ChooseDialog(mContext, R.style.CommonDialog, R.layout.dialog_layout_bid_history);
            mDialog.setTitleText(title);
        }
        mDialog.setNegativeButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setPositiveButtonListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                requestDelMyBrand(id,position);
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * The dialog and its text view are looked up only once. Each call just replaces the text
     * before showing the dialog.
     */
    private void showIdeaDialog(String idea) {
        if (mIdeaDialog == null) {
            mIdeaDialog = new CommonDialog(mContext, R.style.CommonDialog, R.layout.dialog_layout_bid_idea);
            tv_bid_idea_des = (TextView) mIdeaDialog.findViewById(R.id.tv_bid_idea_des);
            mIdeaDialog.setTitileVisible(false);
            mIdeaDialog.setCancelText(getResources().getString(R.string.text_dialog_know));
            mIdeaDialog.setNegativeButtonListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mIdeaDialog.dismiss();
                }
            });
        }
        tv_bid_idea_des.setText(idea);
        mIdeaDialog.show();
    }

}
