package com.cyrano.taozhihui.mvp.contract;

import com.jess.arms.mvp.a_2;
import com.jess.arms.mvp.c;

/**
 * This pair declares nothing. Permit data is loaded by BrandTransferContract.Model.getBrandPermit.
 */
public interface BrandPermitContract {

    interface View extends c {
    }

    interface Model extends a_2 {
    }

}
