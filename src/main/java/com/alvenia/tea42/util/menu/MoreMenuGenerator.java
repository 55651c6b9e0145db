/*
 * Builds the option lists for selector menus, one SelectorVo per entry in display order. Each
 * method creates a new list and adds entries chosen by its arguments or, in
 * generateUnFriendMenuList, by the local user's state read from LocalDataHelper. Every list except
 * the complaint list ends with TYPE_CANCEL.
 */
package com.alvenia.tea42.util.menu;

import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.common.selector.SelectorVo;
import com.alvenia.tea42.util.LocalDataHelper;

import java.util.ArrayList;

public class MoreMenuGenerator {

    /**
     * user must not be null; role 1 puts TYPE_REPORT_ID first for three entries, and any other
     * role gives two.
     */
    public static ArrayList<SelectorVo> generateSingleFriendMenuList(User user) {
        ArrayList<SelectorVo> menuList = new ArrayList<>();
        if (user.role == 1) {
            menuList.add(new SelectorVo(SelectorVo.TYPE_REPORT_ID));
        }

        menuList.add(new SelectorVo(SelectorVo.TYPE_REPORT_AVATAR));
        menuList.add(new SelectorVo(SelectorVo.TYPE_CANCEL));

        return menuList;
    }

    /**
     * Always five entries in a fixed order: bonus, heart state, chat-block toggle, report, cancel.
     */
    public static ArrayList<SelectorVo> generateSingleToSingledMenuList(boolean hasBlockChat, boolean isHearted, boolean isReported) {
        ArrayList<SelectorVo> menuList = new ArrayList<>();

        menuList.add(new SelectorVo(SelectorVo.TYPE_BONUS));

        // An existing heart shows TYPE_HEARTED and otherwise TYPE_HEART, so one slot reflects the
        // current state.
        if (isHearted) {
            menuList.add(new SelectorVo(SelectorVo.TYPE_HEARTED));
        } else {
            menuList.add(new SelectorVo(SelectorVo.TYPE_HEART));
        }
        // An existing chat block offers TYPE_RECOVER_CHAT and otherwise TYPE_BLOCK_CHAT; later
        // methods use the same toggle.
        if (hasBlockChat) {
            menuList.add(new SelectorVo(SelectorVo.TYPE_RECOVER_CHAT));
        } else {
            menuList.add(new SelectorVo(SelectorVo.TYPE_BLOCK_CHAT));
        }
        menuList.add(new SelectorVo(SelectorVo.TYPE_REPORT));
        menuList.add(new SelectorVo(SelectorVo.TYPE_CANCEL));

        return menuList;
    }

    /**
     * Same as generateSingleToSingledMenuList without the heart slot, giving four entries.
     */
    public static ArrayList<SelectorVo> generateMMToSingledMenuList(boolean hasBlockChat, boolean isReported) {
        ArrayList<SelectorVo> menuList = new ArrayList<>();

        menuList.add(new SelectorVo(SelectorVo.TYPE_BONUS));
        if (hasBlockChat) {
            menuList.add(new SelectorVo(SelectorVo.TYPE_RECOVER_CHAT));
        } else {
            menuList.add(new SelectorVo(SelectorVo.TYPE_BLOCK_CHAT));
        }
        menuList.add(new SelectorVo(SelectorVo.TYPE_REPORT));
        menuList.add(new SelectorVo(SelectorVo.TYPE_CANCEL));

        return menuList;
    }

    /**
     * Just the chat-block toggle and cancel, two entries.
     */
    public static ArrayList<SelectorVo> generateMMMenuList(boolean hasBlockChat) {
        ArrayList<SelectorVo> menuList = new ArrayList<>();
        if (hasBlockChat) {
            menuList.add(new SelectorVo(SelectorVo.TYPE_RECOVER_CHAT));
        } else {
            menuList.add(new SelectorVo(SelectorVo.TYPE_BLOCK_CHAT));
        }
        menuList.add(new SelectorVo(SelectorVo.TYPE_CANCEL));
        return menuList;
    }

    /**
     * Admins get hot and top toggles ahead of delete; for non-admins isHot and isTop are ignored
     * and the list is delete and cancel. Example: admin, hot, not top gives remove-hot, add-top,
     * delete, cancel.
     */
    public static ArrayList<SelectorVo> generateSelfEventList(boolean isAdmin, boolean isHot, boolean isTop) {
        ArrayList<SelectorVo> menuList = new ArrayList<>();
        if (isAdmin) {
            if (isHot) {
                menuList.add(new SelectorVo(SelectorVo.TYPE_REMOVE_HOT));
            } else {
                menuList.add(new SelectorVo(SelectorVo.TYPE_ADD_HOT));
            }

            if (isTop) {
                menuList.add(new SelectorVo(SelectorVo.TYPE_REMOVE_TOP));
            } else {
                menuList.add(new SelectorVo(SelectorVo.TYPE_ADD_TOP));
            }

        }
        menuList.add(new SelectorVo(SelectorVo.TYPE_DELETE));
        menuList.add(new SelectorVo(SelectorVo.TYPE_CANCEL));
        return menuList;
    }

