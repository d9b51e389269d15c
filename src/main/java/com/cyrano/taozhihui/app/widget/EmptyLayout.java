/*
 * A FrameLayout that shows a loading indicator, an empty-data message or an error message, chosen
 * by an int state code. init runs from every constructor: it inflates view_error_layout and keeps
 * its description text, image, retry label and loading indicator. setErrorType is the single place
 * those parts change. It shows the layout, hides the retry label and indicator, then turns on only
 * what the given state needs, or hides the whole layout for HIDE_LAYOUT.
 */
package com.cyrano.taozhihui.app.widget;

import android.content.Context;
import android.support.annotation.AttrRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.widget.load.AVLoadingIndicatorView;

public class EmptyLayout extends FrameLayout implements View.OnClickListener{
    /**
     * These are the state codes for setErrorType. Each value from 0 to 13 has exactly one case.
     * Any other value still makes the layout visible and hides the retry label and indicator, but
     * leaves the previous image and text as they were.
     */
    public static final int NETWORK_LOADIND=0;
    //加载完成，没有更多数据了
    public static final int DATA_NO_MORE=1;
    //加载完成，没有找到所需要的数据 (空)
    public static final int DATA_NO_FIND=2;
    //出现错误
    public static final int NETWORK_ERROR=3;
    //页面报错，联系客服
    public static final int VIEW_ERROR=4;
    //隐藏布局
    public static final int HIDE_LAYOUT=5;
    //加载完成，没有用户数据
    public static final int DATA_NO_USER=6;
    //加载完成，该店铺没有任何产品
    public static final int SHOP_NO_FIND=7;
    //加载完成，没有数据
    public static final int DATA_NO_NO=8;
    //加载完成，搜索的数据都找不到使用（空）
    public static final int DATA_SEARCH_NO_FIND=9;
    //加载完成，暂时没有任何消息
    public static final int DATA_NO_MSG=10;
    //加载完成，没有任何报名记录
    public static final int DATA_NO_BID_HISTORY=11;
    //加载完成，没有任何订单
    public static final int DATA_NO_ORDER=12;
    //支付错误
    public static final int DATA_PAY_ERROR=13;
    /**
     * Kept from the constructor so that init can inflate the layout.
     */
    private Context context;
    private TextView tv_error_des;
    private ImageView iv_error_view;
    private TextView tv_try_again;
    private boolean clickEnable=true;
    private AVLoadingIndicatorView view_load;
    public EmptyLayout(@NonNull Context context) {
        super(context);
        this.context=context;
        init();
    }

    public EmptyLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        init();
    }

    public EmptyLayout(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        init();
    }


    private void init(){
        // The view is inflated with a null parent and added with no params, so it gets
        // FrameLayout's default params and fills this layout instead of using its own root layout_
        // attributes.
        View view= View.inflate(context, R.layout.view_error_layout,null);
        tv_error_des= (TextView) view.findViewById(R.id.tv_error_des);
        tv_try_again= (TextView) view.findViewById(R.id.tv_try_again);
        iv_error_view= (ImageView) view.findViewById(R.id.iv_error_view);
        view_load= (AVLoadingIndicatorView) view.findViewById(R.id.view_load);
        addView(view);
    }
    @Override
    public void onClick(View v) {
    }
    /**
     * Every call starts from the same reset, so the result never depends on the previous state
     * except for image and text in unmatched codes. For example, NETWORK_LOADIND hides the image,
     * and a later DATA_NO_MORE must make it visible again, which each image case does explicitly.
     */
    public void setErrorType(int errorType)
    {
        setVisibility(VISIBLE);
        tv_try_again.setVisibility(GONE);
        view_load.setVisibility(GONE);
        // The loading case below calls show() to reverse this.
        view_load.hide();
        switch (errorType)
        {
            case EmptyLayout.VIEW_ERROR:
                //页面错误
                iv_error_view.setVisibility(VISIBLE);
                // The image level picks which drawable the image shows, and several states share a
                // level. Level 5 is used by DATA_NO_USER, DATA_NO_NO, DATA_NO_MSG,
                // DATA_NO_BID_HISTORY and DATA_NO_ORDER, so those differ only in their text.
                iv_error_view.setImageLevel(4);
                tv_error_des.setText(R.string.error_view_error);
                break;

            case EmptyLayout.NETWORK_ERROR:
                //网络错误
                iv_error_view.setVisibility(VISIBLE);
                iv_error_view.setImageLevel(3);
                // Only the network error shows the retry label; every other state keeps the hidden
                // value set at the top.
                tv_try_again.setVisibility(VISIBLE);
                tv_error_des.setText(R.string.error_view_network_error);
                break;

            // In this state the indicator takes the image's place, so the image is hidden rather
            // than given a level.
            case NETWORK_LOADIND:
                iv_error_view.setVisibility(GONE);
                view_load.setVisibility(VISIBLE);
                view_load.show();
                tv_error_des.setText(R.string.error_view_loading);
                break;
            case EmptyLayout.DATA_NO_MORE:
                //没有更多
                iv_error_view.setVisibility(VISIBLE);
                iv_error_view.setImageLevel(1);
                tv_error_des.setText(R.string.error_view_no_more);
                break;
            case EmptyLayout.SHOP_NO_FIND:
                //店铺未发布任何数据
                iv_error_view.setVisibility(VISIBLE);
                iv_error_view.setImageLevel(2);
                tv_error_des.setText(R.string.error_view_no_shop_find);
                break;

            // This overrides the VISIBLE set at the top. The child views keep their current state
            // until the next call that shows the layout.
            case EmptyLayout.HIDE_LAYOUT:
                setVisibility(GONE);
                break;
            case EmptyLayout.DATA_NO_FIND:
                //没有所查找的数据
                iv_error_view.setVisibility(VISIBLE);
                iv_error_view.setImageLevel(2);
                tv_error_des.setText(R.string.error_view_no_find);
                break;

            case EmptyLayout.DATA_NO_USER:
                iv_error_view.setVisibility(VISIBLE);
                iv_error_view.setImageLevel(5);
                tv_error_des.setText(R.string.error_view_no_user_data);
                break;

            case EmptyLayout.DATA_NO_NO:
                iv_error_view.setVisibility(VISIBLE);
                iv_error_view.setImageLevel(5);
                tv_error_des.setText(R.string.error_view_no_no_data);
                break;

            // This shares level 1 with DATA_NO_MORE but has its own search text.
            case EmptyLayout.DATA_SEARCH_NO_FIND:
                //没有所查找的数据
                iv_error_view.setVisibility(VISIBLE);
                iv_error_view.setImageLevel(1);
                tv_error_des.setText(R.string.error_view_search_no_find);
                break;

            case DATA_NO_MSG:
                iv_error_view.setVisibility(VISIBLE);
                iv_error_view.setImageLevel(5);
                tv_error_des.setText(R.string.error_view_no_msg);
                break;
            case DATA_NO_BID_HISTORY:
                iv_error_view.setVisibility(VISIBLE);
                iv_error_view.setImageLevel(5);
                tv_error_des.setText(R.string.error_view_no_bid_history);
                break;

            case DATA_NO_ORDER:
                iv_error_view.setVisibility(VISIBLE);
                iv_error_view.setImageLevel(5);
                tv_error_des.setText(R.string.error_view_no_order);
                break;

            // This uses level 4, the same as VIEW_ERROR.
            case DATA_PAY_ERROR:
                iv_error_view.setVisibility(VISIBLE);
                iv_error_view.setImageLevel(4);
                tv_error_des.setText(R.string.error_view_pay);
                break;
        }
    }

}
