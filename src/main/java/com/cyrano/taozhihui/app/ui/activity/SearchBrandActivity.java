/*
 * Shows a brand search screen: a keyword box, four drop-down filter panels and a paged list of
 * results fetched from a search service. initData runs once per instance. It maps the injected
 * route values into the query fields, builds the filter panels and the result list, presets any
 * filters the route chose, and requests page 1. The query is held in the String fields cf, bp, p,
 * ptype, type, nc, skw, sm and sd, and each request sends them as they stand. A pick in the
 * category, trade or price panel, or OK in the more panel, updates those fields, resets pageNo to
 * 1 and requests page 1 again. Responses arrive on the main thread. setDatas replaces or appends
 * rows, and pageNo and totalPage decide whether pull-up loading asks for another page.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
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
import com.cyrano.taozhihui.mvp.model.entity.HomeSearch;
import com.cyrano.taozhihui.mvp.model.entity.MenuType;
import com.cyrano.taozhihui.mvp.ui.adapter.MultiMenuTypeAdapter;
import com.cyrano.taozhihui.mvp.ui.adapter.SearchBrandAdapter;
import com.cyrano.taozhihui.mvp.ui.adapter.SearchMenuTypeAdapter;
import com.cyrano.taozhihui.mvp.ui.widget.DropDownMenu;
import com.cyrano.taozhihui.utils.CommonUtil;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

import timber.log.Timber;

/**
 * The route path lets other screens open this activity through ARouter, and the generated injector
 * fills price, typeId and deal from the extras.
 */
