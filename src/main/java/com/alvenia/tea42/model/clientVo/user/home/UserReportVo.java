/*
 * Keeps one User reference, set by the constructor and publicly writable.
 */
package com.alvenia.tea42.model.clientVo.user.home;

import com.alvenia.tea42.model.User;

public class UserReportVo {
    public User user;

    public UserReportVo(User user) {
        super();
        this.user = user;
    }
}
