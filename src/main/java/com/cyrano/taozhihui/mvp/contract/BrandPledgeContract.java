package com.cyrano.taozhihui.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * View and Model add nothing beyond IView and IModel.
 */
public interface BrandPledgeContract {

    interface View extends IView {
    }

    interface Model extends IModel {
    }

}
