package com.cyrano.taozhihui.app.ui.activity;

import com.alibaba.android.arouter.a.a_2;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.g;

/**
 * Copies intent extras into SearchPatentActivity fields.
 */
public class SearchPatentActivity$$ARouter$$Autowired implements g {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.a().a(SerializationService.class);
    SearchPatentActivity substitute = (SearchPatentActivity)target;
    substitute.price = substitute.getIntent().getStringExtra("price");
    // A missing extra keeps the field's current value, 0 by default. A missing "price" leaves
    // price null.
    substitute.typeId = substitute.getIntent().getIntExtra("typeId", substitute.typeId);
    substitute.deal = substitute.getIntent().getIntExtra("deal", substitute.deal);
  }
}
