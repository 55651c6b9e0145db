// Stand-in for the push service's server side (Getui's, not reachable here): a queue of payloads per client id.
// The stand-in push SDK (com.igexin.sdk.PushManager) polls GET /push/poll?cid= and is handed, in order, the
// payloads queued for its client id since (each only once). Payloads are queued by send(...) from server code, or
// by whoever plays the app's backend over HTTP: POST /push/send with cid and payload (a NotifyMessage as JSON).
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PushRoutes {
	public static void register(StubServer s) {
		s.openRoute("/push/poll", q -> {
			List<String> out = new ArrayList<>();
			for (Map<String, Object> rec : s.find("push", "cid", q.s("cid"))) {
				out.add((String) rec.get("payload"));
			}
			s.all("push").removeIf(rec -> StubServer.same(rec.get("cid"), q.s("cid")));
			return out;
		});
		s.openRoute("/push/send", q -> {
			if (!q.has("cid") || !q.has("payload")) {
				throw new StubServer.Fail("cid and payload needed");
			}
			send(s, q.s("cid"), q.s("payload"));
			return null;
		});
	}

	/** Queues a payload for the client with this id. */
	public static void send(StubServer s, String cid, String payload) {
		s.add("push", StubServer.m("cid", cid, "payload", payload));
	}
}
