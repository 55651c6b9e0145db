/*
 * Shows a drop-down filter panel with a new-answer switch and a user picker, and returns the
 * chosen filter to a listener on submit. The constructor copies the fragment's mFilterVo into a
 * private working copy, inflates the views, wires their listeners and sets up the popup, in that
 * order. Every control edits only the copy until the submit button hands it to the IClick
 * listener. Picking a user starts an activity for result through the fragment, and setSelectedUser
 * writes a chosen user into the copy. show and the dismiss listener keep the fragment's dim mask
 * and filter arrow in step with the panel.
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
import com.alvenia.tea42.ui.fragment.message.notice.AnonymousGossipAskedFragment;
import com.alvenia.tea42.util.IntentUtil;

/**
 * @Description: 我提问的打听过滤
 */
public class PopGossipAsk extends PopupWindow {
    private LinearLayout mContainer;
    private SwitchCompat mNewAnswer;
    private LinearLayout mAskContainer;
    private TextView mAskName;
    private ImageView mClear;
    private Button mSubmit;

    /**
     * Owning fragment: its mFilterVo seeds the working copy, and its mMask and mFilterArrow views
     * change when the panel opens and closes.
     */
    private AnonymousGossipAskedFragment mFragment;
    private IClick mListener;
    private View mGlobal;

    /**
     * Working filter that all controls edit; the clear button swaps in a fresh instance, and
     * submit passes whichever instance is current to mListener.
     */
    private GossipFilterVo mInternalFilterVo;

    /**
     * Builds the whole panel at once, so the fragment's mFilterVo must already be non-null because
     * prepare reads it.
     */
    public PopGossipAsk(AnonymousGossipAskedFragment fragment, IClick listener) {
        super(fragment.getActivity());
        mFragment = fragment;
        mListener = listener;
        init();
    }

    /**
     * Order matters: prepare fills the copy that updateDataShow reads inside setupView, and
     * findView must run before setupView and setupPop touch the widgets and mGlobal.
     */
    private void init() {
        prepare();
        findView();
        setupView();
        setupPop();
    }

    /**
     * Copies the fields into a new object instead of keeping the fragment's instance, so toggling
     * the switch leaves the fragment's filter as it was until submit; the user object itself is
     * shared by reference.
     */
    private void prepare() {
        mInternalFilterVo = new GossipFilterVo();
        mInternalFilterVo.shortUserInfo = mFragment.mFilterVo.shortUserInfo;
        mInternalFilterVo.hasNewAnswer = mFragment.mFilterVo.hasNewAnswer;
    }

    private void findView() {
        // Inflated with a null parent, so the root's layout size is set by setupPop instead.
        mGlobal = LayoutInflater.from(mFragment.getActivity()).inflate(R.layout.p_gossip_ask_filter, null);
        mContainer = (LinearLayout) mGlobal.findViewById(R.id.ll_container);
        mNewAnswer = (SwitchCompat) mGlobal.findViewById(R.id.sc_new_account);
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
                // Also fires when updateDataShow calls setChecked, which only writes back the
                // value it just read.
                mInternalFilterVo.hasNewAnswer = isChecked;
            }
        });

        // Opens the user picker with search type 1 and the current pick as an extra; the result
        // goes to the fragment under its REQUEST_CODE_USER.
        mAskContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mFragment.getActivity(), GossipUserSelectActivity.class);
                intent.putExtra("gossip_user_search_type", 1);
                intent.putExtra(ShortUserInfo.class.getName(), mInternalFilterVo.shortUserInfo);
                mFragment.startActivityForResult(intent, AnonymousGossipAskedFragment.REQUEST_CODE_USER);

                IntentUtil.transactionIn(mFragment.getActivity());
            }
        });

        mClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listeners read mInternalFilterVo when they fire, so after this reset they
                // edit the new object rather than the old one.
                mInternalFilterVo = new GossipFilterVo();
                updateDataShow();
            }
        });

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first runs the dismiss listener, which restores the arrow and hides
                // the mask, before the filter reaches the listener.
                dismiss();
                mListener.handleItemClick(mInternalFilterVo);
            }
        });
    }

    /**
     * Shows the picked user's name, or fixed placeholder text when no user is set, e.g. right
     * after clearing.
     */
    private void updateDataShow() {
        mNewAnswer.setChecked(mInternalFilterVo.hasNewAnswer);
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
        // A non-null background together with outside touch lets a tap outside the panel close it;
        // focusable lets the panel receive key events such as back.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.PopDown);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes what show did: the arrow points down again and the mask fades out and is
                // hidden.
                mFragment.mFilterArrow.setImageResource(R.drawable.arrow_filter_down);
                mFragment.mMask.setVisibility(View.GONE);
                mFragment.mMask.startAnimation(AnimationUtils.loadAnimation(mFragment.getActivity(), R.anim.popwindow_bg_alpha_out));
            }
        });
    }

    /**
     * Use this rather than showAsDropDown alone, so the mask that is shown here is always the one
     * the dismiss listener hides.
     */
    public void show(View parent) {
        showAsDropDown(parent);
        mFragment.mMask.setVisibility(View.VISIBLE);
        mFragment.mMask.startAnimation(AnimationUtils.loadAnimation(mFragment.getActivity(), R.anim.popwindow_bg_alpha));
        update();
    }

    /**
     * selectedUser must be non-null, since its name is read at once.
     */
    public void setSelectedUser(ShortUserInfo selectedUser) {
        mInternalFilterVo.shortUserInfo = selectedUser;
        mAskName.setText(mInternalFilterVo.shortUserInfo.getName());
    }
}
