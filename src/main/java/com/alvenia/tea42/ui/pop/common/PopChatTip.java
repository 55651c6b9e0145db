/*
 * A full-width tip banner, shown beneath an anchor view with a given text. A tap on the banner
 * reports 1 and a tap on its close icon reports 2 to an optional TipClick. Neither tap dismisses
 * the window, which is left to the caller. The exception is when show is asked to auto-dismiss
 * after 2000 ms.
 */
package com.alvenia.tea42.ui.pop.common;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvenia.tea42.R;

public class PopChatTip extends PopupWindow {

    private Context context;
    private String content;
    private TipClick mTipClick;

    /**
     * Uses the no-argument PopupWindow constructor. The content view is set at the end of
     * initView.
     */
    public PopChatTip(Context context, String content, TipClick tipClick) {
        this.context = context;
        this.content = content;
        mTipClick = tipClick;
        initView();
        setupPop();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.p_tip_chat, null);

        ImageView x = (ImageView) view.findViewById(R.id.iv_x);
        TextView tvContent = (TextView) view.findViewById(R.id.tv_content);
        tvContent.setText(content);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon has its own listener, so its taps report 2 rather than this 1.
                if (mTipClick != null) mTipClick.click(1);
            }
        });

        x.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTipClick != null) mTipClick.click(2);
            }
        });

        setContentView(view);
    }

    private void setupPop() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.blue_1)));
        setOutsideTouchable(true);
        // Not focusable, so the screen beneath keeps key input while the tip is showing.
        setFocusable(false);
    }

    public void show(View anchor, boolean autoDismiss) {
        // Places the tip directly below the anchor's bottom-left corner.
        showAsDropDown(anchor);

        if (autoDismiss) {
            // The Handler binds to the calling thread's looper, so show must be called on a thread
            // that has one. The isShowing check skips a window that is already closed. Any
            // exception thrown by dismiss is swallowed.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (isShowing())
                            dismiss();
                    } catch (Exception e) {
                    }
                }
            }, 2000);

        }
    }

    public interface TipClick {
        public void click(int index);
    }

}
