/*
 * Feeds a two-group expandable list: the first group lists the friends held in the app's shared
 * local data, the second lists the matchmaker entries passed to update, or a single tip row when
 * there are none. update rebuilds all three lists and then notifies the view, and every view
 * callback reads those lists by position, so nothing shows until update has run once.
 */
package com.alvenia.tea42.adapter.line.single;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.alvenia.domain.vo.serverVo.v_1_7.SuperMatchMakerItemInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.ListTipVo;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.model.clientVo.line.LineNetGroupVo;
import com.alvenia.tea42.ui.widget.common.list_item.ListTip;
import com.alvenia.tea42.ui.widget.line.single.LineNetGroupItem;
import com.alvenia.tea42.ui.widget.line.single.LineNetGroupSubItem;

import java.util.ArrayList;
import java.util.List;

public class LineNetAdapter extends BaseExpandableListAdapter {
    private List<Object> dataList = new ArrayList<>();
    private List<FriendSortModel> friendInfoList = new ArrayList<>();
    /**
     * Holds either SuperMatchMakerItemInfo entries or one ListTipVo, hence the Object element
     * type.
     */
    private List<Object> superMatchMakerItemInfoList = new ArrayList<>();

    public void update(final List<SuperMatchMakerItemInfo> superMatchMakerInfoList) {
        dataList.clear();
        friendInfoList.clear();
        superMatchMakerItemInfoList.clear();

        // Copies the shared entries into this adapter's own list, so the rows change only on the
        // next update.
        if (App.instance.localData.friendSortModelList != null) {
            friendInfoList.addAll(App.instance.localData.friendSortModelList);
        }

        if (superMatchMakerInfoList == null || superMatchMakerInfoList.size() == 0) {
            superMatchMakerItemInfoList.add(new ListTipVo("暂无正在服务的恋爱经纪人"));
        } else {
            superMatchMakerItemInfoList.addAll(superMatchMakerInfoList);
        }

        dataList.add(new LineNetGroupVo("好友", friendInfoList.size()));
        // The header count comes from the passed list, not superMatchMakerItemInfoList, so with no
        // matchmakers it shows 0 while the group still holds the one tip row.
        dataList.add(new LineNetGroupVo("恋爱经纪人", superMatchMakerInfoList == null ? 0 : superMatchMakerInfoList.size()));
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        return dataList.size();
    }

    @Override
    public int getChildrenCount(final int groupPosition) {
        // Any group other than 0 is treated as the matchmaker group.
        return groupPosition == 0 ? friendInfoList.size() : superMatchMakerItemInfoList.size();
    }

    @Override
    public Object getGroup(final int groupPosition) {
        // Group, child and id lookups return positions rather than data; the views read the lists
        // directly.
        return groupPosition;
    }

    @Override
    public Object getChild(final int groupPosition, final int childPosition) {
        return childPosition;
    }

    @Override
    public long getGroupId(final int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(final int groupPosition, final int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, final ViewGroup parent) {
        Object object = dataList.get(groupPosition);
        // Replaces a recycled view that is not a group header.
        if (convertView == null || !(convertView instanceof LineNetGroupItem)) {
            convertView = new LineNetGroupItem(parent.getContext());
        }
        ((ItemInterface) convertView).update(object, 0);
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, final boolean isLastChild, View convertView, final ViewGroup parent) {
        Object object;
        if (groupPosition == 0) {
            object = friendInfoList.get(childPosition);
        } else {
            object = superMatchMakerItemInfoList.get(childPosition);
        }
        // Builds a new view when there is none or the recycled one does not fit the row: friend
        // and matchmaker rows share LineNetGroupSubItem, the tip row uses ListTip.
        if (convertView == null
                || (object instanceof FriendSortModel && !(convertView instanceof LineNetGroupSubItem))
                || (object instanceof SuperMatchMakerItemInfo && !(convertView instanceof LineNetGroupSubItem))
                || (object instanceof ListTipVo && !(convertView instanceof ListTip))) {
            if (object instanceof FriendSortModel) {
                convertView = new LineNetGroupSubItem(parent.getContext());
            } else if (object instanceof SuperMatchMakerItemInfo) {
                convertView = new LineNetGroupSubItem(parent.getContext());
            } else if (object instanceof ListTipVo) {
                convertView = new ListTip(parent.getContext());
            }
        }
        ((ItemInterface) convertView).update(object, 0);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(final int groupPosition, final int childPosition) {
        // Every child row reports itself as not selectable, whatever its type.
        return false;
    }
}
