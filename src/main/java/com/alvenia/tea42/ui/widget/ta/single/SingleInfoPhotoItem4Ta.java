/*
 * Shows a user's photos in a list inside a list item, and tapping a photo opens the photo viewer
 * for that user. Each update call builds a new SingleInfoTaPhotoItemAdapter over the item's photo
 * list and installs a fresh click listener. The click handler reads the user from the
 * SingleTaAdapter passed to setAdapter, so setAdapter must run before any photo is tapped. reset
 * does nothing, so a recycled view relies on update replacing the adapter and listener.
 */
package com.alvenia.tea42.ui.widget.ta.single;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.RelativeLayout;

import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.single.SingleInfoTaPhotoItemAdapter;
import com.alvenia.tea42.adapter.ta.single.SingleTaAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.ta.single.SingleInfoPhotoItemVo4Ta;
import com.alvenia.tea42.ui.widget.common.linearlistview.LinearListView;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.ListUtil;

import java.util.ArrayList;
import java.util.List;

public class SingleInfoPhotoItem4Ta extends RelativeLayout implements ItemInterface{

    private LinearListView mListView;
    private           SingleTaAdapter             mSingleTaAdapter;
    private           SingleInfoTaPhotoItemAdapter taPhotoItemAdapter;


    public SingleInfoPhotoItem4Ta(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.w_ta_single_photo_item,this);
        mListView = (LinearListView) findViewById(R.id.llv_content);

    }

    @Override
    public void update(Object data, int position) {

        SingleInfoPhotoItemVo4Ta singleInfoPhotoItemVo4Ta = (SingleInfoPhotoItemVo4Ta) data;

        List<UserPhoto> userPhotoList = singleInfoPhotoItemVo4Ta.getUserPhotoList();

        // A new adapter is built on every update, so a recycled view never keeps the photos of the
        // item it showed before.
        taPhotoItemAdapter = new SingleInfoTaPhotoItemAdapter(userPhotoList);
        mListView.setAdapter(taPhotoItemAdapter);

        mListView.setOnItemClickListener(new LinearListView.OnItemClickListener() {

            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {

                // The viewer gets the user's whole photo list, converted to an ArrayList, not the
                // list shown here; the tapped index is used as the starting index into that list.
                ArrayList<UserPhoto> photoArrayList = (ArrayList<UserPhoto>) ListUtil.toArray(mSingleTaAdapter.getUser().userPhotoList);

                IntentUtil.startPhotoActivity(getContext(), position, photoArrayList, mSingleTaAdapter.getUser());
            }
        });

    }

    @Override
    public void setAdapter(Adapter adapter) {
        mSingleTaAdapter = (SingleTaAdapter) adapter;
    }

    @Override public void reset() {
    }
}
