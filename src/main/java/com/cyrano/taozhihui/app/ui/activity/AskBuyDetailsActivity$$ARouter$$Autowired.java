package com.cyrano.taozhihui.app.ui.activity;

import com.alibaba.android.arouter.a.a_2;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.g;

public class AskBuyDetailsActivity$$ARouter$$Autowired implements g {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = a_2.a().a(SerializationService.class);
    AskBuyDetailsActivity substitute = (AskBuyDetailsActivity)target;
    substitute.buyId = substitute.getIntent().getStringExtra("id");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
  }
}
