/*
 * Binds one MarriageStepOneVo to a picker row whose obj is either an app friend (a
 * FriendSortModel) or a phone contact (a Contact), as its type says. A friend row loads the stored
 * avatar, the name and a gender icon, and hides the number. A contact row draws a letter avatar
 * from the name's first character over an eight-color palette, and shows the number but no gender
 * icon. Tapping the row passes the item and its current adapter position to the adapter's event
 * method.
 */
package com.alvenia.tea42.ui.holder.discover.marriage;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbetro.common.drawable.LetterTitleDrawable;
import com.zalbetro.common.util.SizeUtils;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.discover.marriage.MarriageStepOneAdapter;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.Contact;
import com.alvenia.tea42.model.clientVo.discover.marriage.MarriageStepOneVo;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

public class MarriageStepOneHolder extends RecyclerView.ViewHolder implements RVItemInterface {

    private ImageView              mAvatarIV;
    private TextView               mNameTV;
    private TextView               mNumberTV;
    private ImageView              mSexIV;

    /**
     * Item from the latest update; the row click listener reads it when clicked.
     */
    private MarriageStepOneVo      mMarriageStepOneVo;
    private MarriageStepOneAdapter mAdapter;

    /**
     * Palette of eight colors, read once per holder in the constructor and handed to
     * LetterTitleDrawable for contact rows.
     */
    private int[] mTitleBackColors;

    public static MarriageStepOneHolder create(final ViewGroup parent) {
        return new MarriageStepOneHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.w_marriage_step_one_holder, parent, false));
    }

    public MarriageStepOneHolder(View view) {
        super(view);
        mAvatarIV = (ImageView) view.findViewById(R.id.iv_avatar);
        mNameTV = (TextView) view.findViewById(R.id.tv_name);
        mNumberTV = (TextView) view.findViewById(R.id.tv_phone_number);
        mSexIV = (ImageView) view.findViewById(R.id.iv_sex);

        mTitleBackColors = new int[8];
        mTitleBackColors[0] = view.getResources().getColor(R.color.shuffle_1);
        mTitleBackColors[1] = view.getResources().getColor(R.color.shuffle_2);
        mTitleBackColors[2] = view.getResources().getColor(R.color.shuffle_3);
        mTitleBackColors[3] = view.getResources().getColor(R.color.shuffle_4);
        mTitleBackColors[4] = view.getResources().getColor(R.color.shuffle_5);
        mTitleBackColors[5] = view.getResources().getColor(R.color.shuffle_6);
        mTitleBackColors[6] = view.getResources().getColor(R.color.shuffle_7);
        mTitleBackColors[7] = view.getResources().getColor(R.color.shuffle_8);
    }

    @Override
    public void update(Object object, int position) {
        mMarriageStepOneVo = (MarriageStepOneVo) object;
        // A type that matches neither constant leaves all four views as the previous binding set
        // them, since reset is empty.
        switch (mMarriageStepOneVo.type) {
            case MarriageStepOneVo.TYPE_ONLINE:
                // obj is cast according to type, so a mismatch between type and obj throws
                // ClassCastException.
                FriendSortModel friendSortModel = (FriendSortModel) mMarriageStepOneVo.obj;
                ImageLoaderHelper.loadByImageVo(friendSortModel.getFriendInfo().getImageVo_avatar(), mAvatarIV, 1);
                mNameTV.setText(friendSortModel.getFriendInfo().getName());
                // Both branches set the visibility of the number and the sex icon, so a recycled
                // row never keeps the other row type's layout.
                mNumberTV.setVisibility(View.GONE);
                mSexIV.setVisibility(View.VISIBLE);
                // Gender 1 selects the male icon; every other value, 0 included, selects the
                // female icon.
                if (friendSortModel.getFriendInfo().getGender() == 1) {
                    mSexIV.setImageResource(R.drawable.tag_male);
                } else {
                    mSexIV.setImageResource(R.drawable.tag_female);
                }
                break;
            case MarriageStepOneVo.TYPE_CONTACTS:
                Contact contact = (Contact) mMarriageStepOneVo.obj;
                // When EmptyUtil reports the name empty, an empty string is passed; otherwise
                // substring(0, 1) takes the first UTF-16 char, so "Anna" gives "A".
                LetterTitleDrawable drawable = LetterTitleDrawable.create(mTitleBackColors, itemView.getResources().getColor(R.color.white),
                        EmptyUtil.isEmpty(contact.getName()) ? "" : contact.getName().substring(0, 1));
                // The drawable is sized to 50 dp, converted to pixels for the app's display.
                drawable.setSize(SizeUtils.dip2px(App.instance, 50));
                mAvatarIV.setImageDrawable(drawable);
                mNameTV.setText(contact.getName());
                mNumberTV.setVisibility(View.VISIBLE);
                // Concatenating with an empty string turns the number into its text form before it
                // is set on the label.
                mNumberTV.setText(contact.getNumber() + "");
                mSexIV.setVisibility(View.GONE);
                break;
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getAdapterPosition is read at click time and can be NO_POSITION (-1) while a
                // layout update is pending.
                mAdapter.event(mMarriageStepOneVo, getAdapterPosition());
            }
        });
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = (MarriageStepOneAdapter) adapter;
    }

    /**
     * Left empty, because update sets every view for both handled row types.
     */
    @Override
    public void reset() {

    }
}
