/*
 * Shows a home screen made of a banner, two columns of hot brands and a paged news list, and
 * routes taps to other screens. The presenter is asked for data once on the first lazy init and
 * again on pull-to-refresh, and results come back through the setter callbacks, which fill the
 * three adapters built in setAdapter. Each brand column keeps a list of categories plus an index
 * into it, so the reset buttons step through categories and wrap back to the first. News is paged
 * by an item offset held in page. On resume, a saved token decides whether unread messages are
 * checked.
 */
package com.cyrano.taozhihui.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.Preconditions;
import com.jess.arms.http.imageloader.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportFragment;
import com.cyrano.taozhihui.app.data.entity.user.MsgStatusData;
import com.cyrano.taozhihui.di.component.DaggerRemComponent;
import com.cyrano.taozhihui.di.module.RemModule;
import com.cyrano.taozhihui.mvp.contract.RemContract;
import com.cyrano.taozhihui.mvp.model.entity.HomeNews;
import com.cyrano.taozhihui.mvp.model.entity.HomeRem;
import com.cyrano.taozhihui.mvp.presenter.RemPresenter;
import com.cyrano.taozhihui.mvp.ui.adapter.RemBrandAdapter;
import com.cyrano.taozhihui.mvp.ui.adapter.RemNewsAdapter;
import com.cyrano.taozhihui.utils.CommonUtil;
import com.cyrano.taozhihui.utils.GlideImageLoader;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * <pre>
 *     desc   : Rem Fragment
 * </pre>
 */

