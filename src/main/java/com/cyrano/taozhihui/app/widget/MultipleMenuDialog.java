/*
 * A full-width dialog that places a caller's view inside the dialog_menu_base layout, which also
 * holds a reset area and an OK area. The layout-id and view constructors load that layout, insert
 * the caller's view as the first child of its content area and look up the two areas whose click
 * listeners the setters bind. The other constructors skip all of this and leave those fields null.
 * onCreate sizes the window to the display width when the dialog is first created.
 */
package com.cyrano.taozhihui.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StyleRes;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.zhy.autolayout.AutoLinearLayout;

public class MultipleMenuDialog extends Dialog {

    private AutoLinearLayout contentView;
    /**
     * These are clickable areas from dialog_menu_base. The reset area takes the negative listener
     * and the OK area takes the positive one.
     */
    private LinearLayout ll_more_reset;
    private LinearLayout ll_more_ok;

    public MultipleMenuDialog(@NonNull Context context) {
        super(context);
    }

    public MultipleMenuDialog(@NonNull Context context,@StyleRes int themeResId) {
        super(context, themeResId);
    }
    public MultipleMenuDialog(@NonNull Context context,@StyleRes int themeResId,@LayoutRes int layoutId) {
        super(context, themeResId);
        LoadLayoutViewById( context,layoutId);
    }
    public MultipleMenuDialog(@NonNull Context context,@StyleRes int themeResId,View view) {
        super(context, themeResId);
        LoadLayoutView(view);
    }

    protected MultipleMenuDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void LoadLayoutView(View view){
        setContentView(R.layout.dialog_menu_base);
        ll_more_reset = (LinearLayout) findViewById(R.id.ll_more_reset);
        ll_more_ok = (LinearLayout) findViewById(R.id.ll_more_ok);
        contentView = (AutoLinearLayout) findViewById(R.id.dialog_content);
        // The view must not already have a parent, or addView throws IllegalStateException. Index
        // 0 puts it before any children that dialog_content declares.
        contentView.addView(view, 0);
    }
    private void LoadLayoutViewById(Context context,@LayoutRes int layoutId){
        // With a null root the inflated view's root layout_ attributes are dropped, and the
        // container's defaults apply when it is added.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        LoadLayoutView(view);
    }

    public LinearLayout getContentView() {
        return contentView;
    }

    /**
     * setGravity(BOTTOM) writes into the same attributes object that getAttributes returns.
     * Assigning p.gravity = CENTER afterwards replaces it, so after setAttributes the window is
     * centered and as wide as the display in pixels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager windowManager = (WindowManager) MainApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        p.width = d.getWidth(); // 宽度设置
        dialogWindow.setAttributes(p); // 设置生效
    }

    public void setTitleText(String title){
    }
    public void setCancelText(String cancel){
    }

    /**
     * A click on the OK area runs this listener, and the dialog stays open unless the listener
     * dismisses it.
     */
    public void setPositiveButtonListener(View.OnClickListener listener){
        ll_more_ok.setOnClickListener(listener);
    }

    /**
     * Passing null removes the reset area's click handler.
     */
    public void setNegativeButtonListener(View.OnClickListener listener){
        ll_more_reset.setOnClickListener(listener);
    }

    public void setTitileVisible(boolean visible){
    }
}
