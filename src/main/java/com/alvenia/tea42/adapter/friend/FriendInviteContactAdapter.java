/*
 * Backs a ListView of contact rows and also acts as a SectionIndexer, mapping rows to sections by
 * each contact's letter. update takes a List of ContactSort and copies it into dataList. getView
 * builds or reuses a FriendInviteItem and hands it this adapter plus the row's element. Clicks go
 * through the base class first and then to the IClick given at construction, if there is one.
 */
package com.alvenia.tea42.adapter.friend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;
import com.alvenia.tea42.ui.widget.friend.FriendInviteItem;

import java.util.List;

public class FriendInviteContactAdapter extends BaseDataAdapter implements SectionIndexer {

    private List<ContactSort> mContactsSortModelList;
    private IClick iClick;

    public FriendInviteContactAdapter(IClick iClick){
        this.iClick = iClick;
    }

    @Override
    public void update(Object data) {
        // The cast assumes a List of ContactSort; the reference is kept in mContactsSortModelList,
        // but every read below goes through dataList.
        mContactsSortModelList = (List<ContactSort>)data;
        dataList.clear();
        dataList.addAll(mContactsSortModelList);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            // Every row uses the same view class, so any recycled view can be refilled as it is.
            convertView = new FriendInviteItem(parent.getContext());
        }
        ((ItemInterface)convertView).setAdapter(this);
        ((ItemInterface)convertView).update(dataList.get(position), position);
        return convertView;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // A linear scan returns the first row whose upper-cased leading letter equals sectionIndex
        // as a char code; for example, 66 matches the first row with "b" or "B". It returns -1
        // when no row matches.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = ((ContactSort) dataList.get(i)).getLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // The section is whatever getChar gives for the row, compared as a char code by
        // getPositionForSection.
        return ((ContactSort) dataList.get(position)).getChar();
    }

    @Override
    public void handleClick(Object data) {
        super.handleClick(data);
        if(iClick != null){
            iClick.handleItemClick(data);
        }
    }
}
