/*
 * Binds every @BindView field of OrderDetailsActivity to its view, looked up by id under a root
 * view and checked against the field's type. unbind sets all those fields back to null and allows
 * only one call.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind. Null means the bindings were already cleared.
     */
    private OrderDetailsActivity target;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Uses the window's decor view as the root, so the lookups search the whole activity
        // layout. The content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        this.target = target;

        // A missing id or a view of a different type makes the lookup throw, and the error names
        // the field from the description string.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_order_create_time = Utils.findRequiredViewAsType(source, R.id.tv_order_create_time, "field 'tv_order_create_time'", TextView.class);
        target.tv_order_status = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tv_order_status'", TextView.class);
        target.tv_order_num = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tv_order_num'", TextView.class);
        target.tv_go_order = Utils.findRequiredViewAsType(source, R.id.tv_go_order, "field 'tv_go_order'", TextView.class);
        target.tv_order_details_title = Utils.findRequiredViewAsType(source, R.id.tv_order_details_title, "field 'tv_order_details_title'", TextView.class);
        target.tv_my_bid_type = Utils.findRequiredViewAsType(source, R.id.tv_my_bid_type, "field 'tv_my_bid_type'", TextView.class);
        target.tv_pay_type = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tv_pay_type'", TextView.class);
        target.tv_pay_time = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'tv_pay_time'", TextView.class);
        target.tv_pay_num = Utils.findRequiredViewAsType(source, R.id.tv_pay_num, "field 'tv_pay_num'", TextView.class);
        target.tv_order_reg_no = Utils.findRequiredViewAsType(source, R.id.tv_order_reg_no, "field 'tv_order_reg_no'", TextView.class);
        target.tv_order_price = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tv_order_price'", TextView.class);
        target.tv_cancel_order = Utils.findRequiredViewAsType(source, R.id.tv_cancel_order, "field 'tv_cancel_order'", TextView.class);
        target.tv_go_buy = Utils.findRequiredViewAsType(source, R.id.tv_go_buy, "field 'tv_go_buy'", TextView.class);
        target.iv_my_bid_img = Utils.findRequiredViewAsType(source, R.id.iv_my_bid_img, "field 'iv_my_bid_img'", ImageView.class);
        // The field is declared as LinearLayout, so the view with this id in the layout must be a
        // LinearLayout for the type check to pass.
        target.rl_bottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rl_bottom'", LinearLayout.class);
        target.rl_go_brand = Utils.findRequiredViewAsType(source, R.id.rl_go_brand, "field 'rl_go_brand'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderDetailsActivity target = this.target;
        // A second unbind call fails here because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the activity is no longer referenced from here even while
        // the fields below are being reset.
        this.target = null;

        // Nulling the fields releases the view references. Any use of these views after unbind
        // will find null.
        target.recyclerView = null;
        target.tv_order_create_time = null;
        target.tv_order_status = null;
        target.tv_order_num = null;
        target.tv_go_order = null;
        target.tv_order_details_title = null;
        target.tv_my_bid_type = null;
        target.tv_pay_type = null;
        target.tv_pay_time = null;
        target.tv_pay_num = null;
        target.tv_order_reg_no = null;
        target.tv_order_price = null;
        target.tv_cancel_order = null;
        target.tv_go_buy = null;
        target.iv_my_bid_img = null;
        target.rl_bottom = null;
        target.rl_go_brand = null;
    }
}
