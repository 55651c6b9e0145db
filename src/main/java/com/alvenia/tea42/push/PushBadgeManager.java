package com.alvenia.tea42.push;

import android.content.Context;

import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.PreferencesUtil;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * push badge数量存储与读取，行为封装
 */
public class PushBadgeManager {
    /**
     * All counters are static and process-wide. Each one is stored under a preferences key equal
     * to its field name. Adding a counter means adding the same key to store, read, print and
     * reset.
     */
    public static AtomicInteger avatarPass = new AtomicInteger();
    public static AtomicInteger avatarFail = new AtomicInteger();
    public static AtomicInteger question = new AtomicInteger();
    public static AtomicInteger answer = new AtomicInteger();
    public static AtomicInteger lineNeedConfirm = new AtomicInteger();
    public static AtomicInteger lineBeConfirm = new AtomicInteger();
    public static AtomicInteger recommend = new AtomicInteger();
    public static AtomicInteger impressionRequest = new AtomicInteger();
    public static AtomicInteger lineRequest = new AtomicInteger();
    public static AtomicInteger infoUpdate = new AtomicInteger();
    public static AtomicInteger photoAddUpdate = new AtomicInteger();
    public static AtomicInteger infoComplete = new AtomicInteger();
    public static AtomicInteger recommendSys = new AtomicInteger();
    public static AtomicInteger friendImpression4Me = new AtomicInteger();
    public static AtomicInteger friendImpression4XXX = new AtomicInteger();
    public static AtomicInteger friendAddTag4XXX = new AtomicInteger();
    public static AtomicInteger friendRoleChange = new AtomicInteger();
    public static AtomicInteger recentVisitor = new AtomicInteger();
    public static AtomicInteger recommendFriend = new AtomicInteger();
    public static AtomicInteger showMyself = new AtomicInteger();

    /**
     * Reads each counter separately with get(). An increment made while this loop runs may or may
     * not be saved, so the stored set is not one point-in-time snapshot.
     */
    public static void store(Context context) {
        PreferencesUtil.setIntByGt(context, "avatarPass", avatarPass.get());
        PreferencesUtil.setIntByGt(context, "avatarFail", avatarFail.get());
        PreferencesUtil.setIntByGt(context, "question", question.get());
        PreferencesUtil.setIntByGt(context, "answer", answer.get());
        PreferencesUtil.setIntByGt(context, "lineNeedConfirm", lineNeedConfirm.get());
        PreferencesUtil.setIntByGt(context, "lineBeConfirm", lineBeConfirm.get());
        PreferencesUtil.setIntByGt(context, "recommend", recommend.get());
        PreferencesUtil.setIntByGt(context, "impressionRequest", impressionRequest.get());
        PreferencesUtil.setIntByGt(context, "lineRequest", lineRequest.get());
        PreferencesUtil.setIntByGt(context, "infoUpdate", infoUpdate.get());
        PreferencesUtil.setIntByGt(context, "photoAddUpdate", photoAddUpdate.get());
        PreferencesUtil.setIntByGt(context, "infoComplete", infoComplete.get());
        PreferencesUtil.setIntByGt(context, "recommendSys", recommendSys.get());
        PreferencesUtil.setIntByGt(context, "friendImpression4Me", friendImpression4Me.get());
        PreferencesUtil.setIntByGt(context, "friendImpression4XXX", friendImpression4XXX.get());
        PreferencesUtil.setIntByGt(context, "friendAddTag4XXX", friendAddTag4XXX.get());
        PreferencesUtil.setIntByGt(context, "friendRoleChange", friendRoleChange.get());
        PreferencesUtil.setIntByGt(context, "recentVisitor", recentVisitor.get());
        PreferencesUtil.setIntByGt(context, "recommendFriend", recommendFriend.get());
        PreferencesUtil.setIntByGt(context, "showMyself", showMyself.get());
        print("store");
    }

