/*
 * Gives the pull-to-refresh layout a header image that stores the status the layout sets.
 * Subclasses report the content size that counts as a full pull and react to the pulled fraction.
 */
package com.alvenia.tea42.util.PTR;

import android.content.Context;
import android.widget.ImageView;

public abstract class PTRHeader extends ImageView {

    protected int mStatus;

    public PTRHeader(Context context) {
        super(context);
    }

    public void setStatus(int status) {
        this.mStatus = status;
    }

    /**
     * 当前完整Content的Size, 这个会影响header显露出来多大时才进入REFRESHING状态
     */
    public abstract int getContentSize();

    /**
     * 下拉header, 高度的百分比
     * @param percent
     */
    public abstract void onPull(float percent);
}
