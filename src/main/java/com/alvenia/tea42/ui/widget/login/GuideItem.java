/*
 * One page of the login guide pager. update picks a title string, an image and a body string by
 * page position and by the locally stored role, and updateContent puts them on the page. Role 1
 * gets the single set and every other role gets the matchmaker set, each covering pages 0 to 3.
 * Only page 3 shows the submit button, and its tap is forwarded to the GuidePagerAdapter passed to
 * setAdapter, so setAdapter must be called before that button can be tapped.
 */
package com.alvenia.tea42.ui.widget.login;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.login.GuidePagerAdapter;
import com.alvenia.tea42.util.LocalDataHelper;

public class GuideItem extends FrameLayout {
    private TextView mTitle;
    private ImageView mImage;
    private TextView mContent;
    private GuidePagerAdapter mAdapter;
    private TextView mSubmit;

    public GuideItem(Context context) {
        // Delegates with null attributes so both constructors inflate through init.
        this(context, null);
    }

    public GuideItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater.from(context).inflate(R.layout.w_guide_item, this);

        mTitle = (TextView) findViewById(R.id.tv_title);

        mImage = (ImageView) findViewById(R.id.iv_content);
        
        mContent = (TextView) findViewById(R.id.tv_content);
        
        mSubmit = (TextView) findViewById(R.id.tv_submit);
    }

    public void update(int position) {
        // The role is read on every call, so a page updated after the stored role changes switches
        // to the other set.
        if (LocalDataHelper.getRole() == 1) {
            switch (position) {
            case 0:
                updateContent(R.string.guide_single_title_1, R.drawable.guide_single_1,
                        R.string.guide_single_Content_1, position);
                break;
            case 1:
                updateContent(R.string.guide_single_title_2, R.drawable.guide_single_2,
                        R.string.guide_single_Content_2, position);
                break;
            case 2:
                updateContent(R.string.guide_single_title_3, R.drawable.guide_single_3,
                        R.string.guide_single_Content_3, position);
                break;
            case 3:
                updateContent(R.string.guide_single_title_4, R.drawable.guide_single_4,
                        R.string.guide_single_Content_4, position);
                break;
            // Positions outside 0 to 3 leave the page's views as they were.
            default:
                break;
            }
        } else {
            switch (position) {
            case 0:
                updateContent(R.string.guide_matchmaker_title_1, R.drawable.guide_matchmaker_1,
                        R.string.guide_matchmaker_content_1, position);
                break;
            case 1:
                updateContent(R.string.guide_matchmaker_title_2, R.drawable.guide_matchmaker_2,
                        R.string.guide_matchmaker_content_2, position);
                break;
            case 2:
                updateContent(R.string.guide_matchmaker_title_3, R.drawable.guide_matchmaker_3,
                        R.string.guide_matchmaker_content_3, position);
                break;
            case 3:
                updateContent(R.string.guide_matchmaker_title_4, R.drawable.guide_matchmaker_4,
                        R.string.guide_matchmaker_content_4, position);
                break;
            default:
                break;

            }
        }

    }

    private void updateContent(int title, int image, int content, final int position) {
        mTitle.setText(getResources().getString(title));

        mImage.setImageResource(image);
        
        mContent.setText(getResources().getString(content));

        // 设置按钮事件和可见性
        mSubmit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null is passed as the first argument; only the position carries information.
                mAdapter.event(null, position);
            }
        });

        // Position 3 is the last page handled, so the button is visible only there. GONE on the
        // other pages also removes it from the layout.
        if (position == 3) {
            mSubmit.setVisibility(View.VISIBLE);
        } else {
            mSubmit.setVisibility(View.GONE);
        }

    }

    public void setAdapter(GuidePagerAdapter adapter) {
        mAdapter = adapter;
    }
}
