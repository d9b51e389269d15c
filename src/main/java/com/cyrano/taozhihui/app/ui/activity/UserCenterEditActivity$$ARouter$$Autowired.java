package com.cyrano.taozhihui.app.ui.activity;

import com.alibaba.android.arouter.a.a_2;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.g;

public class UserCenterEditActivity$$ARouter$$Autowired implements g {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.a().a(SerializationService.class);
    UserCenterEditActivity substitute = (UserCenterEditActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.content = substitute.getIntent().getStringExtra("content");
    substitute.username = substitute.getIntent().getStringExtra("name");
    substitute.phoneNum = substitute.getIntent().getStringExtra("phone");
  }
}
