/*
 * Drives a keyword search screen for purchase-request listings. It has two panels: a history panel
 * of past keywords, stored as one comma-joined string in shared preferences, and a results panel
 * with four drop-down filters over a paged list. A search typed in the toolbar or picked from the
 * history tags clears every filter and requests page 1, while each filter change restarts at page
 * 1 and keeps the keyword and the other filters. Every request goes through loadDataByScreen using
 * the filter strings held in fields. setDatas replaces or appends the adapter data depending on
 * the page the server reports. pageNo and totalPage are shared by refresh, load-more and the error
 * handler, so the page counter steps back when a later page fails or comes back empty.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.utils.RxLifecycleUtils;
import com.jess.arms.widget.autolayout.AutoToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.HomeBuyService;
import com.cyrano.taozhihui.app.widget.ChooseDialog;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.cyrano.taozhihui.mvp.model.entity.HomeBuy;
import com.cyrano.taozhihui.mvp.model.entity.MenuType;
import com.cyrano.taozhihui.mvp.ui.adapter.BuyBrandAdapter;
import com.cyrano.taozhihui.mvp.ui.adapter.MultiMenuTypeAdapter;
import com.cyrano.taozhihui.mvp.ui.adapter.SearchMenuTypeAdapter;
import com.cyrano.taozhihui.mvp.ui.widget.DropDownMenu;
import com.cyrano.taozhihui.utils.CommonUtil;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;
import com.zhy.autolayout.AutoRelativeLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Registered under an ARouter path, so it is opened by route rather than by class.
 */
@Route(path = "/search/history")
public class SearchHistoryActivity extends MainSupportActivity implements View.OnClickListener {

