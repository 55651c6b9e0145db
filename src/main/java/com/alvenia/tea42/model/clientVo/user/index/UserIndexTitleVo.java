/*
 * Builds one titled entry of a user index from a type code, a User and an unread count. The
 * constructor stores all three, then updateByType sets a drawable id, a title and, for some types,
 * a content string read from the user. content starts empty and only changes when the type's
 * source object is non-null, so it is never null; the values are not recomputed if fields change
 * later.
 */
package com.alvenia.tea42.model.clientVo.user.index;

import com.alvenia.tea42.R;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.util.EmptyUtil;

public class UserIndexTitleVo {
    public static final int TYPE_FRIEND_NEW = 1;
    public static final int TYPE_TASK = 2;
    public static final int TYPE_MATCHMAKING = 3;
    public static final int TYPE_MATCHMAKING_4_ME = 4;
    public static final int TYPE_HEARTED_BOX = 5;
    public static final int TYPE_SERVICE_ORDER = 6;
    public static final int TYPE_GOLD = 7;
    public static final int TYPE_MALL = 8;
    public static final int TYPE_PRIVATE = 9;
    public static final int TYPE_SETTING = 10;
    public static final int TYPE_NEW_TEACH = 11;
    public static final int TYPE_BE_MMP = 12;

    public User user;
    public String title;
    public String content = "";
    public int type;
    /**
     * Drawable resource id from R; a type code the switch does not cover leaves it 0 and title
     * null.
     */
    public int tagId;
    /**
     * Stored exactly as passed; updateByType neither reads nor changes it.
     */
    public int unread;

    public UserIndexTitleVo(int type, User user, int unread) {
        this.type = type;
        this.user = user;
        this.unread = unread;
        // Runs last so the switch sees the stored type and user.
        updateByType();
    }

    private void updateByType(){
        // Numbers turn into text by appending an empty string, and percentages gain a trailing %.
        // TYPE_BE_MMP, TYPE_TASK and TYPE_NEW_TEACH never touch user, so only they tolerate a null
        // user; every other case dereferences it.
        switch (type){
            case TYPE_GOLD:
                this.tagId = R.drawable.w_user_index_title_gold;
                this.title = "金币";
                if(user.scoreMoneyVo != null)
                    this.content = user.scoreMoneyVo.getMoney()+"";
                break;
            case TYPE_PRIVATE:
                this.tagId = R.drawable.w_user_index_title_private;
                this.title = "隐私";
                if(user.userDetailParamterVo != null)
                    this.content = user.userDetailParamterVo.getGossipCount()+"";
                break;
            case TYPE_HEARTED_BOX:
                this.tagId = R.drawable.w_user_index_title_heart;
                this.title = "心动格";
                if(user.userDetailParamterVo != null)
                    this.content = user.userDetailParamterVo.getPointCount()+"";
                break;
            case TYPE_MATCHMAKING:
                this.tagId = R.drawable.w_user_index_title_matckmaking;
                this.title = "牵线记录";
                if(user.matchScore != null)
                    this.content = user.matchScore.getPercent()+"%";
                break;
            case TYPE_MATCHMAKING_4_ME:
                this.tagId = R.drawable.w_user_index_title_matchmake_4_me;
                this.title = "牵给我的";
                // No guard here, so content is always set, to the score followed by %.
                this.content = user.infoFinishScore+"%";
                break;
            case TYPE_SETTING:
                this.tagId = R.drawable.w_user_index_title_setting;
                this.title = "设置";
                if(user.userDetailParamterVo != null)
                    this.content = user.userDetailParamterVo.getImpressionCount()+"";
                break;
            // No content is set, leaving the initial empty string; TYPE_NEW_TEACH does the same.
            case TYPE_BE_MMP:
                this.tagId = R.drawable.w_user_index_title_be_mmp;
                this.title = "成为恋爱经纪人";
                break;
            case TYPE_TASK:
                this.tagId = R.drawable.w_user_index_title_task;
                this.title = "我的任务";
                this.content = "";
                break;
            case TYPE_FRIEND_NEW:
                this.tagId = R.drawable.w_user_index_title_friend_new;
                this.title = "新的好友";
                // A list that EmptyUtil.isEmpty reports as empty leaves content empty; a list of
                // two entries gives "2".
                if(!EmptyUtil.isEmpty(user.userPhotoList))
                    this.content = user.userPhotoList.size()+"";
                break;
            case TYPE_NEW_TEACH:
                this.tagId = R.drawable.w_user_index_title_new_teach;
                this.title = "新手教学";
                break;
            case TYPE_MALL:
                this.tagId = R.drawable.w_user_index_title_mall;
                this.title = "商城";
                if(user.userDetailParamterVo != null)
                    this.content = user.userDetailParamterVo.getTagCount()+"";
                break;
            case TYPE_SERVICE_ORDER:
                this.tagId = R.drawable.w_user_index_title_order;
                this.title = "我的服务订单";
                if(user.userDetailParamterVo != null)
                    this.content = user.userDetailParamterVo.getStoryCount()+"";
                break;
        }
    }
}
