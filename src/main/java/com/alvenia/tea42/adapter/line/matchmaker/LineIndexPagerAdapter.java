/*
 * Feeds a view pager from a list of fragments passed in by the caller. It shows one page per list
 * entry, and each page gets a fixed label.
 */
package com.alvenia.tea42.adapter.line.matchmaker;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.alvenia.tea42.ui.fragment.BaseFragment;

import java.util.List;

/**
 * 分组显示的适配器
 */
public class LineIndexPagerAdapter extends FragmentPagerAdapter {
	private final String[] TITLES = { "又又好友", "通讯录好友" };

	private List<BaseFragment> fragmentList;

	public LineIndexPagerAdapter(FragmentManager fm, List<BaseFragment> list) {
		super(fm);
		this.fragmentList = list;
	}

	@Override
	public CharSequence getPageTitle(int position) {
		// Only positions 0 and 1 have labels, so a list of three or more fragments makes a title
		// request at position 2 throw ArrayIndexOutOfBoundsException.
		return TITLES[position];
	}

	@Override
	public Fragment getItem(int position) {
		return fragmentList.get(position);
	}

	@Override
	public int getCount() {
		return fragmentList.size();
	}
}
