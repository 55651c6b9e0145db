// Stand-in for the app's backend: the route table of StubServer for the app's own API paths.
// Each row says what a path reads or writes in the one store and the content it returns; field names
// follow the response classes the app fills with Gson. Only what requests stored is answered. System data
// is whatever was stored or loaded from the seed (stubs/server/seed.json or -Dtea42.stub.seed): question {id,
// question, groupName, star}, option {id, qid, optionValue}, gossipType {content}, sysGossip {id, gossipType,
// topic}, superMM {id, name, nick, introduction, imageVo, ...}, product {id, productType 1 gold / 2 activity,
// productIdentifier, productName, price, goldNum, giveGoldNum}, task {id, taskType, taskName, MaxCompleteNumber,
// creditType (integrity tasks) or action (approve, rate, pair, story, share: the user's own actions; daily tasks count
// today's), ...}, teach {id, title}, navigation {SquareNavigationVO fields}, enterprise {code, name, money}
// (invitation codes that pay a reward at registration), scoreRule {type (the app's credit item types), perScore,
// maxScore, perMoney}: integrity scores and gold rewards are counted from stored actions by it; scoreRule {action
// (approve, rate, pair, story), perLove, perMoney, maxPerDay}: what doing the action earns (reward).
// A notice to a user is stored, pushed to the user's push client id and, while the user is logged in to the IM
// relay, sent as an IM command message (what the running app reads).
// Payments create orders and charges that stay unpaid; gold is spent only from the stored balance.
package server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.function.Predicate;

import static server.StubServer.L;
import static server.StubServer.m;
import static server.StubServer.md5;

class AppRoutes {
	/** User fields that never leave the server in another user's view. */
	static final Set<String> PRIVATE = Set.of("id", "token", "password", "phoneEncode", "phoneSecret", "money", "love",
			"chatScore", "commendFlag", "earned", "invitationCode", "roleTime", "imCode", "loginType", "pushToken", "enterpriseId");
	/** Profile fields counted for the completeness percent. */
	static final List<String> INFO = List.of("name", "birthday", "height", "weight", "liveProvince", "liveCity", "degree",
			"graduateSchool", "industry", "company", "monthlyIncome", "maritalstatus", "marriageAttitude", "constellation",
			"hometownProvince", "hometownCity", "nation", "bloodtype", "zodiac", "familyNumber", "childSituation", "estate",
			"carSituation", "demandAgeLower", "demandAgeUpper", "demandHeightLower", "demandHeightUpper", "demandDegree",
			"demandMonthlyIncome", "demandLivePlaceProvince", "selfIntroduce", "appearance", "figure", "temperament", "taste",
			"disposition");
	static final Random RND = new Random();

	static StubServer s;

	static void register(StubServer server) {
		s = server;
		// ------------------------------------------------ start, register, login (open paths)
		open("/version/check.uu", q -> {
			String newest = System.getProperty("tea42.stub.version", "");
			boolean need = !newest.isEmpty() && cmpVersion(newest, q.headers.getOrDefault("api-appversion", "")) > 0;
			return m("needUpdateFlag", need, "forceFlag", need && Boolean.getBoolean("tea42.stub.forceUpdate"),
					"url", need ? System.getProperty("tea42.stub.updateUrl", s.baseUrl() + "/files/tea42-" + newest + ".apk") : null,
					"content", need ? "新版本 " + newest : "");
		});
		open("/reg/authCode/gen.uu", q -> sms(q.s("phone"), q.b("voiceFlag")));
		open("/password/reset/authCode.uu", q -> {
			if (s.one("user", "phoneEncode", md5(q.s("phoneNum"))) == null) throw new StubServer.Fail("该手机号未注册");
			return sms(q.s("phoneNum"), false);
		});
		open("/password/reset/token.uu", q -> {
			checkCode(q.s("phoneEncode"), q.s("authCode"));
			return s.add("resetToken", m("phoneEncode", q.s("phoneEncode"), "token", token())).get("token");
		});
		open("/password/reset/execute.uu", q -> {
			if (s.remove("resetToken", "phoneEncode", q.s("phoneEncode"), "token", q.s("token")) == 0) throw new StubServer.Fail("验证已过期，请重新获取验证码");
			Map<String, Object> u = s.one("user", "phoneEncode", q.s("phoneEncode"));
			if (u == null) throw new StubServer.Fail("该手机号未注册");
			u.put("password", md5(q.s("newPassword")));
			return null;
		});
		open("/v1_12/reg.uu", q -> register(q, null));
		open("/v1_17/reg.uu", q -> register(q, q.obj("thirdPartyParam")));
		open("/v1_17/login.uu", q -> {
			String a = q.s("accountId") == null ? "" : q.s("accountId").trim();
			for (Map<String, Object> u : s.all("user")) {
				if ((md5(a).equals(u.get("phoneEncode")) || a.equals(String.valueOf(u.get("uuid")))) && q.s("passwordEncode") != null
						&& q.s("passwordEncode").equalsIgnoreCase(String.valueOf(u.get("password")))) return login(u);
			}
			throw new StubServer.Fail("账号或密码错误");
		});
		open("/ywqq/login.uu", q -> {
			String a = q.s("username") == null ? "" : q.s("username").trim();
			for (Map<String, Object> u : s.all("user")) {
				if ((md5(a).equals(u.get("phoneEncode")) || a.equals(String.valueOf(u.get("uuid"))))
						&& md5(String.valueOf(q.s("password"))).equals(u.get("password"))) return login(u);
			}
			throw new StubServer.Fail("账号或密码错误");
		});
		open("/v1_17/SearchUserByOpenId.uu", q -> {
			Map<String, Object> t = s.one("third", "openid", q.s("openId"), "thirdPartyType", q.v("thirdPartyType"));
			if (t == null) return null;
			Map<String, Object> u = user(t.get("uid"));
			u.put("loginType", String.valueOf(t.get("thirdPartyType")));
			return login(u);
		});
		route("/userInfo/me/detail.uu", q -> {
			Map<String, Object> d = s.one("pushDevice", "device", q.headers.get("api-deviceid"));
			if (d != null) {
				for (Map<String, Object> o : s.find("user", "pushToken", d.get("cid"))) o.remove("pushToken"); // one user per device
				q.me.put("pushToken", d.get("cid"));
			}
			return loginResp(q.me);
		});
		route("/v1_21/VisitMeDetail.uu", q -> detail(q.me, q.me));
		route("/v1_14/userInfo/single/myself.uu", q -> m("userInfoV1_8_entity", pub(q.me, q.me), "hasLastHeadPic", q.me.get("imageVo_avatar") != null,
				"gossipTotal", s.find("gossip", "topicUId", q.uid()).size(), "impressionRichVoList", rich(q.uid(), q.me),
				"impressionWeiXinVoList", wxImpressions(q.uid()), "tagInfoList", tags(q.uid(), q.uid()), "pointViewCount", s.find("answer", "uid", q.uid()).size()));
		route("/v1_21/Visit/OtherUserDetail.uu", q -> {
			Map<String, Object> ta = user(q.v("taId"));
			if (L(ta.get("uid")) != q.uid()) {
				s.remove("visit", "uid", ta.get("uid"), "visitorUID", q.uid());
				s.add("visit", m("uid", ta.get("uid"), "visitorUID", q.uid(), "createDate", now()));
				notify(ta.get("uid"), 9, 1, q.uid(), q.me.get("name") + " 看过你", q.uid());
			}
			return detail(ta, q.me);
		});
		route("/account/logout.uu", q -> {
			q.me.remove("token");
			return null;
		});
		// The device registers its push id at every start, before any login: kept for the user when one is logged in,
		// and per device (API-DeviceID) for the user that logs in on it next (me/detail at start).
		open("/push/register.uu", q -> {
			s.remove("pushDevice", "device", q.headers.get("api-deviceid"));
			s.add("pushDevice", m("device", q.headers.get("api-deviceid"), "cid", q.s("notifyToken")));
			if (q.me != null) q.me.put("pushToken", q.s("notifyToken"));
			return null;
		});

		// ------------------------------------------------ settings, account, role
		route("/v1_22/setting/list.uu", q -> project(s.find("setting", "uid", q.uid()), "key", "value"));
		route("/v1_6/pushSetting/set.uu", q -> {
			for (int i = 0; q.f.containsKey("personalOptionList[" + i + "].key"); i++) {
				String k = q.s("personalOptionList[" + i + "].key");
				s.remove("setting", "uid", q.uid(), "key", k);
				s.add("setting", m("uid", q.uid(), "key", k, "value", q.s("personalOptionList[" + i + "].value")));
			}
			return null;
		});
		route("/v1_11/setCommendFlag.uu", q -> put(q.me, "commendFlag", q.b("commendFlag")));
		route("/SetMyChatRequest.uu", q -> put(q.me, "chatScore", q.l("score")));
		route("/v1_17/ListMyThirdPartyAccount.uu", q -> {
			List<Map<String, Object>> l = project(s.find("third", "uid", q.uid()), "id", "openid", "access_token", "expires_in", "refresh_token",
					"thirdPartyType", "thirdPartyNickName");
			for (Map<String, Object> t : l) t.put("tpId", t.remove("id"));
			return m("thirdPartyParamList", l, "phoneSecret", q.me.get("phoneSecret"), "loginType", q.me.get("loginType"));
		});
		route("/v1_17/ThirdPartyAccountBind.uu", q -> {
			Map<String, Object> p = q.obj("thirdPartyParam");
			if (q.i("operateType") == 2) {
				s.remove("third", "uid", q.uid(), "thirdPartyType", p.get("thirdPartyType"));
				return null;
			}
			Map<String, Object> other = s.one("third", "openid", p.get("openid"), "thirdPartyType", p.get("thirdPartyType"));
			if (other != null && L(other.get("uid")) != q.uid()) throw new StubServer.Fail("该账号已绑定其他用户");
			s.remove("third", "uid", q.uid(), "thirdPartyType", p.get("thirdPartyType"));
			p.put("uid", q.uid());
			return (Long) s.add("third", p).get("id");
		});
		route("/v1_17/BindPhoneNumber.uu", q -> {
			checkCode(q.s("phoneEncode"), q.s("code"));
			Map<String, Object> other = s.one("user", "phoneEncode", q.s("phoneEncode"));
			if (other != null && other != q.me) throw new StubServer.Fail("该手机号已注册");
			q.me.put("phoneEncode", q.s("phoneEncode"));
			return put(q.me, "phoneSecret", q.s("phoneSecret"));
		});
		route("/v1_7/role/change.uu", q -> {
			long days = 7 - (now() - L(q.me.get("roleTime"))) / 86400000L;
			if (q.me.get("roleTime") != null && days > 0) return (int) days;
			q.me.put("role", q.l("role"));
			q.me.put("roleTime", now());
			if (q.l("role") != 1) s.remove("subscribe", "uid", q.uid());
			return 0;
		});

		// ------------------------------------------------ profile
		for (String p : new String[]{"/v1_6/userInfo/set/baseInfo.uu|userBaseInfoParam", "/v1_6/userInfo/set/detailInfo.uu|userDetailInfoParam",
				"/v1_6/userInfo/set/demandInfo.uu|userDemandInfoParam", "/v1_6/userInfo/set/impression.uu|userImpressionParam",
				"/v1_10/guest/info/set/baseInfo.uu|userBaseInfoParam", "/v1_10/guest/info/set/detailInfo.uu|userDetailInfoParam",
				"/v1_10/guest/info/set/demandInfo.uu|userDemandInfoParam"}) {
			String[] pp = p.split("\\|");
			route(pp[0], q -> {
				q.me.putAll(q.obj(pp[1]));
				return m("percent", percent(q.me), "virtualScore", 0, "virtualMoney", 0);
			});
		}
		route("/v1_8/single/view.uu", q -> pub(user(q.v("uid")), q.me));
		route("/v1_15/userInfo/single/view.uu", q -> {
			Map<String, Object> ta = user(q.v("taId"));
			long uid = L(ta.get("uid"));
			Map<String, Object> e = pub(ta, q.me);
			e.putIfAbsent("scoreMoneyVo", m("score", score(ta))); // the integrity score is public; money stays private
			return m("userInfoV1_8_entity", e, "hasLastHeadPic", ta.get("imageVo_avatar") != null, "gossipTotal", s.find("gossip", "topicUId", uid).size(),
					"impressionRichVoList", rich(uid, q.me), "impressionWeiXinVoList", wxImpressions(uid), "tagInfoList", tags(uid, q.uid()),
					"pointViewCount", s.find("answer", "uid", uid).size(), "averageScore", avgRate(uid));
		});
		route("/photo/avatar/upload.uu", q -> {
			Map<String, Object> img = image(q.s("avatar"));
			if (img == null) throw new StubServer.Fail("请选择头像");
			q.me.put("imageVo_avatar", img);
			s.add("event", m("kind", "avatar", "uid", q.uid(), "eventTime", now(), "imageVo", img));
			return img;
		});
		route("/photo/upload.uu", q -> {
			Map<String, Object> img = image(q.s("photo"));
			if (img == null) throw new StubServer.Fail("请选择照片");
			Map<String, Object> ph = s.add("photo", m("uid", q.uid(), "imageVo", img, "createTime", now()));
			return m("pid", ph.get("id"), "imageVo", img);
		});
		route("/photo/delete.uu", q -> del("photo", "id", q.v("pid"), "uid", q.uid()));
		route("/v1_10/guest/photo/delete.uu", q -> del("photo", "id", q.v("pid"), "uid", q.uid()));
		route("/v1_6/request/photo.uu", q -> notify(user(q.v("uid")).get("uid"), 3, 2, q.uid(), q.me.get("name") + " 请求你上传更多照片", q.uid()));
		route("/v1_6/request/userInfo.uu", q -> notify(user(q.v("uid")).get("uid"), 3, 3, q.uid(), q.me.get("name") + " 请求你完善资料", q.uid()));
		route("/v1_17/CanShowMySelf.uu", q -> List.of(
				m("checkOK", q.me.get("imageVo_avatar") != null, "msg", "上传头像"),
				m("checkOK", !s.find("photo", "uid", q.uid()).isEmpty(), "msg", "上传至少1张照片"),
				m("checkOK", q.me.get("selfIntroduce") != null, "msg", "填写自我介绍"),
				m("checkOK", percent(q.me) >= 50, "msg", "资料完整度达到50%")));
		route("/v1_6/userInfo/view/property.uu", q -> {
			Map<String, List<Object>> by = new LinkedHashMap<>();
			for (Map<String, Object> a : s.find("approve", "uid", user(q.v("uid")).get("uid"), "property", q.s("property"))) {
				by.computeIfAbsent(String.valueOf(a.get("value")), k -> new ArrayList<>()).add(pub(user(a.get("fromUid")), null));
			}
			List<Object> l = new ArrayList<>();
			by.forEach((v, us) -> l.add(m("value", v, "shortUserInfoList", us, "wxUserVoList", List.of())));
			return m("userInfoBranchDetailList", l);
		});
		route("/v2_1/userInfo/addIn.uu", q -> {
			for (int i = 0; q.f.containsKey("userValueSetParamList[" + i + "].key"); i++) {
				String p = "userValueSetParamList[" + i + "].";
				Map<String, Object> ta = user(q.v(p + "uid"));
				s.remove("approve", "uid", ta.get("uid"), "property", q.s(p + "key"), "fromUid", q.uid());
				s.add("approve", m("uid", ta.get("uid"), "property", q.s(p + "key"), "value", q.s(p + "value"), "fromUid", q.uid(), "time", now()));
				if (INFO.contains(q.s(p + "key")) && filled(ta, List.of(q.s(p + "key"))) == 0) ta.put(q.s(p + "key"), q.v(p + "value"));
				notify(ta.get("uid"), 3, 1, q.uid(), q.me.get("name") + " 认可了你的资料", q.uid());
			}
			return reward(q.me, "approve");
		});
		route("/v1_15/score/info.uu", q -> {
			Map<String, Object> u = user(q.v("uid"));
			List<Object> items = new ArrayList<>();
			items(u).forEach((t, v) -> items.add(m("type", t, "score", v)));
			return m("scoreItemList", items, "scoreDescriptionVoList", project(typeRules(), "type", "maxScore", "perScore", "perMoney"),
					"totalScore", score(u));
		});
		route("/v2_1/ListIntegrityCoreDetail.uu", q -> integrity(user(q.v("userId"))));
		route("/v1_7/scoreAndMoney/info.uu", q -> scoreMoney(q.me));
		// What this share earned (ScoreMoneyVo): the score and gold of the share rule (type 8), once a day, else 0.
		route("/v2_1/wx/after/share.uu", q -> {
			String day = java.time.LocalDate.now().toString();
			int score = score(q.me);
			long money = earned(q.me);
			if (s.one("share", "uid", q.uid(), "day", day) == null) s.add("share", m("uid", q.uid(), "day", day, "time", now()));
			return m("score", score(q.me) - score, "money", earned(q.me) - money, "loveValue", 0);
		});
		route("/v2_2/unitedShowMeMsg.uu", q -> m("collectionCount", s.find("favorite", "uid", q.uid()).size(),
				"friendCount", friends(q.uid()).size(), "storyCount", s.find("event", "kind", "story", "uid", q.uid()).size()));
		route("/v1_21/create/InvitationCode.uu", q -> { // the QR page's token: the stored invitation code, as in the WeChat link
			Object code = invitationCode(q.me);
			return m("invitationCode", code, "token", code);
		});

		// ------------------------------------------------ avatar scores
		route("/v1_15/GetMyAvgScore.uu", q -> Math.round(avgRate(q.uid())));
		route("/v1_15/GetScoreIGived.uu", q -> {
			Map<String, Object> r = s.one("rate", "uid", q.v("taId"), "fromUid", q.uid());
			return r == null ? 0L : L(r.get("score"));
		});
		route("/v1_15/UserAvatarScoreApprove.uu", q -> {
			user(q.v("targetUid"));
			s.remove("rate", "uid", q.v("targetUid"), "fromUid", q.uid());
			s.add("rate", m("uid", q.v("targetUid"), "fromUid", q.uid(), "score", q.l("score"), "time", now()));
			return reward(q.me, "rate");
		});
		route("/v1_15/listNotScoredUserForMe.uu", q -> {
			Set<Long> not = new HashSet<>();
			for (String id : q.list("notInIdList")) not.add(L(StubServer.val(id)));
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> u : users(u -> L(u.get("uid")) != q.uid() && u.get("imageVo_avatar") != null && shown(u, q.uid())
					&& (q.l("selectSex") == 0 || L(u.get("sex")) == q.l("selectSex")) && !not.contains(L(u.get("uid")))
					&& s.one("rate", "uid", u.get("uid"), "fromUid", q.uid()) == null)) {
				if (l.size() < 10) l.add(m("shortUserInfo", pub(u, q.me), "averageScore", avgRate(L(u.get("uid")))));
			}
			return l;
		});

