/*
 * Binds ShopDetailsActivity to its layout. The constructor resolves eleven views by id into the
 * activity's fields. It gives iv_back, iv_right and tv_brand_go_shop a debounced listener that
 * calls the activity's onClick. Those three views are also kept in this object. unbind nulls the
 * eleven fields, removes the three listeners, and throws on any later call.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.widget.CircleImageView;
import com.cyrano.taozhihui.app.widget.EmptyLayout;

public class ShopDetailsActivity_ViewBinding implements Unbinder {
    private ShopDetailsActivity target;

    /**
     * Kept so unbind detaches the listeners from the same three view instances it attached them
     * to.
     */
    private View view2131296461;
    private View view2131296488;
    private View view2131296856;

    @UiThread
    public ShopDetailsActivity_ViewBinding(ShopDetailsActivity target) {
        // Looks views up under the window's decor view; calling this before the content view is
        // set makes the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopDetailsActivity_ViewBinding(final ShopDetailsActivity target, View source) {
        this.target = target;

        View view;
        // Field names need not match ids: tablayout fills mTabLayout, viewpager fills vp and
        // layout_empty fills mEmptyLayout. The quoted text in a missing-view error names the
        // field, not the id.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTabLayout'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'vp'", ViewPager.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        // iv_back is fetched once, checked as an ImageView for its field, and then given the click
        // handler. A view of another class fails in castView before any listener is set.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
        target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
        view2131296461 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onClick'");
        target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
        view2131296488 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.iv_brand_shop_logo = Utils.findRequiredViewAsType(source, R.id.iv_brand_shop_logo, "field 'iv_brand_shop_logo'", CircleImageView.class);
        target.tv_brand_shop_name = Utils.findRequiredViewAsType(source, R.id.tv_brand_shop_name, "field 'tv_brand_shop_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_brand_go_shop, "field 'tv_brand_go_shop' and method 'onClick'");
        target.tv_brand_go_shop = Utils.castView(view, R.id.tv_brand_go_shop, "field 'tv_brand_go_shop'", TextView.class);
        view2131296856 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tv_brand_shop_nums = Utils.findRequiredViewAsType(source, R.id.tv_brand_shop_nums, "field 'tv_brand_shop_nums'", TextView.class);
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptyLayout'", EmptyLayout.class);
        target.ib_delete_search = Utils.findRequiredViewAsType(source, R.id.ib_delete_search, "field 'ib_delete_search'", ImageButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShopDetailsActivity target = this.target;
        // Guards against a second unbind: the first call sets target to null, so the next one
        // throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.vp = null;
        target.et_search = null;
        target.iv_back = null;
        target.iv_right = null;
        target.iv_brand_shop_logo = null;
        target.tv_brand_shop_name = null;
        target.tv_brand_go_shop = null;
        target.tv_brand_shop_nums = null;
        target.mEmptyLayout = null;
        target.ib_delete_search = null;

        // Listeners are removed after the fields are nulled, through the views stored here, since
        // the activity's fields no longer reach them.
        view2131296461.setOnClickListener(null);
        view2131296461 = null;
        view2131296488.setOnClickListener(null);
        view2131296488 = null;
        view2131296856.setOnClickListener(null);
        view2131296856 = null;
    }
}
