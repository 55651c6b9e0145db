/*
 * Lays out the account-settings list as four rows that all point to the same ThirdPartyAccountVo,
 * so a row's position, not its content, decides how it looks. getItemViewType marks row 0 as PHONE
 * and every later row as OTHER, onCreateViewHolder inflates an arrow row for PHONE and a switch
 * row otherwise, and binding passes the shared object and the position so each holder can tell
 * which row it is.
 */
package com.alvenia.tea42.adapter.setting;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_17.ThirdPartyAccountVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.ui.holder.setting.AccountConfigItemHolderArrow;
import com.alvenia.tea42.ui.holder.setting.AccountConfigItemHolderSwitch;

/**
 * 设置 — 账号设置列表
 */
public class AccountConfigAdapter extends BaseRVAdapter {

    /**
     * These two values are the view-type keys shared by getItemViewType and onCreateViewHolder.
     */
    private static final int PHONE = 1;
    private static final int OTHER = 2;
    private ThirdPartyAccountVo accountVo;

    public AccountConfigAdapter(UIEventInterface uiEventInterface) {
        super(uiEventInterface);
    }


    @Override
    public void update(Object obj) {
        accountVo = (ThirdPartyAccountVo) obj;
        dataList.clear();
        // The same object is added four times, giving exactly four rows; changing the row count
        // means changing these adds.
        dataList.add(accountVo);
        dataList.add(accountVo);
        dataList.add(accountVo);
        dataList.add(accountVo);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return PHONE;
            default:
                return OTHER;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == PHONE ?
                new AccountConfigItemHolderArrow(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_account_config_item_arrow, parent, false))
                :
                new AccountConfigItemHolderSwitch(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_account_config_item_switch, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }
}