public class RemFragment extends MainSupportFragment<RemPresenter> implements RemContract.View, OnBannerListener, View.OnClickListener {
    @BindView(R.id.iv_message)
    ImageView iv_message;
    @BindView(R.id.refreshView)
    SmartRefreshLayout refreshView;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.ll_hot_rem_zr)
    LinearLayout ll_hot_rem_zr;
    @BindView(R.id.rv_hot_transfer)
    RecyclerView rv_hot_transfer;
    @BindView(R.id.tv_rem_reset_transfer)
    TextView tv_rem_reset_transfer;
    @BindView(R.id.tv_rem_zr_title)
    TextView tv_rem_zr_title;
    @BindView(R.id.ll_hot_rem_xk)
    LinearLayout ll_hot_rem_xk;
    @BindView(R.id.rv_hot_permit)
    RecyclerView rv_hot_permit;
    @BindView(R.id.tv_rem_reset_permit)
    TextView tv_rem_reset_permit;
    @BindView(R.id.tv_rem_xk_title)
    TextView tv_rem_xk_title;
    @BindView(R.id.ll_hot_rem_zx)
    LinearLayout ll_hot_rem_zx;
    @BindView(R.id.rv_news)
    RecyclerView rv_news;
    @BindView(R.id.tv_rem_reset_news)
    TextView tv_rem_reset_news;
    @BindView(R.id.view_red_dot)
    View view_red_dot;
    @BindView(R.id.tv_column_1_title)
    TextView tv_column_1_title;
    @BindView(R.id.tv_column_2_title)
    TextView tv_column_2_title;
    private Context mContext;
    private ImageLoader mImageLoader;
    /**
     * Brands of the category now shown in the first column; notifyColumn replaces it each time the
     * shown category changes.
     */
    private List<HomeRem.BrandInfo.Brand> brands_1;
    private RemBrandAdapter brandAdapter_1;
    private List<HomeRem.BrandInfo.Brand> brands_2;
    private RemBrandAdapter brandAdapter_2;
    private List<HomeNews.Data.New> newsList;
    private RemNewsAdapter newsAdapter;
    /**
     * Categories for the first column; notifyColumn shows the one at index_1, and the title click
     * reads the same entry, so the list must be set before that title is tapped.
     */
    private List<HomeRem.BrandInfo> columnlist_1;
    private List<HomeRem.BrandInfo> columnlist_2;
    /**
     * Position in columnlist_1 of the category shown; it grows by one per reset tap, and
     * notifyColumn sets it back to 0 once it is no longer a valid position.
     */
    private int index_1 = 0;//热门转让
    private int index_2 = 0;//热门许可
    private View view;
    /**
     * Keeps the first data load and the setAdapter call to a single run, even when onLazyInitView
     * is reached again.
     */
    private boolean isFirstLoad = true;
    /**
     * An item offset, not a page number: setNews moves it forward by pageSize after a full page
     * and back to 0 after a short one.
     */
    private int page = 0;
    /**
     * Number of news items asked for per load; setNews also compares the server's total count with
     * it to show or hide the news refresh button.
     */
    private int pageSize = 3;
    /**
     * Holds the last category id sent to brand search from a column title tap.
     */
    private int typeId;

    public static RemFragment newInstance() {
        RemFragment remFragment = new RemFragment();
        return remFragment;
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContext = getActivity();
        if (container == null) {
            return null;
        }
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_rem, container, false);
            setListener(view);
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
        if (isFirstLoad) {
            mPresenter.LoadAllData(false);
            mPresenter.loadNewsData(false, page, pageSize);
            isFirstLoad = false;
            setAdapter();
        }
    }

    @Override
    public void setBanner(List<HomeRem.Banner> banners) {
        timber.log.Timber.i(banners.toString());
        List<String> images = new ArrayList<>();
        for (HomeRem.Banner banner : banners) {
            images.add(banner.bannerLogoUrl);
        }
        banner.setImages(images)
                .setImageLoader(new GlideImageLoader(R.mipmap.iv_banner_default))
                .start();
    }

    @Override
    public void setColumnFirst(List<HomeRem.BrandInfo> list) {
        timber.log.Timber.i(list.toString());
        columnlist_1 = list;
        notifyColumn(1);
    }

    @Override
    public void setColumnSecond(List<HomeRem.BrandInfo> list) {
        timber.log.Timber.i(list.toString());
        columnlist_2 = list;
        notifyColumn(2);
    }

    @Override
    public void setColumnName(String type_zr, String type_xk) {
        if (Locale.getDefault().getLanguage().equals("zh")) {
            tv_column_1_title.setText(type_zr);
            tv_column_2_title.setText(type_xk);
        } else {
            tv_column_1_title.setText("Hot Transfer Brand");
            tv_column_2_title.setText("Hot Permit Brand");
        }
    }

    @Override
    public void setNews(HomeNews.Data newsData) {
        int count = newsData.count;
        if (count > pageSize) {
            tv_rem_reset_news.setVisibility(View.VISIBLE);
        } else {
            tv_rem_reset_news.setVisibility(View.GONE);
        }
        List<HomeNews.Data.New> newsList = newsData.news;
        ll_hot_rem_zx.setVisibility(View.VISIBLE);
        if (newsList.size() < pageSize) {
            page = 0;//如果服务器返回的数量少于 pageSize，下次点击刷新时跳转到首页
        } else {
            page = page + pageSize;
        }
        newsAdapter.setNewData(newsList);
    }

    @Override
    public void setMsgStatus(MsgStatusData status) {
        if (status.data != null) {
            if (status.data.count > 0) {
                view_red_dot.setVisibility(View.VISIBLE);
                MainApplication.getInstance().setMsgStatus(true);
            } else {
                view_red_dot.setVisibility(View.GONE);
                MainApplication.getInstance().setMsgStatus(false);
            }
        } else {
            view_red_dot.setVisibility(View.GONE);
            MainApplication.getInstance().setMsgStatus(false);
        }
    }

    private void setListener(View contentView) {
        // Looks up the shared image loader from the app component, which needs mContext to be set
        // first; initView assigns it just before this call.
        mImageLoader = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext).imageLoader();
    }

    @Override
    public void OnBannerClick(int position) {
    }

    private void setAdapter() {
        // A pull resets the news offset and reloads everything with the refresh flag set. The
        // spinner is ended at once rather than when the data arrives, and the no-more-data state
        // is cleared.
        refreshView.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 0;
                mPresenter.LoadAllData(true);
                mPresenter.loadNewsData(true, page, pageSize);
                refreshLayout.finishRefresh();
                refreshLayout.setNoMoreData(false);
            }
        });
        // Alpha runs from 0 to 255, so 60 leaves the message icon background mostly see-through.
        iv_message.getBackground().setAlpha(60);//0~255透明度值
        // Three items per row; vertical scrolling is turned off so the list does not scroll on its
        // own.
        rv_hot_transfer.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                //重写该方法返回false，禁用其滑动属性
                return false;
            }
        });
        rv_hot_permit.setLayoutManager(new GridLayoutManager(mContext, 3) {
            @Override
            public boolean canScrollVertically() {
                //重写该方法返回false，禁用其滑动属性
                return false;
            }
        });
        rv_news.setLayoutManager(new LinearLayoutManager(mContext) {
            @Override
            public boolean canScrollVertically() {
                //重写该方法返回false，禁用其滑动属性
                return false;
            }
        });

        // Adapters start with the current brand and news lists; later updates replace their data
        // through setNewData.
        brandAdapter_1 = new RemBrandAdapter(R.layout.item_rem_brand, brands_1);
        brandAdapter_2 = new RemBrandAdapter(R.layout.item_rem_brand, brands_2);
        newsAdapter = new RemNewsAdapter(R.layout.item_rem_news, newsList);
        rv_hot_transfer.setAdapter(brandAdapter_1);
        rv_hot_permit.setAdapter(brandAdapter_2);
        rv_news.setAdapter(newsAdapter);
        //设置新闻点击事件监听
        newsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeNews.Data.New> news = adapter.getData();
                int id = news.get(position).id;
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/web/view").withInt("type", 0).withInt("id", id).navigation();
            }
        });
        brandAdapter_1.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The brand's trademark id is passed to the detail screen as a string.
                List<HomeRem.BrandInfo.Brand> brandInfos = adapter.getData();
                HomeRem.BrandInfo.Brand brandInfo = brandInfos.get(position);
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/brand/detail").withString("id", "" + brandInfo.trademarkId).navigation();
            }
        });
        brandAdapter_2.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<HomeRem.BrandInfo.Brand> brandInfos = adapter.getData();
                HomeRem.BrandInfo.Brand brandInfo = brandInfos.get(position);
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/brand/detail").withString("id", "" + brandInfo.trademarkId).navigation();
            }
        });
    }

    @OnClick({R.id.iv_message, R.id.iv_rem_sale_1, R.id.iv_rem_sale_2, R.id.iv_rem_sale_3, R.id.ll_rem_transfer, R.id.ll_rem_permit, R.id.ll_rem_pledge, R.id.ll_rem_more, R.id.tv_rem_zr_title, R.id.tv_rem_xk_title, R.id.tv_rem_reset_transfer, R.id.tv_rem_reset_permit, R.id.tv_rem_reset_news, R.id.ll_rem_sell, R.id.ll_rem_assess})
    @Override
    public void onClick(View view) {
        // Categories and price values go to the shared search route as extras; the news and brand
        // screens receive int type codes.
        switch (view.getId()) {
            case R.id.iv_message:
                // Without a saved token the user is sent to login with request code 103, so the
                // result returns to the hosting activity. Otherwise the app-wide unread counts are
                // passed to the notification screen.
                String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
                if (TextUtils.isEmpty(token)) {
                    ToastUtils.showShortToast(R.string.text_toast_login);
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/user/login").withInt("from", 103).navigation(getActivity(), 103);
                } else {
                    int unReadSystemMessageCount = MainApplication.getInstance().getUnReadSystemMessageCount();
                    int unReadOrderMessageCount = MainApplication.getInstance().getUnReadOrderMessageCount();
                    com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/user/setting/notification")
                            .withInt("unReadSystemMessageCount", unReadSystemMessageCount)
                            .withInt("unReadOrderMessageCount", unReadOrderMessageCount)
                            .navigation();
                }
                break;
            case R.id.iv_rem_sale_1:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/search/brand").withString("price", "2").navigation();
                break;
            case R.id.iv_rem_sale_2:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/search/brand").withString("price", "3").navigation();
                break;
            case R.id.iv_rem_sale_3:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/search/brand").withString("price", "4").navigation();
                break;
            case R.id.ll_rem_transfer:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/rem/brand/transfer").withInt("type", 1).navigation();
                break;
            case R.id.ll_rem_permit:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/rem/brand/transfer").withInt("type", 2).navigation();
                break;
            case R.id.ll_rem_pledge:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/rem/brand/pledge").navigation();
                break;
            case R.id.ll_rem_more:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/rem/patent/transfer").navigation();
                break;
            case R.id.ll_rem_sell:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/web/view").withInt("type", 2).navigation();
                break;
            case R.id.ll_rem_assess:
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/web/view").withInt("type", 1).navigation();
                break;
            case R.id.tv_rem_zr_title: //热门转让品牌
                // Reads the category now shown in column one; this throws if columnlist_1 has not
                // been set yet.
                typeId = columnlist_1.get(index_1).columnClassIdStr;
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/search/brand").withInt("typeId", typeId).navigation();
                break;
            case R.id.tv_rem_xk_title: //热门许可品牌
                typeId = columnlist_2.get(index_2).columnClassIdStr;
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/search/brand").withInt("typeId", typeId).navigation();
                break;
            case R.id.tv_rem_reset_transfer: //刷新热门转让
                // Only increments the index; notifyColumn handles the wrap, so a tap on the last
                // category shows the first one again.
                index_1 = index_1 + 1;
                notifyColumn(1);
                break;
            case R.id.tv_rem_reset_permit: //刷新热门许可
                index_2 = index_2 + 1;
                notifyColumn(2);
                break;
            case R.id.tv_rem_reset_news: //刷新最新资讯
                // Loads from the current offset, which setNews has already moved past the items on
                // screen.
                mPresenter.loadNewsData(true, page, pageSize);
                break;
            default:
                break;
        }
    }


    /**
     * type 1 updates the transfer column and type 2 the permit column; with a null or empty
     * category list nothing changes, and the section stays as it was. The reset button is hidden
     * when only one category exists. An index past the end resets to 0: with 3 categories and
     * index_1 at 2, one reset tap makes it 3, 3 > 3 fails, so index 0 is shown. A category with
     * more than five brands is cut to its first six, so the grid shows at most two rows of three.
     */
    private void notifyColumn(int type) {
        switch (type) {
            case 1:
                if (columnlist_1 != null && columnlist_1.size() > 0) {
                    if (columnlist_1.size() == 1) {
                        tv_rem_reset_transfer.setVisibility(View.GONE);
                    } else {
                        tv_rem_reset_transfer.setVisibility(View.VISIBLE);
                    }
                    ll_hot_rem_zr.setVisibility(View.VISIBLE);
                    if (columnlist_1.size() > index_1) {
                        brands_1 = columnlist_1.get(index_1).list;
                        if (brands_1.size() > 5) {//列表数组长度大于 5 ，只取前 6 个
                            List<HomeRem.BrandInfo.Brand> temp = new ArrayList<>();
                            for (int i = 0; i < 6; i++) {
                                temp.add(brands_1.get(i));
                            }
                            brandAdapter_1.setNewData(temp);
                        } else {
                            brandAdapter_1.setNewData(brands_1);
                        }
                    } else {
                        index_1 = 0;
                        brands_1 = columnlist_1.get(index_1).list;
                        if (brands_1.size() > 5) {//列表数组长度大于 5 ，只取前 6 个
                            List<HomeRem.BrandInfo.Brand> temp = new ArrayList<>();
                            for (int i = 0; i < 6; i++) {
                                temp.add(brands_1.get(i));
                            }
                            brandAdapter_1.setNewData(temp);
                        } else {
                            brandAdapter_1.setNewData(brands_1);
                        }
                    }
                    // The title comes from the category id of the entry now shown, after any wrap
                    // to 0.
                    tv_rem_zr_title.setText(CommonUtil.getTypeStr(columnlist_1.get(index_1).columnClassIdStr));
                }
                break;
            case 2:
                if (columnlist_2 != null && columnlist_2.size() > 0) {
                    ll_hot_rem_xk.setVisibility(View.VISIBLE);
                    if (columnlist_2.size() == 1) {
                        tv_rem_reset_permit.setVisibility(View.GONE);
                    } else {
                        tv_rem_reset_permit.setVisibility(View.VISIBLE);
                    }
                    if (columnlist_2.size() > index_2) {
                        brands_2 = columnlist_2.get(index_2).list;
                        if (brands_2.size() > 5) {//列表数组长度大于 5 ，只取前 6 个
                            List<HomeRem.BrandInfo.Brand> temp = new ArrayList<>();
                            for (int i = 0; i < 6; i++) {
                                temp.add(brands_2.get(i));
                            }
                            brandAdapter_2.setNewData(temp);
                        } else {
                            brandAdapter_2.setNewData(brands_2);
                        }
                    } else {
                        index_2 = 0;
                        brands_2 = columnlist_2.get(index_2).list;
                        if (brands_2.size() > 5) {//列表数组长度大于 5 ，只取前 6 个
                            List<HomeRem.BrandInfo.Brand> temp = new ArrayList<>();
                            for (int i = 0; i < 6; i++) {
                                temp.add(brands_2.get(i));
                            }
                            brandAdapter_2.setNewData(temp);
                        } else {
                            brandAdapter_2.setNewData(brands_2);
                        }
                    }
                    tv_rem_xk_title.setText(CommonUtil.getTypeStr(columnlist_2.get(index_2).columnClassIdStr));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void notifyNewsIndex() {
        page = 0;
        mPresenter.loadNewsData(true, page, pageSize);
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
    }

    public void launchActivity(@NonNull Intent intent) {
        // A null intent makes Preconditions throw before any start is tried.
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    public void killMyself() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        timber.log.Timber.i("initData");
    }

    @Override
    public void onResume() {
        super.onResume();
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        if (TextUtils.isEmpty(token)) {
            view_red_dot.setVisibility(View.GONE);
            MainApplication.getInstance().setMsgStatus(false);
        } else {
            mPresenter.getMsgCount(token);
        }
    }

    public void setData(Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull com.jess.arms.di.component.AppComponent appComponent) {
        DaggerRemComponent
                .builder()
                .appComponent(appComponent)
                .remModule(new RemModule(this))
                .build()
                .inject(this);
    }

}
