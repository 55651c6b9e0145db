// Stand-in for the chat service's server side (Easemob's, not reachable here): a relay between the stand-in IM
// SDK clients (com.easemob.chat.EMChatManager). All routes are open; the IM session token is a form field.
//   POST /im/login   user, password   a session token. The password must be the user's imCode when the app's
//                                     backend has user uu_<uid>; other accounts keep the password of their
//                                     first login. A second login of an account replaces its session.
//   POST /im/logout  token            ends the session
//   POST /im/send    token, to, message (the message as JSON text)   queued for `to` (a user, or a group id)
//   POST /im/ack     token, to, msgid  read receipt for the sender `to`
//   GET  /im/poll    token            what is queued for the session's account, each item once, in order:
//                                     {from, message} or {from, ack}; error 409 "conflict" once the session
//                                     was replaced by another login
//   POST /im/upload  token, file (multipart)   the URL the file is served at
package server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class ImRoutes {
	/** Error code of a poll whose session another login of the same account replaced. */
	public static final int CONFLICT = 409;

	public static void register(StubServer s) {
		s.openRoute("/im/login", q -> {
			String user = q.s("user"), password = q.s("password");
			if (!q.has("user") || !q.has("password") || !password.equals(password(s, user, password))) {
				throw new StubServer.Fail(401, "wrong IM account or password");
			}
			for (Map<String, Object> old : s.find("imSession", "user", user)) {
				old.put("replaced", true);
			}
			String token = StubServer.md5(user + s.nextId() + System.nanoTime());
			s.add("imSession", StubServer.m("user", user, "token", token, "replaced", false));
			return token;
		});
		s.openRoute("/im/logout", q -> s.remove("imSession", "token", q.s("token")));
		s.openRoute("/im/send", q -> {
			String from = session(s, q);
			if (!q.has("to") || !q.has("message")) {
				throw new StubServer.Fail("to and message needed");
			}
			s.add("imMail", StubServer.m("to", q.s("to"), "from", from, "message", q.s("message")));
			return null;
		});
		s.openRoute("/im/ack", q -> {
			s.add("imMail", StubServer.m("to", q.s("to"), "from", session(s, q), "ack", q.s("msgid")));
			return null;
		});
		s.openRoute("/im/poll", q -> {
			Map<String, Object> session = s.one("imSession", "token", q.s("token"));
			if (session != null && Boolean.TRUE.equals(session.get("replaced"))) {
				s.all("imSession").remove(session);
				throw new StubServer.Fail(CONFLICT, "conflict: the account logged in elsewhere");
			}
			List<Map<String, Object>> mail = s.find("imMail", "to", session(s, q));
			s.all("imMail").removeAll(mail);
			List<Map<String, Object>> out = new ArrayList<>();
			for (Map<String, Object> item : mail) {
				out.add(item.containsKey("ack") ? StubServer.m("from", item.get("from"), "ack", item.get("ack"))
						: StubServer.m("from", item.get("from"), "message", item.get("message")));
			}
			return out;
		});
		s.openRoute("/im/upload", q -> {
			session(s, q);
			if (!q.has("file")) {
				throw new StubServer.Fail("file needed");
			}
			return q.s("file");
		});
	}

	/** Queues a command message (action, attribute pushInfo = a NotifyMessage as JSON) from one account to another. */
	public static void sendCmd(StubServer s, String from, String to, String action, String pushInfo) {
		String message = s.gson.toJson(StubServer.m("id", UUID.randomUUID().toString(), "to", to, "time", System.currentTimeMillis(),
				"type", "CMD", "attrs", StubServer.m("pushInfo", pushInfo), "body", StubServer.m("action", action)));
		s.add("imMail", StubServer.m("to", to, "from", from, "message", message));
	}

	/** The account of the request's live session. */
	static String session(StubServer s, StubServer.Req q) {
		Map<String, Object> session = s.one("imSession", "token", q.s("token"), "replaced", false);
		if (!q.has("token") || session == null) {
			throw new StubServer.Fail(401, "no IM session");
		}
		return (String) session.get("user");
	}

	/** The password the account must give: the app user's imCode, else the one its first login gave. */
	static String password(StubServer s, String user, String given) {
		if (user.startsWith("uu_")) {
			Map<String, Object> appUser = s.one("user", "uid", StubServer.L(StubServer.val(user.substring(3))));
			if (appUser != null && appUser.get("imCode") != null) {
				return appUser.get("imCode").toString();
			}
		}
		Map<String, Object> account = s.one("imAccount", "user", user);
		if (account == null) {
			account = s.add("imAccount", StubServer.m("user", user, "password", given));
		}
		return (String) account.get("password");
	}
}
