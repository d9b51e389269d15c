package com.cyrano.taozhihui.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;
import com.cyrano.taozhihui.mvp.model.entity.BrandTransfer;

import io.reactivex.Observable;

public interface BrandTransferContract {

    interface View extends c {
        //设置数据
        void setDatas(BrandTransfer.Data data);
    }

    /**
     * Transfer and permit loads share the BrandTransfer response type, and both take only isForce.
     */
    interface Model extends a_2 {
        //加载商标转让数据
        Observable<BrandTransfer> getBrandTransfer(boolean isForce);
        //加载商标许可数据
        Observable<BrandTransfer> getBrandPermit(boolean isForce);
    }

}
