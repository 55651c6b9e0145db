/*
 * Reuses the inherited photo strip, but with fewer than 10 photos the add placeholder always
 * leads, whoever owns them. It keeps the parent's inner RecyclerView, layout manager and
 * decoration but binds through its own inner adapter and item holders. Those read this class's own
 * mPhotoVo and mAdapter, so the parent's private copies stay unset. Adding a photo posts a Msg to
 * whatever BaseRVAdapter setAdapter received.
 */
package com.alvenia.tea42.ui.holder.user.home.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.model.clientVo.user.home.UserPhotoVo;
import com.alvenia.tea42.ui.holder.user.home.base.UserPhotoHolder;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.ListUtil;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册
 */
public class UserHomeMePhotoHolder extends UserPhotoHolder implements RVItemInterface {

    /**
     * A separate field from the parent's private one; the overridden update sets it and only these
     * inner classes read it.
     */
    private UserPhotoVo mPhotoVo;
    /**
     * Typed as BaseRVAdapter, so any adapter of that base type can receive the add-photo event.
     */
    private BaseRVAdapter mAdapter;

    public UserHomeMePhotoHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void update(Object obj, int adapterPos) {
        mPhotoVo = (UserPhotoVo) obj;
        List<UserPhoto> userPhotoList = mPhotoVo.user.userPhotoList;
        // A new adapter per bind keeps a recycled row from showing stale items.
        InternalAdapter adapter = new InternalAdapter();
        mRV.setAdapter(adapter);
        adapter.update(userPhotoList);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (BaseRVAdapter) adapter;
    }

    @Override
    public void reset() {

    }

    class InternalAdapter extends BaseRVAdapter {

        @Override
        public void update(Object obj) {
            dataList.clear();

            List<UserPhoto> list = (List<UserPhoto>) obj;
            dataList.addAll(list);

            // Example: 9 photos give 10 items with the placeholder at 0; 10 photos give 10 items
            // and no placeholder.
            if(list.size() < 10) {
                dataList.add(0, new StringVo());
            }

            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new InternalItemHolder(new ImageView(parent.getContext()));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ((InternalItemHolder) holder).update(dataList.get(position));
        }
    }

    class InternalItemHolder extends RecyclerView.ViewHolder {
        public InternalItemHolder(View itemView) {
            super(itemView);

            // Cells are 80 dp squares in pixels, cropped to fill.
            int w = ScreenUtil.dip2px(itemView.getContext(), 80.0F);

            ImageView iv = (ImageView) itemView;
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);

            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(w, w);
            iv.setLayoutParams(lp);
        }

        public void update(Object obj) {
            if(obj instanceof UserPhoto) {
                UserPhoto userPhoto = (UserPhoto) obj;
                ImageLoaderHelper.displayNormal(userPhoto.getimageVo().getMiddle(), (ImageView) itemView);

                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ArrayList<UserPhoto> photoArrayList = (ArrayList<UserPhoto>) ListUtil.toArray(mPhotoVo.user.userPhotoList);
                        // The size check below runs on the current list at click time; with 4
                        // photos a tap at position 3 opens photo index 2, while with 10 or more
                        // the position is the index itself.
                        int position = getAdapterPosition();
                        // 首位为添加按钮时，位置减一
                        if(photoArrayList.size() < 10) {
                            position--;
                        }
                        IntentUtil.startPhotoActivity(itemView.getContext(), position, photoArrayList, mPhotoVo.user);
                    }
                });
            } else {

                ((ImageView) itemView).setImageResource(R.drawable.add_photo);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Msg msg = new Msg(Msg.USER_HOME_ADD_PHOTO);
                        // Position 0 is sent because the placeholder can only be first.
                        mAdapter.event(msg, 0);
                    }
                });
            }
        }
    }


}
