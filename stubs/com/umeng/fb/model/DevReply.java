// Stand-in for Umeng in-app feedback's developer reply (com.umeng.fb, not on Maven Central): an answer someone on
// the developers' side sent to the user's feedback thread through the stand-in server (server/FeedbackRoutes).
package com.umeng.fb.model;

public class DevReply extends Reply {
    DevReply(String content, long time) {
        super(content, time, true);
    }
}
