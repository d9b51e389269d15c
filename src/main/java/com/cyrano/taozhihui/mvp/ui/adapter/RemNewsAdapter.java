/*
 * Binds news entries into rows with a cover image, title, source and creation time. When coverPath
 * is set, the framework image loader fetches it and shows the bundled news image on error. When
 * coverPath is null, that bundled image is set directly. The app component that holds the loader
 * is taken from the context on the first bind and cached in a field.
 */
package com.cyrano.taozhihui.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.HomeNews;
import com.cyrano.taozhihui.utils.DevicesUtil;

import java.util.List;

/**
 * 说明:行业资讯适配器
 */
public class RemNewsAdapter extends BaseQuickAdapter<HomeNews.Data.New, BaseViewHolder> {
    private com.jess.arms.di.component.AppComponent mAppComponent;

    public RemNewsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeNews.Data.New item) {

        if (mAppComponent == null) {
            mAppComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);
        }
        if (item.coverPath != null) {
            mAppComponent.imageLoader().loadImage(mContext, ImageConfigImpl.builder().imageView((ImageView) helper.getView(R.id.iv_item_news_img)).errorPic(R.mipmap.ic_news_img).url(item.coverPath).build());
        } else {
            // Setting an image even when there is no cover stops a recycled row from showing
            // another item's picture.
            helper.setImageResource(R.id.iv_item_news_img, R.mipmap.ic_news_img);
        }
        helper.setText(R.id.tv_item_news_title, item.informationHead);
        helper.setText(R.id.tv_item_news_status, item.informationFrom);
        // createTime must be digit text, because Long.valueOf throws on null or non-numeric
        // strings; the parsed value is formatted by DevicesUtil.getDateHMToString.
        helper.setText(R.id.tv_item_news_time, DevicesUtil.getDateHMToString(Long.valueOf(item.createTime)));
    }
}
