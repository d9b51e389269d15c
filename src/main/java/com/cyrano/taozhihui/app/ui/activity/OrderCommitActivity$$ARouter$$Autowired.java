/*
 * Fills an OrderCommitActivity's order fields from the launching Intent during ARouter injection.
 */
package com.cyrano.taozhihui.app.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class OrderCommitActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderCommitActivity substitute = (OrderCommitActivity)target;
    // String extras become null when absent. The long and int extras instead keep the field's
    // current value.
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.orderAmount = substitute.getIntent().getStringExtra("orderAmount");
    substitute.phoneNum = substitute.getIntent().getStringExtra("phoneNum");
    substitute.orderTime = substitute.getIntent().getLongExtra("orderTime", substitute.orderTime);
    // Both timestamps are read, and the activity picks which one to show by type.
    substitute.patentOrderTime = substitute.getIntent().getLongExtra("patentOrderTime", substitute.patentOrderTime);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
