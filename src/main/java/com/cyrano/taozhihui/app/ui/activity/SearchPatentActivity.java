/*
 * Shows a patent search screen: a keyword box, two drop-down filters (category and type) and a
 * paged, refreshable result list fed by a remote search call. Each trigger (keyword submit, filter
 * pick, pull-to-refresh, load-more, tapping the empty view) calls requestData with the current
 * key, type and category. Responses go to setDatas, which replaces or appends rows and updates
 * totalPage. The fields pageNo, totalPage, key, type and category are shared by every listener.
 * initData must run first, because it fills et_search, creates the adapters and issues the first
 * request.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.widget.autolayout.AutoToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.HomeSearchService;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.cyrano.taozhihui.mvp.model.entity.MenuType;
import com.cyrano.taozhihui.mvp.model.entity.PatentTransfer;
import com.cyrano.taozhihui.mvp.ui.adapter.SearchMenuTypeAdapter;
import com.cyrano.taozhihui.mvp.ui.adapter.SearchPatentAdapter;
import com.cyrano.taozhihui.mvp.ui.widget.DropDownMenu;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import timber.log.Timber;

@Route(path = "/search/patent")
public class SearchPatentActivity extends MainSupportActivity implements View.OnClickListener {
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.refreshview)
    SmartRefreshLayout refreshview;
    @BindView(R.id.recyclerView_search)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    EmptyLayout layout_empty;

    /**
     * Drop-down tab titles; index 0 labels the category popup and index 1 the type popup, matching
     * the order views are added to popupViews.
     */
    private String[] headers = {MainApplication.getAppContext().getResources().getString(R.string.text_menu_classify)
            , MainApplication.getAppContext().getResources().getString(R.string.text_menu_type)
    };
    /**
     * Category menu labels; index 0 is "unlimited", and a picked index is sent to the server as
     * the category code.
     */
    private String[] categorys = {MainApplication.getAppContext().getResources().getString(R.string.text_menu_unlimited)
            , MainApplication.getAppContext().getResources().getString(R.string.text_patent_menu_category_id_01)
            , MainApplication.getAppContext().getResources().getString(R.string.text_patent_menu_category_id_02)
            , MainApplication.getAppContext().getResources().getString(R.string.text_patent_menu_category_id_03)
            , MainApplication.getAppContext().getResources().getString(R.string.text_patent_menu_category_id_04)
            , MainApplication.getAppContext().getResources().getString(R.string.text_patent_menu_category_id_05)
            , MainApplication.getAppContext().getResources().getString(R.string.text_patent_menu_category_id_06)
            , MainApplication.getAppContext().getResources().getString(R.string.text_patent_menu_category_id_07)
            , MainApplication.getAppContext().getResources().getString(R.string.text_patent_menu_category_id_08)
    };
    /**
     * Type menu labels; the picked index is sent as the type code, with 0 meaning unlimited.
     */
    private String[] types = {MainApplication.getAppContext().getResources().getString(R.string.text_menu_unlimited)
            , MainApplication.getAppContext().getResources().getString(R.string.text_patent_menu_type_id_01)
            , MainApplication.getAppContext().getResources().getString(R.string.text_patent_menu_type_id_02)
            , MainApplication.getAppContext().getResources().getString(R.string.text_patent_menu_type_id_03)
    };
    private String[] prices = {MainApplication.getAppContext().getResources().getString(R.string.text_menu_unlimited)
            , MainApplication.getAppContext().getResources().getString(R.string.text_menu_negotiate_price)
            , MainApplication.getAppContext().getResources().getString(R.string.text_menu_price_1w_down)
            , MainApplication.getAppContext().getResources().getString(R.string.text_menu_price_1w_3w)
            , MainApplication.getAppContext().getResources().getString(R.string.text_menu_price_3w_5w)
            , MainApplication.getAppContext().getResources().getString(R.string.text_menu_price_5w_up)
    };
    private String[] deals = {MainApplication.getAppContext().getResources().getString(R.string.text_menu_unlimited)
            , MainApplication.getAppContext().getResources().getString(R.string.text_menu_transfer)
            , MainApplication.getAppContext().getResources().getString(R.string.text_menu_permit)
            , MainApplication.getAppContext().getResources().getString(R.string.text_menu_permit_status_monopoly)
    };
    private List<View> popupViews = new ArrayList<>();
    private SearchMenuTypeAdapter categoryAdapter;
    private SearchMenuTypeAdapter typeAdapter;
    private SearchMenuTypeAdapter priceAdapter;
    private SearchMenuTypeAdapter dealAdapter;

    private int categoryPos = 0;
    private int typePos = 0;
    private int pricePos = 0;
    private int dealPos = 0;

    private EditText et_search;

    /**
     * 是否首次加载数据
     */
    private boolean isFirstLoad = true;
    private int pageNo = 1;
    private SearchPatentAdapter searchPatentAdapter;

    private ArrayList<MenuType> menuTypes_1;
    private ArrayList<MenuType> menuTypes_2;
    /**
     * Page count reported by the last response that had page info; load-more stops once pageNo
     * reaches it.
     */
    private int totalPage;
    /**
     * Keyword from the last search action; stays null until the user submits one, and that null is
     * sent with every earlier request.
     */
    private String key;
    /**
     * Filled from the intent by ARouter injection in initData.
     */
    int typeId;
    String price;
    int deal;
    /**
     * Category and type codes sent with each request; 0 means no filter.
     */
    private int category = 0;
    private int type = 0;


    /**
     * Fetches one page of 10 results for the keyword with kuai as the type and leibie as the
     * category, retrying through RetryWithDelay(3, 2) before onError is reached. Work runs on the
     * IO scheduler and results arrive on the main thread. The subscription is tied to this
     * activity's lifecycle, so a response that lands after the screen ends is not delivered.
     */
    private void requestData(int PageNo, String keyword, int kuai, int leibie) {
        NetWorkManager.create("http://app.example/", HomeSearchService.class)
                .getPatentSearchData(PageNo, 10, kuai, leibie, keyword)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe((Disposable disposable) -> {
                })
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<PatentTransfer>() {
                    @Override
                    public void onError(Throwable e) {
                        // Before the error view is shown the adapter must already exist, so
                        // setAdapter has to run before the first request.
                        Timber.d("onError=" + e);
                        if (pageNo == 1 && searchPatentAdapter.getData().size() == 0) {
                            layout_empty.setErrorType(EmptyLayout.VIEW_ERROR);
                        }
                        // Undoes the increment made by load-more only when the failed page is
                        // still the latest one; for example pageNo 3 fails, becomes 2, and the
                        // next load-more asks for page 3 again.
                        if (PageNo > 1 && PageNo == pageNo) {
                            pageNo = pageNo - 1;
                        }
                    }

                    @Override
                    public void onNext(PatentTransfer patentTransfer) {
                        // Status 1 marks success; any other status only shows the server message
                        // and leaves the list as it was.
                        if (patentTransfer.status == 1) {
                            setDatas(patentTransfer.data);
                        } else {
                            ToastUtils.showShortToast(patentTransfer.msg);
                        }
                    }
                });

    }

    /**
     * Creates the result adapter with an empty list and wires row taps to the patent detail route,
     * passing the tapped item's id.
     */
    private void setAdapter() {
        List<PatentTransfer.PatentInfo> patentInfos = new ArrayList<>();
        searchPatentAdapter = new SearchPatentAdapter(R.layout.item_search_brand, patentInfos, 1);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(SearchPatentActivity.this, R.drawable.line_rv_search_item));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(searchPatentAdapter);
        searchPatentAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                PatentTransfer.PatentInfo patentInfo = (PatentTransfer.PatentInfo) adapter.getData().get(position);
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/user/patent/detail")
                        .withString("id", patentInfo.id)
                        .navigation();
            }
        });
    }

    /**
     * Applies one response page. When page info is present it toasts the total record count and
     * stores totalPage. Rows replace the list when the server's currentPage is 1 and are appended
     * otherwise. An empty or missing page clears the list and shows the no-result view on page 1;
     * on a later page it steps pageNo back so that page can be asked for again.
     */
    private void setDatas(PatentTransfer.Data data) {
        if (data.page != null) {
            ToastUtils.showSearchToast("共" + data.page.totalRecord + "条");
            totalPage = data.page.totalPage;
        }
        if (data.page != null && data.page.items.size() > 0) {
            layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (data.page.currentPage == 1) {
                searchPatentAdapter.setNewData(data.page.items);
            } else {
                searchPatentAdapter.addData(data.page.items);
            }
        } else {
            if (pageNo == 1) {
                searchPatentAdapter.setNewData(null);
                layout_empty.setErrorType(EmptyLayout.DATA_SEARCH_NO_FIND);
            } else {
                pageNo = pageNo - 1;
            }
        }
    }

    /**
     * Builds the two filter popups, hands them to the drop-down menu and registers every listener
     * that starts a request. It reads et_search, so initData must assign that field before calling
     * this method.
     */
    private void setListener() {
        Timber.i("initData ------> ");
        // init category view
        final RecyclerView cateView = new RecyclerView(this);
        cateView.setBackgroundColor(Color.WHITE);
        // A one-column grid, so categories lay out as a single vertical list.
        cateView.setLayoutManager(new GridLayoutManager(this, 1));
        categoryAdapter = new SearchMenuTypeAdapter(R.layout.item_menu_rectangle, Arrays.asList(categorys));
        cateView.setAdapter(categoryAdapter);
        // init type view
        final RecyclerView typeView = new RecyclerView(this);
        typeView.setBackgroundColor(Color.WHITE);
        typeView.setLayoutManager(new LinearLayoutManager(this));
        typeView.setPadding(0, 25, 0, 60);
        typeAdapter = new SearchMenuTypeAdapter(R.layout.item_menu_round, Arrays.asList(types));
        typeView.setAdapter(typeAdapter);
        // init popupViews
        popupViews.add(cateView);
        popupViews.add(typeView);
        // init contentTextView - optional
        TextView contentTextView = new TextView(this);
        contentTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentTextView.setText("");
        contentTextView.setGravity(Gravity.CENTER);
        contentTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // init dropDownMenu
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentTextView);
        categoryAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Position 0 is "unlimited": the tab shows the header again, and category ends up
                // equal to position in both branches, so 0 means no filter. A new filter always
                // restarts at page 1.
                categoryPos = position;
                categoryAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[0] : categorys[position]);
                dropDownMenu.closeMenu();
                pageNo = 1;
                if (position != 0) {
                    category = position;
                } else {
                    category = 0;
                }
                requestData(1, key, type, category);
            }
        });
        typeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Same flow as the category menu, but it updates type and keeps the current
                // category.
                typePos = position;
                typeAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : types[position]);
                dropDownMenu.closeMenu();
                pageNo = 1;
                if (position != 0) {
                    type = position;
                } else {
                    type=0;
                }
                requestData(1, key, type, category);
            }
        });
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The refresh spinner is closed right after the request is issued, not when the
                // response arrives. setNoMoreData(false) re-enables load-more after an earlier
                // end-of-data state.
                pageNo = 1;
                requestData(1, key, type, category);
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
            }
        });

        refreshview.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Requests the next page only while pages remain; with totalPage 3, pageNo 2
                // becomes 3 and page 3 is fetched, and at pageNo 3 the footer switches to
                // no-more-data.
                if (totalPage > pageNo) {
                    pageNo = pageNo + 1;
                    requestData(pageNo, key, type, category);
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // The empty-layout retry click and the search action get listeners whether or not the
        // network is up.
        if (!DeviceUtils.netIsConnected(this)) {
            layout_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            layout_empty.setErrorType(EmptyLayout.NETWORK_LOADIND);
        }
            // Tapping the empty or error view retries page 1 with the current filters and keyword.
            layout_empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestData(1, key, type, category);
                }
            });
            et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                    //判断是否是“搜索”键
                    if (i == EditorInfo.IME_NULL || i == EditorInfo.IME_ACTION_SEARCH) {
                        // A hardware Enter key sends both a down and an up event, so only the down
                        // event (or a null event from an IME action) starts a search, which
                        // prevents duplicate requests.
                        if (keyEvent == null || keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                            key = et_search.getText().toString();
                            pageNo = 1;
                            requestData(1, key, type, category);
                            //隐藏键盘
                            hintKeyBoard();
                        }
                    }
                    // Returning false leaves the event to default handling after the search
                    // starts.
                    return false;
                }
            });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        AutoToolbar toolbar = (AutoToolbar) findViewById(R.id.layout_toolbar);
        TextView mTv_title = (TextView) toolbar.findViewById(R.id.toolbar_right);
        et_search = (EditText) toolbar.findViewById(R.id.et_search);
        ImageButton ib_delete_search = (ImageButton) toolbar.findViewById(R.id.ib_delete_search);
        mTv_title.setText(R.string.text_dialog_cancel);
        mTv_title.setOnClickListener(this);
        ib_delete_search.setOnClickListener(this);
        LayoutInflater.from(this);
        if (isFirstLoad) {
            isFirstLoad = !isFirstLoad;
            setListener();
            setAdapter();
            // A positive typeId preselects index 1 in both menus and the first tab, and sends type
            // 1 with the first request.
            if (typeId > 0) {
                typeId = 1;
                type = typeId;
                categoryAdapter.setCheckItem(typeId);
                typeAdapter.setCheckItem(typeId);
                dropDownMenu.setTabText(categorys[typeId], 0);
            }
            requestData(1, key, type, category);
        }
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_brand;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The right toolbar text is set to "cancel" in initData, so tapping it closes the
            // screen.
            case R.id.toolbar_right:
                finish();
                break;
            case R.id.ib_delete_search:
                // Clearing the box does not reset key or send a new search; the list keeps the
                // last results.
                et_search.setText("");
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
