/*
 * Shows a filterable, paged list of buy requests, loaded through the presenter and drawn by a
 * BuyBrandAdapter. A four-tab drop-down menu holds the filters. The category and budget tabs apply
 * on tap, while the two multi-select tabs collect checks and apply only when their OK button is
 * pressed. Each category or budget tap, OK press, refresh, load-more, retry and keyword call
 * stores its value in a field and then sends every current filter field to LoadDataByScreen, so
 * filters combine instead of replacing each other. pageNo holds the page last requested, and
 * setDatas and showMessage read it to choose between replacing rows, appending them, showing an
 * empty state or stepping back a page.
 */
package com.cyrano.taozhihui.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.widget.autolayout.AutoToolbar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportFragment;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.cyrano.taozhihui.di.component.DaggerBuyComponent;
import com.cyrano.taozhihui.di.module.BuyModule;
import com.cyrano.taozhihui.mvp.contract.BuyContract;
import com.cyrano.taozhihui.mvp.model.entity.HomeBuy;
import com.cyrano.taozhihui.mvp.model.entity.MenuType;
import com.cyrano.taozhihui.mvp.presenter.BuyPresenter;
import com.cyrano.taozhihui.mvp.ui.adapter.BuyBrandAdapter;
import com.cyrano.taozhihui.mvp.ui.adapter.MultiMenuTypeAdapter;
import com.cyrano.taozhihui.mvp.ui.adapter.SearchMenuTypeAdapter;
import com.cyrano.taozhihui.mvp.ui.widget.DropDownMenu;
import com.cyrano.taozhihui.utils.CommonUtil;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.SystemMessage;
import com.cyrano.taozhihui.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BuyContract.View, so the presenter hands results back through setDatas and errors
 * through showMessage.
 */
public class BuyFragment extends MainSupportFragment<BuyPresenter> implements View.OnClickListener, BuyContract.View {
    /**
     * Cached across calls to initView, so the same inflated layout and its state are reused when
     * the fragment's view is created again.
     */
    private View view;
    private Context mContext;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    @BindView(R.id.layout_empty)
    EmptyLayout layout_empty;
    @BindView(R.id.recyclerView_buy)
    RecyclerView recyclerView;
    @BindView(R.id.refreshview)
    SmartRefreshLayout refreshview;

