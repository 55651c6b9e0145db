/*
 * Draws the header row for one section of a user's profile, picking an icon by exact title text
 * and sending taps to the screen for that section. The tag section is handled differently: it
 * hides the value and arrow, and for a friend it shows an add button. That button opens a dialog,
 * checks that the entered tag is 2 to 8 characters long, and passes the tag to the adapter's
 * handleClick. While the item is loading, both section taps and the add button only show a notice.
 * reset restores the default visibility and background, because a recycled view may have been a
 * tag header. setAdapter must come before update and before any tap, since both read the user from
 * the adapter.
 */
package com.alvenia.tea42.ui.widget.ta.single;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.single.SingleTaAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.ta.single.SingleInfoTitleVo4Ta;
import com.alvenia.tea42.util.DialogUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.ListUtil;
import com.alvenia.tea42.util.Notifier;

import java.util.ArrayList;

public class SingleInfoTitle4Ta extends LinearLayout implements ItemInterface, View.OnClickListener{


    private SingleTaAdapter mSingleTaAdapter;

    /**
     * Kept as a field because the row click handler and the dialog callback both read the current
     * title and loading state.
     */
    private SingleInfoTitleVo4Ta singleInfoTitleVo4Ta;

    private TextView          mTitle;
    private TextView          mValue;
    private ImageView         mTitleTag;
    private ImageView         mArrow;
    private TextView mTagAdd;
    private LinearLayout              mGlobal;

    /**
     * Stored so the commit callback can find the dialog's EditText through the dialog's window.
     */
    private Dialog                tagDialog;


    public SingleInfoTitle4Ta(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context){
        LayoutInflater.from(context).inflate(R.layout.w_ta_single_title,this);
        mGlobal = (LinearLayout) findViewById(R.id.ll_global);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mValue = (TextView) findViewById(R.id.tv_value);
        mTitleTag = (ImageView) findViewById(R.id.iv_title_tag);
        mArrow = (ImageView) findViewById(R.id.iv_title_arrow);
        mTagAdd = (TextView) findViewById(R.id.tv_tag_add);
    }

