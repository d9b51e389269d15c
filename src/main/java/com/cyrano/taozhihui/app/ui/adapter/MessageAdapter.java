package com.cyrano.taozhihui.app.ui.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.a.a.a_2;
import com.chad.library.a.a.b_2;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.data.entity.user.MessageData;
import com.cyrano.taozhihui.utils.DevicesUtil;

import java.util.List;

/**
 * 消息列表
 */

public class MessageAdapter extends a_2<MessageData.Message, b_2> implements a_2.c {
    private com.jess.arms.b.a.a_2 mAppComponent;
    private String mTitle;

    public MessageAdapter(int layoutResId, @Nullable List<MessageData.Message> data, String title) {
        super(layoutResId, data);
        mTitle = title;
    }

    @Override
    protected void convert(b_2 helper, final MessageData.Message item) {
        if (mAppComponent == null)
            mAppComponent = com.jess.arms.d.a_2.a(mContext);


        helper.a(R.id.tv_msg_title, item.content);
        // If createTime is a String, it must parse as a decimal long, otherwise Long.valueOf
        // throws.
        helper.a(R.id.tv_msg_date, DevicesUtil.getDateHMToString(Long.valueOf(item.createTime)));
        // Only isRead == 0 shows the unread marker. Any other value hides it with INVISIBLE, which
        // keeps its space so the row layout does not shift.
        if (item.isRead == 0) {
            helper.b(R.id.view_msg).setVisibility(View.VISIBLE);
        } else {
            helper.b(R.id.view_msg).setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onItemClick(a_2 adapter, View view, int position) {

    }

}
