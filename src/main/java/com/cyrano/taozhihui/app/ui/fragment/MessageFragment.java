/*
 * Shows a paged list of the logged-in user's messages, filtered by a type taken from the
 * fragment's title. On first visibility onLazyInitView restores the title, wires the refresh and
 * load-more listeners, builds the adapter and asks for page 1. requestData sends the stored login
 * token and passes successful responses to addData, which replaces or appends items. pageNo and
 * totalPage are shared by the listeners, addData and the callbacks, and stepBackPage undoes a page
 * advance that produced nothing.
 */
package com.cyrano.taozhihui.app.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.jess.arms.utils.DeviceUtils;
import com.jess.arms.utils.RxLifecycleUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportFragment;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.UserService;
import com.cyrano.taozhihui.app.data.entity.user.MessageData;
import com.cyrano.taozhihui.app.ui.adapter.MessageAdapter;
import com.cyrano.taozhihui.app.widget.EmptyLayout;
import com.cyrano.taozhihui.mvp.model.entity.BrandPledge;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import timber.log.Timber;

@SuppressLint("ValidFragment")
public class MessageFragment extends MainSupportFragment {

    @BindView(R.id.refreshview)
    SmartRefreshLayout refreshview;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_empty)
    EmptyLayout layout_empty;

    private Context mContext;
    private boolean isFirstLoad = true;
    /**
     * Taken from the last non-empty response; while it is 1, load-more requests nothing until data
     * arrives.
     */
    private int totalPage = 1;
    private int pageNo = 1;
    private MessageAdapter messageAdapter;
    private View view;
    private ArrayList<MessageData.Message> datas;
    private String mTitle;


    public static MessageFragment getInstance(String title) {
        MessageFragment messageFragment = new MessageFragment();
        messageFragment.mTitle = title;
        Bundle args = new Bundle();
        args.putString("title", title);
        messageFragment.setArguments(args);
        return messageFragment;
    }

    private void initView() {


    }


    private void setAdapter() {
        messageAdapter = new MessageAdapter(R.layout.item_user_message, datas, mTitle);
        messageAdapter.setOnItemClickListener(new com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
                ((MessageData.Message) messageAdapter.getData().get(position)).isRead = 1;
                // The tapped message was just marked read locally with isRead 1; redrawing that
                // row lets the list show the change before the detail screen opens.
                messageAdapter.notifyItemChanged(position);
                MessageData.Message message = (MessageData.Message) adapter.getData().get(position);
                // Opens the message detail route with the message's numeric id under the key "id".
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/user/setting/message/detail")
                        .withInt("id", message.id)
                        .navigation();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.line_rv_search_item));
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(messageAdapter);
    }

    private void setListener() {
        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh resets pageNo to 1 so addData replaces the list; the indicator closes
                // right away and the no-more-data flag is cleared for later load-more.
                pageNo = 1;
                requestData(1);
                refreshlayout.finishRefresh();
                refreshlayout.setNoMoreData(false);
            }

        });

        refreshview.setOnLoadMoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With totalPage 4 and pageNo 2 it requests page 3; at pageNo 4 it reports no more
                // data. pageNo moves first so a failed or empty reply can step it back.
                if (totalPage > pageNo) {
                    pageNo++;
                    requestData(pageNo);
                    refreshlayout.finishLoadMore();
                } else {
                    refreshlayout.finishLoadMoreWithNoMoreData();
                }
            }
        });

        // The retry listener is always attached. Type 0 is then replaced by 3 when DeviceUtils.netIsConnected(mContext)
        // is false.
        layout_empty.setErrorType(EmptyLayout.NETWORK_LOADIND);
        layout_empty.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestData(pageNo);
            }
        });

        if (!DeviceUtils.netIsConnected(mContext)) {
            layout_empty.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    public void setData(Object data){}

    /**
     * Items on page 1 replace the list and later pages append; totalPage comes from data.page,
     * which must be present when items exist. An empty page 1 clears the list and shows the
     * DATA_NO_MSG state, while an empty later page steps pageNo back, e.g. from 3 to 2, so the
     * next load-more retries page 3.
     */
    private void addData(MessageData messageData) {
        if (messageData.data != null && messageData.data.list != null && messageData.data.list.size() > 0) {
            layout_empty.setErrorType(EmptyLayout.HIDE_LAYOUT);
            totalPage = messageData.data.page.totalPage;
            if (pageNo == 1) {
                messageAdapter.setNewData(messageData.data.list);
            } else {
                messageAdapter.addData(messageData.data.list);
            }
        } else {
            if (pageNo == 1) {
                messageAdapter.setNewData(null);
                layout_empty.setErrorType(EmptyLayout.DATA_NO_MSG);
            } else {
                pageNo--;
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public View initView(LayoutInflater layoutInflater, ViewGroup container, Bundle bundle) {
        mContext = getActivity();
        if (container == null) {
            return null;
        }
        if (view == null) {
            view = layoutInflater.inflate(R.layout.fragment_message, container, false);
        } else {
            // A reused view may still sit in its old parent and must be detached before being
            // returned, since a view can have only one parent.
            ViewGroup parent = (ViewGroup) view.getParent();
            if (parent != null) {
                parent.removeView(view);
            }
        }
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        Timber.i("onLazyInitView");
        // Restores the title from the arguments when the instance was recreated; this must happen
        // before the first requestData, which derives the request type from it.
        if (mTitle == null && getArguments() != null) {
            mTitle = getArguments().getString("title");
        }
        if (isFirstLoad) {
            isFirstLoad = false;
            initView();
            setListener();
            // setAdapter runs before requestData because both callbacks read messageAdapter.
            setAdapter();

            requestData(pageNo);
        }
    }

    /**
     * The parameter shadows the pageNo field, so stepBackPage receives the page this request was
     * for. A missing token is sent as an empty string. Work runs on the IO scheduler, results
     * arrive on the main thread, and the stream is tied to this fragment's lifecycle.
     */
    private void requestData(int pageNo) {

        String loginToken = SharedPreferenceUtil.getInstance().getString("TOKEN", "");

        Observable<MessageData> messageDataObservable = NetWorkManager.create("https://app.example/", UserService.class)
                .requestMsg(pageNo, getType(), loginToken);
        messageDataObservable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<MessageData>() {
                    @Override
                    public void onError(Throwable e) {
                        Timber.d("onError=" + e);
                        // The error view is shown on any failure, even when earlier pages are
                        // already listed.
                        layout_empty.setErrorType(EmptyLayout.VIEW_ERROR);
                        stepBackPage(pageNo);
                    }

                    @Override
                    public void onNext(MessageData messageData) {
                        // Any status other than 1 shows the server message and undoes the page
                        // advance just as a network error does.
                        if (messageData.status == 1) {
                            addData(messageData);
                        } else if (messageData.status != 1) {
                            ToastUtils.showShortToast(messageData.msg);
                            stepBackPage(pageNo);
                        }
                    }
                });
    }

    /**
     * Undoes only an advance that is still current: if load-more moved pageNo from 2 to 3 and page
     * 3 fails, pageNo returns to 2. Page 1 is never stepped below, and a page made stale by a
     * refresh is ignored.
     */
    private void stepBackPage(int failedPage) {
        if (failedPage > 1 && failedPage == pageNo) {
            pageNo--;
        }
    }

    /**
     * Needs the fragment attached to read string resources; a null, empty or unmatched title gives
     * 0.
     */
    private int getType() {
        int type = 0; //1系统消息 2动态提醒
        if (!TextUtils.isEmpty(mTitle)) {
            if (mTitle.equals(getResources().getString(R.string.text_title_system_msg))) {
                type = 1;
            } else if (mTitle.equals(getResources().getString(R.string.text_title_change_notification))) {
                type = 2;
            }
        }
        return type;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }
}
