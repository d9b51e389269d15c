/*
 * Copies the "shopId" and "category" intent extras into the matching fields of a
 * ShopDetailsActivity; ARouter calls inject with that activity as target, and a target of any
 * other type fails the cast.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ShopDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ShopDetailsActivity substitute = (ShopDetailsActivity) target;
    substitute.shopId = substitute.getIntent().getStringExtra("shopId");
    substitute.category = substitute.getIntent().getStringExtra("category");
  }
}
