/*
 * Supplies the BrandTransfer view and model. The view is fixed at construction and returned
 * unchanged, and a concrete BrandTransferModel is handed back unchanged as its contract interface.
 */
package com.cyrano.taozhihui.di.module;

import com.cyrano.taozhihui.mvp.contract.BrandTransferContract;
import com.cyrano.taozhihui.mvp.model.BrandTransferModel;

public class BrandTransferModule {
  private BrandTransferContract.View view;

  /**
   * 构建BrandTransferModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter
   */
  public BrandTransferModule(BrandTransferContract.View view) {
    this.view = view;
  }

  BrandTransferContract.View provideBrandTransferView() {
    return this.view;
  }

  BrandTransferContract.Model provideBrandTransferModel(BrandTransferModel model) {
    return model;
  }
}
