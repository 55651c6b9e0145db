/*
 * Lists opinions for another user in two modes, each of which clears dataList and rebuilds it.
 * update(Object) shows the user's own expressed opinions. update(list, random) shows an optional
 * random-question or six-star block, followed by the opinions both sides share. Each mode ends
 * with either a title carrying the count plus the entries, or an EmptyVo when there are none.
 * getView maps each item type to its row widget, and the User given at construction is used only
 * by getUser.
 */
package com.alvenia.tea42.adapter.ta.single;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_6.SixStarVo;
import com.alvenia.domain.vo.serverVo.v_1_6.SysPointOfViewCompareVo;
import com.alvenia.domain.vo.serverVo.v_1_6.SysPointOfViewDetail;
import com.alvenia.domain.vo.serverVo.v_1_6.ViewOptionRandomVo;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.EmptyVo;
import com.alvenia.tea42.model.clientVo.ListTipVo;
import com.alvenia.tea42.model.clientVo.ta.single.opinion.SingleOpinionTitleVo4Ta;
import com.alvenia.tea42.ui.widget.common.list_item.ListTip;
import com.alvenia.tea42.ui.widget.empty.ETip;
import com.alvenia.tea42.ui.widget.ta.single.opinion.SingleOpinionDetailItem4Ta;
import com.alvenia.tea42.ui.widget.ta.single.opinion.SingleOpinionFateItem;
import com.alvenia.tea42.ui.widget.ta.single.opinion.SingleOpinionRandomItem4Ta;
import com.alvenia.tea42.ui.widget.ta.single.opinion.SingleOpinionSixStarView;
import com.alvenia.tea42.ui.widget.ta.single.opinion.SingleOpinionTitle4Ta;

import java.util.List;

public class TaOpinionAdapter extends BaseDataAdapter{

    private User user;
    public TaOpinionAdapter(IClick iClick,User user) {
        super(iClick);
        this.user = user;
    }

    @Override
    public void update(Object obj) {
        dataList.clear();
        // obj is cast unchecked to a list of SysPointOfViewDetail. A null or empty list yields a
        // single EmptyVo row. Otherwise a title built with the count comes first; for example, 3
        // entries give a title containing 3, followed by those 3 entries.
        List<SysPointOfViewDetail> mOtherOpinionList = (List<SysPointOfViewDetail>) obj;

        if (mOtherOpinionList != null && mOtherOpinionList.size() != 0) {
            dataList.add(new SingleOpinionTitleVo4Ta("已表达" + mOtherOpinionList.size() + "个观点"));
            dataList.addAll(mOtherOpinionList);
        } else {
            dataList.add(new EmptyVo("还没有表达任何观点"));
        }
        notifyDataSetChanged();
    }

    public void update(List<SysPointOfViewCompareVo> mFateOpinionList ,ViewOptionRandomVo mViewOptionRandomVo) {
        dataList.clear();

        // A question counts only when it is non-null and not equal to the empty string. In that
        // case a tip row comes before the random item and the six-star data is not shown. The
        // six-star item is used only when there is no such question.
        if (mViewOptionRandomVo != null && mViewOptionRandomVo.getQuestion() != null && !mViewOptionRandomVo.getQuestion().equals("")) {
            dataList.add(new ListTipVo("双方均回答过所有观点问题后，会有详细的匹配度出现"));
            dataList.add(mViewOptionRandomVo);
        } else if (mViewOptionRandomVo != null && mViewOptionRandomVo.getSixStarVo() != null) {
            dataList.add(mViewOptionRandomVo.getSixStarVo());
        }
        // For example, no question, a SixStarVo present and 2 shared opinions give [SixStarVo,
        // title, first, second]. With no shared opinions, the EmptyVo row still follows whatever
        // top block was added.
        if (mFateOpinionList != null && mFateOpinionList.size() != 0) {
            dataList.add(new SingleOpinionTitleVo4Ta("我们共同表达过" + mFateOpinionList.size() + "个观点"));
            dataList.addAll(mFateOpinionList);
        } else{
            dataList.add(new EmptyVo("还没有表达任何观点"));
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object obj = dataList.get(position);
        // A recycled view is kept only if its class matches the row widget for the item's type.
        // Each widget is given the adapter before update is called on it.
        if (convertView == null
                || (obj instanceof ViewOptionRandomVo && !(convertView instanceof SingleOpinionRandomItem4Ta))
                ||(obj instanceof SysPointOfViewDetail && !(convertView instanceof SingleOpinionDetailItem4Ta))
                ||(obj instanceof SingleOpinionTitleVo4Ta && !(convertView instanceof SingleOpinionTitle4Ta))
                ||(obj instanceof ListTipVo && !(convertView instanceof ListTip))
                ||(obj instanceof SixStarVo && !(convertView instanceof SingleOpinionSixStarView))
                ||(obj instanceof SysPointOfViewCompareVo && !(convertView instanceof SingleOpinionFateItem))
                ||(obj instanceof EmptyVo && !(convertView instanceof ETip))
                ){

            if (obj instanceof ViewOptionRandomVo) {
                convertView = new SingleOpinionRandomItem4Ta(parent.getContext());
            } else if (obj instanceof SysPointOfViewDetail) {
                convertView = new SingleOpinionDetailItem4Ta(parent.getContext());
            } else if (obj instanceof SingleOpinionTitleVo4Ta) {
                convertView = new SingleOpinionTitle4Ta(parent.getContext());
            } else if (obj instanceof ListTipVo) {
                convertView = new ListTip(parent.getContext());
            } else if (obj instanceof SixStarVo) {
                convertView = new SingleOpinionSixStarView(parent.getContext());
            } else if (obj instanceof SysPointOfViewCompareVo) {
                convertView = new SingleOpinionFateItem(parent.getContext());
            } else if (obj instanceof EmptyVo) {
                convertView = new ETip(parent.getContext());
            }

        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(obj, position);
        return convertView;
    }

    public User getUser() {
        return user;
    }
}
