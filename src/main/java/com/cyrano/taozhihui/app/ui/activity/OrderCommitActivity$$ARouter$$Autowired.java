package com.cyrano.taozhihui.app.ui.activity;

import com.alibaba.android.arouter.a.a_2;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.g;

public class OrderCommitActivity$$ARouter$$Autowired implements g {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.a().a(SerializationService.class);
    OrderCommitActivity substitute = (OrderCommitActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.orderAmount = substitute.getIntent().getStringExtra("orderAmount");
    substitute.phoneNum = substitute.getIntent().getStringExtra("phoneNum");
    substitute.orderTime = substitute.getIntent().getLongExtra("orderTime", substitute.orderTime);
    substitute.patentOrderTime = substitute.getIntent().getLongExtra("patentOrderTime", substitute.patentOrderTime);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
