/*
 * Supplies the home screen's view, stored once in the constructor, and passes a concrete HomeModel
 * through unchanged as HomeContract.Model.
 */
package com.cyrano.taozhihui.di.module;

import com.cyrano.taozhihui.mvp.contract.HomeContract;
import com.cyrano.taozhihui.mvp.model.HomeModel;

public class HomeModule {
    private HomeContract.View view;

    /**
     * 构建HomeModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    HomeContract.View provideHomeView() {
        return this.view;
    }

    HomeContract.Model provideHomeModel(HomeModel model) {
        return model;
    }
}
