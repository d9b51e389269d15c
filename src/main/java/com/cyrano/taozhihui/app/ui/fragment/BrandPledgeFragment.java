/*
 * Shows one category of pledge listings in a two-column paged list. The search keyword comes from
 * the host activity, and the list reloads on pull-to-refresh, on load-more and on a tap on the
 * empty view. onLazyInitView runs the setup once: it wires the listeners, builds the adapter and
 * asks for the first page. Each response goes from requestData to addData, which replaces the list
 * on the first page and appends to it on later pages. The listeners and callbacks share pageNo and
 * the server-reported totalPage to decide whether another page exists.
 */
package com.cyrano.taozhihui.app.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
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
import com.cyrano.taozhihui.mvp.ui.activity.BrandPledgeActivity;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import timber.log.Timber;

/**
 * The title is also kept in the arguments bundle, so a copy of the fragment that the system
 * rebuilds can recover it in initView.
 */
@SuppressLint("ValidFragment")
public class BrandPledgeFragment extends MainSupportFragment {
    @BindView(R.id.refreshview)
    SmartRefreshLayout refreshview;
    @BindView(R.id.recyclerView_ask_buy)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    EmptyLayout layout_empty;


    /**
     * Makes onLazyInitView do its setup and first request only once for each instance, even if it
     * is called again.
     */
    private boolean isFirstLoad = true;
    private BrandPledgeAdapter brandPledgeAdapter;
    private String mTitle;
    private ArrayList<BrandPledge.Brand> datas;
    private Context mContext;
    /**
     * Last page number reported by the server. Starting at 1 means load-more reports no more data
     * until a response sets it.
     */
    private int totalPage = 1;
    /**
     * Page most recently asked for. Load-more raises it before sending the request, and failed or
     * empty later pages lower it again.
     */
    private int pageNo = 1;
    /**
     * Cached root view, kept so a later initView call reuses it instead of inflating a new one.
     */
    private View view;
    /**
     * Host activity, set in onAttach. requestData reads the keyword for this category from it.
     */
    private BrandPledgeActivity brandPledgeActivity;

    /**
     * Sets the title directly and also under "title" in the arguments. The bundle copy is what
     * initView falls back on when the field is null.
     */
    public static BrandPledgeFragment getInstance(String title) {
        BrandPledgeFragment fragment = new BrandPledgeFragment();
        fragment.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nothing is injected; requestData creates its service directly.
     */
    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    /**
     * Returns null when there is no container, so no view is created. The cached view is detached
     * from its old parent before being returned, because a view can have only one parent.
     */
    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // mContext is used later by setListener and setAdapter, so this must run before
        // onLazyInitView.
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

    /**
     * The cast throws ClassCastException if any other activity hosts this fragment, and
     * requestData depends on this reference.
     */
    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        brandPledgeActivity = (BrandPledgeActivity) context;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Timber.i("onLazyInitView");
        if (isFirstLoad) {
            isFirstLoad = false;
            // setListener and setAdapter must both run before requestData, because addData writes
            // into brandPledgeAdapter when the response arrives.
            initView();
            setListener();
            setAdapter();
            requestData(pageNo);
        }
    }

    private void initView() {

    }

