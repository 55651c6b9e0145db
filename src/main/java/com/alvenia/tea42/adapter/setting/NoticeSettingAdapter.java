/*
 * Fills the notification-settings list with fixed entries chosen by the stored role: role 2 gets
 * four items, any other role gets six. Each entry is a NoticeSettingItemVo built from a title, a
 * flag key, an unchecked state and an explanation, and getView renders each one in a
 * SettingNoticeItemView bound to this adapter and its position. The argument passed to update is
 * not read.
 */
package com.alvenia.tea42.adapter.setting;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.setting.NoticeSettingItemVo;
import com.alvenia.tea42.ui.widget.setting.notice.SettingNoticeItemView;
import com.alvenia.tea42.util.LocalDataHelper;

/**
 * 通知设置列表，按角色显示不同的通知项
 */
public class NoticeSettingAdapter extends BaseDataAdapter {

    public NoticeSettingAdapter(IClick iClick) {
        super(iClick);
    }

    @Override
    public void update(Object obj) {
        dataList.clear();
        // Role 2 drops the ffqqFlag, dtwdFlag and xdxxFlag entries and adds qxqqFlag, which the
        // other list lacks.
        if (LocalDataHelper.getRole() == 2) {
            addContentItem("好友印象请求", "hyyxFlag", false, "当有人希望你为身边的单身好友撰写印象评价时会收到通知。");
            addContentItem("我打听的", "wddtFlag", false, "当你发起的打听有了新的回答时收到通知。");
            addContentItem("打听好友的", "hydtFlag", false, "当有人打听身边好友时收到通知。");
            addContentItem("牵线请求", "qxqqFlag", false, "当有人请求你帮忙牵线时会收到通知");

        } else {
            addContentItem("丰富资料请求", "ffqqFlag", false, "当有人希望你能完善你的个人资料时会及时通知到你。");
            addContentItem("好友印象请求", "hyyxFlag", false, "当有人希望你为身边的单身好友撰写印象评价时会收到通知。");
            addContentItem("我打听的", "wddtFlag", false, "当你发起的打听有了新的回答时收到通知。");
            addContentItem("打听我的", "dtwdFlag", false, "当有人打听你时会收到通知。");
            addContentItem("打听好友的", "hydtFlag", false, "当有人打听身边好友时收到通知。");
            addContentItem("心动消息", "xdxxFlag", false, "当你心动的人也对你心动时会及时收到通知。");

        }

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new SettingNoticeItemView(parent.getContext());
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(dataList.get(position), position);
        return convertView;
    }

    /**
     * Each item takes isCheck as passed, which every caller here sets to false, and append order
     * is display order.
     */
    private void addContentItem(String title, String type, boolean isCheck, String instruction) {
        NoticeSettingItemVo itemVo = new NoticeSettingItemVo(title, type, isCheck, instruction);
        dataList.add(itemVo);
    }


}
