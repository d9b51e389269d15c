/*
 * Shows a paged two-column grid of brand entries from a remote service, filtered by a type derived
 * from the fragment's title. The first time the fragment becomes visible, onLazyInitView wires the
 * refresh and load-more listeners, builds the adapter and requests page 1. requestData runs the
 * call off the main thread and passes successful responses to setData, which either replaces or
 * appends adapter items. The pageNo and totalPage fields are shared by the listeners, setData and
 * the error callback, and decide which page is asked for next.
 */
package com.cyrano.taozhihui.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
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
import com.cyrano.taozhihui.app.data.api.service.HomeRemService;
import com.cyrano.taozhihui.app.ui.adapter.BrandPledgeAdapter;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.cyrano.taozhihui.mvp.model.entity.BrandPledge;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import timber.log.Timber;

@SuppressLint("ValidFragment")
public class CollectShopFragment extends MainSupportFragment {

    @BindView(R.id.refreshview)
    SmartRefreshLayout refreshview;
    @BindView(R.id.recyclerView_ask_buy)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    EmptyLayout layout_empty;

    private Context mContext;
    private boolean isFirstLoad = true;
    /**
     * Page count from the last non-empty response; starting at 1 keeps load-more from requesting
     * anything before the first page arrives, since 1 > 1 is false.
     */
    private int totalPage = 1;
    /**
     * Page most recently requested; it moves forward before a load-more request and moves back
     * when that page fails or comes back empty, so it tracks the last page actually shown.
     */
    private int pageNo = 1;
    private BrandPledgeAdapter brandPledgeAdapter;
    private View view;
    private ArrayList<BrandPledge.Brand> datas;
    private String mTitle;

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    /**
     * Stores the title in the arguments Bundle as well as the field, because a fragment recreated
     * by the system through the no-argument constructor loses the field and initView reads it back
     * from the arguments.
     */
    public static CollectShopFragment getInstance(String title) {
        CollectShopFragment collectShopFragment = new CollectShopFragment();
        collectShopFragment.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        collectShopFragment.setArguments(args);
        return collectShopFragment;
    }

    private void initView() {


    }


    /**
     * Must run before requestData, since both the success and error callbacks read
     * brandPledgeAdapter; it also hides the empty layout, replacing the state setListener set just
     * before it in onLazyInitView.
     */
    private void setAdapter() {
        brandPledgeAdapter = new BrandPledgeAdapter(R.layout.item_brand_pledge, datas, mTitle);
        brandPledgeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                BrandPledge.Brand brand = (BrandPledge.Brand) adapter.getData().get(position);
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/user/brand/detail")
                        .withString("id", brand.id)
                        .navigation();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.line_rv_search_item));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(brandPledgeAdapter);

        layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    private void setListener() {
        // Pull-to-refresh restarts paging: pageNo goes back to 1 so setData replaces the list
        // instead of appending, and the no-more-data flag is cleared so load-more works again. The
        // indicator closes right away, not when the response arrives.
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                requestData(1);
                refreshlayout.finishRefresh();
                refreshlayout.setNoMoreData(false);
            }

        });

        // Asks for the next page only while pages remain; with totalPage 3 and pageNo 2 it
        // requests page 3, and at pageNo 3 it marks the list as having no more data.
        refreshview.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                if (totalPage > pageNo) {
                    pageNo++;
                    requestData(pageNo);
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });


        // The retry click listener is attached whatever the network state.
        if (!DeviceUtils.netIsConnected(mContext)) {
            layout_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            layout_empty.setErrorType(EmptyLayout.NETWORK_LOADIND);
        }
            layout_empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData(pageNo);
                }
            });
    }

    /**
     * Example: page 1 with 10 items and totalPage 4 replaces the list and keeps load-more
     * possible; page 3 with an empty list changes nothing except stepping pageNo back to 2, so the
     * next load-more asks for page 3 again.
     */
    public void setData(Object data) {

        BrandPledge brandPledge = (BrandPledge) data;
        if (brandPledge.data != null && brandPledge.data.list != null && brandPledge.data.list.size() > 0) {
            // data.page must be present whenever the list has items, or this throws a
            // NullPointerException.
            totalPage = brandPledge.data.page.totalPage;
            layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (pageNo == 1) {
                brandPledgeAdapter.setNewData(brandPledge.data.list);
            } else {
                brandPledgeAdapter.addData(brandPledge.data.list);
            }
        } else {
            if (pageNo == 1) {
                brandPledgeAdapter.setNewData(null);
                layout_empty.setErrorType(EmptyLayout.DATA_NO_FIND);
            } else {
                pageNo--;
            }
        }
    }

    private void addData(BrandPledge brandPledge) {
        layout_empty.setErrorType(EmptyLayout.DATA_NO_NO);
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        mContext = getActivity();
        if (mTitle == null && getArguments() != null) {
            mTitle = getArguments().getString("title");
        }
        if (container == null) {
            return null;
        }
        if (view == null) {
            view = layoutInflater.inflate(R.layout.fragment_ask_buy, container, false);
        } else {
            // A cached view may still be attached to its old container and must be detached before
            // being returned, since a view with a parent cannot be added to another one.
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
        Timber.i("onLazyInitView");
        if (isFirstLoad) {
            isFirstLoad = false;
            initView();
            setListener();
            setAdapter();
            requestData(pageNo);
        }
    }

    /**
     * The parameter shadows the pageNo field, so callbacks can compare the requested page with
     * CollectShopFragment.this.pageNo. Network work runs on the IO scheduler, results arrive on
     * the main thread, and the stream is tied to this fragment's lifecycle.
     */
    private void requestData(int pageNo) {

        Observable<BrandPledge> brandPledgeObservable = NetWorkManager.create("http://app.example/", HomeRemService.class)
                .getBrandPledgeData("", pageNo, getType());
        brandPledgeObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<BrandPledge>() {
                    @Override
                    public void onError(Throwable e) {
                        Timber.d("onError=" + e);
                        // The error view shows only when nothing is listed yet, so a failed
                        // load-more keeps the items already on screen.
                        if (pageNo == 1 && brandPledgeAdapter.getData().size() == 0) {
                            layout_empty.setErrorType(EmptyLayout.VIEW_ERROR);
                        }
                        // Steps back only if the failed page is still current: load-more moves
                        // pageNo from 2 to 3, page 3 fails, pageNo returns to 2; if a refresh has
                        // meanwhile reset pageNo to 1, it is left alone.
                        if (pageNo > 1 && CollectShopFragment.this.pageNo == pageNo)
                            CollectShopFragment.this.pageNo--;
                    }

                    @Override
                    public void onNext(BrandPledge brandPledge) {
                        // Only status 1 updates the list; any other status shows the server
                        // message as a toast and leaves pageNo unchanged.
                        if (brandPledge.status == 1) {
                            addData(brandPledge);
                            setData(brandPledge);
                        } else if (brandPledge.status != 1) {
                            ToastUtils.showShortToast(brandPledge.msg);
                        }
                    }
                });
    }

    private int getType() {
        int type = 0; //0全部,1商标,2专利,3著作
        if (!TextUtils.isEmpty(mTitle)) {
            if (mTitle.equals(getResources().getString(R.string.text_title_brand))) {
                type = 1;
            } else if (mTitle.equals(getResources().getString(R.string.text_title_patent))) {
                type = 2;
            } else if (mTitle.equals(getResources().getString(R.string.text_title_copyright))) {
                type = 3;
            }
        }
        return type;
    }
}
