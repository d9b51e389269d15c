/*
 * Shows a shop's description, given as HTML, in a single text view once the fragment is lazily
 * initialised. The detail object arrives through setData and is stored in shopDetail. Whichever of
 * setData or the first lazy init comes second puts the text on screen, so the order of the two
 * calls does not matter. isFirstLoad both limits setup to one run and tells setViewData whether
 * the view is ready.
 */
package com.cyrano.taozhihui.mvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jess.arms.utils.RxLifecycleUtils;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportFragment;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.ShopService;
import com.cyrano.taozhihui.mvp.model.entity.ShopDetailsDes;
import com.cyrano.taozhihui.mvp.model.entity.ShopHome;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

public class ShopHomeDetailsFragment extends MainSupportFragment {
    private boolean isFirstLoad = true;
    @BindView(R.id.tv_bid_idea_des)
    TextView tv_bid_idea_des;

    private ShopHome.ShopDetail shopDetail;

    public ShopHomeDetailsFragment() {
    }

    public static ShopHomeDetailsFragment newInstance() {
        return new ShopHomeDetailsFragment();
    }

    @Override
    public View initView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // mContext is taken from the host activity before the null-container check, so it is set
        // even when no view is created.
        mContext = getActivity();
        if (container == null) {
            return null;
        }
        // Reuses the cached view and detaches it from any old parent, so the same view can be
        // returned again.
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_shop_home_details, container, false);
        } else {
            ViewGroup parent = (ViewGroup) view.getParent();
            if (null != parent) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Timber.i("onLazyInitView");
        // Runs setup once. Clearing isFirstLoad here is what later lets setViewData write straight
        // to the view.
        if (isFirstLoad) {
            isFirstLoad = false;
            initView();
            setListener();
        }
    }

    private void initView() {
        // Looks the text view up directly in the cached view.
        tv_bid_idea_des = view.findViewById(R.id.tv_bid_idea_des);
        // The text is set on the first lazy init. A later setData stores the detail and refreshes
        // the text.
        if (shopDetail != null && !TextUtils.isEmpty(shopDetail.shopDetail)) {
            tv_bid_idea_des.setText(Html.fromHtml(shopDetail.shopDetail));
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    private void setListener() {

    }

    /**
     * Requests the description for a shop id off the main thread and is disposed with the fragment
     * lifecycle. Only status 2 produces feedback, a short toast from a string resource, and errors
     * are only logged.
     */
    private void requestData(String shopId) {
        NetWorkManager.create("http://app.example/", ShopService.class)
                .getShopDetailsDesData(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {

                })
                .doFinally(() -> {

                })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<ShopDetailsDes>() {
                    @Override
                    public void onError(Throwable e) {
                        Timber.d("onError=" + e);
                    }

                    @Override
                    public void onNext(ShopDetailsDes shopDetailsDes) {
                        if (shopDetailsDes.status == 2) {
                            ToastUtils.showShortToast(R.string.text_toast_phone_num_no_register);
                        }
                    }
                });
    }

    /**
     * A null detail is ignored and any earlier one is kept. Before lazy init the detail is only
     * stored. After it, a detail with an empty description is stored without touching the view, so
     * the previous text stays.
     */
    private void setViewData(ShopHome.ShopDetail shopDetail) {
        if (shopDetail != null) {
            this.shopDetail = shopDetail;
            if (!isFirstLoad && tv_bid_idea_des != null && !TextUtils.isEmpty(shopDetail.shopDetail)) {
                tv_bid_idea_des.setText(Html.fromHtml(shopDetail.shopDetail));
            }
        }
    }

    public void setData(Object data) {
        // The argument must be a ShopHome.ShopDetail or null, and any other type throws
        // ClassCastException.
        ShopHome.ShopDetail shopDetail = (ShopHome.ShopDetail) data;
        setViewData(shopDetail);
    }
}