    /**
     * Overwrites every in-memory counter with its stored value. Counts not yet stored are lost.
     */
    public static void read(Context context) {
        avatarPass.set(PreferencesUtil.getIntByGt(context, "avatarPass"));
        avatarFail.set(PreferencesUtil.getIntByGt(context, "avatarFail"));
        question.set(PreferencesUtil.getIntByGt(context, "question"));
        answer.set(PreferencesUtil.getIntByGt(context, "answer"));
        lineNeedConfirm.set(PreferencesUtil.getIntByGt(context, "lineNeedConfirm"));
        lineBeConfirm.set(PreferencesUtil.getIntByGt(context, "lineBeConfirm"));
        recommend.set(PreferencesUtil.getIntByGt(context, "recommend"));
        impressionRequest.set(PreferencesUtil.getIntByGt(context, "impressionRequest"));
        lineRequest.set(PreferencesUtil.getIntByGt(context, "lineRequest"));
        infoUpdate.set(PreferencesUtil.getIntByGt(context, "infoUpdate"));
        photoAddUpdate.set(PreferencesUtil.getIntByGt(context, "photoAddUpdate"));
        infoComplete.set(PreferencesUtil.getIntByGt(context, "infoComplete"));
        recommendSys.set(PreferencesUtil.getIntByGt(context, "recommendSys"));
        friendImpression4Me.set(PreferencesUtil.getIntByGt(context, "friendImpression4Me"));
        friendImpression4XXX.set(PreferencesUtil.getIntByGt(context, "friendImpression4XXX"));
        friendAddTag4XXX.set(PreferencesUtil.getIntByGt(context, "friendAddTag4XXX"));
        friendRoleChange.set(PreferencesUtil.getIntByGt(context, "friendRoleChange"));
        recentVisitor.set(PreferencesUtil.getIntByGt(context, "recentVisitor"));
        recommendFriend.set(PreferencesUtil.getIntByGt(context, "recommendFriend"));
        showMyself.set(PreferencesUtil.getIntByGt(context, "showMyself"));
        print("read");
    }

    /**
     * Logs each counter tagged with the given label, e.g. a value of 3 during store logs
     * "3---store".
     */
    public static void print(String type) {
        L.a("avatarPass", avatarPass.get() + "---" + type);
        L.a("avatarFail", avatarFail.get() + "---" + type);
        L.a("question", question.get() + "---" + type);
        L.a("answer", answer.get() + "---" + type);
        L.a("lineNeedConfirm", lineNeedConfirm.get() + "---" + type);
        L.a("lineBeConfirm", lineBeConfirm.get() + "---" + type);
        L.a("recommend", recommend.get() + "---" + type);
        L.a("impressionRequest", impressionRequest.get() + "---" + type);
        L.a("lineRequest", lineRequest.get() + "---" + type);
        L.a("infoUpdate", infoUpdate.get() + "---" + type);
        L.a("photoAddUpdate", photoAddUpdate.get() + "---" + type);
        L.a("infoComplete", infoComplete.get() + "---" + type);
        L.a("recommendSys", recommendSys.get() + "---" + type);
        L.a("friendImpression4Me", friendImpression4Me.get() + "---" + type);
        L.a("friendImpression4XXX", friendImpression4XXX.get() + "---" + type);
        L.a("friendAddTag4XXX", friendAddTag4XXX.get() + "---" + type);
        L.a("friendRoleChange", friendRoleChange.get() + "---" + type);
        L.a("recentVisitor", recentVisitor.get() + "---" + type);
        L.a("recommendFriend", recommendFriend.get() + "---" + type);
        L.a("showMyself", showMyself.get() + "---" + type);
    }

    /**
     * Zeroes memory first and then stores, so both memory and storage hold 0 when this returns.
     */
    public static void reset(Context context) {
        avatarPass.set(0);
        avatarFail.set(0);
        question.set(0);
        answer.set(0);
        lineNeedConfirm.set(0);
        lineBeConfirm.set(0);
        recommend.set(0);
        impressionRequest.set(0);
        lineRequest.set(0);
        infoUpdate.set(0);
        photoAddUpdate.set(0);
        infoComplete.set(0);
        recommendSys.set(0);
        friendImpression4Me.set(0);
        friendImpression4XXX.set(0);
        friendAddTag4XXX.set(0);
        friendRoleChange.set(0);
        recentVisitor.set(0);
        recommendFriend.set(0);
        showMyself.set(0);
        // 将清零后的数量写入存储
        store(context);
    }

    /**
     * Changes only the stored value, never the AtomicInteger fields. A later read brings the
     * increment into memory, but a store before that overwrites it with the in-memory value. type
     * must equal one of the keys above to feed a counter.
     */
    public static void addByType(Context context, String type) {
        int old = PreferencesUtil.getIntByGt(context, type);
        PreferencesUtil.setIntByGt(context, type, old + 1);
    }

    /**
     * getAndSet clears and returns the old value in one step, so only one of several concurrent
     * callers sees a positive count and sends the broadcast. Storage keeps the old value until the
     * next store.
     */
    public static void clearBadge(AtomicInteger badge, String broadcast) {
        // 内存中赋为0，原值大于0时发送广播
        if (badge.getAndSet(0) > 0) {
            LBDispatcher.instance().send(broadcast, null);
        }
    }


}
