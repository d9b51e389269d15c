/*
 * Pairs a view that takes one PatentTransfer.Data with a model that loads a PatentTransfer page as
 * an Observable.
 */
package com.cyrano.taozhihui.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.cyrano.taozhihui.mvp.model.entity.PatentTransfer;

import io.reactivex.Observable;

public interface PatentTransferContract {

    interface View extends IView {
        //设置数据
        void setDatas(PatentTransfer.Data data);
    }

    /**
     * Paged by page and pageSize, unlike the brand transfer loaders, which take only isForce.
     */
    interface Model extends IModel {
        //加载专利转让数据
        Observable<PatentTransfer> getPatentTransfer(boolean isForce, int page, int pageSize);
    }

}
