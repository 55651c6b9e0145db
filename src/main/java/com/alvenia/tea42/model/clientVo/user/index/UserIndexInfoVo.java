/*
 * Wraps a single User reference passed to the constructor, stored unchanged in a public field.
 */
package com.alvenia.tea42.model.clientVo.user.index;

import com.alvenia.tea42.model.User;

public class UserIndexInfoVo {
    public User user;

    public UserIndexInfoVo(User user) {
        super();
        this.user = user;
    }
}
