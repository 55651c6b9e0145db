/*
 * Singleton that fans local broadcasts out to callbacks kept per action in one map. send does
 * nothing until init has set manager, and only actions in LBFilter's filter reach the receiver.
 * register and unregister may run at any time, since every access to the map holds its monitor.
 */
package com.alvenia.tea42.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.alvenia.tea42.interfaces.LBCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * In-app broadcast hub. init() registers one local receiver for the actions of
 * LBFilter.buildIntentFilter(); each broadcast is handed to the callbacks registered for its
 * action.
 */
public class LBDispatcher {

    private static final LBDispatcher dispatcher = new LBDispatcher();

    /**
     * Lists are only emptied, never removed, so an action keeps an empty list after its callbacks
     * unregister.
     */
    private final Map<String, List<LBCallBack>> callBacks = new HashMap<>();

    private LocalBroadcastManager manager;

    private LBDispatcher() {
    }

    public static LBDispatcher instance() {
        return dispatcher;
    }

    /**
     * Each call registers another receiver, so each call after the first makes every broadcast
     * reach the callbacks once more.
     */
    public void init(Context context) {
        manager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        manager.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                List<LBCallBack> list;
                synchronized (callBacks) {
                    List<LBCallBack> registered = callBacks.get(intent.getAction());
                    if (registered == null) {
                        return;
                    }
                    // Dispatching from a copy lets a callback register or unregister inside
                    // handleBroadcast without changing the list this loop walks.
                    list = new ArrayList<>(registered);
                }
                for (LBCallBack callBack : list) {
                    callBack.handleBroadcast(context, intent);
                }
            }
        }, LBFilter.buildIntentFilter());
    }

    public void register(LBCallBack callBack, String action) {
        synchronized (callBacks) {
            List<LBCallBack> list = callBacks.get(action);
            if (list == null) {
                list = new ArrayList<>();
                callBacks.put(action, list);
            }
            // Registering the same callback again for one action changes nothing, so it gets each
            // broadcast once; contains compares with equals.
            if (!list.contains(callBack)) {
                list.add(callBack);
            }
        }
    }

    public void unregister(LBCallBack callBack) {
        synchronized (callBacks) {
            for (List<LBCallBack> list : callBacks.values()) {
                list.remove(callBack);
            }
        }
    }

    public void send(String action, Bundle extras) {
        Intent intent = new Intent(action);
        if (extras != null) {
            intent.putExtras(extras);
        }
        send(intent);
    }

    public void send(Intent intent) {
        // Before init, manager is null and the intent is dropped without notice.
        if (manager != null) {
            manager.sendBroadcast(intent);
        }
    }
}
