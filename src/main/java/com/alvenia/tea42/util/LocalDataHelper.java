/*
 * Static accessors over the shared session state in App.instance.localData: the signed-in user's
 * ids, token and profile fields, score and money, photos, guest status, the black-info list and
 * the sorted friend list. Each call reads or writes those objects in place, so every caller sees
 * the same data. Most methods dereference localData.user with no null check, so the user must be
 * loaded first. The score holder, photo list and black-info list are created by the first write
 * that needs them, while reads treat a missing one as zero, false or empty.
 */
package com.alvenia.tea42.util;

import com.alvenia.domain.vo.serverVo.ImageVo;
import com.alvenia.domain.vo.serverVo.UserPhoto;
import com.alvenia.domain.vo.serverVo.v_1_7.ScoreMoneyVo;
import com.alvenia.domain.vo.serverVo.v_1_8.BlackInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.account.NewAccountVo;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 本地数据助手，对本地数据做一些相关逻辑处理
 */

public class LocalDataHelper {


    public static NewAccountVo getNewAccountVo() {
        return App.instance.localData.newAccountVo;
    }

    public static User getUser() {
        return App.instance.localData.user;
    }

    /**
     * uuid and uid are separate ids: the chat-block checks and the IM id use uuid, while the
     * dislike methods use uid.
     */
    public static long getUUid() {
        return App.instance.localData.user.uuid;
    }

    public static long getUid() {
        return App.instance.localData.user.uid;
    }

    public static long getGid() {
        return App.instance.localData.user.gid;
    }

    public static String getToken() {
        return App.instance.localData.user.token;
    }

    public static int getRole() {
        return App.instance.localData.user.role;
    }

    public static int getSex() {
        return App.instance.localData.user.sex;
    }

    public static String getName() {
        return App.instance.localData.user.name;
    }

    public static ImageVo getAvatar() {
        return App.instance.localData.user.imageVo_avatar;
    }

    public static void setAvatar(ImageVo imageVo_avatar) {
        App.instance.localData.user.imageVo_avatar = imageVo_avatar;
    }

    /**
     * Derived from uuid; for example, uuid 1024 gives uu_1024, so a change to uuid changes the IM
     * id with it.
     */
    public static String getImId() {
        return "uu_" + getUUid();
    }

    public static String getImCode() {
        return App.instance.localData.user.imPassword;
    }

    /**
     * A missing scoreMoneyVo reads as 0 here and is not created, so reading alone never allocates
     * it.
     */
    public static int getScore() {
        return App.instance.localData.user.scoreMoneyVo == null ? 0 : App.instance.localData.user.scoreMoneyVo.getScore();
    }


    public static int getMoney() {
        return App.instance.localData.user.scoreMoneyVo == null ? 0 : App.instance.localData.user.scoreMoneyVo.getMoney();
    }


    /**
     * Creates the score holder on the first write, so this works before any score data has been
     * stored.
     */
    public static void setScore(int score) {
        if (App.instance.localData.user.scoreMoneyVo == null) {
            App.instance.localData.user.scoreMoneyVo = new ScoreMoneyVo();
        }
        App.instance.localData.user.scoreMoneyVo.setScore(score);
    }

    public static void setMoney(int money) {
        if (App.instance.localData.user.scoreMoneyVo == null) {
            App.instance.localData.user.scoreMoneyVo = new ScoreMoneyVo();
        }
        App.instance.localData.user.scoreMoneyVo.setMoney(money);
    }


    /**
     * Reads the score and writes back the sum; for example, score 10 and plus -3 gives 7. A
     * negative plus lowers the score, no bound is applied, and int addition past Integer.MAX_VALUE
     * wraps to a negative value.
     */
    public static void addScore(int plus) {
        if (App.instance.localData.user.scoreMoneyVo == null) {
            App.instance.localData.user.scoreMoneyVo = new ScoreMoneyVo();
        }
        int score = App.instance.localData.user.scoreMoneyVo.getScore();
        App.instance.localData.user.scoreMoneyVo.setScore(score + plus);
    }

