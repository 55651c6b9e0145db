/*
 * Shows the phone-number row of the account settings list in one of two states, chosen by whether
 * the account has a phone value. With an empty value the row shows the arrow, clears the text and
 * forwards a click to the adapter. With a value it shows that value in parentheses beside the bind
 * label and removes the click listener.
 */
package com.alvenia.tea42.ui.holder.setting;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_17.ThirdPartyAccountVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.setting.AccountConfigAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.util.EmptyUtil;

public class AccountConfigItemHolderArrow extends RecyclerView.ViewHolder implements RVItemInterface {
    private AccountConfigAdapter mAdapter;

    private TextView mContent;
    private TextView mBind;
    private ImageView mArrow;

    public AccountConfigItemHolderArrow(View itemView) {
        super(itemView);
        init();
    }

    private void init() {
        mContent = itemView.findViewById(R.id.tv_content);
        mBind = itemView.findViewById(R.id.tv_bind);
        mArrow = itemView.findViewById(R.id.iv_arrow);
    }

    @Override public void update(Object obj, int position) {
        ThirdPartyAccountVo accountVo = ( ThirdPartyAccountVo ) obj;

        // Both branches set every view and the listener, so a recycled holder carries nothing over
        // from its earlier binding.
        if ( EmptyUtil.isEmpty(accountVo.getPhoneSecret()) ) {
            mArrow.setVisibility(View.VISIBLE);
            mBind.setVisibility(View.GONE);
            mContent.setText("");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override public void onClick(View v) {
                    // No message or position is passed, only null and 0; the adapter has to be set
                    // through setAdapter before the first click.
                    mAdapter.event(null, 0);
                }
            });
        } else {
            mArrow.setVisibility(View.GONE);
            mBind.setVisibility(View.VISIBLE);
            mContent.setText("(" + accountVo.getPhoneSecret() + ")");
            itemView.setOnClickListener(null);
        }

    }

    @Override public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = ( AccountConfigAdapter ) adapter;
    }

    @Override public void reset() {

    }
}
