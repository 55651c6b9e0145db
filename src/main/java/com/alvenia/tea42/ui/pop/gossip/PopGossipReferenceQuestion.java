/*
 * Shows a drop-down grid of question category strings and reports the one the user taps. Each cell
 * is a CheckedTextView styled in code, and the cell whose text equals the current category is
 * drawn highlighted. Tapping a cell highlights it, closes the panel and passes that cell's text to
 * the IClick listener. show and the dismiss listener toggle the host activity's dim mask and
 * filter arrow.
 */
package com.alvenia.tea42.ui.pop.gossip;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.PopupWindow;

import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.ui.activity.ta.gossip.GossipReferenceQuestionActivity;
import com.alvenia.tea42.util.ScreenUtil;

import java.util.ArrayList;

/**
 * @Description: 筛选参考（他）人提过的问题类型（问题分类）
 */
public class PopGossipReferenceQuestion extends PopupWindow {
    private View mGlobal;
    private GridView mGridView;
    private GridAdapter mAdapter;

    private GossipReferenceQuestionActivity mActivity;
    private IClick mListener;

    /**
     * Source of the grid's items; GridAdapter.update always reloads from this field, not from its
     * argument.
     */
    private ArrayList<StringVo> mAllTypesList;
    /**
     * Current category text, compared with equals against each cell's content to decide which cell
     * is highlighted.
     */
    private String mCategory;

    public PopGossipReferenceQuestion(GossipReferenceQuestionActivity activity, IClick listener, ArrayList<StringVo> allTypesList, String category) {
        super(activity);
        mActivity = activity;
        mListener = listener;
        mAllTypesList = allTypesList;
        mCategory = category;
        init();
    }

    private void init() {
        initView();
        setupPop();
    }

    private void initView() {
        mGlobal = LayoutInflater.from(mActivity).inflate(R.layout.p_gossip_reference_question, null);
        mGridView = (GridView) mGlobal.findViewById(R.id.gv_content);

        // Spacings are given in dp and turned into pixels, so gaps scale with screen density.
        mGridView.setHorizontalSpacing(ScreenUtil.dip2px(mActivity, 25));
        mGridView.setVerticalSpacing(ScreenUtil.dip2px(mActivity, 15));
        mAdapter = new GridAdapter(mListener);
        mGridView.setAdapter(mAdapter);
        // The list passed here is ignored by update, which reads mAllTypesList directly; the
        // effect is the same.
        mAdapter.update(mAllTypesList);
    }

    private void setupPop() {
        setContentView(mGlobal);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.PopDown);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Puts the arrow back and fades out the mask that show displayed.
                mActivity.mFilterArrow.setImageResource(R.drawable.arrow_filter_down);
                mActivity.mMask.setVisibility(View.GONE);
                mActivity.mMask.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.popwindow_bg_alpha_out));
            }
        });
    }

    public void show(View parent) {
        showAsDropDown(parent);
        mActivity.mMask.setVisibility(View.VISIBLE);
        mActivity.mMask.startAnimation(AnimationUtils.loadAnimation(mActivity, R.anim.popwindow_bg_alpha));
        update();
    }

    class GridAdapter extends BaseDataAdapter {

        public GridAdapter(IClick listener) {
            super(listener);
        }

        /**
         * Replaces the adapter's contents with the whole of mAllTypesList and redraws the grid.
         */
        @Override
        public void update(Object obj) {
            dataList.clear();
            dataList.addAll(mAllTypesList);
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new cell is made only when the grid offers no recycled view; either way
            // updateInternal restyles it, so a reused cell never keeps the highlight from its old
            // position.
            if (convertView == null) {
                convertView = new GridItem(mActivity);
            }
            ((GridItem) convertView).updateInternal((StringVo) dataList.get(position));
            return convertView;
        }
    }

    /**
     * Grid cell whose look and click behavior are set in code rather than in a layout file.
     */
    class GridItem extends CheckedTextView {

        public GridItem(Context context) {
            super(context);

            this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
            this.setTextColor(context.getResources().getColorStateList(R.color.text_black2white));
            this.setBackgroundResource(R.drawable.btn_black_hollow);
            this.setGravity(Gravity.CENTER);

            // 10 dp of padding above and below, none at the sides, so text is centred in a taller
            // cell.
            int verticalPadding = ScreenUtil.dip2px(context, 10);
            this.setPadding(0, verticalPadding, 0, verticalPadding);
        }

        public void updateInternal(final StringVo object) {
            final String questionType = object.getContent();
            this.setText(questionType);

            // Example: with mCategory equal to one item's text, only that cell gets the blue
            // background and white text; if mCategory is null, equals returns false and no cell is
            // highlighted.
            if(questionType.equals(mCategory)) {
                this.setBackgroundResource(R.drawable.shape_blue_hollow_press);
                this.setTextColor(getResources().getColor(R.color.white));
            } else {
                this.setBackgroundResource(R.drawable.btn_black_hollow);
                this.setTextColor(getResources().getColorStateList(R.color.text_black2white));
            }

            // Re-attached on each bind so the click uses the text of the item this cell now shows.
            this.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Highlight appears at once, the panel closes, and then the tapped text is
                    // passed on if a listener was given.
                    setBackgroundResource(R.drawable.shape_blue_hollow_press);
                    setTextColor(getResources().getColor(R.color.white));
                    dismiss();
                    if (mListener != null) {
                        mListener.handleItemClick(questionType);
                    }
                }
            });
        }
    }
}
