package com.cyrano.taozhihui.mvp.ui.activity;

import com.alibaba.android.arouter.a.a_2;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.g;

public class ProductDetailsActivity$$ARouter$$Autowired implements g {
  private SerializationService serializationService;

  /**
   * Copies the "id" and "shopId" intent extras into the activity; an absent extra leaves the field
   * null.
   */
  @Override public void inject(Object target) {
    serializationService = a_2.a().a(SerializationService.class);
    ProductDetailsActivity substitute = (ProductDetailsActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
    substitute.shopId = substitute.getIntent().getStringExtra("shopId");
  }
}
