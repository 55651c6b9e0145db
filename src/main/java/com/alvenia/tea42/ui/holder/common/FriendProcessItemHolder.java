/*
 * Binds one friend row in a selectable list: the name, a small avatar loaded through
 * ImageLoaderHelper, and a circle icon mirroring the FriendSortModel's check flag. update resets
 * the icon, fills the views and sets a click listener. The listener toggles the flag on the model
 * itself, redraws the icon, and passes the model and its bind-time position to the
 * FriendProcessAdapter when one is attached.
 */
package com.alvenia.tea42.ui.holder.common;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.common.FriendProcessAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class FriendProcessItemHolder extends RecyclerView.ViewHolder implements RVItemInterface{

    //显示用的控件
    private ImageView mAvatar; // 头像
    private TextView mName; // 昵称
    private ImageView mSelected;

    //ui辅助
    private FriendProcessAdapter mAdapter;

    //数据辅助
    private FriendSortModel mFriendSortModel;

    public FriendProcessItemHolder(View itemView) {
        super(itemView);
        init();
    }

    private void init(){

        mAvatar = (ImageView)itemView.findViewById(R.id.iv_avatar);
        mName = (TextView)itemView.findViewById(R.id.tv_name);
        mSelected = (ImageView)itemView.findViewById(R.id.iv_selected);

    }

    @Override
    public void update(Object obj, final int position) {
        // This clears any selected drawable left on a recycled row; the icon becomes selected
        // below only when this friend is checked.
        reset();
        mFriendSortModel = (FriendSortModel)obj;
        mName.setText(mFriendSortModel.getFriendInfo().getName());
        ImageLoaderHelper.displayNormal(mFriendSortModel.getFriendInfo().getImageVo_avatar().getSmall(),mAvatar);
        if(mFriendSortModel.isCheck()){
            mSelected.setImageResource(R.drawable.selector_circle_selected);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFriendSortModel.setCheck(!mFriendSortModel.isCheck());
                //改变颜色
                if(mFriendSortModel.isCheck()){
                    mSelected.setImageResource(R.drawable.selector_circle_selected);
                }else{
                    mSelected.setImageResource(R.drawable.selector_circle_normal);
                }

                // The toggle and redraw happen even without an adapter; only the notification is
                // skipped when setAdapter was never called.
                if(mAdapter != null){
                    mAdapter.event(mFriendSortModel, position);
                }
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (FriendProcessAdapter)adapter;
    }

    @Override
    public void reset() {
        mSelected.setImageResource(R.drawable.selector_circle_normal);
    }
}
