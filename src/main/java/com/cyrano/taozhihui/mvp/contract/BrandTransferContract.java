/*
 * Links a view that receives one BrandTransfer.Data to a model whose two loaders each take isForce
 * and emit a BrandTransfer through an Observable.
 */
package com.cyrano.taozhihui.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyrano.taozhihui.mvp.model.entity.BrandTransfer;

import io.reactivex.Observable;

public interface BrandTransferContract {

    interface View extends IView {
        //设置数据
        void setDatas(BrandTransfer.Data data);
    }

    /**
     * Both loaders return the same BrandTransfer type, whose Data is what View.setDatas accepts.
     */
    interface Model extends IModel {
        //加载商标转让数据
        Observable<BrandTransfer> getBrandTransfer(boolean isForce);
        //加载商标许可数据
        Observable<BrandTransfer> getBrandPermit(boolean isForce);
    }

}
