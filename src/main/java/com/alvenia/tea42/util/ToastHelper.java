/*
 * Builds and shows the app's custom toasts: a score toast for rewards, a fixed recommendation
 * toast and a plain text toast.
 */
package com.alvenia.tea42.util;

import android.content.Context;

import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.widget.toast.RecommendToast;
import com.alvenia.tea42.ui.widget.toast.ScoreToast;
import com.alvenia.tea42.ui.widget.toast.SimpleTextToast;

public class ToastHelper {
	
	/**
	 * Nothing shows when all three values are zero. One value headlines the toast, tried in order
	 * integrity, then loveValue, then gold, and gold becomes an extra tip only beneath a positive
	 * integrity or loveValue. Example: integrity 0, loveValue 2 and gold 5 shows 爱心 +2 with a
	 * 5-gold tip.
	 */
	public static void showScore(Context ctx, int integrity, int loveValue, int gold){
		if(integrity != 0 || loveValue != 0 || gold != 0){
			ScoreToast toast = new ScoreToast(ctx);
			if(integrity > 0){
				toast.setTag(R.drawable.t_tag_integrity);
				toast.setContent("诚信 +" + integrity);
				toast.setContentColor(ctx.getResources().getColor(R.color.blue_1));
				if(gold > 0){
					toast.setTip("额外获得 " + gold + " 金币奖励");
				}
			}
			else{
				if(loveValue > 0){
					toast.setTag(R.drawable.t_tag_kind);
					toast.setContent("爱心 +" + loveValue);
					toast.setContentColor(ctx.getResources().getColor(R.color.pink_1));
					if(gold > 0){
						toast.setTip("额外获得 " + gold + " 金币奖励");
					}
				}
				else{
					toast.setTag(R.drawable.t_tag_gold);
					toast.setContent("金币 +" + gold);
					toast.setContentColor(ctx.getResources().getColor(R.color.yellow_gold));
				}
			}
			toast.show();
		}
	}
	
	public static void showRecommend(Context ctx){
		RecommendToast toast =  new RecommendToast(ctx);
		toast.setTitle("获得更多推荐");
		toast.setContent("资料完整度达到80%，\n推荐人数增加一倍");
		toast.show();
	}
	
	public static void showSimpleText(Context ctx, String text){
		SimpleTextToast toast =  new SimpleTextToast(ctx);
		toast.setContent(text);
		toast.show();
	}

}
