/*
 * A three-button list view used as popup content. init inflates the layout and sends clicks from
 * the backdrop and all three buttons to onClick. update must run before any click, because it
 * supplies the callback and the PopupWindow that onClick dismisses. onClick dismisses first and
 * then reports which button was pressed. startAnim and stopAnim start and clear the entry
 * animations on the content and the backdrop.
 */
package com.alvenia.tea42.ui.pop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;

public class PopSingleList extends RelativeLayout implements View.OnClickListener{

    private RelativeLayout mBg;
    private LinearLayout mGlobal;

    private TextView mBtn_1;
    private TextView mBtn_2;
    private TextView mBtn_3;

    private PopupWindow mPop;
    /**
     * Optional: when it is null, onClick still dismisses but reports nothing.
     */
    private OnPopItemClick mOnPopItemClick;

    public PopSingleList(Context context) {
        super(context);
        init(context);
    }

    public PopSingleList(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_pop_single_list, this);

        mBg = (RelativeLayout)findViewById(R.id.rl_bg);
        mGlobal = (LinearLayout)findViewById(R.id.ll_global);

        mBtn_1 = (TextView)findViewById(R.id.tv_btn_1);
        mBtn_2 = (TextView)findViewById(R.id.tv_btn_2);
        mBtn_3 = (TextView)findViewById(R.id.tv_btn_3);

        // The backdrop shares this listener, so a tap on it dismisses the popup. Its id matches no
        // case in onClick, so no callback fires.
        mBg.setOnClickListener(this);
        mBtn_1.setOnClickListener(this);
        mBtn_2.setOnClickListener(this);
        mBtn_3.setOnClickListener(this);
    }

    /**
     * mPop must be set here before the first click, because onClick calls dismiss on it without a
     * null check.
     */
    public void update(OnPopItemClick onPopItemClick, PopupWindow pop, String text_1, String text_2, String text_3) {
        mOnPopItemClick = onPopItemClick;
        mPop = pop;

        updateBtn(mBtn_1, text_1);
        updateBtn(mBtn_2, text_2);
        updateBtn(mBtn_3, text_3);

    }

    /**
     * A null text sets the button to GONE and still clears its text. A non-null text only sets the
     * text and leaves the visibility unchanged.
     */
    private void updateBtn(TextView btn, String text) {
        if(text == null) {
            btn.setVisibility(GONE);
        }
        btn.setText(text);
    }


    @Override
    public void onClick(View v) {
        // Dismissing first means every click closes the window, backdrop included. Index follows
        // button order: a tap on the third button reports 2 with that button's current label.
        mPop.dismiss();
        switch(v.getId()) {
            case R.id.tv_btn_1:
                if(mOnPopItemClick != null) mOnPopItemClick.onPopItemClick(0, mBtn_1.getText().toString());
                break;
            case R.id.tv_btn_2:
                if(mOnPopItemClick != null) mOnPopItemClick.onPopItemClick(1, mBtn_2.getText().toString());
                break;
            case R.id.tv_btn_3:
                if(mOnPopItemClick != null) mOnPopItemClick.onPopItemClick(2, mBtn_3.getText().toString());
                break;
        }
    }

    public interface OnPopItemClick {
        void onPopItemClick(int index, String text);
    }

    public void startAnim() {
        mGlobal.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.popwindow_up));
        mBg.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.popwindow_bg_alpha));
    }

    public void stopAnim() {
        mGlobal.clearAnimation();
        mBg.clearAnimation();
    }

}
