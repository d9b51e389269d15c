/*
 * Fills UserCollectActivity.type from the launch intent when ARouter injects into that activity.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class UserCollectActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    UserCollectActivity substitute = (UserCollectActivity)target;
    // A missing "type" extra leaves the field at its current value, 0 unless set earlier.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
