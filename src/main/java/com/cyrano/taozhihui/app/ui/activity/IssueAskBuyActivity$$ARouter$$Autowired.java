package com.cyrano.taozhihui.app.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.a.a_2;
import com.alibaba.android.arouter.facade.b.b;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.g;
import com.cyrano.taozhihui.app.data.entity.user.AskBuyInfo;

/**
 * Fills askBuyInfo by deserializing the "askBuyInfo" string extra. Without a SerializationService,
 * the field stays null and fillViewData skips prefilling.
 */
public class IssueAskBuyActivity$$ARouter$$Autowired implements g {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.a().a(SerializationService.class);
    IssueAskBuyActivity substitute = (IssueAskBuyActivity)target;
    if (null != serializationService) {
      substitute.askBuyInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("askBuyInfo"), new b<AskBuyInfo>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'askBuyInfo' in class 'IssueAskBuyActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
