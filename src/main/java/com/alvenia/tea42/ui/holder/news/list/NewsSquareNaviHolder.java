/*
 * Shows a swipeable banner of SquareNavigationVO entries with a dot indicator, where each page is
 * an image that reacts to clicks. update hands the list to the inner InternalPagerAdapter and then
 * attaches the indicator to the pager. The pager builds and removes the page ImageViews through
 * instantiateItem and destroyItem. A click either opens a web page or user screen directly, or,
 * for the "sc" and "duiba" types, passes a Msg to the NewsListAdapter stored by setAdapter, which
 * must therefore be set before such a click.
 */
package com.alvenia.tea42.ui.holder.news.list;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.zalbetro.common.indicator.PointIndicator;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_22.SquareNavigationVO;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.news.NewsListAdapter;
import com.alvenia.tea42.constant.Config;
import com.alvenia.tea42.interfaces.RVItemInterface;
import com.alvenia.tea42.model.clientVo.Msg;
import com.alvenia.tea42.ui.activity.common.UUWebActivity;
import com.alvenia.tea42.ui.activity.user.UserActivity;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.UserVoHelper;
import com.alvenia.tea42.util.imageloader.ImageLoaderHelper;

import java.util.List;

public class NewsSquareNaviHolder extends RecyclerView.ViewHolder implements RVItemInterface {

	public ViewPager mViewPager;
	public PointIndicator mIndicator;
	public InternalPagerAdapter mInternalAdapter;
	public List<SquareNavigationVO> mNaviList;
	public NewsListAdapter mAdapter;
	public NewsSquareNaviHolder(View itemView) {
		super(itemView);
		mViewPager = (ViewPager)itemView.findViewById(R.id.vp_content);
		mIndicator = (PointIndicator)itemView.findViewById(R.id.point_indicator);
		mInternalAdapter = new InternalPagerAdapter();
		mViewPager.setAdapter(mInternalAdapter);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void update(Object obj, int position) {
		mNaviList = (List<SquareNavigationVO>)obj;
		mInternalAdapter.update(mNaviList);
		// The pager already holds the new pages when the indicator is attached, so the indicator
		// is set up against the current list.
		mIndicator.setViewPager(mViewPager);
	}

	@Override
	public void reset() {

	}

	@Override
	public void setAdapter(RecyclerView.Adapter adapter) {
		mAdapter = (NewsListAdapter)adapter;
	}

	class InternalPagerAdapter extends PagerAdapter{
		private List<SquareNavigationVO> infoList;
		public void update(List<SquareNavigationVO> list){
			infoList = list;
			notifyDataSetChanged();
		}
		@Override
		public int getItemPosition(Object object) {
			// POSITION_NONE makes ViewPager drop and rebuild every page after
			// notifyDataSetChanged, so a newly bound list does not leave old images on screen.
			return POSITION_NONE;
		}
		@Override
		public int getCount() {
			return infoList == null ? 0 : infoList.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the ImageView itself as the page key, so identity is the
			// match test.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, final int position, Object object) {
			container.removeView((View)object);
		}
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			ImageView view = new ImageView(container.getContext());
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			ImageLoaderHelper.displayNormal(infoList.get(position).getImageVo().getBig(), view);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The entry is looked up at click time with the captured position, so the
					// click uses whatever list the adapter holds at that moment.
					SquareNavigationVO navi = infoList.get(position);
					String type = navi.getActionType();
					switch (type){
						case "web":
                            String url = navi.getActionParameter();
							// Adds the current uid with the right separator. For example, "a?b=1"
							// becomes "a?b=1&currentUid=<uid>" and "a" becomes
							// "a?currentUid=<uid>".
							if(url.contains("?")) {
								url = url + "&currentUid=" + LocalDataHelper.getUid();
							}else {
								url = url + "?currentUid=" + LocalDataHelper.getUid();
							}
                            // The "http" prefix also matches https; any other value, such as
                            // "/page?x=1", is treated as a path and appended to
                            // Config.getBaseApi().
                            if(url.startsWith("http")) {
                                UUWebActivity.launch(itemView.getContext(), url);
                            }else {
                                UUWebActivity.launch(itemView.getContext(), Config.getBaseApi()+url);
                            }
							break;
						case "user":
							// For "user" the action parameter is a JSON object, parsed into
							// ShortUserInfo before the user screen is opened.
							ShortUserInfo info = new Gson().fromJson(navi.getActionParameter(),ShortUserInfo.class);
							UserActivity.launch(itemView.getContext(), UserVoHelper.getUser(info));
							break;
						case "sc":
							Msg msg = new Msg(Msg.NEWS_PLAYGROUND_SWITCH_CIRCLE);
							msg.obj = navi;
							// getAdapterPosition gives the row's current position in the
							// RecyclerView, so the adapter learns which row raised the event.
							mAdapter.event(msg, getAdapterPosition());
							break;
						case "duiba":
							Msg dmsg = new Msg(Msg.NEWS_DUIBA);
							dmsg.obj = navi;
							mAdapter.event(dmsg, getAdapterPosition());
							break;
						default:
							break;
					}
				}
			});
			container.addView(view);
			return view;
		}
	}
}
