// Stand-in for the in-app feedback service's server side (Umeng's, not reachable here). Each thread is keyed by
// the id the stand-in feedback SDK (com.umeng.fb) gives an installation.
//   POST /fb/reply    conversation, content, time  the user's reply (sent by Conversation.sync)
//   GET  /fb/replies  conversation, after          the thread's developer replies after the first `after` ones
//   POST /fb/dev      conversation, content        a developer's reply (from whoever answers the feedback)
//   GET  /fb/threads                               every reply, user's and developers', for them to read
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeedbackRoutes {
	public static void register(StubServer s) {
		s.openRoute("/fb/reply", q -> {
			need(q, "conversation", "content");
			s.add("feedback", StubServer.m("conversation", q.s("conversation"), "content", q.s("content"),
					"time", q.has("time") ? q.l("time") : System.currentTimeMillis(), "dev", false));
			return null;
		});
		s.openRoute("/fb/dev", q -> {
			need(q, "conversation", "content");
			return s.add("feedback", StubServer.m("conversation", q.s("conversation"), "content", q.s("content"),
					"time", System.currentTimeMillis(), "dev", true));
		});
		s.openRoute("/fb/replies", q -> {
			List<Map<String, Object>> dev = s.find("feedback", "conversation", q.s("conversation"), "dev", true);
			int after = (int) Math.min(dev.size(), Math.max(0, q.l("after")));
			return new ArrayList<>(dev.subList(after, dev.size()));
		});
		s.openRoute("/fb/threads", q -> new ArrayList<>(s.all("feedback")));
	}

	static void need(StubServer.Req q, String... keys) {
		for (String k : keys) {
			if (!q.has(k)) {
				throw new StubServer.Fail(k + " needed");
			}
		}
	}
}
