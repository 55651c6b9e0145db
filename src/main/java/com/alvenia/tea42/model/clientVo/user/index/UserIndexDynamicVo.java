/*
 * Holds one User in a public field, set by the constructor with no checks.
 */
package com.alvenia.tea42.model.clientVo.user.index;

import com.alvenia.tea42.model.User;

public class UserIndexDynamicVo {
    public User user;

    public UserIndexDynamicVo(User user) {
        super();
        this.user = user;
    }
}
