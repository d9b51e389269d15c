/*
 * Search screen with three tabs that share one search box. initData makes one BrandPledgeFragment
 * per title and places them in a ViewPager. setListener ties the tab bar, the pager and the box
 * together. Pressing search calls requestData with the current tab as a type from 1 to 3, and the
 * response goes to the fragment at index type - 1. The tab index pos, the per-tab keywords and the
 * static keyWord are shared between these listeners and the getKeyWord methods.
 */
package com.cyrano.taozhihui.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.jess.arms.utils.RxLifecycleUtils;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.data.api.NetWorkManager;
import com.cyrano.taozhihui.app.data.api.service.HomeRemService;
import com.cyrano.taozhihui.app.ui.adapter.MyPagerAdapter;
import com.cyrano.taozhihui.app.ui.fragment.BrandPledgeFragment;
import com.cyrano.taozhihui.mvp.model.entity.BrandPledge;
import com.cyrano.taozhihui.mvp.model.entity.TabEntity;
import com.cyrano.taozhihui.utils.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 品牌质押
 */

@Route(path = "/rem/brand/pledge")
public class BrandPledgeActivity extends MainSupportActivity {
    @BindView(R.id.tablayout)
    CommonTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager vp;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.ib_delete_search)
    ImageButton ib_delete_search;
    private MyPagerAdapter mAdapter;
    // 选项卡title
    private String[] mTitles = {MainApplication.getAppContext().getResources().getString(R.string.text_title_brand),
            MainApplication.getAppContext().getResources().getString(R.string.text_title_patent),
            MainApplication.getAppContext().getResources().getString(R.string.text_title_copyright)};
    // Fragment集合
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Filled by initTab in title order, so tab i shows mTitles[i].
     */
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Last keyword searched on each tab. requestData records it under the tab index in pos, and it
     * is put back into the box when that tab is shown again. Each starts empty.
     */
    private String keyWord_sb = "";
    private String keyWord_zl = "";
    private String keyWord_zzq = "";
    /**
     * Index of the tab the search box currently serves. It is set by onPageSelected and
     * onTabReselect and starts at 0, the first page.
     */
    private int pos = 0;

    /**
     * Static, so all instances share one value and it outlives the activity. afterTextChanged
     * keeps it equal to the box text, and requestData sets it to the searched key.
     */
    public static String keyWord = "";


    private void initTab() {
        mTabEntities.add(new TabEntity(mTitles[0], R.mipmap.ic_shop_tab_focus, 0));
        mTabEntities.add(new TabEntity(mTitles[1], R.mipmap.ic_shop_tab_focus, 0));
        mTabEntities.add(new TabEntity(mTitles[2], R.mipmap.ic_shop_tab_focus, 0));
        // setTabData takes the entities in title order, which keeps tab index, page index and
        // fragment index equal.
        mTabLayout.setTabData(mTabEntities);
        mTabLayout.setClickable(false);
        mTabLayout.requestFocus();
    }

    /**
     * 发起搜索
     *
     * @param key
     * @param pageNum
     * @param type
     */
    private void requestData(String key, int pageNum, int type) {
        // The keyword is stored under pos, while the result below is routed by type. When the call
        // comes from the search action, both come from the current tab.
        switch (pos) {
            case 0:
                keyWord_sb = key;
                break;
            case 1:
                keyWord_zl = key;
                break;
            case 2:
                keyWord_zzq = key;
                break;
        }
        keyWord = key;
        // compose binds the request to the activity lifecycle, so a response is not delivered once
        // that binding ends. The network call runs on the io scheduler and the results are handled
        // on the main thread.
        NetWorkManager.create("http://app.brand-service.example/", HomeRemService.class)
                .getBrandPledgeData(key, pageNum, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                })
                .doFinally(() -> {
                })
                .compose(RxLifecycleUtils.bindToLifecycle(this))
                .subscribe(new BlockingBaseObserver<BrandPledge>() {
                    @Override
                    public void onError(Throwable e) {
                        // A failure is logged and shown as a short toast, and no fragment is
                        // updated.
                        timber.log.Timber.d("onError=" + e);
                        ToastUtils.showShortToast("加载失败");
                    }

                    @Override
                    public void onNext(BrandPledge brandPledge) {
                        // A status of 1 marks success: the total record count is shown and the
                        // data goes to one fragment. Any other status shows the server's msg text
                        // instead.
                        if (brandPledge.status == 1) {
                            ToastUtils.showSearchToast("共" + brandPledge.data.page.totalRecord + "条");
                            // The fragment is picked by the type the search was sent with.
                            switch (type - 1) {
                                // For example, a search from tab index 1 sent type 2, so type - 1
                                // is 1 and mFragments.get(1) gets the data. A type outside 1 to 3
                                // matches no case, and the result is dropped.
                                case 0:
                                    ((BrandPledgeFragment) mFragments.get(0)).setData(brandPledge);
                                    break;
                                case 1:
                                    ((BrandPledgeFragment) mFragments.get(1)).setData(brandPledge);
                                    break;
                                case 2:
                                    ((BrandPledgeFragment) mFragments.get(2)).setData(brandPledge);
                                    break;
                            }
                        } else {
                            ToastUtils.showShortToast(brandPledge.msg);
                        }
                    }
                });
    }

    /**
     * 监听
     */
    private void setListener() {
        // 点击事件
        mTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Selecting a tab only moves the pager. pos, the box text and the hint are then
                // updated by onPageSelected.
                vp.setCurrentItem(position);
            }

            @Override
            public void onTabReselect(int position) {
                // Reselecting the current tab fires no page change, so the same restore runs here.
                // The box is cleared, refilled with the tab's saved keyword if there is one, and
                // given the tab's hint.
                et_search.setText("");
                pos = position;
                switch (position) {
                    case 0:
                        if (!TextUtils.isEmpty(keyWord_sb))
                            et_search.setText(keyWord_sb);
                        et_search.setHint(getResources().getString(R.string.brand_pledge_search_des));
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(keyWord_zl))
                            et_search.setText(keyWord_zl);
                        et_search.setHint(getResources().getString(R.string.text_toast_input_patent_name));
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(keyWord_zzq))
                            et_search.setText(keyWord_zzq);
                        et_search.setHint(getResources().getString(R.string.text_toast_input_copyright));
                        break;
                }
            }
        });
        // 切换监听
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Clearing before refilling means a tab with no saved keyword shows an empty box.
                // Each setText also runs afterTextChanged, which updates the static keyWord and
                // the delete button. For example, moving from tab 0 with "abc" typed to tab 1,
                // where keyWord_zl is empty, leaves keyWord as "".
                pos = position;
                // Keeps the tab bar in step when the page is changed by swiping.
                mTabLayout.setCurrentTab(position);
                et_search.setText("");

                switch (position) {
                    case 0:
                        if (!TextUtils.isEmpty(keyWord_sb))
                            et_search.setText(keyWord_sb);
                        et_search.setHint(getResources().getString(R.string.brand_pledge_search_des));
                        break;
                    case 1:
                        if (!TextUtils.isEmpty(keyWord_zl))
                            et_search.setText(keyWord_zl);
                        et_search.setHint(getResources().getString(R.string.text_toast_input_patent_name));
                        break;
                    case 2:
                        if (!TextUtils.isEmpty(keyWord_zzq))
                            et_search.setText(keyWord_zzq);
                        et_search.setHint(getResources().getString(R.string.text_toast_input_copyright));
                        break;
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // 搜索
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The delete button shows only while the box has text. INVISIBLE keeps its layout
                // space.
                if (!TextUtils.isEmpty(et_search.getText().toString())) {
                    keyWord = et_search.getText().toString();
                    ib_delete_search.setVisibility(View.VISIBLE);
                } else {
                    keyWord = "";
                    ib_delete_search.setVisibility(View.INVISIBLE);
                }
            }
        });
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the search action or an unspecified one. The search is sent for the search
                // action, or when a KeyEvent comes with the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null) {
                        // Tab indexes 0 to 2 become types 1 to 3, and the search always asks for
                        // page 1.
                        int type = mTabLayout.getCurrentTab() + 1;
                        String word = et_search.getText().toString();
                        requestData(word, 1, type);
                        hintKeyBoard();
                    }
                }
                // Returning false does not consume the action, so default editor handling still
                // runs.
                return false;
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BrandPledgeActivity.this.finish();
            }
        });
        ib_delete_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ib_delete_search.setVisibility(View.INVISIBLE);
                // setText("") also runs afterTextChanged, which empties keyWord.
                et_search.setText("");
            }
        });
    }


    /**
     * Returns the shared keyword, which follows the box text rather than any single tab.
     */
    public String getKeyWord() {
        return keyWord;
    }

    /**
     * The keyword for the tab of this type (1 trademark, 2 patent, 3 copyright): the search box text while that tab
     * is the current one, else the keyword last searched on it. A tab shown for the first time loads before the pager
     * reports the page change, while the box still holds the previous tab's text.
     */
    public String getKeyWord(int type) {
        // For example, with pos 0, type 1 returns the box text and type 2 returns keyWord_zl. Any
        // other type that is not the current tab returns keyWord_zzq.
        if (type == pos + 1) {
            return keyWord;
        }
        return type == 1 ? keyWord_sb : type == 2 ? keyWord_zl : keyWord_zzq;
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_brand_pledge;
    }

    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 创建Fragment集合
        for (int i = 0; i < mTitles.length; i++) {
            // There is one fragment per title, so fragment, page and tab indexes all line up as 0,
            // 1 and 2. The titles are read from the application context when the activity object
            // is created.
            mFragments.add(BrandPledgeFragment.getInstance(mTitles[i]));
        }
        // requestData indexes into this same fragment list, so its order must match the tabs.
        // initTab and setListener run after the adapter is set, because the listeners drive the
        // pager.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager(), mFragments, mTitles);
        vp.setAdapter(mAdapter);
        initTab();
        setListener();
    }
}
