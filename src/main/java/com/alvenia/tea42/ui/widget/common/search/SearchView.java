/*
 * A search bar widget that inflates its own layout, reports each edit of its text field to a
 * registered listener, and recolors itself for one of two roles. The constructor finds the child
 * views and attaches a text watcher. The caller then sets the cancel and text listeners and calls
 * updateViewByRole to choose a color scheme. The listeners can be set at any time, because the
 * watcher checks for null on every edit.
 */
package com.alvenia.tea42.ui.widget.common.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;

public class SearchView extends FrameLayout {


    private LinearLayout mGlobal;

    private LinearLayout mSearchContainer;

    private ImageView mSearchTag;

    private EditText mSearchContent;

    private TextView mCancel;

    /**
     * Kept in a field so it can be set or replaced after construction; while it is null, edits are
     * dropped.
     */
    private TextChangeListener mTextChangeListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();

    }

    private void init() {
        // Inflating into this frame makes the layout's views children of it, so this must run
        // before the findViewById lookups below or they return null.
        inflate(getContext(), R.layout.w_search_view, this);
        mGlobal = (LinearLayout) findViewById(R.id.ll_global);
        mSearchContainer = (LinearLayout) findViewById(R.id.ll_container);
        mSearchTag = (ImageView) findViewById(R.id.iv_search_tag);
        mSearchContent = (EditText) findViewById(R.id.et_content);
        mCancel = (TextView) findViewById(R.id.tv_cancel);

        mSearchContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Reads the whole field rather than only the changed part, so "  ab c " is
                // reported as "AB C", and whitespace-only text is reported as an empty string.
                String str = mSearchContent.getText().toString().trim().toUpperCase();
                if (mTextChangeListener != null) {
                    mTextChangeListener.textChanged(str);
                }
            }
        });
    }

    /**
     * Only type 1 selects the single scheme; any other value, including 0 or a negative number,
     * falls to the matchmaker scheme. init never calls this, so until it is called the layout's
     * own styling shows.
     */
    public void updateViewByRole(int type) {
        if (type == 1) {
            singleMode();
        } else {
            matchmakerMode();
        }
    }

    public void setCancelListener(View.OnClickListener cancelListener) {
        mCancel.setOnClickListener(cancelListener);
    }

    public void setTextChangeListener(TextChangeListener textChangeListener) {
        mTextChangeListener = textChangeListener;
    }


    private void singleMode() {
        mGlobal.setBackgroundColor(getResources().getColor(R.color.single_header_bg));
        mSearchContainer.setBackgroundResource(R.drawable.search_gray);
        mSearchTag.setImageResource(R.drawable.search_single);

        mSearchContent.setTextColor(getResources().getColor(R.color.white));
        mSearchContent.setHintTextColor(getResources().getColor(R.color.white));

        mCancel.setTextColor(getResources().getColor(R.color.gray_2));

    }

    private void matchmakerMode() {
        mGlobal.setBackgroundColor(getResources().getColor(R.color.pink_1));
        mSearchContainer.setBackgroundResource(R.drawable.search_white);
        mSearchTag.setImageResource(R.drawable.search_matchmaker);

        mSearchContent.setTextColor(getResources().getColor(R.color.gray_1));
        mSearchContent.setHintTextColor(getResources().getColor(R.color.gray_1));

        mCancel.setTextColor(getResources().getColor(R.color.white));
    }

    /**
     * Receives the trimmed, upper-cased text after every edit.
     */
    public interface TextChangeListener {
        void textChanged(String text);
    }

}
