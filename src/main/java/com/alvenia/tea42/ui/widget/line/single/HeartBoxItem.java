/*
 * Renders one heart-box cell in a list from a HeartBoxVo, in one of three looks: locked when its
 * status is 1, empty when it has no interested mate, and otherwise showing that mate with avatar,
 * name and a two-line summary. Each update call first restores default colours and visibility with
 * reset, then applies one mode, then rebinds the click and long-press handlers to the current
 * item. A tap opens the mate's profile, and a long press is passed to the HeartBoxAdapter given
 * through setAdapter.
 */
package com.alvenia.tea42.ui.widget.line.single;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.userdata.InterestedMateInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.line.single.HeartBoxAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.line.HeartBoxVo;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.ui.widget.common.avatar.RoundAvatar;
import com.alvenia.tea42.util.TimeUtil;
import com.alvenia.tea42.util.UserInfoUtil;
import com.alvenia.tea42.util.UserVoHelper;

public class HeartBoxItem extends LinearLayout implements ItemInterface {
    private LinearLayout mGlobal;
    private RoundAvatar mAvatar;
    private TextView mName;
    private TextView mContent;
    private ImageView mTag;

    /**
     * Item bound by the latest update; the click handlers read this field when they fire, so they
     * act on the current item.
     */
    private HeartBoxVo heartBoxVo;

    private HeartBoxAdapter mAdapter;

    public HeartBoxItem(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.w_line_heart_box_item, this);
        
        mGlobal = (LinearLayout) findViewById(R.id.ll_global);
        mAvatar = (RoundAvatar) findViewById(R.id.ra_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mContent = (TextView) findViewById(R.id.tv_content);
        mTag = (ImageView) findViewById(R.id.iv_tag);
    }
    
    @Override
    public void update(Object object, int type) {
        // The cast throws ClassCastException for anything but a HeartBoxVo, and a null object
        // fails at getStatus below.
        heartBoxVo = (HeartBoxVo) object;

        // 重置状态
        reset();
        
        // Status 1 is checked first, so a locked box never shows a mate; reset has already cleared
        // any mutual-heart colours, border, tag and summary that an earlier item left on this
        // view.
        if (heartBoxVo.getStatus() == 1) {
            lockMode();
        } else if (heartBoxVo.getInterestedMateInfo() == null) {
            unlockMode();
        } else {
            heartMode();
        }
        
        //点击事件
        mGlobal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Locked and empty boxes have no mate, so a tap on them does nothing.
                if (heartBoxVo.getInterestedMateInfo() != null) {
                    UserActivity.launch(getContext(), UserVoHelper.getUser(heartBoxVo.getInterestedMateInfo()));
                }
            }
        });
        
        mGlobal.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {                
                // setAdapter must have been given a HeartBoxAdapter first. Returning true consumes
                // the long press, so the plain click does not fire after it.
                mAdapter.handleClick(heartBoxVo);
                return true;
            }
        });

    }

    private void lockMode() {
        mAvatar.setAvatar(R.drawable.w_line_heart_box_lock);
        mName.setText("未解锁心动格");
        
        setBackgroundColor(getResources().getColor(R.color.white));
    }
    
    private void unlockMode() {
        mAvatar.setAvatar(R.drawable.w_line_heart_box_unlock);
        mName.setText("等待心动");
        
        setBackgroundColor(getResources().getColor(R.color.white));
    }
    
    private void heartMode() {
        InterestedMateInfo interestedMateInfo = heartBoxVo.getInterestedMateInfo();
        
        mAvatar.setAvatar(interestedMateInfo.getImageVo_avatar().getMiddle());
        
        // A value of 1 marks mutual interest: the whole row turns pink with white text, a white
        // border and the tag icon. Otherwise only a pink avatar border is drawn and the gray text
        // from reset stays.
        if (interestedMateInfo.getBothInterested() == 1) { //相互
            mGlobal.setBackgroundColor(getResources().getColor(R.color.matckmaker_pink));
            
            mAvatar.showBorder(R.color.white);
            
            mName.setTextColor(getResources().getColor(R.color.white));
            mContent.setTextColor(getResources().getColor(R.color.white));
            mTag.setVisibility(View.VISIBLE); 
            
        } else {
            mAvatar.showBorder(R.color.matckmaker_pink);
        }         
        
        mName.setText(interestedMateInfo.getName());
        
        mContent.setText(getShortInfoString(interestedMateInfo));
        
        // Only this mode shows the summary, because reset hides it.
        mContent.setVisibility(View.VISIBLE);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter = (HeartBoxAdapter) adapter;
    }

    @Override
    public void reset() {
        // Restores the look that lockMode and unlockMode rely on: white row, no border, tag and
        // summary hidden, gray text. heartMode changes each of these.
        mGlobal.setBackgroundColor(getResources().getColor(R.color.white));
        mAvatar.hideBorder();
        mTag.setVisibility(View.GONE);
        mContent.setVisibility(View.GONE);
            
        
        mName.setTextColor(getResources().getColor(R.color.gray_2));
        mContent.setTextColor(getResources().getColor(R.color.gray_2));
    }
    
    /**
     * 获取简单信息字符串
     * 
     * @param interestedMateInfo
     */
    private String getShortInfoString(InterestedMateInfo interestedMateInfo) {
        String s_age = "", s_constellation = "", s_height = "", s_province = "";
        long birthday = interestedMateInfo.getBirthday();
        Integer constellation = interestedMateInfo.getConstellation();
        Integer height = interestedMateInfo.getHeight();
        Integer liveProvince = interestedMateInfo.getLiveProvince();

        // A birthday of 0 counts as unset.
        if (birthday != 0) {
            s_age = TimeUtil.getAge(birthday) + "岁";
        }

        if (constellation != null) {
            s_constellation = UserInfoUtil.getLabel(4, constellation);
        }

        if (height != null) {
            s_height = height + "cm";
            // A height of 0 counts as unset, the same as null.
            if (height == 0) {
                s_height = "";
            }
        }

        if (liveProvince != null) {
            s_province = UserInfoUtil.getLabel(15, liveProvince);
            // The placeholder label 未填写 is dropped, so an unfilled province shows no text.
            if (s_province.equals("未填写")) {
                s_province = "";
            }
        }

        // Age and sign go on the first line, height and province on the second, and the separators
        // stay even when parts are empty. Example: an age of 28, a null constellation, height 0
        // and province label 未填写 give 28岁, a space, a line break and a single space.
        return s_age + " " + s_constellation + "\n" + s_height + " " + s_province;
    }

}
