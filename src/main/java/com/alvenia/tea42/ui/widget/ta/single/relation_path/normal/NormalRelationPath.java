/*
 * Draws one relation path as a horizontal row of avatar-and-name items joined by short relation
 * captions, over a gray connecting line. init sizes everything from the screen width and adds the
 * line. update then picks one path from a PathAllVo and builds three, four or five items for a
 * path of two, three or four steps, and fills them. Each step supplies the person on its left and
 * the caption after it, and the last step also supplies the rightmost person. People are looked up
 * by id in the two info lists carried by the same PathAllVo.
 */
package com.alvenia.tea42.ui.widget.ta.single.relation_path.normal;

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
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

import java.util.List;

public class NormalRelationPath extends RelativeLayout {
    private NormalRelationPathItem mItem1;
    private NormalRelationPathItem mItem2;
    private NormalRelationPathItem mItem3;
    private NormalRelationPathItem mItem4;
    private NormalRelationPathItem mItem5;
    private TextView mRelation1;
    private TextView mRelation2;
    private TextView mRelation3;
    private TextView mRelation4;
    /**
     * Side of each avatar slot. It matches the avatar size NormalRelationPathItem computes, so
     * every item is treated as exactly this wide.
     */
    private int avatarW;
    private int horizontalMargin;
    private int verticalMargin;
    private int screenWidth;
    private int screenHeight;
    private int lineH;
    /**
     * Lookup tables for people named by step ids: user type 1 resolves against shortUserInfoList,
     * any other type against superMMShortInfoList.
     */
    private List<ShortUserInfo> shortUserInfoList;
    private List<SuperMMShortInfo> superMMShortInfoList;

    /**
     * Steps of the selected path; the list size decides how many items and captions are built.
     */
    private List<PathDescVo> pathDescVoList;

    public NormalRelationPath(Context context) {
        super(context);
        init();
    }

