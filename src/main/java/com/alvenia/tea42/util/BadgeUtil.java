package com.alvenia.tea42.util;

import android.content.Intent;

import com.alvenia.tea42.push.PushBadgeManager;
import com.alvenia.tea42.ui.fragment.main.discover.DiscoverFragment;
import com.alvenia.tea42.ui.fragment.main.mine.MineIndexFragment;
import com.alvenia.tea42.ui.fragment.main.message.MessageFragment;

/**
 * Turns shared counters into on/off badges for tabs 1 to 5 and broadcasts each one through
 * LBDispatcher. The counts themselves are never sent.
 */
public class BadgeUtil {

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

    /**
     * 更新所有Tab的角标显示
     */
    public static void updateTabAll() {
        // Each tab update holds the class lock, but this method does not, so another update can
        // run between two of these calls.
        updateTab1();
        updateTab2();
        updateTab3();
        updateTab4();
        updateTab5();
    }

    /**
     * 新鲜事未读
     */
    public static synchronized void updateTab1() {
        // Only whether the sum is positive matters, so a negative counter can cancel out a
        // positive one.
        int total = 0;
        total += PushBadgeManager.lineNeedConfirm.get();
        total += PushBadgeManager.lineBeConfirm.get();
        total += PushBadgeManager.friendImpression4XXX.get();
        total += PushBadgeManager.friendAddTag4XXX.get();
        total += PushBadgeManager.friendRoleChange.get();

        if (total > 0) {
            showTabBadge(1);
        } else {
            hideTabBadge(1);
        }
    }

    /**
     * 聊天未读及红娘匹配消息
     */
    public static synchronized void updateTab2() {
        int total = 0;
        int chatUnread = ImUtil.getUserChatUnread();//聊天未读
        total += chatUnread;//聊天未读
        int matchmaker = MessageFragment.personalMatchmaker.get();
        total += matchmaker;
        // Role 1 adds the visitor, heart and info counters, while other roles add friend
        // interaction. Gossip and the matchmaker count apply to both.
        if (LocalDataHelper.getRole() == 1) {
            //单身
            int recentVisitor = MessageFragment.recentVisitor.get();
            total += recentVisitor;
            int heartMessage = MessageFragment.heartMessage.get();
            total += heartMessage;
            int infoInteractive = MessageFragment.infoInteractive.get();
            total += infoInteractive;
            int gossip = MessageFragment.gossip.get();
            total += gossip;
        } else {
            int friendInteractive = MessageFragment.friendInteractive.get();
            total += friendInteractive;
            int gossip = MessageFragment.gossip.get();
            total += gossip;
        }

        if (total > 0) {
            showTabBadge(2);
        } else {
            hideTabBadge(2);
        }
    }

    public static synchronized void updateTab3() {
        int total = 0;
        // These are the same counters UuItem reads for its unread dots, chosen by role the same
        // way, so the badge and the row dots follow the same values.
        if (LocalDataHelper.getRole() == 1) {
            //单身
            total += DiscoverFragment.besideFinish.get();
            total += PushBadgeManager.recommendSys.get();
            total += MineIndexFragment.matchmaking_4_me.get();
        } else {
            total += PushBadgeManager.recommend.get();
        }
        if (total > 0) {
            showTabBadge(3);
        } else {
            hideTabBadge(3);
        }
    }

    public static synchronized void updateTab4() {
        int total = 0;
        total += MineIndexFragment.friendApply.get();
        total += MineIndexFragment.friendPass.get();
        if (LocalDataHelper.getRole() == 1) {
            total += MineIndexFragment.heart.get();
        }
        total += MineIndexFragment.newFriendFound.get();
        if (total > 0) {
            showTabBadge(4);
        } else {
            hideTabBadge(4);
        }
    }

    public static synchronized void updateTab5() {
        // Tab 5 never shows a badge.
        hideTabBadge(5);
    }
}
