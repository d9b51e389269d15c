/*
 * Copies the int extra "type" from the launching intent into BrandTransferActivity's type field
 * when ARouter injects the activity. If the extra is absent, the field keeps its current value.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class BrandTransferActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BrandTransferActivity substitute = (BrandTransferActivity)target;
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