    public NormalRelationPath(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // 设置padding
        horizontalMargin = ScreenUtil.dip2px(getContext(), 14);
        verticalMargin = ScreenUtil.dip2px(getContext(), 7);
        lineH = ScreenUtil.dip2px(getContext(), 3);
        screenWidth = ScreenUtil.getScreenWidth(getContext());
        screenHeight = ScreenUtil.getScreenHeight(getContext());
        // With a 1080 px screen this gives 135 px; all positions below are built from this value
        // and the content width.
        avatarW = screenWidth / 8;
        setBackgroundColor(getResources().getColor(R.color.white));
        setPadding(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
        // 画线
        drawLine();
    }

    /**
     * Each call adds new items and captions without removing earlier ones, so a second call on the
     * same instance stacks another row. The container builds a fresh view for every switch. index
     * must be a valid position in the user path list.
     */
    public void update(PathAllVo pathAllVo, int index) {
        this.shortUserInfoList = pathAllVo.getShortUserInfoList();
        this.superMMShortInfoList = pathAllVo.getSuperMMShortInfoList();
        this.pathDescVoList = pathAllVo.getUserPathList().get(index).getPathDescVoList();
        // A path of n steps shows n+1 people; sizes other than 2, 3 or 4 match no case and leave
        // only the line drawn.
        switch (pathDescVoList.size()) {
            case 2:
                updateLevelOneView();
                // The view method runs first because it creates the item and caption fields that
                // the data method writes into.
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
    }

    /**
     * Step 0 fills the left item and first caption, step 1 fills the middle item and second
     * caption, and step 1's target becomes the right item.
     */
    private void updateLevelOneData() {
        PathDescVo pathDescVo = pathDescVoList.get(0);
        updateNameAndAvatarFrom(pathDescVo, mItem1);
        mRelation1.setText(pathDescVo.getPath());
        pathDescVo = pathDescVoList.get(1);
        updateNameAndAvatarFrom(pathDescVo, mItem2);
        mRelation2.setText(pathDescVo.getPath());
        updateNameAndAvatarTo(pathDescVo, mItem3);
    }

    private void updateLevelTwoData() {
        PathDescVo pathDescVo = pathDescVoList.get(0);
        updateNameAndAvatarFrom(pathDescVo, mItem1);
        mRelation1.setText(pathDescVo.getPath());
        pathDescVo = pathDescVoList.get(1);
        updateNameAndAvatarFrom(pathDescVo, mItem2);
        mRelation2.setText(pathDescVo.getPath());
        pathDescVo = pathDescVoList.get(2);
        updateNameAndAvatarFrom(pathDescVo, mItem3);
        mRelation3.setText(pathDescVo.getPath());
        updateNameAndAvatarTo(pathDescVo, mItem4);
    }

    private void updateLevelThreeData() {
        PathDescVo pathDescVo = pathDescVoList.get(0);
        updateNameAndAvatarFrom(pathDescVo, mItem1);
        mRelation1.setText(pathDescVo.getPath());
        pathDescVo = pathDescVoList.get(1);
        updateNameAndAvatarFrom(pathDescVo, mItem2);
        mRelation2.setText(pathDescVo.getPath());
        pathDescVo = pathDescVoList.get(2);
        updateNameAndAvatarFrom(pathDescVo, mItem3);
        mRelation3.setText(pathDescVo.getPath());
        pathDescVo = pathDescVoList.get(3);
        updateNameAndAvatarFrom(pathDescVo, mItem4);
        mRelation4.setText(pathDescVo.getPath());
        updateNameAndAvatarTo(pathDescVo, mItem5);
    }

    /**
     * Fills an item with the step's source person, using the big avatar image and the name. Type 1
     * reads from ShortUserInfo, any other type from SuperMMShortInfo.
     */
    private void updateNameAndAvatarFrom(PathDescVo pathDescVo, NormalRelationPathItem item) {
        if (pathDescVo.getFromUserType() == 1) {
            ShortUserInfo shortUserInfo = getShortUserInfo(pathDescVo.getFromId());
            ImageLoaderHelper.displayNormal(shortUserInfo.getImageVo_avatar().getBig(), item.getAvatar());
            item.getNameText().setText(shortUserInfo.getName());
        } else {
            SuperMMShortInfo superMMShortInfo = getSuperMMShortInfo(pathDescVo.getFromId());
            ImageLoaderHelper.displayNormal(superMMShortInfo.getImageVo_avatar().getBig(), item.getAvatar());
            item.getNameText().setText(superMMShortInfo.getName());
        }
    }

    /**
     * Reads the step's target id and type instead. It is called only for the last step, so
     * intermediate people always come from each step's source.
     */
    private void updateNameAndAvatarTo(PathDescVo pathDescVo, NormalRelationPathItem item) {
        if (pathDescVo.getToUserType() == 1) {
            ShortUserInfo shortUserInfo = getShortUserInfo(pathDescVo.getToId());
            ImageLoaderHelper.displayNormal(shortUserInfo.getImageVo_avatar().getBig(), item.getAvatar());
            item.getNameText().setText(shortUserInfo.getName());
        } else {
            SuperMMShortInfo superMMShortInfo = getSuperMMShortInfo(pathDescVo.getToId());
            ImageLoaderHelper.displayNormal(superMMShortInfo.getImageVo_avatar().getBig(), item.getAvatar());
            item.getNameText().setText(superMMShortInfo.getName());
        }
    }

    /**
     * Linear search by uid; returns the first match, or null when no entry has that id.
     */
    private ShortUserInfo getShortUserInfo(long id) {
        for (ShortUserInfo shortUserInfo : shortUserInfoList) {
            if (shortUserInfo.getUid() == id) {
                return shortUserInfo;
            }
        }
        return null;
    }

    private SuperMMShortInfo getSuperMMShortInfo(long id) {
        for (SuperMMShortInfo superMMShortInfo : superMMShortInfoList) {
            // getUid returns an object here, so it is unboxed with longValue before comparing to
            // the primitive id.
            if (superMMShortInfo.getUid().longValue() == id) {
                return superMMShortInfo;
            }
        }
        return null;
    }

    /**
     * Lays out three items: the left one at the parent's left edge (no rule), the middle one
     * centered and the right one aligned to the right edge. The two captions fill the gaps between
     * them.
     */
    private void updateLevelOneView() {
        // 设置item
        mItem1 = new NormalRelationPathItem(getContext());
        // The cast works because NormalRelationPathItem sets RelativeLayout parameters on itself
        // when it is built.
        LayoutParams params1 = (LayoutParams) mItem1.getLayoutParams();
        addView(mItem1, params1);

        mItem2 = new NormalRelationPathItem(getContext());
        LayoutParams params2 = (LayoutParams) mItem2.getLayoutParams();
        params2.addRule(CENTER_HORIZONTAL);
        addView(mItem2, params2);

        mItem3 = new NormalRelationPathItem(getContext());
        LayoutParams params3 = (LayoutParams) mItem3.getLayoutParams();
        params3.addRule(ALIGN_PARENT_RIGHT);
        addView(mItem3, params3);

        // 设置关系文字
        int relationLen = (screenWidth - horizontalMargin * 2 - this.avatarW * 3) / 2;
        // 第一段关系
        mRelation1 = getRelation(relationLen);
        LayoutParams rlp1 = (LayoutParams) mRelation1.getLayoutParams();
        rlp1.leftMargin = this.avatarW;
        addView(mRelation1, rlp1);
        // 第二段关系
        mRelation2 = getRelation(relationLen);
        LayoutParams rlp2 = (LayoutParams) mRelation2.getLayoutParams();
        // Example: a content width of 996 px (1080 screen, 42 px padding) and avatarW 135 give
        // relationLen (996 - 405) / 2 = 295. Caption 1 starts at 135 and caption 2 at 135 + 295 +
        // 135 = 565, which is where the centered middle item (left edge 430) ends.
        rlp2.leftMargin = this.avatarW + relationLen + this.avatarW;
        addView(mRelation2, rlp2);
    }

    private void updateLevelTwoView() {
        // 设置item
        mItem1 = new NormalRelationPathItem(getContext());
        LayoutParams params1 = (LayoutParams) mItem1.getLayoutParams();
        addView(mItem1, params1);

        // The outer items are pinned to the edges and the inner ones sit at multiples of avatarW +
        // relationLen. With 996 px and 135 px, relationLen = 456 / 3 = 152, which puts the items
        // at 0, 287, 574 and 861 and the captions at 135, 422 and 709.
        int relationLen = (screenWidth - horizontalMargin * 2 - this.avatarW * 4) / 3;
        mItem2 = new NormalRelationPathItem(getContext());
        LayoutParams params2 = (LayoutParams) mItem2.getLayoutParams();
        params2.leftMargin = this.avatarW + relationLen;
        addView(mItem2, params2);

        mItem3 = new NormalRelationPathItem(getContext());
        LayoutParams params3 = (LayoutParams) mItem3.getLayoutParams();
        params3.leftMargin = this.avatarW + relationLen + this.avatarW + relationLen;
        addView(mItem3, params3);

        mItem4 = new NormalRelationPathItem(getContext());
        LayoutParams params4 = (LayoutParams) mItem4.getLayoutParams();
        params4.addRule(ALIGN_PARENT_RIGHT);
        addView(mItem4, params4);

        // 设置关系文字
        // 第一段关系
        mRelation1 = getRelation(relationLen);
        LayoutParams rlp1 = (LayoutParams) mRelation1.getLayoutParams();
        rlp1.leftMargin = this.avatarW;
        addView(mRelation1, rlp1);
        // 第二段关系
        mRelation2 = getRelation(relationLen);
        LayoutParams rlp2 = (LayoutParams) mRelation2.getLayoutParams();
        rlp2.leftMargin = this.avatarW + relationLen + this.avatarW;
        addView(mRelation2, rlp2);
        // 第三段关系
        mRelation3 = getRelation(relationLen);
        LayoutParams rlp3 = (LayoutParams) mRelation3.getLayoutParams();
        rlp3.leftMargin = this.avatarW + relationLen + this.avatarW + relationLen + this.avatarW;
        addView(mRelation3, rlp3);
    }

    private void updateLevelThreeView() {
        // 设置item
        mItem1 = new NormalRelationPathItem(getContext());
        LayoutParams params1 = (LayoutParams) mItem1.getLayoutParams();
        addView(mItem1, params1);

        // With 996 px and 135 px, relationLen = 321 / 4 = 80 after truncation. The items start at
        // 0, 215, 430 and 645, and the right item at 861. The last caption ends at 860, so
        // rounding leaves about a pixel before the right-aligned item.
        int relationLen = (screenWidth - horizontalMargin * 2 - this.avatarW * 5) / 4;
        mItem2 = new NormalRelationPathItem(getContext());
        LayoutParams params2 = (LayoutParams) mItem2.getLayoutParams();
        params2.leftMargin = this.avatarW + relationLen;
        addView(mItem2, params2);

        mItem3 = new NormalRelationPathItem(getContext());
        LayoutParams params3 = (LayoutParams) mItem3.getLayoutParams();
        params3.leftMargin = this.avatarW + relationLen + this.avatarW + relationLen;
        addView(mItem3, params3);

        mItem4 = new NormalRelationPathItem(getContext());
        LayoutParams params4 = (LayoutParams) mItem4.getLayoutParams();
        params4.leftMargin = this.avatarW + relationLen + this.avatarW + relationLen + this.avatarW + relationLen;
        addView(mItem4, params4);

        mItem5 = new NormalRelationPathItem(getContext());
        LayoutParams params5 = (LayoutParams) mItem5.getLayoutParams();
        params5.addRule(ALIGN_PARENT_RIGHT);
        addView(mItem5, params5);

        // 设置关系文字
        // 第一段关系
        mRelation1 = getRelation(relationLen);
        LayoutParams rlp1 = (LayoutParams) mRelation1.getLayoutParams();
        rlp1.leftMargin = this.avatarW;
        addView(mRelation1, rlp1);
        // 第二段关系
        mRelation2 = getRelation(relationLen);
        LayoutParams rlp2 = (LayoutParams) mRelation2.getLayoutParams();
        rlp2.leftMargin = this.avatarW + relationLen + this.avatarW;
        addView(mRelation2, rlp2);
        // 第三段关系
        mRelation3 = getRelation(relationLen);
        LayoutParams rlp3 = (LayoutParams) mRelation3.getLayoutParams();
        rlp3.leftMargin = this.avatarW + relationLen + this.avatarW + relationLen + this.avatarW;
        addView(mRelation3, rlp3);
        // 第四段关系
        mRelation4 = getRelation(relationLen);
        LayoutParams rlp4 = (LayoutParams) mRelation4.getLayoutParams();
        rlp4.leftMargin = this.avatarW + relationLen + this.avatarW + relationLen + this.avatarW + relationLen + this.avatarW;
        addView(mRelation4, rlp4);
    }

    /**
     * Added in init before any item, so it is drawn beneath the avatars, which cover its ends.
     */
    private void drawLine() {
        ImageView line = new ImageView(getContext());
        line.setBackgroundColor(getResources().getColor(R.color.gray_0));
        // The width is the content width minus one avatar. Centered, the line runs from the middle
        // of the leftmost slot to the middle of the rightmost, e.g. 996 - 135 = 861 px starting 67
        // px in.
        LayoutParams params = new LayoutParams(screenWidth - horizontalMargin * 2 - ScreenUtil.getScreenWidth(getContext()) / 8, lineH);
        params.addRule(CENTER_HORIZONTAL);
        // Half the avatar side minus half the thickness centers the line on the avatars, e.g. 67 -
        // 4 = 63 px for a 9 px line.
        params.topMargin = ScreenUtil.getScreenWidth(getContext()) / 8 / 2 - lineH / 2;
        line.setLayoutParams(params);
        addView(line);
    }

    /**
     * Builds an unattached caption of the given width whose RelativeLayout parameters the caller
     * then adjusts. The text is top-aligned and centered across its gap.
     */
    private TextView getRelation(final int width) {
        TextView name = new TextView(getContext());
        name.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);

        name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        name.setTextColor(getResources().getColor(R.color.gray_2));
        LayoutParams params = new LayoutParams(width, LayoutParams.WRAP_CONTENT);
        name.setLayoutParams(params);
        return name;
    }


}
