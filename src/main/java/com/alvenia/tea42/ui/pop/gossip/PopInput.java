/*
 * Full-screen popup text box for entering a question, answer, recommendation reason or report
 * reason, depending on the type constant given. The type picks the title and hint, and for
 * recommendations an optional default text fills the box. A text watcher updates a countdown from
 * 140 and the submit icon on each edit. Submit sends the trimmed text to a PopInputListener only
 * when it is non-empty, then closes the panel. show slides the panel up from the bottom, focuses
 * the box and posts a request to raise the soft keyboard.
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
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.Notifier;

/**
 * @Description: 提问输入框
 */
public class PopInput extends PopupWindow {
    private LinearLayout mBg;
    private ImageView mCancel;
    private ImageView mSubmit;
    private TextView mTitle;
    private EditText mContent;
    private TextView mCount;

    /**
     * Root of the inflated layout; show animates it, and setupPop installs it as the popup
     * content.
     */
    public View mGlobal;
    private Context context;
    private PopInputListener mListener;
    /**
     * Expected to be one of the six constants below; other values leave the layout's own title and
     * hint unchanged.
     */
    private int type;

    /**
     * 1. 提出新问题
     * 2. 发起打听
     * 3. 亲自回答
     * 4. 匿名回答
     * 5. 推荐给又又好友
     * 6. 举报
     */
    public static final int ASK = 1;
    public static final int ASK_START_GOSSIP = 2;
    public static final int ANSWER_SELF = 3;
    public static final int ANSWER_TA = 4;
    public static final int RECOMMEND_UU_FRIEND = 5;
    public static final int REPORT = 6;

    /**
     * Read only for RECOMMEND_UU_FRIEND, where it prefills the text box.
     */
    private String mDefaultText;

    /**
     * Same as the four-argument constructor with no default text.
     */
    public PopInput(Context context, int type, PopInputListener listener) {
        this(context, type, listener, null);
    }

    public PopInput(Context context, int type, PopInputListener listener, String defaultText) {
        super(context);
        this.context = context;
        this.type = type;
        this.mListener = listener;
        this.mDefaultText = defaultText;
        init();
    }

    /**
     * Receives the trimmed text, and only when it is non-empty.
     */
    public interface PopInputListener {
        public void submit(String content);
    }

    /**
     * findView must fill the widget fields before setupView sets their text and listeners and
     * setupPop uses mGlobal.
     */
    private void init() {
        findView();
        setupView();
        setupPop();
    }

    private void findView() {
        mGlobal = LayoutInflater.from(context).inflate(R.layout.p_gossip_input, null);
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
            case RECOMMEND_UU_FRIEND:
                mTitle.setText("推荐给又又好友");
                mContent.setHint("输入你的推荐理由");
                if(!EmptyUtil.isEmpty(mDefaultText))
                    mContent.setText(mDefaultText);
                break;
            case REPORT:
                mTitle.setText("举报");
                mContent.setHint("输入你的举报理由");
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
                // Trimming means whitespace-only input counts as empty: a toast is shown and the
                // panel stays open.
                String content = mContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    Notifier.t("请填写内容");
                } else {
                    if (mListener != null) {
                        // The listener gets the text before the panel closes; a null listener just
                        // closes the panel.
                        mListener.submit(content);
                    }

                    dismiss();
                }
            }
        });

        mContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Counts the trimmed text. For example, "  ab " leaves 138 in gray; exactly 140
                // chars shows 0 and 150 shows -10, both in red; an empty box shows 140 with the
                // gray submit icon.
                String content = mContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    mCount.setText("140");
                    mSubmit.setImageResource(R.drawable.submit_gray);
                } else {
                    mCount.setText("" + (140 - content.length()));
                    mSubmit.setImageResource(R.drawable.submit_blue);
                }
                // Red marks reaching or passing the 140 limit; below it the count is gray.
                if (!content.isEmpty() && content.length() >= 140) {
                    mCount.setTextColor(context.getResources().getColor(R.color.red_1));
                } else {
                    mCount.setTextColor(context.getResources().getColor(R.color.gray_2));
                }
            }
        });

        // Taps on the background layer close the panel without submitting.
        mBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setupPop() {
        setContentView(mGlobal);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Full-screen height lets the background layer cover the whole screen, so taps anywhere
        // around the input reach mBg.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        // Resize mode lets the window shrink above the soft keyboard so the input stays visible.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    public void show(View parent) {
        // Anchored to the bottom of the parent's window; the content slides up while the
        // background fades in.
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        mGlobal.startAnimation(AnimationUtils.loadAnimation(context, R.anim.popwindow_up));
        mBg.startAnimation(AnimationUtils.loadAnimation(context, R.anim.popwindow_bg_alpha));
        // Focus goes to the text box first so the keyboard opened next types into it.
        mContent.requestFocus();
        popupInputMethodWindow();
    }

    /**
     * A zero-delay post still defers the keyboard call to a later pass of the calling thread's
     * message loop, after the popup has been shown.
     */
    private void popupInputMethodWindow() {
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager = (InputMethodManager) context
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                // toggleSoftInput flips the keyboard's current state rather than forcing it open.
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        };
        handler.postDelayed(runnable, 0);
    }
}
