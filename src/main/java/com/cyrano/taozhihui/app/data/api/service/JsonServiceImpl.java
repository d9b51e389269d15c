package com.cyrano.taozhihui.app.data.api.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.fastjson.a_2;

import java.lang.reflect.Type;

public class JsonServiceImpl implements SerializationService {

    @Override
    public void init(Context context) {
    }

    public <T> T json2Object(String text, Class<T> clazz) {
        return a_2.a(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return a_2.a(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return a_2.a(input, clazz);
    }
}
