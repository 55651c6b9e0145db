/*
 * Renders one peer recommendation card: the recommended user's avatar, name, an HTML info line,
 * and a line naming who recommended them followed by their comment. The list's adapter calls
 * update with a RecommendP2PInfo for each position, which fills the child views and rebinds the
 * click listener. buildInfo reads the model stored by update, so it is only valid after that field
 * is set. A click opens the user's profile only under the role check.
 */
package com.alvenia.tea42.ui.widget.recommend;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Adapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_17.RecommendP2PInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.recommend.RecommendP2PAdapter;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.util.StringUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;
import com.alvenia.tea42.util.user.InfoStringGetter;

/**
 * Both constructors funnel into init, so the child views exist before any update call, and
 * ItemInterface lets a generic adapter bind this view through update and setAdapter.
 */
public class RecommendP2PItem extends FrameLayout implements ItemInterface {

    private ImageView mAvatar;
    private TextView mName;
    private TextView mInfo;
    private TextView mDesc;

    private RecommendP2PAdapter mAdaper;
    /**
     * Holds the model from the latest update; the click listener reads this field when the click
     * happens, so a recycled view acts on the item it was last bound to.
     */
    private RecommendP2PInfo mRecommendP2PInfo;

    public RecommendP2PItem(Context context) {
        this(context, null);
    }

    public RecommendP2PItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot true makes the layout's views children of this FrameLayout,
        // which is why the findViewById calls below can find them; they must come after this line.
        LayoutInflater.from(context).inflate(R.layout.w_recommend_p2p_item, this, true);
        mAvatar = (ImageView) findViewById(R.id.iv_avatar);
        mName = (TextView) findViewById(R.id.tv_name);
        mInfo = (TextView) findViewById(R.id.tv_info);
        mDesc = (TextView) findViewById(R.id.tv_desc);
    }

    @Override
    public void update(Object model, int position) {
        // The model must be a RecommendP2PInfo, or the cast throws ClassCastException, and its
        // user info and avatar must be non-null or the next lines throw NullPointerException.
        mRecommendP2PInfo = (RecommendP2PInfo) model;
        ImageLoaderHelper.displayNormal(mRecommendP2PInfo.getRecommendP2PUserInfo().getImageVo_avatar().getMiddle(), mAvatar);
        mName.setText(mRecommendP2PInfo.getRecommendP2PUserInfo().getName());
        // buildInfo returns HTML, so fromHtml is needed for the blue integrity span to render
        // instead of showing raw tags.
        mInfo.setText(Html.fromHtml(buildInfo()));
        // The whole string goes through Html.fromHtml, so the blue font around the recommender's
        // name is rendered, while the name and comment are encoded and shown as plain text.
        mDesc.setText(Html.fromHtml(StringUtil.getBlueHtmlFont(TextUtils.htmlEncode(String.valueOf(mRecommendP2PInfo.getShortUserInfo().getName()))) + " 推荐： "
                + TextUtils.htmlEncode(String.valueOf(mRecommendP2PInfo.getComment()))));

        // Each update installs a new listener, replacing the one set for the previously bound
        // item.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only users with role 1 open the profile page
                if (mRecommendP2PInfo.getRecommendP2PUserInfo().getRole() == 1) {
                    UserActivity.launch(getContext(), UserVoHelper.getUser(mRecommendP2PInfo.getRecommendP2PUserInfo()));
                }
            }
        });
    }

    /**
     * Joins age, constellation and the blue-wrapped integrity score through appendIfNotEmpty, so
     * empty age or constellation strings are left out; for example a score of 85 yields the
     * blue-wrapped text "诚信值 85" as the last part.
     */
    private String buildInfo() {
        String age = InfoStringGetter.getAge(mRecommendP2PInfo.getRecommendP2PUserInfo().getAge());
        String con = InfoStringGetter.getConstellation(mRecommendP2PInfo.getRecommendP2PUserInfo().getConstellation());
        String integityValue = StringUtil.getBlueHtmlFont("诚信值 " + mRecommendP2PInfo.getRecommendP2PUserInfo().getIntegrityCore());
        StringBuffer sb = new StringBuffer();
        StringUtil.appendIfNotEmpty(sb, age);
        StringUtil.appendIfNotEmpty(sb, con);
        StringUtil.appendIfNotEmpty(sb, integityValue);
        return sb.toString();
    }

    @Override
    public void reset() {

    }

    @Override
    public void setAdapter(Adapter adapter) {
        // Any adapter that is not a RecommendP2PAdapter makes this cast throw ClassCastException.
        mAdaper = (RecommendP2PAdapter) adapter;
    }

}
