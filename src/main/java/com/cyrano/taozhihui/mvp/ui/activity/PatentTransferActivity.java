/*
 * Shows patents offered for transfer as a paged, pull-to-refresh list with a banner header above
 * the items. initData sets up the toolbar, inflates the banner, builds the adapter and listeners,
 * and then asks the presenter for page 1. The presenter answers through setDatas, which fills the
 * banner and hands the page to setItems. pageNo and totalPage are shared between the refresh and
 * load-more listeners and setItems: the listeners decide which page to request, and setItems
 * updates totalPage and rolls pageNo back when a later page comes back empty.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.widget.autolayout.AutoToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.cyrano.taozhihui.di.component.DaggerPatentTransferComponent;
import com.cyrano.taozhihui.mvp.contract.PatentTransferContract;
import com.cyrano.taozhihui.mvp.model.entity.PatentTransfer;
import com.cyrano.taozhihui.mvp.presenter.PatentTransferPresenter;
import com.cyrano.taozhihui.mvp.ui.adapter.SearchPatentAdapter;
import com.cyrano.taozhihui.utils.GlideImageLoader;
import com.cyrano.taozhihui.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Reached through the ARouter path, and gets its presenter injected through the Dagger component
 * built in setupActivityComponent.
 */
@Route(path = "/rem/patent/transfer")
public class PatentTransferActivity extends MainSupportActivity<PatentTransferPresenter> implements View.OnClickListener, PatentTransferContract.View, OnBannerListener {
    @BindView(R.id.recyclerView_patent)
    RecyclerView recyclerView;
    @BindView(R.id.refreshview_patent)
    SmartRefreshLayout refreshview;
    @BindView(R.id.layout_empty_patent)
    EmptyLayout layout_empty;

    private View banner_view;

