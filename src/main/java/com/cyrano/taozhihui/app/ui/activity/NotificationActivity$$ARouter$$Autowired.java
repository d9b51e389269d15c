/*
 * Reads the two unread counts from the launching Intent into a NotificationActivity during ARouter
 * injection.
 */
package com.cyrano.taozhihui.app.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class NotificationActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NotificationActivity substitute = (NotificationActivity)target;
    // Each count keeps the field's current value, zero unless set, when its extra is missing.
    // initTab treats any value above zero as unread and ignores zero or negative values.
    substitute.unReadOrderMessageCount = substitute.getIntent().getIntExtra("unReadOrderMessageCount", substitute.unReadOrderMessageCount);
    substitute.unReadSystemMessageCount = substitute.getIntent().getIntExtra("unReadSystemMessageCount", substitute.unReadSystemMessageCount);
  }
}
