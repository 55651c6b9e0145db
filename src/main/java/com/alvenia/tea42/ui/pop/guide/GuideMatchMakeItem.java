/*
 * Builds one page of a six-page guide pager by inflating a layout once and reconfiguring it for
 * each page index. The constructors inflate the layout and cache its child views. The pager then
 * calls update with a position, and that index alone decides the images, which views are visible
 * and the texts; the object argument is ignored. setAdapter keeps the owning adapter so that the
 * submit button on the last page can call its event().
 */
package com.alvenia.tea42.ui.pop.guide;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.guide.PopGuideViewPagerAdapter;
import com.alvenia.tea42.interfaces.PagerItemInterface;

public class GuideMatchMakeItem extends FrameLayout implements PagerItemInterface {
    /**
     * setAdapter casts to this type, so any other PagerAdapter fails with a ClassCastException. It
     * stays null until setAdapter runs, and clicks on submit do nothing in that case.
     */
    private PopGuideViewPagerAdapter mAdapter;

    private ImageView mImage;
    private ImageView mNum;
    private LinearLayout mContainer;
    private TextView mTitleBig;
    private TextView mTitle;
    private TextView mContent;
    private ImageView mSubmit;

    public GuideMatchMakeItem(Context context) {
        this(context, null);
    }

    public GuideMatchMakeItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * inflate attaches the layout to this view, so the findViewById calls below search the new
     * children. This has to run before update, or the cached fields stay null.
     */
    private void init(Context context) {
        inflate(context, R.layout.g_match_make, this);

        mImage = (ImageView) findViewById(R.id.iv_image);
        mNum = (ImageView) findViewById(R.id.iv_num);

        mContainer = (LinearLayout) findViewById(R.id.ll_container);

        mTitleBig = (TextView) findViewById(R.id.tv_title_big);
        mTitle = (TextView) findViewById(R.id.tv_title);
        mContent = (TextView) findViewById(R.id.tv_content);

        mSubmit = (ImageView) findViewById(R.id.iv_submit);
    }

    @Override
    public void reset() {

    }

    @Override
    public void update(Object obj, int position) {
        // Positions 0 to 5 each pick a matching image and number drawable. Any other position
        // falls to default and leaves every view as it was.
        switch (position) {
            case 0:
                mImage.setImageResource(R.drawable.g_matchmake_0);
                mNum.setImageResource(R.drawable.g_matchmake_num_0);

                // Page 0 shows only the large title and hides the title and content block. It
                // never sets mSubmit, so that view keeps whatever the layout or an earlier update
                // left.
                mContainer.setVisibility(View.GONE);
                mTitleBig.setVisibility(View.VISIBLE);

                break;
            case 1:
                mImage.setImageResource(R.drawable.g_matchmake_1);
                mNum.setImageResource(R.drawable.g_matchmake_num_1);

                // Pages 1 to 5 reverse page 0's layout: the title and content block is shown, and
                // the large title is hidden.
                mContainer.setVisibility(View.VISIBLE);
                mTitleBig.setVisibility(View.GONE);
                mTitle.setText("找到优秀的单身资源");
                mContent.setText("筛选功能好用方便");

                // Pages 1 to 4 hide the submit button explicitly, so a view reused after showing
                // page 5 does not keep it visible.
                mSubmit.setVisibility(View.GONE);
                break;
            case 2:
                mImage.setImageResource(R.drawable.g_matchmake_2);
                mNum.setImageResource(R.drawable.g_matchmake_num_2);

                mContainer.setVisibility(View.VISIBLE);
                mTitleBig.setVisibility(View.GONE);
                mTitle.setText("360度了解TA");
                mContent.setText("使用“打听”功能，问你不敢问的");

                mSubmit.setVisibility(View.GONE);
                break;
            case 3:
                mImage.setImageResource(R.drawable.g_matchmake_3);
                mNum.setImageResource(R.drawable.g_matchmake_num_3);

                mContainer.setVisibility(View.VISIBLE);
                mTitleBig.setVisibility(View.GONE);
                mTitle.setText("看看跟谁更匹配");
                mContent.setText("根据双方资料及要求计算");

                mSubmit.setVisibility(View.GONE);
                break;
            case 4:
                mImage.setImageResource(R.drawable.g_matchmake_4);
                mNum.setImageResource(R.drawable.g_matchmake_num_4);

                mContainer.setVisibility(View.VISIBLE);
                mTitleBig.setVisibility(View.GONE);
                mTitle.setText("找到优秀的单身资源");
                mContent.setText("筛选功能好用方便");

                mSubmit.setVisibility(View.GONE);
                break;
            case 5:
                mImage.setImageResource(R.drawable.g_matchmake_5);
                mNum.setImageResource(R.drawable.g_matchmake_num_5);

                mContainer.setVisibility(View.VISIBLE);
                mTitleBig.setVisibility(View.GONE);
                mTitle.setText("填写牵线理由，完成牵线");
                mContent.setText("让双方知道你觉得他们合适的原因");

                // Only page 5 shows the submit button. Each update with position 5 sets a fresh
                // listener in place of the previous one.
                mSubmit.setVisibility(View.VISIBLE);
                mSubmit.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // mAdapter is read when the click happens, not when the listener is set.
                        // So calling setAdapter after update still routes the click to the
                        // adapter.
                        if (mAdapter != null)
                            mAdapter.event();
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        this.mAdapter = (PopGuideViewPagerAdapter) adapter;
    }
}
