/*
 * Shows the user's collected brands in a two-column grid, loaded page by page from the
 * collect-list endpoint, with entries that can be removed after a confirmation dialog. Setup and
 * the first request run once, on the first lazy init. Pull-to-refresh, load-more and a tap on the
 * empty layout all call requestData, whose successful response goes to addData to replace or
 * extend the adapter's list. The fields pageNo and totalPage are shared by these paths: load-more
 * raises pageNo only while it is below totalPage, and a failed or empty later page lowers it
 * again. A long press reveals an item's delete overlay, its delete icon opens the dialog, and a
 * confirmed delete calls requestCollect, which removes the row once the server answers with status
 * 1.
 */
package com.cyrano.taozhihui.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportFragment;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.UserService;
import com.cyrano.taozhihui.app.data.entity.user.CollectBrandData;
import com.cyrano.taozhihui.app.data.entity.user.ResponseData;
import com.cyrano.taozhihui.app.ui.adapter.CollectBrandAdapter;
import com.cyrano.taozhihui.app.widget.ChooseDialog;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;
import com.zhy.autolayout.AutoRelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

@SuppressLint("ValidFragment")
public class UserCollectBrandFragment extends MainSupportFragment {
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
    private CollectBrandAdapter collectBrandAdapter;

    /**
     * Guards onLazyInitView so that setup and the first request run once per instance, even if
     * lazy init is called again.
     */
    private boolean isFirstLoad = true;
    /**
     * Page count taken from the last successful response; it starts at 1, so a load-more before
     * any response ends with no more data.
     */
    private int totalPage = 1;
    /**
     * Last page requested: reset to 1 by refresh and by the empty-layout tap, raised by load-more,
     * and lowered when a later page fails or comes back empty.
     */
    private int pageNo = 1;

