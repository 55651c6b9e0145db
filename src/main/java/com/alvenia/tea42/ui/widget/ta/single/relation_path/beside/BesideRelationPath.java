/*
 * Shows a title describing one path from pathAllVo_v1_8, and lets the change icon cycle through
 * the other paths. The constructor inflates the layout, then calls init, which uses sortBesidePath
 * to filter the server's paths into relationList and renders the first one through
 * updateRelationText. When a path's first hop carries no uid, the name is not in the response. In
 * that case updateRelationText stores a phone and the relation type, then starts a contacts query,
 * and handleContacts later rewrites the title with the matching contact name. friendNumber and
 * type are shared between those two steps, and each newer render overwrites them.
 */
package com.alvenia.tea42.ui.widget.ta.single.relation_path.beside;

import android.content.Context;
import android.database.Cursor;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_8.path.PathAllVo_V1_8;
import com.alvenia.domain.vo.serverVo.v_1_8.path.PathDescVoV_1_8;
import com.alvenia.domain.vo.serverVo.v_1_8.path.UserPathV1_8;
import com.alvenia.tea42.R;
import com.alvenia.tea42.task.ContactsQueryHandler;
import com.alvenia.tea42.util.PhoneNumberUtil;
import com.alvenia.tea42.util.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BesideRelationPath extends LinearLayout implements ContactsQueryHandler.ContactsQueried{

    /**
     * A path with exactly this many hops gets the two-hop title, and any other hop count gets the
     * RELATION_THREE title; both values are also stored in type.
     */
    private static final int RELATION_TWO = 2;
    private static final int RELATION_THREE = 3;

    private List<UserPathV1_8> relationList;
    private PathAllVo_V1_8 pathAllVo_v1_8;

    private ImageView mChange;
    private TextView mTitle;

    private ContactsQueryHandler mContactsQueryHandler;

    /**
     * Phone taken from the second hop's start, kept so that handleContacts can compare it with
     * contact numbers.
     */
    private String friendNumber;
    private int type;
    /**
     * Position of the next path to show: init leaves it at 1 after showing entry 0, and each tap
     * shows relationList[index], advances it, and wraps to 0 once it reaches the end.
     */
    private int index;

    public BesideRelationPath(Context context,PathAllVo_V1_8 pathAllVo_v1_8) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_ta_single_relation_path_beside, this);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mChange = (ImageView) findViewById(R.id.iv_change);
        this.pathAllVo_v1_8 = pathAllVo_v1_8;
        init();
    }

    private void init(){
        relationList = new ArrayList<>();
        sortBesidePath(pathAllVo_v1_8);

        // With no paths left after filtering, neither branch runs, so the title keeps its layout
        // text and the change icon stays visible with no listener.
        if (relationList.size() > 1){
            updateRelationText(relationList.get(index++).getPathDescVoV_1_8List());
            mChange.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (index >= relationList.size()){
                        index = 0;
                    }
                    updateRelationText(relationList.get(index++).getPathDescVoV_1_8List());
                }
            });
        }else if (relationList.size() == 1){
            mChange.setVisibility(GONE);
            updateRelationText(relationList.get(0).getPathDescVoV_1_8List());
        }
    }

    /**
     * Linear search of the response's user list; it returns null when no entry has the uid, and
     * that null is passed to the red font helper.
     */
    private String getUserName(long uid){
        for (ShortUserInfo shortUserInfo : pathAllVo_v1_8.getShortUserInfoList()){
            if (shortUserInfo.getUid() == uid){
                return shortUserInfo.getName();
            }
        }
        return null;
    }

    private void updateRelationText(List<PathDescVoV_1_8> pathDescVoV_1_8List){

        if (pathDescVoV_1_8List.size() == RELATION_TWO){
            // A null uid on the first hop's target means the name must come from the device
            // contacts, so a title without a name is set here and handleContacts may replace it
            // once the query result arrives.
            if (pathDescVoV_1_8List.get(0).getPathItem_to().getUid() == null){
                friendNumber = pathDescVoV_1_8List.get(1).getPathItem_from().getPhone();
                type = RELATION_TWO;
                mContactsQueryHandler = new ContactsQueryHandler(getContext().getContentResolver(),this);
                mContactsQueryHandler.query();
                mTitle.setText(Html.fromHtml("你们有共同认识的朋友"));
            }else{
                mTitle.setText(Html.fromHtml("你们有共同认识的朋友 "+StringUtil.getRedHtmlFont(getUserName(pathDescVoV_1_8List.get(0).getPathItem_to().getUid()))));
            }

        }else{
            if (pathDescVoV_1_8List.get(0).getPathItem_to().getUid() == null){
                friendNumber = pathDescVoV_1_8List.get(1).getPathItem_from().getPhone();
                type = RELATION_THREE;
                mContactsQueryHandler = new ContactsQueryHandler(getContext().getContentResolver(),this);
                mContactsQueryHandler.query();
                mTitle.setText(Html.fromHtml("你的朋友认识他的朋友"));
            }else{
                mTitle.setText(Html.fromHtml("你的朋友 "+StringUtil.getRedHtmlFont(getUserName(pathDescVoV_1_8List.get(0).getPathItem_to().getUid()))+" 认识他的朋友"));
            }
        }

    }

    @Override
    public void handleContacts(Cursor friendCursor) {
        if (friendCursor != null && friendCursor.getCount() > 0){
            friendCursor.moveToFirst();
            for(int i=0; i < friendCursor.getCount(); i++){
                friendCursor.moveToPosition(i);
                // In the returned cursor, column 2 holds the number and column 1 the name; the
                // number is formatted and then masked before it is compared with friendNumber.
                String number = friendCursor.getString(2);
                number = PhoneNumberUtil.getSecretNumber(PhoneNumberUtil.formatNumber(number));
                if (number.equals(friendNumber)){
                    if (mTitle != null){
                        if (type == RELATION_TWO){
                            mTitle.setText(Html.fromHtml("你们有共同认识的朋友 "+StringUtil.getRedHtmlFont(friendCursor.getString(1))));
                        }else if (type == RELATION_THREE){
                            mTitle.setText(Html.fromHtml("你的朋友 "+StringUtil.getRedHtmlFont(friendCursor.getString(1))+" 认识他的朋友"));
                        }
                    }
                    // Only the first matching contact supplies the name in the title.
                    break;
                }
            }
        }
        // Closed on every non-null call, including when the cursor is empty or no row matched.
        if (friendCursor != null){
            friendCursor.close();
        }
    }

    /**
     * 排列并筛选两个人之间的路径
     */
    private void sortBesidePath(PathAllVo_V1_8 pathAllVo_v1_8){
        relationList.clear();
        for (UserPathV1_8 userPathV1_8 : pathAllVo_v1_8.getUserPathV1_8List()){
            // Paths with no hops move to the front while the others keep their order, so the next
            // pass sees the empty paths first.
            if (userPathV1_8.getPathDescVoV_1_8List().size() == 0){
                relationList.add(0,userPathV1_8);
            }else{
                relationList.add(userPathV1_8);
            }
        }

        List<UserPathV1_8> userPathV1_8List = new ArrayList<>();
        // Keeps each path no longer than the shortest seen so far, starting from 100; hop counts
        // 3, 2, 2, 3 keep the first three, so an earlier longer path stays in the list.
        int leastCount = 100;
        for (UserPathV1_8 userPathV1_8 : relationList){
            int pathCount = userPathV1_8.getPathDescVoV_1_8List().size();
            if (pathCount <= leastCount){
                userPathV1_8List.add(userPathV1_8);
                leastCount = pathCount;
            }
        }

        Map<String,Integer> dict = new HashMap<>();
        List<UserPathV1_8> userPathV1_8ListNew = new ArrayList<>();
        for (UserPathV1_8 userPathV1_8 : userPathV1_8List){
            List<PathDescVoV_1_8> pathDescVoV_1_8List = userPathV1_8.getPathDescVoV_1_8List();
            // Empty paths are dropped at this point, so every path left in relationList has at
            // least one hop.
            if (pathDescVoV_1_8List.isEmpty()){
                continue;
            }
            PathDescVoV_1_8 pathDescVoV_1_8 = pathDescVoV_1_8List.get(0);
            String key = pathDescVoV_1_8.getPathItem_to().getPhone();
            int keyCount = 0;
            if (dict.get(key) != null){
                keyCount = dict.get(key);
            }
            // dict maps the first hop's target phone to the hop count last kept for it; a path is
            // skipped only when that phone was last kept with the same count, so of two 2-hop
            // paths through the same phone only the first is kept.
            if (keyCount != pathDescVoV_1_8List.size()){
                dict.put(key, pathDescVoV_1_8List.size());
                userPathV1_8ListNew.add(userPathV1_8);
            }
        }

        relationList = userPathV1_8ListNew;
    }

}
