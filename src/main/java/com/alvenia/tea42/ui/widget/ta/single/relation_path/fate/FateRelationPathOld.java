/*
 * Draws one relation path as a horizontal row: a fixed left and right avatar with names, joined by
 * a pink line through their centres, and one to three intermediate FateRelationPathItem nodes with
 * relation labels between them. init builds the fixed parts once. update takes one path from a
 * PathAllVo and uses its hop count (2, 3 or 4 PathDescVo entries) to pick a layout, then fills the
 * views. Each hop's from side fills the next node from the left, and the last hop's to side fills
 * the right avatar. Users are looked up by id in the lists the PathAllVo supplies.
 */
package com.alvenia.tea42.ui.widget.ta.single.relation_path.fate;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.PathAllVo;
import com.alvenia.domain.vo.serverVo.v_1_6.PathDescVo;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMShortInfo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.listener.MMPListener;
import com.alvenia.tea42.listener.MatchmakerListener;
import com.alvenia.tea42.listener.UserHomeListener;
import com.alvenia.tea42.ui.widget.common.avatar.CircleImageView;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

import java.util.List;

public class FateRelationPathOld extends RelativeLayout {

    /**
     * Read once in init; all layout arithmetic uses the screen width, not the measured width of
     * this view.
     */
    private int screenWidth, screenHeight;
    private int horizontalMargin;
    private int verticalMargin;
    /**
     * Thickness of the connecting line, 3 dp.
     */
    private int lineH;

    /**
     * Side of both end avatars, one seventh of the screen width, e.g. 1080 px gives 154. Half of
     * it is the vertical centre that the line and every item are aligned to.
     */
    private int avatarWBig;

    /**
     * Width of the pink ring drawn around each end avatar, 3 dp.
     */
    private int border;
    /**
     * Vertical gap between an end avatar and its name below it, 2 dp.
     */
    private int padding;

    private CircleImageView mAvatarLeft;
    private CircleImageView mAvatarRight;

    private TextView mNameLeft;
    private TextView mNameRight;

    /**
     * Created anew by the layout step of each update, one per intermediate node; for shorter paths
     * mItem2 and mItem3 are not set by that update.
     */
    private FateRelationPathItem mItem1;
    private FateRelationPathItem mItem2;
    private FateRelationPathItem mItem3;

    /**
     * One label per hop, each holding that hop's getPath() text.
     */
    private TextView mRelation1;
    private TextView mRelation2;
    private TextView mRelation3;
    private TextView mRelation4;

    /**
     * Set by update and read by the two lookup helpers, so the helpers only work after update has
     * stored them.
     */
    private List<ShortUserInfo> shortUserInfoList;
    private List<SuperMMShortInfo> superMMShortInfoList;
    private List<PathDescVo> pathDescVoList;

    public FateRelationPathOld(Context context) {
        super(context);
        init();
    }

