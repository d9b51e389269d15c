/*
 * Fills the activity's id and shopId fields from the String extras of the same names in its
 * launching Intent. The cast means inject only accepts a PatentDetailsActivity. It also looks up
 * the SerializationService.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class PatentDetailsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PatentDetailsActivity substitute = (PatentDetailsActivity) target;
        substitute.id = substitute.getIntent().getStringExtra("id");
        substitute.shopId = substitute.getIntent().getStringExtra("shopId");
    }
}
