/*
 * Callback that receives a broadcast's Context and Intent so the implementer can handle it.
 */
package com.alvenia.tea42.interfaces;

import android.content.Context;
import android.content.Intent;

public interface LBCallBack {

	public void handleBroadcast(Context context, Intent intent);

}