		// ------------------------------------------------ impressions
		route("/v1_5/impression/get.uu", q -> {
			Map<String, Object> ta = user(q.v("uid"));
			Map<String, Object> r = new LinkedHashMap<>(m("uid", ta.get("uid"), "name", ta.get("name"), "imageVo_avatar", ta.get("imageVo_avatar")));
			Map<String, Object> im = s.one("impression", "uid", ta.get("uid"), "fromUid", q.uid());
			if (im != null) r.putAll(project(List.of(im), "impression", "appearance", "figure", "temperment", "taste", "personality").get(0));
			return r;
		});
		route("/lines/impression/set.uu", q -> {
			Map<String, Object> im = q.obj("impression");
			Object ta = user(im.get("uid")).get("uid");
			if (!friends(q.uid()).contains(L(ta))) throw new StubServer.Fail("只能为好友撰写印象");
			s.remove("impression", "uid", ta, "fromUid", q.uid());
			im.put("uid", ta);
			im.put("fromUid", q.uid());
			im.put("commentTime", now());
			s.add("impression", im);
			notify(ta, 3, 12, q.uid(), q.me.get("name") + " 为你撰写了印象", q.uid());
			Map<String, Object> avg = new LinkedHashMap<>();
			for (String k : new String[]{"appearance", "figure", "temperment", "taste", "personality"}) {
				avg.put(k, s.find("impression", "uid", ta).stream().mapToLong(x -> L(x.get(k))).average().orElse(0));
			}
			return avg;
		});
		route("/v1_10/impression/get.uu", q -> {
			Map<String, Object> im = s.one("impression", "uid", q.v("uid"), "fromUid", q.uid());
			return im == null || im.get("impression") == null ? "" : String.valueOf(im.get("impression"));
		});
		route("/v1_20/show/impression.uu", q -> m("impressionRichVoList", rich(q.v("taId"), q.me), "impressionWeiXinVoList", wxImpressions(L(q.v("taId"))),
				"smmImpressionVoList", List.of()));
		route("/v1_6/request/taFriend/forTa/impression.uu", q -> {
			for (long f : friends(L(user(q.v("uid")).get("uid")))) {
				if (f != q.uid()) notify(f, 3, 6, q.v("uid"), "请为好友 " + user(q.v("uid")).get("name") + " 撰写印象", q.v("uid"));
			}
			return null;
		});
		route("/v1_6/request/myFriend/forMe/impression.uu", q -> notify(user(q.v("uid")).get("uid"), 3, 5, q.uid(), q.me.get("name") + " 请你为TA撰写印象", q.uid()));
		route("/lines/impression/request/list.uu", q -> pubs(friends(q.uid()), q.me));
		route("/v1_8/wx/impression/list.uu", q -> wxImpressions(q.uid()));
		route("/v1_8/wx/impression/delete.uu", q -> del("wxImpression", "id", q.v("id"), "uid", q.uid()));

		// ------------------------------------------------ WeChat share content
		route("/v1_5/wx/share.uu", q -> wx(q.me.get("name") + " 邀请你加入", "", "/page/qrCode/Invitation.jsp?token=" + invitationCode(q.me), q.me));
		route("/v1_5/wx/nonSingle.uu", q -> {
			Map<String, Object> u = user(q.v("singleId"));
			return wx("推荐单身: " + u.get("name"), u.getOrDefault("selfIntroduce", "").toString(), "/page/showMySelf/showMe.jsp?uid=" + u.get("uid"), u);
		});
		route("/v1_8/wx/impression/request.uu", q -> wx(q.me.get("name") + " 请你写一句印象", "", "/page/impression.jsp?uid=" + q.uid(), q.me));
		route("/v1_8/wx/authenticate/request.uu", q -> wx(q.me.get("name") + " 请你认可TA的资料", "", "/page/authenticate.jsp?uid=" + q.uid() + "&type=" + q.s("type"), q.me));
		route("/v1_13/wx/gossip/share.uu", q -> {
			Map<String, Object> g = rec("gossip", q.v("gid"));
			return wx(String.valueOf(g.get("topic")), "", "/page/gossip.jsp?gid=" + g.get("id"), user(g.get("topicUId")));
		});
		route("/v2_2/CreateDuiBaAutologinUrl.uu", q -> s.baseUrl() + "/duiba/autologin?uid=" + q.uid() + "&redirect=" + (q.has("redirect") ? q.s("redirect") : ""));

		// ------------------------------------------------ tags
		route("/v1_20/list/userTag.uu", q -> tags(L(q.v("taUid")), q.uid()));
		route("/v1_10/tag/me/list.uu", q -> tags(q.uid(), q.uid()));
		route("/v1_10/guest/tag/group/sys.uu", q -> {
			Map<String, Integer> count = new LinkedHashMap<>();
			for (Map<String, Object> t : s.all("tag")) {
				Map<String, Object> u = s.one("user", "uid", t.get("uid"));
				if (u != null && (q.l("sex") == 0 || L(u.get("sex")) == q.l("sex"))) count.merge(String.valueOf(t.get("tag")), 1, Integer::sum);
			}
			List<String> names = new ArrayList<>(count.keySet());
			names.sort((a, b) -> count.get(b) - count.get(a));
			List<Object> l = new ArrayList<>();
			for (String n : names.subList(0, Math.min(20, names.size()))) l.add(m("content", n));
			return m("groupName", "热门标签", "stringVoList_tag", l);
		});
		route("/v1_6/tag/pasting.uu", q -> {
			String tag = q.s("tag") == null ? "" : q.s("tag").trim();
			if (tag.isEmpty()) throw new StubServer.Fail("标签不能为空");
			Object ta = user(q.v("toUid")).get("uid");
			if (s.one("tag", "uid", ta, "fromUid", q.uid(), "tag", tag) == null) {
				s.add("tag", m("uid", ta, "fromUid", q.uid(), "tag", tag, "createTime", now()));
				if (L(ta) != q.uid()) notify(ta, 3, 4, q.uid(), q.me.get("name") + " 给你贴了标签: " + tag, q.uid());
			}
			return m("tag", tag, "virtualScore", 0, "virtualMoney", 0);
		});
		route("/v1_6/tag/remove.uu", q -> {
			if (q.l("toUid") == q.uid()) s.remove("tag", "uid", q.uid(), "tag", q.s("tag"));
			else s.remove("tag", "uid", q.v("toUid"), "fromUid", q.uid(), "tag", q.s("tag"));
			return q.s("tag");
		});

