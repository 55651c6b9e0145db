/*
 * Supplies the contacts list in one of two modes fixed at construction: in search mode the rows
 * are just the given friends, otherwise a search box row comes first and a contact-count tip row
 * last. Each row's class picks a holder layout, and binding hands the holder its entry, position
 * and this adapter. The SectionIndexer methods map an index letter to the first row whose
 * IndexInterface char matches, and back.
 */
package com.alvenia.tea42.adapter.main;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SectionIndexer;

import com.alvenia.domain.interactor.IndexInterface;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.model.clientVo.search.SearchItemVo;
import com.alvenia.tea42.ui.holder.SearchItemHolder;
import com.alvenia.tea42.ui.holder.common.TipTextHolder;
import com.alvenia.tea42.ui.holder.main.contacts.FriendItemHolder;
import com.alvenia.tea42.util.EmptyUtil;

import java.util.List;

public class ContactsAdapter extends BaseRvFooterAdapter implements SectionIndexer {
    private static final int TYPE_ITEM_SEARCH = 1;
    private static final int TYPE_ITEM_TIP = 2;
    private static final int TYPE_ITEM_NORMAL = 3;

    /**
     * Set once in the constructor; decides whether update adds the search box and count rows.
     */
    private boolean isSearch;

    public ContactsAdapter(UIEventInterface eventInterface, LoadMore loadMore, boolean isSearch) {
        super(eventInterface, loadMore);
        this.isSearch = isSearch;
    }

    @Override
    public void update(final Object data, final boolean isAddMoreData) {
        dataList.clear();

        if (isSearch) {
            // In search mode no search box or tip rows are added, so every row is a friend.
            List<FriendSortModel> list = (List<FriendSortModel>) data;
            dataList.addAll(list);

        } else {
            // 搜索框
            dataList.add(new SearchItemVo(SearchItemVo.TYPE_FRIEND));

            // 列表
            List<FriendSortModel> list = (List<FriendSortModel>) data;

            // Example: three friends give five rows: the search box, the three friends, then a
            // StringVo reading "3个联系人"; an empty list gives just the search box and the zero-count
            // tip.
            if (EmptyUtil.isEmpty(list)) {
                dataList.add(new StringVo("0个联系人"));
            } else {
                dataList.addAll(list);
                dataList.add(new StringVo(list.size() + "个联系人"));
            }
        }

        notifyByFooter(isAddMoreData);
    }

    @Override
    public int getItemViewTypeAfterFooter(int position) {
        // Row type follows the entry's class: anything that is neither a search box nor a StringVo
        // is drawn as a friend.
        Object object = dataList.get(position);
        if (object instanceof SearchItemVo) {
            return TYPE_ITEM_SEARCH;
        } else if (object instanceof StringVo) {
            return TYPE_ITEM_TIP;
        } else {
            return TYPE_ITEM_NORMAL;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolderAfterFooter(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            case TYPE_ITEM_SEARCH:
                View searchView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.w_search_item, viewGroup, false);
                holder = new SearchItemHolder(searchView);
                break;
            case TYPE_ITEM_TIP: {
                View tipTextItemHolder = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.w_tip_text_item_holder, viewGroup, false);
                holder = new TipTextHolder(tipTextItemHolder);
                break;
            }
            default: {
                View friendView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.w_friend_item, viewGroup, false);
                holder = new FriendItemHolder(friendView);
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        ((RVItemInterface) viewHolder).setAdapter(this);
        ((RVItemInterface) viewHolder).update(dataList.get(position), position);
    }

    @Override
    public Object[] getSections() {
        return new Object[0];
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // Linear scan from the top; sectionIndex is compared as a character code, so 'B' (66)
        // returns the first row whose char is 'B', and -1 when none matches. Each entry reached
        // must be an IndexInterface.
        for (int i = 0; i < getItemCount(); i++) {
            char firstChar = ((IndexInterface) dataList.get(i)).getChar();
            if (firstChar == sectionIndex) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns the row's char as its section number, the inverse of the lookup above.
        return ((IndexInterface) dataList.get(position)).getChar();
    }
}
