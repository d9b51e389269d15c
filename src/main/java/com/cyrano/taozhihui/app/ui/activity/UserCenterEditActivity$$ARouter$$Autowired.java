/*
 * Copies the launching intent's string extras "type", "content", "name" and "phone" into the
 * matching fields of the UserCenterEditActivity passed to inject.
 */
package com.cyrano.taozhihui.app.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class UserCenterEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up on every inject call, but nothing in this method reads it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserCenterEditActivity substitute = (UserCenterEditActivity)target;
    // getStringExtra returns null for an absent extra, so any of the four fields can end up null.
    substitute.type = substitute.getIntent().getStringExtra("type");
    substitute.content = substitute.getIntent().getStringExtra("content");
    substitute.username = substitute.getIntent().getStringExtra("name");
    substitute.phoneNum = substitute.getIntent().getStringExtra("phone");
  }
}
