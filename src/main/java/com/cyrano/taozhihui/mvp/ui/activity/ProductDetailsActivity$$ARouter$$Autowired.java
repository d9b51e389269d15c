/*
 * Fills ProductDetailsActivity's id and shopId from the launching intent's string extras when
 * ARouter injects into it.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ProductDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ProductDetailsActivity substitute = (ProductDetailsActivity)target;
    // Missing extras leave the fields null, and the cast fails if target is not a
    // ProductDetailsActivity.
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.shopId = substitute.getIntent().getStringExtra("shopId");
  }
}
