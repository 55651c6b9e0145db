/*
 * Shows ContactSort entries in a RecyclerView and answers section lookups for an alphabetical
 * index bar. update replaces the whole list, and the two SectionIndexer methods map between list
 * positions and letter codes using each entry's letter and char.
 */
package com.alvenia.tea42.adapter.common;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;
import com.alvenia.tea42.ui.holder.common.ContactProcessItemHolder;

import java.util.ArrayList;

public class ContactProcessAdapter extends BaseRVAdapter implements SectionIndexer {


    public ContactProcessAdapter(UIEventInterface uiEventInterface) {
        super(uiEventInterface);
    }

    @Override
    public void update(Object data) {
        dataList.clear();
        // data must be an ArrayList whose entries are ContactSort, since both section methods cast
        // each entry back to that type.
        dataList.addAll((ArrayList<ContactSort>) data);

        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ContactProcessItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_contact_process_item_hodler, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((RVItemInterface) holder).setAdapter(this);
        ((RVItemInterface) holder).update(dataList.get(position), position);
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    //SectionIndexer接口中，根据索引位置获取对应拼音首字母的position  #左侧边栏
    public int getPositionForSection(int sectionIndex) {
        // Linear scan returning the first entry whose letter, upper-cased, starts with the char
        // whose code equals sectionIndex; with sectionIndex 66 an entry whose letter starts with b
        // matches, because B is 66. No match gives -1.
        for (int i = 0; i < getItemCount(); i++) {
            String sortStr = ((ContactSort) dataList.get(i)).getLetter();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    //SectionIndexer接口中，更加指定item的position，来获取item对应的headerView中展示的文字  #右滑屏时的悬浮标签
    public int getSectionForPosition(int position) {
        // Returns the entry's char as an int code, the same kind of value getPositionForSection
        // takes.
        return ((ContactSort) dataList.get(position)).getChar();
    }
}
