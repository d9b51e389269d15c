/*
 * Copies the message id from the launching Intent into a MessageDetailsActivity when ARouter
 * injects it.
 */
package com.cyrano.taozhihui.app.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class MessageDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MessageDetailsActivity substitute = (MessageDetailsActivity)target;
    // Keeps the field's current value, zero unless set earlier, when the Intent has no "id" extra.
    substitute.id = substitute.getIntent().getIntExtra("id", substitute.id);
  }
}
