package com.alvenia.tea42.util.menu;

import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.common.selector.SelectorVo;
import com.alvenia.tea42.util.LocalDataHelper;

import java.util.ArrayList;

/**
 * Each method returns a new list of SelectorVo codes in display order. Callers may change it
 * without affecting other calls.
 */
public class MoreMenuGenerator {

    /**
     * user must not be null. Role 1 gets code 4 in front of 5 and 0.
     */
    public static ArrayList<SelectorVo> generateSingleFriendMenuList(User user) {
        ArrayList<SelectorVo> menuList = new ArrayList<>();
        if (user.role == 1) {
            menuList.add(new SelectorVo(4));
        }

        menuList.add(new SelectorVo(5));
        menuList.add(new SelectorVo(0));

        return menuList;
    }

    public static ArrayList<SelectorVo> generateSingleToSingledMenuList(boolean hasBlockChat, boolean isHearted, boolean isReported) {
        ArrayList<SelectorVo> menuList = new ArrayList<>();

        menuList.add(new SelectorVo(30));

        // Each flag picks one code of a pair, 7/6 or 2/1, so exactly one of each pair appears.
        if (isHearted) {
            menuList.add(new SelectorVo(7));
        } else {
            menuList.add(new SelectorVo(6));
        }
        if (hasBlockChat) {
            menuList.add(new SelectorVo(2));
        } else {
            menuList.add(new SelectorVo(1));
        }
        menuList.add(new SelectorVo(10));
        menuList.add(new SelectorVo(0));

        return menuList;
    }

    /**
     * This is the same as generateSingleToSingledMenuList without the 7/6 pair.
     */
    public static ArrayList<SelectorVo> generateMMToSingledMenuList(boolean hasBlockChat, boolean isReported) {
        ArrayList<SelectorVo> menuList = new ArrayList<>();

        menuList.add(new SelectorVo(30));
        if (hasBlockChat) {
            menuList.add(new SelectorVo(2));
        } else {
            menuList.add(new SelectorVo(1));
        }
        menuList.add(new SelectorVo(10));
        menuList.add(new SelectorVo(0));

        return menuList;
    }

    public static ArrayList<SelectorVo> generateMMMenuList(boolean hasBlockChat) {
        ArrayList<SelectorVo> menuList = new ArrayList<>();
        if (hasBlockChat) {
            menuList.add(new SelectorVo(2));
        } else {
            menuList.add(new SelectorVo(1));
        }
        menuList.add(new SelectorVo(0));
        return menuList;
    }

    /**
     * Admins get one of 26/28 and one of 27/29. Code 11 is added for every caller.
     */
    public static ArrayList<SelectorVo> generateSelfEventList(boolean isAdmin, boolean isHot, boolean isTop) {
        ArrayList<SelectorVo> menuList = new ArrayList<>();
        if (isAdmin) {
            if (isHot) {
                menuList.add(new SelectorVo(26));
            } else {
                menuList.add(new SelectorVo(28));
            }

            if (isTop) {
                menuList.add(new SelectorVo(27));
            } else {
                menuList.add(new SelectorVo(29));
            }

        }
        menuList.add(new SelectorVo(11));
        menuList.add(new SelectorVo(0));
        return menuList;
    }

    /**
     * Unlike generateSelfEventList, code 11 is added only for admins, and code 10 for everyone.
     */
    public static ArrayList<SelectorVo> generateOtherEventList(boolean isAdmin, boolean isHot, boolean isTop) {
        ArrayList<SelectorVo> menuList = new ArrayList<>();
        if (isAdmin) {
            if (isHot) {
                menuList.add(new SelectorVo(26));
            } else {
                menuList.add(new SelectorVo(28));
            }
            if (isTop) {
                menuList.add(new SelectorVo(27));
            } else {
                menuList.add(new SelectorVo(29));
            }
            menuList.add(new SelectorVo(11));
        }
        menuList.add(new SelectorVo(10));
        menuList.add(new SelectorVo(0));
        return menuList;
    }

    /**
     * Seven fixed codes, 15 to 21, with no trailing 0 entry, unlike the other lists.
     */
    public static ArrayList<SelectorVo> generateNotFriendComplaintList() {
        ArrayList<SelectorVo> menuList = new ArrayList<>();
        menuList.add(new SelectorVo(15));
        menuList.add(new SelectorVo(16));
        menuList.add(new SelectorVo(17));
        menuList.add(new SelectorVo(18));
        menuList.add(new SelectorVo(19));
        menuList.add(new SelectorVo(20));
        menuList.add(new SelectorVo(21));

        return menuList;
    }

    public static ArrayList<SelectorVo> generateRemoveGossipList() {
        ArrayList<SelectorVo> menuList = new ArrayList<>();
        menuList.add(new SelectorVo(11));
        menuList.add(new SelectorVo(25));

        menuList.add(new SelectorVo(0));

        return menuList;
    }

    public static ArrayList<SelectorVo> generateFriendMenuList() {
        ArrayList<SelectorVo> menuList = new ArrayList<>();
        menuList.add(new SelectorVo(30));
        menuList.add(new SelectorVo(0));
        return menuList;
    }

    /**
     * targetUser must not be null. The block state is read from LocalDataHelper by the target's
     * uuid.
     */
    public static ArrayList<SelectorVo> generateUnFriendMenuList(User targetUser) {
        ArrayList<SelectorVo> menuList = new ArrayList<>();
        menuList.add(new SelectorVo(30));

        // The 7/6 pair is added only when neither side has role 2 and the two sexes differ.
        if (LocalDataHelper.getRole() != 2 && targetUser.role != 2 && LocalDataHelper.getSex() != targetUser.sex) {
            if (LocalDataHelper.isHearted(targetUser.heartStatus)) {
                menuList.add(new SelectorVo(7));
            } else {
                menuList.add(new SelectorVo(6));
            }
        }

        if (LocalDataHelper.isChatBlockUser(targetUser.uuid)) {
            menuList.add(new SelectorVo(2));
        } else {
            menuList.add(new SelectorVo(1));
        }

        menuList.add(new SelectorVo(10));
        menuList.add(new SelectorVo(0));

        return menuList;
    }
}
