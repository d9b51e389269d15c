/*
 * Pairs a View and a Model for brand permits that add nothing beyond IView and IModel.
 */
package com.cyrano.taozhihui.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

public interface BrandPermitContract {

    interface View extends IView {
    }

    interface Model extends IModel {
    }

}
