/*
 * Copies the string extras and the int extra "type" from the launching Intent into the matching
 * fields of an OrderConfirmActivity, looked up by the same key names the activity declares.
 */
package com.cyrano.taozhihui.app.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class OrderConfirmActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // Only fetched and stored here; none of the fields below use it.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrderConfirmActivity substitute = (OrderConfirmActivity)target;
    substitute.trademarkId = substitute.getIntent().getStringExtra("trademarkId");
    substitute.wantBuyId = substitute.getIntent().getStringExtra("wantBuyId");
    substitute.brandDes = substitute.getIntent().getStringExtra("brandDes");
    substitute.brandName = substitute.getIntent().getStringExtra("brandName");
    substitute.brandNum = substitute.getIntent().getStringExtra("brandNum");
    substitute.brandImg = substitute.getIntent().getStringExtra("brandImg");
    substitute.brandPrice = substitute.getIntent().getStringExtra("brandPrice");
    // If the Intent carries no "type", the field keeps its current value (0 unless set earlier),
    // which the activity then treats as the trademark case.
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
