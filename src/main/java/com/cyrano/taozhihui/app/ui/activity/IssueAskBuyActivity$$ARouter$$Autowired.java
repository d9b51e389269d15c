/*
 * Fills IssueAskBuyActivity.askBuyInfo from the launching intent. The string extra "askBuyInfo" is
 * handed to the SerializationService that ARouter finds on each inject call, and is parsed as an
 * AskBuyInfo.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.cyrano.taozhihui.app.data.entity.user.AskBuyInfo;

public class IssueAskBuyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    IssueAskBuyActivity substitute = (IssueAskBuyActivity)target;
    // With no SerializationService registered, askBuyInfo is not assigned and only an error is
    // logged. The activity's fillViewData then returns early, leaving the form blank.
    if (null != serializationService) {
      substitute.askBuyInfo = serializationService.parseObject(substitute.getIntent().getStringExtra("askBuyInfo"), new TypeWrapper<AskBuyInfo>() {}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'askBuyInfo' in class 'IssueAskBuyActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
