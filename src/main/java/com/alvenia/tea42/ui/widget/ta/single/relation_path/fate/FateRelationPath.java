/*
 * Draws a horizontal chain linking two users: an avatar and name at each end, a pink line between
 * them, and, once update runs, one to three middle nodes plus a text label for each link. init
 * builds the line, end avatars and end names from sizes based on screen width. update then picks
 * one path from a PathAllVo by index, builds the middle nodes and labels for its two, three or
 * four links, and fills avatars, names, labels and click listeners from two user lookup lists.
 * update adds child views rather than replacing them, so a second call on the same instance stacks
 * another set of nodes and labels.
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

public class FateRelationPath extends RelativeLayout {

    private int horizontalMargin;       //距离屏幕左右距离
    private int verticalMargin;         //距离上下
    /**
     * Side length of both end avatars, one seventh of the screen width; half of it is the height
     * of the centre line that the pink line and the middle nodes are aligned to.
     */
    private int avatarWBig;
    private int screenWidth;
    private int screenHeight;

    private int border;//边框

    private int lineH;  //线的高度

    /**
     * Links of the path chosen in update; its size (2, 3 or 4) decides how many middle nodes and
     * labels are built.
     */
    private List<PathDescVo> pathDescVoList;

    /**
     * Middle nodes, created by the updateLevel*View methods; for shorter paths the unused ones
     * stay null.
     */
    private FateRelationPathItem mItem1;
    private FateRelationPathItem mItem2;
    private FateRelationPathItem mItem3;

    /**
     * Link labels, one per entry in pathDescVoList, created together with the middle nodes.
     */
    private TextView mRelation1;
    private TextView mRelation2;
    private TextView mRelation3;
    private TextView mRelation4;

    private CircleImageView mAvatarLeft;
    private TextView mNameLeft;
    private CircleImageView mAvatarRight;
    private TextView mNameRight;

    /**
     * Lookup tables searched by id when a slot is filled; each link's from/to user type decides
     * which of the two is searched.
     */
    private List<ShortUserInfo> shortUserInfoList;
    private List<SuperMMShortInfo> superMMShortInfoList;

    private int padding;    //避免挤在一起

    public FateRelationPath(Context context) {
        super(context);
        init();
    }

    public FateRelationPath(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * All sizes come from the whole screen width, not from this view's measured width, so the
     * positions below only line up when the view spans the screen. The line is added first because
     * RelativeLayout draws children in the order they are added, which keeps it beneath the
     * avatars and beneath the nodes that update adds later.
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

        setBackgroundColor(getResources().getColor(R.color.white));

        setPadding(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);

        drawLine();

        addLeftAvatar();
        addRightAvatar();

        addLeftName();
        addRightName();
    }

    public void update(PathAllVo pathAllVo, int index) {
        // Stored before anything else because the data methods search these lists by id.
        this.shortUserInfoList = pathAllVo.getShortUserInfoList();
        this.superMMShortInfoList = pathAllVo.getSuperMMShortInfoList();

        // index must be valid for getUserPathList().
        this.pathDescVoList = pathAllVo.getUserPathList().get(index).getPathDescVoList();

        // Only path lengths 2, 3 and 4 are handled; any other size builds no middle nodes or
        // labels and leaves both end avatars on the default image, with only the left name set
        // below.
        switch (pathDescVoList.size()) {
            case 2:
                // In each case the view method runs first, because the data method writes into the
                // nodes and labels that it creates.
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
        }

        //我的固定名字
        mNameLeft.setText("我");
    }

    /**
     * Two links: link 1's from user fills the left end, link 2's from user fills the single middle
     * node, and link 2's to user fills the right end. The middle node is the only slot given a
     * click listener.
     */
    private void updateLevelOneData() {
        PathDescVo pathDescVo1 = pathDescVoList.get(0);
        updateNameAndAvatarFrom(pathDescVo1, mAvatarLeft, mNameLeft, null, false);
        mRelation1.setText(pathDescVo1.getPath());

        PathDescVo pathDescVo2 = pathDescVoList.get(1);
        updateNameAndAvatarFrom(pathDescVo2, mItem1.getAvatar(), mItem1.getNameText(), mItem1, true);
        mRelation2.setText(pathDescVo2.getPath());
        updateNameAndAvatarTo(pathDescVo2, mAvatarRight, mNameRight, mItem1, false);
    }

    /**
     * Three links: each link's from user fills the slot to the left of its label (left end, node
     * 1, node 2) and the last link's to user fills the right end.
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
     * Same pattern with four links and three middle nodes; again only node 1 receives a click
     * listener.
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
     * Fills one slot from the link's from side. Type 1 looks the id up in shortUserInfoList, loads
     * its big avatar image and name and, when asked, attaches a listener chosen by role (role 2
     * gets MatchmakerListener, any other role gets UserHomeListener). Any other type looks the id
     * up in superMMShortInfoList, marks the item with its tag, and attaches an MMPListener when
     * asked.
     */
    private void updateNameAndAvatarFrom(PathDescVo pathDescVo, ImageView avatar, TextView name, FateRelationPathItem item, boolean hasClickListener) {
        if (pathDescVo.getFromUserType() == 1) {//普通用户
            ShortUserInfo shortUserInfo = getShortUserInfo(pathDescVo.getFromId());
            ImageLoaderHelper.displayNormal(shortUserInfo.getImageVo_avatar().getBig(), avatar);
            name.setText(shortUserInfo.getName());

            if (hasClickListener) {
                if (shortUserInfo.getRole() == 2) {//媒婆
                    item.setOnClickListener(new MatchmakerListener(getContext(), UserVoHelper.getUser(shortUserInfo)));
                } else {
                    item.setOnClickListener(new UserHomeListener(getContext(), UserVoHelper.getUser(shortUserInfo)));
                }
            }
        } else {
            SuperMMShortInfo superMMShortInfo = getSuperMMShortInfo(pathDescVo.getFromId());
            ImageLoaderHelper.displayNormal(superMMShortInfo.getImageVo_avatar().getBig(), avatar);
            name.setText(superMMShortInfo.getName());
            item.showMMPTag();
            if (hasClickListener) {
                item.setOnClickListener(new MMPListener(getContext(), superMMShortInfo));
            }
        }
    }

    /**
     * Mirror of updateNameAndAvatarFrom for the link's to side. The tag is shown only when the
     * avatar passed is the item's own; the callers here pass the right end avatar, so the item's
     * tag is left as it was.
     */
    private void updateNameAndAvatarTo(PathDescVo pathDescVo, ImageView avatar, TextView name, FateRelationPathItem item, boolean hasClickListener) {
        if (pathDescVo.getToUserType() == 1) {
            ShortUserInfo shortUserInfo = getShortUserInfo(pathDescVo.getToId());
            ImageLoaderHelper.displayNormal(shortUserInfo.getImageVo_avatar().getBig(), avatar);
            name.setText(shortUserInfo.getName());
            if (hasClickListener) {
                if (shortUserInfo.getRole() == 2) {//媒婆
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
            if (hasClickListener) {
                item.setOnClickListener(new MMPListener(getContext(), superMMShortInfo));
            }
        }
    }

    /**
     * Linear search by uid: on duplicate ids the first match wins, and null comes back when no
     * entry matches.
     */
    private ShortUserInfo getShortUserInfo(long uid) {
        for (ShortUserInfo temp : shortUserInfoList) {
            if (temp.getUid() == uid) {
                return temp;
            }
        }
        return null;
    }

    /**
     * Same search as getShortUserInfo over the second list, with the uid compared as a primitive
     * long.
     */
    private SuperMMShortInfo getSuperMMShortInfo(long uid) {
        for (SuperMMShortInfo temp : superMMShortInfoList) {
            if (temp.getUid().longValue() == uid) {
                return temp;
            }
        }
        return null;
    }

    /**
     * One middle node, centred horizontally, and two labels that share the space left between the
     * end avatars and the node.
     */
    private void updateLevelOneView() {
        //线中间最中间的菱形
        mItem1 = new FateRelationPathItem(getContext(), FateRelationPathItem.TYPE_FRIEND);
        LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.addRule(CENTER_HORIZONTAL);
        // Puts the centre of the node's point on the avatars' centre line, the same height the
        // pink line uses.
        params1.topMargin = avatarWBig / 2 - mItem1.getPointWBig() / 2;
        addView(mItem1, params1);

        //介绍关系的文字 2个
        int nameW = (screenWidth - horizontalMargin * 2 - avatarWBig * 2 - mItem1.getPointWBig()) / 2;
        // Worked example with a 1080 px screen, horizontalMargin 42, avatarWBig 154 and a point
        // width of 30: nameW = (1080 - 84 - 308 - 30) / 2 = 329. Label 1 then starts at 42 + 154 -
        // 30 = 166 and label 2 at 166 + 329 + 30 = 525. Labels get no vertical rule or top margin,
        // so they sit at the top of the content area.
        mRelation1 = getRelation(nameW);
        LayoutParams np1 = (LayoutParams) mRelation1.getLayoutParams();
        np1.leftMargin = horizontalMargin + avatarWBig - mItem1.getPointWBig();
        addView(mRelation1, np1);

        mRelation2 = getRelation(nameW);
        LayoutParams np2 = (LayoutParams) mRelation2.getLayoutParams();
        np2.leftMargin = horizontalMargin + avatarWBig - mItem1.getPointWBig() + nameW + mItem1.getPointWBig();
        addView(mRelation2, np2);
    }

    private void updateLevelTwoView() {
        // With the example figures the free width is 1080 - 84 - 308 = 688, so margin = 688 / 3 +
        // 42 + 154 = 229 + 196 = 425. Node 1 sits that far from the left and node 2 that far from
        // the right, each pulled back by its small avatar width.
        int margin = (screenWidth - horizontalMargin * 2 - avatarWBig * 2) / 3 + horizontalMargin + avatarWBig;       //中间点距离左右中间间隔

        //左菱形
        mItem1 = new FateRelationPathItem(getContext(), FateRelationPathItem.TYPE_FRIEND);
        LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.topMargin = avatarWBig / 2 - mItem1.getPointWBig() / 2;
        params1.leftMargin = margin - mItem1.getAvatarWSmall();
        addView(mItem1, params1);

        //右菱形
        mItem2 = new FateRelationPathItem(getContext(), FateRelationPathItem.TYPE_OTHER);
        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The right node mirrors the left one by aligning to the parent's right edge with the same
        // margin, instead of computing a left offset.
        params2.addRule(ALIGN_PARENT_RIGHT);
        params2.topMargin = avatarWBig / 2 - mItem2.getPointWBig() / 2;
        params2.rightMargin = margin - mItem2.getAvatarWSmall();
        addView(mItem2, params2);

        //介绍关系的文字 3个
        int nameW = (screenWidth - horizontalMargin * 2 - avatarWBig * 2 - mItem1.getPointWBig() * 2) / 3;
        // Three labels: in the example nameW = (688 - 60) / 3 = 209, giving left offsets 166, 405
        // and 644. Each step is nameW plus mItem1's point width.
        mRelation1 = getRelation(nameW);
        LayoutParams np1 = (LayoutParams) mRelation1.getLayoutParams();
        np1.leftMargin = horizontalMargin + avatarWBig - mItem1.getPointWBig();
        addView(mRelation1, np1);

        mRelation2 = getRelation(nameW);
        LayoutParams np2 = (LayoutParams) mRelation2.getLayoutParams();
        np2.leftMargin = horizontalMargin + avatarWBig - mItem1.getPointWBig() + nameW + mItem1.getPointWBig();
        addView(mRelation2, np2);

        mRelation3 = getRelation(nameW);
        LayoutParams np3 = (LayoutParams) mRelation3.getLayoutParams();
        np3.leftMargin = horizontalMargin + avatarWBig - mItem1.getPointWBig() + nameW + nameW + mItem1.getPointWBig() + mItem1.getPointWBig();
        addView(mRelation3, np3);
    }

    private void updateLevelThreeView() {
        // Same split into quarters: 688 / 4 = 172, so margin = 368 in the example. The middle node
        // is centred and needs no margin.
        int margin = (screenWidth - horizontalMargin * 2 - avatarWBig * 2) / 4 + horizontalMargin + avatarWBig;       //中间点距离左右中间间隔

        //左菱形
        mItem1 = new FateRelationPathItem(getContext(), FateRelationPathItem.TYPE_FRIEND);
        LayoutParams params1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params1.topMargin = avatarWBig / 2 - mItem1.getPointWBig() / 2;
        params1.leftMargin = margin - mItem1.getAvatarWSmall();
        addView(mItem1, params1);

        //中间菱形
        mItem2 = new FateRelationPathItem(getContext(), FateRelationPathItem.TYPE_OTHER);
        LayoutParams params2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.addRule(CENTER_HORIZONTAL);
        params2.topMargin = avatarWBig / 2 - mItem2.getPointWBig() / 2;
        addView(mItem2, params2);

        //右菱形
        mItem3 = new FateRelationPathItem(getContext(), FateRelationPathItem.TYPE_OTHER);
        LayoutParams params3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params3.addRule(ALIGN_PARENT_RIGHT);
        params3.topMargin = avatarWBig / 2 - mItem3.getPointWBig() / 2;
        params3.rightMargin = margin - mItem3.getAvatarWSmall();
        addView(mItem3, params3);

        //介绍关系的文字 4个
        int nameW = (screenWidth - horizontalMargin * 2 - avatarWBig * 2 - mItem1.getPointWBig() * 3) / 4;
        // Four labels: nameW = (688 - 90) / 4 = 149 after integer truncation, giving left offsets
        // 166, 345, 524 and 703.
        mRelation1 = getRelation(nameW);
        LayoutParams np1 = (LayoutParams) mRelation1.getLayoutParams();
        np1.leftMargin = horizontalMargin + avatarWBig - mItem1.getPointWBig();
        addView(mRelation1, np1);

        mRelation2 = getRelation(nameW);
        LayoutParams np2 = (LayoutParams) mRelation2.getLayoutParams();
        np2.leftMargin = horizontalMargin + avatarWBig - mItem1.getPointWBig() + nameW + mItem1.getPointWBig();
        addView(mRelation2, np2);

        mRelation3 = getRelation(nameW);
        LayoutParams np3 = (LayoutParams) mRelation3.getLayoutParams();
        np3.leftMargin = horizontalMargin + avatarWBig - mItem1.getPointWBig() + nameW + nameW + mItem1.getPointWBig() + mItem1.getPointWBig();
        addView(mRelation3, np3);

        mRelation4 = getRelation(nameW);
        LayoutParams np4 = (LayoutParams) mRelation4.getLayoutParams();
        np4.leftMargin = horizontalMargin + avatarWBig - mItem1.getPointWBig() + nameW + nameW + nameW + mItem1.getPointWBig() + mItem1.getPointWBig() + mItem1.getPointWBig();
        addView(mRelation4, np4);
    }

    /**
     * The line is one avatar narrower than the content width and centred, so when the view spans
     * the screen it runs from the centre of one end avatar to the centre of the other. In the
     * example it is 1080 - 84 - 154 = 842 px wide, placed at avatarWBig / 2 - lineH / 2 so that it
     * sits on the avatars' centre line.
     */
    private void drawLine() {
        ImageView line = new ImageView(getContext());
        line.setBackgroundColor(getResources().getColor(R.color.pink_1));
        LayoutParams params = new LayoutParams(screenWidth - horizontalMargin * 2 - avatarWBig, lineH);
        params.addRule(CENTER_HORIZONTAL);
        params.topMargin = avatarWBig / 2 - lineH / 2;
        line.setLayoutParams(params);
        addView(line);
    }

    /**
     * Left end avatar, at the top left of the content area, showing the default circular image
     * until update loads a real one.
     */
    private void addLeftAvatar() {
        mAvatarLeft = new CircleImageView(getContext());
        mAvatarLeft.setBorderColor(getResources().getColor(R.color.pink_1));
        mAvatarLeft.setBorderWidth(border);
        mAvatarLeft.setImageResource(R.drawable.avatar_default_circle);
        LayoutParams params = new LayoutParams(avatarWBig, avatarWBig);
        mAvatarLeft.setLayoutParams(params);
        addView(mAvatarLeft);
    }

    /**
     * Same as the left avatar but aligned to the parent's right edge.
     */
    private void addRightAvatar() {
        mAvatarRight = new CircleImageView(getContext());
        mAvatarRight.setBorderColor(getResources().getColor(R.color.pink_1));
        mAvatarRight.setBorderWidth(border);
        mAvatarRight.setImageResource(R.drawable.avatar_default_circle);
        LayoutParams params = new LayoutParams(avatarWBig, avatarWBig);
        params.addRule(ALIGN_PARENT_RIGHT);
        mAvatarRight.setLayoutParams(params);
        addView(mAvatarRight);
    }

    private void addLeftName() {
        mNameLeft = new TextView(getContext());
        mNameLeft.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        mNameLeft.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mNameLeft.setTextColor(getResources().getColor(R.color.black));
        LayoutParams params = new LayoutParams(avatarWBig, LayoutParams.WRAP_CONTENT);
        // Places the name directly below the avatar, padding pixels apart.
        params.topMargin = avatarWBig + padding;
        mNameLeft.setLayoutParams(params);
        addView(mNameLeft);
    }

    private void addRightName() {
        mNameRight = new TextView(getContext());
        mNameRight.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        mNameRight.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        mNameRight.setTextColor(getResources().getColor(R.color.black));
        LayoutParams params = new LayoutParams(avatarWBig, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.topMargin = avatarWBig + padding;
        mNameRight.setLayoutParams(params);
        addView(mNameRight);
    }

    /**
     * Builds an unattached label of the given width; callers read back its LayoutParams to set
     * leftMargin before adding it.
     */
    private TextView getRelation(int relationTextW) {
        TextView relation = new TextView(getContext());
        relation.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        relation.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        relation.setTextColor(getResources().getColor(R.color.gray_2));
        LayoutParams params = new LayoutParams(relationTextW, LayoutParams.WRAP_CONTENT);
        relation.setLayoutParams(params);
        return relation;
    }
}
