/*
 * Builds the sectioned profile list for another user. The constructor fills the inherited dataList
 * with placeholder sections, each a title flagged true plus a loading row, and update(User)
 * replaces them with real sections built in a fixed order. Each section is a title item, optional
 * content items and a divider. getView maps each item type to its row widget and passes the item
 * in, and clicks go through handleClick to the IClick given at construction.
 */
package com.alvenia.tea42.adapter.ta.single;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.GossipItemVo;
import com.alvenia.domain.vo.serverVo.v_1_6.ImpressionRichVo;
import com.alvenia.domain.vo.serverVo.v_1_8.ImpressionWeiXinVo;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.ListDividerVo;
import com.alvenia.tea42.model.clientVo.ListLoadingVo;
import com.alvenia.tea42.model.clientVo.ta.single.SingleInfoPhotoItemVo4Ta;
import com.alvenia.tea42.model.clientVo.ta.single.SingleInfoTagItemVo4Ta;
import com.alvenia.tea42.model.clientVo.ta.single.SingleInfoTitleVo4Ta;
import com.alvenia.tea42.ui.widget.common.list_item.ListDivider;
import com.alvenia.tea42.ui.widget.common.list_item.ListLoading;
import com.alvenia.tea42.ui.widget.me.single.SingleInfoImpressionItem;
import com.alvenia.tea42.ui.widget.ta.TaFriendItem;
import com.alvenia.tea42.ui.widget.ta.single.SingleInfoPhotoItem4Ta;
import com.alvenia.tea42.ui.widget.ta.single.SingleInfoTagItem4Ta;
import com.alvenia.tea42.ui.widget.ta.single.SingleInfoTitle4Ta;
import com.alvenia.tea42.ui.widget.ta.single.gossip.SingleGossipItem4Info;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.LocalDataHelper;

public class SingleTaAdapter extends BaseDataAdapter {

    private User user;

    private IClick iClick;

    /**
     * init relies on dataList already existing after the super constructor, so the call order
     * matters. Until update runs, user is null and getUser returns null.
     */
    public SingleTaAdapter(IClick iCLick) {
        super();
        this.iClick = iCLick;
        init();
    }

    /**
     * The order of the build calls is the order of the sections on screen. obj must be a User; the
     * builders read its fields directly, so a null obj fails in buildPhoto.
     */
    @Override
    public void update(Object obj) {
        user = (User) obj;
        dataList.clear();

        dataList.add(new ListDividerVo());
        buildPhoto();
        buildStory();
        buildMatch();
        buildImpression();
        buildTag();
        buildOpinion();
        buildGossip();
        buildFriend();
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = checkView(position,convertView,parent);
        ((ItemInterface)view).setAdapter(this);
        ((ItemInterface)view).update(dataList.get(position), position);
        return view;
    }

    /**
     * A view is replaced when it is null or when its class does not match the row widget for the
     * item's type; otherwise it is reused. Both impression types share SingleInfoImpressionItem,
     * so views recycle between them.
     */
    private View checkView(int position, View view, ViewGroup parent) {
        Object obj =  dataList.get(position);
        if(view == null || (obj instanceof SingleInfoTitleVo4Ta && !(view instanceof SingleInfoTitle4Ta))
                || (obj instanceof ListDividerVo && !(view instanceof ListDivider))
                || (obj instanceof ListLoadingVo && !(view instanceof ListLoading))
                ||(obj instanceof SingleInfoPhotoItemVo4Ta && !(view instanceof SingleInfoPhotoItem4Ta))
                ||(obj instanceof ImpressionRichVo && !(view instanceof SingleInfoImpressionItem))
                ||(obj instanceof ImpressionWeiXinVo && !(view instanceof SingleInfoImpressionItem))
                ||(obj instanceof SingleInfoTagItemVo4Ta && !(view instanceof SingleInfoTagItem4Ta))
                ||(obj instanceof GossipItemVo && !(view instanceof SingleGossipItem4Info))
                ||(obj instanceof ShortUserInfo && !(view instanceof TaFriendItem))){
            if(obj instanceof SingleInfoTitleVo4Ta) {
                view = new SingleInfoTitle4Ta(parent.getContext());
            }else if (obj instanceof ListDividerVo){
                view = new ListDivider(parent.getContext());
            }else if (obj instanceof ListLoadingVo){
                view = new ListLoading(parent.getContext());
            }else if (obj instanceof  SingleInfoPhotoItemVo4Ta){
                view = new SingleInfoPhotoItem4Ta(parent.getContext());
            }else if (obj instanceof  ImpressionRichVo){
                view = new SingleInfoImpressionItem(parent.getContext());
            }else if (obj instanceof  ImpressionWeiXinVo){
                view = new SingleInfoImpressionItem(parent.getContext());
            }else if (obj instanceof SingleInfoTagItemVo4Ta){
                view = new SingleInfoTagItem4Ta(parent.getContext());
            }else if (obj instanceof GossipItemVo){
                view = new SingleGossipItem4Info(parent.getContext());
            }
            else if (obj instanceof ShortUserInfo){
                view = new TaFriendItem(parent.getContext());
            }
        }
        return view;
    }

