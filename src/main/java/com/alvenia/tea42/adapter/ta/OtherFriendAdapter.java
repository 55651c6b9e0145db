/*
 * Filters a list of user relations into the inherited dataList using one of four flag constants,
 * then renders each kept entry as a TaFriendLevel2Item. Rows are filled only by the two-argument
 * update, because the one-argument override does nothing.
 */
package com.alvenia.tea42.adapter.ta;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_5.UserRelationInfo;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.widget.ta.matchmaker.TaFriendLevel2Item;

import java.util.List;

public class OtherFriendAdapter extends BaseDataAdapter {
    
    public static final int TOTAL=0;//全部
    public static final int NON_SINGLE=1;//非单身
    public static final int SINGLE_MALE=2;//单身汉
    public static final int SINGLE_FEMALE=3;//单身妹
    
    @Override
    public void update(Object obj) {
        
    }
    /**
     * The list is cleared first, so a null or empty input leaves zero rows. Any FLAG other than
     * TOTAL, NON_SINGLE or SINGLE_MALE falls to the last branch, which keeps entries with sex 2
     * and role 1. The filtering branches call getShortUserInfo() on every entry, so each entry
     * needs one.
     */
    public void update(List<UserRelationInfo> userRelationInfoList,int FLAG){
        dataList.clear();
        if(userRelationInfoList!=null&&userRelationInfoList.size()>0){
            if(FLAG==TOTAL){
                dataList.addAll(userRelationInfoList);
            }else if(FLAG==NON_SINGLE){
                for (UserRelationInfo userRelationInfo : userRelationInfoList) {
                    if(userRelationInfo.getShortUserInfo().getRole()==2){
                        dataList.add(userRelationInfo);
                    }
                }
            }else if(FLAG==SINGLE_MALE){
                for (UserRelationInfo userRelationInfo : userRelationInfoList) {
                    if(userRelationInfo.getShortUserInfo().getSex()==1&&userRelationInfo.getShortUserInfo().getRole()==1){
                        dataList.add(userRelationInfo);
                    }
                }
            }else{
                for (UserRelationInfo userRelationInfo : userRelationInfoList) {
                    if(userRelationInfo.getShortUserInfo().getSex()==2&&userRelationInfo.getShortUserInfo().getRole()==1){
                        dataList.add(userRelationInfo);
                    }
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view=convertView;
        // There is only one row type, so any recycled view can be reused as it is; setAdapter runs
        // before update on it.
        if (view==null){
            view=new TaFriendLevel2Item(parent.getContext());
        }
        ((ItemInterface)view).setAdapter(this);
        ((ItemInterface)view).update(dataList.get(position),position);
        return view;
    }
}
