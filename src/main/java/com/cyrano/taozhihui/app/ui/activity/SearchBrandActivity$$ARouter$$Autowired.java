/*
 * Fills the activity's route fields from the launching Intent's extras when ARouter injection
 * runs, before the activity reads them.
 */
package com.cyrano.taozhihui.app.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class SearchBrandActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchBrandActivity substitute = (SearchBrandActivity)target;
    // getStringExtra gives null when "price" is absent, while the two int extras fall back to the
    // field's current value.
    substitute.price = substitute.getIntent().getStringExtra("price");
    substitute.typeId = substitute.getIntent().getIntExtra("typeId", substitute.typeId);
    substitute.deal = substitute.getIntent().getIntExtra("deal", substitute.deal);
  }
}
