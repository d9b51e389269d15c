/*
 * A dialog with a title, a cancel label and an OK label, all taken from the fixed dialog_choose
 * layout and centered on screen. Only the constructors that take a layout id or a view load that
 * layout and look up the three text views, and every setter depends on those views. onCreate runs
 * when the dialog is first created or shown, and it stretches the window to the display width.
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
import android.widget.TextView;

import com.cyrano.taozhihui.R;
import com.cyrano.taozhihui.app.base.MainApplication;
import com.zhy.autolayout.AutoLinearLayout;

public class ChooseDialog extends Dialog {

    /**
     * These views stay null unless a constructor that loads dialog_choose has run.
     */
    private TextView tv_dialog_title;
    private TextView tv_dialog_cancel;
    private TextView tv_dialog_ok;
    private AutoLinearLayout contentView;

    /**
     * This constructor, the theme-only one and the protected one load no layout, so the title,
     * cancel and OK setters would dereference null fields after any of them.
     */
    public ChooseDialog(@NonNull Context context) {
        super(context);
    }

    public ChooseDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
    }

    /**
     * The layout is inflated first, then handed on to the same loading path that the View
     * constructor uses.
     */
    public ChooseDialog(@NonNull Context context, @StyleRes int themeResId, @LayoutRes int layoutId) {
        super(context, themeResId);
        LoadLayoutViewById(context, layoutId);
    }

    public ChooseDialog(@NonNull Context context, @StyleRes int themeResId, View view) {
        super(context, themeResId);
        LoadLayoutView(view);
    }

    protected ChooseDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    // The passed view is not used; the dialog always shows its own fixed layout
    private void LoadLayoutView(View view) {
        // setContentView has to come before the lookups, because findViewById searches the content
        // that was just set. An id missing from dialog_choose gives null.
        setContentView(R.layout.dialog_choose);
        tv_dialog_title = (TextView) findViewById(R.id.tv_dialog_title);
        tv_dialog_cancel = (TextView) findViewById(R.id.tv_dialog_cancel);
        tv_dialog_ok = (TextView) findViewById(R.id.tv_dialog_ok);
    }

    private void LoadLayoutViewById(Context context, @LayoutRes int layoutId) {
        // With a null root the inflated view is attached to no parent and keeps no parent layout
        // params.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        LoadLayoutView(view);
    }

    public LinearLayout getContentView() {
        return contentView;
    }

    /**
     * Reads the display through the application context's WindowManager and writes its full pixel
     * width into the window attributes. setAttributes then applies the edited params. For example,
     * a display 1080 pixels wide gives p.width = 1080, with gravity CENTER.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager windowManager = (WindowManager) MainApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.gravity = Gravity.CENTER;
        p.width = d.getWidth(); // 宽度设置
        dialogWindow.setAttributes(p); // 设置生效
    }

    public void setTitleText(String title){
        tv_dialog_title.setText(title);
    }
    public void setCancleText(String cancel){
        tv_dialog_cancel.setText(cancel);
    }
    public void setOkText(String ok){
        tv_dialog_ok.setText(ok);
    }

    /**
     * The OK label acts as the positive button, and passing null removes its click handler.
     */
    public void setPositiveButtonListener(View.OnClickListener listener){
        tv_dialog_ok.setOnClickListener(listener);
    }

    /**
     * A click on the cancel label runs only this listener, so the dialog stays open unless the
     * listener dismisses it.
     */
    public void setNegativeButtonListener(View.OnClickListener listener){
        tv_dialog_cancel.setOnClickListener(listener);
    }

    /**
     * GONE, unlike INVISIBLE, takes the title out of layout, so the views below it move up.
     */
    public void setTitileVisible(boolean visible){
        if(visible){
            tv_dialog_title.setVisibility(View.VISIBLE);
        }else {
            tv_dialog_title.setVisibility(View.GONE);
        }
    }
}
