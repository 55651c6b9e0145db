/*
 * Wraps a single User reference, stored as given with no null check.
 */
package com.alvenia.tea42.model.clientVo.user.home;

import com.alvenia.tea42.model.User;

public class UserIKFVo {
    public User user;

    public UserIKFVo(User user) {
        super();
        this.user = user;
    }
}
