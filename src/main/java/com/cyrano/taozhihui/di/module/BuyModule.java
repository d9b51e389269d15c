/*
 * Supplies the Buy screen's view, fixed at construction, and hands back a concrete BuyModel
 * unchanged as BuyContract.Model.
 */
package com.cyrano.taozhihui.di.module;

import com.cyrano.taozhihui.mvp.contract.BuyContract;
import com.cyrano.taozhihui.mvp.model.BuyModel;

public class BuyModule {
    private BuyContract.View view;

    public BuyModule(BuyContract.View view) {
        this.view = view;
    }

    BuyContract.View provideBuyView() {
        return this.view;
    }

    BuyContract.Model provideBuyModel(BuyModel model) {
        return model;
    }
}
