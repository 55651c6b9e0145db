/*
 * Stores the given User in a public field; nothing else is computed.
 */
package com.alvenia.tea42.model.clientVo.user.home;

import com.alvenia.tea42.model.User;

public class UserPhotoVo {
    public User user;

    public UserPhotoVo(User user) {
        super();
        this.user = user;
    }
}
