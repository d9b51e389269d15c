/*
 * Lists a shop's goods in a paged, sortable list that loads lazily inside the shop details screen.
 * On the first lazy init the fragment wires its sort tabs and pull-to-refresh listeners, builds
 * the adapter, reads the shop id from the host activity and requests page 1. Every request goes
 * through requestData with the current filter fields. setDatas then writes the total count, stores
 * totalPage, and replaces or appends rows depending on the page the server reports. pageNo is
 * shared by the refresh, load-more, sort and search paths, and it is rolled back when a later page
 * fails or comes back empty.
 */
package com.cyrano.taozhihui.mvp.ui.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportFragment;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.HomeSearchService;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.cyrano.taozhihui.mvp.model.entity.HomeSearch;
import com.cyrano.taozhihui.mvp.ui.activity.ShopDetailsActivity;
import com.cyrano.taozhihui.mvp.ui.adapter.SearchBrandAdapter;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ShopGoodsFragment extends MainSupportFragment {
    /**
     * Guards onLazyInitView so the listeners, the adapter and the first request are set up once,
     * even if lazy init runs again.
     */
    private boolean isFirstLoad = true;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshview)
    SmartRefreshLayout refreshview;
    @BindView(R.id.layout_empty)
    EmptyLayout layout_empty;
    @BindView(R.id.tv_data_count)
    TextView tv_data_count;
    @BindView(R.id.tv_sort_new)
    TextView tv_sort_new;
    @BindView(R.id.tv_sort_rq)
    TextView tv_sort_rq;

    private SearchBrandAdapter searchBrandAdapter;
    /**
     * Page last requested, starting at 1. Every fresh query resets it to 1, and load-more
     * increments it only while it is below totalPage.
     */
    private int pageNo = 1;
    /**
     * Page count from the latest successful response. It stays 0 until one arrives, so a load-more
     * before that reports no more data.
     */
    private int totalPage;
    /**
     * Search text set by setData. It is null until setData is called and is passed to the request
     * as it is.
     */
    private String key;
    /**
     * These filter values are sent unchanged with every request, and nothing in this fragment
     * assigns them again.
     */
    private String categoryId = "-1";
    private String brandId;
    private String priceSort = "0";
    private String priceType = "-1";
    private String productType = "-1";
    private String origin = "-1";
    private String sortType = "1";    //排序类型(1最新上架;3人气最高)
    /**
     * Order sent along with sortType. The sort tab handlers flip it between "0" and "1" each time
     * the active tab is clicked again.
     */
    private String sortOrder = "1";
    /**
     * Shop whose goods are listed. It stays empty until onLazyInitView copies it from the host
     * activity, and every later request reuses it.
     */
    private String shopId = "";
    /**
     * True while the newest tab is active. It lets each tab handler tell a repeat click apart from
     * a switch from the other tab.
     */
    private boolean isNews = true;
    public ShopGoodsFragment() {
    }
    public static ShopGoodsFragment newInstance() {
        return new ShopGoodsFragment();
    }
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // With no container there is nothing to attach to, so no view is created.
        if (container == null) {
            return null;
        }
        // The inflated view is kept in the base class field and reused. A reused view is first
        // detached from its old parent, because a view can have only one parent.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_shop_goods, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (null != parent) {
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
            setListener();
            setAdapter();

            // The host must be a ShopDetailsActivity or this cast throws ClassCastException. The
            // shop id is read once here.
            ShopDetailsActivity myshopDetailsActivity = (ShopDetailsActivity) getActivity();
            shopId = myshopDetailsActivity.mShopId;
            requestData(pageNo, key, categoryId, brandId, priceSort, priceType, productType, origin, sortType, sortOrder, shopId);
        }
    }


    /**
     * Fetches one page of goods on an IO thread and handles the result on the main thread. The
     * subscription is tied to the fragment lifecycle, so it is disposed along with the fragment.
     * Arguments go to the service by position, so their order must match getHomeSearchData.
     */
    private void requestData(int pageNo, String key, String categoryId, String brandUd, String priceSort, String priceType, String productType, String origin, String sortType, String sortOrder, String shopId) {
        NetWorkManager.create("http://app.example/", HomeSearchService.class)
                .getHomeSearchData(pageNo,key,categoryId,brandUd,priceSort,priceType,productType,origin,sortType,sortOrder,shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<HomeSearch>() {
                    @Override
                    public void onError(Throwable e) {
                        Timber.d("onError=" + e);
                        // Rolls back a failed load-more only if no newer request has moved pageNo
                        // since. For example, load-more sets pageNo to 3 and page 3 fails, so
                        // pageNo returns to 2 and the next load-more asks for page 3 again. A
                        // failed page 1 changes nothing.
                        if (pageNo > 1 && ShopGoodsFragment.this.pageNo == pageNo) {
                            ShopGoodsFragment.this.pageNo--;
                            ToastUtils.showShortToast("加载失败");
                        }
                    }

                    @Override
                    public void onNext(HomeSearch homeSearch) {
                        // Only status 1 carries data. Any other status shows the server message
                        // and leaves the list as it was.
                        if (homeSearch.status == 1) {
                            setDatas(homeSearch.data);
                        } else {
                            ToastUtils.showShortToast(homeSearch.msg);
                        }
                    }
                });
    }

    /**
     * The count and totalPage are updated from every successful response, before the list is
     * checked for emptiness.
     */
    private void setDatas(HomeSearch.Data data) {
        tv_data_count.setText("共" + data.page.totalRecord + "条数据");
        totalPage = data.page.totalPage;
        if (data.tmList != null && data.tmList.size() > 0) {
            layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The server's currentPage, not the local pageNo, decides between replacing and
            // appending rows, so a page-1 response always resets the list.
            if (data.page.currentPage == 1) {
                searchBrandAdapter.setNewData(data.tmList);
            } else {
                searchBrandAdapter.addData(data.tmList);
            }
        } else {
            // An empty page 1 clears the list and shows the no-results state. An empty later page
            // undoes the increment made by load-more, so pageNo 4 drops back to 3.
            if (pageNo == 1) {
                searchBrandAdapter.setNewData(null);
                layout_empty.setErrorType(EmptyLayout.DATA_SEARCH_NO_FIND);
            } else {
                pageNo--;
            }
        }
    }

    private void setAdapter() {
        List<HomeSearch.Brand> itemsList = new ArrayList<>();
        // Starts with an empty list so the RecyclerView has an adapter before the first response
        // arrives.
        searchBrandAdapter = new SearchBrandAdapter(R.layout.item_search_brand, itemsList, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.line_rv_search_item));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(searchBrandAdapter);

        searchBrandAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Opens the brand detail route with the tapped item's id. The cast requires the
                // adapter data to hold HomeSearch.Brand items.
                HomeSearch.Brand item = (HomeSearch.Brand) adapter.getData().get(position);
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/brand/detail")
                        .withString("id", item.id)
                        .navigation();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    private void setListener() {

        // Each sort click resets to page 1 and clears the no-more-data flag so load-more works
        // again. It then marks this tab active and the other one inactive before requesting.
        tv_sort_new.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                refreshview.setNoMoreData(false);
                sortType = "1";
                Drawable mDrawable = getResources().getDrawable(R.mipmap.ic_sort_default);
                mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
                tv_sort_rq.setCompoundDrawables(null, null, mDrawable, null);
                tv_sort_rq.setTextColor(0xff969696);
                tv_sort_new.setTextColor(0xffdc3022);
                // Switching from the other tab forces sortOrder to "0", so the toggle below lands
                // on "1" with the up arrow, while a repeat click flips the current order. From the
                // start state (isNews true, sortOrder "1"), the first click here gives "0" and the
                // down arrow, and the next click gives "1" and the up arrow.
                if (!isNews)
                    sortOrder = "0";
                if (sortOrder.equals("0")) {
                    sortOrder = "1";
                    mDrawable = getResources().getDrawable(R.mipmap.ic_sort_up);
                    mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
                    tv_sort_new.setCompoundDrawables(null, null, mDrawable, null);
                } else {
                    sortOrder = "0";
                    mDrawable = getResources().getDrawable(R.mipmap.ic_sort_down);
                    mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
                    tv_sort_new.setCompoundDrawables(null, null, mDrawable, null);
                }
                isNews = true;
                requestData(pageNo, key, categoryId, brandId, priceSort, priceType, productType, origin, sortType, sortOrder, shopId);
            }
        });
        tv_sort_rq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                refreshview.setNoMoreData(false);
                sortType = "3";
                Drawable mDrawable = getResources().getDrawable(R.mipmap.ic_sort_default);
                mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
                tv_sort_new.setCompoundDrawables(null, null, mDrawable, null);
                tv_sort_new.setTextColor(0xff969696);
                tv_sort_rq.setTextColor(0xffdc3022);
                // Mirrors the newest tab. Arriving from it forces "0", so the first click here
                // yields "1" and the up arrow, and further clicks alternate.
                if (isNews)
                    sortOrder = "0";
                if (sortOrder.equals("0")) {
                    sortOrder = "1";
                    mDrawable = getResources().getDrawable(R.mipmap.ic_sort_up);
                    mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
                    tv_sort_rq.setCompoundDrawables(null, null, mDrawable, null);
                } else {
                    sortOrder = "0";
                    mDrawable = getResources().getDrawable(R.mipmap.ic_sort_down);
                    mDrawable.setBounds(0, 0, mDrawable.getMinimumWidth(), mDrawable.getMinimumHeight());
                    tv_sort_rq.setCompoundDrawables(null, null, mDrawable, null);
                }
                isNews = false;
                requestData(pageNo, key, categoryId, brandId, priceSort, priceType, productType, origin, sortType, sortOrder, shopId);
            }
        });


        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 with the current sort and search. The refresh
                // indicator is closed as soon as the request is issued, not when the response
                // arrives.
                pageNo = 1;
                requestData(pageNo, key, categoryId, brandId, priceSort, priceType, productType, origin, sortType, sortOrder, shopId);
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
            }
        });
        refreshview.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page only while pages remain. With totalPage 3 and pageNo 2 it
                // asks for page 3, and at pageNo 3 it reports no more data instead.
                if (totalPage > pageNo) {
                    pageNo++;
                    requestData(pageNo, key, categoryId, brandId, priceSort, priceType, productType, origin, sortType, sortOrder, shopId);
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

    }

    /**
     * Sets the search key from a String and restarts at page 1. Before lazy init the adapter is
     * null, so no request is made here, and the first request uses the stored key.
     */
    public void setData(Object data) {
        key = (String) data;
        pageNo = 1;
        if (searchBrandAdapter != null) {
            refreshview.setNoMoreData(false);
            requestData(pageNo, key, categoryId, brandId, priceSort, priceType, productType, origin, sortType, sortOrder, shopId);
        }
    }
}