@Route(path = "/search/brand")
public class SearchBrandActivity extends MainSupportActivity implements View.OnClickListener {
    @BindView(R.id.recyclerView_search)
    RecyclerView recyclerView;
    @BindView(R.id.refreshview)
    SmartRefreshLayout refreshview;
    @BindView(R.id.layout_empty)
    EmptyLayout layout_empty;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    private RadioButton rb_special;
    /**
     * Taken from each successful response's page info, and load-more only requests another page
     * while it is greater than pageNo.
     */
    private int totalPage;
    private SearchBrandAdapter searchBrandAdapter;
    private EditText et_search;
    /**
     * Tab titles in panel order: category, trade mode, price, more. Click handlers restore index
     * 0, 1 or 2 as the tab text when the "unlimited" item is picked.
     */
    private String[] headers = {MainApplication.getAppContext().getResources().getString(R.string.text_menu_classify), MainApplication.getAppContext().getResources().getString(R.string.text_menu_means_of_exchange)
            , MainApplication.getAppContext().getResources().getString(R.string.text_menu_price), MainApplication.getAppContext().getResources().getString(R.string.text_menu_more)};
    /**
     * Index 0 is "unlimited" and indexes 1 to 45 are categories. initData uses the route's typeId
     * directly as an index here and in typeAdapter, so only 1 to 45 select a category.
     */
    private String[] types = {MainApplication.getAppContext().getResources().getString(R.string.text_menu_unlimited), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_01),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_02), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_03),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_04), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_05),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_06), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_07),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_08), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_09),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_10), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_11),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_12), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_13),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_14), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_15),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_16), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_17),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_18), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_19),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_20), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_21),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_22), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_23),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_24), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_25),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_26), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_27),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_28), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_29),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_30), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_31),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_32), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_33),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_34), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_35),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_36), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_37),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_38), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_39),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_40), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_41),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_42), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_43),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_44), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_45)};
    /**
     * A price row's position is itself the p value sent, for example position 3 sends "3", except
     * that position 0 sends "0".
     */
    private String[] prices = {MainApplication.getAppContext().getResources().getString(R.string.text_menu_unlimited), MainApplication.getAppContext().getResources().getString(R.string.text_menu_negotiate_price), MainApplication.getAppContext().getResources().getString(R.string.text_menu_price_1w_down), MainApplication.getAppContext().getResources().getString(R.string.text_menu_price_1w_3w), MainApplication.getAppContext().getResources().getString(R.string.text_menu_price_3w_5w),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_price_5w_up)};
    /**
     * Only three entries, so a route deal value used as an index below must be 1 or 2.
     */
    private String[] deals = {MainApplication.getAppContext().getResources().getString(R.string.text_menu_unlimited), MainApplication.getAppContext().getResources().getString(R.string.text_menu_transfer), MainApplication.getAppContext().getResources().getString(R.string.text_menu_permit)};
    /**
     * menuTypeOk turns a single selected type value back into a label as more_1[type - 1]. That
     * lookup needs CommonUtil.getNumIndex to return 1-based positions that match this array's
     * order.
     */
    private String[] more_1 = {MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_num), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_en),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_img), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_ch),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_num_img), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_en_img),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_ch_img), MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_other)};
    /**
     * Labels for the second list in the more panel; a single selected nc value is shown as
     * more_2[nc - 1].
     */
    private String[] more_2 = {MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_1), MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_2),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_3), MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_4),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_4_up)};
    /**
     * Filled in the same order as headers, because DropDownMenu pairs each title with the panel at
     * the same index.
     */
    private List<View> popupViews = new ArrayList<>();
    private SearchMenuTypeAdapter typeAdapter;
    private SearchMenuTypeAdapter priceAdapter;
    private SearchMenuTypeAdapter dealAdapter;
    private int typePos = 0;
    private int dealPos = 0;
    private int pricePos = 0; //默认不限
    private ArrayList<MenuType> menuTypes_1; //更多页面第一个列表数据
    private ArrayList<MenuType> menuTypes_2; //更多页面第二个列表数据
    private int more_1_Pos = -1; //更多页面第一个列表选中数据
    private int more_2_Pos = -1; //更多页面第二个列表选中数据
    private MultiMenuTypeAdapter moreAdapter1;
    private MultiMenuTypeAdapter moreAdapter2;
    /**
     * Stops initData from rebuilding panels and listeners if it runs again on this instance.
     */
    private boolean isFirstLoad = true;
    /**
     * The last page asked for. Each new query sets it to 1 and load-more raises it. It drops back
     * by one when a later page fails or comes back empty, so the next pull-up asks for that page
     * again.
     */
    private int pageNo = 1;
    private String cf = "-1";   //分类id
    private String bp = "";//特殊编号筛选，1:选中
    /**
     * "0" means any price; other values are the selected price row's position.
     */
    private String p = "0";   //价格
    private String ptype = "-1";    //交易类型id
    /**
     * "-1" when no type is checked, otherwise a comma-separated list built by menuTypeOk.
     */
    private String type = "-1";    //号码类型id
    private String nc = "-1";    //号码位数id
    /**
     * skw, sm and sd are never changed in this class, so each request sends them as initialized
     * here.
     */
    private String skw = "1";
    private String sm = "1";
    private String sd = "";


    @Override
    public void initData(Bundle savedInstanceState) {
        // Must come first, because price, typeId and deal are read just below.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        AutoToolbar toolbar = (AutoToolbar) this.findViewById(R.id.layout_toolbar);
        TextView tv_cancle = (TextView) toolbar.findViewById(R.id.toolbar_right);
        et_search = (EditText) toolbar.findViewById(R.id.et_search);
        ImageButton iv_delete = (ImageButton) toolbar.findViewById(R.id.ib_delete_search);
        tv_cancle.setText(R.string.text_dialog_cancel);
        tv_cancle.setOnClickListener(this);
        iv_delete.setOnClickListener(this);


        LayoutInflater.from(this);
        if (isFirstLoad) {
            isFirstLoad = false;
            // p takes the route price as it is, which is null when the extra was absent. Any
            // non-empty price also turns on the special-number filter, so price "3" gives p "3"
            // and bp "1".
            p = price;
            if (!TextUtils.isEmpty(price)) {
                bp = "1";
            }
            // The route's typeId goes straight into cf as a number string. A panel click instead
            // resolves the id from the label through CommonUtil.getTypeId.
            if (typeId > 0) {
                cf = "" + typeId;
            }
            if (deal > 0) {
                ptype = "" + deal;
            }
            // setListener creates typeAdapter, priceAdapter and dealAdapter, which the presets
            // below use. setAdapter creates searchBrandAdapter, which the request callbacks read.
            // Both must finish before requestData.
            setListener();
            setAdapter();
            if (bp.equals("1")) {
                // The two-argument setTabText names the tab position explicitly: 6 here, 4 for
                // price, 2 for trade mode and 0 for category.
                dropDownMenu.setTabText(getResources().getString(R.string.text_screen_special), 6);
            }
            // Only "2", "3" and "4" preselect a price row and tab text. Any other p is still sent
            // but leaves the price panel at its default.
            if (!TextUtils.isEmpty(p)) {
                if (p.equals("2")) {
                    priceAdapter.setCheckItem(2);
                    dropDownMenu.setTabText(prices[2], 4);
                } else if (p.equals("3")) {
                    priceAdapter.setCheckItem(3);
                    dropDownMenu.setTabText(prices[3], 4);
                } else if (p.equals("4")) {
                    priceAdapter.setCheckItem(4);
                    dropDownMenu.setTabText(prices[4], 4);
                }
            }
            // deal is used unchanged as both the checked row and the index into deals.
            if (deal > 0) {
                dealAdapter.setCheckItem(deal);
                dropDownMenu.setTabText(deals[deal], 2);
            }
            if (typeId > 0) {
                typeAdapter.setCheckItem(typeId);
                dropDownMenu.setTabText(types[typeId], 0);
            }
            // key is still null here, since only the keyboard search action assigns it.
            requestData(1, key, cf, bp, p, ptype, type, nc, skw, sm, sd);
        }
    }

    /**
     * Builds fresh, unchecked items from more_1 and more_2. The more-panel adapters hold these
     * same lists, so the in-place isChecked toggles are what menuTypeOk and menuTypeReset later
     * read and clear.
     */
    private void initMenuType() {
        menuTypes_1 = new ArrayList<>();
        for (String s : more_1) {
            MenuType menuType = new MenuType();
            menuType.isChecked = false;
            menuType.name = s;
            menuTypes_1.add(menuType);
        }

        menuTypes_2 = new ArrayList<>();
        for (String s : more_2) {
            MenuType menuType = new MenuType();
            menuType.isChecked = false;
            menuType.name = s;
            menuTypes_2.add(menuType);
        }
    }

    /**
     * The parameters shadow the fields of the same names, so each call sends the values passed in.
     * RetryWithDelay(3, 2) retries a failed call up to 3 times before onError. The call runs on
     * the io scheduler, delivers on the main thread, and is bound to the activity lifecycle.
     */
    private void requestData(int page, String key, String cf, String bp, String p, String ptype, String type, String nc, String skw, String sm, String sd) {
        NetWorkManager.create("http://app.example/", HomeSearchService.class)
                .getHomeSearchData(page, key, cf, bp, p, ptype, type, nc, skw, sm, sd).retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable1 -> {
                })
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<HomeSearch>() {
                    @Override
                    public void onError(Throwable t) {
                        Timber.d("onError=" + t);
                        // The error view appears only when page 1 fails with no rows showing, so a
                        // failed refresh keeps earlier rows visible.
                        if (pageNo == 1 && searchBrandAdapter.getData().size() == 0) {
                            layout_empty.setErrorType(EmptyLayout.VIEW_ERROR);
                        }
                        // Undoes a load-more step only if pageNo still equals the failed page. For
                        // example, page 3 fails while pageNo is 3, so pageNo becomes 2 and the
                        // next pull-up asks for page 3 again.
                        if (page > 1 && pageNo == page) {
                            pageNo--;
                        }
                    }

                    @Override
                    public void onNext(HomeSearch homeBean) {
                        // Status 1 is success. Any other status shows the server message and
                        // leaves the list as it is.
                        if (homeBean.status == 1) {
                            HomeSearch.Data data = homeBean.data;
                            setDatas(data);
                        } else {
                            ToastUtils.showShortToast(homeBean.msg);
                        }
                    }
                });
    }

    /**
     * The list starts empty. Rows arrive only through setDatas.
     */
    private void setAdapter() {
        List<HomeSearch.Brand> list = new ArrayList<>();
        searchBrandAdapter = new SearchBrandAdapter(R.layout.item_search_brand, list, 0);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        DividerItemDecoration divider = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        //设置分割线drawable
        divider.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_rv_search_item));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(searchBrandAdapter);
        searchBrandAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's brand id is passed to the detail route as "id".
                HomeSearch.Brand brand = (HomeSearch.Brand) adapter.getData().get(position);
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/brand/detail").withString("id", brand.id).navigation();
            }
        });
    }

    /**
     * The server's currentPage decides between replacing and appending, so page 1 replaces all
     * rows and page 2 adds after them.
     */
    private void setDatas(HomeSearch.Data data) {
        // The total record count is shown again on every successful response, including later
        // pages.
        ToastUtils.showSearchToast("共" + data.page.totalRecord + "条");
        totalPage = data.page.totalPage;
        if (data.tmList != null && data.tmList.size() > 0) {
            layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (data.page.currentPage == 1) {
                searchBrandAdapter.setNewData(data.tmList);
            } else {
                searchBrandAdapter.addData(data.tmList);
            }
        } else if (pageNo == 1) {//第一页也没有数据
            searchBrandAdapter.setNewData(null);//清空历史数据
            layout_empty.setErrorType(EmptyLayout.DATA_SEARCH_NO_FIND);
        } else {
            pageNo--;
        }
    }

    /**
     * Builds all four filter panels and their adapters as well as every listener, so initData
     * depends on it before presetting any selection.
     */
    private void setListener() {
        Timber.i("initData ------> ");
        RecyclerView cateRecycler = new RecyclerView(this);
        cateRecycler.setBackgroundColor(Color.WHITE);
        cateRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        typeAdapter = new SearchMenuTypeAdapter(R.layout.item_menu_rectangle, Arrays.asList(types));
        cateRecycler.setAdapter(typeAdapter);
        RecyclerView tradingModeRecycler = new RecyclerView(this);
        tradingModeRecycler.setBackgroundColor(Color.WHITE);
        tradingModeRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Padding values are raw pixels.
        tradingModeRecycler.setPadding(0, 25, 0, 60);
        dealAdapter = new SearchMenuTypeAdapter(R.layout.item_menu_round, Arrays.asList(deals));
        tradingModeRecycler.setAdapter(dealAdapter);
        RecyclerView priceRecycler = new RecyclerView(this);
        priceRecycler.setBackgroundColor(Color.WHITE);
        priceRecycler.setLayoutManager(new LinearLayoutManager(this));
        priceRecycler.setPadding(0, 25, 0, 60);
        priceAdapter = new SearchMenuTypeAdapter(R.layout.item_menu_round, Arrays.asList(prices));
        priceRecycler.setAdapter(priceAdapter);
        View v = getLayoutInflater().inflate(R.layout.layout_search_screen_more, null);
        LinearLayout ll_more_reset = (LinearLayout) v.findViewById(R.id.ll_more_reset);
        rb_special = (RadioButton) v.findViewById(R.id.tv_special);
        // Runs after initData has set bp from the route price, so a route price starts with the
        // special-number button checked.
        if (bp == "1") {
            rb_special.setChecked(true);
        } else {
            rb_special.setChecked(false);
        }
        LinearLayout ll_more_ok = (LinearLayout) v.findViewById(R.id.ll_more_ok);
        ll_more_reset.setOnClickListener(this);
        rb_special.setOnClickListener(this);
        ll_more_ok.setOnClickListener(this);
        RecyclerView more_recycler_1 = (RecyclerView) v.findViewById(R.id.rv_more_type);
        RecyclerView more_recycler_2 = (RecyclerView) v.findViewById(R.id.rv_more_count);
        final GridLayoutManager gridLayoutManager1 = new GridLayoutManager(this, 3);
        more_recycler_1.setLayoutManager(gridLayoutManager1);
        final GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 3);
        more_recycler_2.setLayoutManager(gridLayoutManager2);
        initMenuType();
        moreAdapter1 = new MultiMenuTypeAdapter(R.layout.item_menu_round, menuTypes_1);
        moreAdapter2 = new MultiMenuTypeAdapter(R.layout.item_menu_round, menuTypes_2);
        // No single item is marked in the more panel. Its selections are tracked per item through
        // isChecked instead.
        moreAdapter2.setCheckItem(-1);
        moreAdapter1.setCheckItem(-1);
        more_recycler_1.setAdapter(moreAdapter1);
        more_recycler_2.setAdapter(moreAdapter2);
        popupViews.add(cateRecycler);
        popupViews.add(tradingModeRecycler);
        popupViews.add(priceRecycler);
        popupViews.add(v);
        TextView contentView = new TextView(this);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        contentView.setText("");
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // headers and popupViews both hold four entries in matching order; contentView is an empty
        // placeholder.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);
        typeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                typePos = position;
                typeAdapter.setCheckItem(position);
                // Picking "unlimited" puts the header title back on the tab instead of an item
                // label.
                dropDownMenu.setTabText(position == 0 ? headers[0] : types[position]);
                dropDownMenu.closeMenu();
                pageNo = 1;
                if (position != 0) {
                    // The category id comes from the label through CommonUtil, not from the
                    // position.
                    cf = CommonUtil.getTypeId(types[position]);
                } else {
                    cf = "-1";
                }
                requestData(1, key, cf, bp, p, ptype, type, nc, skw, sm, sd);
            }
        });
        dealAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                dealPos = 0;
                dealAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : deals[position]);
                dropDownMenu.closeMenu();
                pageNo = 1;
                if (position != 0) {
                    // The position is the trade type sent, for example position 2 gives "2", and
                    // "unlimited" gives "-1".
                    ptype = position + "";
                } else {
                    ptype = "-1";
                }
                requestData(1, key, cf, bp, p, ptype, type, nc, skw, sm, sd);
            }
        });
        priceAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                pricePos = 0;
                priceAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[2] : prices[position]);
                dropDownMenu.closeMenu();
                pageNo = 1;
                if (position != 0) {
                    // The position is the price code, for example 3 gives "3", and "unlimited"
                    // gives "0".
                    p = position + "";
                } else {
                    p = "0";
                }
                requestData(1, key, cf, bp, p, ptype, type, nc, skw, sm, sd);
            }
        });
        // Toggling an item here sends no request. The choices are applied only when OK calls
        // menuTypeOk.
        moreAdapter1.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                more_1_Pos = position;
                MenuType menuType = (MenuType) adapter.getData().get(position);
                menuType.isChecked = !menuType.isChecked;
                adapter.notifyItemChanged(position);
            }
        });

        moreAdapter2.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                more_2_Pos = position;
                MenuType menuType = (MenuType) adapter.getData().get(position);
                menuType.isChecked = !menuType.isChecked;
                adapter.notifyItemChanged(position);
            }
        });
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                requestData(1, key, cf, bp, p, ptype, type, nc, skw, sm, sd);
                // The spinner closes at once, before the response arrives. Clearing the
                // no-more-data flag lets pull-up loading work again after a refresh.
                refreshlayout.finishRefresh();
                refreshlayout.setNoMoreData(false);
            }
        });
        refreshview.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With totalPage 3 and pageNo 2, this requests page 3. At pageNo 3, the layout is
                // told there is no more data.
                if (totalPage > pageNo) {
                    pageNo++;
                    requestData(pageNo, key, cf, bp, p, ptype, type, nc, skw, sm, sd);
                    refreshLayout.finishLoadMore();
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        // The retry click and the keyboard search action are attached whatever the network state
        // is at setup.
        if (!DeviceUtils.netIsConnected(this)) {
            // Only sets the empty layout's starting state; the listeners below are attached in
            // both cases.
            layout_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            layout_empty.setErrorType(EmptyLayout.NETWORK_LOADIND);
        }
            layout_empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the empty or error view repeats the page 1 request with the current
                    // filters and keyword.
                    requestData(1, key, cf, bp, p, ptype, type, nc, skw, sm, sd);
                }
            });
            et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // IME_NULL covers the Enter key. The search runs when a KeyEvent accompanies
                    // the action or the action is search. Returning false leaves default handling in place.
                    if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                            // The keyword is stored in key, so later filter picks, refreshes and
                            // pages reuse it.
                            key = et_search.getText().toString();
                            pageNo = 1;
                            requestData(1, key, cf, bp, p, ptype, type, nc, skw, sm, sd);
                            hintKeyBoard();
                        }
                    }
                    return false;
                }
            });
    }

    /**
     * Clears every more-panel choice and the special-number flag, and relabels the tab. No request
     * is sent until a later query runs.
     */
    private void menuTypeReset() {
        for (MenuType menuType : menuTypes_1) {
            menuType.isChecked = false;
        }
        for (MenuType menuType : menuTypes_2) {
            menuType.isChecked = false;
        }
        moreAdapter1.notifyDataSetChanged();
        moreAdapter2.notifyDataSetChanged();
        type = "-1";
        nc = "-1";
        bp = "";
        rb_special.setChecked(false);
        dropDownMenu.setTabText(getResources().getString(R.string.text_menu_more));
    }

    /**
     * Joins the values of checked items into comma lists. If checked items map to 2 and 5, type
     * becomes "2,5" once the trailing comma is removed. With none checked it becomes "-1", and nc
     * is built the same way.
     */
    private void menuTypeOk() {
        StringBuilder sb_type = new StringBuilder();
        if (menuTypes_1 != null && menuTypes_1.size() > 0) {
            for (MenuType menuType : menuTypes_1) {
                if (menuType.isChecked) {
                    sb_type.append(CommonUtil.getNumIndex(menuType.name));
                    sb_type.append(",");
                }
            }
            if (!TextUtils.isEmpty(sb_type.toString())) {
                sb_type.deleteCharAt(sb_type.length() - 1);
                type = sb_type.toString();
            } else {
                type = "-1";
            }
        }
        StringBuilder sb_nc = new StringBuilder();
        if (menuTypes_2 != null && menuTypes_2.size() > 0) {
            for (MenuType menuType : menuTypes_2) {
                if (menuType.isChecked) {
                    sb_nc.append(CommonUtil.getNumCountIndex(menuType.name));
                    sb_nc.append(",");
                }
            }
            if (!TextUtils.isEmpty(sb_nc.toString())) {
                sb_nc.deleteCharAt(sb_nc.length() - 1);
                nc = sb_nc.toString();
            } else {
                nc = "-1";
            }
        }
        // The tab label follows the filters chosen. Nothing set gives the default text, only the
        // special flag gives its label, and any two filters or several values in one list give the
        // multi label. One single value shows its own item label.
        if (type.equals("-1") && nc.equals("-1") && bp.equals("")) {//都为空
            dropDownMenu.setTabText(getResources().getString(R.string.text_rem_more));
        } else if (type.equals("-1") && nc.equals("-1") && !bp.equals("")) {//仅选了特殊编号
            dropDownMenu.setTabText(getResources().getString(R.string.text_screen_special));
        } else if (!type.equals("-1") && !nc.equals("-1")) {//类型和位数都不为空
            dropDownMenu.setTabText(getResources().getString(R.string.text_menu_multi));
        } else if (!type.equals("-1") && !bp.equals("")) {//类型和特殊编号都不为空
            dropDownMenu.setTabText(getResources().getString(R.string.text_menu_multi));
        } else if (!nc.equals("-1") && !bp.equals("")) {//位数和特殊编号都不为空
            dropDownMenu.setTabText(getResources().getString(R.string.text_menu_multi));
        } else if (!type.equals("-1")) {//类型
            if (type.split(",").length > 1) {
                dropDownMenu.setTabText(getResources().getString(R.string.text_menu_multi));
            } else {
                // A single value is read as a 1-based position, so type "3" shows more_1[2].
                dropDownMenu.setTabText(more_1[Integer.parseInt(type) - 1]);
            }
        } else if (!nc.equals("-1")) {//位数
            if (nc.split(",").length > 1) {
                dropDownMenu.setTabText(getResources().getString(R.string.text_menu_multi));
            } else {
                dropDownMenu.setTabText(more_2[Integer.parseInt(nc) - 1]);
            }
        } else {
            dropDownMenu.setTabText(getResources().getString(R.string.text_menu_multi));
        }
        // Closes the panel and requests page 1 with the new type, nc and bp.
        dropDownMenu.closeMenu();
        pageNo = 1;
        requestData(pageNo, key, cf, bp, p, ptype, type, nc, skw, sm, sd);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_search_brand;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    /**
     * Every view registered with this listener is handled here: the toolbar cancel and clear
     * buttons and the three more-panel controls.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.toolbar_right://取消
                finish();
                break;
            case R.id.ib_delete_search:
                // Clearing the box changes neither key nor the results; the next search action
                // reads the new text.
                et_search.setText("");
                break;
            case R.id.ll_more_reset:
                menuTypeReset();
                break;
            case R.id.ll_more_ok:
                menuTypeOk();
                break;
            case R.id.tv_special:
                // Toggles the special-number flag and sets the button to match. The change is sent
                // only when OK runs menuTypeOk.
                if (bp == "1") {
                    bp = "";
                    rb_special.setChecked(false);
                } else {
                    bp = "1";
                    rb_special.setChecked(true);
                }
                break;

        }
    }

    /**
     * key is null until the first keyboard search. price, typeId and deal are package-private so
     * the generated injector can assign them; typeId and deal default to 0, and values of 0 or
     * less preselect nothing.
     */
    private String key;
    String price;
    int typeId;
    int deal;
}
