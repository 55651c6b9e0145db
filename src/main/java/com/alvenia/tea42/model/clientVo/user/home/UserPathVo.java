/*
 * Holds a User reference passed to the constructor, without any validation.
 */
package com.alvenia.tea42.model.clientVo.user.home;

import com.alvenia.tea42.model.User;

public class UserPathVo {
    public User user;

    public UserPathVo(User user) {
        super();
        this.user = user;
    }
}