    /**
     * Tab titles, in the same order that initMenu fills popupViews, so tab i opens popup i. These
     * arrays are read through the application context while the fragment object is being built, so
     * they do not need an attached activity.
     */
    private String[] headers = {MainApplication.getAppContext().getResources().getString(R.string.text_menu_classify),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_budget)};

    /**
     * Entry 0 is the no-limit choice. The category listener treats position 0 as clearing
     * brandCategoryIds and maps any other position through CommonUtil.getTypeId on its label.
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
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_type_id_45),};

    /**
     * Budget choices. For any position except 0, the listener sends position + 1 as priceAre.
     */
    private String[] prices = {MainApplication.getAppContext().getResources().getString(R.string.text_menu_unlimited),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_price_1w_down),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_price_1w_3w),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_price_3w_5w),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_price_5w_up)};

    /**
     * Labels for the multi-select type tab. When exactly one item is chosen, menuDealOk indexes
     * this array with the parsed value minus one, so its order matters.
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
     * Labels for the multi-select count tab. When exactly one item is chosen, menuNumOk indexes
     * this array the same way.
     */
    private String[] nums = {MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_1),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_2),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_3),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_4),
            MainApplication.getAppContext().getResources().getString(R.string.text_menu_nums_4_up)};

    /**
     * Filled once in initMenu, in header order, and handed to the drop-down menu.
     */
    private List<View> popupViews = new ArrayList<>();
    private MultiMenuTypeAdapter dealAdapter;
    private MultiMenuTypeAdapter numAdapter;
    private BuyBrandAdapter buyBrandAdapter;

    /**
     * Hold the checked state of each type and count item. The adapters are given these same lists,
     * so the tap listeners toggle the objects that the OK handlers later read.
     */
    private ArrayList<MenuType> menuTypes_deal;
    private ArrayList<MenuType> menuTypes_num;
    private int typePos = 0;
    private int dealPos = 0;
    private int pricePos = 0;
    private int numsPos = 0;

    /**
     * Current filter values sent with every LoadDataByScreen call. They start null and are set to
     * an empty string when a filter is cleared.
     */
    private String brandCategoryIds;
    private String tardeMarkTypes;
    private String keyWord;
    private String numbers;
    private String priceAre;
    /**
     * Guards the one-time setup in onLazyInitView.
     */
    private boolean isFirstLoad = true;
    /**
     * Page last requested, starting at 1. totalPage comes from the latest response and stays 0
     * until one arrives, so a load-more before then ends with no more data.
     */
    private int pageNo = 1;
    /**
     * Never changed in this class, so every request sends 0.
     */
    private int desc = 0;
    private int totalPage;

    /**
     * Backing list given to the adapter when it is created.
     */
    private ArrayList<HomeBuy.BuyInfo> list;

    /**
     * Creates the fragment with no arguments, so all filter state starts from the field defaults.
     */
    public static BuyFragment newInstance() {
        BuyFragment fragment = new BuyFragment();
        return fragment;
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mContext = getActivity();
        // Without a container nothing is inflated and EventBus is not registered.
        if (container == null) return null;
        // The layout is inflated and EventBus is registered only on the first call. Later calls
        // return the same view.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_buy, container, false);
            EventBus.getDefault().register(this);
        } else {
            // A reused view may still be attached to its old container, and a view can have only
            // one parent, so it is detached before it is returned.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // Builds the Dagger component with BuyModule given this fragment as the contract view,
        // then injects this fragment's dependencies.
        DaggerBuyComponent
                .builder()
                .appComponent(appComponent)
                .buyModule(new BuyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        timber.log.Timber.i("onLazyInitView");
        // The flag limits setup and the first request to a single run, even if this callback fires
        // again.
        if (isFirstLoad) {
            isFirstLoad = false;
            initView();
            initMenu();
            setListener();
            setAdapter();

            // setAdapter hid the empty layout after setListener had switched it to loading, so the
            // loading state is set again here, just before the first request.
            layout_empty.setErrorType(EmptyLayout.NETWORK_LOADIND);
            // The first fetch goes through LoadData, which takes only the flag and the page, not
            // the filter fields.
            mPresenter.LoadData(true, 1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(SystemMessage event) {
    }

    /**
     * 初始化 Menu 数据
     */
    private void initMenu() {
        // Category popup: a three-column grid with a single choice per tap.
        RecyclerView typeRecycler = new RecyclerView(mContext);


        typeRecycler.setBackgroundColor(Color.WHITE);
        typeRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        final SearchMenuTypeAdapter typeAdapter = new SearchMenuTypeAdapter(R.layout.item_menu_rectangle, Arrays.asList(types));
        typeRecycler.setAdapter(typeAdapter);

        // Must run before the adapters below are built, because they are given menuTypes_deal and
        // menuTypes_num.
        initMenuType();
        // The type panel and the count panel each inflate their own copy of layout_screen_multi,
        // so each copy has its own reset button, OK button and grid.
        View dealScreenView = getLayoutInflater().inflate(R.layout.layout_screen_multi, null);
        final LinearLayout dealResetLayout = (LinearLayout) dealScreenView.findViewById(R.id.ll_more_reset);
        final LinearLayout dealOkLayout = (LinearLayout) dealScreenView.findViewById(R.id.ll_more_ok);
        final RecyclerView dealRecycler = (RecyclerView) dealScreenView.findViewById(R.id.recyclerView);
        dealRecycler.setBackgroundColor(Color.WHITE);
        dealRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        // Padding values are in pixels.
        dealRecycler.setPadding(0, 25, 0, 60);
        dealAdapter = new MultiMenuTypeAdapter(R.layout.item_menu_round, menuTypes_deal);
        dealRecycler.setAdapter(dealAdapter);

        View numScreenView = getLayoutInflater().inflate(R.layout.layout_screen_multi, null);
        final LinearLayout numResetLayout = (LinearLayout) numScreenView.findViewById(R.id.ll_more_reset);
        final LinearLayout numOkLayout = (LinearLayout) numScreenView.findViewById(R.id.ll_more_ok);
        final RecyclerView numRecycler = (RecyclerView) numScreenView.findViewById(R.id.recyclerView);
        numRecycler.setBackgroundColor(Color.WHITE);
        numRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        numRecycler.setPadding(0, 25, 0, 60);
        numAdapter = new MultiMenuTypeAdapter(R.layout.item_menu_round, menuTypes_num);
        numRecycler.setAdapter(numAdapter);

        RecyclerView priceRecycler = new RecyclerView(mContext);
        priceRecycler.setBackgroundColor(Color.WHITE);
        priceRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        priceRecycler.setPadding(0, 25, 0, 60);
        final SearchMenuTypeAdapter priceAdapter = new SearchMenuTypeAdapter(R.layout.item_menu_round, Arrays.asList(prices));
        priceRecycler.setAdapter(priceAdapter);


        // Order must match headers: category, type, count, budget.
        popupViews.add(typeRecycler);
        popupViews.add(dealScreenView);
        popupViews.add(numScreenView);
        popupViews.add(priceRecycler);

        // An empty, centred TextView passed to the drop-down menu together with the tab titles and
        // popups.
        TextView emptyMenuView = new TextView(mContext);
        emptyMenuView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        emptyMenuView.setText("");
        emptyMenuView.setGravity(Gravity.CENTER);
        emptyMenuView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);


        //init dropdownview
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, emptyMenuView);

        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Sets the checked cell, shows the header title for position 0 or the chosen label
                // otherwise, then closes the menu.
                typePos = position;
                typeAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[0] : types[position]);
                dropDownMenu.closeMenu();

                // Any filter change restarts from page 1 and keeps the other filters.
                pageNo = 1;
                // Cleared first so that position 0 sends an empty category. For example, tapping
                // position 3 sends getTypeId(types[3]).
                brandCategoryIds = "";
                if (position != 0) {
                    brandCategoryIds = CommonUtil.getTypeId(types[position]);
                }
                mPresenter.LoadDataByScreen(true, pageNo, brandCategoryIds, tardeMarkTypes, numbers, priceAre, keyWord, desc);
            }
        });
        // A tap only flips the item's isChecked and redraws that cell. Nothing is sent until OK is
        // pressed.
        dealAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((MenuType) adapter.getData().get(position)).isChecked = !((MenuType) adapter.getData().get(position)).isChecked;
                adapter.notifyItemChanged(position);
            }
        });

        priceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tab shows headers[3] for position 0, otherwise the chosen budget label.
                pricePos = 0;
                priceAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[3] : prices[position]);
                dropDownMenu.closeMenu();

                pageNo = 1;
                // Cleared first. For example, position 2 gives priceAre "3", and position 0 leaves
                // it empty.
                priceAre = "";
                if (position != 0) {
                    priceAre = (position + 1) + "";
                }
                mPresenter.LoadDataByScreen(true, pageNo, brandCategoryIds, tardeMarkTypes, numbers, priceAre, keyWord, desc);
            }
        });
        // Same toggle-only behaviour as the type grid.
        numAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((MenuType) adapter.getData().get(position)).isChecked = !((MenuType) adapter.getData().get(position)).isChecked;
                adapter.notifyItemChanged(position);
            }
        });

        // Reset clears the checks and the filter field but sends no request. OK applies the
        // selection and loads.
        dealResetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuDealReset();
            }
        });
        dealOkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuDealOk();
            }
        });
        numResetLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuNumReset();
            }
        });
        numOkLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuNumOk();
            }
        });
    }

    /**
     * Builds one unchecked MenuType per label, in array order, and replaces any earlier lists.
     */
    private void initMenuType() {
        menuTypes_deal = new ArrayList<>();
        for (String name : deals) {
            MenuType menuType = new MenuType();
            menuType.isChecked = false;
            menuType.name = name;
            menuTypes_deal.add(menuType);
        }

        menuTypes_num = new ArrayList<>();
        for (String name : nums) {
            MenuType menuType = new MenuType();
            menuType.isChecked = false;
            menuType.name = name;
            menuTypes_num.add(menuType);
        }
    }

    /**
     * Reads the toolbar from the cached view, so it must run after initView(inflater, ...) has set
     * that field.
     */
    private void initView() {
        AutoToolbar autoToolbar = (AutoToolbar) view.findViewById(R.id.layout_toolbar);
        ImageView left = (ImageView) autoToolbar.findViewById(R.id.toolbar_left);
        TextView right = (TextView) autoToolbar.findViewById(R.id.toolbar_right);
        TextView tv_title = (TextView) autoToolbar.findViewById(R.id.toolbar_title);

        left.setImageResource(R.mipmap.ic_search);
        right.setText(R.string.text_title_issue_ask_buy);
        tv_title.setText(R.string.text_title_ask_buy);

        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty stored token sends the user to login with a toast. Otherwise the
                // publish screen opens.
                String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
                if (TextUtils.isEmpty(token)) {
                    ToastUtils.showShortToast(R.string.text_toast_login);
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/login").navigation();
                } else {
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/issue/ask/buy").navigation();
                }
            }
        });
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the search-history route for a result with request code 200, started from
                // the hosting activity.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/search/history").navigation(getActivity(), 200);
            }
        });
    }

    /**
     * Joins the getNumIndex value of each checked type item with commas into tardeMarkTypes,
     * updates the tab text, and reloads from page 1.
     */
    private void menuDealOk() {
        StringBuilder sb = new StringBuilder();
        // If the list is null or empty, tardeMarkTypes keeps its previous value.
        if (menuTypes_deal != null && menuTypes_deal.size() > 0) {
            for (MenuType model : menuTypes_deal) {
                if (model.isChecked) {
                    sb.append(CommonUtil.getNumIndex(model.name));
                    sb.append(",");
                }
            }
            if (!TextUtils.isEmpty(sb.toString())) {
                // Drops the trailing comma, so "2,5," becomes "2,5". With nothing checked the
                // field becomes empty.
                sb.deleteCharAt(sb.length() - 1);
                tardeMarkTypes = sb.toString();
            } else {
                tardeMarkTypes = "";
            }
        }
        // Empty shows the default type title. A value longer than two characters shows the
        // multi-choice label. Otherwise the single value is parsed as a 1-based index, so "3"
        // shows deals[2].
        if (TextUtils.isEmpty(tardeMarkTypes)) {
            dropDownMenu.setTabText(getResources().getString(R.string.text_screen_type));
        } else if (tardeMarkTypes.length() > 2) {
            dropDownMenu.setTabText(getResources().getString(R.string.text_menu_multi));
        } else {
            dropDownMenu.setTabText(deals[Integer.parseInt(sb.toString()) - 1]);
        }

        // Closes the menu and reloads from page 1 with all current filters.
        dropDownMenu.closeMenu();
        pageNo = 1;
        mPresenter.LoadDataByScreen(true, pageNo, brandCategoryIds, tardeMarkTypes, numbers, priceAre, keyWord, desc);
    }

    /**
     * Unchecks every type item and clears tardeMarkTypes. No request is sent until OK or another
     * filter applies.
     */
    private void menuDealReset() {
        for (MenuType menuType : menuTypes_deal) {
            menuType.isChecked = false;
        }
        dealAdapter.notifyDataSetChanged();
        tardeMarkTypes = "";
        dropDownMenu.setTabText(getResources().getString(R.string.text_screen_type));
    }

    /**
     * Same steps as menuDealOk for the count tab, using getNumCountIndex and writing to numbers.
     */
    private void menuNumOk() {
        StringBuilder sb = new StringBuilder();
        if (menuTypes_num != null && menuTypes_num.size() > 0) {
            for (MenuType model : menuTypes_num) {
                if (model.isChecked) {
                    sb.append(CommonUtil.getNumCountIndex(model.name));
                    sb.append(",");
                }
            }
            if (!TextUtils.isEmpty(sb.toString())) {
                sb.deleteCharAt(sb.length() - 1);
                numbers = sb.toString();
            } else {
                numbers = "";
            }
        }
        if (TextUtils.isEmpty(numbers)) {
            dropDownMenu.setTabText(getResources().getString(R.string.text_menu_nums));
        } else if (numbers.length() > 2) {
            dropDownMenu.setTabText(getResources().getString(R.string.text_menu_multi));
        } else {
            // A single selected value such as "2" shows nums[1].
            dropDownMenu.setTabText(nums[Integer.parseInt(sb.toString()) - 1]);
        }

        dropDownMenu.closeMenu();
        pageNo = 1;
        mPresenter.LoadDataByScreen(true, pageNo, brandCategoryIds, tardeMarkTypes, numbers, priceAre, keyWord, desc);
    }

    /**
     * Unchecks every count item and clears numbers. No request is sent here.
     */
    private void menuNumReset() {
        for (MenuType menuType : menuTypes_num) {
            menuType.isChecked = false;
        }
        numAdapter.notifyDataSetChanged();
        numbers = "";
        dropDownMenu.setTabText(getResources().getString(R.string.text_menu_nums));
    }

    /**
     * Creates the list adapter over an empty list and adds the divider decoration. A row tap opens
     * the detail route.
     */
    private void setAdapter() {
        list = new ArrayList<>();
        buyBrandAdapter = new BuyBrandAdapter(R.layout.item_buy_brand, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration divider = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.line_rv_search_item));
        recyclerView.addItemDecoration(divider);
        recyclerView.setAdapter(buyBrandAdapter);
        // Hidden here. onLazyInitView sets the loading state again after this runs.
        layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);

        buyBrandAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Takes the id from the adapter's current data at the tapped position and sends it
                // with type 1 and from 2.
                String id = buyBrandAdapter.getData().get(position).id;
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/ask/buy/details").withString("id", id)
                        .withInt("type", 1).withInt("from", 2).navigation();
            }
        });
    }

    private void setListener() {
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always asks for page 1 with the current filters.
                pageNo = 1;
                mPresenter.LoadDataByScreen(true, pageNo, brandCategoryIds, tardeMarkTypes, numbers, priceAre, keyWord, desc);
                // The refresh is finished right after the request is sent, not when the result
                // arrives. Clearing no-more-data re-enables load-more after an earlier
                // finishLoadMoreWithNoMoreData.
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
            }
        });
        refreshview.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // For example, with totalPage 3, pageNo 2 requests page 3, while pageNo 3 ends
                // with no more data.
                if (totalPage > pageNo) {
                    // pageNo is raised before the request. showMessage steps it back on failure,
                    // and setDatas steps it back on an empty page.
                    pageNo++;
                    mPresenter.LoadDataByScreen(true, pageNo, brandCategoryIds, tardeMarkTypes, numbers, priceAre, keyWord, desc);
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });
        layout_empty.setErrorType(EmptyLayout.NETWORK_LOADIND);
        // Tapping the empty or error view retries page 1 with the keyword cleared but the other
        // filters kept.
        layout_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pageNo = 1;
                keyWord = "";
                mPresenter.LoadDataByScreen(true, pageNo, brandCategoryIds, tardeMarkTypes, numbers, priceAre, keyWord, desc);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
        // The empty or error state replaces the list only when the first page failed and nothing
        // is shown. Failures on later pages leave the loaded rows visible and step pageNo back.
        if (pageNo == 1 && buyBrandAdapter.getData().size() == 0) {
            layout_empty.setErrorType(EmptyLayout.VIEW_ERROR);
        } else if (pageNo > 1) {
            pageNo--;
        }
    }

    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    public void killMyself() {

    }

    @Override
    public void onDestroy() {
        // Pairs with the registration done when the view was first inflated.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setDatas(HomeBuy.Data list) {
        // Shows the total record count, then stores totalPage for the load-more check.
        ToastUtils.showSearchToast("共" + list.page.totalRecord + "条");
        totalPage = list.page.totalPage;
        if (list.list != null && list.list.size() > 0) {
            layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The response's currentPage decides between replacing and appending, not pageNo.
            if (list.page.currentPage == 1) {
                buyBrandAdapter.setNewData(list.list);
            } else {
                buyBrandAdapter.addData(list.list);
            }
        } else {
            // An empty first page clears the rows and shows the no-results state. An empty later
            // page steps pageNo back, so the next load-more asks for the same page again.
            if (pageNo == 1) {
                buyBrandAdapter.setNewData(null);
                layout_empty.setErrorType(EmptyLayout.DATA_SEARCH_NO_FIND);
            } else {
                pageNo--;
            }
        }
    }

    /**
     * The new keyword is combined with the current category, type, count and budget filters.
     * The search restarts from page 1.
     */
    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
        // The reset matters because setDatas and showMessage check pageNo == 1 when deciding on
        // the empty and error states.
        pageNo = 1;
        mPresenter.LoadDataByScreen(true, pageNo, brandCategoryIds, tardeMarkTypes, numbers, priceAre, keyWord, desc);
    }
}