    /**
     * Views bound by id through ButterKnife; the toolbar's own children are looked up by hand in
     * initView instead.
     */
    @BindView(R.id.refreshview)
    SmartRefreshLayout refreshview;
    @BindView(R.id.recyclerView_buy)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    EmptyLayout layout_empty;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.flowlayoutview)
    TagFlowLayout mFlowLayout;
    @BindView(R.id.ll_search_history)
    LinearLayout ll_search_history;
    @BindView(R.id.rl_search_content)
    AutoRelativeLayout rl_search_content;
    @BindView(R.id.ib_delete_search)
    ImageButton ib_delete_search;
    @BindView(R.id.ib_clear_history)
    ImageButton ib_clear_history;
    @BindView(R.id.tv_search_text)
    TextView tv_search_text;
    @BindView(R.id.tv_no_search_text)
    TextView tv_no_search_text;
    /**
     * Category and budget are single-choice adapters, while deal type and number length are
     * multi-choice; menuReset and the menu handlers reach all four.
     */
    private SearchMenuTypeAdapter typeAdapter;
    private MultiMenuTypeAdapter dealAdapter;
    private MultiMenuTypeAdapter numAdapter;
    private SearchMenuTypeAdapter priceAdapter;
    /**
     * Built when the activity instance is created, using the application context, so the
     * application must already be initialized. The order matches popupViews, so each header labels
     * the panel at the same position.
     */
    private String[] headers = {MainApplication.getAppContext().getResources().getString(R.string.text_menu_classify),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_budget)};
    /**
     * Index 0 means no category filter; any other index is turned into a category id by passing
     * its label to CommonUtil.getTypeId.
     */
    private String[] types = {MainApplication.getAppContext().getResources().getString(R.string.text_menu_unlimited),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_01),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_02),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_03),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_04),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_05),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_06),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_07),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_08),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_09),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_10),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_11),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_12),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_13),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_14),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_15),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_16),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_17),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_18),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_19),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_20),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_21),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_22),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_23),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_24),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_25),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_26),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_27),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_28),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_29),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_30),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_31),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_32),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_33),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_34),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_35),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_36),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_37),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_38),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_39),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_40),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_41),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_42),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_43),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_44),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_45)};
    /**
     * Budget labels; the click handler sends position + 1 for any index above 0.
     */
    private String[] prices = {MainApplication.getAppContext().getResources().getString(R.string.text_menu_unlimited),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_price_1w_down),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_price_1w_3w),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_price_3w_5w),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_price_5w_up)};
    /**
     * Labels for the deal-type multi-select; menuDealOk indexes back into this array with a parsed
     * 1-based value to set the tab text.
     */
    private String[] deals = {MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_num),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_en),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_img),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_ch),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_num_img),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_en_img),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_ch_img),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_other)};
    /**
     * Labels for the number-length multi-select; menuNumOk reads this array back in the same
     * 1-based way.
     */
    private String[] nums = {MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_1),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_2),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_3),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_4),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_4_up)};
    /**
     * MenuType lists whose isChecked flags hold the multi-select state. They are the adapters'
     * backing data, so flipping a flag and then notifying the adapter redraws the check.
     */
    private ArrayList<MenuType> menuTypes_deal;
    private ArrayList<MenuType> menuTypes_num;
    private ArrayList<HomeBuy.BuyInfo> list;
    /**
     * Past keywords, newest first, capped at 20 when a search is stored. The same list object
     * backs the TagAdapter, so each change must be followed by notifyDataChanged.
     */
    private ArrayList<String> history = new ArrayList<>();
    private BuyBrandAdapter buyBrandAdapter;
    private TagAdapter<String> tagAdapter;
    /**
     * Panel views handed to the drop-down menu, in the same order as headers.
     */
    private List<View> popupViews = new ArrayList<>();
    private int typePos = 0;
    private int dealPos = 0;
    private int pricePos = 0;
    private int numsPos = 0;
    /**
     * Guards initData so views, menus and listeners are wired only once.
     */
    private boolean isFirstLoad = true;
    /**
     * 1-based page of the current result list: load-more advances it, and error or empty responses
     * step it back.
     */
    private int pageNo = 1;
    private int totalPage;
    /**
     * Sort value passed with every request; nothing here changes it from 0.
     */
    private int desc = 0;
    /**
     * Filter values sent with each request, where an empty string means no filter. menuReset
     * clears all four.
     */
    private String brandCategoryIds;
    private String tardeMarkTypes;
    private String numbers;
    private String priceAre;
    /**
     * Current search keyword, taken from the edit box or from a tapped history tag.
     */
    private String keyWord;
    private EditText et_search;
    /**
     * Created lazily on the first clear-history request and reused after that.
     */
    private ChooseDialog mDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        // Returns the layout resource id for this screen.
        return R.layout.activity_search_history;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (isFirstLoad) {
            isFirstLoad = false;
            // initView must run first, because setListener and the history tag handler both use
            // et_search, which it assigns.
            initView();
            initMenu();
            initHistory();
            //设置监听
            setListener();
            setAdapter();
            // setListener and setAdapter also set the empty-layout state; this final call leaves
            // it showing the loading state.
            layout_empty.setErrorType(EmptyLayout.NETWORK_LOADIND);
        }
    }

    private void initView() {
        // The cancel text and delete button live inside the toolbar layout, so they are found
        // there rather than through view binding.
        AutoToolbar toolbar = (AutoToolbar) findViewById(R.id.layout_toolbar);
        TextView tv_cancel = (TextView) toolbar.findViewById(R.id.toolbar_right);
        et_search = (EditText) toolbar.findViewById(R.id.et_search);
        ImageButton ib_delete = (ImageButton) toolbar.findViewById(R.id.ib_delete_search);
        tv_cancel.setText(R.string.text_dialog_cancel);
        tv_cancel.setOnClickListener(this);
        ib_delete.setOnClickListener(this);
    }

    private void initHistory() {
        final LayoutInflater mInflater = LayoutInflater.from(this);
        // History is one comma-joined string. An empty string means no history, which shows the
        // placeholder text and hides the clear button.
        String history_data = SharedPreferenceUtil.getInstance().getString("SEARCH_HISTORY", "");
        if (!TextUtils.isEmpty(history_data)) {
            String[] history_datas = history_data.split(",");
            if (history == null) {
                history = new ArrayList<>();
            }
            // Entries are added in stored order, which is newest first.
            for (String i : history_datas) {
                history.add(i);
            }
            tv_no_search_text.setVisibility(View.GONE);
            ib_clear_history.setVisibility(View.VISIBLE);
        } else {
            ib_clear_history.setVisibility(View.GONE);
            tv_no_search_text.setVisibility(View.VISIBLE);
        }
        // The tag adapter wraps the same list object, so later edits made by the search handler
        // and the dialog appear after notifyDataChanged.
        tagAdapter = new TagAdapter<String>(history) {
            @Override
            public View getView(com.zhy.view.flowlayout.FlowLayout parent, int position, String o) {
                TextView tv = (TextView) mInflater.inflate(R.layout.item_search_history, mFlowLayout, false);
                tv.setText(o);
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, com.zhy.view.flowlayout.FlowLayout parent) {
                // Tapping a tag reruns that keyword from page 1 with every filter cleared, then
                // switches to the results panel.
                keyWord = history.get(position);
                pageNo = 1;
                menuReset();
                loadDataByScreen(pageNo, brandCategoryIds, tardeMarkTypes, numbers, priceAre, keyWord, desc);
                ll_search_history.setVisibility(View.GONE);
                rl_search_content.setVisibility(View.VISIBLE);
                // Setting a non-empty keyword does not reopen the history panel, because
                // afterTextChanged only acts on empty text.
                et_search.setText(keyWord);
                return true;
            }
        });
        mFlowLayout.setOnSelectListener(new TagFlowLayout.OnSelectListener
                () {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {

            }
        });
    }

    /**
     * 加载菜单列表
     */
    private void initMenu() {
        //init typeMenuView
        RecyclerView typeView = new RecyclerView(this);
        typeView.setBackgroundColor(Color.WHITE);
        // Category panel: a three-column grid of single-choice labels.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        typeView.setLayoutManager(layoutManager);
        typeAdapter = new SearchMenuTypeAdapter(R.layout.item_menu_rectangle, Arrays.asList(types));
        typeView.setAdapter(typeAdapter);

        // Must run before the deal and number adapters are built, since they take menuTypes_deal
        // and menuTypes_num as their data.
        initMenuType();

        //init dealView
        View contentViewDeal = getLayoutInflater().inflate(R.layout
                        .layout_screen_multi,
                null);

        // Each multi-select panel has its own reset and OK buttons, and a selection takes effect
        // only when OK is pressed.
        LinearLayout ll_more_reset = contentViewDeal.findViewById(R.id.ll_more_reset);
        LinearLayout ll_more_ok = contentViewDeal.findViewById(R.id.ll_more_ok);

        RecyclerView dealView = contentViewDeal.findViewById(R.id.recyclerView);
        dealView.setBackgroundColor(Color.WHITE);
        GridLayoutManager dealManager = new GridLayoutManager(this, 3);
        dealView.setLayoutManager(dealManager);
        // Padding values are in pixels.
        dealView.setPadding(0, 25, 0, 60);
        dealAdapter = new MultiMenuTypeAdapter(R.layout.item_menu_round, menuTypes_deal);
        dealView.setAdapter(dealAdapter);

        //init numView
        View contentViewNum = getLayoutInflater().inflate(R.layout
                        .layout_screen_multi,
                null);

        LinearLayout ll_more_reset_num = contentViewNum.findViewById(R.id.ll_more_reset);
        LinearLayout ll_more_ok_num = contentViewNum.findViewById(R.id.ll_more_ok);

        RecyclerView numView = contentViewNum.findViewById(R.id.recyclerView);
        numView.setBackgroundColor(Color.WHITE);
        GridLayoutManager numManager = new GridLayoutManager(this, 3);
        numView.setLayoutManager(numManager);
        numView.setPadding(0, 25, 0, 60);
        numAdapter = new MultiMenuTypeAdapter(R.layout.item_menu_round, menuTypes_num);
        numView.setAdapter(numAdapter);

        //init priceMenuView
        RecyclerView priceView = new RecyclerView(this);
        priceView.setBackgroundColor(Color.WHITE);
        LinearLayoutManager priceManager = new LinearLayoutManager(this);
        priceView.setLayoutManager(priceManager);
        priceView.setPadding(0, 25, 0, 60);
        // Budget panel: a single-column list rather than a grid.
        priceAdapter = new SearchMenuTypeAdapter(R.layout.item_menu_round, Arrays.asList
                (prices));
        priceView.setAdapter(priceAdapter);

        //init popupViews
        popupViews.add(typeView);
        // Order must match headers: category, deal type, number length, budget.
        popupViews.add(contentViewDeal);
        popupViews.add(contentViewNum);
        popupViews.add(priceView);

        //init contentView
        TextView contentView = new TextView(this);
        contentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Placeholder content for the drop-down menu; the result list sits in the layout outside
        // it.
        contentView.setText("");
        contentView.setGravity(Gravity.CENTER);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);

        //init dropDownMenu
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, contentView);

        //setView
        typeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Picking a category updates the tab text, closes the panel and reloads page 1.
                // Position 0 clears the filter and restores the header label.
                typePos = position;
                typeAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[0] : types[position]);
                dropDownMenu.closeMenu();
                brandCategoryIds = "";
                pageNo = 1;
                if (position != 0) {
                    brandCategoryIds = CommonUtil.getTypeId(types[position]);
                }
                loadDataByScreen(pageNo, brandCategoryIds, tardeMarkTypes, numbers, priceAre,
                        keyWord, desc);
            }
        });
        dealAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                ((MenuType) adapter.getData().get(position)).isChecked = !((MenuType) adapter.getData().get(position))
                        .isChecked;
                adapter.notifyItemChanged(position);
            }
        });
        priceAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                pricePos = 0;
                priceAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[3] : prices[position]);
                dropDownMenu.closeMenu();
                priceAre = "";
                pageNo = 1;
                if (position != 0) {
                    // For example, position 1 sends "2" and position 4 sends "5"; position 0
                    // leaves the budget empty.
                    priceAre = position + 1 + "";
                }
                loadDataByScreen(pageNo, brandCategoryIds, tardeMarkTypes, numbers, priceAre,
                        keyWord, desc);
            }
        });
        numAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                ((MenuType) adapter.getData().get(position)).isChecked = !((MenuType) adapter.getData().get(position))
                        .isChecked;
                adapter.notifyItemChanged(position);
            }
        });

        ll_more_reset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDealReset();
            }
        });
        ll_more_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuDealOk();
            }
        });
        ll_more_reset_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuNumReset();
            }
        });
        ll_more_ok_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuNumOk();
            }
        });
    }

    /**
     * 初始化菜单数据
     */
    private void initMenuType() {
        //交易方式
        menuTypes_deal = new ArrayList<>();
        // One unchecked MenuType is created per label, in array order, so list positions match the
        // label arrays.
        for (String item : deals) {
            MenuType m = new MenuType();
            m.isChecked = false;
            m.name = item;
            menuTypes_deal.add(m);
        }
        //号码位数
        menuTypes_num = new ArrayList<>();
        for (String item : nums) {
            MenuType m = new MenuType();
            m.isChecked = false;
            m.name = item;
            menuTypes_num.add(m);
        }
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    private void setAdapter() {
        // Fresh list for the adapter; setDatas later replaces or appends data through the adapter.
        list = new ArrayList<>();
        buyBrandAdapter = new BuyBrandAdapter(R.layout.item_buy_brand, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration decoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.line_rv_search_item);
        decoration.setDrawable(drawable);
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(buyBrandAdapter);
        layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
        buyBrandAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                // Opens the detail route with the tapped item's id and fixed type and from extras.
                String id = buyBrandAdapter.getData().get(position).id;
                //打开求购详情
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ask/buy/details")
                        .withString("id", id).withInt("type", 1).withInt("from", 2).navigation();
            }
        });
    }

    /**
     * 设置监听
     */
    private void setListener() {
        // Pull-to-refresh restarts at page 1 with the current keyword and filters.
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                pageNo = 1;
                loadDataByScreen(pageNo, brandCategoryIds, tardeMarkTypes, numbers, priceAre,
                        keyWord, desc);
                // The refresh indicator is closed at once rather than when the request returns.
                // The no-more-data flag is cleared so load-more can run again.
                refreshlayout.finishRefresh();
                refreshlayout.setNoMoreData(false);
            }
        });
        refreshview.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Loads the next page only while pages remain. With totalPage 3, pageNo 2 moves to
                // 3, and at pageNo 3 it stops with no more data. totalPage is 0 until the first
                // response, so load-more ends at once before then.
                if (totalPage > pageNo) {
                    pageNo++;
                    loadDataByScreen(pageNo, brandCategoryIds, tardeMarkTypes, numbers, priceAre,
                            keyWord, desc);
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        layout_empty.setErrorType(EmptyLayout.NETWORK_LOADIND);
        // Tapping the empty or error layout retries page 1 with the current filters.
        layout_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                loadDataByScreen(pageNo, brandCategoryIds, tardeMarkTypes, numbers, priceAre,
                        keyWord, desc);
            }
        });

        et_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Acts on the IME search action, or on an unspecified action that arrives with a
                // key event such as a hardware Enter; any other action is ignored.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED ||
                        actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                        hintKeyBoard();
                        // With empty text the handler only hides the keyboard.
                        if (!TextUtils.isEmpty(et_search.getText())) {
                            ib_clear_history.setVisibility(View.VISIBLE);
                            tv_no_search_text.setVisibility(View.GONE);
                            keyWord = et_search.getText().toString();
                            pageNo = 1;
                            ll_search_history.setVisibility(View.GONE);
                            rl_search_content.setVisibility(View.VISIBLE);

                            if (history == null) {
                                history = new ArrayList<>();
                            }
                            // Moves the keyword to the front. From [a,b,c], a new d goes [c,b,a],
                            // then [c,b,a,d], then [d,a,b,c]. An existing b goes [a,c], then
                            // [c,a], then [c,a,b], then [b,a,c].
                            if (history.indexOf(keyWord) == -1) {
                                Collections.reverse(history);
                                history.add(keyWord);
                            } else {
                                history.remove(keyWord);
                                Collections.reverse(history);
                                history.add(keyWord);
                            }
                            Collections.reverse(history);
                            // Keeps the 20 newest entries by dropping from the tail.
                            while (history.size() > 20) {
                                history.remove(history.size() - 1);
                            }

                            // Joins the entries with commas, the format initHistory splits on when
                            // loading.
                            StringBuilder sb = new StringBuilder();
                            for (String s : history) {
                                // 按完整条目去重，避免把包含关系的关键字误判为重复
                                if (!("," + sb.toString()).contains("," + s + ",")) {
                                    sb.append(s);
                                    sb.append(",");
                                }
                            }
                            // history holds at least the new keyword, so sb is never empty here,
                            // and this strips its trailing comma.
                            sb.deleteCharAt(sb.length() - 1);
                            SharedPreferenceUtil.getInstance().putString("SEARCH_HISTORY",
                                    sb.toString());
                            tagAdapter.notifyDataChanged();

                            // A new search clears all filters before loading page 1.
                            menuReset();
                            loadDataByScreen(pageNo, brandCategoryIds, tardeMarkTypes, numbers,
                                    priceAre, keyWord, desc);
                        }
                    }
                }
                // Returning false lets the editor keep its default action handling.
                return false;
            }
        });
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text, by typing or with the delete button, switches back to the
                // history panel; non-empty text changes nothing here.
                if (TextUtils.isEmpty(s.toString())) {
                    ll_search_history.setVisibility(View.VISIBLE);
                    rl_search_content.setVisibility(View.GONE);
                }
            }
        });
        ib_clear_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog(getResources().getString(R.string.text_dialog_delete_all_record));
            }
        });
    }

    /**
     * 显示清空历史记录的确认弹窗
     *
     * @param content 标题文本
     */
    private void showDialog(String content) {
        // The dialog is built once and its title is set only then, while both button listeners are
        // set again on every call.
        if (null == mDialog) {
            mDialog = new ChooseDialog(this, R.style.CommonDialog,
                    R.layout.dialog_layout_bid_history);
            mDialog.setTitleText(content);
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
                // Confirming clears the in-memory list, the shown tags and the stored string, then
                // shows the no-history text.
                ib_clear_history.setVisibility(View.GONE);
                tv_no_search_text.setVisibility(View.VISIBLE);
                if (history == null) {
                    history = new ArrayList<>();
                }
                history.clear();
                tagAdapter.notifyDataChanged();
                SharedPreferenceUtil.getInstance().putString("SEARCH_HISTORY", "");
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * 请求数据
     *
     * @param pageNo          当前页
     * @param brandCategoryId 号码种类
     * @param tardeMarkType   交易类型
     * @param numbers         号码位数
     * @param priceArea       预算
     * @param key             关键字
     * @param desc            排序
     */
    public void loadDataByScreen(int pageNo, String brandCategoryId, String tardeMarkType,
                                 String numbers, String priceArea, String key, int desc) {
        // Builds the service on each call and asks for 10 items per page. Failures are retried
        // through RetryWithDelay(3, 2) before onError runs. Results arrive on the main thread, and
        // the subscription is bound to this activity's lifecycle.
        HomeBuyService service =
                NetWorkManager.create("http://app.brandshop.example/", HomeBuyService.class);
        service.getHomeBuyData(brandCategoryId, tardeMarkType, numbers, priceArea, key, desc,
                pageNo, 10)
                .retryWhen(new RetryWithDelay(3, 2))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<HomeBuy>() {
                    @Override
                    public void onError(Throwable e) {
                        timber.log.Timber.d("onError=" + e);
                        // The parameter pageNo shadows the field. The field steps back only when
                        // the failed request was a later page that is still the current one, so
                        // the next load-more asks for that page again; a failed page 1 leaves it
                        // unchanged.
                        if (pageNo > 1 && SearchHistoryActivity.this.pageNo == pageNo) {
                            SearchHistoryActivity.this.pageNo--;
                        }
                        ToastUtils.showShortToast(String.valueOf(e.getMessage()));
                    }

                    @Override
                    public void onNext(HomeBuy homebuy) {
                        // Status 1 means success; any other status shows the server message and
                        // leaves the list as it is.
                        if (homebuy.status == 1) {
                            HomeBuy.Data data = homebuy.data;
                            setDatas(data);
                        } else {
                            ToastUtils.showShortToast(homebuy.msg);
                        }
                    }
                });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_delete_search:
                // Clearing the text triggers afterTextChanged, which shows the history panel.
                et_search.setText("");
                break;
            case R.id.toolbar_right:
                finish();
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the soft keyboard whenever the screen pauses.
        hintKeyBoard();
    }

    /**
     * 设置数据集
     *
     * @param data 返回的数据
     */
    public void setDatas(HomeBuy.Data data) {
        //显示总条数
        ToastUtils.showSearchToast("共" + data.page.totalRecord + "条");
        //总页数
        totalPage = data.page.totalPage;

        // Before this, the total record count is shown and totalPage is stored for load-more. Page
        // 1 from the server replaces the list, and later pages are appended. An empty list on page
        // 1 clears the adapter and shows the no-results layout. On a later page it steps pageNo
        // back, so the next load-more requests that page again.
        if (data.list != null && data.list.size() > 0) {
            layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (data.page.currentPage == 1) {
                buyBrandAdapter.setNewData(data.list);
            } else {
                buyBrandAdapter.addData(data.list);
            }
        } else {
            if (pageNo == 1) {
                buyBrandAdapter.setNewData(null);
                layout_empty.setErrorType(EmptyLayout.DATA_SEARCH_NO_FIND);
            } else {
                pageNo--;
            }
        }
    }

    /**
     * 选择交易方式
     */
    private void menuDealOk() {
        // Joins a value for each checked deal type, from CommonUtil.getNumIndex, with commas; if
        // none is checked, tardeMarkTypes becomes empty. For the tab text, empty restores the
        // header, more than 2 characters shows the multi label, and anything else is parsed as a
        // 1-based index into deals. For example, a single value "3" shows deals[2].
        StringBuilder tempDeal = new StringBuilder();
        if (menuTypes_deal != null && menuTypes_deal.size() > 0) {
            for (MenuType mt : menuTypes_deal) {
                if (mt.isChecked) {
                    tempDeal.append(CommonUtil.getNumIndex(mt.name));
                    tempDeal.append(",");
                }
            }

            if (!TextUtils.isEmpty(tempDeal.toString())) {
                tempDeal.deleteCharAt(tempDeal.length() - 1);
                tardeMarkTypes = tempDeal.toString();
            } else {
                tardeMarkTypes = "";
            }
        }

        //设置tabText
        if (TextUtils.isEmpty(tardeMarkTypes)) {
            dropDownMenu.setTabText(getResources().getString(R.string.text_menu_type));
        } else {
            if (tardeMarkTypes.length() > 2) {
                dropDownMenu.setTabText(getResources().getString(R.string.text_menu_multi));
            } else {
                dropDownMenu.setTabText(deals[Integer.parseInt(tempDeal.toString()) - 1]);
            }
        }

        dropDownMenu.closeMenu();
        pageNo = 1;
        loadDataByScreen(pageNo, brandCategoryIds, tardeMarkTypes, numbers, priceAre, keyWord,
                desc);
    }

    /**
     * 重置交易方式
     */
    private void menuDealReset() {
        //设置false
        for (MenuType mt : menuTypes_deal) {
            // Only clears the checks, the value and the tab label; the menu stays open and no
            // request is sent.
            mt.isChecked = false;
        }
        dealAdapter.notifyDataSetChanged();
        //重置种类
        tardeMarkTypes = "";
        //设置文本
        dropDownMenu.setTabText(getResources().getString(R.string.text_menu_type));
    }

    /**
     * 号码位数-确认
     */
    private void menuNumOk() {
        // Same flow as menuDealOk, but for number length: values come from
        // CommonUtil.getNumCountIndex and a single parsed value indexes nums.
        StringBuilder tempNu = new StringBuilder();
        if (menuTypes_num != null && menuTypes_num.size() > 0) {
            for (MenuType mt : menuTypes_num) {
                if (mt.isChecked) {
                    tempNu.append(CommonUtil.getNumCountIndex(mt.name));
                    tempNu.append(",");
                }
            }

            if (!TextUtils.isEmpty(tempNu.toString())) {
                tempNu.deleteCharAt(tempNu.length() - 1);
                numbers = tempNu.toString();
            } else {
                numbers = "";
            }
        }
        //设置tabText
        if (TextUtils.isEmpty(numbers)) {
            dropDownMenu.setTabText(getResources().getString(R.string.text_menu_nums));
        } else {
            if (numbers.length() > 2) {
                dropDownMenu.setTabText(getResources().getString(R.string.text_menu_multi));
            } else {
                dropDownMenu.setTabText(nums[Integer.parseInt(tempNu.toString()) - 1]);
            }
        }
        //关闭菜单
        dropDownMenu.closeMenu();
        //刷新数据
        pageNo = 1;
        loadDataByScreen(pageNo, brandCategoryIds, tardeMarkTypes, numbers, priceAre, keyWord,
                desc);
    }

    /**
     * 号码位数-重置
     */
    private void menuNumReset() {
        //设置false
        for (MenuType mt : menuTypes_num) {
            // Only clears the checks, the value and the tab label; no request is sent until OK is
            // pressed or another search runs.
            mt.isChecked = false;
        }
        numAdapter.notifyDataSetChanged();
        //重置
        numbers = "";
        //设置文本
        dropDownMenu.setTabText(getResources().getString(R.string.text_menu_nums));
    }

    /**
     * 重置筛选项
     */
    private void menuReset() {
        // Clears every filter value and its menu state without sending a request, so callers load
        // afterward. The tab indices 0, 2, 4 and 6 are paired here with the classify, type, nums
        // and budget labels.
        brandCategoryIds = "";
        tardeMarkTypes = "";
        numbers = "";
        priceAre = "";

        //设置false
        for (MenuType mt : menuTypes_deal) {
            mt.isChecked = false;
        }
        dealAdapter.notifyDataSetChanged();
        //重置
        tardeMarkTypes = "";
        //设置文本，2是tabView的index
        dropDownMenu.setTabText(getResources().getString(R.string.text_menu_type), 2);

        //设置false
        for (MenuType mt : menuTypes_num) {
            mt.isChecked = false;
        }
        numAdapter.notifyDataSetChanged();
        //重置
        numbers = "";
        //设置文本
        dropDownMenu.setTabText(getResources().getString(R.string.text_menu_nums), 4);


        // Checking item 0 in the single-choice menus restores their unlimited choice.
        priceAdapter.setCheckItem(0);
        dropDownMenu.setTabText(getResources().getString(R.string.text_menu_budget), 6);


        typeAdapter.setCheckItem(0);
        dropDownMenu.setTabText(getResources().getString(R.string.text_menu_classify), 0);

    }
}
