/*
 * Shows collected listings of one category in a two-column paged list, with no search keyword, and
 * reloads on refresh, load-more and a tap on the empty view. Setup and the first request happen
 * once in onLazyInitView. Responses go through requestData to addData, which replaces the list on
 * the first page and appends to it later. pageNo and totalPage are shared by the listeners and
 * callbacks. Tapping an item opens a detail route with only its id.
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

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import timber.log.Timber;

@SuppressLint("ValidFragment")
public class CollectBrandFragment extends MainSupportFragment {
    @BindView(R.id.refreshview)
    SmartRefreshLayout refreshview;
    @BindView(R.id.recyclerView_ask_buy)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    EmptyLayout layout_empty;

    /**
     * Makes the setup and first request in onLazyInitView happen once per instance.
     */
    private boolean isFirstLoad = true;
    private BrandPledgeAdapter brandPledgeAdapter;
    private String mTitle;
    private ArrayList<BrandPledge.Brand> datas;
    private Context mContext;
    /**
     * Starts at 1, so load-more reports no more data until a non-empty response sets it.
     */
    private int totalPage = 1;
    /**
     * Page most recently asked for. Load-more raises it, and failed or empty later pages lower it.
     */
    private int pageNo = 1;
    private View view;

    /**
     * The title is kept both in the field and in the arguments, where initView can recover it when
     * the field is null.
     */
    public static CollectBrandFragment getInstance(String title) {
        CollectBrandFragment fragment = new CollectBrandFragment();
        fragment.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    /**
     * Returns null without a container. A cached view is detached from its old parent before being
     * reused.
     */
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        if (mTitle == null && getArguments() != null) {
            mTitle = getArguments().getString("title");
        }
        if (container == null) {
            return null;
        }
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_ask_buy, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) parent.removeView(view);
        }
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Timber.i("onLazyInitView");
        // setListener and setAdapter run before requestData, because addData needs the adapter.
        if (isFirstLoad) {
            isFirstLoad = false;
            initView();
            setListener();
            setAdapter();
            requestData(pageNo);
        }
    }

    private void initView() {

    }

    private void setAdapter() {
        brandPledgeAdapter = new BrandPledgeAdapter(R.layout.item_brand_pledge, datas, mTitle);
        brandPledgeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                BrandPledge.Brand brand = (BrandPledge.Brand) adapter.getData().get(position);
                // Unlike the pledge list, the detail route here gets only the item id, without a
                // category code.
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/user/brand/detail")
                        .withString("id", brand.id)
                        .navigation();
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.line_rv_search_item));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(brandPledgeAdapter);
        // onLazyInitView calls this after setListener, so this hides whichever state setListener
        // chose until a response changes it.
        layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    private void setListener() {
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page one and turns load-more back on. The refresh indicator
                // closes as soon as the request is sent.
                pageNo = 1;
                requestData(pageNo);
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
            }
        });
        refreshview.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with totalPage 2 and pageNo 1, page 2 is requested. At pageNo 2 the
                // list is marked as having no more data.
                if (totalPage > pageNo) {
                    pageNo++;
                    requestData(pageNo);
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();//没有更多数据
                }
            }
        });
        if (!DeviceUtils.netIsConnected(mContext)) {
            layout_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            layout_empty.setErrorType(EmptyLayout.NETWORK_LOADIND);
        }
        // The retry click listener is attached whatever the network state.
        layout_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(pageNo);
            }
        });
    }

    /**
     * The keyword is always empty, so results are filtered only by the category code. The request
     * runs on the io scheduler, delivers on the main thread and is bound to the fragment's
     * lifecycle.
     */
    private void requestData(int pageNo) {
        NetWorkManager.create("http://app.example/", HomeRemService.class)
                .getBrandPledgeData("", pageNo, getType())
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
                        // The error view appears only when the first page fails with nothing
                        // loaded. A failure while items are shown leaves them visible.
                        if (pageNo == 1 && brandPledgeAdapter.getData().size() == 0)
                            layout_empty.setErrorType(EmptyLayout.VIEW_ERROR);
                        // Undoes the load-more increment so the failed page is asked for again.
                        if (pageNo > 1 && CollectBrandFragment.this.pageNo == pageNo)
                            CollectBrandFragment.this.pageNo--;
                    }

                    @Override
                    public void onNext(BrandPledge brandPledge) {
                        // When the status is not 1 only the message is shown, and pageNo stays
                        // where load-more put it.
                        if (brandPledge.status == 1) {
                            addData(brandPledge);
                        } else {
                            ToastUtils.showShortToast(brandPledge.msg);
                        }
                    }
                });
    }

    /**
     * data is checked for null first, and totalPage is updated only when the list has items.
     * Replace or append is chosen by the pageNo field. For example, pageNo 1 replaces the list and
     * pageNo 3 appends to it.
     */
    private void addData(BrandPledge brandPledge) {
        if (brandPledge.data != null && brandPledge.data.list != null && brandPledge.data.list.size() > 0) {
            layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
            totalPage = brandPledge.data.page.totalPage;
            if (pageNo == 1) {
                brandPledgeAdapter.setNewData(brandPledge.data.list);
            } else {
                brandPledgeAdapter.addData(brandPledge.data.list);
            }
        } else {
            // An empty first page clears the list and shows the no-more state. An empty later page
            // lowers pageNo so that page is asked for again.
            if (pageNo == 1) {
                brandPledgeAdapter.setNewData(null);
                layout_empty.setErrorType(EmptyLayout.DATA_NO_MORE);
            } else {
                pageNo--;
            }
        }
    }

    /**
     * Compares the title with three string resources and returns 1, 2 or 3. An empty or unmatched
     * title gives 0.
     */
    private int getType() {
        int type = 0;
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

    /**
     * Casts its argument to BrandPledge. Any empty result clears the list whatever the page, and a
     * non-empty one does not hide the empty view.
     */
    public void setData(Object data) {
        BrandPledge brandPledge = (BrandPledge) data;
        if (brandPledge.data != null && brandPledge.data.list != null && brandPledge.data.list.size() > 0) {
            totalPage = brandPledge.data.page.totalPage;
            if (pageNo == 1) {
                brandPledgeAdapter.setNewData(brandPledge.data.list);
            } else {
                brandPledgeAdapter.addData(brandPledge.data.list);
            }
        } else {
            brandPledgeAdapter.setNewData(new ArrayList<>());
            layout_empty.setErrorType(EmptyLayout.DATA_NO_FIND);
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
