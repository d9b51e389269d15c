package com.cyrano.taozhihui.app.ui.activity;

import com.alibaba.android.arouter.a.a_2;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.g;

public class AskBuyEditActivity$$ARouter$$Autowired implements g {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = a_2.a().a(SerializationService.class);
        AskBuyEditActivity substitute = (AskBuyEditActivity)target;
        // When the Intent has no "type", the field keeps its current value. A missing "content"
        // makes the field null.
        substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
        substitute.content = substitute.getIntent().getStringExtra("content");
    }
}
