// Stand-in for Umeng in-app feedback's agent (com.umeng.fb, not on Maven Central). It keeps this installation's
// feedback thread (model.Conversation) and syncs it with the stand-in server (server/FeedbackRoutes) at the address
// the system property tea42.api.server gives (else the environment variable TEA42_API_SERVER, else this machine).
package com.umeng.fb;

import android.content.Context;

import com.umeng.fb.model.Conversation;

public class FeedbackAgent {
    private final Context context;
    private Conversation conversation;

    public FeedbackAgent(Context context) {
        this.context = context.getApplicationContext();
    }

    public synchronized Conversation getDefaultConversation() {
        if (conversation == null) {
            conversation = Conversation.load(context);
        }
        return conversation;
    }

    /** Sends the user's waiting replies and fetches new developer replies, telling no one. */
    public void sync() {
        getDefaultConversation().sync(null);
    }
}
