/*
 * Holds one User in a public field set by the constructor, unchecked.
 */
package com.alvenia.tea42.model.clientVo.user.home;

import com.alvenia.tea42.model.User;

public class UserHeaderVo {
    public User user;

    public UserHeaderVo(User user) {
        super();
        this.user = user;
    }
}
