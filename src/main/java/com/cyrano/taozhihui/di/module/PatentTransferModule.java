/*
 * Declares an abstract method that takes a PatentTransferModel and returns it as
 * PatentTransferContract.Model; this class gives it no body.
 */
package com.cyrano.taozhihui.di.module;

import com.cyrano.taozhihui.mvp.contract.PatentTransferContract;
import com.cyrano.taozhihui.mvp.model.PatentTransferModel;

public abstract class PatentTransferModule {
  abstract PatentTransferContract.Model bindPatentTransferModel(PatentTransferModel model);
}
