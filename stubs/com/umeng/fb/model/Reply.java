// Stand-in for Umeng in-app feedback's reply (com.umeng.fb, not on Maven Central): one message of the user's
// feedback thread. A reply of the user's own is a Reply; one from the developers is a DevReply.
package com.umeng.fb.model;

import java.util.Date;

public class Reply {
    final String content;
    final long time;
    /** Whether the stand-in server has this reply (user replies wait here until a sync sends them). */
    boolean sent;

    Reply(String content, long time, boolean sent) {
        this.content = content;
        this.time = time;
        this.sent = sent;
    }

    public String getContent() {
        return content;
    }

    public Date getDatetime() {
        return new Date(time);
    }
}
