/*
 * Shows a user's photos as a horizontal strip inside one row of a user home list. update takes a
 * UserPhotoVo, installs a new InternalAdapter on the inner RecyclerView and feeds it the photo
 * list. When the viewed user's uid equals the local uid and there are fewer than 10 photos, an add
 * placeholder goes first. Tapping a photo opens the photo activity at that photo's index. Tapping
 * the placeholder sends an add-photo Msg through the outer adapter, so setAdapter must have run
 * before that click.
 */
package com.alvenia.tea42.ui.holder.user.home.base;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseRVAdapter;
import com.alvenia.tea42.adapter.user.UserAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.model.clientVo.user.home.UserPhotoVo;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.ListUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecorationHorizontal;

import java.util.ArrayList;
import java.util.List;

/**
 * 相册
 */
public class UserPhotoHolder extends RecyclerView.ViewHolder implements RVItemInterface {

    /**
     * Inflates the photo row without attaching it, since the parent RecyclerView attaches rows
     * itself.
     */
    public static UserPhotoHolder create(ViewGroup parent) {
        return new UserPhotoHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_user_home_photo, parent,
                false));
    }

    public RecyclerView mRV;
    private UserAdapter mAdapter;
    /**
     * Kept from the last update so the inner adapter and the click handlers all read the same
     * user; the inner classes are non-static to reach it.
     */
    private UserPhotoVo mPhotoVo;

    public UserPhotoHolder(View itemView) {
        super(itemView);

        init();
    }

    private void init() {
        mRV = (RecyclerView) itemView.findViewById(R.id.rv);

        // The strip scrolls sideways with gaps from the divider decoration, and fixed size tells
        // the RecyclerView that changes to its items do not change its own size.
        mRV.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        mRV.setHasFixedSize(true);
        RecyclerView.ItemDecoration itemDecoration = new DividerItemDecorationHorizontal.Builder()
                .setWidth(20).build(itemView.getContext());
        mRV.addItemDecoration(itemDecoration);
    }

    @Override
    public void update(Object obj, int adapterPos) {
        mPhotoVo = (UserPhotoVo) obj;
        List<UserPhoto> userPhotoList = mPhotoVo.user.userPhotoList;
        // A new adapter on every bind, so a recycled holder never shows the previous user's items.
        InternalAdapter adapter = new InternalAdapter();
        mRV.setAdapter(adapter);
        adapter.update(userPhotoList);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (UserAdapter) adapter;
    }

    @Override
    public void reset() {

    }

    class InternalAdapter extends BaseRVAdapter {

        @Override
        public void update(Object obj) {
            // Rebuilds from scratch: clear, copy the photos, then maybe prepend the placeholder.
            // Example: 3 photos of the local user give 4 items, placeholder at 0 and photos at 1
            // to 3; another user's list, or 10 photos, maps items to photos one to one.
            dataList.clear();

            List<UserPhoto> list = (List<UserPhoto>) obj;
            dataList.addAll(list);

            if(list.size() < 10 && mPhotoVo.user.uid == LocalDataHelper.getUid()) {
                // The StringVo only marks the placeholder; the item holder tells it apart because
                // it is not a UserPhoto.
                dataList.add(0, new StringVo());
            }

            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every item is a bare ImageView built in code, so there is a single view type.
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

            // Each cell is a square 80 dp wide, converted to pixels, with the image cropped to
            // fill it.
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
                        // The check below repeats the placeholder rule on the current list, so
                        // with 4 of the local user's photos a tap at position 3 opens photo index
                        // 2.
                        int position = getAdapterPosition();
                        // 首位为添加按钮时，位置减一
                        if(photoArrayList.size() < 10 && mPhotoVo.user.uid == LocalDataHelper.getUid()) {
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
                        // Position 0 is sent because the placeholder only ever sits first.
                        mAdapter.event(msg, 0);
                    }
                });
            }
        }
    }


}
