/*
 * A vertical bar of index letters, built from a list of IndexInterface items; pressing or sliding
 * over it reports the letter under the finger to a listener and shows that letter in an outside
 * TextView. initIndex collects the distinct uppercase letters, sorts them and builds one TextView
 * per letter. It also installs a touch handler that maps the touch point to a letter through hit
 * rectangles. mIndexList and mTextViewList share positions, and setTextView and
 * setOnTouchingLetterChangedListener must both be called before the first touch, because the
 * handler uses both.
 */
package com.alvenia.tea42.ui.widget.common;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.interactor.IndexInterface;
import com.alvenia.tea42.R;
import com.alvenia.tea42.util.EmptyUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class IndexBar extends LinearLayout {

    /**
     * Distinct uppercase letters in display order; entry i labels mTextViewList entry i.
     */
    private ArrayList<String> mIndexList;
    /**
     * Outside view that shows the letter currently touched; the bar only changes its text and
     * visibility.
     */
    private TextView mIndex;
    private ArrayList<TextView> mTextViewList;
    private OnTouchingLetterChangedListener mListener;

    public IndexBar(Context context) {
        this(context, null);
    }

    public IndexBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        mIndexList = new ArrayList<String>();
        mTextViewList = new ArrayList<>();
    }

    /**
     * list is cast without a check and must be an ArrayList of IndexInterface. When it is empty,
     * both lists are cleared but the old child views are not removed.
     */
    public void initIndex(Object list) {
        mIndexList.clear();
        mTextViewList.clear();
        ArrayList<IndexInterface> paramList = (ArrayList<IndexInterface>) list;
        if (!EmptyUtil.isEmpty(paramList)) {
            for (IndexInterface index : paramList) {
                // Uppercasing merges cases: items "a", "B", "b" and "#" give A, B and #, and after
                // sorting A, B, #.
                String letter = index.getLetter().toUpperCase();
                if (!contains(letter)) {
                    mIndexList.add(letter);
                }
            }
            // "#" sorts after every other letter, as in the lists it indexes. All other letters
            // sort by String.compareTo.
            Collections.sort(mIndexList, new Comparator<String>() {
                @Override
                public int compare(String lhs, String rhs) {
                    if (lhs.equals("#") || rhs.equals("#")) {
                        return lhs.equals(rhs) ? 0 : (lhs.equals("#") ? 1 : -1);
                    } else {
                        return lhs.compareTo(rhs);
                    }
                }
            });
            // Drops the previous letter views so a rebuild does not stack a second column.
            removeAllViews();
            for (String key : mIndexList) {
                TextView indexText = new TextView(getContext());
                indexText.setText(key);
                indexText.setGravity(Gravity.CENTER);
                indexText.setTextColor(getResources().getColor(R.color.gray_2));
                indexText.setTextSize(TypedValue.COMPLEX_UNIT_SP,13f);
                // Full width and natural height; with the bar's CENTER gravity the column sits in
                // the middle vertically.
                LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                addView(indexText, layoutParams);
                mTextViewList.add(indexText);
                // The listener sits on the bar itself, so event coordinates are bar-relative,
                // which is the same frame that getHitRect uses for the children.
                setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        switch (event.getAction()) {
                            // Action 1 is ACTION_UP: lifting the finger, or a cancelled gesture,
                            // hides the letter display. Down, move and every other action look up
                            // the letter under the touch.
                            case MotionEvent.ACTION_UP:
                            case MotionEvent.ACTION_CANCEL:
                                mIndex.setVisibility(GONE);
                                break;
                            default:
                                int position = hitTextPosition(event);
                                if (position != -1) {
                                    // A hit position indexes mIndexList directly because both
                                    // lists were filled in the same order.
                                    String index = mIndexList.get(position);
                                    mListener.onTouchingLetterChanged(index);
                                    mIndex.setText(index);
                                    mIndex.setVisibility(VISIBLE);
                                }
                                break;
                        }
                        // Consuming every event keeps the rest of the gesture coming to the bar,
                        // so sliding keeps updating the letter.
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Taking every touch away from the letter TextViews sends the whole gesture to the bar's
        // own listener.
        return true;
    }

    /**
     * Returns the first letter view whose hit rect, in bar coordinates, holds the touch point, or
     * -1 for a touch in padding or outside all letters; on -1 the touch handler changes nothing.
     */
    private int hitTextPosition(MotionEvent event){
        for (int i = 0; i < mTextViewList.size(); i++) {
            Rect rect = new Rect();
            mTextViewList.get(i).getHitRect(rect);
            if(rect.contains((int)event.getX(), (int)event.getY())){
                return i;
            }
        }
        return -1;
    }

    /**
     * Linear scan with equals, used to keep each letter only once before sorting.
     */
    private boolean contains(String letter) {
        for (String data : mIndexList) {
            if (data.equals(letter)) {
                return true;
            }
        }
        return false;
    }

    public void setTextView(TextView textView) {
        mIndex = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener onTouchingLetterChangedListener) {
        mListener = onTouchingLetterChangedListener;
    }

    /**
     * Receives the letter exactly as shown on the bar, already uppercase.
     */
    public static interface OnTouchingLetterChangedListener {
        public void onTouchingLetterChanged(String s);
    }
}
