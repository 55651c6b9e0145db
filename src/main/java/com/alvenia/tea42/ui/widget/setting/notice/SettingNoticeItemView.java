/*
 * Notification-setting row with a title, a description and a switch. update binds a
 * NoticeSettingItemVo, shows the stored per-user preference for the item's type on the switch, and
 * only then attaches this view as the switch listener. When the user toggles the switch,
 * onCheckedChanged copies the new state into the bound vo and passes it to the
 * NoticeSettingAdapter supplied through setAdapter.
 */
package com.alvenia.tea42.ui.widget.setting.notice;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.widget.Adapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.setting.NoticeSettingAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.setting.NoticeSettingItemVo;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PreferencesUtil;

public class SettingNoticeItemView extends LinearLayout implements CompoundButton.OnCheckedChangeListener,ItemInterface {
    private TextView title;
    private SwitchCompat mSwitch;
    private TextView instruction;
    private NoticeSettingItemVo itemVo;
    private NoticeSettingAdapter mAdapter;

    public SettingNoticeItemView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_setting_notice_item_layout, this);
        findView();
    }

    private void findView() {
        title = (TextView) findViewById(R.id.tv_title);
        mSwitch = (SwitchCompat) findViewById(R.id.s_switch);
        instruction = (TextView) findViewById(R.id.tv_instruction);
    }

    @Override
    public void update(Object vo, int type) {
        itemVo = (NoticeSettingItemVo) vo;
        title.setText(itemVo.getTitle());
        // Detached first because a reused view still holds its earlier listener, which would
        // otherwise call handleClick while the state is being restored.
        mSwitch.setOnCheckedChangeListener(null);
        mSwitch.setChecked(itemVo.isChecked());
        instruction.setText(itemVo.getDesc());
        // Replaces the state set just above, so the switch shows the stored preference for the
        // current uid and the vo's type. The vo's own checked flag is left unchanged here.
        mSwitch.setChecked(PreferencesUtil.getBooleanByUser(LocalDataHelper.getUid(), itemVo.getType()));
        // Attached after both setChecked calls, so setting the state on a fresh or reused view
        // does not reach onCheckedChanged.
        mSwitch.setOnCheckedChangeListener(this);
    }


    @Override
    public void setAdapter(Adapter adapter) {
        // The adapter must be a NoticeSettingAdapter, and while none is set, toggles only update
        // the vo.
        mAdapter = (NoticeSettingAdapter) adapter;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The vo is updated before it is handed to the adapter, so handleClick sees the toggled
        // value.
        itemVo.setChecked(mSwitch.isChecked());
        if (mAdapter != null) {
            mAdapter.handleClick(itemVo);
        }
    }

    @Override
    public void reset() {

    }

}
