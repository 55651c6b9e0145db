/*
 * Shows a full-width banner popup below an anchor view, with white 14sp centred text on a coloured
 * background. When asked, it closes itself two seconds after it appears.
 */
package com.alvenia.tea42.ui.pop.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.util.ScreenUtil;

/**
 * 标题：PopToast
 * 功能：一个占满屏幕宽度的toast
 */
public class PopToast extends PopupWindow {
    private String content;
    private Context context;

    public PopToast(Context context, String content) {
        this.context = context;
        this.content = content;
        initView();
        setupPop();
    }

    private void initView(){
        TextView tv = new TextView(context);
        // The width is set in pixels to the full screen width, so the centred text sits in the
        // middle of the screen and not only of its own text width.
        tv.setWidth(ScreenUtil.getScreenWidth(context));
        //设置文字与边框间隔
        tv.setPadding(10, 10, 10, 10);
        //居中
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setTextColor(context.getResources().getColor(R.color.white));
        tv.setText(content);
        setContentView(tv);
    }

    private void setupPop(){
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.blue_1)));
        setOutsideTouchable(true);
        // Not focusable, so the screen underneath keeps focus and key input while the banner
        // shows.
        setFocusable(false);
    }

    public void show(View v, boolean autoDismiss) {
        showAsDropDown(v);

        if(autoDismiss) {
            // new Handler() binds to the calling thread's Looper, so show must be called on a
            // thread that has one, normally the main thread. The delay is 2000 ms. The isShowing
            // check skips windows that are already closed, and any exception from dismiss is
            // ignored.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try{
                        if(isShowing()){
                            dismiss();
                        }
                    } catch (Exception e) {

                    }
                }
            }, 2000);
        }
    }
}
