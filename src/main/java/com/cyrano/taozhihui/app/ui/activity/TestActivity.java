/*
 * Builds a three-page pager in which each page is a fresh ShopHomeFragment, one per entry of
 * mTitles, shown through MyPagerAdapter. The same titles feed the TabEntity list that initTab
 * hands to the tab layout, and GoCamera opens a camera picker whose result comes back under
 * request code 188.
 */
package com.cyrano.taozhihui.app.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.luck.picture.lib.PictureSelector;
import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainSupportActivity;
import com.cyrano.taozhihui.app.ui.adapter.MyPagerAdapter;
import com.cyrano.taozhihui.app.widget.load.AVLoadingIndicatorView;
import com.cyrano.taozhihui.mvp.ui.fragment.ShopHomeFragment;

import java.util.ArrayList;

public class TestActivity extends MainSupportActivity {

    ViewPager mViewPager;
    private CommonTabLayout mTabLayout;

    /**
     * 菊花加载
     */
    private AVLoadingIndicatorView avi;


    /**
     * Replaced in setupViewPager, so after setup it holds only the pages built there.
     */
    private ArrayList<Fragment> mFragments =new ArrayList<>();
    /**
     * Its length fixes the page count: three titles give three fragments and three tab entries.
     */
    private String[] mTitles = {"店铺首页", "全部商品", "店铺详情"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<CustomTabEntity>();

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_shop_details;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setupViewPager();
    }


    @Override
    public void setupActivityComponent(com.jess.arms.di.component.AppComponent appComponent) {

    }

    void startAnim() {
        avi.show();
    }

    void stopAnim() {
        avi.hide();
    }

    private void setupViewPager() {
        // Looks the pager up by id in the content view, so this must run after the layout from
        // initView is set.
        setupViewPager((ViewPager) findViewById(R.id.viewpager));
    }

    private void setupViewPager(ViewPager mViewPager) {
        mFragments = new ArrayList<>();

        // Each pass makes a new instance, so no two pages share a fragment object even though all
        // are of one type.
        for (int i = 0; i < mTitles.length; i++) {
            ShopHomeFragment fragment = ShopHomeFragment.newInstance();

            mFragments.add(fragment);
        }

        // The adapter gets both lists, which are of equal length here, three each.
        mViewPager.setAdapter(new MyPagerAdapter(this.getSupportFragmentManager(), mFragments, mTitles));

    }



    /**
     * Holds a tab's title and its selected and unselected icon resource ids and supplies them to
     * the tab layout through CustomTabEntity.
     */
    public class TabEntity implements CustomTabEntity {
        public String title;
        public int selectedIcon;
        public int unSelectedIcon;

        public TabEntity(String title, int selectedIcon, int unSelectedIcon) {
            this.title = title;
            this.selectedIcon = selectedIcon;
            this.unSelectedIcon = unSelectedIcon;
        }

        @Override
        public String getTabTitle() {
            return title;
        }

        @Override
        public int getTabSelectedIcon() {
            return selectedIcon;
        }

        @Override
        public int getTabUnselectedIcon() {
            return unSelectedIcon;
        }
    }

    private void initTab(){
        // Every tab uses the same focus icon when selected and 0 as its unselected icon id.
        mTabEntities.add(new TabEntity(mTitles[0], R.mipmap.ic_shop_tab_focus, 0));
        mTabEntities.add(new TabEntity(mTitles[1], R.mipmap.ic_shop_tab_focus, 0));
        mTabEntities.add(new TabEntity(mTitles[2], R.mipmap.ic_shop_tab_focus, 0));
        mTabLayout.setTabData(mTabEntities);
    }

    private void GoCamera(){
        // forResult(188) starts the picker for a result, so the chosen media returns to
        // onActivityResult with request code 188; minSelectNum and maxSelectNum bound a selection
        // to 1 through 9 items.
        PictureSelector.create(this)
                .openCamera(com.luck.picture.lib.config.PictureMimeType.ofImage())// 选择的媒体类型
                .theme(R.style.picture_default_style)// 主题样式
                .maxSelectNum(9)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int

                .selectionMode(1)// 每行显示个数 int

                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(false)// 是否可播放视频 true or false

                .enablePreviewAudio(false)// 是否显示拍照按钮 true or false
                .isCamera(false)// 图片列表点击 缩放效果
                .isZoomAnim(true)// 是否显示uCrop工具栏

                .enableCrop(true)//是否显示gif图片
                .compress(true)// 是否裁剪后查看图片
                .glideOverride(160, 160)// 裁剪宽高
                .isGif(false)// 裁剪是否可旋转图片 true or false
                .freeStyleCropEnabled(false)// 裁剪是否显示底部控制条 true or false
                .circleDimmedLayer(true)//裁剪是否显示顶部状态栏  true or false
                .showCropFrame(false)//裁剪框是否可拖拽 true or false
                .showCropGrid(false)//是否需要矫正 true or false
                .minimumCompressSize(100)
                .forResult(188);//结果回调onActivityResult code
    }

}
