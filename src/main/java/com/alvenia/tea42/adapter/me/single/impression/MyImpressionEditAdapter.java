/*
 * Lists ImpressionWeiXinVo impressions under a fixed ListTipVo tip row and shows a placeholder row
 * when there are none. update clears the list, adds the tip, then adds either the impressions or a
 * single EmptyVo(1), so the list always has at least two rows. getView maps each of the three item
 * classes to its own widget. It rebuilds a recycled view whose class doesn't match the item.
 */
package com.alvenia.tea42.adapter.me.single.impression;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.v_1_8.ImpressionWeiXinVo;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.EmptyVo;
import com.alvenia.tea42.model.clientVo.ListTipVo;
import com.alvenia.tea42.ui.widget.common.list_item.ListTip;
import com.alvenia.tea42.ui.widget.me.single.impression.ImpressionEditEmpty;
import com.alvenia.tea42.ui.widget.me.single.impression.MyImpressionEditItem;

import java.util.List;

public class MyImpressionEditAdapter extends BaseDataAdapter {

    public MyImpressionEditAdapter(IClick iClick){
        super(iClick);
    }

    @Override
    public void update(Object data) {
        List<ImpressionWeiXinVo> impressionWeiXinVoList = (List) data;
        dataList.clear();
        dataList.add(new ListTipVo("来自微信朋友的好友印象"));
        // Null and empty lists both take the else branch. An empty list gives [tip, EmptyVo] with
        // a count of 2, while three impressions give [tip, i1, i2, i3].
        if (impressionWeiXinVoList != null && impressionWeiXinVoList.size() > 0) {
            dataList.addAll(impressionWeiXinVoList);
        } else {
            dataList.add(new EmptyVo(1));
        }

        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object data = dataList.get(position);
        // A view is kept only when its class matches the item's class, so a recycled
        // ImpressionEditEmpty is replaced once real impressions arrive.
        if (convertView == null || (data instanceof ListTipVo && !(convertView instanceof ListTip)) || (data instanceof ImpressionWeiXinVo && !(convertView instanceof MyImpressionEditItem)) || (data instanceof EmptyVo && !(convertView instanceof ImpressionEditEmpty))) {
            if (data instanceof ListTipVo) {
                convertView = new ListTip(parent.getContext());
            } else if (data instanceof ImpressionWeiXinVo) {
                convertView = new MyImpressionEditItem(parent.getContext());
            } else if (data instanceof EmptyVo){
                convertView = new ImpressionEditEmpty(parent.getContext());
            }
        }
        ((ItemInterface) convertView).setAdapter(this);
        ((ItemInterface) convertView).update(data, position);
        return convertView;
    }
}
