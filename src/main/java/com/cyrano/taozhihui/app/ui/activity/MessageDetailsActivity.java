/*
 * Shows one message's content and time. The route supplies an id, and each onStart fetches that
 * message from the user service and fills two text views. initData injects the id and looks up the
 * toolbar title, and onStart then uses both, so it depends on initData having run first. The
 * request runs on an IO thread, delivers on the main thread and is tied to the activity lifecycle.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.TextView;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.jess.arms.utils.RxLifecycleUtils;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.UserService;
import com.cyrano.taozhihui.app.data.entity.user.MessageDetailData;
import com.cyrano.taozhihui.utils.DevicesUtil;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

@Route(path = "/user/setting/message/detail")
public class MessageDetailsActivity extends MainSupportActivity {

    /**
     * Filled by ARouter injection from the "id" extra. When the extra is absent it stays 0, and 0
     * is still sent to the server.
     */
    int id;
    @BindView(R.id.tv_msg_des)
    TextView tv_msg_des;
    @BindView(R.id.tv_msg_date)
    TextView tv_msg_date;

    private TextView toolbar_title;

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_msg_details;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Injection must come before onStart, which passes id to the request.
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        setListener();
    }

    private void setListener() {
        // Kept in a field because onStart sets its text; if this lookup has not run, onStart would
        // throw on a null view.
        toolbar_title = findViewById(R.id.toolbar_title);
    }

    @Override
    protected void onStart() {
        super.onStart();
        toolbar_title.setText(R.string.text_title_detail);
        // Runs on every start, so coming back to this screen reloads the message.
        requestData(id);
    }

    private void requestData(int id) {
        // An empty token is still sent; the request is not skipped when no token is stored.
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN", "");
        UserService userService = NetWorkManager.create("http://app.market-service.example/", UserService.class);
        Observable<MessageDetailData> observable = userService.requestMsgDetails(id, token);

        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {

                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<MessageDetailData>() {
                    @Override
                    public void onError(Throwable e) {
                        // Network and parsing failures end here with a short toast, and the text
                        // views keep their previous text.
                        Timber.d("onError=" + e);
                        ToastUtils.showShortToast("加载失败");
                    }

                    @Override
                    public void onNext(MessageDetailData messageDetailData) {
                        // Only status 1 fills the views; any other status shows the server's msg
                        // instead.
                        if (messageDetailData.status == 1) {
                            tv_msg_des.setText(messageDetailData.data.content);
                            // createTime goes through Long.valueOf before it is formatted as date
                            // and hour-minute text.
                            tv_msg_date.setText(DevicesUtil.getDateHMToString(Long.valueOf(messageDetailData.data.createTime)));
                        } else {
                            ToastUtils.showShortToast(messageDetailData.msg);
                        }
                    }
                });
    }


}
