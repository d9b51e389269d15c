/*
 * Declares the single entry point that injects a ShopHomeFragment's dependencies.
 */
package com.cyrano.taozhihui.di.component;

import com.cyrano.taozhihui.mvp.ui.fragment.ShopHomeFragment;

public interface ShopHomeComponent {
    void inject(ShopHomeFragment shopHomeFragment);
}
