/*
 * Copies the launch intent's extras into an AskBuyDetailsActivity when ARouter injection runs. The
 * string extra "id" goes to buyId, and the int extras "type" and "from" go to their fields. When
 * an int extra is absent, its field keeps its current value.
 */
package com.cyrano.taozhihui.app.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class AskBuyDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    AskBuyDetailsActivity substitute = (AskBuyDetailsActivity)target;
    substitute.buyId = substitute.getIntent().getStringExtra("id");
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
  }
}