    /**
     * Unlike the self list, delete is added for admins only and report is always added, so a
     * non-admin gets report and cancel.
     */
    public static ArrayList<SelectorVo> generateOtherEventList(boolean isAdmin, boolean isHot, boolean isTop) {
        ArrayList<SelectorVo> menuList = new ArrayList<>();
        if (isAdmin) {
            if (isHot) {
                menuList.add(new SelectorVo(SelectorVo.TYPE_REMOVE_HOT));
            } else {
                menuList.add(new SelectorVo(SelectorVo.TYPE_ADD_HOT));
            }
            if (isTop) {
                menuList.add(new SelectorVo(SelectorVo.TYPE_REMOVE_TOP));
            } else {
                menuList.add(new SelectorVo(SelectorVo.TYPE_ADD_TOP));
            }
            menuList.add(new SelectorVo(SelectorVo.TYPE_DELETE));
        }
        menuList.add(new SelectorVo(SelectorVo.TYPE_REPORT));
        menuList.add(new SelectorVo(SelectorVo.TYPE_CANCEL));
        return menuList;
    }

    /**
     * Seven complaint reasons and no cancel entry.
     */
    public static ArrayList<SelectorVo> generateNotFriendComplaintList() {
        ArrayList<SelectorVo> menuList = new ArrayList<>();
        menuList.add(new SelectorVo(SelectorVo.TYPE_COMPLAINT_HARASS));
        menuList.add(new SelectorVo(SelectorVo.TYPE_COMPLAINT_FRAUD));
        menuList.add(new SelectorVo(SelectorVo.TYPE_COMPLAINT_FALSE));
        menuList.add(new SelectorVo(SelectorVo.TYPE_COMPLAINT_SEX));
        menuList.add(new SelectorVo(SelectorVo.TYPE_COMPLAINT_HOLDER));
        menuList.add(new SelectorVo(SelectorVo.TYPE_COMPLAINT_AD));
        menuList.add(new SelectorVo(SelectorVo.TYPE_COMPLAINT_OTHERS));

        return menuList;
    }

    /**
     * Three entries: delete, TYPE_DELETE_AND_ADD_BLACK, cancel.
     */
    public static ArrayList<SelectorVo> generateRemoveGossipList() {
        ArrayList<SelectorVo> menuList = new ArrayList<>();
        menuList.add(new SelectorVo(SelectorVo.TYPE_DELETE));
        menuList.add(new SelectorVo(SelectorVo.TYPE_DELETE_AND_ADD_BLACK));

        menuList.add(new SelectorVo(SelectorVo.TYPE_CANCEL));

        return menuList;
    }

    public static ArrayList<SelectorVo> generateFriendMenuList() {
        ArrayList<SelectorVo> menuList = new ArrayList<>();
        menuList.add(new SelectorVo(SelectorVo.TYPE_BONUS));
        menuList.add(new SelectorVo(SelectorVo.TYPE_CANCEL));
        return menuList;
    }

    /**
     * targetUser must not be null; the heart slot is optional here, so the list has four or five
     * entries.
     */
    public static ArrayList<SelectorVo> generateUnFriendMenuList(User targetUser) {
        ArrayList<SelectorVo> menuList = new ArrayList<>();
        menuList.add(new SelectorVo(SelectorVo.TYPE_BONUS));

        // The heart slot appears only when neither the local user nor the target has role 2 and
        // their sex values differ; local role 1 and target role 1 with different sex shows it,
        // while a target with role 2 hides it.
        if (LocalDataHelper.getRole() != 2 && targetUser.role != 2 && LocalDataHelper.getSex() != targetUser.sex) {
            if (LocalDataHelper.isHearted(targetUser.heartStatus)) {
                menuList.add(new SelectorVo(SelectorVo.TYPE_HEARTED));
            } else {
                menuList.add(new SelectorVo(SelectorVo.TYPE_HEART));
            }
        }

        // The block state comes from local data keyed by the target's uuid rather than from an
        // argument as in the methods above.
        if (LocalDataHelper.isChatBlockUser(targetUser.uuid)) {
            menuList.add(new SelectorVo(SelectorVo.TYPE_RECOVER_CHAT));
        } else {
            menuList.add(new SelectorVo(SelectorVo.TYPE_BLOCK_CHAT));
        }

        menuList.add(new SelectorVo(SelectorVo.TYPE_REPORT));
        menuList.add(new SelectorVo(SelectorVo.TYPE_CANCEL));

        return menuList;
    }
}
