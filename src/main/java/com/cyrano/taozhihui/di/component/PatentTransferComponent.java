/*
 * Declares injection for PatentTransferActivity and a builder contract: the view and the
 * AppComponent are supplied through Builder before build returns the component.
 */
package com.cyrano.taozhihui.di.component;

import com.jess.arms.di.component.AppComponent;
import com.cyrano.taozhihui.mvp.contract.PatentTransferContract;
import com.cyrano.taozhihui.mvp.ui.activity.PatentTransferActivity;

public interface PatentTransferComponent {
    void inject(PatentTransferActivity patentTransferActivity);

    interface Builder {
        Builder view(PatentTransferContract.View view);

        Builder appComponent(AppComponent appComponent);

        PatentTransferComponent build();
    }
}
