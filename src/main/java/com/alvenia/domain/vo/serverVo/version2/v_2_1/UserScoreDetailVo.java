/*
 * Holds a user's score breakdown: five int share parts, an overall score, love and love count, and
 * two String sort fields. The five-argument constructor fills only the share parts, and everything
 * else is set afterwards through setters.
 */
package com.alvenia.domain.vo.serverVo.version2.v_2_1;

public class UserScoreDetailVo {
    private int accountShare;
    private int infoShare;
    private int institutionsShare;
    private int authenticationShare;
    private int friendsShare;
    /**
     * Stored on its own: the class never sums the five share fields into it, so it has to be set
     * explicitly.
     */
    private int score;
    private int love;
    private int loveCount;
    /**
     * Both sort fields are Strings rather than numbers and stay null until set.
     */
    private String scoreSort;
    private String loveSort;

    public UserScoreDetailVo() {
    }

    /**
     * The argument order differs from the field order, with infoShare first and accountShare
     * second. So new UserScoreDetailVo(1, 2, 3, 4, 5) yields infoShare 1, accountShare 2,
     * institutionsShare 3, authenticationShare 4 and friendsShare 5, while score, love and
     * loveCount stay 0 and both sort strings stay null.
     */
    public UserScoreDetailVo(int infoShare, int accountShare, int institutionsShare, int authenticationShare, int friendsShare) {
        this.infoShare = infoShare;
        this.accountShare = accountShare;
        this.institutionsShare = institutionsShare;
        this.authenticationShare = authenticationShare;
        this.friendsShare = friendsShare;
    }

    public int getInfoShare() {
        return infoShare;
    }

    public void setInfoShare(int infoShare) {
        this.infoShare = infoShare;
    }

    public int getAccountShare() {
        return accountShare;
    }

    public void setAccountShare(int accountShare) {
        this.accountShare = accountShare;
    }

    public int getInstitutionsShare() {
        return institutionsShare;
    }

    public void setInstitutionsShare(int institutionsShare) {
        this.institutionsShare = institutionsShare;
    }

    public int getAuthenticationShare() {
        return authenticationShare;
    }

    public void setAuthenticationShare(int authenticationShare) {
        this.authenticationShare = authenticationShare;
    }

    public int getFriendsShare() {
        return friendsShare;
    }

    public void setFriendsShare(int friendsShare) {
        this.friendsShare = friendsShare;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public int getLove() {
        return love;
    }

    public void setLove(int love) {
        this.love = love;
    }

    public int getLoveCount() {
        return loveCount;
    }

    public void setLoveCount(int loveCount) {
        this.loveCount = loveCount;
    }

    public String getScoreSort() {
        return scoreSort;
    }

    public void setScoreSort(String scoreSort) {
        this.scoreSort = scoreSort;
    }

    public String getLoveSort() {
        return loveSort;
    }

    public void setLoveSort(String loveSort) {
        this.loveSort = loveSort;
    }
}