    @Override
    public void update(Object data, int position) {
        // Everything the tag branch changes is undone first, so a view reused for another title
        // does not keep the add button or the white background.
        reset();
        singleInfoTitleVo4Ta = (SingleInfoTitleVo4Ta) data;

        mTitle.setText(singleInfoTitleVo4Ta.getTitle());
        // Concatenating with an empty string turns the value into a String, so setText shows it as
        // text.
        mValue.setText("" + singleInfoTitleVo4Ta.getValue());

        // Titles are matched as exact strings. A title that matches no branch leaves the icon
        // empty, because reset cleared it.
        if(singleInfoTitleVo4Ta.getTitle().equals("形象照")){

            mTitleTag.setImageResource(R.drawable.tag_photo);

        }else if(singleInfoTitleVo4Ta.getTitle().equals("好友印象")){

            mTitleTag.setImageResource(R.drawable.tag_impression);

        }else if(singleInfoTitleVo4Ta.getTitle().equals("标签")){

            mGlobal.setBackgroundColor(getResources().getColor(R.color.white));
            mTitleTag.setImageResource(R.drawable.tag_tag);
            // With no user, or a user who is not a friend, the tag header shows only its title and
            // icon.
            if( mSingleTaAdapter.getUser() == null
                  || !mSingleTaAdapter.getUser().friendFlag ){
                mValue.setVisibility(View.GONE);
                mArrow.setVisibility(View.GONE);
            }else{
                mTagAdd.setVisibility(VISIBLE);
                mValue.setVisibility(View.GONE);
                mArrow.setVisibility(View.GONE);
                mGlobal.setBackgroundColor(getResources().getColor(R.color.white));
                mTagAdd.setOnClickListener(new OnClickListener() {
                    @Override public void onClick(View v) {
                        // While the profile is loading, the dialog is not opened and only a notice
                        // is shown.
                        if(singleInfoTitleVo4Ta.isLoading()){
                            Notifier.t("正在获取用户资料");
                        }else{
                            tagDialog = DialogUtil.showEditTagDialog(getContext(), "添加标签",new DialogUtil.CallBack() {
                                @Override public void commit(DialogInterface dialog, int which) {
                                    EditText et = (EditText) tagDialog.getWindow().findViewById(R.id.et_tag);
                                    String tag = et.getText().toString().trim();
                                    // After trim, a blank entry is rejected with a prompt to enter
                                    // a tag.
                                    if(tag == null || tag.equals("")){
                                        Notifier.t("请输入标签");
                                    }else if(tag.length() >= 2 && tag.length() <= 8){
                                        mSingleTaAdapter.handleClick(tag);
                                    }else{
                                        Notifier.t("最少输入两个字，最多输入八个字");
                                    }
                                }
                                @Override public void cancel(DialogInterface dialog, int which) {
                                   
                                }
                            });
                        }
                    }
                });
            }
        }else if(singleInfoTitleVo4Ta.getTitle().equals("观点")){

            mTitleTag.setImageResource(R.drawable.tag_opinion);

        }else if(singleInfoTitleVo4Ta.getTitle().equals("打听")){

            mTitleTag.setImageResource(R.drawable.tag_gossip);

        }else if(singleInfoTitleVo4Ta.getTitle().equals("匹配度")){

            mTitleTag.setImageResource(R.drawable.tag_match_percent);

        }else if(singleInfoTitleVo4Ta.getTitle().equals("动态")){

            mTitleTag.setImageResource(R.drawable.tag_story);
        }

        // The click listener is set on the inner row, not on this view, so the whole header row is
        // the tap target.
        mGlobal.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // The loading check comes first, so no screen opens before the user's profile data has
        // arrived.
        if(singleInfoTitleVo4Ta.isLoading()){
            Notifier.t("正在获取用户资料");
        }else if(singleInfoTitleVo4Ta.getTitle().equals("形象照")){

            // The photo viewer opens at the first photo of the user's full photo list.
            ArrayList<UserPhoto> photoArrayList = (ArrayList<UserPhoto>) ListUtil.toArray(mSingleTaAdapter.getUser().userPhotoList);
            IntentUtil.startPhotoActivity(getContext(), 0, photoArrayList, mSingleTaAdapter.getUser());

        }else if(singleInfoTitleVo4Ta.getTitle().equals("好友印象")){

            IntentUtil.startImpressionActivity(getContext(),mSingleTaAdapter.getUser());

        }else if(singleInfoTitleVo4Ta.getTitle().equals("标签")){

            // tags are added through the add button, the title itself does nothing

        }else if(singleInfoTitleVo4Ta.getTitle().equals("观点")){

            IntentUtil.startTaOpinionActivity(getContext(), mSingleTaAdapter.getUser());

        }else if(singleInfoTitleVo4Ta.getTitle().equals("打听")){

            IntentUtil.startGossipIndexActivity(getContext(), mSingleTaAdapter.getUser());

        }else if(singleInfoTitleVo4Ta.getTitle().equals("匹配度")){

            IntentUtil.startMatchPercentActivity(getContext(), mSingleTaAdapter.getUser());

        }else if(singleInfoTitleVo4Ta.getTitle().equals("动态")){

            IntentUtil.startStoryActivity(getContext(), mSingleTaAdapter.getUser());

        }
    }

    @Override public void setAdapter(Adapter adapter) {
        mSingleTaAdapter = (SingleTaAdapter) adapter;
    }

    @Override
    public void reset(){
        // Removes any click listener on this view itself; the inner row's listener is replaced
        // again by the next update.
        setOnClickListener(null);
        mTitleTag.setImageDrawable(null);
        mArrow.setVisibility(View.VISIBLE);
        mValue.setVisibility(View.VISIBLE);
        mTagAdd.setVisibility(View.GONE);
        // Restores the row's default background, which the tag branch replaces with plain white.
        mGlobal.setBackgroundResource(R.drawable.btn_white2blackttt);
    }

}
