package com.cyrano.taozhihui.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;

/**
 * Declares no methods; View and Model only extend c and a_2.
 */
public interface HomeContract {

    interface View extends c {

    }

    interface Model extends a_2 {

    }

}
