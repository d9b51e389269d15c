/*
 * Shows a shop's home page: a banner of shop images, a horizontal strip of brands, and up to three
 * horizontal brand columns. After setupFragmentComponent injects the presenter, ShopHome.Data
 * arrives through setData. setData builds a fresh adapter for each section it shows and hides a
 * section when its data is missing, empty or not flagged for display. Tapping an item in the strip
 * or any column routes through ARouter to the brand detail path, passing that brand's id. The
 * inflated root view is kept in a field and handed back again on later initView calls.
 */
package com.cyrano.taozhihui.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportFragment;
import com.cyrano.taozhihui.di.component.DaggerShopHomeComponent;
import com.cyrano.taozhihui.di.module.ShopHomeModule;
import com.cyrano.taozhihui.mvp.contract.ShopHomeContract;
import com.cyrano.taozhihui.mvp.model.entity.ShopHome;
import com.cyrano.taozhihui.mvp.presenter.ShopHomePresenter;
import com.cyrano.taozhihui.mvp.ui.adapter.ShopHomeColumnAdapter;
import com.cyrano.taozhihui.mvp.ui.adapter.ShopHomeNewColumnAdapter;
import com.cyrano.taozhihui.utils.GlideImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 店铺主页
 */
public class ShopHomeFragment extends MainSupportFragment<ShopHomePresenter> implements ShopHomeContract.View, OnBannerListener {
    /**
     * Filled from the layout by the view binding: recyclerView_0 holds the brand strip and
     * recyclerView_1 to recyclerView_3 hold the three column lists, each paired with the
     * LinearLayout whose visibility setData toggles.
     */
    @BindView(R.id.recyclerView_0)
    RecyclerView recyclerView_0;
    @BindView(R.id.recyclerView_1)
    RecyclerView recyclerView_1;
    @BindView(R.id.recyclerView_2)
    RecyclerView recyclerView_2;
    @BindView(R.id.recyclerView_3)
    RecyclerView recyclerView_3;
    @BindView(R.id.ll_shop_new_column)
    LinearLayout ll_shop_new_column;
    @BindView(R.id.ll_column_1)
    LinearLayout ll_column_1;
    @BindView(R.id.ll_column_2)
    LinearLayout ll_column_2;
    @BindView(R.id.ll_column_3)
    LinearLayout ll_column_3;
    @BindView(R.id.tv_column_1)
    TextView tv_column_1;
    @BindView(R.id.tv_column_2)
    TextView tv_column_2;
    @BindView(R.id.tv_column_3)
    TextView tv_column_3;
    @BindView(R.id.banner)
    Banner banner;

    /**
     * Inflated once and reused; initView detaches it from its previous parent before returning it
     * again.
     */
    private View view;
    /**
     * Set from getActivity() in initView and used as the context for every LinearLayoutManager
     * built in setData.
     */
    private Context mContext;

    /**
     * Last payload given to setData, after the cast; null when setData received null.
     */
    private ShopHome.Data data;
    /**
     * Language code read once when the fragment is constructed; only "zh" shows the server's
     * column names, and every other language gets fixed English titles such as "Column 1".
     */
    private String locale = Locale.getDefault().getLanguage();
    /**
     * Makes the setAdapter call in onLazyInitView happen only on the first lazy init, even if that
     * callback fires again.
     */
    private boolean isFirstLoad = true;//是否第一次加载

    public static ShopHomeFragment newInstance() {
        ShopHomeFragment fragment = new ShopHomeFragment();
        return fragment;
    }

