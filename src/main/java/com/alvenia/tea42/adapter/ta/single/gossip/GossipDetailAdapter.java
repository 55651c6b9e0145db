/*
 * Builds the reply list for one question and draws each row with a widget chosen by its value
 * type. The user given at construction decides the layout. When that user is the logged-in user,
 * buildData lifts the logged-in user's own reply to the top under a "me" title, or shows a
 * placeholder row if there is none, and then lists the other replies under a "friend" title. For
 * any other user the replies are shown as given. update must be passed an ArrayList; it rebuilds
 * dataList and triggers a redraw.
 */
package com.alvenia.tea42.adapter.ta.single.gossip;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_13.GossipReceiptInfo;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.gossip.GossipDetailTitleVo;
import com.alvenia.tea42.model.clientVo.gossip.MyGossipReceipt;
import com.alvenia.tea42.ui.widget.ta.single.gossip.GossipDetailAnswerBySelf;
import com.alvenia.tea42.ui.widget.ta.single.gossip.GossipDetailTitle;
import com.alvenia.tea42.ui.widget.ta.single.gossip.SingleGossipDetailItem;
import com.alvenia.tea42.util.LocalDataHelper;

import java.util.ArrayList;
import java.util.Iterator;

public class GossipDetailAdapter extends BaseDataAdapter {
    private User user;

    public GossipDetailAdapter(IClick iClick, User user) {
        super(iClick);
        this.user = user;
    }

    @Override
    public void update(Object obj) {
        // The cast needs an ArrayList of GossipReceiptInfo, and buildData may remove one element
        // from this same list object.
        ArrayList<GossipReceiptInfo> gossipReceiptList = (ArrayList<GossipReceiptInfo>) obj;
        buildData(gossipReceiptList);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object obj = dataList.get(position);
        // A recycled view is kept only when its widget class matches the row's value type;
        // otherwise a new widget is created for that row.
        if (convertView == null
                || obj instanceof GossipReceiptInfo && !(convertView instanceof SingleGossipDetailItem)
                || obj instanceof GossipDetailTitleVo && !(convertView instanceof GossipDetailTitle)
                || obj instanceof MyGossipReceipt && !(convertView instanceof GossipDetailAnswerBySelf)) {
            if (obj instanceof GossipReceiptInfo) {
                convertView = new SingleGossipDetailItem(parent.getContext());
            } else if (obj instanceof GossipDetailTitleVo) {
                convertView = new GossipDetailTitle(parent.getContext());
            } else if (obj instanceof MyGossipReceipt) {
                convertView = new GossipDetailAnswerBySelf(parent.getContext());
            }
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(obj, 0);
        return convertView;
    }

    /**
     * 根据user和有回复的人群，构建列表
     */
    private void buildData(ArrayList<GossipReceiptInfo> gossipReceiptList) {
        dataList.clear();
        if (user.uid == LocalDataHelper.getUid()) {
            //自己的问题
            //筛选是否当前登陆人已经回复，将其提出到最上层
            GossipReceiptInfo myReceiptInfo = null;
            // Only the first reply whose receipt uid equals the logged-in uid is taken.
            // iterator.remove deletes it from the caller's list, so it does not appear again under
            // the friend title.
            Iterator<GossipReceiptInfo> iterator = gossipReceiptList.iterator();
            while (iterator.hasNext()) {
                GossipReceiptInfo next = iterator.next();
                if (next.getReceiptUId() == LocalDataHelper.getUid()) {
                    myReceiptInfo = next;
                    iterator.remove();
                    break;
                }
            }
            GossipDetailTitleVo myGossipTitleVo = new GossipDetailTitleVo(GossipDetailTitleVo.me);
            // For example, with replies from uids 5, 9 and 7 and logged-in uid 9, the rows are an
            // answered me title, reply 9, the friend title, reply 5 and reply 7. With logged-in
            // uid 3 there is no match, so the rows are the me title, an empty MyGossipReceipt, the
            // friend title, then 5, 9 and 7.
            if (myReceiptInfo == null) {
                dataList.add(myGossipTitleVo);
                dataList.add(new MyGossipReceipt());
            } else {
                myGossipTitleVo.answered = true;
                dataList.add(myGossipTitleVo);
                dataList.add(myReceiptInfo);
            }
            dataList.add(new GossipDetailTitleVo(GossipDetailTitleVo.friend));
            dataList.addAll(gossipReceiptList);
        } else {
            dataList.addAll(gossipReceiptList);
        }
    }

    public User getUser() {
        return user;
    }
}
