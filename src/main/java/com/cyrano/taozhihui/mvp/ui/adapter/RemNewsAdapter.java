package com.cyrano.taozhihui.mvp.ui.adapter;

import android.widget.ImageView;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.jess.arms.http.imageloader.glide.g;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.mvp.model.entity.HomeNews;
import com.cyrano.taozhihui.utils.DevicesUtil;

import java.util.List;

/**
 * 说明:行业资讯适配器
 */
public class RemNewsAdapter extends a_2<HomeNews.Data.New, b_2> {
    private com.jess.arms.b.a.a_2 mAppComponent;

    public RemNewsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(b_2 helper, HomeNews.Data.New item) {

        if (mAppComponent == null) {
            mAppComponent = com.jess.arms.d.a_2.a(mContext);
        }
        // The cover is requested only when coverPath is non-null, with ic_news_img passed
        // alongside.
        if (item.coverPath != null) {
            mAppComponent.e().a(mContext, g.h().a((ImageView) helper.b(R.id.iv_item_news_img)).b(R.mipmap.ic_news_img).a(item.coverPath).a());
        }
        helper.a(R.id.tv_item_news_title, item.informationHead);
        helper.a(R.id.tv_item_news_status, item.informationFrom);
        // createTime must be a numeric string; Long.valueOf throws on null or non-digits.
        helper.a(R.id.tv_item_news_time, DevicesUtil.getDateHMToString(Long.valueOf(item.createTime)));
    }
}
