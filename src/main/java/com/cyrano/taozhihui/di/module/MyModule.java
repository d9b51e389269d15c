/*
 * Supplies MyContract's view, fixed at construction, and passes a concrete MyModel through
 * unchanged as MyContract.Model.
 */
package com.cyrano.taozhihui.di.module;

import com.cyrano.taozhihui.mvp.contract.MyContract;
import com.cyrano.taozhihui.mvp.model.MyModel;

public class MyModule {
    private MyContract.View view;

    public MyModule(MyContract.View view) {
        this.view = view;
    }

    MyContract.View provideMyView() {
        return this.view;
    }

    MyContract.Model provideMyModel(MyModel model) {
        return model;
    }
}
