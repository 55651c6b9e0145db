/*
 * Shows a drop-down filter panel with two switches, new answers and answered by me, plus a user
 * picker, and returns the chosen filter on submit. On construction, three fields of the fragment's
 * mFilterVo are copied into a private working filter, then the views are inflated, their listeners
 * wired and the popup configured. The switches and picker change only that copy; the fragment's
 * own filter stays as it was until the submit button hands the copy to the IClick listener. User
 * selection runs through an activity started for result by the fragment, and setSelectedUser
 * stores a chosen user. show and the dismiss listener toggle the fragment's mask and filter arrow
 * together.
 */
package com.alvenia.tea42.ui.pop.gossip;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.model.clientVo.message.gossip.GossipFilterVo;
import com.alvenia.tea42.ui.activity.ta.gossip.GossipUserSelectActivity;
import com.alvenia.tea42.ui.fragment.message.notice.AnonymousGossipReceivedFragment;
import com.alvenia.tea42.util.IntentUtil;

/**
 * @Description: 我提问的回答过滤
 */
public class PopGossipReceived extends PopupWindow {
    private LinearLayout mContainer;
    private SwitchCompat mNewAnswer;
    private SwitchCompat mMeAnswer;
    private LinearLayout mAskContainer;
    private TextView mAskName;
    private ImageView mClear;
    private Button mSubmit;

    /**
     * Owning fragment; supplies the starting filter, the context and the mask and arrow views that
     * follow the panel's visibility.
     */
    private AnonymousGossipReceivedFragment mFragment;
    private IClick mListener;
    private View mGlobal;

    /**
     * Working filter edited by both switches, the picker and the clear button; it is the object
     * delivered on submit.
     */
    private GossipFilterVo mInternalFilterVo;

    /**
     * mFragment.mFilterVo must be non-null before construction, because prepare copies from it
     * straight away.
     */
    public PopGossipReceived(AnonymousGossipReceivedFragment fragment, IClick listener) {
        super(fragment.getActivity());
        mFragment = fragment;
        mListener = listener;
        init();
    }

    /**
     * prepare must come first because setupView calls updateDataShow, which reads the copy, and
     * findView must fill the widget fields before they are used.
     */
    private void init() {
        prepare();
        findView();
        setupView();
        setupPop();
    }

    /**
     * Field-by-field copy into a new instance, so switch changes don't leak into the fragment's
     * filter before submit; shortUserInfo still points at the same object.
     */
    private void prepare() {
        mInternalFilterVo = new GossipFilterVo();
        mInternalFilterVo.shortUserInfo = mFragment.mFilterVo.shortUserInfo;
        mInternalFilterVo.hasNewAnswer = mFragment.mFilterVo.hasNewAnswer;
        mInternalFilterVo.answeredByMe = mFragment.mFilterVo.answeredByMe;
    }

    private void findView() {
        // Null parent means the popup's own width and height from setupPop decide the size.
        mGlobal = LayoutInflater.from(mFragment.getActivity()).inflate(R.layout.p_gossip_answer_filter, null);
        mContainer = (LinearLayout) mGlobal.findViewById(R.id.ll_container);
        mNewAnswer = (SwitchCompat) mGlobal.findViewById(R.id.sc_new_account);
        mMeAnswer = (SwitchCompat) mGlobal.findViewById(R.id.sc_me_answer);
        mAskContainer = (LinearLayout) mGlobal.findViewById(R.id.ll_ask_container);
        mAskName = (TextView) mGlobal.findViewById(R.id.tv_ask_name);
        mClear = (ImageView) mGlobal.findViewById(R.id.iv_clear_filter);
        mSubmit = (Button) mGlobal.findViewById(R.id.btn_submit);
    }

    private void setupView() {
        // data
        updateDataShow();

        // listener
        mNewAnswer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Also runs when updateDataShow sets the switch from the copy, writing the same
                // value back.
                mInternalFilterVo.hasNewAnswer = isChecked;
            }
        });

        mMeAnswer.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same pattern for the second switch: the flag mirrors the switch state at all
                // times after setup.
                mInternalFilterVo.answeredByMe = isChecked;
            }
        });

        // Search type 2 plus the current pick go to the picker; its result arrives at the fragment
        // under REQUEST_CODE_USER.
        mAskContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mFragment.getActivity(), GossipUserSelectActivity.class);
                intent.putExtra("gossip_user_search_type", 2);
                intent.putExtra(ShortUserInfo.class.getName(), mInternalFilterVo.shortUserInfo);
                mFragment.startActivityForResult(intent, AnonymousGossipReceivedFragment.REQUEST_CODE_USER);

                IntentUtil.transactionIn(mFragment.getActivity());
            }
        });

        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh filter has its default values, and updateDataShow then resets both
                // switches and shows the placeholder name.
                mInternalFilterVo = new GossipFilterVo();
                updateDataShow();
            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss runs first, so the mask and arrow are restored before the listener gets
                // the filter.
                dismiss();
                mListener.handleItemClick(mInternalFilterVo);
            }
        });
    }

    /**
     * Copies the working filter into the widgets: both switches, then either the user's name or
     * placeholder text when none is chosen.
     */
    private void updateDataShow() {
        mNewAnswer.setChecked(mInternalFilterVo.hasNewAnswer);
        mMeAnswer.setChecked(mInternalFilterVo.answeredByMe);
        if (mInternalFilterVo.shortUserInfo != null) {
            mAskName.setText(mInternalFilterVo.shortUserInfo.getName());
        } else {
            mAskName.setText("未指定");
        }
    }

    private void setupPop() {
        setContentView(mGlobal);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Outside touches close the panel only because a background drawable is set; focusable
        // makes it take key events.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.PopDown);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores the down arrow and fades out and hides the mask that show made visible.
                mFragment.mFilterArrow.setImageResource(R.drawable.arrow_filter_down);
                mFragment.mMask.setVisibility(View.GONE);
                mFragment.mMask.startAnimation(AnimationUtils.loadAnimation(mFragment.getActivity(), R.anim.popwindow_bg_alpha_out));
            }
        });
    }

    /**
     * Pairs with the dismiss listener: the mask shown here is hidden there, so opening the panel
     * by another route would leave them out of step.
     */
    public void show(View parent) {
        showAsDropDown(parent);
        mFragment.mMask.setVisibility(View.VISIBLE);
        mFragment.mMask.startAnimation(AnimationUtils.loadAnimation(mFragment.getActivity(), R.anim.popwindow_bg_alpha));
        update();
    }

    /**
     * Needs a non-null user, as getName is called immediately.
     */
    public void setSelectedUser(ShortUserInfo selectedUser) {
        mInternalFilterVo.shortUserInfo = selectedUser;
        mAskName.setText(mInternalFilterVo.shortUserInfo.getName());
    }
}
