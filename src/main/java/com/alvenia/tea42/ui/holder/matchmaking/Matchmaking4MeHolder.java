/*
 * Binds one matchmaking suggestion made for the current user to a row. `update` loads the
 * suggested user's avatar and name, an HTML info line from `buildInfo`, and a description made of
 * the matchmaker's name in blue followed by a reason. The matchmaker's name comes from
 * `getSimpleUserInfo_MakeMatch` when that is non-null, otherwise from `getSuperMMShortInfo`.
 * Tapping the row opens the suggested user's profile only when that user's role is 1.
 */
package com.alvenia.tea42.ui.holder.matchmaking;

import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.v_1_17.PairMakeInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.StringUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;
import com.alvenia.tea42.util.user.InfoStringGetter;

public class Matchmaking4MeHolder extends RecyclerView.ViewHolder implements RVItemInterface {

    public static Matchmaking4MeHolder create(ViewGroup parent) {

        return new Matchmaking4MeHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.w_matchmaking_category_item, parent, false));
    }

    private TextView mName, mInfo, mDesc;
    private ImageView mAvatar;
    private PairMakeInfo mPairMakeInfo;

    public Matchmaking4MeHolder(View itemView) {
        super(itemView);
        mAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
        mName = (TextView) itemView.findViewById(R.id.tv_name);
        mInfo = (TextView) itemView.findViewById(R.id.tv_info);
        mDesc = (TextView) itemView.findViewById(R.id.tv_desc);
    }

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {

    }

    @Override
    public void update(Object obj, int position) {
        mPairMakeInfo = (PairMakeInfo) obj;
        ImageLoaderHelper.displayNormal(mPairMakeInfo.getSimpleUserInfo().getImageVo_avatar().getMiddle(), mAvatar);
        mName.setText(mPairMakeInfo.getSimpleUserInfo().getName());
        // `buildInfo` reads `mPairMakeInfo`, so it only works after the field has been assigned
        // above.
        mInfo.setText(Html.fromHtml(buildInfo()));

        String reason = "我觉得你俩挺合适，你看看怎么样？";

        // A null or empty getComment2me() keeps the fixed default sentence above. The comment is
        // encoded, so it shows as plain text.
        if(!EmptyUtil.isEmpty(mPairMakeInfo.getComment2me())){
            reason = android.text.TextUtils.htmlEncode(mPairMakeInfo.getComment2me());
        }

        // The fallback branch calls `getName` on `getSuperMMShortInfo()` without checking it, so
        // one of the two matchmaker sources must be present.
        if (mPairMakeInfo.getSimpleUserInfo_MakeMatch() != null) {
            mDesc.setText(Html.fromHtml(StringUtil.getBlueHtmlFont(mPairMakeInfo.getSimpleUserInfo_MakeMatch().getName()) + " 牵线： " + reason));
        } else {
            mDesc.setText(Html.fromHtml(StringUtil.getBlueHtmlFont(mPairMakeInfo.getSuperMMShortInfo().getName()) + " 牵线： " + reason));

        }

        // Each binding installs a new listener, replacing the one a recycled row carried; the
        // listener reads the field at click time, so it acts on the most recently bound
        // suggestion.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For any other role the tap is consumed and nothing opens.
                if(mPairMakeInfo.getSimpleUserInfo().getRole() == 1){
                    UserActivity.launch(itemView.getContext(), UserVoHelper.getUser(mPairMakeInfo.getSimpleUserInfo()));
                }
            }
        });
    }

    /**
     * Joins age, constellation and integrity score, each passed in that order through
     * `StringUtil.appendIfNotEmpty`; only the score is wrapped in blue font markup, which is why
     * the result goes through `Html.fromHtml`.
     */
    private String buildInfo() {
        String age = InfoStringGetter.getAge(mPairMakeInfo.getSimpleUserInfo().getAge());
        String star = InfoStringGetter.getConstellation(mPairMakeInfo.getSimpleUserInfo().getConstellation());
        // String concatenation of the score, e.g. 80 gives the label followed by "80", which is
        // then wrapped in blue on the next step.
        String creditIntegrity = "诚信值 " + mPairMakeInfo.getSimpleUserInfo().getIntegrityCore();

        creditIntegrity = StringUtil.getBlueHtmlFont(creditIntegrity);

        StringBuffer b = new StringBuffer();

        StringUtil.appendIfNotEmpty(b, age);
        StringUtil.appendIfNotEmpty(b, star);
        StringUtil.appendIfNotEmpty(b, creditIntegrity);
        return b.toString();
    }

    @Override
    public void reset() {

    }
}
