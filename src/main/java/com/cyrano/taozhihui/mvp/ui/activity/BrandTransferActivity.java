/*
 * Shows a screen of brand listings in one of two modes, chosen by the int type from the route's
 * "type" extra: TYPE_TRANSFER (1) or TYPE_PERMIT (2). initData runs ARouter injection first, so
 * type is set before the presenter's LoadData is asked for data of that mode. The presenter hands
 * a BrandTransfer.Data to setDatas, which fills a banner from image URLs and a non-scrolling list
 * of columns. The toolbar title follows the mode. Both the search icon and a column's "more" link
 * open the brand search route, passing type as the "deal" int.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.utils.Preconditions;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.jess.arms.widget.autolayout.AutoToolbar;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.di.component.DaggerBrandTransferComponent;
import com.cyrano.taozhihui.di.module.BrandTransferModule;
import com.cyrano.taozhihui.mvp.contract.BrandTransferContract;
import com.cyrano.taozhihui.mvp.model.entity.BrandTransfer;
import com.cyrano.taozhihui.mvp.presenter.BrandTransferPresenter;
import com.cyrano.taozhihui.mvp.ui.adapter.BrandColumnAdapter;
import com.cyrano.taozhihui.utils.GlideImageLoader;
import com.cyrano.taozhihui.utils.SystemMessage;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/rem/brand/transfer")
public class BrandTransferActivity extends MainSupportActivity<BrandTransferPresenter> implements View.OnClickListener, BrandTransferContract.View, OnBannerListener {


    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Mode of the screen, written by ARouter injection in initData. It stays 0 when the "type"
     * extra is missing, and then onStart sets no title.
     */
    int type;
    public static final int TYPE_TRANSFER = 1;
    public static final int TYPE_PERMIT = 2;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_brand_transfer;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // This must come before the LoadData call below, which would otherwise receive the default
        // 0 for type.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        setListener();
        // Loads data for the current mode; setDatas is the view method that renders a
        // BrandTransfer.Data.
        mPresenter.LoadData(true, type);
    }

    private void setListener() {

    }

    @Override
    protected void onStart() {
        super.onStart();

        // This runs on every onStart, so the title, icons and click listeners are set again each
        // time the activity comes back to the foreground; each call replaces the previous image or
        // listener.
        AutoToolbar autoToolbar = (AutoToolbar) findViewById(R.id.layout_toolbar);
        ImageView toolbar_left = (ImageView) autoToolbar.findViewById(R.id.toolbar_left);
        TextView toolbar_title = (TextView) autoToolbar.findViewById(R.id.toolbar_title);
        // Type 1 shows the transfer title and type 2 the permit title; any other value, including
        // the default 0, leaves the title as the layout set it.
        if (type == TYPE_TRANSFER)
            toolbar_title.setText(R.string.text_title_brand_transfer);
        else if (type == TYPE_PERMIT)
            toolbar_title.setText(R.string.text_title_brand_permit);
        toolbar_left.setImageResource(R.mipmap.ic_back);
        toolbar_left.setOnClickListener(this);
        ImageView toolbar_search = (ImageView) autoToolbar.findViewById(R.id.toolbar_right);
        // The message icon in the right-hand slot is hidden so that only the search icon is
        // visible there.
        autoToolbar.findViewById(R.id.toolbar_right_msg).setVisibility(View.GONE);
        toolbar_search.setImageResource(R.mipmap.ic_search);
        toolbar_search.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.toolbar_left:
                finish();
                break;
            case R.id.toolbar_right:
                // Passes the current mode as the "deal" int, for example 2 when the screen is in
                // permit mode.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/search/brand").withInt("deal", type).navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
        DaggerBrandTransferComponent
                .builder()
                .appComponent(appComponent)
                .brandTransferModule(new BrandTransferModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void setDatas(BrandTransfer.Data datas) {
        // Each part is filled only when its list is non-null and non-empty, so a response that
        // lacks one part leaves that view as it was. A null Data changes nothing.
        if (datas != null) {
            if (datas.bannerList != null && datas.bannerList.size() > 0) {
                setBanner(datas.bannerList);
            }
            if (datas.columns != null && datas.columns.size() > 0) {
                setBrandColumn(datas.columns);
            }
        }
    }

    /**
     * Maps each banner entry to its bannerLogoUrl in list order, so banner position n shows entry
     * n's image. A null URL is passed on as it is.
     */
    private void setBanner(List<BrandTransfer.Banner> bannerList) {
        List<String> bannerChild = new ArrayList<>();
        for (BrandTransfer.Banner bean : bannerList) {
            bannerChild.add(bean.bannerLogoUrl);
        }
        //设置图片加载器
        banner.setImages(bannerChild)
                .setImageLoader(new GlideImageLoader(R.mipmap.iv_banner_default))
                .setOnBannerListener(this)
                //banner设置方法全部调用完毕时最后调用
                .start();
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message is rejected before the snackbar is shown.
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


    private void setBrandColumn(List<BrandTransfer.column> columns) {
        //设置RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this) {
            // Returning false stops the RecyclerView from handling vertical scrolls itself.
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Rows are separated by the line_rv_search_item drawable instead of the default divider.
        DividerItemDecoration linedecor = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        linedecor.setDrawable(ContextCompat.getDrawable(this, R.drawable.line_rv_search_item));
        recyclerView.addItemDecoration(linedecor);
        final BrandColumnAdapter brandColumnAdapter = new BrandColumnAdapter(R.layout.item_brand_column, columns);
        recyclerView.setAdapter(brandColumnAdapter);
        brandColumnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_brand_more:
                        EventBus.getDefault().post(new SystemMessage(768));
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/home/page").navigation();
                        break;
                    default:
                        break;
                }
            }
        });
        // Only clicks on a row's tv_brand_more child do anything. The handler finds that row's
        // column and opens brand search filtered by the column's category.
        brandColumnAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_brand_more:
                        BrandTransfer.column col = brandColumnAdapter.getData().get(position);
                        // classNo is held as a string and parsed here. A null or non-numeric value
                        // makes parseInt throw NumberFormatException, and a null cf throws
                        // NullPointerException.
                        int categoryId = Integer.parseInt(col.cf.classNo);
                        // Sends the category as typeId and the mode as deal. For example, classNo
                        // "9" in transfer mode sends typeId 9 and deal 1.
                        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/search/brand")
                                .withInt("typeId", categoryId)
                                .withInt("deal", type)
                                .navigation();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void OnBannerClick(int position) {

    }
}
