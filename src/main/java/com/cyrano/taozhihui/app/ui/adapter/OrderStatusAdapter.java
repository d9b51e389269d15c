/*
 * Binds each step of an order's progress timeline to one item with an upper label, a lower label
 * and a TimelineView marker. Status 0 draws the unfinished marker with the theme-colour line; any
 * other status draws the finished marker with the yellow line. Type 0 calls initLine(1) and type 1
 * calls initLine(2). Any other type leaves the line setup the recycled view already had.
 */
package com.cyrano.taozhihui.app.ui.adapter;

import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.data.entity.order.TimeLineInfo;
import com.cyrano.taozhihui.app.widget.timelineview.TimelineView;

import java.util.List;

public class OrderStatusAdapter extends BaseQuickAdapter<TimeLineInfo, BaseViewHolder> {
    private com.jess.arms.di.component.AppComponent mAppComponent;

    public OrderStatusAdapter(int layoutResId, @Nullable List<TimeLineInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TimeLineInfo item) {
        if (mAppComponent == null)
            mAppComponent = com.jess.arms.utils.ArmsUtils.obtainAppComponentFromContext(mContext);

        // Six steps share the screen's width.
        helper.itemView.getLayoutParams().width = mContext.getResources().getDisplayMetrics().widthPixels / 6;
        helper.setText(R.id.tv_order_up, item.upText);
        helper.setText(R.id.tv_order_down, item.downText);
        // Both the marker and the line colour are set in each branch, so a recycled view never
        // keeps the previous step's look.
        if (item.status == 0) {
            ((TimelineView) helper.getView(R.id.time_marker)).setLineColor(R.color.theme_bg);
            ((TimelineView) helper.getView(R.id.time_marker)).setMarker(ContextCompat.getDrawable(mContext, R.drawable.ic_order_unfinish));
        } else {
            ((TimelineView) helper.getView(R.id.time_marker)).setMarker(ContextCompat.getDrawable(mContext, R.drawable.ic_order_finish));
            ((TimelineView) helper.getView(R.id.time_marker)).setLineColor(R.color.text_yellow);

        }
        // Only types 0 and 1 are handled here; for example, type 2 skips both calls.
        if (item.type == 0) {
            ((TimelineView) helper.getView(R.id.time_marker)).initLine(1);
        } else if (item.type == 1) {
            ((TimelineView) helper.getView(R.id.time_marker)).initLine(2);
        }


    }


}
