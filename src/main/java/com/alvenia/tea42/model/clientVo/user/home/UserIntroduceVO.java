/*
 * Carries one User in a public field, assigned once by the constructor.
 */
package com.alvenia.tea42.model.clientVo.user.home;

import com.alvenia.tea42.model.User;

public class UserIntroduceVO {
    public User user;

    public UserIntroduceVO(User user) {
        super();
        this.user = user;
    }
}
