/*
 * Copies the intent extras "price", "typeId" and "deal" into a SearchPatentActivity when ARouter's
 * inject call reaches this class.
 */
package com.cyrano.taozhihui.app.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class SearchPatentActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SearchPatentActivity substitute = (SearchPatentActivity)target;
    // price becomes null when the extra is absent, while the two int extras fall back to the
    // field's current value.
    substitute.price = substitute.getIntent().getStringExtra("price");
    substitute.typeId = substitute.getIntent().getIntExtra("typeId", substitute.typeId);
    substitute.deal = substitute.getIntent().getIntExtra("deal", substitute.deal);
  }
}
