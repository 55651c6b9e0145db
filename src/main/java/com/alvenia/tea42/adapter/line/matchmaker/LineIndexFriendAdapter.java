/*
 * Converts a MakeMatchPageData page into the rows LineIndexOnlineAdapter expects. Each
 * MatchPercent becomes a MatchPercentEXT holding its percent and a new ShortUserInfo, and the
 * converted list goes to the parent's update.
 */
package com.alvenia.tea42.adapter.line.matchmaker;

import com.alvenia.domain.vo.serverVo.MatchPercent;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1.MakeMatchPageData;
import com.alvenia.domain.vo.serverVo.v_1_17.MatchPercentEXT;
import com.alvenia.tea42.adapter.matchmaking.index.LineIndexOnlineAdapter;
import com.alvenia.tea42.model.User;

import java.util.ArrayList;
import java.util.List;

/**
 * Match percentages of one user's friends (MakeMatchPageData), shown with the online index rows.
 */
public class LineIndexFriendAdapter extends LineIndexOnlineAdapter {

    public LineIndexFriendAdapter(User user) {
        super(user);
    }

    @Override
    public void update(Object obj) {
        List<MatchPercentEXT> list = new ArrayList<>();
        // A null page and a null percent list both lead to an empty list, so the parent still
        // receives a list, never null.
        List<MatchPercent> percents = obj == null ? null : ((MakeMatchPageData) obj).getMatchPercentList();
        if (percents != null) {
            for (MatchPercent p : percents) {
                // Only uid, name and avatar are copied into the new ShortUserInfo; its other
                // fields keep their defaults.
                ShortUserInfo info = new ShortUserInfo();
                info.setUid(p.getUid());
                info.setName(p.getName());
                info.setImageVo_avatar(p.getImageVo_avatar());
                MatchPercentEXT ext = new MatchPercentEXT();
                ext.setShortUserInfo(info);
                ext.setPercent(p.getPercent());
                list.add(ext);
            }
        }
        super.update(list);
    }
}
