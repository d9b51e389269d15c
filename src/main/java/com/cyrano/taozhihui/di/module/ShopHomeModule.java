/*
 * Keeps the view given at construction and exposes it, along with an injected ShopHomeModel, as
 * ShopHomeContract types for the two shop home factories.
 */
package com.cyrano.taozhihui.di.module;

import com.cyrano.taozhihui.mvp.contract.ShopHomeContract;
import com.cyrano.taozhihui.mvp.model.ShopHomeModel;

public class ShopHomeModule {

    private ShopHomeContract.View view;

    public ShopHomeModule(ShopHomeContract.View view) {
        this.view = view;
    }

    ShopHomeContract.View provideShopHomeView() {
        return view;
    }


    /**
     * Returns the injected model unchanged, typed as its contract.
     */
    ShopHomeContract.Model provideShopHomeModel(ShopHomeModel model) {
        return model;
    }

}
