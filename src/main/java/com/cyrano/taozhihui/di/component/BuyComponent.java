/*
 * Injection contract that fills a BuyFragment's dependencies through its single inject method.
 */
package com.cyrano.taozhihui.di.component;

import com.cyrano.taozhihui.mvp.ui.fragment.BuyFragment;

/**
 * Description：购买
 */
public interface BuyComponent {

    void inject(BuyFragment fragment);
}
