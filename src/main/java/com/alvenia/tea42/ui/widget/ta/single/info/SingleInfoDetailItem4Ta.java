/*
 * A profile detail row for another user. update shows a name and display value, grays placeholder
 * values, and for property rows decides whether the approve badge, arrow and tap are active.
 * Tapping an active row opens the info approve screen with the row's vo. Property rows read the
 * friend flag through the adapter, so setAdapter must run before update.
 */
package com.alvenia.tea42.ui.widget.ta.single.info;

import android.content.Context;
import android.view.View;
import android.widget.Adapter;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.single.TaSingleInfoAdapter;
import com.alvenia.tea42.model.clientVo.ta.single.info.SingleInfoDetailItemVo4Ta;
import com.alvenia.tea42.ui.widget.me.InfoItem;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.UserInfoHelper;

public class SingleInfoDetailItem4Ta extends InfoItem {
    private TaSingleInfoAdapter mAdapter;

    public SingleInfoDetailItem4Ta(Context context) {
        super(context);
    }

    @Override
    public void update(Object vo, int position) {
        final SingleInfoDetailItemVo4Ta singleInfoDetailItemVo = (SingleInfoDetailItemVo4Ta) vo;
        mName.setText(singleInfoDetailItemVo.getName());
        String displayValue = singleInfoDetailItemVo.getDisplayValue();
        mValue.setText(displayValue);
        // The null check keeps equals from running on null; only the two placeholder strings turn
        // gray, and any other value is black.
        if (displayValue != null
                && !displayValue.equals("")
                && (displayValue.equals(getResources().getString(R.string.no_info)) || displayValue
                .equals(getResources().getString(R.string.help_to_complete)))) {
            mValue.setTextColor(getResources().getColor(R.color.gray_2));
        } else {
            mValue.setTextColor(getResources().getColor(R.color.black));
        }

        // 如果是属性，才做该判断
        if (singleInfoDetailItemVo.getSubType() == 1) {
            // Friends always get the arrow and a tap, whatever the approve count.
            if (mAdapter.getUser().friendFlag) {
                // 已经是好友了
                mArrow.setVisibility(View.VISIBLE);
                mGlobal.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        IntentUtil.startInfoApproveActivity(getContext(),
                                singleInfoDetailItemVo);
                    }
                });
            } else {
                // For non-friends the row is active only when at least one friend has approved
                // this type; a count of 0 hides the badge and removes the tap.
                if (UserInfoHelper.getFriendApproveNumber(
                        singleInfoDetailItemVo.getType(),
                        singleInfoDetailItemVo.getUser()) > 0) {
                    mApprove.setVisibility(View.VISIBLE);
                    // 已经点亮了，点击触发
                    mGlobal.setOnClickListener(new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            IntentUtil.startInfoApproveActivity(getContext(),
                                    singleInfoDetailItemVo);
                        }
                    });
                } else {
                    mApprove.setVisibility(View.GONE);
                    // 没人点亮，不触发
                    mGlobal.setOnClickListener(null);
                }
            }
        } else {
            // Non-property rows clear the badge, arrow and listener, so nothing left from an
            // earlier update on this view stays visible or clickable.
            mApprove.setVisibility(View.GONE);
            mArrow.setVisibility(View.GONE);
            mGlobal.setOnClickListener(null);
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter = (TaSingleInfoAdapter) adapter;
    }

    @Override
    public void reset() {
    }

}
