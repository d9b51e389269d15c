/*
 * Supplies the Rem view, fixed at construction, and passes a concrete RemModel through unchanged
 * as RemContract.Model.
 */
package com.cyrano.taozhihui.di.module;

import com.cyrano.taozhihui.mvp.contract.RemContract;
import com.cyrano.taozhihui.mvp.model.RemModel;

public class RemModule {
    private RemContract.View view;

    public RemModule(RemContract.View view) {
        this.view = view;
    }

    RemContract.View provideRemView() {
        return this.view;
    }

    RemContract.Model provideRemModel(RemModel model) {
        return model;
    }
}
