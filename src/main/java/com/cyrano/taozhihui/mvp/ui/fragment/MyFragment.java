/*
 * Profile tab fragment that shows the user's name, organisation label, collect count, avatar and a
 * message red dot, and routes taps to the user pages through ARouter. Dagger injects the
 * presenter, and each onResume reads the stored token and profile strings from
 * SharedPreferenceUtil. When a token is present, onResume also asks the presenter for the collect
 * count, the message status and the organisation info. Those results come back through
 * setCollectData, setMsgStatus and setOrgInfo, which update the labels, the cached "ATTESTATION"
 * string, the orgInfo field and the unread counts kept in MainApplication. The click handler and
 * the notification route read that shared state.
 */
package com.cyrano.taozhihui.mvp.ui.fragment;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jess.arms.utils.Preconditions;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportFragment;
import com.cyrano.taozhihui.app.data.entity.user.MsgStatusData;
import com.cyrano.taozhihui.app.data.entity.user.OrgInfo;
import com.cyrano.taozhihui.app.data.entity.user.OrgInfoData;
import com.cyrano.taozhihui.app.data.entity.user.UserCollectCount;
import com.cyrano.taozhihui.app.widget.CircleImageView;
import com.cyrano.taozhihui.di.component.DaggerMyComponent;
import com.cyrano.taozhihui.di.module.MyModule;
import com.cyrano.taozhihui.mvp.contract.MyContract;
import com.cyrano.taozhihui.mvp.presenter.MyPresenter;
import com.cyrano.taozhihui.utils.SharedPreferenceUtil;
import com.cyrano.taozhihui.utils.ToastUtils;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MyFragment extends MainSupportFragment<MyPresenter> implements View.OnClickListener, MyContract.View {

    /**
     * Butter Knife fills these views from the layout inflated in initView, and the click handler
     * is wired to some of the same ids.
     */
    @BindView(R.id.tv_my_login_name)
    TextView tv_my_login_name;
    @BindView(R.id.tv_collect_count)
    TextView tv_collect_count;
    @BindView(R.id.tv_org_name)
    TextView tv_org_name;
    @BindView(R.id.my_person_CIV)
    CircleImageView iv_my_person;
    @BindView(R.id.view_red_dot)
    View view_red_dot;

    @BindView(R.id.rl_my_collect)
    AutoRelativeLayout rl_my_collect;
    @BindView(R.id.rl_my_attestation)
    AutoRelativeLayout rl_my_attestation;
    @BindView(R.id.ll_my_buy_order)
    AutoLinearLayout ll_my_buy_order;
    @BindView(R.id.ll_my_ask_order)
    AutoLinearLayout ll_my_ask_order;
    @BindView(R.id.rl_my_ask_buy)
    AutoRelativeLayout rl_my_ask_buy;
    @BindView(R.id.rl_my_setting)
    AutoRelativeLayout rl_my_setting;


    private View view;
    /**
     * Set to false by the first onLazyInitView call.
     */
    private boolean isFirstLoad = true;

    /**
     * Stays null until setOrgInfo first runs and is passed as the "orgInfo" extra to the
     * attestation page. An attestation tap that comes before that response therefore sends null.
     */
    private OrgInfo orgInfo;

    public static MyFragment newInstance() {
        MyFragment fragment = new MyFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(com.jess.arms.di.component.AppComponent appComponent) {
        // MyModule receives this fragment, and inject fills mPresenter, which onResume relies on.
        DaggerMyComponent.builder()
                .appComponent(appComponent)
                .myModule(new MyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        view = inflater.inflate(R.layout.fragment_my, container, false);
        return view;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        timber.log.Timber.d("initData");
    }

    public void setData(Object data) {

    }

    /**
     * The listed ids route here through Butter Knife. rl_my_order has no bound field but is still
     * handled below.
     */
    @OnClick({R.id.my_person_CIV, R.id.tv_my_login_name, R.id.iv_message, R.id.rl_my_collect, R.id.rl_my_attestation, R.id.rl_my_ask_buy, R.id.rl_my_setting,R.id.rl_my_order,R.id.ll_my_buy_order,R.id.ll_my_ask_order})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_person_CIV:
                // An empty or missing "TOKEN" is treated as logged out. The login page receives
                // from=120 and is started for a result with request code 120 from the host
                // activity.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getString("TOKEN", ""))){
                    ToastUtils.showShortToast(R.string.text_toast_login);
                    ARouter.getInstance().build("/user/login").withInt("from", 120).navigation(getActivity(),120);
                } else {
                    ARouter.getInstance().build("/user/userinfo").navigation();
                }
                break;
            case R.id.tv_my_login_name:
                // Logged-in taps on the name do nothing, and logged-out taps open login with no
                // toast and no request code.
                if (TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getString("TOKEN", ""))){
                    ARouter.getInstance().build("/user/login").navigation();
                }
                break;
            case R.id.iv_message://消息通知
                if (TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getString("TOKEN", ""))){
                    ToastUtils.showShortToast(R.string.text_toast_login);
                    ARouter.getInstance().build("/user/login").withInt("from", 120).navigation(getActivity(),120);
                } else {
                    // These counts are the values that setMsgStatus stored on an earlier resume,
                    // not a fresh request.
                    int unReadSystemMessageCount = MainApplication.getInstance().getUnReadSystemMessageCount();
                    int unReadOrderMessageCount = MainApplication.getInstance().getUnReadOrderMessageCount();
                    ARouter.getInstance().build("/user/setting/notification").withInt("unReadSystemMessageCount", unReadSystemMessageCount).withInt("unReadOrderMessageCount", unReadOrderMessageCount).navigation();
                }
                break;
            case R.id.rl_my_collect:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getString("TOKEN", ""))){
                    ToastUtils.showShortToast(R.string.text_toast_login);
                    ARouter.getInstance().build("/user/login").withInt("from", 120).navigation(getActivity(),120);
                } else {
                    ARouter.getInstance().build("/user/collect").withInt("type", 0).navigation();
                }
                break;
            case R.id.rl_my_attestation:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getString("TOKEN", ""))){
                    ToastUtils.showShortToast(R.string.text_toast_login);
                    // Unlike the other entries, the logged-out path here opens login without a
                    // request code, and the logged-in path is the one started for a result with
                    // code 120.
                    ARouter.getInstance().build("/user/login").withInt("from", 120).navigation();
                } else {
                    ARouter.getInstance().build("/user/attestation").withObject("orgInfo", orgInfo).navigation(getActivity(),120);
                }
                break;
            case R.id.ll_my_buy_order:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getString("TOKEN", ""))){
                    ToastUtils.showShortToast(R.string.text_toast_login);
                    ARouter.getInstance().build("/user/login").withInt("from", 120).navigation(getActivity(),120);
                } else {
                    // This entry and rl_my_order both open the order page with type 0, and
                    // ll_my_ask_order opens the same route with type 1.
                    ARouter.getInstance().build("/user/buy/order").withInt("type", 0).navigation();
                }
                break;
            case R.id.ll_my_ask_order:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getString("TOKEN", ""))){
                    ToastUtils.showShortToast(R.string.text_toast_login);
                    ARouter.getInstance().build("/user/login").withInt("from", 120).navigation(getActivity(),120);
                } else {
                    ARouter.getInstance().build("/user/buy/order").withInt("type", 1).navigation();
                }
                break;
            case R.id.rl_my_order:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getString("TOKEN", ""))){
                    ToastUtils.showShortToast(R.string.text_toast_login);
                    ARouter.getInstance().build("/user/login").withInt("from", 120).navigation(getActivity(),120);
                } else {
                    ARouter.getInstance().build("/user/buy/order").withInt("type", 0).navigation();
                }
                break;
            case R.id.rl_my_ask_buy:
                if (TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getString("TOKEN", ""))){
                    ToastUtils.showShortToast(R.string.text_toast_login);
                    ARouter.getInstance().build("/user/login").withInt("from", 120).navigation(getActivity(),120);
                } else {
                    ARouter.getInstance().build("/user/ask/buy").navigation();
                }
                break;
            case R.id.rl_my_setting:
                // Settings is the only entry here that has no token check.
                ARouter.getInstance().build("/user/setting").navigation();
                break;
        }
    }


    /**
     * Maps the codes 101 to 108 to the same destinations the click handler opens when logged in,
     * without a token check or a request code. For example, 103 opens notifications with the
     * stored unread counts, and any other code is ignored.
     */
    public void goToActivity(int id){
        switch (id){
            case 101:
                ARouter.getInstance().build("/user/attestation").withObject("orgInfo", orgInfo).navigation();
                break;
            case 102:
                ARouter.getInstance().build("/user/collect").withInt("type", 0).navigation();
                break;
            case 103:
                int unReadSystemMessageCount = MainApplication.getInstance().getUnReadSystemMessageCount();
                int unReadOrderMessageCount = MainApplication.getInstance().getUnReadOrderMessageCount();
                ARouter.getInstance().build("/user/setting/notification").withInt("unReadSystemMessageCount", unReadSystemMessageCount).withInt("unReadOrderMessageCount", unReadOrderMessageCount).navigation();
                break;
            case 104:
                ARouter.getInstance().build("/user/buy/order").withInt("type", 0).navigation();
                break;
            case 105:
                ARouter.getInstance().build("/user/buy/order").withInt("type", 1).navigation();
                break;
            case 106:
                ARouter.getInstance().build("/user/buy/order").withInt("type", 0).navigation();
                break;
            case 107:
                ARouter.getInstance().build("/user/ask/buy").navigation();
                break;
            case 108:
                ARouter.getInstance().build("/user/userinfo").navigation();
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws a NullPointerException here before any snackbar is shown.
        Preconditions.checkNotNull(message);
        com.jess.arms.utils.ArmsUtils.snackbarText(message);
    }

    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws a NullPointerException here before the start is attempted.
        Preconditions.checkNotNull(intent);
        com.jess.arms.utils.ArmsUtils.startActivity(intent);
    }

    public void killMyself() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        timber.log.Timber.i("onLazyInitView");
        if (isFirstLoad){
            isFirstLoad =false;
        }
    }

    /**
     * Runs on every resume, so each return to this tab reads the stored token and strings again
     * and, when logged in, sends the three presenter requests again. The labels are first filled
     * from the cached values and then updated when the responses arrive.
     */
    @Override
    public void onResume() {
        super.onResume();
        String token = SharedPreferenceUtil.getInstance().getString("TOKEN","");
        if (!TextUtils.isEmpty(token)){
            mPresenter.getCollectCount(token);
            mPresenter.getMsgCount(token);
            mPresenter.getOrgInfo(token);
        } else {
            // When logged out no message request is made, so the dot is hidden here and the
            // app-wide message flag is cleared directly.
            view_red_dot.setVisibility(View.GONE);
            MainApplication.getInstance().setMsgStatus(false);
        }
        String nickName = SharedPreferenceUtil.getInstance().getString("NICK_NAME","");
        String privacyName = SharedPreferenceUtil.getInstance().getString("PRIVACY_NAME","");
        String attestation = SharedPreferenceUtil.getInstance().getString("ATTESTATION","");
        // The organisation label uses the cached "ATTESTATION" name if there is one, otherwise the
        // attestation prompt when logged in, otherwise blank.
        if (!TextUtils.isEmpty(attestation)){
            tv_org_name.setText(attestation);
        } else {
            if (!TextUtils.isEmpty(token)){
                tv_org_name.setText(R.string.text_my_attestation_des);
            } else {
                tv_org_name.setText("");
            }
        }
        // The name comes from "NICK_NAME", then "PRIVACY_NAME". If both are empty, the
        // login/register prompt is shown and the organisation and collect labels are blanked,
        // which overrides the prompt that may have been set just above.
        if (!TextUtils.isEmpty(nickName)){
            tv_my_login_name.setText(nickName);
        } else if(!TextUtils.isEmpty(privacyName)){
            tv_my_login_name.setText(privacyName);
        } else {
            tv_my_login_name.setText(R.string.text_my_login_register);
            tv_org_name.setText("");
            tv_collect_count.setText("");
        }
        // The key is spelled "USER_HEARD_URL" and must match wherever it is written. With an empty
        // URL the main load fails and only the listener logs it.
        String userHeadUrl = SharedPreferenceUtil.getInstance().getString("USER_HEARD_URL","");
        // The local default head image is loaded as a thumbnail, so it shows until the remote
        // image is ready.
        Glide.with(this).load(userHeadUrl).thumbnail(
                Glide.with(this).load(R.mipmap.iv_user_head)
        ).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                timber.log.Timber.d("onLoadFailed");
                // Returning false from either callback leaves Glide's normal handling of the
                // target in place, so the listener only logs.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                timber.log.Timber.d("onResourceReady");
                return false;
            }
        }).into(iv_my_person);
    }

    @Override
    public void setOrgInfo(OrgInfoData orgInfoData) {
        // The organisation counts only when both org and orgName are non-null. Its fields are then
        // copied into a new OrgInfo for the attestation page, and the name is cached so the next
        // resume can show it before this response arrives.
        if (orgInfoData.data.org != null && orgInfoData.data.org.orgName != null){
            OrgInfoData.Org org = orgInfoData.data.org;
            orgInfo = new OrgInfo();
            orgInfo.consumerUserId = org.consumerUserId;
            orgInfo.createTime = org.createTime;
            orgInfo.updateTime = org.updateTime;
            orgInfo.email = org.email;
            orgInfo.id = org.id;
            orgInfo.idCard = org.idCard;
            orgInfo.idCardInverse = org.idCardInverse;
            orgInfo.isAdminCreate = org.isAdminCreate;
            orgInfo.name = org.name;
            orgInfo.orgCode = org.orgCode;
            orgInfo.orgImg = org.orgImg;
            orgInfo.orgName = org.orgName;
            orgInfo.idCardPositive = org.idCardPositive;
            orgInfo.phoneNum = org.phoneNum;
            orgInfo.phoneNum1 = org.phoneNum1;
            orgInfo.position = org.position;
            orgInfo.status = org.status;
            orgInfo.shopName = org.shopName;
            orgInfo.shopSlogan = org.shopSlogan;
            orgInfo.type = org.type;
            orgInfo.telephone = org.telephone;
            tv_org_name.setText(org.orgName);
            SharedPreferenceUtil.getInstance().putString("ATTESTATION",org.orgName);
        } else {
            // An empty OrgInfo replaces any earlier one, so the attestation page gets an object
            // with no fields set rather than stale data. The cached name is cleared too.
            orgInfo = new OrgInfo();
            SharedPreferenceUtil.getInstance().putString("ATTESTATION","");
            if (!TextUtils.isEmpty(SharedPreferenceUtil.getInstance().getString("TOKEN",""))){
                tv_org_name.setText(R.string.text_my_attestation_des);
            } else {
                tv_org_name.setText("");
            }

        }
    }

    @Override
    public void setCollectData(UserCollectCount userCollectCount) {
        // Null data and a count of 0 both show a blank label, while a count of 7 shows "7".
        if (userCollectCount.data == null || userCollectCount.data.count == 0){
            tv_collect_count.setText("");
        } else {
            tv_collect_count.setText(""+userCollectCount.data.count);
        }
    }

    @Override
    public void setMsgStatus(MsgStatusData msgStatusData) {
        // The dot appears only when the total count is above 0. For example, count 3 with 2 system
        // and 1 order unread stores 2 and 1 for the notification page. Otherwise both stored
        // counts are reset to 0.
        if (msgStatusData.data != null && msgStatusData.data.count > 0){
            MainApplication.getInstance().setUnReadSystemMessageCount(msgStatusData.data.unReadSystemMessageCount);
            MainApplication.getInstance().setUnReadOrderMessageCount(msgStatusData.data.unReadOrderMessageCount);
            view_red_dot.setVisibility(View.VISIBLE);
            MainApplication.getInstance().setMsgStatus(true);
        } else {
            MainApplication.getInstance().setUnReadSystemMessageCount(0);
            MainApplication.getInstance().setUnReadOrderMessageCount(0);
            view_red_dot.setVisibility(View.GONE);
            MainApplication.getInstance().setMsgStatus(false);
        }
    }

}
