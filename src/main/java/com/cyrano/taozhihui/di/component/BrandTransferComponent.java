/*
 * Injection contract that fills a BrandTransferActivity's dependencies when inject is called.
 */
package com.cyrano.taozhihui.di.component;

import com.cyrano.taozhihui.mvp.ui.activity.BrandTransferActivity;

public interface BrandTransferComponent {

    void inject(BrandTransferActivity activity);
}
