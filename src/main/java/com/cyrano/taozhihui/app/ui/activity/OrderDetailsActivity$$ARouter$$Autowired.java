/*
 * Fills the activity's two route arguments from its launching Intent. orderInfo is parsed from the
 * "orderInfo" string extra by ARouter's SerializationService into an OrderInfo, and orderId is
 * copied from the "orderId" extra as is.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class OrderDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The service is looked up again on every inject call rather than cached across calls.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderDetailsActivity substitute = (OrderDetailsActivity)target;
    // Without a registered SerializationService, orderInfo keeps its current value and only an
    // error is logged; orderId below is still assigned either way.
    if (null != serializationService) {
      substitute.orderInfo = (com.cyrano.taozhihui.app.data.entity.user.OrderInfo)serializationService.parseObject(substitute.getIntent().getStringExtra("orderInfo"), new TypeWrapper<com.cyrano.taozhihui.app.data.entity.user.OrderInfo>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'orderInfo' in class 'OrderDetailsActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