    public static void addMoney(int plus) {
        if (App.instance.localData.user.scoreMoneyVo == null) {
            App.instance.localData.user.scoreMoneyVo = new ScoreMoneyVo();
        }
        int money = App.instance.localData.user.scoreMoneyVo.getMoney();
        App.instance.localData.user.scoreMoneyVo.setMoney(money + plus);
    }


    /**
     * Inserts at index 0, so the newest photo comes first; the list is created on the first add.
     */
    public static void addPhoto(UserPhoto userPhoto) {
        if (App.instance.localData.user.userPhotoList == null) {
            App.instance.localData.user.userPhotoList = new ArrayList<>();
        }
        App.instance.localData.user.userPhotoList.add(0, userPhoto);
    }

    /*
    * 游客模式
    * */
    public static boolean isGuest() {
        // A uid of 0 with a non-zero gid counts as a guest: uid 0 with gid 5 gives true, while uid
        // 0 with gid 0 gives false.
        return (App.instance.localData.user.uid == 0 && App.instance.localData.user.gid != 0);
    }

    /***
     * 返回游客当前状态
     *
     * @return 0: 默认状态 ；1：选择状态；2：游客 ; 3: 正式用户
     */
    public static int getGuestStatus() {
        // Checks run in order and the first match wins. A gid or role of 0 gives 0; otherwise any
        // missing profile field (null or empty name, sex 0, birthday 0, no avatar) gives 1;
        // otherwise uid 0 gives 2; otherwise 3. For example, gid 7, role 1, a full profile and uid
        // 0 return 2, and the same profile with uid 88 returns 3.
        if (App.instance.localData.user.gid == 0 || App.instance.localData.user.role == 0) { //默认状态
            return 0;
        } else if (App.instance.localData.user.name == null || App.instance.localData.user.name.equals("")
                || App.instance.localData.user.sex == 0 || App.instance.localData.user.birthday == 0 || App.instance.localData.user.imageVo_avatar == null) //选择状态
        {
            return 1;
        } else if (App.instance.localData.user.uid == 0) //游客
        {
            return 2;
        } else {
            return 3;
        }
    }

    /*
    * 是否被强制拒绝聊天
    * */
    public static boolean isChatBlockUser(long blackUuid) {
        boolean isChatBlock = false;
        if (App.instance.localData.blackInfoList != null) {
            for (BlackInfo blackInfo : App.instance.localData.blackInfoList) {
                if ((blackInfo.getBlackUuid() == blackUuid && blackInfo.getUuid() == getUUid())
                        ) {
                    isChatBlock = blackInfo.getChatFlag();
                    break;
                } else if (blackInfo.getBlackUuid() == getUUid()
                        && blackInfo.getUuid() == blackUuid) {
                    isChatBlock = blackInfo.getChatFlag();
                    break;
                }
            }
        }
        return isChatBlock;

    }

    /*

    * 本人拒绝和别人通讯
    * */
    public static void updateChatBlockUser(long blackUuid, boolean isChatBlock) {
        if (App.instance.localData.blackInfoList == null) {
            App.instance.localData.blackInfoList = new ArrayList<>();
        }
        boolean willAdd = true;
        // Only an entry owned by me (uuid is mine, blackUuid is the target) is updated, and an
        // entry in the other direction is left alone. When none matches, a new entry is appended,
        // even if isChatBlock is false.
        for (BlackInfo blackInfo : App.instance.localData.blackInfoList) {
            if ((blackInfo.getBlackUuid() == blackUuid && blackInfo.getUuid() == getUUid())
                    ) {
                blackInfo.setChatFlag(isChatBlock);
                willAdd = false;
                break;
            }
        }
        if (willAdd) {
            BlackInfo blackInfo = new BlackInfo();
            blackInfo.setUuid(getUUid());
            blackInfo.setBlackUuid(blackUuid);
            blackInfo.setChatFlag(isChatBlock);
            App.instance.localData.blackInfoList.add(blackInfo);
        }
    }

