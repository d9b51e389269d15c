/*
 * Binds each collected shop to a swipeable row with its name, a product count and a circular logo
 * loaded with Glide. When the swipe layout reports a click through its own listener, the shop
 * details route opens through ARouter with the item's targetId as "shopId". The delete text and
 * the swipe layout are also registered as child-click views for the library's item-child callback.
 * The logo request logs success and failure with Timber, and item clicks show a short toast.
 */
package com.cyrano.taozhihui.app.ui.adapter;

import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.data.entity.user.CollectBrandData;
import com.cyrano.taozhihui.app.widget.CircleImageView;
import com.cyrano.taozhihui.mvp.ui.widget.SwipeLayout;
import com.cyrano.taozhihui.utils.ToastUtils;

import java.util.List;

/**
 * 收藏店铺
 */

public class CollectShopAdapter extends BaseQuickAdapter<CollectBrandData.Brand, BaseViewHolder> implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {
    private com.jess.arms.di.component.AppComponent mAppComponent;
    private String mTitle;

    public CollectShopAdapter(int layoutResId, @Nullable List<CollectBrandData.Brand> data, String title) {
        super(layoutResId, data);
        mTitle = title;
    }


    @Override
    protected void convert(final BaseViewHolder helper, final CollectBrandData.Brand item) {
        if (mAppComponent == null)
            mAppComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);
        helper.setText(R.id.tv_brand_shop_name, item.name);
        // The count is concatenated as it is, so a trademarkCount of 12 shows "共12商品".
        helper.setText(R.id.tv_brand_shop_nums, "共" + item.trademarkCount + "商品");
        SwipeLayout swipeLayout = helper.getView(R.id.swipeLayout);
        helper.addOnClickListener(R.id.tv_delete);
        helper.addOnClickListener(R.id.swipeLayout);
        CircleImageView shopLogo = helper.getView(R.id.iv_brand_shop_logo);
        // A fresh listener that captures this bind's item is created on every bind, so the route
        // always carries the id of the shop now shown in the row.
        swipeLayout.setOnSwipeLayoutClickListener(new SwipeLayout.OnSwipeLayoutClickListener() {
            @Override
            public void onClick() {
                String shopID = item.targetId;
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/shop/details")
                        .withString("shopId", shopID)
                        .navigation();
            }
        });
        // TextUtils.isEmpty rejects both null and "", so an empty logo string starts no request.
        // Any pending load on the shop logo view is then cleared and the default logo shown.
        if (!TextUtils.isEmpty(item.logo)) {
            com.bumptech.glide.Glide.with(mContext)
                    .load(item.logo)
                    .thumbnail(com.bumptech.glide.Glide.with(mContext)
                            .load(R.mipmap.ic_shop_logo_default))
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            timber.log.Timber.d("onLoadFailed");
                            // Returning false leaves Glide to handle the failure on the target as
                            // usual; the listener only logs.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            timber.log.Timber.d("onResourceReady");
                            // Returning false lets Glide put the drawable into the view itself;
                            // true would mean the listener had already done so.
                            return false;
                        }
                    })
                    .into(shopLogo);
        } else {
            com.bumptech.glide.Glide.with(mContext).clear(shopLogo);
            shopLogo.setImageResource(R.mipmap.ic_shop_logo_default);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Shows the position passed in, so a tap on the first row gives "onItemClick=0".
        ToastUtils.showShortToast("onItemClick=" + position);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
