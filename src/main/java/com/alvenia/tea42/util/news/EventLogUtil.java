/*
 * Flattens event-log containers into single lists and sorts them with the comparators in this
 * package. getRealEvent picks one typed event out of a detail object, while each
 * getListByEventLogVo overload copies the container's non-empty typed lists into a new ArrayList
 * and then sorts it according to searchType. The BaseEventLog overload always sorts newest first;
 * the EventLogV3 overload sorts by visits, praise, comments or time; the EventLogV4 and EventLogV5
 * overloads sort by hot order or time, or leave the list unsorted. Only the new list is sorted, so
 * the order of the caller's lists is left untouched.
 */
package com.alvenia.tea42.util.news;

import com.alvenia.domain.vo.serverVo.v_1_19.EventLogV3;
import com.alvenia.domain.vo.serverVo.v_1_5.EventLogVo;
import com.alvenia.domain.vo.serverVo.v_1_5.eventLog.BaseEventLog;
import com.alvenia.domain.vo.serverVo.v_1_20.EventLogDetailVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.BaseEventLogV3;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.EventLogV4;
import com.alvenia.domain.vo.serverVo.version2.v_2_3.EventLogV5;
import com.alvenia.tea42.util.EmptyUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EventLogUtil {

    /**
     * 使用新的版本数据，取出有用的类型字段
     * @param eventLogDetailVo
     * @return
     */
    public static BaseEventLogV3 getRealEvent(EventLogDetailVo eventLogDetailVo) {

        // Returns the first non-null typed event, checked in the order avatar update, impression,
        // photo, point of view, tag, user story. If several are set, the earliest in that order
        // wins, and null is returned when none is set. A null eventLogDetailVo throws
        // NullPointerException at the first getter call.
        return eventLogDetailVo.getEventLogAvatarUpdate() != null ? eventLogDetailVo.getEventLogAvatarUpdate() : eventLogDetailVo.getEventLogImpression() != null ? eventLogDetailVo.getEventLogImpression() : eventLogDetailVo
                .getEventLogPhoto() != null ? eventLogDetailVo.getEventLogPhoto() : eventLogDetailVo.getEventLogPointOfView() != null ? eventLogDetailVo.getEventLogPointOfView() : eventLogDetailVo
                .getEventLogTag() != null ? eventLogDetailVo.getEventLogTag() : eventLogDetailVo.getEventLogUserStory() != null ? eventLogDetailVo.getEventLogUserStory() : null;

    }

    /**
     * 系统事件流: 各类型的事件合并后按时间从新到旧排序
     * @param eventLogVo 事件数据
     * @return 事件列表
     */
    public static List<BaseEventLog> getListByEventLogVo(EventLogVo eventLogVo) {
        List<BaseEventLog> tempList = new ArrayList<BaseEventLog>();
        // Arrays.asList gathers the 26 typed lists so one loop can merge them. eventLogVo must not
        // be null because its getters are called directly. This merge order only matters for
        // events with equal times, since Collections.sort is stable and keeps such events in the
        // order they were added.
        for (List<? extends BaseEventLog> list : Arrays.asList(eventLogVo.getPairMakeEventLogList_accept(), eventLogVo.getRecommendEventLogList(),
                eventLogVo.getPairMakeEventLogList_pairMake(), eventLogVo.getPairMakeOffLineEventLogList(), eventLogVo.getMakeMatchRequestEventLogList(),
                eventLogVo.getHeartEventLogList(), eventLogVo.getFriendImpressionEventLogList(), eventLogVo.getFriendImpressionRequestEventLogList(),
                eventLogVo.getSingleResourceEventLogList(), eventLogVo.getFriendInfoEventLogList(), eventLogVo.getSuperMMUserInfoFinishRequestEventLogList(),
                eventLogVo.getSuperMMServiceMatchMakerEventLogList(), eventLogVo.getSuperMMServiceHeartEventLogList(), eventLogVo.getSuperMMServiceFinishEventLogList(),
                eventLogVo.getRoleChangeEventLogList(), eventLogVo.getGuideEventLogList(), eventLogVo.getUserPhotoEventLogList(),
                eventLogVo.getUserSelfIntroduceModifyEventLogList(), eventLogVo.getTagEventLogList(), eventLogVo.getPointOfViewEventLogList(),
                eventLogVo.getUserBaseInfoModifyEventLogList(), eventLogVo.getUserDetailInfoModifyEventLogList(), eventLogVo.getUserDemandInfoModifyEventLogList(),
                eventLogVo.getBesideEventLogList(), eventLogVo.getFriendGroupEventLogList(), eventLogVo.getRecommendEventLogList_p2p())) {
            // Lists that EmptyUtil.isEmpty flags are skipped before addAll.
            if (!EmptyUtil.isEmpty(list))
                tempList.addAll(list);
        }
        // Newest first: events at times 300, 100 and 200 end up as 300, 200, 100.
        Collections.sort(tempList, new EventLogComparator());
        return tempList;
    }

    /**
     *  朋友的动态按照 围观/赞/评论/时间 从大到小排序
     * @param eventLogV3 动态数据
     * @param searchType 1:围观 2:赞 3:评论 其他:时间
     * @return 动态列表
     */
    public static List<BaseEventLogV3> getListByEventLogVo(EventLogV3 eventLogV3, int searchType) {
        List<BaseEventLogV3> tempList = new ArrayList<BaseEventLogV3>();

        // A null eventLogV3 yields the empty list rather than null, so callers can iterate the
        // result without a check.
        if (eventLogV3 != null) {
            // The merge order is avatar updates, impressions, photos, points of view, tags, then
            // user stories; because the sort is stable, this order decides where entries the
            // chosen comparator finds equal end up.
            if (!EmptyUtil.isEmpty(eventLogV3.getEventLogAvatarUpdateList()))
                tempList.addAll(eventLogV3.getEventLogAvatarUpdateList());
            if (!EmptyUtil.isEmpty(eventLogV3.getEventLogImpressionList()))
                tempList.addAll(eventLogV3.getEventLogImpressionList());
            if (!EmptyUtil.isEmpty(eventLogV3.getEventLogPhotoList()))
                tempList.addAll(eventLogV3.getEventLogPhotoList());
            if (!EmptyUtil.isEmpty((eventLogV3.getEventLogPointOfViewList())))
                tempList.addAll(eventLogV3.getEventLogPointOfViewList());
            if (!EmptyUtil.isEmpty(eventLogV3.getEventLogTagList()))
                tempList.addAll(eventLogV3.getEventLogTagList());
            if (!EmptyUtil.isEmpty(eventLogV3.getEventLogUserStoryList()))
                tempList.addAll(eventLogV3.getEventLogUserStoryList());
            // searchType 1 sorts by visits, 2 by praise and 3 by comments, all descending; for
            // example, praise counts 4, 9, 1 become 9, 4, 1 with type 2.
            switch (searchType) {
            case 1:
                Collections.sort(tempList, new EventLogComparatorWatch());
                break;
            case 2:
                Collections.sort(tempList, new EventLogComparatorPraise());
                break;
            case 3:
                Collections.sort(tempList, new EventLogComparatorComment());
                break;

            // Any other value, including 0 or a negative number, falls back to newest first by
            // event time.
            default:
                Collections.sort(tempList, new EventLogComparatorV2());
                break;
            }
        }
        return tempList;

    }

    /**
     * 朋友的动态按照 热门/最新/关注 排序
     * @param eventLogV4 动态数据
     * @param searchType 1:热门 2:最新 3:关注 其他:不排序
     * @return 动态列表
     */
    public static List<BaseEventLogV3> getListByEventLogVo(EventLogV4 eventLogV4, int searchType) {
        List<BaseEventLogV3> tempList = new ArrayList<BaseEventLogV3>();

        // A null eventLogV4 yields an empty list. Only the avatar update, impression, photo and
        // user story lists are merged, in that order.
        if (eventLogV4 != null) {
            if (!EmptyUtil.isEmpty(eventLogV4.getEventLogAvatarUpdateList())) {
                tempList.addAll(eventLogV4.getEventLogAvatarUpdateList());

            }
            if (!EmptyUtil.isEmpty(eventLogV4.getEventLogImpressionList())) {
                tempList.addAll(eventLogV4.getEventLogImpressionList());

            }
            if (!EmptyUtil.isEmpty(eventLogV4.getEventLogPhotoList())) {
                tempList.addAll(eventLogV4.getEventLogPhotoList());

            }
            if (!EmptyUtil.isEmpty(eventLogV4.getEventLogUserStoryList())) {
                tempList.addAll(eventLogV4.getEventLogUserStoryList());

            }
            // Type 1 puts top-flagged entries first and then orders by newest; types 2 and 3 both
            // sort purely by event time, newest first.
            switch (searchType) {
            case 1:
                Collections.sort(tempList, new EventLogComparatorHot());
                break;
            case 2:
                Collections.sort(tempList, new EventLogComparatorNew());
                break;
            case 3:
                Collections.sort(tempList, new EventLogComparatorCare());
                break;

            // Any other value leaves the list unsorted, in the merge order above.
            default:
                break;
            }
        }
        return tempList;

    }

    /**
     * 朋友的动态按照 热门/最新/关注 排序
     * @param eventLogV5 动态数据
     * @param searchType 1:热门 2:最新 3:关注 其他:不排序
     * @return 动态列表
     */
    public static List<BaseEventLogV3> getListByEventLogVo(EventLogV5 eventLogV5, int searchType) {
        List<BaseEventLogV3> tempList = new ArrayList<BaseEventLogV3>();

        // Uses the same null handling, the same four lists in the same order, and the same
        // searchType mapping as the EventLogV4 overload, reading the lists from an EventLogV5
        // container instead.
        if (eventLogV5 != null) {
            if (!EmptyUtil.isEmpty(eventLogV5.getEventLogAvatarUpdateList())) {
                tempList.addAll(eventLogV5.getEventLogAvatarUpdateList());

            }
            if (!EmptyUtil.isEmpty(eventLogV5.getEventLogImpressionList())) {
                tempList.addAll(eventLogV5.getEventLogImpressionList());

            }
            if (!EmptyUtil.isEmpty(eventLogV5.getEventLogPhotoList())) {
                tempList.addAll(eventLogV5.getEventLogPhotoList());

            }
            if (!EmptyUtil.isEmpty(eventLogV5.getEventLogUserStoryList())) {
                tempList.addAll(eventLogV5.getEventLogUserStoryList());

            }
            switch (searchType) {
            case 1:
                Collections.sort(tempList, new EventLogComparatorHot());
                break;
            case 2:
                Collections.sort(tempList, new EventLogComparatorNew());
                break;
            case 3:
                Collections.sort(tempList, new EventLogComparatorCare());
                break;

            // A searchType outside 1 to 3 returns the entries in merge order, with avatar updates
            // first and user stories last.
            default:
                break;
            }
        }
        return tempList;

    }

}