    public FateRelationPathOld(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Order matters for drawing: RelativeLayout draws children in the order they are added, so the
     * line is added first and the avatars and names paint over it.
     */
    private void init() {
        horizontalMargin = ScreenUtil.dip2px(getContext(), 14);
        verticalMargin = ScreenUtil.dip2px(getContext(), 7);
        lineH = ScreenUtil.dip2px(getContext(), 3);
        screenWidth = ScreenUtil.getScreenWidth(getContext());
        screenHeight = ScreenUtil.getScreenHeight(getContext());

        avatarWBig = screenWidth / 7;

        border = ScreenUtil.dip2px(getContext(), 3);
        padding = ScreenUtil.dip2px(getContext(), 2);

        // Child margins below are measured from inside this padding, so the horizontalMargin added
        // to them is on top of it.
        setBackgroundColor(getResources().getColor(R.color.white));
        setPadding(horizontalMargin, verticalMargin,
                horizontalMargin, verticalMargin);

        drawLine();
        addLeftAvatar();
        addRightAvatar();
        addLeftName();
        addRightName();
    }

    /**
     * position indexes getUserPathList(). The hop count picks a view method and a data method, and
     * the view method must run first because it creates the item and label fields the data method
     * writes. Any other size adds no nodes and fills nothing but the left name.
     */
    public void update(PathAllVo pathAllVo, int position) {
        shortUserInfoList = pathAllVo.getShortUserInfoList();
        superMMShortInfoList = pathAllVo.getSuperMMShortInfoList();
        pathDescVoList = pathAllVo.getUserPathList().get(position).getPathDescVoList();

        switch (pathDescVoList.size()) {
            case 2 :
                updateLevelOneView();
                updateLevelOneData();
                break;
            case 3:
                updateLevelTwoView();
                updateLevelTwoData();
                break;
            case 4:
                updateLevelThreeView();
                updateLevelThreeData();
                break;
            default:
                break;
        }
        // Overwrites whatever name the first hop put on the left, so the left node always shows
        // this fixed literal.
        mNameLeft.setText("我");
    }

    /**
     * Two hops, one middle node: hop 0's from side fills the left avatar, hop 1's from side fills
     * mItem1, and hop 1's to side fills the right avatar.
     */
    private void updateLevelOneData() {
        PathDescVo pathDescVo1 = pathDescVoList.get(0);
        // No item is passed for the left avatar, so this call works only through the fromUserType
        // 1 branch, which does not touch item unless clickable.
        updateNameAndAvatarFrom(pathDescVo1, mAvatarLeft, mNameLeft, null, false);
        mRelation1.setText(pathDescVo1.getPath());

        PathDescVo pathDescVo2 = pathDescVoList.get(1);
        // Only the first middle node is made clickable, here and in the longer layouts.
        updateNameAndAvatarFrom(pathDescVo2, mItem1.getAvatar(), mItem1.getNameText(), mItem1, true);
        mRelation2.setText(pathDescVo2.getPath());
        updateNameAndAvatarTo(pathDescVo2, mAvatarRight, mNameRight, mItem1, false);
    }

    /**
     * Three hops: the same pattern as level one plus hop 2, whose from side fills mItem2 and whose
     * to side fills the right avatar.
     */
    private void updateLevelTwoData() {
        PathDescVo pathDescVo1 = pathDescVoList.get(0);
        updateNameAndAvatarFrom(pathDescVo1, mAvatarLeft, mNameLeft, null, false);
        mRelation1.setText(pathDescVo1.getPath());

        PathDescVo pathDescVo2 = pathDescVoList.get(1);
        updateNameAndAvatarFrom(pathDescVo2, mItem1.getAvatar(), mItem1.getNameText(), mItem1, true);
        mRelation2.setText(pathDescVo2.getPath());

        PathDescVo pathDescVo3 = pathDescVoList.get(2);
        updateNameAndAvatarFrom(pathDescVo3, mItem2.getAvatar(), mItem2.getNameText(), mItem2, false);
        mRelation3.setText(pathDescVo3.getPath());
        updateNameAndAvatarTo(pathDescVo3, mAvatarRight, mNameRight, mItem2, false);
    }

    /**
     * Four hops: hops 1 to 3 fill mItem1 to mItem3 from their from side, and hop 3's to side fills
     * the right avatar.
     */
    private void updateLevelThreeData() {
        PathDescVo pathDescVo1 = pathDescVoList.get(0);
        updateNameAndAvatarFrom(pathDescVo1, mAvatarLeft, mNameLeft, null, false);
        mRelation1.setText(pathDescVo1.getPath());

        PathDescVo pathDescVo2 = pathDescVoList.get(1);
        updateNameAndAvatarFrom(pathDescVo2, mItem1.getAvatar(), mItem1.getNameText(), mItem1, true);
        mRelation2.setText(pathDescVo2.getPath());

        PathDescVo pathDescVo3 = pathDescVoList.get(2);
        updateNameAndAvatarFrom(pathDescVo3, mItem2.getAvatar(), mItem2.getNameText(), mItem2, false);
        mRelation3.setText(pathDescVo3.getPath());

        PathDescVo pathDescVo4 = pathDescVoList.get(3);
        updateNameAndAvatarFrom(pathDescVo4, mItem3.getAvatar(), mItem3.getNameText(), mItem3, false);
        mRelation4.setText(pathDescVo4.getPath());
        updateNameAndAvatarTo(pathDescVo4, mAvatarRight, mNameRight, mItem3, false);
    }

    /**
     * fromUserType 1 resolves the id in shortUserInfoList; any other value resolves it in
     * superMMShortInfoList. The big avatar image and the name go into the given views. Click
     * listeners are set on the whole item, not on the avatar view.
     */
    private void updateNameAndAvatarFrom(PathDescVo pathDescVo, ImageView avatar, TextView name, FateRelationPathItem item, boolean clickable) {
        if (pathDescVo.getFromUserType() == 1) {
            final ShortUserInfo shortUserInfo = getShortUserInfo(pathDescVo.getFromId());
            ImageLoaderHelper.displayNormal(shortUserInfo.getImageVo_avatar().getBig(), avatar);
            name.setText(shortUserInfo.getName());
            if (clickable) {
                // Role 2 opens a MatchmakerListener; every other role opens a UserHomeListener.
                if (shortUserInfo.getRole() == 2) {
                    item.setOnClickListener(new MatchmakerListener(getContext(), UserVoHelper.getUser(shortUserInfo)));
                } else {
                    item.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(shortUserInfo)));
                }
            }
        } else {
            SuperMMShortInfo superMMShortInfo = getSuperMMShortInfo(pathDescVo.getFromId());
            ImageLoaderHelper.displayNormal(superMMShortInfo.getImageVo_avatar().getBig(), avatar);
            name.setText(superMMShortInfo.getName());
            // The tag is shown whether or not the node is clickable, and item is dereferenced
            // here, so a null item requires fromUserType 1.
            item.showMMPTag();
            if (clickable) {
                item.setOnClickListener(new MMPListener(getContext(), superMMShortInfo));
            }
        }
    }

    /**
     * Mirrors the from variant using the to side, with two differences: the tag is shown only when
     * the avatar passed in is the item's own avatar, and every caller passes mAvatarRight with
     * clickable false.
     */
    private void updateNameAndAvatarTo(PathDescVo pathDescVo, ImageView avatar, TextView name, FateRelationPathItem item, boolean clickable) {
        if (pathDescVo.getToUserType() == 1) {
            final ShortUserInfo shortUserInfo = getShortUserInfo(pathDescVo.getToId());
            ImageLoaderHelper.displayNormal(shortUserInfo.getImageVo_avatar().getBig(), avatar);
            name.setText(shortUserInfo.getName());
            if (clickable) {
                if (shortUserInfo.getRole() == 2) {
                    item.setOnClickListener(new MatchmakerListener(getContext(), UserVoHelper.getUser(shortUserInfo)));
                } else {
                    item.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(shortUserInfo)));
                }
            }
        } else {
            SuperMMShortInfo superMMShortInfo = getSuperMMShortInfo(pathDescVo.getToId());
            ImageLoaderHelper.displayNormal(superMMShortInfo.getImageVo_avatar().getBig(), avatar);
            name.setText(superMMShortInfo.getName());
            if (avatar == item.getAvatar()) {
                item.showMMPTag();
            }
            if (clickable) {
                item.setOnClickListener(new MMPListener(getContext(), superMMShortInfo));
            }
        }
    }

    /**
     * Linear scan returning the first entry whose uid equals id, or null if none matches; callers
     * dereference the result at once, so the id must be in the list.
     */
    private ShortUserInfo getShortUserInfo(long id) {
        ShortUserInfo result = null;
        for (ShortUserInfo shortUserInfo : shortUserInfoList) {
            if (shortUserInfo.getUid() == id) {
                result = shortUserInfo;
                break;
            }
        }
        return result;
    }

    private SuperMMShortInfo getSuperMMShortInfo(long id) {
        SuperMMShortInfo result = null;
        for (SuperMMShortInfo superMMShortInfo : superMMShortInfoList) {
            // getUid() is boxed, so it is unboxed to compare by value rather than by object
            // identity.
            if (superMMShortInfo.getUid().longValue() == id) {
                result = superMMShortInfo;
                break;
            }
        }
        return result;
    }

    /**
     * One middle node, centred horizontally. Its topMargin centres the item's point on the line,
     * e.g. 154 / 2 - P / 2 for a point width P.
     */
    private void updateLevelOneView() {
        mItem1 = new FateRelationPathItem(getContext(), FateRelationPathItem.TYPE_FRIEND);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_HORIZONTAL);
        params.topMargin = avatarWBig / 2 - mItem1.getPointWBig() / 2;
        addView(mItem1, params);

        // The gap between the avatars minus one point width, split into two labels, e.g. (1080 -
        // 84 - 308 - P) / 2 = (688 - P) / 2.
        int nameW = (screenWidth - horizontalMargin * 2 - avatarWBig * 2 - mItem1.getPointWBig()) / 2;

        mRelation1 = getRelation(nameW);
        RelativeLayout.LayoutParams np1 = (LayoutParams) mRelation1.getLayoutParams();
        // The first label starts one point width left of the left avatar's right edge. Each later
        // label starts nameW + P further right, so labels are tiled with a point-width gap between
        // them.
        np1.leftMargin = horizontalMargin + avatarWBig - mItem1.getPointWBig();
        addView(mRelation1, np1);

        mRelation2 = getRelation(nameW);
        RelativeLayout.LayoutParams np2 = (LayoutParams) mRelation2.getLayoutParams();
        np2.leftMargin = horizontalMargin + avatarWBig -
                mItem1.getPointWBig() + nameW + mItem1.getPointWBig();
        addView(mRelation2, np2);
    }

    private void updateLevelTwoView() {
        // x of the first third of the gap between avatars. E.g. screenWidth 1080, margin 42, avatar 154: gap
        // 688, margin 42 + 154 + 229 = 425.
        final int margin = horizontalMargin + avatarWBig +
                (screenWidth - horizontalMargin * 2 - avatarWBig * 2) / 3;
        // The item's left edge is moved back by getAvatarWSmall() from the one-third point
        // computed above.
        mItem1 = new FateRelationPathItem(getContext(), FateRelationPathItem.TYPE_FRIEND);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.topMargin = avatarWBig / 2 - mItem1.getPointWBig() / 2;
        params1.leftMargin = margin - mItem1.getAvatarWSmall();
        addView(mItem1, params1);

        // The second node is right-aligned with the same margin from the right edge, so the two
        // nodes sit symmetrically at one third and two thirds of the gap.
        mItem2 = new FateRelationPathItem(getContext(), FateRelationPathItem.TYPE_OTHER);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.addRule(ALIGN_PARENT_RIGHT);
        params2.topMargin = avatarWBig / 2 - mItem2.getPointWBig() / 2;
        params2.rightMargin = margin - mItem2.getAvatarWSmall();
        addView(mItem2, params2);

        // The gap minus two point widths, split into three labels, e.g. (688 - 2P) / 3. mItem1's
        // point width is used for every node.
        int nameW = (screenWidth - horizontalMargin * 2 - avatarWBig * 2 - mItem1.getPointWBig() * 2) / 3;

        mRelation1 = getRelation(nameW);
        RelativeLayout.LayoutParams np1 = (LayoutParams) mRelation1.getLayoutParams();
        np1.leftMargin = horizontalMargin + avatarWBig - mItem1.getPointWBig();
        addView(mRelation1, np1);

        mRelation2 = getRelation(nameW);
        RelativeLayout.LayoutParams np2 = (LayoutParams) mRelation2.getLayoutParams();
        np2.leftMargin = horizontalMargin + avatarWBig -
                mItem1.getPointWBig() + nameW + mItem1.getPointWBig();
        addView(mRelation2, np2);

        mRelation3 = getRelation(nameW);
        RelativeLayout.LayoutParams np3 = (LayoutParams) mRelation3.getLayoutParams();
        // Third label at base + 2 * (nameW + P), following the same tiling as the second.
        np3.leftMargin = horizontalMargin + avatarWBig -
                mItem1.getPointWBig() + nameW + nameW + mItem1.getPointWBig() + mItem1.getPointWBig();
        addView(mRelation3, np3);
    }

    private void updateLevelThreeView() {
        // Quarter point of the gap, e.g. 42 + 154 + 688 / 4 = 368.
        final int margin = horizontalMargin + avatarWBig +
                (screenWidth - horizontalMargin * 2 - avatarWBig * 2) / 4;
        mItem1 = new FateRelationPathItem(getContext(), FateRelationPathItem.TYPE_FRIEND);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.topMargin = avatarWBig / 2 - mItem1.getPointWBig() / 2;
        params1.leftMargin = margin - mItem1.getAvatarWSmall();
        addView(mItem1, params1);

        mItem2 = new FateRelationPathItem(getContext(), FateRelationPathItem.TYPE_OTHER);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The middle node is centred, and the first and third nodes are mirrored at the
        // one-quarter and three-quarter points.
        params2.addRule(CENTER_HORIZONTAL);
        params2.topMargin = avatarWBig / 2 - mItem2.getPointWBig() / 2;
        addView(mItem2, params2);

        mItem3 = new FateRelationPathItem(getContext(), FateRelationPathItem.TYPE_OTHER);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params3.addRule(ALIGN_PARENT_RIGHT);
        params3.topMargin = avatarWBig / 2 - mItem3.getPointWBig() / 2;
        params3.rightMargin = margin - mItem3.getAvatarWSmall();
        addView(mItem3, params3);

        // The gap minus three point widths, split into four labels, e.g. (688 - 3P) / 4.
        int nameW = (screenWidth - horizontalMargin * 2 - avatarWBig * 2 - mItem1.getPointWBig() * 3) / 4;

        mRelation1 = getRelation(nameW);
        RelativeLayout.LayoutParams np1 = (LayoutParams) mRelation1.getLayoutParams();
        np1.leftMargin = horizontalMargin + avatarWBig - mItem1.getPointWBig();
        addView(mRelation1, np1);

        mRelation2 = getRelation(nameW);
        RelativeLayout.LayoutParams np2 = (LayoutParams) mRelation2.getLayoutParams();
        np2.leftMargin = horizontalMargin + avatarWBig -
                mItem1.getPointWBig() + nameW + mItem1.getPointWBig();
        addView(mRelation2, np2);

        mRelation3 = getRelation(nameW);
        RelativeLayout.LayoutParams np3 = (LayoutParams) mRelation3.getLayoutParams();
        np3.leftMargin = horizontalMargin + avatarWBig -
                mItem1.getPointWBig() + nameW + nameW + mItem1.getPointWBig() + mItem1.getPointWBig();
        addView(mRelation3, np3);

        mRelation4 = getRelation(nameW);
        RelativeLayout.LayoutParams np4 = (LayoutParams) mRelation4.getLayoutParams();
        // Fourth label at base + 3 * (nameW + P).
        np4.leftMargin = horizontalMargin + avatarWBig -
                mItem1.getPointWBig() + nameW + nameW + nameW +
                mItem1.getPointWBig() + mItem1.getPointWBig() + mItem1.getPointWBig();
        addView(mRelation4, np4);
    }

    /**
     * Width screenWidth - 2 * horizontalMargin - avatarWBig, centred, so the line runs from the centre of
     * the left avatar to the centre of the right one. E.g. 1080 - 84 - 154 = 842 px.
     */
    private void drawLine() {
        ImageView line = new ImageView(getContext());
        line.setBackgroundColor(getResources().getColor(R.color.pink_1));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                screenWidth - horizontalMargin * 2 - avatarWBig, lineH);
        params.addRule(CENTER_HORIZONTAL);
        // Centres the line on the avatars' centres, e.g. with lineH of 9 px, 77 - 4 = 73.
        params.topMargin = avatarWBig / 2 - lineH / 2;
        line.setLayoutParams(params);
        addView(line);
    }

    private void addLeftAvatar() {
        mAvatarLeft = new CircleImageView(getContext());
        mAvatarLeft.setBorderColor(getResources().getColor(R.color.pink_1));
        mAvatarLeft.setBorderWidth(border);
        // Placeholder image shown until update loads the real avatar.
        mAvatarLeft.setImageResource(R.drawable.avatar_default_circle);
        // With no alignment rule, the left avatar sits at the top-left of the content area.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(avatarWBig, avatarWBig);
        mAvatarLeft.setLayoutParams(params);
        addView(mAvatarLeft);
    }

    private void addRightAvatar() {
        mAvatarRight = new CircleImageView(getContext());
        mAvatarRight.setBorderColor(getResources().getColor(R.color.pink_1));
        mAvatarRight.setBorderWidth(border);
        mAvatarRight.setImageResource(R.drawable.avatar_default_circle);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(avatarWBig, avatarWBig);
        // Pinned to the right edge so it mirrors the left avatar.
        params.addRule(ALIGN_PARENT_RIGHT);
        mAvatarRight.setLayoutParams(params);
        addView(mAvatarRight);
    }

    private void addLeftName() {
        mNameLeft = new TextView(getContext());
        mNameLeft.setGravity(Gravity.CENTER);
        mNameLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mNameLeft.setTextColor(getResources().getColor(R.color.black));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                avatarWBig, LayoutParams.WRAP_CONTENT);
        // Starts below the avatar with a gap of padding.
        params.topMargin = avatarWBig + padding;
        mNameLeft.setLayoutParams(params);
        addView(mNameLeft);
    }

    private void addRightName() {
        mNameRight = new TextView(getContext());
        mNameRight.setGravity(Gravity.CENTER);
        mNameRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mNameRight.setTextColor(getResources().getColor(R.color.black));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                avatarWBig, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.topMargin = avatarWBig + padding;
        mNameRight.setLayoutParams(params);
        addView(mNameRight);
    }

    /**
     * Builds a relation label of fixed width and wrapping height. LayoutParams here resolves to
     * RelativeLayout.LayoutParams, which is why callers can cast getLayoutParams() back and set
     * leftMargin. No vertical rule or margin is set, so the labels sit at the top of the content
     * area.
     */
    private TextView getRelation(int width) {
        TextView name = new TextView(getContext());
        name.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setTextColor(getResources().getColor(R.color.gray_2));

        LayoutParams params = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
        name.setLayoutParams(params);
        return name;
    }

}
