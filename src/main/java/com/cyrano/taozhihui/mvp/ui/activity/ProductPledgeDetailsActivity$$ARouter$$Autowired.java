/*
 * Fills a ProductPledgeDetailsActivity's fields from the extras of the Intent that launched it.
 * Missing "id" or "shopId" extras become null, and a missing "type" keeps the field's current
 * value.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

public class ProductPledgeDetailsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        ProductPledgeDetailsActivity substitute = (ProductPledgeDetailsActivity)target;
        substitute.id = substitute.getIntent().getStringExtra("id");
        substitute.shopId = substitute.getIntent().getStringExtra("shopId");
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
    }
}
