/*
 * Lists the user's collected shops in a single-column list with swipe-open item menus, paged
 * through the same collect-list request and entity type used for brands, with entries that can be
 * removed after confirmation. Setup and the first request run once, on the first lazy init.
 * Refresh, load-more and a tap on the empty layout call requestData, and a successful response
 * goes to addData, which replaces or extends the adapter's list. pageNo and totalPage are shared
 * across these paths: load-more raises pageNo only while it is below totalPage, and failed or
 * empty later pages lower it again. Any open swipe menu is closed through SwipeLayoutManager at
 * setup and whenever the list starts being dragged.
 */
package com.cyrano.taozhihui.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportFragment;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.ShopService;
import com.cyrano.taozhihui.app.data.api.service.UserService;
import com.cyrano.taozhihui.app.data.entity.user.CollectBrandData;
import com.cyrano.taozhihui.app.data.entity.user.ResponseData;
import com.cyrano.taozhihui.app.ui.adapter.CollectShopAdapter;
import com.cyrano.taozhihui.app.widget.ChooseDialog;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.cyrano.taozhihui.mvp.ui.widget.SwipeLayoutManager;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

@SuppressLint("ValidFragment")
public class UserCollectShopFragment extends MainSupportFragment {
    @BindView(R.id.refreshview)
    SmartRefreshLayout refreshview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    EmptyLayout layout_empty;
    /**
     * Inflated root, kept so that a later initView call returns the same views instead of
     * inflating new ones.
     */
    private View view;
    private Context mContext;
    private String mTitle;
    private ChooseDialog mDialog;
    private CollectShopAdapter collectShopAdapter;

    /**
     * Guards onLazyInitView so that setup and the first request run once per instance.
     */
    private boolean isFirstLoad = true;
    /**
     * Page count from the last successful response; it starts at 1, so a load-more before any
     * response ends with no more data.
     */
    private int totalPage = 1;
    /**
     * Last page requested: reset to 1 by refresh, raised by load-more, and lowered when a later
     * page fails or comes back empty.
     */
    private int pageNo = 1;