    private void buildPhoto() {
        // The title shows the photo count, which is 0 when the list is null. The photo row is
        // added only when EmptyUtil finds the list non-empty.
        int num = 0;
        if(user.userPhotoList !=null){
            num = user.userPhotoList.size();
        }
        dataList.add(new SingleInfoTitleVo4Ta("形象照", num+""));
        if(!EmptyUtil.isEmpty(user.userPhotoList)){
            dataList.add(new SingleInfoPhotoItemVo4Ta(user.userPhotoList));
        }
        dataList.add(new ListDividerVo());
    }

    private void buildStory() {
        dataList.add(new SingleInfoTitleVo4Ta("动态", ""));
        dataList.add(new ListDividerVo());
    }

    private void buildMatch() {
        // The match section appears only when the viewed user's sex differs from the local user's
        // and the local role is 1.
        if((user.sex != LocalDataHelper.getSex()) && LocalDataHelper.getRole() == 1){
            dataList.add(new SingleInfoTitleVo4Ta("匹配度", ""));
            dataList.add(new ListDividerVo());
        }
    }

    private void buildImpression() {

        int richNum  = 0;
        int wxNum  = 0;
        if(user.impressionRichVoList != null){
            richNum = user.impressionRichVoList.size();
        }
        if(user.impressionWeiXinVoList != null){
            wxNum = user.impressionWeiXinVoList.size();
        }
        // The title count includes every impression of both kinds, even though at most three rows
        // follow. For example, 2 rich and 5 WeChat impressions give a count of 7, both rich items,
        // and then dNum = 1 WeChat item. With 4 rich impressions, the first 3 rich ones appear and
        // no WeChat ones.
        dataList.add(new SingleInfoTitleVo4Ta("好友印象", (richNum + wxNum) + ""));
        // at most 3 impressions are shown, rich ones first, then WeChat ones
        for(int i = 0; i < richNum ;i ++){
            if(i < 3){
                dataList.add(user.impressionRichVoList.get(i));
            }
        }
        if(richNum < 3){
            int dNum = 3 - richNum;
            for(int i = 0; i < wxNum ;i ++){
                if(i < dNum){
                    dataList.add(user.impressionWeiXinVoList.get(i));
                }
            }
        }
        dataList.add(new ListDividerVo());
    }

    private void buildTag() {
        int num = 0;
        if(user.tagInfoList != null){
            num = user.tagInfoList.size();
        }
        dataList.add(new SingleInfoTitleVo4Ta("标签", num+""));
        // The tag row is added only when there is at least one tag; the count treats a null list
        // as zero, as the photo section does.
        if(num > 0){
            dataList.add(new SingleInfoTagItemVo4Ta(user.tagInfoList));
        }
        dataList.add(new ListDividerVo());
    }

    private void buildOpinion() {
        // The opinion and gossip sections each carry only a title with a count taken from user,
        // followed by a divider, and no content rows.
        dataList.add(new SingleInfoTitleVo4Ta("观点",user.pointViewCount+""));
        dataList.add(new ListDividerVo());
    }

    private void buildGossip() {
        dataList.add(new SingleInfoTitleVo4Ta("打听",user.gossipTotal+""));
        dataList.add(new ListDividerVo());
    }

    private void buildFriend() {
        // A friend gets a row built from a fresh ShortUserInfo that holds only name, role, uid and
        // avatar, which checkView renders as a TaFriendItem.
        if(user.friendFlag){//是好友
            ShortUserInfo shortUserInfo = new ShortUserInfo();
            shortUserInfo.setName(user.name);
            shortUserInfo.setRole(user.role);
            shortUserInfo.setUid(user.uid);
            shortUserInfo.setImageVo_avatar(user.imageVo_avatar);
            dataList.add(shortUserInfo);
            dataList.add(new ListDividerVo());
        }
    }

    private void init(){
        // After a leading divider come five placeholder sections, each a title with an empty count
        // and a true flag, a loading row and a divider. update clears all of them.
        dataList.add(new ListDividerVo());
        dataList.add(new SingleInfoTitleVo4Ta("形象照", "", true));
        dataList.add(new ListLoadingVo());
        dataList.add(new ListDividerVo());
        dataList.add(new SingleInfoTitleVo4Ta("好友印象", "", true));
        dataList.add(new ListLoadingVo());
        dataList.add(new ListDividerVo());
        dataList.add(new SingleInfoTitleVo4Ta("标签","", true));
        dataList.add(new ListLoadingVo());
        dataList.add(new ListDividerVo());
        dataList.add(new SingleInfoTitleVo4Ta("观点","", true));
        dataList.add(new ListLoadingVo());
        dataList.add(new ListDividerVo());
        dataList.add(new SingleInfoTitleVo4Ta("打听","", true));
        dataList.add(new ListLoadingVo());
        dataList.add(new ListDividerVo());
    }

    public User getUser() {
        return user;
    }

    @Override
    public void handleClick(Object data) {
        // The base handling runs before the callback, and the callback is skipped when no IClick
        // was given.
        super.handleClick(data);
        if(iClick!=null){
            iClick.handleItemClick(data);
        }
    }
}
