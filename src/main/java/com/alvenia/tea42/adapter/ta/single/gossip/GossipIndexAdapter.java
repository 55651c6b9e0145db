/*
 * Builds the question index for a profile and draws each row with a widget chosen by its value
 * type. The user passed to the constructor is checked against the logged-in uid and its friend
 * flag. That relationship decides both how buildListByRelationship groups the questions into
 * titled sections and which item widget getView makes for question rows. update stores the
 * GossipIndexVo, rebuilds dataList and triggers a redraw. For anyone other than the logged-in
 * user, a divider and a category row are added after the questions when categories are present.
 */
package com.alvenia.tea42.adapter.ta.single.gossip;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_6.GossipItemVo;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.ListDividerVo;
import com.alvenia.tea42.model.clientVo.ListTipVo;
import com.alvenia.tea42.model.clientVo.gossip.GossipCategoryVo;
import com.alvenia.tea42.model.clientVo.gossip.GossipIndexVo;
import com.alvenia.tea42.model.clientVo.ta.single.info.SingleInfoDetailTitleVo4Ta;
import com.alvenia.tea42.ui.widget.common.list_item.ListDivider;
import com.alvenia.tea42.ui.widget.common.list_item.ListTip;
import com.alvenia.tea42.ui.widget.ta.single.gossip.GossipCategoryItem;
import com.alvenia.tea42.ui.widget.ta.single.gossip.SingleGossipItem;
import com.alvenia.tea42.ui.widget.ta.single.gossip.SingleGossipItem4Friend;
import com.alvenia.tea42.ui.widget.ta.single.gossip.SingleGossipItem4Me;
import com.alvenia.tea42.ui.widget.ta.single.gossip.SingleGossipItem4Ta;
import com.alvenia.tea42.ui.widget.ta.single.info.SingleInfoDetailTitle4Ta;
import com.alvenia.tea42.util.LocalDataHelper;

import java.util.ArrayList;
import java.util.List;

public class GossipIndexAdapter extends BaseDataAdapter {
    private User user;
    private GossipIndexVo gossipIndexVo;

    public GossipIndexAdapter(IClick iClick, User user) {
        super(iClick);
        this.user = user;
    }