    /**
     * Returns null when there is no container. Otherwise it inflates the layout on the first call
     * and reuses the cached view on later calls.
     */
    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        if (container == null) {
            return null;
        } else {
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_shop_home, container, false);
            } else {
                // A view can have only one parent, so the cached view must be removed from its old
                // parent before it is attached again; adding it without this would throw
                // IllegalStateException.
                ViewGroup parent = (ViewGroup) view.getParent();
                if (parent != null) {
                    parent.removeView(view);
                }
            }
        }
        return view;
    }

    /**
     * Builds the component from the app component plus a ShopHomeModule that wraps this view, then
     * injects this fragment, which sets its presenter.
     */
    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerShopHomeComponent
                .builder()
                .appComponent(appComponent)
                .shopHomeModule(new ShopHomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * The flag is cleared before setAdapter runs, so a second lazy init skips the setup.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        timber.log.Timber.i("onLazyInitView");
        if(isFirstLoad){
            isFirstLoad =false;
            setAdapter();
        }
    }

    private void setAdapter() {
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Fails fast on a null message through Preconditions, then shows the text as a snackbar.
     */
    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    /**
     * Fails fast on a null intent, then starts the activity through the framework helper.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Casts the contract's untyped payload to ShopHome.Data, so any other type throws
     * ClassCastException. A null payload changes no view. Each call creates new layout managers
     * and adapters for the sections it shows, so a repeat call replaces the earlier lists rather
     * than adding to them.
     */
    @Override
    public void setData(Object data) {
        this.data = (ShopHome.Data) data;
        if (data != null) {
            final List<ShopHome.NewColumn> newColumn = ((ShopHome.Data) data).trademarkList;
            // The brand strip is shown only when trademarkList has at least one entry; a null or
            // empty list sets it to GONE so it takes no space.
            if (newColumn!=null&&newColumn.size()>0){
                LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
                // Horizontal orientation makes the strip scroll sideways instead of stacking its
                // items.
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                ShopHomeNewColumnAdapter shopHomeNewColumnAdapter = new ShopHomeNewColumnAdapter(R.layout.item_rem_brand, ((ShopHome.Data) data).trademarkList);
                recyclerView_0.setLayoutManager(layoutManager);
                recyclerView_0.setAdapter(shopHomeNewColumnAdapter);
                ll_shop_new_column.setVisibility(View.VISIBLE);
                //设置 new column cell 的监听
                shopHomeNewColumnAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                        // The item is read back from the adapter's own data at the tapped
                        // position, and its id is sent to the detail route under the key "id".
                        ShopHome.NewColumn newColumn = (ShopHome.NewColumn) adapter.getData().get(position);
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                .build("/user/brand/detail")
                                .withString("id", newColumn.id)
                                .navigation();
                    }
                });
            }else {
                ll_shop_new_column.setVisibility(View.GONE);
            }

            // Columns are mapped by index: entry 0 fills block 1, entry 1 fills block 2 and entry
            // 2 fills block 3, and entries past index 2 are ignored. For example, a two-entry list
            // can show at most blocks 1 and 2 and always hides block 3.
            List<ShopHome.ColumnList> columnList = ((ShopHome.Data) data).columnList;
            if (columnList != null) {
                if (columnList.size() > 0) {
                    // A column is shown only when isShow equals exactly "1"; any other value hides
                    // its block.
                    if (columnList.get(0).isShow.equals("1")) {
                        final ShopHome.ColumnList columnSubList = columnList.get(0);

                        // Only the Chinese locale shows the server-supplied columnName; other
                        // languages see a fixed title numbered by slot.
                        if (locale.equals("zh")) {
                            tv_column_1.setText(columnSubList.columnName);
                        } else {
                            tv_column_1.setText("Column 1");
                        }
                        ArrayList<ShopHome.Column> subList = (ArrayList<ShopHome.Column>) columnSubList.subList;

                        //填充column
                        if (subList != null && subList.size() > 0) {
                            // Reached only when the sub list has items; a null or empty sub list
                            // hides the block even when isShow is "1".
                            LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
                            layoutManager1.setOrientation(LinearLayoutManager.HORIZONTAL);
                            ShopHomeColumnAdapter homeColumnAdapter_1 = new ShopHomeColumnAdapter(R.layout.item_rem_brand, subList);
                            recyclerView_1.setLayoutManager(layoutManager1);
                            recyclerView_1.setAdapter(homeColumnAdapter_1);
                            ll_column_1.setVisibility(View.VISIBLE);
                            //设置 cell监听
                            homeColumnAdapter_1.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                                    // Column cells open the detail page with trademarkId, whereas
                                    // the brand strip passes the item's id field.
                                    ShopHome.Column column = (ShopHome.Column) adapter.getData().get(position);
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                            .build("/user/brand/detail")
                                            .withString("id", column.trademarkId)
                                            .navigation();
                                }
                            });

                        } else {
                            ll_column_1.setVisibility(View.GONE);
                        }
                    } else {
                        ll_column_1.setVisibility(View.GONE);
                    }

                } else {
                    ll_column_1.setVisibility(View.GONE);
                }
                // Block 2 repeats block 1's steps for index 1, using its own title, list and
                // container views.
                if (columnList.size() > 1) {
                    if (columnList.get(1).isShow.equals("1")) {
                        final ShopHome.ColumnList columnSubList = columnList.get(1);
                        if (locale.equals("zh")) {
                            tv_column_2.setText(columnSubList.columnName);
                        } else {
                            tv_column_2.setText("Column 2");
                        }
                        ArrayList<ShopHome.Column> subList = (ArrayList<ShopHome.Column>) columnSubList.subList;

                        //填充column
                        if (subList != null && subList.size() > 0) {
                            LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
                            layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                            ShopHomeColumnAdapter homeColumnAdapter_2 = new ShopHomeColumnAdapter(R.layout.item_rem_brand, subList);
                            recyclerView_2.setLayoutManager(layoutManager2);
                            recyclerView_2.setAdapter(homeColumnAdapter_2);
                            ll_column_2.setVisibility(View.VISIBLE);
                            //设置 cell监听
                            homeColumnAdapter_2.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                                    ShopHome.Column column = (ShopHome.Column) adapter.getData().get(position);
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                            .build("/user/brand/detail")
                                            .withString("id", column.trademarkId)
                                            .navigation();
                                }
                            });
                        } else {
                            ll_column_2.setVisibility(View.GONE);
                        }
                    } else {
                        ll_column_2.setVisibility(View.GONE);
                    }

                } else {
                    ll_column_2.setVisibility(View.GONE);
                }
                // Block 3 repeats the same steps for index 2.
                if (columnList.size() > 2) {
                    if (columnList.get(2).isShow.equals("1")) {
                        final ShopHome.ColumnList columnSubList = columnList.get(2);
                        if (locale.equals("zh")) {
                            tv_column_3.setText(columnSubList.columnName);
                        } else {
                            tv_column_3.setText("Column 3");
                        }
                        ArrayList<ShopHome.Column> subList = (ArrayList<ShopHome.Column>) columnSubList.subList;
                        //填充column
                        if (subList != null && subList.size() > 0) {
                            LinearLayoutManager layoutManager3 = new LinearLayoutManager(mContext);
                            layoutManager3.setOrientation(LinearLayoutManager.HORIZONTAL);
                            ShopHomeColumnAdapter homeColumnAdapter_3 = new ShopHomeColumnAdapter(R.layout.item_rem_brand, subList);
                            recyclerView_3.setLayoutManager(layoutManager3);
                            recyclerView_3.setAdapter(homeColumnAdapter_3);
                            ll_column_3.setVisibility(View.VISIBLE);
                            //设置 cell监听
                            homeColumnAdapter_3.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                                    ShopHome.Column column = (ShopHome.Column) adapter.getData().get(position);
                                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                                            .build("/user/brand/detail")
                                            .withString("id", column.trademarkId)
                                            .navigation();
                                }
                            });
                        } else {
                            ll_column_3.setVisibility(View.GONE);
                        }
                    } else {
                        ll_column_3.setVisibility(View.GONE);
                    }

                } else {
                    ll_column_3.setVisibility(View.GONE);
                }
            } else {
                // With no column list at all, all three column blocks are hidden.
                ll_column_1.setVisibility(View.GONE);
                ll_column_2.setVisibility(View.GONE);
                ll_column_3.setVisibility(View.GONE);
            }
            // The banner string is split on commas and each piece becomes one page, e.g. "a,b"
            // gives two pages. String.split drops trailing empty pieces, so "a,b," also gives two.
            ShopHome.ShopDetail shop = ((ShopHome.Data) data).shop;
            // When the shop or its banner string is null or empty, the banner is left untouched
            // and keeps whatever it showed before.
            if (shop != null && !TextUtils.isEmpty(shop.shopBanners)) {
                String[] banners = shop.shopBanners.split(",");
                List images = new ArrayList();
                for (String banner:banners
                     ) {
                    images.add(banner);
                }
                // Images are loaded by GlideImageLoader with a default mipmap resource, clicks are
                // reported to this fragment, and start() begins showing the pages.
                banner.setImages(images)
                        .setImageLoader(new GlideImageLoader(R.mipmap.iv_banner_default))
                        .setOnBannerListener(this)
                        .start();
            }
        }
    }

    /**
     * Receives the index of the tapped banner page, matching the order of the split banner string.
     */
    @Override
    public void OnBannerClick(int position) {

    }
}
