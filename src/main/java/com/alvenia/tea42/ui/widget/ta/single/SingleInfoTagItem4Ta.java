/*
 * Lays out a user's tags in a wrapping container that is capped at two lines, with a toggle to
 * expand or collapse when not all tags fit. update resets the view, keeps the item's tag list,
 * builds one TagView per tag, then measures against the available width to decide whether to show
 * the toggle. When the viewed user is a friend, tapping a tag adds or withdraws a vote: the change
 * is made in place on the shared tag list, reported through the adapter's handleClick, and all tag
 * views are then rebuilt. setAdapter must be called before update, because addTags reads the
 * adapter's user.
 */
package com.alvenia.tea42.ui.widget.ta.single;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.ta.single.SingleTaAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.ta.single.SingleInfoTagItemVo4Ta;
import com.alvenia.tea42.ui.widget.common.tag.TagView;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.widget.AutoLinearLayout;

import java.util.Iterator;
import java.util.List;

public class SingleInfoTagItem4Ta extends LinearLayout implements ItemInterface {

    /**
     * Holds the same list object that plus and minusOrDelete edit in place, so the item data
     * itself carries the new counts and flags.
     */
    private SingleInfoTagItemVo4Ta mSingleInfoTagItemVo4Ta;
    private SingleTaAdapter mAdapter;

    private AutoLinearLayout mTagContainer;
    private TextView mOpen;

    public SingleInfoTagItem4Ta(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_me_single_tag_item, this);
        mTagContainer = (AutoLinearLayout) findViewById(R.id.tc);
        mOpen = (TextView) findViewById(R.id.tv_open);
    }

    @Override
    public void update(Object data, int position) {
        reset();
        mSingleInfoTagItemVo4Ta = (SingleInfoTagItemVo4Ta) data;
        List<TagInfo> tagInfoList = mSingleInfoTagItemVo4Ta.getTagInfoList();

        // The two-line cap is reapplied on every update, so a recycled view always starts
        // collapsed.
        mTagContainer.setMaxLine(2);
        addTags(tagInfoList);

        // The available width is the screen width minus 20dp converted to pixels, minus the
        // horizontal margin. For example, on a 1080px screen where 20dp is 60px and the margin is
        // 32px, the width is 988px. The container must be measured at this width before hasMore
        // can report that some tags fall past the cap.
        mTagContainer.measureOutside(ScreenUtil.getScreenWidth(getContext()) - ScreenUtil.dip2px(getContext(), 20) - getResources().getDimensionPixelSize(R.dimen.horizontal_margin));
        if (mTagContainer.hasMore()) {
            mOpen.setVisibility(VISIBLE);
            mOpen.setText("展开全部");
        } else {
            mOpen.setVisibility(GONE);
        }

        mOpen.setOnClickListener(new OnClickListener() {
            // The toggle's state is read from its own label: the expand label lifts the cap to
            // Integer.MAX_VALUE, and the collapse label restores two lines. requestLayout then
            // reflows the container.
            @Override public void onClick(View v) {
                if (mOpen.getText().toString().equals("展开全部")) {
                    mOpen.setText("收起");
                    mTagContainer.setMaxLine(Integer.MAX_VALUE);
                } else {
                    mOpen.setText("展开全部");
                    mTagContainer.setMaxLine(2);
                }
                mTagContainer.requestLayout();
            }
        });


    }

    private void addTags(List<TagInfo> tagInfoList) {

        mTagContainer.removeAllViews();

        for (int i = 0; i < tagInfoList.size(); i++) {
            final TagInfo tagInfo = tagInfoList.get(i);
            TagView tagView = new TagView(getContext());
            tagView.update(tagInfo, 0);
            // Tags can only be tapped when the adapter has a user and that user's friendFlag is
            // set; for anyone else the tags are display only.
            if(mAdapter.getUser() != null &&mAdapter.getUser().friendFlag){
                tagView.setOnClickListener(new OnClickListener() {
                    @Override public void onClick(View v) {
                        // A set flag means the current user has already counted toward this tag,
                        // so a tap withdraws the vote; otherwise it adds one.
                        if (tagInfo.isFlag()) {
                            minusOrDelete(tagInfo);
                        } else {
                            plus(tagInfo);
                        }
                    }
                });
            }

            mTagContainer.addView(tagView);
        }
    }

    /**
     * Finds the first tag with the same text and clears its flag. A count of 1 drops the tag from
     * the list entirely, after handleClick has seen it; a count of, say, 3 becomes 2 and the tag
     * stays.
     */
    private void minusOrDelete(TagInfo tagInfo) {

        Iterator<TagInfo> it = mSingleInfoTagItemVo4Ta.getTagInfoList().iterator();

        while (it.hasNext()) {
            TagInfo value = it.next();
            if (value.getTag().equals(tagInfo.getTag())) {
                value.setFlag(false);
                if (value.getCount() == 1) {
                    if(mAdapter != null) mAdapter.handleClick(value);
                    it.remove();
                } else {
                    value.setCount(value.getCount() - 1);
                    if(mAdapter != null) mAdapter.handleClick(value);
                }
                break;
            }
        }
        // addTags clears the container before adding views, so rebuilding here leaves no
        // duplicates. The expand state is kept because neither the toggle label nor the line cap
        // is changed.
        addTags(mSingleInfoTagItemVo4Ta.getTagInfoList());
        mTagContainer.requestLayout();
    }

    /**
     * Raises the matching tag's count by one and sets its flag, so a tag at count 2 becomes 3 and
     * is marked as voted by this user. handleClick then receives the updated object.
     */
    private void plus(TagInfo tagInfo) {

        Iterator<TagInfo> it = mSingleInfoTagItemVo4Ta.getTagInfoList().iterator();

        while (it.hasNext()) {
            TagInfo value = it.next();
            if (value.getTag().equals(tagInfo.getTag())) {
                value.setCount(value.getCount() + 1);
                value.setFlag(true);
                if(mAdapter != null) mAdapter.handleClick(value);
                break;
            }
        }
        addTags(mSingleInfoTagItemVo4Ta.getTagInfoList());
        mTagContainer.requestLayout();
    }

    @Override public void setAdapter(Adapter adapter) {
        mAdapter = (SingleTaAdapter) adapter;
    }

    @Override
    public void reset() {
        mTagContainer.removeAllViews();
        mOpen.setVisibility(GONE);
    }
}