    @Override
    public void update(Object obj) {
        // Kept in a field because buildListByRelationship reads it from here instead of taking it
        // as a parameter.
        gossipIndexVo = (GossipIndexVo) obj;
        buildListByRelationship();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object obj = dataList.get(position);
        // A recycled view is kept only when its class matches the row's value type; otherwise a
        // new widget is created.
        if (convertView == null ||
                obj instanceof ListTipVo && !(convertView instanceof ListTip) ||
                obj instanceof ListDividerVo && !(convertView instanceof ListDivider) ||
                obj instanceof SingleInfoDetailTitleVo4Ta && !(convertView instanceof SingleInfoDetailTitle4Ta) ||
                obj instanceof GossipItemVo && !(convertView instanceof SingleGossipItem) ||
                obj instanceof GossipCategoryVo && !(convertView instanceof GossipCategoryItem)) {
            if (obj instanceof ListTipVo) {
                convertView = new ListTip(parent.getContext());
            } else if (obj instanceof SingleInfoDetailTitleVo4Ta) {
                convertView = new SingleInfoDetailTitle4Ta(parent.getContext());
            } else if (obj instanceof GossipItemVo) {
                // The widget kind depends only on the constructor's user, so every question row in
                // one adapter gets the same kind. The checks run in order: own, then friend, then
                // stranger.
                if (user.uid == LocalDataHelper.getUid()) {
                    //看自己的（我的问题）
                    convertView = new SingleGossipItem4Me(parent.getContext());
                } else if (user.friendFlag) {
                    //看朋友的(他的)
                    convertView = new SingleGossipItem4Friend(parent.getContext());
                } else {
                    //看其他人的（大家问的）
                    convertView = new SingleGossipItem4Ta(parent.getContext());
                }
            } else if (obj instanceof GossipCategoryVo) {
                //分类问题
                convertView = new GossipCategoryItem(parent.getContext());
            } else if (obj instanceof ListDividerVo) {
                convertView = new ListDivider(parent.getContext());
            }
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(obj, position);
        return convertView;
    }

    /**
     * 根据user，即即将访问的人和当前登陆人之前的关系，展示不同的列表
     * 「自己的问题」：对应user为当前登陆人时开放，查询我的问题列表
     * 「他的问题」：对应user为朋友时开放，查询该朋友的问题列表
     * 「大家关注的问题」：user为陌生人时开放，查询所有人的问题列表
     */
    private void buildListByRelationship() {
        dataList.clear();
        // With a null question list, no question section or tip is added, but the category rows
        // below can still be added.
        if (gossipIndexVo.gossipItemVoList != null) {
            if (user.uid == LocalDataHelper.getUid()) {
                List<GossipItemVo> answeredList = new ArrayList<>();
                List<GossipItemVo> unansweredList = new ArrayList<>();
                for (GossipItemVo gossipItemVo : gossipIndexVo.gossipItemVoList) {
                    if (gossipItemVo.getReceiptFlag()) {
                        answeredList.add(gossipItemVo);
                    } else {
                        unansweredList.add(gossipItemVo);

                    }
                }
                // For the user's own questions, unanswered ones come first under their title and
                // answered ones second, and each section appears only when it is non-empty. For
                // example, 2 unanswered and 1 answered give a title, 2 items, a title and 1 item:
                // five rows.
                if (unansweredList.size() > 0) {
                    dataList.add(new SingleInfoDetailTitleVo4Ta("大家关心的问题"));
                    dataList.addAll(unansweredList);
                }
                if (answeredList.size() > 0) {
                    dataList.add(new SingleInfoDetailTitleVo4Ta("亲自回答的问题"));
                    dataList.addAll(answeredList);
                }
            } else if (user.friendFlag) {
                //他的问题
                if (gossipIndexVo.gossipItemVoList.size() > 0) {
                    dataList.add(new SingleInfoDetailTitleVo4Ta("大家关心的问题"));
                    dataList.addAll(gossipIndexVo.gossipItemVoList);
                } else {
                    dataList.add(new ListTipVo("还没有人对" + user.name + "提出问题"));
                }

            } else {
                //他人的问题
                //区分我的问题和他人的问题
                List<GossipItemVo> myQuestionList = new ArrayList<>();
                List<GossipItemVo> otherQuestionList = new ArrayList<>();
                for (GossipItemVo gossipItemVo : gossipIndexVo.gossipItemVoList) {
                    // A question counts as the viewer's own when the logged-in user asked it or
                    // its ask flag is set. For example, with three questions where only one was
                    // asked by the logged-in user, the rows are a title, 1 item, a title and 2
                    // items.
                    if (gossipItemVo.getQuestionUId() == LocalDataHelper.getUid() || gossipItemVo.getAskFlag()) {
                        myQuestionList.add(gossipItemVo);
                    } else {
                        otherQuestionList.add(gossipItemVo);
                    }
                }
                if (myQuestionList.size() > 0) {
                    dataList.add(new SingleInfoDetailTitleVo4Ta("我的问题"));
                    dataList.addAll(myQuestionList);
                }
                if (otherQuestionList.size() > 0) {
                    dataList.add(new SingleInfoDetailTitleVo4Ta("其他人的问题"));
                    dataList.addAll(otherQuestionList);
                }
            }
        }
        // The divider and category row always come after any question rows. They are skipped for
        // the logged-in user's own index even when categories are present.
        if (gossipIndexVo.categoryList != null && user.uid != LocalDataHelper.getUid()) {
            //入参有问题类型，且不是自己的问题
            dataList.add(new ListDividerVo());
            dataList.add(new GossipCategoryVo(gossipIndexVo.categoryList));
        }
    }

    public User getUser() {
        return user;
    }
}
