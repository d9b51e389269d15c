/*
 * Connects a ProductPledgeDetailsActivity to its inflated layout. The constructor looks up views
 * by id, stores sixteen of them in the activity's fields, and gives five views a debounced click
 * listener that forwards to the activity's onClick. Three of those clicked views are also fields
 * of the activity; the other two are bound only for the click. The five clicked views are kept in
 * this object so that unbind can null the activity's fields and still reach every view whose
 * listener it must detach. Binding needs the layout already in place, and unbind may run only
 * once.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;
import com.zhy.autolayout.AutoLinearLayout;

public class ProductPledgeDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null to detect a second call.
     */
    private ProductPledgeDetailsActivity target;

    /**
     * Hold the five views given click listeners, so unbind can still reach them after the
     * activity's own fields are cleared. Two of them have no activity field at all.
     */
    private View view2131296990;
    private View view2131296887;
    private View view2131296890;
    private View view2131296856;
    private View view2131296913;

    @UiThread
    public ProductPledgeDetailsActivity_ViewBinding(ProductPledgeDetailsActivity target) {
        // Binds against the window's decor view, so the activity's content view must already be
        // set; otherwise every required lookup below throws.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductPledgeDetailsActivity_ViewBinding(final ProductPledgeDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws IllegalStateException when the id is absent under source
        // or the view is not of the given class. The quoted string names the member in that error
        // message.
        target.tablayout_shop = Utils.findRequiredViewAsType(source, R.id.tablayout_shop, "field 'tablayout_shop'", AutoLinearLayout.class);
        target.scrollView_content = Utils.findRequiredViewAsType(source, R.id.scrollView_content, "field 'scrollView_content'", NestedScrollView.class);
        target.tv_brand_price = Utils.findRequiredViewAsType(source, R.id.tv_brand_price, "field 'tv_brand_price'", TextView.class);
        target.iv_big_logo = Utils.findRequiredViewAsType(source, R.id.iv_big_logo, "field 'iv_big_logo'", ImageView.class);
        target.tv_brand_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_brand_shop_name, "field 'tv_brand_shop_name'", TextView.class);
        target.tv_brand_pledge_name = Utils.findRequiredViewAsType(source, R.id.tv_brand_pledge_name, "field 'tv_brand_pledge_name'", TextView.class);
        target.tv_pledge_des = Utils.findRequiredViewAsType(source, R.id.tv_pledge_des, "field 'tv_pledge_des'", TextView.class);
        // A view that is both a field and a click source is fetched untyped, then castView checks
        // its class for the field. The same instance is kept in view2131296990 for unbind.
        view = Utils.findRequiredView(source, R.id.tv_shop_img, "field 'tv_shop_img' and method 'onClick'");
        target.tv_shop_img = Utils.castView(view, R.id.tv_shop_img, "field 'tv_shop_img'", TextView.class);
        view2131296990 = view;
        // Each listener is an anonymous class holding the final target, and all five forward to
        // the same target.onClick. The clicked view passed in is its only way to tell the sources
        // apart. The debouncing base drops further clicks that arrive before its posted re-enable
        // runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_brand_type = Utils.findRequiredViewAsType(source, R.id.tv_brand_type, "field 'tv_brand_type'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_call_online, "field 'tv_call_online' and method 'onClick'");
        target.tv_call_online = Utils.castView(view, R.id.tv_call_online, "field 'tv_call_online'", TextView.class);
        view2131296887 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_call_pledge_phone_num, "field 'tv_call_pledge_phone_num' and method 'onClick'");
        target.tv_call_pledge_phone_num = Utils.castView(view, R.id.tv_call_pledge_phone_num, "field 'tv_call_pledge_phone_num'", TextView.class);
        view2131296890 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layout_brand_info = Utils.findRequiredViewAsType(source, R.id.layout_brand_info, "field 'layout_brand_info'", LinearLayout.class);
        target.ll_content = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'll_content'", AutoLinearLayout.class);
        target.layout_brand_flow = Utils.findRequiredViewAsType(source, R.id.layout_brand_flow, "field 'layout_brand_flow'", LinearLayout.class);
        target.ll_top = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'll_top'", LinearLayout.class);
        target.iv_transaction = Utils.findRequiredViewAsType(source, R.id.iv_transaction, "field 'iv_transaction'", ImageView.class);
        // tv_brand_go_shop and tv_favorites are looked up only to receive the click handler, so
        // the activity has no field for them and only view2131296856 and view2131296913 keep them.
        view = Utils.findRequiredView(source, R.id.tv_brand_go_shop, "method 'onClick'");
        view2131296856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_favorites, "method 'onClick'");
        view2131296913 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductPledgeDetailsActivity target = this.target;
        // A second unbind finds target already null and throws, rather than silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this block the activity's view fields are null, so activity code that touches them
        // after unbind fails with NullPointerException.
        target.tablayout_shop = null;
        target.scrollView_content = null;
        target.tv_brand_price = null;
        target.iv_big_logo = null;
        target.tv_brand_shop_name = null;
        target.tv_brand_pledge_name = null;
        target.tv_pledge_des = null;
        target.tv_shop_img = null;
        target.tv_brand_type = null;
        target.tv_call_online = null;
        target.tv_call_pledge_phone_num = null;
        target.layout_brand_info = null;
        target.ll_content = null;
        target.layout_brand_flow = null;
        target.ll_top = null;
        target.iv_transaction = null;

        // Removing each listener drops the view's reference to the anonymous listener and, through
        // it, to the activity. The stored view is then released.
        view2131296990.setOnClickListener(null);
        view2131296990 = null;
        view2131296887.setOnClickListener(null);
        view2131296887 = null;
        view2131296890.setOnClickListener(null);
        view2131296890 = null;
        view2131296856.setOnClickListener(null);
        view2131296856 = null;
        view2131296913.setOnClickListener(null);
        view2131296913 = null;
    }
}