    /**
     * Stores the title both in the field and in the arguments bundle; initView falls back to the
     * bundle when the field is null, getType turns the title into the list type, and setAdapter
     * passes it to the adapter.
     */
    public static UserCollectBrandFragment getInstance(String title) {
        UserCollectBrandFragment sf = new UserCollectBrandFragment();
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
        // With no container, nothing is inflated and null is returned.
        if (container == null) {
            return null;
        }
        // On a later call the cached view is detached from its old parent first, because a view
        // that still has a parent cannot be added to another one.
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
        // Setup must come before the request, because setAdapter creates the adapter that the
        // response handlers write to. setAdapter also hides the empty layout, so the loading state
        // is set after it.
        if (isFirstLoad) {
            isFirstLoad = false;
            initView();
            setListener();
            setAdapter();
            layout_empty.setErrorType(EmptyLayout.NETWORK_LOADIND);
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
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts from page 1, and addData then replaces the list because the
                // response's currentPage is 1. The indicator is finished as soon as the request is
                // started rather than when it answers, and the no-more-data flag is cleared so
                // that load-more can run again.
                pageNo = 1;
                requestData(pageNo);
                refreshlayout.finishRefresh();
                refreshlayout.setNoMoreData(false);
            }
        });
        refreshview.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {


            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Example: with totalPage 3 and pageNo 2, pageNo becomes 3 and page 3 is
                // requested; at pageNo 3 the footer switches to its no-more-data state.
                if (totalPage > pageNo) {
                    pageNo++;
                    requestData(pageNo);
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        layout_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the empty or error layout retries from page 1.
                pageNo = 1;
                requestData(pageNo);
            }
        });
    }

    private void setAdapter() {
        collectBrandAdapter = new CollectBrandAdapter(R.layout.item_collect_brand, null, mTitle);
        // A tap first closes the item's delete overlay if a long press opened it. Only when the
        // overlay is hidden does it open the brand detail page, passing the trademarkId of the
        // tapped row.
        collectBrandAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                AutoRelativeLayout rl_collect_delete = (AutoRelativeLayout) view.findViewById(R.id.rl_collect_delete);
                if (rl_collect_delete.getVisibility() == View.VISIBLE) {
                    rl_collect_delete.setVisibility(View.GONE);
                } else {
                    String trademarkId = collectBrandAdapter.getData().get(position).trademarkId;
                    ARouter.getInstance().build("/user/brand/detail")
                    .withString("id", trademarkId)
                    .navigation();
                }
            }
        });
        collectBrandAdapter.setOnItemChildClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon is handled. It asks for confirmation through showDialog and
                // passes the icon itself, so that cancelling can close the overlay around it.
                switch (view.getId()) {
                    case R.id.iv_brand_delete:
                        showDialog(MainApplication.getAppContext().getResources().getString(R.string.text_dialog_cancel_collect), position, view);
                        break;
                }
            }
        });
        // A long press shows the item's delete overlay; returning true consumes the press, so the
        // click listener does not also fire for it.
        collectBrandAdapter.setOnItemLongClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                View rl_collect_delete = view.findViewById(R.id.rl_collect_delete);
                rl_collect_delete.setVisibility(View.VISIBLE);
                return true;
            }
        });
        // Items are laid out two per row, with dividers drawn using the line_rv_search_item
        // drawable.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 2));
        DividerItemDecoration decoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(mContext, R.drawable.line_rv_search_item);
        decoration.setDrawable(drawable);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(collectBrandAdapter);
        layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
    }

    /**
     * 获取列表数据
     */
    private void requestData(int pageNo) {
        // When DeviceUtils.netIsConnected(mContext) is false, error type 3 is shown and no request is sent.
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
                        // Inside the observer, pageNo is the page passed in, not the field. The
                        // error view replaces the list only when page 1 fails and no items are
                        // shown; items already on screen stay.
                        if (pageNo == 1 && collectBrandAdapter.getData().size() == 0) {
                            layout_empty.setErrorType(EmptyLayout.VIEW_ERROR);
                        }
                        // A failed load-more lowers the field again so the same page is requested next time.
                        if (pageNo > 1 && UserCollectBrandFragment.this.pageNo == pageNo) {
                            UserCollectBrandFragment.this.pageNo = pageNo - 1;
                        }
                    }

                    @Override
                    public void onNext(CollectBrandData collectBrandData) {
                        // A status other than 1 only shows the server's message; the list and
                        // pageNo stay as they are.
                        if (collectBrandData.status == 1) {
                            addData(collectBrandData);
                        } else {
                            ToastUtils.showShortToast(collectBrandData.msg);
                        }
                    }
                });
    }

    /**
     * Unlike the handlers in requestData, this reads the field pageNo. totalPage is refreshed from
     * every successful response. Whether the list is replaced or extended follows the server's
     * currentPage, not the field.
     */
    private void addData(CollectBrandData collectBrandData) {
        totalPage = collectBrandData.data.page.totalPage;
        if (collectBrandData.data.list != null && collectBrandData.data.list.size() > 0) {
            layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (collectBrandData.data.page.currentPage == 1) {
                collectBrandAdapter.setNewData(collectBrandData.data.list);
            } else {
                collectBrandAdapter.addData(collectBrandData.data.list);
            }
        } else {
            //判断有没有数据 有无更多数据都展示
            if (pageNo == 1) {
                collectBrandAdapter.setNewData(null);
                layout_empty.setErrorType(EmptyLayout.DATA_NO_NO);
            } else {
                pageNo--;
            }
        }
    }

    /**
     * Maps the title to the list type: 1 when it equals the text_title_brand string, 2 when it
     * equals the text_title_shop string, and 0 for an empty or any other title.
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
     * The dialog is built once and reused, so the title set at creation stays for later calls.
     * Both button listeners, however, are replaced on every call so that they capture the current
     * position and view.
     */
    private void showDialog(String title, int position, View view) {
        if (mDialog == null) {
            mDialog = new ChooseDialog(mContext, R.style.CommonDialog, R.layout.dialog_layout_bid_history);
            mDialog.setTitleText(title);
        }
        mDialog.setNegativeButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clicked icon's direct parent is cast to the overlay layout, so the delete
                // icon must sit directly inside rl_collect_delete; cancelling hides that overlay.
                AutoRelativeLayout rl_collect_delete = (AutoRelativeLayout) view.getParent();
                if (rl_collect_delete.getVisibility() == View.VISIBLE) {
                    rl_collect_delete.setVisibility(View.GONE);
                }
                mDialog.dismiss();
            }
        });
        mDialog.setPositiveButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is read when confirm is pressed, from the row at the position given when
                // the dialog was opened.
                String trademarkId = collectBrandAdapter.getData().get(position).trademarkId;
                requestCollect(trademarkId, position);
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * 删除收藏
     */
    private void requestCollect(String itemId, int position) {
        // Without a stored token, the user is sent to the login page and no request is made.
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            ToastUtils.showShortToast(R.string.text_toast_login);
            ARouter.getInstance().build("/user/login").navigation();
            return;
        }
        // Sends the del action for the item. On status 1 the row at the given position is removed
        // from the adapter; otherwise the server's message is shown. A network error only logs and
        // shows a toast.
        NetWorkManager.create("https://api.example/", UserService.class)
                .requestBrandCollect(itemId, "del", token)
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
                        ToastUtils.showShortToast("删除失败");
                    }

                    @Override
                    public void onNext(ResponseData data) {
                        if (data.status == 1) {
                            collectBrandAdapter.remove(position);
                        } else {
                            ToastUtils.showShortToast(data.msg);
                        }
                    }
                });
    }
}
