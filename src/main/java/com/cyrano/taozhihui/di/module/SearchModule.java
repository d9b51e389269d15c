/*
 * Supplies the search view, stored once by the constructor, and passes a concrete SearchModel
 * through unchanged as SearchContract.Model.
 */
package com.cyrano.taozhihui.di.module;

import com.cyrano.taozhihui.mvp.contract.SearchContract;
import com.cyrano.taozhihui.mvp.model.SearchModel;

public class SearchModule {
    private SearchContract.View view;

    /**
     * 构建SearchModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
     */
    public SearchModule(SearchContract.View view) {
        this.view = view;
    }

    SearchContract.View provideSearchView() {
        return this.view;
    }

    SearchContract.Model provideSearchModel(SearchModel model) {
        return model;
    }
}
