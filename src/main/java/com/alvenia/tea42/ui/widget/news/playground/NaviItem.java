/*
 * Shows a horizontally paged banner of navigation images and turns a tap on a page into an action
 * chosen by that entry's action type. update() hands the entry list to the nested pager adapter,
 * which builds one cropped ImageView per page, and then attaches the point indicator to the pager.
 * A tap opens a web page, opens a user's profile, or passes a circle-switch message to the list
 * adapter stored by setAdapter(). That last path relies on setAdapter() having been called first.
 */
package com.alvenia.tea42.ui.widget.news.playground;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.gson.Gson;
import com.zalbetro.common.indicator.PointIndicator;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_22.SquareNavigationVO;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.news.NewsPlaygroundAdapter;
import com.alvenia.tea42.constant.Config;
import com.alvenia.tea42.interfaces.ItemInterface;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.model.clientVo.news.PlaygroundNaviVo;
import com.alvenia.tea42.ui.activity.common.UUWebActivity;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

import java.util.List;

public class NaviItem extends LinearLayout implements ItemInterface {

    public PlaygroundNaviVo mNaviVo;
    public ViewPager mViewPager;
    public PointIndicator mIndicator;
    /**
     * Outer list adapter, set through setAdapter(); only the "sc" tap action uses it.
     */
    public NewsPlaygroundAdapter mAdapter;

    /**
     * Created once in init() and kept for the view's lifetime; update() only swaps its list.
     */
    public InternalPagerAdapter mInternalAdapter;

    public NaviItem(Context context) {
        this(context, null);
    }

    public NaviItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {

        inflate(getContext(), R.layout.w_news_playground_navi_item, this);
        mViewPager = (ViewPager) findViewById(R.id.vp_content);
        mIndicator = (PointIndicator) findViewById(R.id.point_indicator);

        mInternalAdapter = new InternalPagerAdapter();
        mViewPager.setAdapter(mInternalAdapter);

    }

    @Override
    public void update(Object object, int position) {

        mNaviVo = (PlaygroundNaviVo) object;
        mInternalAdapter.update(mNaviVo.squareNavigationVOList);
        // Rebinding after the list swap attaches the indicator to a pager that already reports the
        // new page count.
        mIndicator.setViewPager(mViewPager);

    }

    @Override
    public void setAdapter(Adapter adapter) {
        mAdapter = (NewsPlaygroundAdapter) adapter;
    }

    @Override
    public void reset() {

    }

    class InternalPagerAdapter extends PagerAdapter {
        private List<SquareNavigationVO> infoList;

        public void update(List<SquareNavigationVO> imageVoList) {
            infoList = imageVoList;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            // A null list, as before the first update(), gives zero pages.
            return infoList == null ? 0 : infoList.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the pager drop and rebuild every page on
            // notifyDataSetChanged(), so a new list never leaves pages from the old one on screen.
            return POSITION_NONE;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The object is the ImageView returned by instantiateItem(), so it can be removed from
            // the container directly.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

            ImageLoaderHelper.displayNormal(infoList.get(position).getImageVo().getBig(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The entry is looked up by page position in the current list when the tap
                    // happens, not when the page was built.
                    SquareNavigationVO vo = infoList.get(position);

                    String type = vo.getActionType();
                    switch (type) {
                        case "web":
                            // append the current user's id as a query parameter
                            String url = vo.getActionParameter();
                            // For example, "a/b" becomes "a/b?currentUid=<uid>" and "a/b?x=1"
                            // becomes "a/b?x=1&currentUid=<uid>". The uid is added before the
                            // scheme check, so relative paths get it too.
                            if (url.contains("?")) {
                                url = url + "&currentUid=" + LocalDataHelper.getUid();
                            } else {
                                url = url + "?currentUid=" + LocalDataHelper.getUid();
                            }
                            // Both http and https URLs pass this prefix check as they are;
                            // anything else, such as "/h5/a?currentUid=7", is appended to
                            // Config.getBaseApi().
                            if (url.startsWith("http")) {
                                UUWebActivity.launch(getContext(), url);
                            } else {
                                UUWebActivity.launch(getContext(), Config.getBaseApi() + url);
                            }
                            break;

                        case "user":
                            // The action parameter holds a JSON user object, which Gson parses and
                            // UserVoHelper converts before the profile opens.
                            ShortUserInfo userInfo = new Gson().fromJson(vo.getActionParameter(), ShortUserInfo.class);
                            UserActivity.launch(getContext(), UserVoHelper.getUser(userInfo));
                            break;
                        case "sc":
                            // Carries the navigation entry itself, a SquareNavigationVO, under the
                            // same message kind that PlaygroundCircleItem sends with a
                            // SocialCircleInfo, so the adapter's handler can receive either type.
                            Msg msg = new Msg(Msg.NEWS_PLAYGROUND_SWITCH_CIRCLE);
                            msg.obj = vo;
                            mAdapter.handleClick(msg);
                            break;

                        // Unrecognised action types do nothing.
                        default:
                            break;
                    }
                }
            });

            container.addView(imageView);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is its own view.
            return view == object;
        }
    }
}
