/*
 * Stores a TestContract.View from its constructor and returns it, along with a supplied TestModel,
 * as TestContract types.
 */
package com.cyrano.taozhihui.di.module;

import com.cyrano.taozhihui.mvp.contract.TestContract;
import com.cyrano.taozhihui.mvp.model.TestModel;

public class TestModule {

    private TestContract.View view;

    public TestModule(TestContract.View view) {
        this.view = view;
    }

    TestContract.View provideTestView() {
        return view;
    }


    /**
     * The model passes through as the same reference.
     */
    TestContract.Model provideTestModel(TestModel model) {
        return model;
    }

}