    /*

    * 本人不再看到对方
    * */
    public static void updateDislikeUser(long dislikeUid, boolean isDislike) {
        if (App.instance.localData.blackInfoList == null) {
            App.instance.localData.blackInfoList = new ArrayList<>();
        }
        // Matches on uid and blackUid rather than the uuid fields used for chat blocks, and
        // returns right after updating the first match. A new entry sets only uid, blackUid and
        // the dislike flag.
        for (BlackInfo blackInfo : App.instance.localData.blackInfoList) {
            if (blackInfo.getBlackUid() == dislikeUid && blackInfo.getUid() == getUid()) {
                blackInfo.setDislikeFlag(isDislike);
                return;
            }
        }
        BlackInfo blackInfo = new BlackInfo();
        blackInfo.setUid(getUid());
        blackInfo.setBlackUid(dislikeUid);
        blackInfo.setDislikeFlag(isDislike);
        App.instance.localData.blackInfoList.add(blackInfo);
    }

    /*

    * 本人拒绝看到对方
    * */
    public static boolean isDislikeUser(long dislikeUid) {
        boolean isDislikeUser = false;
        if (App.instance.localData.blackInfoList != null) {
            for (BlackInfo blackInfo : App.instance.localData.blackInfoList) {
                // Any entry with the dislike flag set and the given blackUid counts; the owner's
                // uid is not compared.
                if (blackInfo.getDislikeFlag() && blackInfo.getBlackUid() == dislikeUid) {
                    isDislikeUser = true;
                    break;
                }
            }
        }
        return isDislikeUser;
    }

    /**
     * 是否为好友
     */
    public static boolean isFriend(long receiverUid) {
        boolean isFriend = false;
        List<FriendSortModel> friendSortModelList = App.instance.localData.friendSortModelList;
        // When the list has not been loaded (null), Notifier.t is called with a message and false
        // is returned, so false can also mean the list is missing.
        if (friendSortModelList != null) {
            for (FriendSortModel friendModel : friendSortModelList) {
                if (friendModel.getFriendInfo().getUid() == receiverUid) {
                    isFriend = true;
                    break;
                }
            }
        } else {
            Notifier.t("\u9700\u8981\u83b7\u53d6\u597d\u53cb\u5217\u8868");
        }
        return isFriend;
    }

    /**
     * 是否为好友: by the masked phone number (PhoneNumberUtil.getSecretNumber form)
     */
    public static boolean isFriend(String phoneSecret) {
        if (App.instance.localData.friendSortModelList != null) {
            for (FriendSortModel friendModel : App.instance.localData.friendSortModelList) {
                // phoneSecret is the receiver of equals, so a null argument throws once the list
                // has an entry, while a friend with a null phone secret simply does not match.
                if (phoneSecret.equals(friendModel.getFriendInfo().getPhoneSecret())) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * The sorted friends whose role is the given one (1 single, 2 matchmaker), in list order.
     */
    public static List<FriendSortModel> getFriendListByRole(int role) {
        // Returns a new list on every call, empty rather than null when no friends are loaded; the
        // FriendSortModel items inside it are the same objects as in the shared list.
        List<FriendSortModel> list = new ArrayList<>();
        if (App.instance.localData.friendSortModelList != null) {
            for (FriendSortModel friendModel : App.instance.localData.friendSortModelList) {
                if (friendModel.getFriendInfo().getRole() == role) {
                    list.add(friendModel);
                }
            }
        }
        return list;
    }

    /**
     * 是否标记过某人，状态 1 或 2 视为已标记
     */
    public static boolean isHearted(int heartStatus) {
        // Any other value, such as 0, counts as not hearted.
        return heartStatus == 2 || heartStatus == 1;
    }

}