    private void setAdapter() {
        // The title is passed to the adapter along with the layout.
        brandPledgeAdapter = new BrandPledgeAdapter(R.layout.item_brand_pledge, datas,mTitle);
        brandPledgeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The item is read from the adapter's current data, so the position indexes the
                // list as it is now shown.
                BrandPledge.Brand brand = (BrandPledge.Brand) adapter.getData().get(position);
                // Opens the detail route through ARouter with the item id and the category code
                // from getType.
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/user/brand/pledge/detail")
                        .withString("id", brand.id)
                        .withInt("type", getType())
                        .navigation();
            }
        });
        // Two-column grid, with a vertical divider drawn using the list-item line drawable.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.line_rv_search_item));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(brandPledgeAdapter);
    }

    private void setListener() {
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page one. The refresh indicator is finished as soon as the
                // request is sent, and setNoMoreData(false) turns load-more back on after an
                // earlier end-of-list.
                pageNo = 1;
                requestData(pageNo);
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
            }
        });
        refreshview.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, with totalPage 3 and pageNo 2, page 3 is requested. With pageNo 3
                // the list is marked as having no more data.
                if (totalPage > pageNo) {
                    pageNo++;
                    requestData(pageNo);
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();//没有更多数据
                }
            }
        });
        // Shows the loading state first. It is replaced by the network-error state below when the
        // device is offline.
        layout_empty.setErrorType(EmptyLayout.NETWORK_LOADIND);
        layout_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the empty view asks again for the current page.
                requestData(pageNo);
            }
        });
        if (!DeviceUtils.netIsConnected(mContext)) {
            layout_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }


    /**
     * The pageNo parameter shadows the field, and the callbacks compare the two. The keyword is
     * read from the activity on every call, so a changed keyword applies from the next request.
     * The request runs on the io scheduler, its results arrive on the main thread, and it is bound
     * to this fragment's lifecycle through RxLifecycleUtils.
     */
    private void requestData(int pageNo) {
        String keyWord = brandPledgeActivity.getKeyWord(getType());
        NetWorkManager.create("http://app.example/", HomeRemService.class)
                .getBrandPledgeData(keyWord, pageNo, getType())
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
                        layout_empty.setErrorType(EmptyLayout.DATA_SEARCH_NO_FIND);
                        // The field is lowered only while it still equals the failed page, so a
                        // refresh that reset it to 1 in the meantime is not undone. For example,
                        // load-more moves pageNo from 2 to 3, page 3 fails, and pageNo drops back
                        // to 2.
                        if (pageNo > 1 && BrandPledgeFragment.this.pageNo == pageNo) {
                            BrandPledgeFragment.this.pageNo--;
                        }
                    }

                    @Override
                    public void onNext(BrandPledge brandPledge) {
                        // Status 1 takes the success path. Any other status shows the server
                        // message and steps the page back in the same way as onError.
                        if (brandPledge.status == 1) {
                            addData(brandPledge);
                        } else {
                            ToastUtils.showShortToast(brandPledge.msg);
                            if (pageNo > 1 && BrandPledgeFragment.this.pageNo == pageNo) {
                                BrandPledgeFragment.this.pageNo--;
                            }
                        }
                    }
                });
    }

    /**
     * totalPage is updated even when the list is empty, so a successful response must carry data
     * and page. Replace or append is chosen by the server's currentPage. For example, currentPage
     * 1 replaces the list and currentPage 2 appends to it.
     */
    private void addData(BrandPledge brandPledge) {
        totalPage = brandPledge.data.page.totalPage;
        if (brandPledge.data.list != null && brandPledge.data.list.size() > 0) {
            layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (brandPledge.data.page.currentPage == 1) {
                brandPledgeAdapter.setNewData(brandPledge.data.list);
            } else {
                brandPledgeAdapter.addData(brandPledge.data.list);
            }
        } else {
            // An empty first page clears the list and shows the no-data state. An empty later page
            // lowers pageNo so that the next load-more asks for it again.
            if (pageNo == 1) {
                brandPledgeAdapter.setNewData(null);
                layout_empty.setErrorType(EmptyLayout.DATA_NO_NO);
            } else {
                pageNo--;
            }
        }
    }

    /**
     * Maps the title to the category code by comparing it with three string resources. For
     * example, the patent title gives 2, and an empty or unmatched title gives 0.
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
     * Takes a result from outside and casts it to BrandPledge, which fails for any other type.
     * Unlike addData, it checks data for null and chooses replace or append by the pageNo field.
     * An empty later page leaves both the list and pageNo unchanged.
     */
    public void setData(Object data) {
        BrandPledge brandPledge = (BrandPledge) data;
        if (brandPledge.data != null && brandPledge.data.list != null && brandPledge.data.list.size() > 0) {
            layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
            totalPage = brandPledge.data.page.totalPage;
            if (pageNo == 1) {
                brandPledgeAdapter.setNewData(brandPledge.data.list);
            } else {
                brandPledgeAdapter.addData(brandPledge.data.list);
            }
        } else {
            if (pageNo == 1) {
                brandPledgeAdapter.setNewData(new ArrayList<>());
                layout_empty.setErrorType(EmptyLayout.DATA_SEARCH_NO_FIND);
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

}
