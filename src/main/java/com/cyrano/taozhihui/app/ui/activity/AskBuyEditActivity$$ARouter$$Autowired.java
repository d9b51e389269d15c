/*
 * Fills AskBuyEditActivity's type and content from its launch intent when ARouter injection runs.
 * A missing "type" extra keeps the field's current value; a missing "content" extra leaves content
 * null.
 */
package com.cyrano.taozhihui.app.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class AskBuyEditActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AskBuyEditActivity substitute = (AskBuyEditActivity)target;
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
        substitute.content = substitute.getIntent().getStringExtra("content");
    }
}
