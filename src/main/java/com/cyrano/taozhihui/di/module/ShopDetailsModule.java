/*
 * Keeps the view given at construction and returns it, along with an injected ShopDetailsModel, as
 * the contract types the shop details factories request.
 */
package com.cyrano.taozhihui.di.module;

import com.cyrano.taozhihui.mvp.contract.ShopDetailsContract;
import com.cyrano.taozhihui.mvp.model.ShopDetailsModel;

public class ShopDetailsModule {

    /**
     * Set once in the constructor; a null here is rejected by the view factory's get().
     */
    private ShopDetailsContract.View view;

    public ShopDetailsModule(ShopDetailsContract.View view) {
        this.view = view;
    }

    ShopDetailsContract.View provideShopDetailsActivityView() {
        return view;
    }


    /**
     * Returns the concrete model unchanged, typed as its contract interface.
     */
    ShopDetailsContract.Model provideShopDetailsActivityModel(ShopDetailsModel model) {
        return model;
    }

}
