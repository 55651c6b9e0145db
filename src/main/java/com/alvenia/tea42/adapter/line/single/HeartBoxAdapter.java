package com.alvenia.tea42.adapter.line.single;

import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.vo.serverVo.InterestedMateResp;
import com.alvenia.domain.vo.serverVo.userdata.InterestedMateInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.line.HeartBoxVo;
import com.alvenia.tea42.ui.widget.line.single.HeartBoxItem;

import java.util.List;

/**
 * Shows a row of heart boxes. Filled and empty type-2 slots come first, then type-1 slots that pad
 * the row towards five.
 */
public class HeartBoxAdapter extends BaseDataAdapter {

    private InterestedMateResp interestedMateResp;
    private List<InterestedMateInfo> interestedMateInfoList;

    public HeartBoxAdapter(IClick click) {
        super(click);
    }

    @Override
    public void update(final Object data) {
        dataList.clear();

        // The data argument is ignored; entries come from the app-wide cached response, which must
        // be set before this runs.
        interestedMateResp = App.instance.localData.interestedMateResp;
        interestedMateInfoList = interestedMateResp.getInterestedMateInfoList();

        if (interestedMateInfoList != null && interestedMateInfoList.size() > 0) {
            for (InterestedMateInfo interestedMateInfo : interestedMateInfoList) {
                dataList.add(new HeartBoxVo(interestedMateInfo, HeartBoxVo.UNLOCK));
            }
        }

        int heartBoxNum = interestedMateResp.getHeartBeatBoxNum();
        // Adds empty UNLOCK slots until there are heartBoxNum of them. For example, 2 mates and
        // heartBoxNum 4 gives 2 empty slots. No slots are added when the mate list is null.
        if (interestedMateInfoList != null && (heartBoxNum - interestedMateInfoList.size() > 0)) {
            for (int index = 0; index < heartBoxNum - interestedMateInfoList.size(); index++) {
                dataList.add(new HeartBoxVo(null, HeartBoxVo.UNLOCK));
            }
        }

        // Pads with LOCK slots up to five. With 2 mates and heartBoxNum 3 that is 2 filled, 1
        // empty and 2 LOCK entries. Nothing is added once heartBoxNum is 5 or more.
        if (heartBoxNum < 5) {
            for (int index = 0; index < 5 - heartBoxNum; index++){
                dataList.add(new HeartBoxVo(null, HeartBoxVo.LOCK));
            }

        }
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = new HeartBoxItem(parent.getContext());
        }
        ((ItemInterface) convertView).setAdapter(HeartBoxAdapter.this);
        ((ItemInterface) convertView).update(dataList.get(position), position);
        return convertView;
    }


}
