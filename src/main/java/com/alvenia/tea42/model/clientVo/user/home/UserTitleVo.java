/*
 * Builds a titled entry for a user from a type code: the constructor stores type and user and then
 * fills tagId, title and content in one pass through updateByType. content starts as an empty
 * string and is replaced only when the type's source data is present, so it is never null after
 * construction. The fields are computed once; changing type or user afterwards does not refresh
 * them.
 */
package com.alvenia.tea42.model.clientVo.user.home;

import com.alvenia.tea42.R;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.util.EmptyUtil;

public class UserTitleVo {
    public static final int TYPE_PHOTO = 1;
    public static final int TYPE_INTRODUCE = 2;
    public static final int TYPE_MATCH_PERCENT = 3;
    public static final int TYPE_INFO = 4;
    public static final int TYPE_OPINION = 5;
    public static final int TYPE_STORY = 6;
    public static final int TYPE_IMPRESSION = 7;
    public static final int TYPE_TAG = 8;
    public static final int TYPE_GOSSIP = 9;
    public static final int TYPE_GOLD = 10;
    public static final int TYPE_TASK = 11;
    public static final int TYPE_NEW_TEACHING = 12;

    public User user;
    public String title;
    public String content = "";
    public int type;
    /**
     * Drawable resource id from R; for a type code the switch does not handle, it stays 0 and
     * title stays null.
     */
    public int tagId;

    public UserTitleVo(int type, User user) {
        this.type = type;
        this.user = user;
        // Must come after both assignments, since the switch reads type and user.
        updateByType();
    }

    private void updateByType(){
        // Counts become strings by appending an empty string, and percentages get a trailing %.
        // Every case except TYPE_INTRODUCE, TYPE_TASK and TYPE_NEW_TEACHING dereferences user, so
        // only those three accept a null user.
        switch (type){
            case TYPE_GOLD:
                this.tagId = R.drawable.tag_gold_user_home;
                this.title = "金币";
                if(user.scoreMoneyVo != null)
                    this.content = user.scoreMoneyVo.getMoney()+"";
                break;
            case TYPE_GOSSIP:
                this.tagId = R.drawable.tag_gossip;
                this.title = "打听";
                if(user.userDetailParamterVo != null)
                    this.content = user.userDetailParamterVo.getGossipCount()+"";
                break;
            case TYPE_IMPRESSION:
                this.tagId = R.drawable.tag_impression;
                this.title = "印象点评";
                if(user.userDetailParamterVo != null)
                    this.content = user.userDetailParamterVo.getImpressionCount()+"";
                break;
            case TYPE_INFO:
                this.tagId = R.drawable.tag_info;
                this.title = "资料";
                // Unlike the other data cases this one has no guard and always sets content, as
                // the score followed by %.
                this.content = user.infoFinishScore+"%";
                break;
            case TYPE_INTRODUCE:
                this.tagId = R.drawable.tag_introduce;
                this.title = "自我介绍";
                this.content = "";
                break;
            case TYPE_MATCH_PERCENT:
                this.tagId = R.drawable.tag_match_percent;
                this.title = "匹配度";
                if(user.matchScore != null)
                    this.content = user.matchScore.getPercent()+"%";
                break;
            case TYPE_OPINION:
                this.tagId = R.drawable.tag_opinion;
                this.title = "观点";
                if(user.userDetailParamterVo != null)
                    this.content = user.userDetailParamterVo.getPointCount()+"";
                break;
            case TYPE_PHOTO:
                this.tagId = R.drawable.tag_photo;
                this.title = "形象照";
                // If EmptyUtil.isEmpty reports the list empty, content keeps "" instead of showing
                // a count; three photos give "3".
                if(!EmptyUtil.isEmpty(user.userPhotoList))
                    this.content = user.userPhotoList.size()+"";
                break;
            case TYPE_STORY:
                this.tagId = R.drawable.tag_story;
                this.title = "动态";
                if(user.userDetailParamterVo != null)
                    this.content = user.userDetailParamterVo.getStoryCount()+"";
                break;
            case TYPE_TAG:
                this.tagId = R.drawable.tag_tag;
                this.title = "标签";
                if(user.userDetailParamterVo != null)
                    this.content = user.userDetailParamterVo.getTagCount()+"";
                break;
            // These last two types set no content, so it keeps its initial empty string.
            case TYPE_TASK:
                this.tagId = R.drawable.tag_home_task;
                this.title = "任务";
                break;
            case TYPE_NEW_TEACHING:
                this.tagId = R.drawable.tag_home_new_teaching;
                this.title = "新手教学";
                break;
        }
    }
}
