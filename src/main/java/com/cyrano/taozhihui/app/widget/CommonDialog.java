/*
 * A bottom-anchored dialog that places a caller's view inside the shared dialog_base layout, which
 * adds a title and a cancel label. The layout-id and view constructors load that layout and insert
 * the caller's view as the first child of its content area. The other constructors load nothing,
 * so the setters and getContentView would meet null fields after them. onCreate then widens the
 * window to the display width and pins it to the bottom center.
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

public class CommonDialog extends Dialog {

    /**
     * The container from dialog_base that holds the caller's view at index 0. It is exposed
     * through getContentView so callers can reach or add children.
     */
    private AutoLinearLayout contentView;
    private TextView tv_dialog_title;
    private TextView tv_dialog_cancel;

    public CommonDialog(@NonNull Context context) {
        super(context);
    }

    public CommonDialog(@NonNull Context context,@StyleRes int themeResId) {
        super(context, themeResId);
    }
    public CommonDialog(@NonNull Context context,@StyleRes int themeResId,@LayoutRes int layoutId) {
        super(context, themeResId);
        LoadLayoutViewById( context,layoutId);
    }
    public CommonDialog(@NonNull Context context,@StyleRes int themeResId,View view) {
        super(context, themeResId);
        LoadLayoutView(view);
    }

    protected CommonDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    private void LoadLayoutView(View view){
        setContentView(R.layout.dialog_base);
        tv_dialog_title = (TextView) findViewById(R.id.tv_dialog_title);
        tv_dialog_cancel = (TextView) findViewById(R.id.tv_dialog_cancel);
        contentView = (AutoLinearLayout) findViewById(R.id.dialog_content);
        // The view must have no parent yet, since addView throws IllegalStateException for a view
        // that is already attached. Index 0 places it ahead of any children that dialog_content
        // already declares.
        contentView.addView(view, 0);
    }
    private void LoadLayoutViewById(Context context,@LayoutRes int layoutId){
        // Inflating with a null root drops the layout_ attributes on the inflated root, so when it
        // is added the view takes the container's default layout params.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        LoadLayoutView(view);
    }

    public LinearLayout getContentView() {
        return contentView;
    }

    /**
     * The window gravity is first set to BOTTOM, then the same attributes' gravity is replaced
     * with CENTER_HORIZONTAL | BOTTOM. The dialog therefore sits on the bottom edge, centered, at
     * the full pixel width of the display.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowManager windowManager = (WindowManager) MainApplication.getAppContext().getSystemService(Context.WINDOW_SERVICE);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高度
        WindowManager.LayoutParams p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        p.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        p.width = d.getWidth(); // 宽度设置
        dialogWindow.setAttributes(p); // 设置生效
    }

    public void setTitleText(String title){
        tv_dialog_title.setText(title);
    }
    public void setCancelText(String cancel){
        tv_dialog_cancel.setText(cancel);
    }

    public void setPositiveButtonListener(View.OnClickListener listener){
        tv_dialog_cancel.setOnClickListener(listener);
    }

    /**
     * A click on the cancel label runs this listener and does not dismiss the dialog by itself.
     */
    public void setNegativeButtonListener(View.OnClickListener listener){
        tv_dialog_cancel.setOnClickListener(listener);
    }

    /**
     * GONE removes the title from layout so it takes no space; VISIBLE brings it back.
     */
    public void setTitileVisible(boolean visible){
        if(visible){
            tv_dialog_title.setVisibility(View.VISIBLE);
        }else {
            tv_dialog_title.setVisibility(View.GONE);
        }
    }
}