		// ------------------------------------------------ opinions (system questions answered per user)
		for (String p : new String[]{"/v1_6/viewOption/random.uu", "/v1_10/guest/viewOption/random.uu"}) {
			route(p, q -> randomQuestion(q.uid(), 0));
		}
		route("/v1_6/viewOption/force/random/view.uu", q -> question(rec("question", q.v("qid")), q.uid()));
		for (String p : new String[]{"/v1_6/viewOption/answer.uu", "/v1_10/guest/viewOption/answer.uu"}) {
			route(p, q -> {
				answer(q);
				return m("viewOptionRandomVo", randomQuestion(q.uid(), 0), "virtualScore", 0, "virtualMoney", 0);
			});
		}
		route("/v1_6/viewOption/list.uu", q -> answers(q.has("uid") ? q.l("uid") : q.uid()));
		route("/v1_10/guest/viewOption/list.uu", q -> answers(q.uid()));
		route("/v1_6/viewOption/same/list.uu", q -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> a : s.find("answer", "uid", q.uid())) {
				Map<String, Object> b = s.one("answer", "uid", q.v("uid"), "qid", a.get("qid"));
				if (b != null) l.add(compare(a, b));
			}
			return l;
		});
		route("/v1_6/viewOption/ta/random.uu", q -> randomQuestion(q.uid(), q.l("taUid")));
		route("/v1_6/viewOption/returnWithCompare/answer.uu", q -> {
			Map<String, Object> a = answer(q), b = s.one("answer", "uid", q.v("taUid"), "qid", q.v("qid"));
			return m("sysPointOfViewCompareVo", b == null ? null : compare(a, b), "virtualScore", 0, "virtualMoney", 0);
		});

		// ------------------------------------------------ gossip
		route("/v1_6/gossip/list.uu", q -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> g : s.find("gossip", "topicUId", q.v("topicUId"))) l.add(gossipItem(g, q.uid()));
			return l;
		});
		route("/v1_13/ListSysGossipType.uu", q -> project(s.all("gossipType"), "content"));
		route("/v1_13/ListSysGossipByType.uu", q -> {
			List<Map<String, Object>> all = s.find("sysGossip", "gossipType", q.s("gossipType"));
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> sg : page(all, q.i("currentPageNO"), 20)) {
				Map<String, Object> g = s.one("gossip", "topicUId", q.v("topicUId"), "topic", sg.get("topic"));
				l.add(g != null ? gossipItem(g, q.uid()) : m("gid", sg.get("id"), "topic", sg.get("topic"), "receiptCount", 0, "askFlag", false, "receiptFlag", false));
			}
			return m("gossipItemVoList", l, "currentPageNO", Math.max(1, q.i("currentPageNO")), "hasNextPage", hasNext(all, q.i("currentPageNO"), 20));
		});
		route("/v1_13/GossipAdd.uu", q -> {
			String topic = q.s("topic") == null ? "" : q.s("topic").trim();
			if (topic.isEmpty()) throw new StubServer.Fail("问题不能为空");
			Map<String, Object> g = s.one("gossip", "topicUId", q.v("topicUId"), "topic", topic);
			return ask(g != null ? g : newGossip(q, topic), q);
		});
		route("/v1_13/GossipAskAlso.uu", q -> {
			Map<String, Object> g = s.one("gossip", "id", q.v("gid"));
			if (g == null) {
				Map<String, Object> sg = rec("sysGossip", q.v("gid"));
				g = s.one("gossip", "topicUId", q.v("topicUId"), "topic", sg.get("topic"));
				if (g == null) g = newGossip(q, String.valueOf(sg.get("topic")));
			}
			return ask(g, q);
		});
		route("/v1_13/GossipDetail.uu", q -> receipts(rec("gossip", q.v("gossipId"))));
		route("/v1_13/GossipReply.uu", q -> {
			Map<String, Object> g = rec("gossip", q.v("gossipIdentity"));
			if (!q.has("replyContent")) throw new StubServer.Fail("回答不能为空");
			s.add("gossipReply", m("gid", g.get("id"), "receiptUId", q.uid(), "content", q.s("replyContent"), "answerData", now()));
			g.put("updateTime", now());
			for (Map<String, Object> a : s.find("gossipAsk", "gid", g.get("id"))) {
				a.put("newAnswer", true);
				notify(a.get("uid"), 1, 2, 0L, "你打听的问题有了新回答: " + g.get("topic"), g.get("id"));
			}
			return receipts(g);
		});
		route("/v1_23/DeleteGossip.uu", q -> {
			Map<String, Object> g = rec("gossip", q.v("gossipId"));
			s.add("gossipHidden", m("uid", q.uid(), "gid", g.get("id")));
			if (q.i("addblack") == 1) {
				for (Map<String, Object> a : s.find("gossipAsk", "gid", g.get("id"))) black(q.me, L(a.get("uid"))).put("dislikeFlag", true);
			}
			return null;
		});
		route("/v1_13/HiddenGossip.uu", q -> {
			s.add("gossipHidden", m("uid", q.uid(), "gid", rec("gossip", q.v("gossipId")).get("id")));
			return null;
		});
		route("/v1_13/ListGossipQA.uu", q -> {
			List<Map<String, Object>> l = new ArrayList<>();
			Set<Long> fr = friends(q.uid());
			for (Map<String, Object> g : s.all("gossip")) {
				boolean asked = s.one("gossipAsk", "gid", g.get("id"), "uid", q.uid()) != null;
				boolean mine = q.i("gossipType") == 1 ? asked : fr.contains(L(g.get("topicUId")));
				if (!mine || s.one("gossipHidden", "uid", q.uid(), "gid", g.get("id")) != null) continue;
				if (q.has("topicUId") && q.l("topicUId") != L(g.get("topicUId"))) continue;
				Map<String, Object> it = gossipItem(g, q.uid());
				Map<String, Object> a = s.one("gossipAsk", "gid", g.get("id"), "uid", q.uid());
				it.put("hasNewAnswer", a != null && Boolean.TRUE.equals(a.get("newAnswer")));
				it.put("updateTime", g.get("updateTime"));
				it.put("shortUserInfo", pub(user(g.get("topicUId")), q.me));
				if (q.has("hasNewAnswer") && q.b("hasNewAnswer") && !(Boolean) it.get("hasNewAnswer")) continue;
				if (q.i("IAnswered") == 1 && (Boolean) it.get("receiptFlag")) continue; // the filter "我未回答" (2: no filter)
				if (a != null) a.put("newAnswer", false);
				l.add(it);
			}
			l.sort(desc("updateTime"));
			return m("userGossipInfoList", l, "currentPageNO", 1, "hasNextPage", false, "defaultDisplayNO", l.size());
		});

		// ------------------------------------------------ friends, contacts
		route("/friend/info/list.uu", q -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> f : s.find("friend", "uid", q.uid())) {
				Map<String, Object> p = pub(user(f.get("friendId")), q.me);
				p.put("relationShip", f.get("relationShip"));
				p.put("phoneSecret", user(f.get("friendId")).get("phoneSecret"));
				l.add(p);
			}
			return l;
		});
		route("/friend/new/listAll.uu", q -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> r : s.all("friendReq")) {
				boolean from = L(r.get("from")) == q.uid();
				if (!from && L(r.get("to")) != q.uid()) continue;
				Map<String, Object> o = user(r.get(from ? "to" : "from"));
				l.add(m("friendId", o.get("uid"), "name", o.get("name"), "imageVo_avatar", o.get("imageVo_avatar"), "role", o.get("role"),
						"contactName", r.get(from ? "contactName" : "fromName"), "cli_name", o.get("name"), "phoneSecret", from ? r.get("phoneSecret") : null,
						// as the viewer sees it: fromStatus is the viewer's own side (FriendNewActivity sets it on adding)
						"fromStatus", r.get(from ? "fromStatus" : "toStatus"), "toStatus", r.get(from ? "toStatus" : "fromStatus")));
			}
			return l;
		});
		route("/friend/new/add.uu", q -> {
			long other = L(user(q.v("friendId")).get("uid"));
			if (other == q.uid()) throw new StubServer.Fail("不能添加自己为好友");
			Map<String, Object> r = pair(q.uid(), other);
			if (r == null) r = s.add("friendReq", m("from", q.uid(), "to", other, "fromStatus", false, "toStatus", false, "createTime", now()));
			r.put(L(r.get("from")) == q.uid() ? "fromStatus" : "toStatus", true);
			r.put(L(r.get("from")) == q.uid() ? "fromRelation" : "toRelation", q.s("relationShip"));
			Map<String, Object> o = user(other);
			boolean verify = "false".equals(String.valueOf(setting(other, "zdjhyFlag")));
			if (Boolean.TRUE.equals(r.get("fromStatus")) && (Boolean.TRUE.equals(r.get("toStatus")) || !verify)) {
				r.put("fromStatus", true);
				r.put("toStatus", true);
				befriend(q.uid(), other, q.s("relationShip"));
			} else {
				notify(other, 2, 1, q.uid(), q.me.get("name") + " 请求加你为好友", q.uid());
			}
			return scoreMoney(q.me);
		});
		route("/v1_10/contact/step/upload.uu", q -> {
			List<String> phones = q.list("phoneEncodeList"), secrets = q.list("phoneSecretList");
			for (int i = 0; i < phones.size(); i++) {
				s.remove("contact", "uid", q.uid(), "phoneEncode", phones.get(i));
				s.add("contact", m("uid", q.uid(), "phoneEncode", phones.get(i), "phoneSecret", i < secrets.size() ? secrets.get(i) : null));
				Map<String, Object> o = s.one("user", "phoneEncode", phones.get(i));
				if (o != null && L(o.get("uid")) != q.uid() && pair(q.uid(), L(o.get("uid"))) == null && !friends(q.uid()).contains(L(o.get("uid")))) {
					s.add("friendReq", m("from", q.uid(), "to", o.get("uid"), "fromStatus", false, "toStatus", false, "createTime", now(),
							"phoneSecret", i < secrets.size() ? secrets.get(i) : null));
				}
			}
			return null;
		});
		route("/friend/relation/invite.uu", q -> {
			for (String p : q.list("phoneEncodeList")) {
				if (s.one("invite", "uid", q.uid(), "phoneEncode", p) == null) s.add("invite", m("uid", q.uid(), "phoneEncode", p, "createTime", now()));
			}
			return null;
		});
		route("/v1_20/user/all/friend/list.uu", q -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> f : s.find("friend", "uid", user(q.v("uid")).get("uid"))) {
				l.add(m("shortUserInfo", pub(user(f.get("friendId")), q.me), "relationShip", f.get("relationShip")));
			}
			return l;
		});

		// ------------------------------------------------ reports, black list
		route("/friend/complaint.uu", q -> report(q, q.v("userId"), q.s("content"), null));
		route("/v1_23/ReportIllegalUser.uu", q -> report(q, q.v("userId"), q.s("content"), q.s("proofPic")));
		route("/v1_21/delReport.uu", q -> del("report", "uid", q.v("taId"), "fromUid", q.uid()));
		route("/v1_21/ListUserReport.uu", q -> {
			Map<String, Integer> count = new LinkedHashMap<>();
			// reportType as ReportActivity sends it (0 other, 1-6 the kinds of its list), shown by its label
			List<String> kinds = List.of("其他", "语言骚扰", "诈骗钱财、虚假中奖信息", "头像资料虚假", "色情交易", "婚托、酒托、饭托等", "骚扰广告");
			for (Map<String, Object> r : s.find("report", "uid", q.v("userId"))) count.merge(kinds.get(Math.floorMod(L(r.get("reportType")), 7)), 1, Integer::sum);
			List<Object> l = new ArrayList<>();
			count.forEach((t, c) -> l.add(m("reportTypeStr", t, "count", c)));
			return l;
		});
		route("/ReportIllegalStory.uu", q -> {
			s.add("storyReport", m("eventId", rec("event", q.v("userStoryLogID")).get("id"), "fromUid", q.uid(), "type", q.l("type"), "createTime", now()));
			return null;
		});
		route("/v1_8/blacklist/list.uu", q -> project(s.find("black", "uid", q.uid()), "uid", "uuid", "blackUid", "blackUuid", "chatFlag", "dislikeFlag"));
		route("/v1_8/blacklist/chat/stop.uu", q -> {
			black(q.me, L(user(q.v("uid")).get("uid"))).put("chatFlag", true);
			Object cid = user(q.v("uid")).get("pushToken");
			if (cid != null) PushRoutes.send(s, (String) cid, s.gson.toJson(m("type", 10001, "content", "", "meId", q.l("uid"), "fromUid", q.uid())));
			return null;
		});
		route("/v1_8/blacklist/chat/cancel.uu", q -> {
			black(q.me, L(user(q.v("uid")).get("uid"))).put("chatFlag", false);
			return null;
		});
		route("/v1_22/CanIChatWithanother.uu", q -> {
			Map<String, Object> ta = user(q.v("userTaId"));
			List<Integer> fail = new ArrayList<>();
			boolean demand = "true".equals(String.valueOf(setting(L(ta.get("uid")), "fitsDemandFlag")));
			long age = age(q.me), h = L(q.me.get("height"));
			if (out(age, ta, "demandAgeLower", "demandAgeUpper")) fail.add(1);
			if (out(h, ta, "demandHeightLower", "demandHeightUpper")) fail.add(2);
			if (L(ta.get("demandDegree")) > 0 && L(q.me.get("degree")) < L(ta.get("demandDegree"))) fail.add(3);
			if (L(ta.get("demandLivePlaceProvince")) > 0 && L(q.me.get("liveProvince")) != L(ta.get("demandLivePlaceProvince"))) fail.add(4);
			if (L(ta.get("demandMonthlyIncome")) > 0 && L(q.me.get("monthlyIncome")) < L(ta.get("demandMonthlyIncome"))) fail.add(5);
			if (!demand) fail.clear();
			Map<String, Object> b = s.one("black", "uid", ta.get("uid"), "blackUid", q.uid());
			if (b != null && Boolean.TRUE.equals(b.get("chatFlag"))) throw new StubServer.Fail("消息已经被阻断");
			Map<String, Object> r = m("chatLimit", L(ta.get("chatScore")), "integerList", fail);
			for (String k : new String[]{"demandAgeLower", "demandAgeUpper", "demandHeightLower", "demandHeightUpper", "demandDegree",
					"demandMonthlyIncome", "demandLivePlaceProvince"}) r.put(k, L(ta.get(k)));
			return r;
		});
		route("/v1_7/chatUser/list.uu", q -> {
			List<Object> l = new ArrayList<>();
			for (String cid : q.list("idList")) {
				Map<String, Object> u = s.one("user", "uuid", L(cid.replaceAll("\\D", "")));
				if (u != null) l.add(m("uid", u.get("uid"), "chatUserId", cid, "imageVo", u.get("imageVo_avatar"), "role", u.get("role"),
						"sex", u.get("sex"), "name", u.get("name")));
			}
			return l;
		});

		// ------------------------------------------------ favorites, heart box, red envelope
		route("/CollectionUser.uu", q -> {
			Object ta = user(q.v("collectionUserID")).get("uid");
			long room = Long.getLong("tea42.stub.favorites", 10) + score(q.me);
			if (s.one("favorite", "uid", q.uid(), "taUid", ta) != null) return 0L;
			if (s.find("favorite", "uid", q.uid()).size() >= room) return room;
			s.add("favorite", m("uid", q.uid(), "taUid", ta, "time", now()));
			return 0L;
		});
		route("/v_1_19/delCollectioned.uu", q -> {
			s.remove("favorite", "uid", q.uid(), "taUid", q.v("taUid"));
			return q.l("taUid");
		});
		route("/DisplayMyCollection.uu", q -> {
			List<Map<String, Object>> fav = s.find("favorite", "uid", q.uid());
			fav.sort(desc("time"));
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> f : fav) {
				Map<String, Object> p = pub(user(f.get("taUid")), q.me);
				p.put("time", f.get("time"));
				l.add(p);
			}
			return l;
		});
		route("/heartbeat.uu", q -> {
			Object ta = user(q.v("interestId")).get("uid");
			int box = Math.min(5, friends(q.uid()).size());
			if (s.one("heart", "uid", q.uid(), "taUid", ta) == null) {
				if (s.find("heart", "uid", q.uid()).size() >= box) throw new StubServer.Fail("心动格已满或未解锁");
				s.add("heart", m("uid", q.uid(), "taUid", ta, "place", q.l("place"), "time", now()));
				if (s.one("heart", "uid", ta, "taUid", q.uid()) != null) notify(ta, 4, 1, q.uid(), "你和 " + q.me.get("name") + " 互相心动", q.uid());
			}
			return heartBox(q.me);
		});
		route("/lines/lotLuck/heartbeat/list.uu", q -> heartBox(q.me));
		route("/lines/lotLuck/heartbeat/delete.uu", q -> {
			s.remove("heart", "uid", q.uid(), "taUid", q.v("interestId"));
			return heartBox(q.me);
		});
		route("/v2_1/GiveEnvelope.uu", q -> {
			Map<String, Object> ta = user(q.v("toUserId"));
			long n = q.l("goldNum");
			if (n <= 0) throw new StubServer.Fail("金币数量不正确");
			spend(q.me, n, "发红包给 " + ta.get("name"));
			gold(ta, n, q.me.get("name") + " 的红包").put("envelope", true);
			ta.put("love", L(ta.get("love")) + n);
			return (int) L(q.me.get("money"));
		});

		// ------------------------------------------------ discover, search, ranking, nearby
		route("/v2_2/SearchByIdOrName.uu", q -> {
			String c = q.s("searchContent") == null ? "" : q.s("searchContent").trim();
			return pubs(ids(users(u -> !c.isEmpty() && (c.equals(String.valueOf(u.get("uuid"))) || String.valueOf(u.get("name")).contains(c)))), q.me);
		});
		route("/v2_1/UserRank.uu", q -> {
			int type = q.i("rankingType"), sub = q.i("subRankingType");
			Set<Long> fr = friends(q.uid());
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> u : users(u -> sub == 1 ? L(u.get("sex")) == 1 && L(u.get("role")) == 1 : sub == 2 ? L(u.get("sex")) == 2 && L(u.get("role")) == 1
					: sub == 3 ? fr.contains(L(u.get("uid"))) || L(u.get("uid")) == q.uid() : L(u.get("role")) == 2)) {
				l.add(m("simpleUserInfo", pub(u, q.me), "score", score(u), "loveValue", L(u.get("love")),
						"yanzhi", avgRate(L(u.get("uid"))), "key", type == 2 ? (double) L(u.get("love")) : type == 3 ? avgRate(L(u.get("uid"))) : score(u)));
			}
			l.sort((a, b) -> Double.compare(((Number) b.get("key")).doubleValue(), ((Number) a.get("key")).doubleValue()));
			for (int i = 0; i < l.size(); i++) l.get(i).put("ranking", i + 1);
			return l.subList(0, Math.min(50, l.size()));
		});
		route("/v1_17/SearchSingle4MakeMatcher.uu", q -> {
			Map<String, Object> p = q.obj("makeMatcherSearchParam");
			int pageNo = (int) L(p.get("currentPageNO")), size = p.containsKey("defaultDisplayNO") ? (int) L(p.get("defaultDisplayNO")) : 20;
			List<Map<String, Object>> hits = users(u -> L(u.get("role")) == 1 && L(u.get("uid")) != q.uid() && shown(u, q.uid())
					&& (L(p.get("sex")) == 0 || L(u.get("sex")) == L(p.get("sex")))
					&& inLim(age(u), p, "ageLower", "ageUpper") && inLim(L(u.get("height")), p, "heightLower", "heightUpper")
					&& (lim(p, "livePlaceProvince") == 0 || L(u.get("liveProvince")) == lim(p, "livePlaceProvince"))
					&& (lim(p, "livePlaceCity") == 0 || L(u.get("liveCity")) == lim(p, "livePlaceCity"))
					&& L(u.get("degree")) >= lim(p, "degree") && L(u.get("monthlyIncome")) >= lim(p, "monthlyIncome")
					&& avgRate(L(u.get("uid"))) >= L(p.get("headerScore")) && score(u) >= L(p.get("integrityCore")));
			return m("simpleUserInfoList", pubs(ids(page(hits, pageNo, size)), q.me), "currentPageNO", Math.max(1, pageNo),
					"defaultDisplayNO", size, "hasNextPage", hasNext(hits, pageNo, size));
		});
		route("/v1_8/beside/list.uu", q -> {
			List<Map<String, Object>> hits = new ArrayList<>();
			for (long id : levelTwo(q.uid())) if (L(user(id).get("role")) == 1 && shown(user(id), q.uid())) hits.add(user(id));
			int pageNo = q.i("pageNo"), size = q.has("pageSize") ? q.i("pageSize") : 20;
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> u : page(hits, pageNo, size)) {
				Map<String, Object> p = pub(u, q.me);
				p.put("besideFlag", true);
				p.put("foundLevel", 2);
				l.add(p);
			}
			return m("userInfoV1_8List", l, "hasMoreFlag", hasNext(hits, pageNo, size), "currentPageNo", Math.max(1, pageNo),
					"currentPageSize", size, "status", 4); // 4: the list is computed (0-3 are the steps the app waits through)
		});
		route("/singleResource/levelTwo.uu", q -> {
			List<Object> l = new ArrayList<>();
			Set<Long> fr = friends(q.uid());
			for (long id : levelTwo(q.uid())) {
				Map<String, Object> u = user(id);
				if (L(u.get("role")) != 1) continue;
				List<Long> same = new ArrayList<>(friends(id));
				same.retainAll(fr);
				l.add(m("userInfo", pub(u, q.me), "pairMakeCount", s.find("pair", "a", id).size() + s.find("pair", "b", id).size(),
						"shortUserInfoList_sameFriend", pubs(same, q.me), "scoreMoneyVo", scoreMoney(q.me)));
			}
			return l;
		});

		// ------------------------------------------------ matchmaking, recommending
		route("/lines/score/getDetail.uu", q -> matchScore(user(q.v("uidA")), user(q.v("uidB"))));
		// older screens: lines, recommendations, a user's single friends, tags I pasted
		route("/lines/matchMake/pageData.uu", q -> {
			Map<String, Object> single = user(q.v("singleUserId"));
			List<Map<String, Object>> l = new ArrayList<>();
			for (Map<String, Object> u : users(u -> L(u.get("role")) == 1 && L(u.get("sex")) != L(single.get("sex")) && shown(u, q.uid()))) {
				l.add(m("uid", u.get("uid"), "name", u.get("name"), "imageVo_avatar", u.get("imageVo_avatar"), "percent", matchScore(single, u).get("percent")));
			}
			l.sort((a, b) -> (Integer) b.get("percent") - (Integer) a.get("percent"));
			return m("matchPercentList", l, "userDetails", pub(single, q.me));
		});
		route("/v1_5/lotLuck/list.uu", q -> { // singles of the other sex among friends' friends, with the matchmakers between
			List<Object> l = new ArrayList<>();
			for (long id : levelTwo(q.uid())) {
				Map<String, Object> u = user(id);
				if (L(u.get("role")) != 1 || L(u.get("sex")) == L(q.me.get("sex")) || !shown(u, q.uid())) continue;
				List<Long> mm = new ArrayList<>(friends(id));
				mm.retainAll(friends(q.uid()));
				mm.removeIf(f -> L(user(f).get("role")) != 2);
				Map<String, Object> p = pub(u, q.me);
				p.put("imageVo", u.get("imageVo_avatar"));
				p.put("shortUserInfoList_matchMaker", pubs(mm, q.me));
				p.put("superMMShortInfoList", new ArrayList<>());
				l.add(p);
			}
			return l;
		});
		open("/v1_10/guest/beautyPhoto.uu", q -> {
			List<Map<String, Object>> us = users(u -> u.get("imageVo_avatar") != null && (q.me == null || L(u.get("sex")) != L(q.me.get("sex"))));
			us.sort((a, b) -> Double.compare(avgRate(L(b.get("uid"))), avgRate(L(a.get("uid")))));
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> u : us.subList(0, Math.min(20, us.size()))) {
				l.add(m("name", u.get("name"), "sex", u.get("sex"), "age", age(u), "constellation", u.get("constellation"), "height", u.get("height"),
						"liveProvince", u.get("liveProvince"), "imageVo", u.get("imageVo_avatar")));
			}
			return l;
		});
		route("/v1_6/tag/my/paste/list.uu", q -> {
			Set<String> l = new java.util.LinkedHashSet<>();
			for (Map<String, Object> t : s.find("tag", "uid", user(q.v("uid")).get("uid"), "fromUid", q.uid())) l.add(String.valueOf(t.get("tag")));
			return new ArrayList<>(l);
		});
		route("/v1_5/user/details.uu", q -> {
			Map<String, Object> u = user(q.v("uid"));
			return m("userInfo", pub(u, q.me), "friendFlag", friends(q.uid()).contains(L(u.get("uid"))));
		});
		route("/v1_5/user/friend/single/relation/list.uu", q -> {
			long uid = L(user(q.v("uid")).get("uid"));
			List<Object> l = new ArrayList<>();
			for (long f : friends(uid)) if (L(user(f).get("role")) == 1) l.add(m("shortUserInfo", pub(user(f), q.me), "relationShip", relation(uid, f)));
			return l;
		});
		route("/v1_10/recommend/list.uu", q -> { // my recommendations, grouped by the single recommended
			Map<Object, Map<String, Object>> g = new LinkedHashMap<>();
			List<Map<String, Object>> mine = s.find("recommend", "fromUid", q.uid());
			mine.sort(desc("createTime"));
			for (Map<String, Object> r : mine) {
				Map<String, Object> it = g.computeIfAbsent(r.get("uid"), k -> m("userInfo", pub(user(k), q.me), "recommendHistoryShortVoList", new ArrayList<>(),
						"maxTime", r.get("createTime")));
				((List<Object>) it.get("recommendHistoryShortVoList")).add(m("createTime", r.get("createTime"), "shortUserInfo", pub(user(r.get("toUid")), q.me),
						"comment", r.get("comment")));
			}
			return new ArrayList<>(g.values());
		});
		for (String p : new String[]{"/v1_14/ListNewRecommend.uu", "/v1_14/RefreshNewRecommend.uu"}) {
			route(p, q -> { // singles recommended to me; refreshNum counts those not yet seen
				List<Map<String, Object>> to = s.find("recommend", "toUid", q.uid());
				to.sort(desc("createTime"));
				List<Object> l = new ArrayList<>();
				int fresh = 0;
				for (Map<String, Object> r : to) {
					if (r.put("seen", true) == null) fresh++;
					Map<String, Object> u = user(r.get("uid"));
					Map<String, Object> im = s.one("impression", "uid", u.get("uid"));
					l.add(m("recommendUserInfo", pub(u, q.me), "impressionRich", im == null ? null : im.get("impression"), "integrityCore", score(u)));
				}
				return m("recommendUserNewVoList", l, "refreshNum", p.contains("Refresh") ? fresh : 0);
			});
		}
		route("/v1_17/SimpleMakeMatchPage.uu", q -> {
			Map<String, Object> single = user(q.v("singleUserId"));
			Set<Long> fr = friends(q.uid());
			List<Map<String, Object>> cand = new ArrayList<>();
			// maketype (the matchmaking tabs): 1 and 5 "又又好友" my friends, 4 "好友推荐" my friends' friends, else everyone shown
			int type = q.i("maketype");
			Set<Long> from = type == 1 || type == 5 ? fr : type == 4 ? levelTwo(q.uid()) : null;
			for (Map<String, Object> u : users(u -> L(u.get("role")) == 1 && L(u.get("uid")) != L(single.get("uid")) && L(u.get("sex")) != L(single.get("sex"))
					&& shown(u, q.uid()) && (from == null || from.contains(L(u.get("uid")))))) {
				cand.add(m("shortUserInfo", pub(u, q.me), "percent", matchScore(single, u).get("percent")));
			}
			cand.sort((a, b) -> (Integer) b.get("percent") - (Integer) a.get("percent"));
			int pageNo = q.i("currentPageNO"), size = q.has("defaultDisplayNO") ? q.i("defaultDisplayNO") : 20;
			return m("matchPercentEXTList", page(cand, pageNo, size), "userDetails", pub(single, q.me), "currentPageNO", Math.max(1, pageNo),
					"defaultDisplayNO", size, "hasNextPage", hasNext(cand, pageNo, size), "friendFlag", fr.contains(L(single.get("uid"))));
		});
		route("/v1_17/SimPairMake.uu", q -> {
			Map<String, Object> a = user(q.v("singleIdA")), b = user(q.v("singleIdB"));
			s.add("pair", m("matchMaker", q.uid(), "a", a.get("uid"), "b", b.get("uid"), "comment2singleIdA", q.s("comment2singleIdA"),
					"comment2singleIdB", q.s("comment2singleIdB"), "createTime", now()));
			notify(a.get("uid"), 4, 2, q.uid(), q.me.get("name") + " 为你牵线 " + b.get("name"), b.get("uid"));
			notify(b.get("uid"), 4, 2, q.uid(), q.me.get("name") + " 为你牵线 " + a.get("name"), a.get("uid"));
			return reward(q.me, "pair");
		});
		route("/v1_5/matchMake/accept.uu", q -> {
			Map<String, Object> p = rec("pair", q.v("eventId"));
			p.put(L(p.get("a")) == q.uid() ? "acceptA" : "acceptB", q.has("comment") ? q.s("comment") : "");
			return null;
		});
		// searchType 1: pairs my friends made for me; 2: pairs the love brokers (superMM, pair field superMMId) made for me
		route("/v1_17/ListPairMake.uu", q -> {
			List<Map<String, Object>> mine = new ArrayList<>();
			Set<Long> fr = friends(q.uid());
			for (Map<String, Object> p : s.all("pair")) {
				boolean byBroker = p.get("superMMId") != null;
				if ((L(p.get("a")) == q.uid() || L(p.get("b")) == q.uid())
						&& (q.i("searchType") == 2 ? byBroker : !byBroker && fr.contains(L(p.get("matchMaker"))))) mine.add(p);
			}
			mine.sort(desc("createTime"));
			int pageNo = q.i("currentPageNO"), size = q.has("defaultDisplayNO") ? q.i("defaultDisplayNO") : 20;
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> p : page(mine, pageNo, size)) {
				boolean a = L(p.get("a")) == q.uid();
				Map<String, Object> mm = p.get("superMMId") == null ? null : rec("superMM", p.get("superMMId"));
				l.add(m("simpleUserInfo_MakeMatch", mm == null ? pub(user(p.get("matchMaker")), q.me) : null, "superMMShortInfo", mm == null ? null
								: m("uid", mm.get("id"), "name", mm.get("name"), "imageVo_avatar", mm.get("imageVo"), "imAccount", "smm" + mm.get("id")),
						"simpleUserInfo", pub(user(p.get(a ? "b" : "a")), q.me),
						"createTime", p.get("createTime"), "comment2me", p.get(a ? "comment2singleIdA" : "comment2singleIdB")));
			}
			return m("pairMakeInfoList", l, "currentPageNO", Math.max(1, pageNo), "defaultDisplayNO", size, "hasNextPage", hasNext(mine, pageNo, size));
		});
		route("/v1_17/MyMakeMatchRecord.uu", q -> {
			List<Map<String, Object>> mine = s.find("pair", "matchMaker", q.uid());
			mine.sort(desc("createTime"));
			int pageNo = q.i("currentPageNO"), size = q.has("defaultDisplayNO") ? q.i("defaultDisplayNO") : 20;
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> p : page(mine, pageNo, size)) {
				l.add(m("shortUserInfo_a", pub(user(p.get("a")), q.me), "shortUserInfo_b", pub(user(p.get("b")), q.me), "comment2singleIdA",
						p.get("comment2singleIdA"), "comment2singleIdB", p.get("comment2singleIdB"), "createTime", p.get("createTime")));
			}
			return m("simPairMakeInfoList", l, "currentPageNO", Math.max(1, pageNo), "defaultDisplayNO", size, "hasNextPage", hasNext(mine, pageNo, size));
		});
		route("/lines/matchMake/offLine.uu", q -> offline(q, "pair"));
		route("/lines/recommend/withInvite.uu", q -> offline(q, "recommend"));
		route("/v1_17/RecommendP2P.uu", q -> {
			Map<String, Object> single = user(q.v("uid"));
			for (String to : q.list("toUidList")) {
				Object t = user(StubServer.val(to)).get("uid");
				s.add("recommend", m("fromUid", q.uid(), "uid", single.get("uid"), "toUid", t, "comment", q.s("comment"), "createTime", now()));
				notify(t, 2, 3, q.uid(), q.me.get("name") + " 向你推荐了 " + single.get("name"), single.get("uid"));
			}
			return null;
		});

		// ------------------------------------------------ love broker (system brokers, per-user service)
		route("/v1_11/listSuperMM.uu", q -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> mm : s.all("superMM")) {
				Map<String, Object> sub = s.one("subscribe", "uid", q.uid(), "superMMId", mm.get("id"));
				Map<String, Object> r = new LinkedHashMap<>(mmRatings(mm));
				r.putAll(m("smmId", mm.get("id"), "name", mm.get("name"), "imageVo", mm.get("imageVo"), "introduction", mm.get("introduction"),
						"pairMakeTimes", s.find("pair", "superMMId", mm.get("id")).size(), "subscriberTimes", s.find("subscribe", "superMMId", mm.get("id")).size(),
						"subscribeId", sub == null ? 0L : sub.get("id"), "serviceFlag", sub != null,
						"commentedFlag", sub != null && s.one("mmComment", "sid", sub.get("id")) != null));
				l.add(r);
			}
			return l;
		});
		route("/v1_7/superMM/detail.uu", q -> {
			Map<String, Object> mm = rec("superMM", q.v("superMMid"));
			Map<String, Object> sub = s.one("subscribe", "uid", q.uid(), "superMMId", mm.get("id"));
			List<Object> cs = new ArrayList<>();
			for (Map<String, Object> c : s.find("mmComment", "superMMId", mm.get("id"))) {
				boolean anon = Boolean.TRUE.equals(c.get("anonymousCommentFlag"));
				Map<String, Object> u = user(c.get("uid"));
				cs.add(m("name", anon ? null : u.get("name"), "imageVo", anon ? null : u.get("imageVo_avatar"), "comment", c.get("comment"),
						"anonymousCommentFlag", anon, "commentTime", c.get("commentTime")));
			}
			Map<String, Object> r = new LinkedHashMap<>(mm);
			r.putIfAbsent("nick", mm.get("name")); // the detail's 姓名 row: the broker's name when no nick is stored
			r.putAll(mmRatings(mm));
			r.putAll(m("sid", sub == null ? 0L : sub.get("id"), "total", cs.size(), "superMMServiceCommentItemList", cs, "subscribeFlag", sub != null,
					"subscriberTimes", s.find("subscribe", "superMMId", mm.get("id")).size(),
					"superMMShortInfo", m("uid", mm.get("id"), "name", mm.get("name"), "imageVo_avatar", mm.get("imageVo"), "imAccount", "smm" + mm.get("id"))));
			return r;
		});
		route("/v1_8/perService/vMoney.uu", q -> servicePrice());
		route("/v1_7/superMM/subscribe.uu", q -> {
			Map<String, Object> mm = rec("superMM", q.v("superMMId"));
			Map<String, Object> sub = s.one("subscribe", "uid", q.uid(), "superMMId", mm.get("id"));
			if (sub == null) {
				if (L(q.me.get("money")) < servicePrice()) return m("successFlag", false, "reason", 90033, "scoreMoneyVo", scoreMoney(q.me));
				spend(q.me, servicePrice(), "恋爱经纪人服务 " + mm.get("name"));
				sub = s.add("subscribe", m("uid", q.uid(), "superMMId", mm.get("id"), "createTime", now()));
			}
			return m("sid", sub.get("id"), "successFlag", true, "reason", 0, "scoreMoneyVo", scoreMoney(q.me));
		});
		route("/v1_7/superMM/demand/get.uu", q -> {
			Map<String, Object> sub = mySub(q);
			Map<String, Object> r = new LinkedHashMap<>();
			for (String k : new String[]{"demandMarriageASAPFlag", "demandMarriageHistoryFlag", "demandCarSituationFlag", "demandEstateFlag"}) {
				r.put(k, Boolean.TRUE.equals(sub.get(k)));
			}
			r.put("comment", sub.get("comment"));
			return r;
		});
		route("/v1_7/superMM/demand/set.uu", q -> {
			Map<String, Object> sub = mySub(q);
			for (String k : new String[]{"demandMarriageASAPFlag", "demandMarriageHistoryFlag", "demandCarSituationFlag", "demandEstateFlag"}) {
				sub.put(k, q.b(k));
			}
			sub.put("comment", q.s("comment"));
			return null;
		});
		route("/v1_7/superMM/comment.uu", q -> {
			Map<String, Object> sub = mySub(q);
			s.remove("mmComment", "sid", sub.get("id"));
			s.add("mmComment", m("sid", sub.get("id"), "superMMId", sub.get("superMMId"), "uid", q.uid(), "comment", q.s("comment"),
					"serviceAttitude", q.l("serviceAttitude"), "serviceQuality", q.l("serviceQuality"), "responseSpeed", q.l("responseSpeed"),
					"anonymousCommentFlag", q.b("anonymousCommentFlag"), "commentTime", now()));
			return null;
		});

		// ------------------------------------------------ messages
		route("/v1_20/MsgMain.uu", q -> {
			Map<Long, Map<String, Object>> last = new LinkedHashMap<>();
			for (Map<String, Object> n : s.find("notify", "uid", q.uid())) last.put(L(n.get("row")), n);
			List<Object> l = new ArrayList<>();
			last.forEach((row, n) -> l.add(m("nid", n.get("id"), "type", row, "msg", n.get("content"), "time", n.get("createTime"))));
			return l;
		});
		route("/v1_10/msg/list.uu", q -> {
			List<Map<String, Object>> ns = s.find("notify", "uid", q.uid(), "row", q.l("tid"));
			ns.sort(desc("createTime"));
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> n : ns) {
				Map<String, Object> from = s.one("user", "uid", n.get("fromUid"));
				l.add(m("nid", n.get("id"), "createTime", n.get("createTime"), "type", n.get("type"), "typeString", String.valueOf(n.get("type")),
						"shortUserInfo", from == null ? null : pub(from, q.me), "content", n.get("content"), "entityId", n.get("entityId")));
			}
			return l;
		});
		route("/v1_15/VisitorList.uu", q -> {
			List<Map<String, Object>> vs = s.find("visit", "uid", q.uid());
			vs.sort(desc("createDate"));
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> v : vs) {
				Map<String, Object> u = user(v.get("visitorUID"));
				l.add(m("userInfo", pub(u, q.me), "integrityCore", score(u), "visitorUID", v.get("visitorUID"), "createDate", v.get("createDate")));
			}
			return l;
		});
		route("/v_1_20/display/CVSPHD.uu", q -> {
			List<Map<String, Object>> acts = new ArrayList<>();
			for (String kind : new String[]{"comment", "praise"}) {
				for (Map<String, Object> c : s.all(kind)) {
					Map<String, Object> e = s.one("event", "id", c.get("eventId"));
					if (e != null && L(e.get("uid")) == q.uid() && L(c.get("uid")) != q.uid()) {
						acts.add(m("eventId", e.get("id"), "time", c.get("time"), "shortUserInfo", pub(user(c.get("uid")), q.me),
								"text", c.get("comment"), "msgType", kind, "eventLogUserStory", event(e, q.uid())));
					}
				}
			}
			acts.sort(desc("time"));
			int pageNo = q.i("currentPageNO"), size = q.has("defaultDisplayNO") ? q.i("defaultDisplayNO") : 20;
			return m("commentVsPraiseInfoList", page(acts, pageNo, size), "currentPageNO", Math.max(1, pageNo), "hasNextPage", hasNext(acts, pageNo, size),
					"defaultDisplayNO", size);
		});

		// ------------------------------------------------ stories, topics
		route("/v2_2/releaseStory.uu", q -> {
			List<Object> imgs = new ArrayList<>();
			for (String u : q.list("storyPicList")) imgs.add(image(u));
			if (imgs.isEmpty() && !q.has("storyText")) throw new StubServer.Fail("内容不能为空");
			Object topicId = q.l("topicId") > 0 ? rec("topic", q.v("topicId")).get("id") : null;
			if (q.has("topicNew")) {
				Map<String, Object> t = s.one("topic", "topicContent", q.s("topicNew").trim());
				topicId = (t != null ? t : s.add("topic", m("topicContent", q.s("topicNew").trim(), "uid", q.uid(), "createTime", now()))).get("id");
			}
			s.add("event", m("kind", "story", "uid", q.uid(), "storyText", q.s("storyText"), "imageVoList", imgs, "storyType", q.l("storyType"),
					"topicId", topicId, "eventTime", now(), "visits", 0L, "hotFlag", false, "topFlag", false, "isOpen", true));
			return reward(q.me, "story");
		});
		route("/eventLog/v8/list.uu", q -> {
			Map<String, Object> p = q.obj("topicSeachParamter");
			int type = q.i("searchType");
			long before = q.l("lashShowTime");
			Set<Long> follow = new HashSet<>(friends(q.uid()));
			for (Map<String, Object> f : s.find("favorite", "uid", q.uid())) follow.add(L(f.get("taUid")));
			List<Map<String, Object>> evs = new ArrayList<>();
			for (Map<String, Object> e : s.all("event")) {
				Map<String, Object> u = s.one("user", "uid", e.get("uid"));
				if (u == null || (before > 0 && L(e.get("eventTime")) >= before) || (type == 1 && !Boolean.TRUE.equals(e.get("hotFlag")))
						|| (type == 3 && !follow.contains(L(e.get("uid"))))) continue;
				if ((L(p.get("sex")) > 0 && L(u.get("sex")) != L(p.get("sex"))) || (L(p.get("role")) > 0 && L(u.get("role")) != L(p.get("role")))
						|| !inLim(age(u), p, "ageLower", "ageUpper") || !inLim(L(u.get("height")), p, "heightLower", "heightUpper")
						|| (lim(p, "liveProvince") > 0 && L(u.get("liveProvince")) != lim(p, "liveProvince"))
						|| L(u.get("degree")) < lim(p, "degree") || L(u.get("monthlyIncome")) < lim(p, "monthlyIncome")
						|| avgRate(L(u.get("uid"))) < L(p.get("headerScore")) || score(u) < L(p.get("integrityCore"))) continue;
				evs.add(e);
			}
			evs.sort(Comparator.comparing((Map<String, Object> e) -> topNow(e) ? 0 : 1).thenComparing(desc("eventTime")));
			int size = q.has("pageSize") ? q.i("pageSize") : 20;
			List<Object> l = new ArrayList<>(), avatars = new ArrayList<>();
			for (Map<String, Object> e : evs.subList(0, Math.min(size, evs.size()))) ("avatar".equals(e.get("kind")) ? avatars : l).add(event(e, q.uid()));
			return m("eventLogUserStoryList", l, "eventLogAvatarUpdateList", avatars, "eventLogPhotoList", List.of(),
					"eventLogImpressionList", List.of(), "pageSize", size, "squareNavigationVOList", project(s.all("navigation"),
							"actionType", "actionParameter", "sort", "descriptionStr", "socialCircleType", "imageVo", "displayFlag", "createTime"));
		});
		route("/v2_2/SearchStoryByTopicId.uu", q -> {
			List<Map<String, Object>> evs = s.find("event", "kind", "story", "topicId", q.l("topicId"));
			evs.sort(desc("eventTime"));
			int pageNo = q.i("currentPageNO"), size = q.has("pageSize") ? q.i("pageSize") : 20;
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> e : page(evs, pageNo, size)) l.add(event(e, q.uid()));
			return m("eventLogUserStoryList", l, "currentPageNO", Math.max(1, pageNo), "hasNextPage", hasNext(evs, pageNo, size), "pageSize", size);
		});
		route("/displayUsersStory.uu", q -> {
			List<Map<String, Object>> evs = s.find("event", "kind", "story", "uid", q.l("userID"));
			evs.removeIf(e -> q.l("maxTime") > 0 && L(e.get("eventTime")) >= q.l("maxTime"));
			evs.sort(desc("eventTime"));
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> e : evs.subList(0, Math.min(q.has("pageSize") ? q.i("pageSize") : 20, evs.size()))) l.add(event(e, q.uid()));
			return l;
		});
		route("/v1_5/UserLog/category/me/list.uu", q -> eventLogs(q.me, q.me, q.l("maxTime"), q.has("pageSize") ? q.i("pageSize") : 10));
		route("/v1_5/UserLog/category/user/list.uu", q -> eventLogs(user(q.v("uid")), q.me, q.l("maxTime"), q.has("pageSize") ? q.i("pageSize") : 10));
		route("/eventLog/v4/detail.uu", q -> {
			Map<String, Object> e = rec("event", q.v("eventId"));
			e.put("visits", L(e.get("visits")) + 1);
			List<Object> cs = new ArrayList<>();
			for (Map<String, Object> c : s.find("comment", "eventId", e.get("id"))) cs.add(comment(c, q.me));
			List<Long> praisers = new ArrayList<>();
			for (Map<String, Object> p : s.find("praise", "eventId", e.get("id"))) praisers.add(L(p.get("uid")));
			return m("eventId", e.get("id"), "avatar".equals(e.get("kind")) ? "eventLogAvatarUpdate" : "eventLogUserStory", event(e, q.uid()),
					"shortUserInfoList", pubs(praisers, q.me), "commentVoList", cs);
		});
		route("/v_1_20/add/praise.uu", q -> {
			Map<String, Object> e = rec("event", q.v("eventId"));
			if (s.one("praise", "eventId", e.get("id"), "uid", q.uid()) == null) {
				s.add("praise", m("eventId", e.get("id"), "uid", q.uid(), "time", now()));
				if (L(e.get("uid")) != q.uid()) notify(e.get("uid"), 10, 2, q.uid(), q.me.get("name") + " 赞了你的动态", e.get("id"));
			}
			return (long) s.find("praise", "eventId", e.get("id")).size();
		});
		route("/v_1_20/del/praise.uu", q -> {
			s.remove("praise", "eventId", q.l("eventId"), "uid", q.uid());
			return (long) s.find("praise", "eventId", q.l("eventId")).size();
		});
		route("/v_1_20/add/comment.uu", q -> {
			Map<String, Object> e = rec("event", q.v("eventId"));
			if (!q.has("commentContent")) throw new StubServer.Fail("评论不能为空");
			Map<String, Object> c = s.add("comment", m("eventId", e.get("id"), "uid", q.uid(), "comment", q.s("commentContent"),
					"acceptReplyUid", q.l("acceptReplyUid"), "time", now()));
			if (L(e.get("uid")) != q.uid()) notify(e.get("uid"), 10, 1, q.uid(), q.me.get("name") + " 评论了你的动态", e.get("id"));
			if (q.l("acceptReplyUid") > 0 && q.l("acceptReplyUid") != L(e.get("uid"))) notify(q.l("acceptReplyUid"), 10, 3, q.uid(), q.me.get("name") + " 回复了你", e.get("id"));
			return comment(c, q.me);
		});
		route("/v_1_20/del/comment.uu", q -> {
			Map<String, Object> c = rec("comment", q.v("commentId"));
			Map<String, Object> e = s.one("event", "id", c.get("eventId"));
			if (L(c.get("uid")) != q.uid() && (e == null || L(e.get("uid")) != q.uid())) throw new StubServer.Fail("只能删除自己的评论");
			s.remove("comment", "id", c.get("id"));
			return L(c.get("id"));
		});
		route("/eventLog/v2/disable.uu", q -> {
			Map<String, Object> e = rec("event", q.v("eventId"));
			if (L(e.get("uid")) != q.uid()) throw new StubServer.Fail("只能删除自己的动态");
			s.remove("event", "id", e.get("id"));
			return L(e.get("id"));
		});
		route("/OperationEvent/v7/list.uu", q -> {
			Map<String, Object> e = rec("event", q.v("eventId"));
			switch (q.i("operationType")) { // the app sends 1 add hot, 2 add top (topTime hours), 3 remove top, 4 remove hot and top
				case 1 -> e.put("hotFlag", true);
				case 4 -> {
					e.put("hotFlag", false);
					e.put("topFlag", false);
				}
				case 2 -> {
					e.put("topFlag", true);
					e.put("topUntil", now() + q.l("topTime") * 3600000L);
				}
				case 3 -> e.put("topFlag", false);
				default -> throw new StubServer.Fail("未知操作");
			}
			return L(e.get("id"));
		});
		route("/ListHotTopic/v2_2/list.uu", q -> {
			String c = q.s("content") == null ? "" : q.s("content").trim();
			List<Map<String, Object>> l = topics(t -> String.valueOf(t.get("topicContent")).contains(c));
			l.sort(desc("topicCount"));
			return l;
		});
		route("/v2_2/HotAndNewTopicList.uu", q -> {
			List<Map<String, Object>> hot = topics(t -> true), fresh = topics(t -> true);
			hot.sort(desc("topicCount"));
			fresh.sort(desc("createTime"));
			return m("topicVOList", hot.subList(0, Math.min(10, hot.size())), "topicVOList_new", fresh.subList(0, Math.min(10, fresh.size())));
		});

		// ------------------------------------------------ tasks, tutorials (system lists)
		route("/v2_1/ListMyUUTask.uu", q -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> t : s.find("task", "taskType", q.l("taskType"))) {
				Map<String, Object> r = new LinkedHashMap<>(t);
				r.put("taskId", t.get("id"));
				r.put("userId", q.uid());
				long done = Math.min(t.get("action") != null ? did(q.uid(), (String) t.get("action"), L(t.get("taskType")) == 3)
						: count(q.me, (int) L(t.get("creditType"))), L(t.get("MaxCompleteNumber")));
				r.put("completeNumber", done);
				r.put("everyDayTaskFinish", done >= L(t.get("MaxCompleteNumber")));
				l.add(r);
			}
			return l;
		});
		route("/v2_1/GetNewUserTeachList.uu", q -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> t : s.all("teach")) l.add(m("teachId", t.get("id"), "title", t.get("title")));
			return l;
		});

		// ------------------------------------------------ gold, products, payment (orders stay unpaid)
		route("/v1_23/ListGoldPackage.uu", q -> {
			List<Object> l = new ArrayList<>();
			for (Map<String, Object> p : s.find("product", "productType", 1L)) {
				Map<String, Object> r = new LinkedHashMap<>(p);
				r.put("uuProductId", p.get("id"));
				r.putIfAbsent("packageName", p.get("productName"));
				l.add(r);
			}
			return l;
		});
		route("/v1_23/GetUUProduct.uu", q -> {
			Map<String, Object> p = null;
			for (Map<String, Object> x : s.find("product", "productType", q.l("productType"))) {
				if (String.valueOf(x.get("id")).equals(q.s("productIdentifier")) || String.valueOf(x.get("productIdentifier")).equals(q.s("productIdentifier"))) p = x;
			}
			if (p == null) throw new StubServer.Fail("商品不存在");
			return m("uuProductId", p.get("id"), "productName", p.get("productName"), "price", p.get("price"));
		});
		route("/v1_23/GoldPay.uu", q -> {
			Map<String, Object> p = rec("product", q.v("uuProductId"));
			if (L(p.get("productType")) == 1) throw new StubServer.Fail("金币不能用金币购买");
			spend(q.me, Math.max(1, L(p.get("price")) / 10), "购买 " + p.get("productName")); // the app's pay dialog: gold = price / 10, at least 1
			s.add("order", m("uid", q.uid(), "uuProductId", p.get("id"), "channel", "gold", "amount", p.get("price"), "paid", true, "createTime", now()));
			return (int) L(q.me.get("money"));
		});
		route("/v1_23/PingplusPay.uu", q -> {
			Map<String, Object> p = rec("product", q.v("uuProductId"));
			Map<String, Object> o = s.add("order", m("uid", q.uid(), "uuProductId", p.get("id"), "channel", q.s("channel"), "amount", p.get("price"),
					"paid", false, "createTime", now()));
			Map<String, Object> charge = m("id", "ch_" + o.get("id"), "object", "charge", "order_no", String.valueOf(o.get("id")), "amount", p.get("price"),
					"channel", q.s("channel"), "currency", "cny", "subject", p.get("productName"), "paid", false, "livemode", false, "created", now() / 1000);
			o.put("charge", charge);
			return m("content", s.gson.toJson(charge));
		});
		route("/v2_2/GoldDetail.uu", q -> {
			List<Map<String, Object>> logs = s.find("moneyLog", "userId", q.uid());
			logs.sort(desc("createTime"));
			int pageNo = q.i("currentPageNO"), size = q.has("pageSize") ? q.i("pageSize") : 20;
			return m("userVMoneyVoList", page(logs, pageNo, size), "currentPageNO", Math.max(1, pageNo), "hasNextPage", hasNext(logs, pageNo, size), "pageSize", size);
		});
	}

	// ==================================================================== helpers

	static void route(String path, StubServer.Route r) {
		s.route(path, rewarded(r));
	}

	static void open(String path, StubServer.Route r) {
		s.openRoute(path, rewarded(r));
	}

	static long now() {
		return System.currentTimeMillis();
	}

	static String token() {
		return Long.toHexString(RND.nextLong()) + Long.toHexString(RND.nextLong());
	}

	static int cmpVersion(String a, String b) {
		String[] x = a.split("\\D+"), y = b.split("\\D+");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0, r = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
			if (p != r) return Long.compare(p, r);
		}
		return 0;
	}

	/** Sends a verification code: kept in the "sms" outbox (what the phone would receive) and printed. */
	static Object sms(String phone, boolean voice) {
		if (phone == null || !phone.trim().matches("\\d{6,15}")) throw new StubServer.Fail("手机号码不正确");
		String code = String.format("%04d", RND.nextInt(10000));
		s.add("sms", m("phone", phone.trim(), "phoneEncode", md5(phone.trim()), "code", code, "voice", voice, "createTime", now()));
		System.out.println("[stub-server] code for " + phone.trim() + ": " + code);
		return null;
	}

	static void checkCode(String phoneEncode, String code) {
		Map<String, Object> c = s.one("sms", "phoneEncode", phoneEncode == null ? "" : phoneEncode);
		if (c == null || code == null || !code.trim().equals(c.get("code")) || now() - L(c.get("createTime")) > 30 * 60000L) {
			throw new StubServer.Fail("验证码错误");
		}
	}

	static Object register(StubServer.Req q, Map<String, Object> third) {
		String phone = q.has("phoneEncode") ? q.s("phoneEncode") : null;
		if (third == null || phone != null) checkCode(phone, q.s("code"));
		if (phone != null && s.one("user", "phoneEncode", phone) != null) throw new StubServer.Fail("该手机号已注册");
		if (third != null && s.one("third", "openid", third.get("openid"), "thirdPartyType", third.get("thirdPartyType")) != null) {
			throw new StubServer.Fail("该账号已注册");
		}
		if (!q.has("name")) throw new StubServer.Fail("请填写昵称");
		long uid = s.nextId();
		Map<String, Object> u = s.add("user", m("uid", uid, "uuid", uid, "name", q.s("name"), "sex", q.l("sex"), "birthday", q.l("birthday"),
				"role", q.l("role"), "imageVo_avatar", image(q.s("avatar")), "phoneEncode", phone, "phoneSecret", q.s("phoneSecret"),
				"password", q.has("password") ? md5(q.s("password")) : null, "money", 0L, "love", 0L, "createTime", now(), "imCode", token()));
		if (third != null) {
			third.put("uid", uid);
			s.add("third", third);
			u.put("loginType", String.valueOf(third.get("thirdPartyType")));
		}
		long reward = 0;
		if (q.has("ecode")) { // an enterprise's invitation code pays its reward; a user's invitation code asks for friendship
			Map<String, Object> ent = s.one("enterprise", "code", q.s("ecode").trim()), inviter = s.one("user", "invitationCode", q.s("ecode").trim());
			if (ent == null && inviter == null) throw new StubServer.Fail("邀请码不正确");
			if (ent != null) {
				reward = L(ent.get("money"));
				u.put("enterpriseId", ent.get("id"));
				if (reward > 0) gold(u, reward, "注册奖励 " + ent.get("name"));
			} else {
				s.add("friendReq", m("from", inviter.get("uid"), "to", uid, "fromStatus", true, "toStatus", false, "createTime", now()));
			}
		}
		for (Map<String, Object> inv : phone == null ? List.<Map<String, Object>>of() : s.find("invite", "phoneEncode", phone)) {
			if (pair(L(inv.get("uid")), uid) == null) s.add("friendReq", m("from", inv.get("uid"), "to", uid, "fromStatus", true, "toStatus", false, "createTime", now()));
		}
		return m("loginResp", login(u), "money", reward);
	}

	static Map<String, Object> login(Map<String, Object> u) {
		u.put("token", token());
		return loginResp(u);
	}

	static Map<String, Object> loginResp(Map<String, Object> u) {
		Map<String, Object> r = pub(u, u);
		r.put("token", u.get("token"));
		r.put("imCode", u.get("imCode"));
		return r;
	}

	static Map<String, Object> user(Object uid) {
		Map<String, Object> u = s.one("user", "uid", uid instanceof String ? StubServer.val((String) uid) : uid);
		if (u == null) throw new StubServer.Fail("用户不存在");
		return u;
	}

	static Map<String, Object> rec(String kind, Object id) {
		Map<String, Object> r = s.one(kind, "id", id);
		if (r == null) throw new StubServer.Fail("内容不存在或已删除");
		return r;
	}

	static List<Map<String, Object>> users(Predicate<Map<String, Object>> p) {
		List<Map<String, Object>> r = new ArrayList<>();
		for (Map<String, Object> u : s.all("user")) if (p.test(u)) r.add(u);
		return r;
	}

	static List<Long> ids(List<Map<String, Object>> us) {
		List<Long> r = new ArrayList<>();
		for (Map<String, Object> u : us) r.add(L(u.get("uid")));
		return r;
	}

	/** A user as others (or the user) see them: fields of UserInfo / ShortUserInfo / SimpleUserInfo / UserInfoV1_8. */
	static Map<String, Object> pub(Map<String, Object> u, Map<String, Object> viewer) {
		Map<String, Object> p = new LinkedHashMap<>();
		u.forEach((k, v) -> {
			if (!PRIVATE.contains(k) && v != null) p.put(k, v);
		});
		long uid = L(u.get("uid"));
		p.put("gender", u.get("sex"));
		p.put("age", age(u));
		p.put("integrityCore", score(u));
		p.put("infoFinishScore", percent(u));
		List<Object> photos = new ArrayList<>();
		for (Map<String, Object> ph : s.find("photo", "uid", uid)) photos.add(m("pid", ph.get("id"), "imageVo", ph.get("imageVo")));
		p.put("userPhotoList", photos);
		Map<String, Object> im = s.one("impression", "uid", uid);
		if (im != null) p.put("impression", im.get("impression"));
		for (Map<String, Object> a : s.find("approve", "uid", uid)) p.merge("modifyCount_" + a.get("property"), 1L, (x, y) -> L(x) + 1);
		p.put("maritalStatus", u.get("maritalstatus"));
		p.put("bloodType", u.get("bloodtype"));
		p.put("everange", avgRate(uid));
		for (String k : new String[]{"Appearance", "Figure", "Temperment", "Taste", "Personality"}) {
			p.put("fi" + k, s.find("impression", "uid", uid).stream().mapToLong(x -> L(x.get(k.toLowerCase()))).average().orElse(0));
		}
		long singles = friends(uid).stream().filter(f -> L(user(f).get("role")) == 1).count();
		p.put("singleFriendsCount", singles);
		p.put("nonsingleFriendsCount", friends(uid).size() - singles);
		p.put("pairMakeCount", s.find("pair", "matchMaker", uid).size());
		p.put("recommendCount", s.find("recommend", "fromUid", uid).size());
		if (viewer != null) {
			long me = L(viewer.get("uid"));
			p.put("friendFlag", friends(me).contains(uid));
			p.put("heartStatus", s.one("heart", "uid", me, "taUid", uid) == null ? 0 : 1);
			if (me == uid) p.put("scoreMoneyVo", scoreMoney(u));
		}
		return p;
	}

	static List<Object> pubs(java.util.Collection<Long> uids, Map<String, Object> viewer) {
		List<Object> r = new ArrayList<>();
		for (long id : uids) r.add(pub(user(id), viewer));
		return r;
	}

	static Map<String, Object> detail(Map<String, Object> u, Map<String, Object> viewer) {
		long uid = L(u.get("uid")), me = L(viewer.get("uid"));
		Map<String, Object> p = pub(u, viewer);
		p.putIfAbsent("scoreMoneyVo", m("score", score(u), "loveValue", L(u.get("love")))); // others see score and love; money stays private
		return m("userInfoV1_8_entity", p, "hasLastHeadPic", u.get("imageVo_avatar") != null,
				"userDetailParamterVo", m("friendCount", friends(uid).size(), "pointCount", s.find("answer", "uid", uid).size(),
						"storyCount", s.find("event", "kind", "story", "uid", uid).size(), "impressionCount", s.find("impression", "uid", uid).size(),
						"tagCount", s.find("tag", "uid", uid).size(), "gossipCount", s.find("gossip", "topicUId", uid).size(),
						"reportCount", s.find("report", "uid", uid).size()),
				"matchScore", me == uid ? null : matchScore(viewer, u), "hasCollectioned", s.one("favorite", "uid", me, "taUid", uid) != null,
				"hasReported", s.one("report", "uid", uid, "fromUid", me) != null, "isDeleted", false);
	}

	static long age(Map<String, Object> u) {
		long b = L(u.get("birthday"));
		if (b == 0) return 0;
		java.time.LocalDate d = java.time.Instant.ofEpochMilli(b).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
		return java.time.Period.between(d, java.time.LocalDate.now()).getYears();
	}

	static int percent(Map<String, Object> u) {
		int n = 0;
		for (String k : INFO) {
			Object v = u.get(k);
			if (v != null && !"".equals(v) && !Long.valueOf(0).equals(v)) n++;
		}
		return n * 100 / INFO.size();
	}

	static final List<String> BASE = List.of("name", "birthday", "constellation", "marriageAttitude", "maritalstatus", "height", "weight",
			"liveProvince", "liveCity", "degree", "graduateSchool", "industry", "company", "monthlyIncome");
	static final List<String> DETAIL = List.of("hometownProvince", "hometownCity", "nation", "bloodtype", "zodiac", "familyNumber", "childSituation",
			"estate", "carSituation");
	static final List<String> DEMAND = List.of("demandAgeLower", "demandAgeUpper", "demandHeightLower", "demandHeightUpper", "demandDegree",
			"demandMonthlyIncome", "demandLivePlaceProvince", "demandLivePlaceCity");

	static long filled(Map<String, Object> u, List<String> keys) {
		return keys.stream().filter(k -> u.get(k) != null && !"".equals(u.get(k)) && L(u.get(k)) != 0 || u.get(k) instanceof String && !"".equals(u.get(k))).count();
	}

	/** How many times the user did what an integrity item (the types of the app's credit list) counts, from the store. */
	static long count(Map<String, Object> u, int type) {
		Object uid = u.get("uid");
		return switch (type) {
			case 1 -> s.find("photo", "uid", uid).size();
			case 2 -> u.get("selfIntroduce") == null || "".equals(u.get("selfIntroduce")) ? 0 : 1;
			case 3 -> filled(u, BASE);
			case 4 -> filled(u, DETAIL);
			case 5 -> filled(u, DEMAND);
			case 6 -> s.find("tag", "uid", uid).stream().map(t -> t.get("tag")).distinct().count() >= 3 ? 1 : 0;
			case 7 -> s.find("answer", "uid", uid).size();
			case 8 -> s.find("share", "uid", uid).size();
			case 9 -> friends(L(uid)).size();
			case 10 -> s.find("impression", "uid", uid).size();
			case 11 -> s.find("approve", "uid", uid).size();
			case 12 -> s.find("tag", "uid", uid).stream().filter(t -> L(t.get("fromUid")) != L(uid)).count();
			case 13 -> s.find("recommend", "uid", uid).size();
			case 14 -> s.find("pair", "a", uid).size() + s.find("pair", "b", uid).size();
			case 18 -> s.find("wxImpression", "uid", uid).size();
			case 20 -> s.find("punish", "uid", uid).size();
			default -> 0;
		};
	}

	/** How many times the user did an action a task names (approve, rate, pair, story, share), from the store; today's only
	 *  when asked (daily tasks). */
	static long did(Object uid, String action, boolean today) {
		List<Map<String, Object>> l = switch (action) {
			case "approve" -> s.find("approve", "fromUid", uid);
			case "rate" -> s.find("rate", "fromUid", uid);
			case "pair" -> s.find("pair", "matchMaker", uid);
			case "story" -> s.find("event", "kind", "story", "uid", uid);
			case "share" -> s.find("share", "uid", uid);
			default -> List.of();
		};
		long start = java.time.LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
		return today ? l.stream().filter(r -> L(r.getOrDefault("time", r.getOrDefault("createTime", r.get("eventTime")))) >= start).count() : l.size();
	}

	/** Times counted for a rule, up to its maximum (maxScore / perScore; no maximum when maxScore is 0). */
	static long times(Map<String, Object> u, Map<String, Object> rule) {
		long n = count(u, (int) L(rule.get("type"))), per = L(rule.get("perScore")), max = L(rule.get("maxScore"));
		return max > 0 && per > 0 ? Math.min(n, max / per) : n;
	}

	/** The rules of integrity items (a type of the app's credit list); the others are rules of actions (reward). */
	static List<Map<String, Object>> typeRules() {
		List<Map<String, Object>> r = new ArrayList<>(s.all("scoreRule"));
		r.removeIf(rule -> L(rule.get("type")) == 0);
		return r;
	}

	/** Integrity score by the stored rule table ("scoreRule": type, perScore, maxScore, perMoney), per item type. */
	static Map<Integer, Long> items(Map<String, Object> u) {
		Map<Integer, Long> r = new LinkedHashMap<>();
		for (Map<String, Object> rule : typeRules()) {
			long per = L(rule.get("perScore")) * ((int) L(rule.get("type")) == 20 ? -1 : 1);
			r.merge((int) L(rule.get("type")), times(u, rule) * per, Long::sum);
		}
		return r;
	}

	static int score(Map<String, Object> u) {
		return (int) items(u).values().stream().mapToLong(Long::longValue).sum();
	}

	static Map<String, Object> integrity(Map<String, Object> u) {
		Map<Integer, Long> it = items(u);
		int[] share = new int[5];
		it.forEach((t, v) -> share[t <= 8 ? 0 : t == 9 || t == 10 || t == 13 || t == 14 ? 1 : t == 19 ? 2 : t == 20 ? 4 : 3] += v);
		// The app shows the sort values as "超越了全国X%的人": the percent of users below this one.
		int score = score(u), below = 0, loveBelow = 0, all = Math.max(1, s.all("user").size());
		for (Map<String, Object> o : s.all("user")) {
			if (score(o) < score) below++;
			if (L(o.get("love")) < L(u.get("love"))) loveBelow++;
		}
		return m("infoShare", share[0], "friendsShare", share[1], "institutionsShare", share[2], "authenticationShare", share[3], "accountShare", 0,
				"score", score, "love", L(u.get("love")), "loveCount", s.find("moneyLog", "userId", u.get("uid"), "envelope", true).size(),
				"scoreSort", String.valueOf(below * 100 / all), "loveSort", String.valueOf(loveBelow * 100 / all));
	}

	/** Gold a user has earned by the rule table so far (perMoney per counted time). */
	static long earned(Map<String, Object> u) {
		long n = 0;
		for (Map<String, Object> rule : typeRules()) if (L(rule.get("type")) != 20) n += times(u, rule) * L(rule.get("perMoney"));
		return n;
	}

	/** Runs a route, then credits every user the gold newly earned by the rules; a reward answer adds the caller's gains. */
	static StubServer.Route rewarded(StubServer.Route r) {
		return q -> {
			q.f.replaceAll((k, v) -> k.contains("phoneEncode") && v != null ? v.toLowerCase() : v);
			int before = q.me == null ? 0 : score(q.me);
			Object out = r.answer(q);
			long mine = 0;
			for (Map<String, Object> u : s.all("user")) {
				long e = earned(u), diff = e - L(u.get("earned"));
				if (diff > 0) {
					gold(u, diff, "诚信任务奖励");
					if (u == q.me) mine = diff;
				}
				u.put("earned", Math.max(e, L(u.get("earned"))));
			}
			if (out instanceof Map && ((Map<?, ?>) out).containsKey("virtualScore") && q.me != null) {
				@SuppressWarnings("unchecked") Map<String, Object> o = (Map<String, Object>) out;
				o.put("virtualScore", L(o.get("virtualScore")) + score(q.me) - before);
				o.put("virtualMoney", L(o.get("virtualMoney")) + mine);
			}
			return out;
		};
	}

	static Map<String, Object> scoreMoney(Map<String, Object> u) {
		return m("score", score(u), "money", L(u.get("money")), "loveValue", L(u.get("love")));
	}

	static Map<String, Object> image(String url) {
		return url == null || url.isEmpty() ? null : m("small", url, "middle", url, "big", url);
	}

	/** What an action earns its doer (RewardResultVo) by the action's rule ("scoreRule" with action, perLove, perMoney,
	 *  maxPerDay): love and gold are credited, at most maxPerDay times a day (no limit when 0); no rule earns nothing.
	 *  The integrity score the action adds is counted after the route (rewarded). */
	static Map<String, Object> reward(Map<String, Object> u, String action) {
		Map<String, Object> rule = s.one("scoreRule", "action", action);
		String day = java.time.LocalDate.now().toString();
		if (rule == null || (L(rule.get("maxPerDay")) > 0 && s.find("rewardLog", "uid", u.get("uid"), "action", action, "day", day).size() >= L(rule.get("maxPerDay")))) {
			return m("virtualScore", 0, "virtualMoney", 0L, "loveValue", 0L);
		}
		s.add("rewardLog", m("uid", u.get("uid"), "action", action, "day", day));
		long love = L(rule.get("perLove")), money = L(rule.get("perMoney"));
		u.put("love", L(u.get("love")) + love);
		if (money > 0) gold(u, money, "爱心奖励");
		return m("virtualScore", 0, "virtualMoney", money, "loveValue", love);
	}

	/** The user's invitation code (the uuid until one is stored): the QR page and the WeChat link both carry it. */
	static Object invitationCode(Map<String, Object> u) {
		if (u.get("invitationCode") == null) u.put("invitationCode", String.valueOf(u.get("uuid")));
		return u.get("invitationCode");
	}

	static Object put(Map<String, Object> rec, String k, Object v) {
		rec.put(k, v);
		return null;
	}

	static Object del(String kind, Object... kv) {
		if (s.remove(kind, kv) == 0) throw new StubServer.Fail("内容不存在或已删除");
		return null;
	}

	/** Push message type (SysMessageUtil) for a notice of a message row and type; sent to the user's push client id. */
	static final Map<Integer, Integer> PUSH = Map.ofEntries(Map.entry(901, 10004), Map.entry(302, 205), Map.entry(303, 204), Map.entry(301, 206),
			Map.entry(312, 10003), Map.entry(306, 20026), Map.entry(305, 202), Map.entry(304, 20027), Map.entry(201, 101), Map.entry(202, 102),
			Map.entry(203, 20029), Map.entry(401, 5), Map.entry(402, 300), Map.entry(1002, 10008), Map.entry(1001, 10007), Map.entry(1003, 10006));

	/** Stores a notice for a user (message row, notice type), pushes it to the user's device when it registered one and
	 *  sends it as an IM command message when the user is logged in to the IM relay. */
	static Object notify(Object to, int row, int type, Object from, String content, Object entityId) {
		Map<String, Object> u = s.one("user", "uid", L(to));
		if (row == 1 && u != null) { // gossip notices (type 1 asked, 2 answered) come as IM messages of the account msg1gossip
			String im = "uu_" + u.get("uuid");
			s.add("imMail", m("to", im, "from", "msg1gossip", "message", s.gson.toJson(m("id", "g" + s.nextId(), "to", im, "time", now(),
					"type", "TXT", "attrs", m("gossipType", type == 1 ? "ask" : "answer"), "body", m("text", content)))));
			return null;
		}
		s.add("notify", m("uid", L(to), "row", (long) row, "type", type, "fromUid", L(from), "content", content, "entityId", L(entityId), "createTime", now()));
		Integer push = PUSH.get(row * 100 + type);
		String payload = s.gson.toJson(m("type", push, "content", content, "meId", L(to), "fromUid", L(from), "bid", L(entityId)));
		if (u != null && u.get("pushToken") != null && push != null) PushRoutes.send(s, (String) u.get("pushToken"), payload);
		// the running app reads it as an IM command message (CmdReceiver; the app drops pushes while it runs)
		if (u != null && push != null && s.one("imSession", "user", "uu_" + u.get("uuid"), "replaced", false) != null) {
			ImRoutes.sendCmd(s, "admin", "uu_" + u.get("uuid"), "notify", payload);
		}
		return null;
	}

	static Object setting(long uid, String key) {
		Map<String, Object> r = s.one("setting", "uid", uid, "key", key);
		return r == null ? null : r.get("value");
	}

	static List<Map<String, Object>> project(List<Map<String, Object>> recs, String... keys) {
		List<Map<String, Object>> r = new ArrayList<>();
		for (Map<String, Object> x : recs) {
			Map<String, Object> p = new LinkedHashMap<>();
			for (String k : keys) if (x.get(k) != null) p.put(k, x.get(k));
			r.add(p);
		}
		return r;
	}

	static Comparator<Map<String, Object>> desc(String k) {
		return (a, b) -> Long.compare(L(b.get(k)), L(a.get(k)));
	}

	static <T> List<T> page(List<T> l, int pageNo, int size) {
		int from = Math.max(0, pageNo - 1) * size;
		return from >= l.size() ? new ArrayList<>() : new ArrayList<>(l.subList(from, Math.min(l.size(), from + size)));
	}

	static boolean hasNext(List<?> l, int pageNo, int size) {
		return Math.max(1, pageNo) * size < l.size();
	}

	/** A filter value, 0 for the codes the app's feed and single filters send for "不限": place 200, degree 10, income 5000,
	 * age 18-60, height 150-210. */
	static long lim(Map<String, Object> p, String k) {
		long v = L(p.get(k));
		return v == switch (k) {
			case "degree" -> 10;
			case "monthlyIncome" -> 5000;
			case "ageLower" -> 18;
			case "ageUpper" -> 60;
			case "heightLower" -> 150;
			case "heightUpper" -> 210;
			default -> k.startsWith("live") ? 200 : -1;
		} ? 0 : v;
	}

	static boolean inLim(long v, Map<String, Object> p, String lo, String hi) {
		return (lim(p, lo) == 0 || v >= lim(p, lo)) && (lim(p, hi) == 0 || v <= lim(p, hi));
	}

	static boolean in(long v, Map<String, Object> p, String lo, String hi) {
		return (L(p.get(lo)) == 0 || v >= L(p.get(lo))) && (L(p.get(hi)) == 0 || v <= L(p.get(hi)));
	}

	static boolean out(long v, Map<String, Object> demand, String lo, String hi) {
		return !in(v, demand, lo, hi);
	}

	// ---------------------------------------------------------------- friends

	static Set<Long> friends(long uid) {
		Set<Long> r = new java.util.LinkedHashSet<>();
		for (Map<String, Object> f : s.find("friend", "uid", uid)) r.add(L(f.get("friendId")));
		return r;
	}

	static Map<String, Object> pair(long a, long b) {
		Map<String, Object> r = s.one("friendReq", "from", a, "to", b);
		return r != null ? r : s.one("friendReq", "from", b, "to", a);
	}

	static void befriend(long a, long b, String relation) {
		if (friends(a).contains(b)) return;
		s.add("friend", m("uid", a, "friendId", b, "relationShip", relation, "createTime", now()));
		s.add("friend", m("uid", b, "friendId", a, "relationShip", relation, "createTime", now()));
		notify(b, 2, 2, a, user(a).get("name") + " 和你成为了好友", a);
	}

	/** Whether a user may be shown to another who is not a friend ("允许将我推荐给陌生人", commendFlag). */
	static boolean shown(Map<String, Object> u, long viewer) {
		return !Boolean.FALSE.equals(u.get("commendFlag")) || friends(viewer).contains(L(u.get("uid")));
	}

	static String relation(long a, long b) {
		Map<String, Object> f = s.one("friend", "uid", a, "friendId", b);
		return f == null ? null : (String) f.get("relationShip");
	}

	/** Friends of friends who are not friends (and not the user). */
	static Set<Long> levelTwo(long uid) {
		Set<Long> one = friends(uid), two = new java.util.LinkedHashSet<>();
		for (long f : one) for (long ff : friends(f)) if (ff != uid && !one.contains(ff)) two.add(ff);
		return two;
	}

	static Map<String, Object> black(Map<String, Object> me, long ta) {
		Map<String, Object> b = s.one("black", "uid", me.get("uid"), "blackUid", ta);
		return b != null ? b : s.add("black", m("uid", me.get("uid"), "uuid", me.get("uuid"), "blackUid", ta, "blackUuid", user(ta).get("uuid"),
				"chatFlag", false, "dislikeFlag", false));
	}

	static Object report(StubServer.Req q, Object ta, String content, String proof) {
		Object uid = user(ta).get("uid");
		s.add("report", m("uid", uid, "fromUid", q.uid(), "type", q.l("type"), "reportType", q.l("reportType"), "content", content, "proofPic", proof,
				"createTime", now()));
		return null;
	}

	/** Impressions written for uid, each as ImpressionRichVo (the writer's ShortUserInfo plus the impression). */
	static List<Object> rich(Object uid, Map<String, Object> viewer) {
		List<Object> rich = new ArrayList<>();
		for (Map<String, Object> im : s.find("impression", "uid", uid)) {
			Map<String, Object> r = pub(user(im.get("fromUid")), viewer);
			r.put("commentTime", im.get("commentTime"));
			r.put("impression", im.get("impression"));
			r.put("relationship", relation(L(im.get("uid")), L(im.get("fromUid"))));
			rich.add(r);
		}
		return rich;
	}

	static List<Object> wxImpressions(long uid) {
		List<Object> l = new ArrayList<>();
		for (Map<String, Object> w : s.find("wxImpression", "uid", uid)) l.add(m("identity", w.get("id"), "impression", w.get("impression"),
				"name", w.get("name"), "avatar", w.get("avatar"), "commentTime", w.get("commentTime")));
		return l;
	}

	static Map<String, Object> wx(String title, String content, String page, Map<String, Object> u) {
		return m("title", title, "content", content, "link", s.baseUrl() + page, "imageVo", u == null ? null : u.get("imageVo_avatar"));
	}

	static List<Object> tags(long uid, long me) {
		Map<String, Map<String, Object>> by = new LinkedHashMap<>();
		for (Map<String, Object> t : s.find("tag", "uid", uid)) {
			Map<String, Object> g = by.computeIfAbsent(String.valueOf(t.get("tag")), k -> m("tag", k, "count", 0, "flag", false, "colorType", by.size() % 5));
			g.put("count", (Integer) g.get("count") + 1);
			if (L(t.get("fromUid")) == me) g.put("flag", true);
		}
		return new ArrayList<>(by.values());
	}

	// ---------------------------------------------------------------- opinions

	static Map<String, Object> question(Map<String, Object> qn, long uid) {
		int left = 0;
		for (Map<String, Object> x : s.all("question")) if (s.one("answer", "uid", uid, "qid", x.get("id")) == null) left++;
		List<Object> opts = new ArrayList<>();
		for (Map<String, Object> a : s.find("option", "qid", qn.get("id"))) opts.add(m("aid", a.get("id"), "optionValue", a.get("optionValue")));
		return m("totalLeft", left, "qid", qn.get("id"), "question", qn.get("question"), "viewOptionAnswerVoList", opts, "sixStarVo", sixStar(uid));
	}

	/** A question the user has not answered (one the other user answered, when ta is given). */
	static Map<String, Object> randomQuestion(long uid, long ta) {
		List<Map<String, Object>> open = new ArrayList<>();
		for (Map<String, Object> x : s.all("question")) {
			if (s.one("answer", "uid", uid, "qid", x.get("id")) == null && (ta == 0 || s.one("answer", "uid", ta, "qid", x.get("id")) != null)) open.add(x);
		}
		if (open.isEmpty()) return m("totalLeft", 0, "viewOptionAnswerVoList", List.of(), "sixStarVo", sixStar(uid));
		return question(open.get(RND.nextInt(open.size())), uid);
	}

	static Map<String, Object> sixStar(long uid) {
		Map<String, Object> r = m("xingGe", 0L, "xingQu", 0L, "xiGuan", 0L, "yaoQiu", 0L, "aiQingG", 0L, "jiaZhiG", 0L);
		for (Map<String, Object> a : s.find("answer", "uid", uid)) {
			Object g = s.one("question", "id", a.get("qid")) == null ? null : s.one("question", "id", a.get("qid")).get("star");
			if (g != null && r.containsKey(g.toString())) r.put(g.toString(), L(r.get(g.toString())) + 1);
		}
		return r;
	}

	static Map<String, Object> answer(StubServer.Req q) {
		Map<String, Object> qn = rec("question", q.v("qid")), opt = s.one("option", "id", q.v("aid"), "qid", qn.get("id"));
		if (opt == null) throw new StubServer.Fail("选项不存在");
		s.remove("answer", "uid", q.uid(), "qid", qn.get("id"));
		return s.add("answer", m("uid", q.uid(), "qid", qn.get("id"), "aid", opt.get("id"), "time", now()));
	}

	static List<Object> answers(long uid) {
		List<Object> l = new ArrayList<>();
		for (Map<String, Object> a : s.find("answer", "uid", uid)) {
			Map<String, Object> qn = s.one("question", "id", a.get("qid")), opt = s.one("option", "id", a.get("aid"));
			if (qn != null && opt != null) l.add(m("aid", a.get("aid"), "aOptionValue", opt.get("optionValue"), "qid", qn.get("id"), "qTopic", qn.get("question")));
		}
		return l;
	}

	static Map<String, Object> compare(Map<String, Object> me, Map<String, Object> ta) {
		Map<String, Object> qn = rec("question", me.get("qid"));
		return m("aid_me", me.get("aid"), "aOptionValue_me", s.one("option", "id", me.get("aid")).get("optionValue"), "aid_ta", ta.get("aid"),
				"aOptionValue_ta", s.one("option", "id", ta.get("aid")).get("optionValue"), "qid", qn.get("id"), "qTopic", qn.get("question"),
				"groupName", qn.get("groupName"));
	}

	// ---------------------------------------------------------------- gossip

	static Map<String, Object> newGossip(StubServer.Req q, String topic) {
		Object ta = user(q.v("topicUId")).get("uid");
		Map<String, Object> g = s.add("gossip", m("topicUId", ta, "questionUId", q.uid(), "topic", topic, "updateTime", now()));
		for (long f : friends(L(ta))) if (f != q.uid()) notify(f, 1, 1, 0L, "有人在打听你的好友 " + user(ta).get("name") + ": " + topic, g.get("id"));
		return g;
	}

	static Object ask(Map<String, Object> g, StubServer.Req q) {
		if (s.one("gossipAsk", "gid", g.get("id"), "uid", q.uid()) == null) s.add("gossipAsk", m("gid", g.get("id"), "uid", q.uid(), "newAnswer", false));
		g.put("updateTime", now());
		return null;
	}

	static Map<String, Object> gossipItem(Map<String, Object> g, long me) {
		return m("gid", g.get("id"), "topic", g.get("topic"), "receiptCount", s.find("gossipReply", "gid", g.get("id")).size(),
				"questionUId", g.get("questionUId"), "receiptFlag", s.one("gossipReply", "gid", g.get("id"), "receiptUId", me) != null,
				"askFlag", s.one("gossipAsk", "gid", g.get("id"), "uid", me) != null);
	}

	static List<Object> receipts(Map<String, Object> g) {
		List<Object> l = new ArrayList<>();
		for (Map<String, Object> r : s.find("gossipReply", "gid", g.get("id"))) {
			l.add(m("receiptUId", r.get("receiptUId"), "answerData", r.get("answerData"), "content", r.get("content"), "isWeiXinAnswer", false));
		}
		return l;
	}

	// ---------------------------------------------------------------- matchmaking

	/** How well two users meet each other's demands, item by item, and the share of items met. */
	static Map<String, Object> matchScore(Map<String, Object> a, Map<String, Object> b) {
		Map<String, Object> r = new LinkedHashMap<>();
		int met = 0, all = 0;
		for (int side = 0; side < 2; side++) {
			Map<String, Object> x = side == 0 ? a : b, y = side == 0 ? b : a;
			String X = side == 0 ? "A" : "B", Y = side == 0 ? "B" : "A";
			r.put("id" + X, x.get("uid"));
			r.put("name" + X, x.get("name"));
			r.put(side == 0 ? "imageVo_VavatarA" : "imageVo_avatarB", x.get("imageVo_avatar"));
			long[] v = {age(x), L(x.get("height")), L(x.get("degree")), L(x.get("monthlyIncome")), L(x.get("liveProvince")), L(x.get("estate")),
					L(x.get("maritalstatus"))};
			String[] n = {"age", "height", "degree", "income", "livePlace", "estate", "maritalStatus"};
			for (int i = 0; i < n.length; i++) r.put(n[i] + X, v[i]);
			r.put("constellation" + X, L(x.get("constellation")));
			boolean[] ok = {!out(v[0], y, "demandAgeLower", "demandAgeUpper"), !out(v[1], y, "demandHeightLower", "demandHeightUpper"),
					v[2] >= L(y.get("demandDegree")), v[3] >= L(y.get("demandMonthlyIncome")),
					L(y.get("demandLivePlaceProvince")) == 0 || v[4] == L(y.get("demandLivePlaceProvince")),
					L(y.get("demandEstate")) == 0 || v[5] == L(y.get("demandEstate")),
					L(y.get("demandMaritalStatus")) == 0 || v[6] == L(y.get("demandMaritalStatus"))};
			for (int i = 0; i < n.length; i++) {
				r.put(n[i] + "AccordWith" + X, ok[i] ? 1 : 0);
				all++;
				if (ok[i]) met++;
			}
			for (String d : new String[]{"demandAgeLower", "demandAgeUpper", "demandHeightLower", "demandHeightUpper", "demandDegree", "demandEstate",
					"demandMonthlyIncome", "demandMaritalStatus", "demandLivePlaceProvince", "demandLivePlaceCity"}) {
				r.put(d + Y, L(y.get(d)));
			}
		}
		r.put("percent", met * 100 / all);
		return r;
	}

	/** Matches or recommendations sent to phone contacts: stored, and one link per contact for the SMS. */
	static Object offline(StubServer.Req q, String kind) {
		List<String> links = new ArrayList<>();
		for (int i = 0; q.f.containsKey("contactInfoList[" + i + "].phone"); i++) {
			String p = "contactInfoList[" + i + "].";
			Map<String, Object> r = s.add(kind, m("fromUid", q.uid(), "uid", q.l("pmid"), "fromid", q.l("fromid"), "phoneEncode", q.s(p + "phone"),
					"phoneSecret", q.s(p + "phoneSecret"), "name", q.s(p + "name"), "comment", q.s("comment"), "createTime", now()));
			if (s.one("invite", "uid", q.uid(), "phoneEncode", q.s(p + "phone")) == null) s.add("invite", m("uid", q.uid(), "phoneEncode", q.s(p + "phone"), "createTime", now()));
			links.add(s.baseUrl() + "/page/showMySelf/showMe.jsp?uid=" + q.l("pmid") + "&rid=" + r.get("id"));
		}
		return links;
	}

	// ---------------------------------------------------------------- heart box, gold, broker

	static Map<String, Object> heartBox(Map<String, Object> me) {
		List<Object> l = new ArrayList<>();
		for (Map<String, Object> h : s.find("heart", "uid", me.get("uid"))) {
			Map<String, Object> p = pub(user(h.get("taUid")), me);
			p.put("isBothInterested", s.one("heart", "uid", h.get("taUid"), "taUid", me.get("uid")) != null ? 1 : 0);
			p.put("place", h.get("place"));
			p.put("isRemoveState", false);
			l.add(p);
		}
		return m("interestedMateInfoList", l, "heartBeatBoxNum", Math.min(5, friends(L(me.get("uid"))).size()));
	}

	/** Spends gold from the stored balance only; fails when it is not enough. */
	static void spend(Map<String, Object> u, long n, String what) {
		if (L(u.get("money")) < n) throw new StubServer.Fail(90033, "金币不足");
		gold(u, -n, what);
	}

	static Map<String, Object> gold(Map<String, Object> u, long n, String what) {
		u.put("money", L(u.get("money")) + n);
		return s.add("moneyLog", m("userId", u.get("uid"), "type", n < 0 ? 1L : 2L, "money", (int) n, "showMsg", what, "createTime", now()));
	}

	static long servicePrice() {
		return Long.getLong("tea42.stub.servicePrice", 100);
	}

	static Map<String, Object> mySub(StubServer.Req q) {
		Map<String, Object> sub = rec("subscribe", q.v("sid"));
		if (L(sub.get("uid")) != q.uid()) throw new StubServer.Fail("未申请该服务");
		return sub;
	}

	static Map<String, Object> mmRatings(Map<String, Object> mm) {
		Map<String, Object> r = new LinkedHashMap<>();
		for (String k : new String[]{"serviceAttitude", "serviceQuality", "responseSpeed"}) {
			r.put(k, s.find("mmComment", "superMMId", mm.get("id")).stream().mapToLong(c -> L(c.get(k))).average().orElse(0));
		}
		return r;
	}

	static double avgRate(long uid) {
		return s.find("rate", "uid", uid).stream().mapToLong(r -> L(r.get("score"))).average().orElse(0);
	}

	// ---------------------------------------------------------------- stories

	static boolean topNow(Map<String, Object> e) {
		return Boolean.TRUE.equals(e.get("topFlag")) && L(e.get("topUntil")) > now();
	}

	/** A stored event as EventLogUserStory / EventLogAvatarUpdate (BaseEventLogV3 fields plus the story or the new avatar). */
	static Map<String, Object> event(Map<String, Object> e, long me) {
		Map<String, Object> t = e.get("topicId") == null ? null : s.one("topic", "id", e.get("topicId"));
		Map<String, Object> u = s.one("user", "uid", e.get("uid"));
		return m("eventId", e.get("id"), "eventTime", e.get("eventTime"), "simpleUserInfo", u == null ? null : pub(u, null),
				"praise", (long) s.find("praise", "eventId", e.get("id")).size(), "comment", (long) s.find("comment", "eventId", e.get("id")).size(),
				"hasPraise", s.one("praise", "eventId", e.get("id"), "uid", me) != null, "visits", e.get("visits"), "hotFlag", e.get("hotFlag"),
				"topFlag", topNow(e), "topicId", e.get("topicId"), "topicContent", t == null ? null : t.get("topicContent"),
				"storyText", e.get("storyText"), "imageVoList", e.get("imageVoList"), "isOpen", e.get("isOpen"), "storyType", e.get("storyType"),
				"imageVo", e.get("imageVo"));
	}

	/** A user's system event log (EventLogVo), size entries older than maxTime, newest first: new avatars, stories with
	 *  pictures and album photos as UserPhotoEventLog, tags pasted on the user as TagEventLog. */
	@SuppressWarnings("unchecked")
	static Map<String, Object> eventLogs(Map<String, Object> u, Map<String, Object> viewer, long maxTime, int size) {
		Object uid = u.get("uid"), who = pub(u, viewer);
		List<Map<String, Object>> all = new ArrayList<>();
		for (Map<String, Object> e : s.find("event", "uid", uid)) {
			Object imgs = e.get("imageVo") != null ? List.of(e.get("imageVo")) : e.get("imageVoList");
			if (imgs != null && !((List<?>) imgs).isEmpty())
				all.add(m("in", "userPhotoEventLogList", "eventId", e.get("id"), "eventTime", e.get("eventTime"), "shortUserInfo", who, "imageVoList", imgs));
		}
		for (Map<String, Object> ph : s.find("photo", "uid", uid))
			all.add(m("in", "userPhotoEventLogList", "eventId", ph.get("id"), "eventTime", ph.get("createTime"), "shortUserInfo", who, "imageVoList", List.of(ph.get("imageVo"))));
		for (Map<String, Object> t : s.find("tag", "uid", uid))
			all.add(m("in", "tagEventLogList", "eventId", t.get("id"), "eventTime", t.get("createTime"), "shortUserInfo_From", pub(user(t.get("fromUid")), viewer),
					"shortUserInfo_To", who, "stringVoList_tag", List.of(m("content", t.get("tag")))));
		all.removeIf(x -> maxTime > 0 && L(x.get("eventTime")) >= maxTime);
		all.sort(desc("eventTime"));
		Map<String, Object> r = m("hasMoreFlag", all.size() > size);
		for (Map<String, Object> x : all.subList(0, Math.min(size, all.size())))
			((List<Object>) r.computeIfAbsent((String) x.remove("in"), k -> new ArrayList<>())).add(x);
		return r;
	}

	static Map<String, Object> comment(Map<String, Object> c, Map<String, Object> viewer) {
		Map<String, Object> to = L(c.get("acceptReplyUid")) > 0 ? s.one("user", "uid", c.get("acceptReplyUid")) : null;
		return m("commentId", c.get("id"), "comment", c.get("comment"), "commentDate", c.get("time"),
				"shortUserInfo_commentUser", pub(user(c.get("uid")), viewer), "shortUserInfo_acceptReplyUser", to == null ? null : pub(to, viewer));
	}

	static List<Map<String, Object>> topics(Predicate<Map<String, Object>> p) {
		List<Map<String, Object>> l = new ArrayList<>();
		for (Map<String, Object> t : s.all("topic")) {
			if (p.test(t)) l.add(m("topicId", t.get("id"), "topicContent", t.get("topicContent"), "topicCount", s.find("event", "topicId", t.get("id")).size(),
					"createTime", t.get("createTime")));
		}
		return l;
	}
}
