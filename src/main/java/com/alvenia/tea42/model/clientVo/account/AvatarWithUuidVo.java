/*
 * Mutable pair of a user uuid and a local avatar file path.
 */
package com.alvenia.tea42.model.clientVo.account;

/**
 * 用户uuid与本地头像路径
 */
public class AvatarWithUuidVo {

    private String uuid;

    private String avatarPath;

    /**
     * The no-argument form leaves both fields null until the setters fill them.
     */
    public AvatarWithUuidVo() {
    }

    public AvatarWithUuidVo(String uuid, String avatarPath) {
        this.uuid = uuid;
        this.avatarPath = avatarPath;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getAvatarPath() {
        return avatarPath;
    }

    public void setAvatarPath(String avatarPath) {
        this.avatarPath = avatarPath;
    }
}
