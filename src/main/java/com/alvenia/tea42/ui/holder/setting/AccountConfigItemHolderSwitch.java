/*
 * Renders one third-party login row of the account settings list from a ThirdPartyAccountVo.
 * update first calls reset to clear state left by a previous binding, then updateParams sorts the
 * account's parameter list into one field per platform, and the adapter position picks which
 * platform the row shows. Each status method sets the logo and title and checks the switch when
 * that platform has a parameter. It sends a click on the switch wrapper to the adapter with that
 * parameter and the position. When the account's login type matches the row's platform, the
 * wrapper is made unclickable and the nickname is shown.
 */
package com.alvenia.tea42.ui.holder.setting;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_17.ThirdPartyAccountVo;
import com.alvenia.domain.vo.serverVo.v_1_17.param.ThirdPartyParam;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.util.EmptyUtil;

public class AccountConfigItemHolderSwitch extends RecyclerView.ViewHolder implements RVItemInterface {
    private BaseRVAdapter mAdapter;

    private ImageView mLogo;
    private TextView mTitle;
    private TextView mContent;
    private SwitchCompat mSwitch;
    private RelativeLayout mSwitchWrapper;

    private ThirdPartyAccountVo mAccountVo;
    /**
     * updateParams fills these from type codes "2", "1" and "3" for WX, QQ and WB; each stays null
     * when the list has no entry of that type.
     */
    private ThirdPartyParam mWXParam;
    private ThirdPartyParam mQQParam;
    private ThirdPartyParam mWBParam;


    public AccountConfigItemHolderSwitch(View itemView) {
        super(itemView);
        init();
    }

    private void init() {
        mLogo = itemView.findViewById(R.id.iv_logo);
        mTitle = itemView.findViewById(R.id.tv_title);
        mContent = itemView.findViewById(R.id.tv_content);
        mSwitch = itemView.findViewById(R.id.sw);
        mSwitchWrapper = itemView.findViewById(R.id.rl_wrapper);
    }

    @Override public void update(Object obj, int position) {
        // Without this reset a recycled holder would keep a checked switch, a disabled wrapper or
        // an old nickname, because the status methods only ever set those in one direction.
        reset();
        mAccountVo = ( ThirdPartyAccountVo ) obj;
        updateParams();
        // Positions 1, 2 and 3 map to QQ, WX and WB; any other position leaves the row in its
        // reset state with no click listener.
        switch ( position ) {
            case 1:
                updateQQStatus(position);
                break;
            case 2:
                updateWXStatus(position);
                break;
            case 3:
                updateWBStatus(position);
                break;
        }
    }

    private void updateParams() {
        // If the list holds two entries of the same type, the later one overwrites the earlier.
        for ( ThirdPartyParam thirdPartyParam : mAccountVo.getThirdPartyParamList() ) {
            if ( thirdPartyParam.getThirdPartyType().equals("2") ) {
                mWXParam = thirdPartyParam;
            } else if ( thirdPartyParam.getThirdPartyType().equals("3") ) {
                mWBParam = thirdPartyParam;
            } else if ( thirdPartyParam.getThirdPartyType().equals("1") ) {
                mQQParam = thirdPartyParam;
            }
        }
    }

    private void updateQQStatus(int position) {
        mLogo.setImageResource(R.drawable.qq_logo_bind);
        mTitle.setText("QQ");
        if ( mQQParam != null ) {
            mSwitch.setChecked(true);
        }
        // The listener reads mQQParam at click time, so the adapter receives null when the account
        // has no QQ entry.
        mSwitchWrapper.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mAdapter.event(mQQParam, position);
            }
        });
        if ( ! EmptyUtil.isEmpty(mAccountVo.getLoginType()) ) {
            if ( mAccountVo.getLoginType().equals("1") ) {
                // This must come after setOnClickListener, which makes a view clickable again; in
                // the reverse order the wrapper would stay clickable.
                mSwitchWrapper.setClickable(false);
                mContent.setText("(" + mQQParam.getThirdPartyNickName() + ")");
            }
        }

    }

    private void updateWXStatus(int position) {
        mLogo.setImageResource(R.drawable.weixin_logo_bind);
        mTitle.setText("微信");
        if ( mWXParam != null ) {
            mSwitch.setChecked(true);
        }
        mSwitchWrapper.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mAdapter.event(mWXParam, position);
            }
        });
        if ( ! EmptyUtil.isEmpty(mAccountVo.getLoginType()) ) {
            if ( mAccountVo.getLoginType().equals("2") ) {
                mSwitchWrapper.setClickable(false);
                mContent.setText("(" + mWXParam.getThirdPartyNickName() + ")");
            }
        }

    }

    private void updateWBStatus(int position) {
        mLogo.setImageResource(R.drawable.weibo_logo_bind);
        mTitle.setText("新浪微博");
        if ( mWBParam != null ) {
            mSwitch.setChecked(true);
        }
        mSwitchWrapper.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                mAdapter.event(mWBParam, position);
            }
        });
        if ( ! EmptyUtil.isEmpty(mAccountVo.getLoginType()) ) {
            if ( mAccountVo.getLoginType().equals("3") ) {
                mSwitchWrapper.setClickable(false);
                mContent.setText("(" + mWBParam.getThirdPartyNickName() + ")");
            }
        }

    }

    @Override public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = ( BaseRVAdapter ) adapter;
    }

    /**
     * Clears the per-platform fields and every view state that the status methods only change one
     * way, such as checked, clickable and the nickname text.
     */
    @Override public void reset() {
        mAccountVo = null;
        mWXParam = null;
        mQQParam = null;
        mWBParam = null;

        mContent.setText("");
        mSwitch.setChecked(false);
        mSwitchWrapper.setClickable(true);
        mSwitchWrapper.setOnClickListener(null);
    }
}