    private SearchPatentAdapter searchPatentAdapter;
    /**
     * Banner widget taken from banner_view in initData; setBanner would fail if called before
     * that.
     */
    Banner banner;
    /**
     * Last page requested, starting at 1; it is reset on refresh, raised on load-more and lowered
     * again in setItems.
     */
    private int pageNo = 1;
    /**
     * Page count from the latest response; it stays 0 until the first response, so a load-more
     * before then reports no more data.
     */
    private int totalPage;
    private boolean isFirstLoad = true;
    /**
     * Passed both to the adapter and to the search screen as the "deal" extra, so both know they
     * handle transfers.
     */
    public static final int TYPE_TRANSFER = 1;
    public static final int TYPE_PERMIT = 2;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_patent_transfer;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    /**
     * One handler for the two toolbar buttons, which are told apart by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_left:
                finish();
                break;

            case R.id.toolbar_right:
                ARouter.getInstance().build("/search/patent")
                        .withInt("deal", TYPE_TRANSFER)
                        .navigation();
                break;
        }
    }

    /**
     * Starts with an empty list that setItems later replaces or extends; banner_view must already
     * be inflated because it is added as the list header here.
     */
    private void setAdapter() {

        List<PatentTransfer.PatentInfo> listItems = new ArrayList<>();
        searchPatentAdapter = new SearchPatentAdapter(R.layout.item_search_brand, listItems, TYPE_TRANSFER);
        searchPatentAdapter.addHeaderView(banner_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(PatentTransferActivity.this));
        //添加分割线
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_rv_search_item));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(searchPatentAdapter);

        //item点击事件
        searchPatentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item is read from the adapter's data and its id is sent to the detail
                // route.
                PatentTransfer.PatentInfo SearchPatentItem = (PatentTransfer.PatentInfo) adapter.getData().get(position);
                ARouter.getInstance().build("/user/patent/detail")
                        .withString("id", SearchPatentItem.id).navigation();
            }
        });

    }

    private void setListener() {
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts at page 1 and turns load-more back on, but it ends the
                // refresh animation right away instead of waiting for the response.
                pageNo = 1;
                mPresenter.LoadData(true, pageNo);
                refreshlayout.finishRefresh();//刷新完成
                refreshlayout.setNoMoreData(false);//是否启用上拉加载功能
            }
        });

        refreshview.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Loads the next page only while more pages exist: with totalPage 3 and pageNo 3
                // the else branch runs and marks the list as finished.
                if (totalPage > pageNo) {
                    pageNo++;
                    mPresenter.LoadData(true, pageNo);
                    refreshlayout.finishLoadMore();//加载完成
                } else {
                    //没有数据了
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // Both branches leave the empty layout with the retry click installed below.
        if (!DeviceUtils.netIsConnected(this)) {
            layout_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            layout_empty.setErrorType(EmptyLayout.NETWORK_LOADIND);
        }
        // Tapping the empty or error layout requests the current pageNo again, not necessarily
        // page 1.
        layout_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.LoadData(true, pageNo);
            }
        });

    }

    @Override
    public void setupActivityComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerPatentTransferComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    public void killMyself() {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // Lets ARouter assign any route parameters to this activity before the rest of setup runs.
        ARouter.getInstance().inject(this);

        AutoToolbar toolbar = findViewById(R.id.layout_toolbar_patent);
        ImageView toolbar_left = (ImageView) toolbar.findViewById(R.id.toolbar_left);
        //获取title对象
        TextView toolbar_title = (TextView) toolbar.findViewById(R.id.toolbar_title);
        toolbar_title.setText(R.string.text_title_patent_transfer);
        toolbar_left.setImageResource(R.mipmap.ic_back);
        toolbar_left.setOnClickListener(this);
        //获取右上角搜索
        ImageView toolbar_right = (ImageView) toolbar.findViewById(R.id.toolbar_right);
        View toolbar_right_msg = toolbar.findViewById(R.id.toolbar_right_msg);
        // The message indicator in the shared toolbar is hidden on this screen.
        toolbar_right_msg.setVisibility(View.GONE);
        toolbar_right.setImageResource(R.mipmap.ic_search);
        toolbar_right.setOnClickListener(this);

        //banner view 引入
        banner_view = LayoutInflater.from(this).inflate(R.layout.banner_layout, null);
        banner = banner_view.findViewById(R.id.banner_patent);

        // Order matters: setAdapter needs banner_view, and the first LoadData needs the listeners
        // and empty layout prepared.
        setAdapter();
        setListener();
        mPresenter.LoadData(true, pageNo);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Collects one logo URL per banner entry and restarts the banner with the new images each time
     * it is called.
     */
    private void setBanner(List<PatentTransfer.Banner> bannerList) {
        List<String> images = new ArrayList<>();
        for (PatentTransfer.Banner banner : bannerList) {
            images.add(banner.bannerLogoUrl);
        }
        banner.setImages(images)
                .setImageLoader(new GlideImageLoader(R.mipmap.iv_banner_default))
                .setOnBannerListener(this)
                .start();
    }

    //banner 中item的点击事件
    @Override
    public void OnBannerClick(int position) {

    }

    /**
     * Shows the total record count, stores totalPage, then either fills the list or handles an
     * empty page. An empty first page clears the list and shows the no-results state. An empty
     * later page undoes the increment, for example pageNo 3 becomes 2, so the next load-more
     * requests page 3 again. A non-empty page replaces the list when the server reports
     * currentPage 1 and is appended otherwise, so the decision follows the response rather than
     * pageNo.
     */
    private void setItems(PatentTransfer.Page items) {
        ToastUtils.showSearchToast("共" + items.totalRecord + "条");
        totalPage = items.totalPage;
        if (items.items == null || items.items.size() <= 0) {
            if (pageNo == 1) {
                searchPatentAdapter.setNewData(null);
                layout_empty.setErrorType(EmptyLayout.DATA_SEARCH_NO_FIND);//空数据
            } else {
                pageNo--;
            }
        } else {

            layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (items.currentPage == 1) {
                searchPatentAdapter.setNewData(items.items);
            } else {
                searchPatentAdapter.addData(items.items);
            }
        }
    }

    /**
     * Called by the presenter with each response; the banner is updated only when the response
     * includes at least one banner entry.
     */
    @Override
    public void setDatas(PatentTransfer.Data entity) {
        // Null parts and an empty banner list are ignored; a page with no items still goes to
        // setItems.
        if (entity != null) {
            if (entity.bannerList != null && entity.bannerList.size() > 0) {
                setBanner(entity.bannerList);
            }
            if (entity.page != null) {
                setItems(entity.page);
            }
        }
    }
}
