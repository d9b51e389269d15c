package com.cyrano.taozhihui.mvp.contract;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

/**
 * Declares no methods; View and Model only extend IView and IModel.
 */
public interface HomeContract {

    interface View extends IView {

    }

    interface Model extends IModel {

    }

}
