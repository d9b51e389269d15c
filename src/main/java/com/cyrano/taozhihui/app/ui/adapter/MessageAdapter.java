/*
 * Binds each message to a row with its content, its creation time formatted by DevicesUtil, and an
 * unread marker.
 */
package com.cyrano.taozhihui.app.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.data.entity.user.MessageData;
import com.cyrano.taozhihui.utils.DevicesUtil;

import java.util.List;

/**
 * 消息列表
 */

public class MessageAdapter extends BaseQuickAdapter<MessageData.Message, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    private com.jess.arms.di.component.AppComponent mAppComponent;
    private String mTitle;

    public MessageAdapter(int layoutResId, @Nullable List<MessageData.Message> data, String title) {
        super(layoutResId, data);
        mTitle = title;
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageData.Message item) {
        if (mAppComponent == null)
            mAppComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);


        helper.setText(R.id.tv_msg_title, item.content);
        // The creation time goes through Long.valueOf before DevicesUtil turns it into a date
        // string.
        helper.setText(R.id.tv_msg_date, DevicesUtil.getDateHMToString(Long.valueOf(item.createTime)));
        // Only isRead == 0 counts as unread. INVISIBLE rather than GONE keeps the marker's space,
        // so read and unread rows line up the same.
        if (item.isRead == 0) {
            helper.getView(R.id.view_msg).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.view_msg).setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
