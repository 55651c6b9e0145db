/*
 * Builds the system-recommendation list under guess-you-like, which mixes two row kinds: user
 * entries and a trailing prompt row. update refills dataList from the given users, then appends a
 * FINISH_INFO tip object when the stored user's infoFinishScore is below 80; getView picks the
 * view class from the item's type and rebinds it.
 */
package com.alvenia.tea42.adapter.recommend.single;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_14.RecommendUserNewVo;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.recommend.SingleRecommendTipVo;
import com.alvenia.tea42.ui.widget.recommend.single.RecommendSysItem;
import com.alvenia.tea42.ui.widget.recommend.single.RecommendSysTipItem;
import com.alvenia.tea42.util.LocalDataHelper;

import java.util.List;

/**
 * 猜你喜欢中的 系统推荐列表
 */
public class RecommendSysAdapter extends BaseDataAdapter {

    public RecommendSysAdapter(IClick iClick) {
        super(iClick);
    }

    /** 更新推荐列表  */
    @Override
    public void update(Object obj) {
        dataList.clear();
        List<RecommendUserNewVo> list = (List<RecommendUserNewVo>) obj;
        // A null or empty list is skipped here, so the tip row may be the only entry shown.
        if (list != null && list.size() > 0) {
            dataList.addAll(list);
        }

        //信息完整度小于80时，列表末尾显示提示条
        if (LocalDataHelper.getUser().infoFinishScore < 80) {
            dataList.add(new SingleRecommendTipVo(SingleRecommendTipVo.FINISH_INFO));
        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Object o = dataList.get(position);
        // A recycled view is reused only when its class matches the item, e.g. a RecommendSysItem
        // handed back for the tip position fails this check and a RecommendSysTipItem is built
        // instead.
        if (convertView == null || (o instanceof RecommendUserNewVo && !(convertView instanceof RecommendSysItem)) ||
                (o instanceof SingleRecommendTipVo && !(convertView instanceof RecommendSysTipItem))) {
            if (o instanceof RecommendUserNewVo) {
                convertView = new RecommendSysItem(parent.getContext());
            } else if (o instanceof SingleRecommendTipVo) {
                convertView = new RecommendSysTipItem(parent.getContext());
            }
        }

        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(o, position);
        return convertView;
    }

}
