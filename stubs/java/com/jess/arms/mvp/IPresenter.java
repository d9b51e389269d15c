// Stand-in for MVPArms (com.jess.arms): a presenter, released by its view's onDestroy.
package com.jess.arms.mvp;

public interface IPresenter {

    void onDestroy();
}
