/*
 * Declares the single entry point that injects a ShopDetailsActivity's dependencies.
 */
package com.cyrano.taozhihui.di.component;

import com.cyrano.taozhihui.mvp.ui.activity.ShopDetailsActivity;

public interface ShopDetailsComponent {
    void inject(ShopDetailsActivity shopDetailsActivity);
}
