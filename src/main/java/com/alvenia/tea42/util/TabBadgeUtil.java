/*
 * Turns the in-memory counters kept on the main fragments into show or hide broadcasts for the tab
 * bar. Each updateTabN adds up the counters that belong to tab N, some only when
 * LocalDataHelper.getRole() is 1, and sends tab_bar_badge_show or tab_bar_badge_hide with the tab
 * in the menu_number extra. The updateTab methods are synchronized on the class, so no two of them
 * run at once.
 */
package com.alvenia.tea42.util;

import android.content.Intent;

import com.alvenia.tea42.ui.fragment.main.discover.DiscoverFragment;
import com.alvenia.tea42.ui.fragment.main.message.MessageFragment;
import com.alvenia.tea42.ui.fragment.main.mine.MineIndexFragment;
import com.alvenia.tea42.ui.fragment.main.news.NewsFragment;

public class TabBadgeUtil {
	/**
	 * Only visibility is broadcast; the count itself is never sent.
	 */
	public static void showTabBadge(int menuNumber) {
		Intent intent = new Intent("com.alvenia.tea42.push.tab_bar_badge_show");
		intent.putExtra("menu_number", menuNumber);
		LBDispatcher.instance().send(intent);
	}

	public static void hideTabBadge(int menuNumber) {
		Intent intent = new Intent("com.alvenia.tea42.push.tab_bar_badge_hide");
		intent.putExtra("menu_number", menuNumber);
		LBDispatcher.instance().send(intent);
	}

	public static void updateTabAll() {
		updateTab1();
		updateTab2();
		updateTab3();
		updateTab4();
	}

	public synchronized static void updateTab1() {
		int sum = 0;
		sum += NewsFragment.favorite.get();

		if (sum > 0) {
			showTabBadge(1);
		} else {
			hideTabBadge(1);
		}
	}

	public synchronized static void updateTab2() {
		int sum = 0;

		if (LocalDataHelper.getRole() == 1) {
			sum += DiscoverFragment.besideFinish.get();
		}

		if (sum > 0) {
			showTabBadge(2);
		} else {
			hideTabBadge(2);
		}
	}

	/**
	 * Chat unread from ImUtil and personalMatchmaker always count. Role 1 adds recentVisitor,
	 * heartMessage, infoInteractive and gossip, while other roles add friendInteractive and
	 * gossip. Example: unread 0, personalMatchmaker 0, interaction 0 and role 2 with
	 * friendInteractive 3 gives a total of 3, so the badge shows.
	 */
	public synchronized static void updateTab3() {
		int sum = 0;
		int unreadCount = ImUtil.getUserChatUnread();
		int personalMatchmaker = MessageFragment.personalMatchmaker.get();
		sum += MessageFragment.interaction.get();

		if (LocalDataHelper.getRole() == 1) {
			sum += MessageFragment.recentVisitor.get();
			sum += MessageFragment.heartMessage.get();
			sum += MessageFragment.infoInteractive.get();
			sum += MessageFragment.gossip.get();
		} else {
			sum += MessageFragment.friendInteractive.get();
			sum += MessageFragment.gossip.get();
		}

		if ((unreadCount + personalMatchmaker + sum) > 0) {
			showTabBadge(3);
		} else {
			hideTabBadge(3);
		}
	}

	public synchronized static void updateTab4() {
		int sum = 0;
		sum += MineIndexFragment.friendApply.get();
		sum += MineIndexFragment.friendPass.get();
		sum += MineIndexFragment.newFriendFound.get();

		if (LocalDataHelper.getRole() == 1) {
			sum += MineIndexFragment.heart.get();
			sum += MineIndexFragment.matchmaking_4_me.get();
		}
		if (sum > 0) {
			showTabBadge(4);
		} else {
			hideTabBadge(4);
		}
	}
}
