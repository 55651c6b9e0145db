/*
 * Wraps a friend with its sort letters and a selection flag. It is serializable and serves index
 * code through IndexInterface.
 */
package com.alvenia.tea42.model.clientVo.friend;

import com.alvenia.domain.interactor.IndexInterface;
import com.alvenia.domain.vo.serverVo.userdata.FriendInfo;
import java.io.Serializable;

/**
 * 按拼音首字母排序的好友
 */
public class FriendSortModel implements Serializable, IndexInterface {

    private static final long serialVersionUID = 1L;

    private FriendInfo friendInfo;

    private String letters;

    private boolean check;

    /**
     * All three index getters read the same letters field, so getLetter and getTotalLetter return
     * the same string.
     */
    @Override
    public String getLetter() {
        return letters;
    }

    @Override
    public String getTotalLetter() {
        return letters;
    }

    /**
     * letters must be set and non-empty, or charAt(0) throws; for example "ZHANG" gives 'Z'.
     */
    @Override
    public char getChar() {
        return letters.charAt(0);
    }

    public FriendInfo getFriendInfo() {
        return friendInfo;
    }

    public void setFriendInfo(FriendInfo friendInfo) {
        this.friendInfo = friendInfo;
    }

    public String getLetters() {
        return letters;
    }

    public void setLetters(String letters) {
        this.letters = letters;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
