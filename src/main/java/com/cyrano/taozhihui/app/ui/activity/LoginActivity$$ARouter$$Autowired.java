package com.cyrano.taozhihui.app.ui.activity;

import com.alibaba.android.arouter.a.a_2;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.g;

public class LoginActivity$$ARouter$$Autowired implements g {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.a().a(SerializationService.class);
    LoginActivity substitute = (LoginActivity)target;
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
  }
}
