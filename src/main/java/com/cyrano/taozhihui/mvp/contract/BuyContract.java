/*
 * Connects a view fed one HomeBuy.Data to a model that loads HomeBuy results through Observables.
 */
package com.cyrano.taozhihui.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyrano.taozhihui.mvp.model.entity.HomeBuy;

import io.reactivex.Observable;

public interface BuyContract {

    interface View extends IView {
        //设置数据
        void setDatas(HomeBuy.Data data);
    }

    /**
     * Both loaders take isForce, page and pageSize. The second also takes cateName, title,
     * provmodel, priceId, priceRange and sortId as filters.
     */
    interface Model extends IModel {
        //加载求购数据
        Observable<HomeBuy> getHomeBuyData(boolean isForce, int page, int pageSize);
        //加载求购数据
        Observable<HomeBuy> getHomeBuyDataByScreen(boolean isForce, int page, int pageSize, String cateName, String title, String provmodel, String priceId, String priceRange, int sortId);
    }

}
