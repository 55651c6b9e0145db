/*
 * Full-screen popup for typing a question or an answer, with a 140-character countdown; the type
 * passed to the constructor picks the title and hint. Construction inflates the layout, wires the
 * views and then configures the window, in that order. show() places the window at the bottom,
 * animates it and raises the soft keyboard. The cancel icon or a tap on the background dismisses
 * it. Submitting passes the trimmed text to the listener and dismisses, but empty text only shows
 * a toast and keeps the popup open.
 */
package com.alvenia.tea42.ui.pop.gossip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.util.Notifier;

public class PopGossipInput extends PopupWindow {
    Context context;
    /**
     * Expected to be one of the four constants below; any other value leaves the title and hint as
     * the layout defines them.
     */
    private int type;
    public View mGlobal;
    private LinearLayout mBg;

    private ImageView mCancel;
    ImageView mSubmit;
    private TextView mTitle;
    EditText mContent;
    TextView mCount;

    /**
     * Input modes: two for asking, and two for answering either under the user's own name or
     * anonymously.
     */
    public static final int ASK = 1, ASK_START_GOSSIP = 2, ANSWER_SELF = 3,
            ANSWER_TA = 4;

    /**
     * May be null, in which case submit just dismisses the popup.
     */
    GossipListener mListener;

    public PopGossipInput(Context context, int type,
            GossipListener mListener) {
        super(context);
        this.context = context;
        this.type = type;
        this.mListener = mListener;

        // Called last, because setupView reads type immediately and its click handler uses
        // mListener.
        init();
    }

    // ---------------------------------------------------------------------- UI

    private void init() {
        // findView must run first, since setupView and setupPop use the views it assigns.
        findView();
        setupView();
        setupPop();
    }

    private void findView() {
        mGlobal = LayoutInflater.from(context).inflate(R.layout.p_gossip_input,
                null);
        mBg = (LinearLayout) mGlobal.findViewById(R.id.ll_global);

        mCancel = (ImageView) mGlobal.findViewById(R.id.iv_cancel);
        mSubmit = (ImageView) mGlobal.findViewById(R.id.iv_submit);
        mTitle = (TextView) mGlobal.findViewById(R.id.tv_title);
        mContent = (EditText) mGlobal.findViewById(R.id.et_content);
        mCount = (TextView) mGlobal.findViewById(R.id.tv_count);
    }

    private void setupView() {
        switch (type) {
        case ASK:
            mTitle.setText("提出新问题");
            mContent.setHint("输入你的问题");
            break;
        case ASK_START_GOSSIP:
            mTitle.setText("发起打听");
            mContent.setHint("输入你的问题");
            break;
        case ANSWER_SELF:
            mTitle.setText("亲自回答");
            mContent.setHint("输入你的回答（对方会知道这是来自你自己的回答）");
            break;
        case ANSWER_TA:
            mTitle.setText("匿名回答");
            mContent.setHint("输入你的回答");
            break;
        }

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input made only of spaces or newlines counts as empty and is
                // rejected.
                String cont = mContent.getText().toString().trim();
                if (TextUtils.isEmpty(cont)) {
                    Notifier.t("请填写内容");
                    return;
                } else {
                    if (mListener != null) {
                        // The listener only ever receives non-empty, trimmed text, and the popup
                        // is dismissed right after.
                        mListener.submit(cont);
                    }
                    dismiss();
                }
            }
        });

        mContent.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                    int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                    int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter uses the trimmed length, so "  hi  " shows 138, not 134.
                String content = mContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    mCount.setText("140");
                    mSubmit.setImageResource(R.drawable.submit_gray);
                } else {
                    // There is no lower bound: 150 characters displays -10.
                    mCount.setText(String.valueOf(140 - content.length()));
                    mSubmit.setImageResource(R.drawable.submit_blue);
                }

                // Turns red from exactly 140 characters upward; 139 characters stays gray.
                if (!content.isEmpty() && content.length() >= 140) {
                    mCount.setTextColor(context.getResources().getColor(
                            R.color.red_1));
                } else {
                    mCount.setTextColor(context.getResources().getColor(
                            R.color.gray_2));
                }
            }

        });

        // A tap on the background layout dismisses the popup just like the cancel icon.
        mBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    private void setupPop() {
        this.setContentView(mGlobal);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // A background drawable is set so that the outside-touchable and focusable settings can
        // dismiss the window.
        this.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.setOutsideTouchable(true);
        // Focusable is needed so the EditText inside the popup can receive keyboard input.
        this.setFocusable(true);
        // The popup window is resized above the soft keyboard, so the input and counter stay
        // visible.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void show(View parent) {
        // Width and height match the parent, so the popup covers the screen, and the background
        // catches taps around the content.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        mGlobal.startAnimation(AnimationUtils.loadAnimation(context,
                R.anim.popwindow_up));
        mBg.startAnimation(AnimationUtils.loadAnimation(context,
                R.anim.popwindow_bg_alpha));
        // Focus is given to the text field before the keyboard is raised, so typing goes into it.
        mContent.requestFocus();
        popupInputMethodWindow();//开启软键盘
    }

    private void popupInputMethodWindow() {
        // The Handler binds to the calling thread's looper, so show must run on a thread that has
        // one.
        final Handler handler = new Handler();
        // A zero delay still defers the toggle until the current message finishes, after the popup
        // has been shown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 0);
    }

    // ----------------------------------------------------------------Interface
    public interface GossipListener {
        /**
         * Receives the trimmed, non-empty content entered in the popup.
         */
        public void submit(String text);
    }
}
