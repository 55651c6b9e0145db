/*
 * Shows the four photo slots of the marriage step-two form and turns taps on them into adapter
 * events. update binds a MarriageStepTwoPhotoVo, fills each slot from its local file path if one
 * is set, else from its image vo, and registers this holder as the click listener for all four
 * views. onClick then hands the bound vo to the adapter with the tapped slot number, so setAdapter
 * must have run before any tap.
 */
package com.alvenia.tea42.ui.holder.discover.marriage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRvFooterAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.discover.marriage.MarriageStepTwoPhotoVo;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class MarriageStepTwoPhotoHolder extends RecyclerView.ViewHolder
        implements RVItemInterface, View.OnClickListener{
    private BaseRvFooterAdapter mAdapter;

    /**
     * Item bound by the latest update; onClick reads it at tap time, so a tap reports whichever vo
     * is bound then.
     */
    private MarriageStepTwoPhotoVo mStepTwoPhotoVo;

    private ImageView mPhoto_1;
    private ImageView mPhoto_2;
    private ImageView mPhoto_3;
    private ImageView mPhoto_4;


    public static MarriageStepTwoPhotoHolder create(ViewGroup parent) {
        return new MarriageStepTwoPhotoHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.w_marriage_step_two_photo_holder, parent, false));
    }

    public MarriageStepTwoPhotoHolder(View itemView) {
        super(itemView);
        mPhoto_1 = (ImageView) itemView.findViewById(R.id.iv_photo_1);
        mPhoto_2 = (ImageView) itemView.findViewById(R.id.iv_photo_2);
        mPhoto_3 = (ImageView) itemView.findViewById(R.id.iv_photo_3);
        mPhoto_4 = (ImageView) itemView.findViewById(R.id.iv_photo_4);
    }


    @Override
    public void update(Object obj, int position) {
        // The cast throws ClassCastException if the adapter passes any other item type for this
        // row.
        mStepTwoPhotoVo = (MarriageStepTwoPhotoVo) obj;
        // Listeners are set on every bind rather than in the constructor; setting the same
        // listener again only replaces it.
        mPhoto_1.setOnClickListener(this);
        mPhoto_2.setOnClickListener(this);
        mPhoto_3.setOnClickListener(this);
        mPhoto_4.setOnClickListener(this);

        // A non-empty local path wins over the image vo for each slot, e.g. file_1 is shown even
        // when imageVo_1 is also set; if neither is set, no load is started for that slot.
        if(!EmptyUtil.isEmpty(mStepTwoPhotoVo.file_1)) {
            ImageLoaderHelper.displayLocal(mStepTwoPhotoVo.file_1, mPhoto_1);
        }else if(mStepTwoPhotoVo.imageVo_1 != null){
            ImageLoaderHelper.loadByImageVo(mStepTwoPhotoVo.imageVo_1, mPhoto_1, 1);
        }

        if(!EmptyUtil.isEmpty(mStepTwoPhotoVo.file_2)) {
            ImageLoaderHelper.displayLocal(mStepTwoPhotoVo.file_2, mPhoto_2);
        }else if(mStepTwoPhotoVo.imageVo_2 != null){
            ImageLoaderHelper.loadByImageVo(mStepTwoPhotoVo.imageVo_2, mPhoto_2, 1);
        }


        if(!EmptyUtil.isEmpty(mStepTwoPhotoVo.file_3)) {
            ImageLoaderHelper.displayLocal(mStepTwoPhotoVo.file_3, mPhoto_3);
        }else if(mStepTwoPhotoVo.imageVo_3 != null){
            ImageLoaderHelper.loadByImageVo(mStepTwoPhotoVo.imageVo_3, mPhoto_3, 1);
        }


        if(!EmptyUtil.isEmpty(mStepTwoPhotoVo.file_4)) {
            ImageLoaderHelper.displayLocal(mStepTwoPhotoVo.file_4, mPhoto_4);
        }else if(mStepTwoPhotoVo.imageVo_4 != null){
            ImageLoaderHelper.loadByImageVo(mStepTwoPhotoVo.imageVo_4, mPhoto_4, 1);
        }
    }

    @Override
    public void onClick(View view) {
        // The second argument is the slot number 1 to 4, not an adapter position as the edit
        // holder sends, so the adapter must read it as a slot index.
        switch (view.getId()){
            case R.id.iv_photo_1:
                mAdapter.event(mStepTwoPhotoVo, 1);
                break;
            case R.id.iv_photo_2:
                mAdapter.event(mStepTwoPhotoVo, 2);
                break;
            case R.id.iv_photo_3:
                mAdapter.event(mStepTwoPhotoVo, 3);
                break;
            case R.id.iv_photo_4:
                mAdapter.event(mStepTwoPhotoVo, 4);
                break;
        }
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (BaseRvFooterAdapter) adapter;
    }

    @Override
    public void reset() {

    }
}