    /**
     * Stores the title both in the field and in the arguments bundle; initView falls back to the
     * bundle when the field is null, and getType turns the title into the list type.
     */
    public static UserCollectShopFragment getInstance(String title) {
        UserCollectShopFragment sf = new UserCollectShopFragment();
        sf.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        sf.setArguments(args);
        return sf;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        // The field is set only by getInstance, so an instance created without it reads the title
        // back from the arguments bundle.
        if (mTitle == null && getArguments() != null) {
            mTitle = getArguments().getString("title");
        }
        if (container == null) {
            return null;
        }
        // With a container present, the cached view is detached from its old parent on a later
        // call, because a view that still has a parent cannot be added to another one. Without a
        // container, null is returned above.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_message, container, false);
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
        timber.log.Timber.i("onLazyInitView");
        // setListener and setAdapter must run before the request, because the response handlers
        // use the adapter and the empty layout state set there.
        if (isFirstLoad) {
            isFirstLoad = false;
            initView();
            setListener();
            setAdapter();
            requestData(pageNo);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    public void setData(@Nullable Object data) {

    }

    private void initView() {

    }

    private void setListener() {
        // 关闭所有侧滑菜单
        SwipeLayoutManager.getInstance().closeOpenInstance();
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A drag closes any open swipe menu, so no menu stays open on a row that scrolls
                // away.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // 关闭所有侧滑菜单
                    SwipeLayoutManager.getInstance().closeOpenInstance();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1, and addData replaces the list because the
                // response's currentPage is 1. The indicator is finished as soon as the request
                // starts, and the no-more-data flag is cleared so that load-more can run again.
                pageNo = 1;
                requestData(pageNo);
                refreshlayout.finishRefresh();
                refreshlayout.setNoMoreData(false);
            }
        });
        refreshview.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {


            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalPage 2 and pageNo 1, pageNo becomes 2 and page 2 is
                // requested; at pageNo 2 the footer switches to its no-more-data state.
                if (totalPage > pageNo) {
                    pageNo++;
                    requestData(pageNo);
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // setAdapter does not change the empty layout, so this loading state stays until the first
        // response or error replaces it.
        layout_empty.setErrorType(EmptyLayout.NETWORK_LOADIND);
        layout_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retries the current pageNo rather than resetting it to 1.
                requestData(pageNo);
            }
        });
    }

    private void setAdapter() {
        collectShopAdapter = new CollectShopAdapter(R.layout.item_collect_shop, null, mTitle);
        // Row taps do nothing; removal goes through the tv_delete child view instead.
        collectShopAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

            }
        });
        collectShopAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.tv_delete:
                        showDialog(getResources().getString(R.string.text_dialog_cancel_collect), position);
                        break;
                }
            }
        });

        // One item per row, with dividers drawn using the line_rv_search_item drawable.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.line_rv_search_item);
        decoration.setDrawable(drawable);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(collectShopAdapter);
    }

    /**
     * 获取列表数据
     */
    private void requestData(int pageNo) {
        // When DeviceUtils.netIsConnected(mContext) is false, error type 3 is shown and nothing is requested.
        if (!DeviceUtils.netIsConnected(mContext)) {
            layout_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
            return;
        }
        // When no token is stored, the token defaults to an empty string and the request is still
        // sent with it. The type from getType selects which collections are listed.
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        int type = getType();
        // The network call runs on the io scheduler and its results arrive on the main thread,
        // where the handlers touch views. The subscription is bound to the fragment's lifecycle
        // through RxLifecycleUtils.
        NetWorkManager.create("https://api.example/", UserService.class)
                .requestCollectList(type, pageNo, token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.<CollectBrandData>bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<CollectBrandData>() {
                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.d("onError=" + e);
                        // Here pageNo is the page passed in. A failed page 1 with no items shows
                        // the error view. A failed later page lowers the field back while it still
                        // equals that page, so the next load-more asks for it again.
                        if (pageNo == 1 && collectShopAdapter.getData().size() == 0) {
                            layout_empty.setErrorType(EmptyLayout.VIEW_ERROR);
                        } else if (pageNo > 1 && UserCollectShopFragment.this.pageNo == pageNo) {
                            UserCollectShopFragment.this.pageNo = pageNo - 1;
                        }
                    }

                    @Override
                    public void onNext(CollectBrandData collectShopData) {
                        // A status other than 1 only shows the server's message; the list and
                        // pageNo stay as they are.
                        if (collectShopData.status == 1) {
                            addData(collectShopData);
                        } else {
                            ToastUtils.showShortToast(collectShopData.msg);
                        }
                    }
                });
    }

    /**
     * Reads the field pageNo. totalPage is refreshed from every successful response. Whether the
     * list is replaced or extended follows the server's currentPage, not the field.
     */
    private void addData(CollectBrandData collectBrandData) {
        totalPage = collectBrandData.data.page.totalPage;
        if (collectBrandData.data.list != null && collectBrandData.data.list.size() > 0) {
            layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (collectBrandData.data.page.currentPage == 1) {
                collectShopAdapter.setNewData(collectBrandData.data.list);
            } else {
                collectShopAdapter.addData(collectBrandData.data.list);
            }
        } else {
            //判断有没有数据 有无更多数据都展示
            if (pageNo == 1) {
                collectShopAdapter.setNewData(null);
                layout_empty.setErrorType(EmptyLayout.DATA_NO_NO);
            } else {
                pageNo--;
            }
        }
    }

    /**
     * Maps the title to the list type: 1 for the text_title_brand string, 2 for the
     * text_title_shop string, and 0 for an empty or any other title.
     */
    private int getType() {
        int type = 0;
        if (!TextUtils.isEmpty(mTitle)) {
            if (mTitle.equals(getResources().getString(R.string.text_title_brand))) {
                type = 1;
            } else if (mTitle.equals(getResources().getString(R.string.text_title_shop))) {
                type = 2;
            }
        }
        return type;
    }

    /**
     * The dialog is built once and reused, so the title set at creation stays for later calls. The
     * button listeners are replaced on each call so that they capture the current position.
     */
    private void showDialog(String title, int position) {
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
                // The row's targetId is read when confirm is pressed, using the position given
                // when the dialog was opened.
                String id = collectShopAdapter.getData().get(position).targetId;
                requestCollect(id, position);
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * 删除收藏
     */
    private void requestCollect(String itemId, int position) {
        // Without a stored token, the user is sent to the login page and nothing is requested.
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
            ARouter.getInstance().build("/user/login").navigation();
            return;
        }
        // Sends the removal through the shop collect request with the value "2". On status 1 the
        // row at the given position is removed from the adapter; otherwise the server's message is
        // shown.
        NetWorkManager.create("https://api.example/", ShopService.class)
                .requestShopCollect(itemId, "2", token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.<ResponseData>bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<ResponseData>() {
                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.d("onError=" + e);
                        // A failed removal changes the screen only when page 1 shows no items, in
                        // which case the error view appears; in every other case it is only
                        // logged.
                        if (pageNo == 1 && collectShopAdapter.getData().size() == 0) {
                            layout_empty.setErrorType(EmptyLayout.VIEW_ERROR);
                        }
                    }

                    @Override
                    public void onNext(ResponseData data) {
                        if (data.status == 1) {
                            collectShopAdapter.remove(position);
                        } else {
                            ToastUtils.showShortToast(data.msg);
                        }
                    }
                });
    }
}
