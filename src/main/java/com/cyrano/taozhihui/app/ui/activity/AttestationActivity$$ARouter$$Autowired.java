/*
 * Fills AttestationActivity's type and orgInfo from its launch intent during ARouter injection.
 * type is read as an int extra and keeps its current value when the extra is absent. orgInfo
 * arrives as a string extra and is turned into an OrgInfo by the registered SerializationService.
 * Without that service, orgInfo is left untouched and only an error is logged.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.cyrano.taozhihui.app.data.entity.user.OrgInfo;

public class AttestationActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        AttestationActivity substitute = (AttestationActivity)target;
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
        if (serializationService != null) {
            // The anonymous TypeWrapper subclass keeps the generic type OrgInfo available at
            // runtime for the parser.
            substitute.orgInfo = (OrgInfo) serializationService.parseObject(substitute.getIntent().getStringExtra("orgInfo"), new TypeWrapper<OrgInfo>(){}.getType());
        } else {
            Log.e("ARouter::", "You want automatic inject the field 'orgInfo' in class 'AttestationActivity' , then you should implement 'SerializationService' to support object auto inject!");
        }
    }
}
