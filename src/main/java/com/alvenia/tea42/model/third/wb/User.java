/*
 * Weibo user profile parsed from JSON with Gson, keeping only name, gender and avatar_hd; any
 * other keys are ignored.
 */
package com.alvenia.tea42.model.third.wb;

import com.alvenia.domain.util.GsonInstance;

/**
 * 微博用户信息（users/show.json 的返回）
 */
public class User {

    public String name;
    /** 性别：m 男，f 女，n 未知 */
    public String gender;
    /** 大头像地址 */
    public String avatar_hd;

    /**
     * 解析微博返回的用户JSON，内容为空时返回null
     */
    public static User parse(String jsonString) {
        // Null or whitespace-only input returns null without reaching Gson.
        if (jsonString == null || jsonString.trim().isEmpty()) {
            return null;
        }
        // Malformed JSON makes Gson throw JsonSyntaxException, which this method does not catch.
        return GsonInstance.instance().fromJson(jsonString, User.class);
    }
}
