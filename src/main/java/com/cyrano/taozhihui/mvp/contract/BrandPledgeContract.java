package com.cyrano.taozhihui.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;

/**
 * View and Model add nothing beyond c and a_2.
 */
public interface BrandPledgeContract {

    interface View extends c {
    }

    interface Model extends a_2 {
    }

}
