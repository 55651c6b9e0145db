/*
 * Opens the app's stock dialogs from static helpers, so callers need only a Context and a
 * FragmentManager. Most helpers inflate a layout, wrap it in a SimpleViewDialog, show it and
 * return the fragment so the caller can dismiss it later. showSimpleDialog,
 * showGossipFirstQuestionTip and showRewardDialog use a text-only SimpleDialog instead. The last
 * two show their dialog at most once, keeping a per-user boolean in PreferencesUtil as the record
 * of that.
 */
package com.alvenia.tea42.ui.dialog;

import android.content.Context;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.user.RewardActivity;
import com.alvenia.tea42.ui.widget.common.dialog.InfoNotComplete;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PreferencesUtil;

public class DialogHelper {

	/**
	 * Shows the d_ywqq layout with an empty title and no button labels. The trailing false is
	 * passed straight to a SimpleViewDialog.newInstance overload that the other helpers do not
	 * use. Both callbacks are empty, so any button only closes the dialog.
	 */
	public static DialogFragment showYWQQ(Context context, FragmentManager fragmentManager){

		View view = LayoutInflater.from(context).inflate(R.layout.d_ywqq, null);

		SimpleViewDialog simpleViewDialogFragment = SimpleViewDialog.newInstance("", null, null, view, new IDialogInterface() {
			@Override
			public void confirm() {

			}

			@Override
			public void cancel() {

			}
		}, false);
		// Every helper shows under the class name as tag, so two dialogs opened together share a
		// tag, and a findFragmentByTag lookup returns only one of them.
		simpleViewDialogFragment.show(fragmentManager, SimpleViewDialog.class.getName());

		return simpleViewDialogFragment;
	}

	/**
	 * Works like showYWQQ but uses the five-argument newInstance with a fixed title. The next
	 * three helpers differ from this one only in layout and title.
	 */
	public static DialogFragment showLineByMatchmaker(Context context, FragmentManager fragmentManager){

		View view = LayoutInflater.from(context).inflate(R.layout.d_line_by_matchmaker_layout, null);

		SimpleViewDialog simpleViewDialogFragment = SimpleViewDialog.newInstance("被好友牵线", null, null, view, new IDialogInterface() {
			@Override
			public void confirm() {

			}

			@Override
			public void cancel() {

			}
		});
		simpleViewDialogFragment.show(fragmentManager, SimpleViewDialog.class.getName());

		return simpleViewDialogFragment;
	}

	public static DialogFragment showRecommendByMatchmaker(Context context, FragmentManager fragmentManager){

		View view = LayoutInflater.from(context).inflate(R.layout.d_recommend_by_matchmaker, null);

		SimpleViewDialog simpleViewDialogFragment = SimpleViewDialog.newInstance("被好友推荐", null, null, view, new IDialogInterface() {
			@Override
			public void confirm() {

			}

			@Override
			public void cancel() {

			}
		});
		simpleViewDialogFragment.show(fragmentManager, SimpleViewDialog.class.getName());

		return simpleViewDialogFragment;
	}

	public static DialogFragment showTagAgreeByFriend(Context context, FragmentManager fragmentManager){

		View view = LayoutInflater.from(context).inflate(R.layout.d_tag_agree_by_friend_layout, null);

		SimpleViewDialog simpleViewDialogFragment = SimpleViewDialog.newInstance("标签被好友赞同", null, null, view, new IDialogInterface() {
			@Override
			public void confirm() {

			}

			@Override
			public void cancel() {

			}
		});
		simpleViewDialogFragment.show(fragmentManager, SimpleViewDialog.class.getName());

		return simpleViewDialogFragment;
	}

	public static DialogFragment showInfoAgreeByFriend(Context context, FragmentManager fragmentManager){

		View view = LayoutInflater.from(context).inflate(R.layout.d_info_agree_by_friend_layout, null);

		SimpleViewDialog simpleViewDialogFragment = SimpleViewDialog.newInstance("资料被好友认可", null, null, view, new IDialogInterface() {
			@Override
			public void confirm() {

			}

			@Override
			public void cancel() {

			}
		});
		simpleViewDialogFragment.show(fragmentManager, SimpleViewDialog.class.getName());

		return simpleViewDialogFragment;
	}

	public static DialogFragment showShareToWX(Context context, FragmentManager fragmentManager){

		View view = LayoutInflater.from(context).inflate(R.layout.d_share_to_weixin_layout, null);

		// Passes only the third label, so this dialog gets a cancel-side button and no
		// confirm-side label.
		SimpleViewDialog simpleViewDialogFragment = SimpleViewDialog.newInstance("分享至", null, "取消", view, new IDialogInterface() {
			@Override
			public void confirm() {

			}

			@Override
			public void cancel() {

			}
		});
		simpleViewDialogFragment.show(fragmentManager, SimpleViewDialog.class.getName());

		return simpleViewDialogFragment;
	}

	/**
	 * Fills an InfoNotComplete view from the three option flags and the type before the dialog is
	 * built. Unlike the other view helpers, it hands the caller's title, button text and callback
	 * to the dialog, so the caller receives confirm and cancel.
	 */
	public static DialogFragment showInfoNotComplete(Context context, FragmentManager fragmentManager, String title, String btn,
			IDialogInterface iDialogInterface, boolean option1, boolean option2, boolean option3, int type){

		InfoNotComplete infoNotComplete = new InfoNotComplete(context);
		infoNotComplete.update(option1, option2, option3, type);

		SimpleViewDialog simpleViewDialogFragment = SimpleViewDialog.newInstance(title, btn, null, infoNotComplete, iDialogInterface);
		simpleViewDialogFragment.show(fragmentManager, SimpleViewDialog.class.getName());

		return simpleViewDialogFragment;

	}


	public static DialogFragment showSimpleDialog(FragmentManager fragmentManager, String title, String content, String confirm){

		SimpleDialog simpleDialogFragment = SimpleDialog.newInstance(title, content, confirm, null, new IDialogInterface() {
			@Override
			public void confirm() {

			}

			@Override
			public void cancel() {

			}
		});
		simpleDialogFragment.show(fragmentManager, SimpleDialog.class.getName());

		return simpleDialogFragment;
	}

	/**
	 * Shows the anonymity tip only when the current user has not yet confirmed it and the target
	 * user is someone else. When the tip is skipped, neither callback of iDialogInterface runs, so
	 * the caller must continue its own flow in that case. A null iDialogInterface is allowed.
	 */
	public static void showGossipFirstQuestionTip(FragmentManager fragmentManager, User user, final IDialogInterface iDialogInterface){

		if(!PreferencesUtil.getBooleanByUser(LocalDataHelper.getUid(), "gossip_first_question") &&
				user.uid != LocalDataHelper.getUid()){
			SimpleDialog simpleDialog =
					SimpleDialog.newInstance("提示",
							"你的打听将以匿名方式发给“"+user.name+"”及他身边的好友，他们只能看到问题来选择是否回答，但不会知道是谁提出的问题", "知道了", null, new IDialogInterface() {
						@Override
						public void confirm() {
							if(iDialogInterface != null){
								iDialogInterface.confirm();
							}

							// The flag is written only on confirm, so cancelling leaves it false
							// and the tip appears again on the next question.
							PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), "gossip_first_question", true);
						}

						@Override
						public void cancel() {
							if(iDialogInterface != null){
								iDialogInterface.cancel();
							}
						}
					});
			simpleDialog.show(fragmentManager, SimpleDialog.class.getName());
		}

	}

	/**
	 * Shows the reward prompt once per user. The flag is keyed by the target user's uid, not by
	 * the current user's. Confirming opens RewardActivity for that user; cancelling does nothing.
	 */
	public static void showRewardDialog(final Context context, FragmentManager fragmentManager, String content, final User user){


		if(!PreferencesUtil.getBooleanByUser(user.uid, "reward_first")){
			// The flag is set before the dialog is shown, so the prompt counts as seen even if it
			// is dismissed without a choice.
			PreferencesUtil.setBooleanByUser(user.uid, "reward_first", true);

			SimpleDialog simpleDialog = SimpleDialog.newInstance("打赏", content, "不错，打赏一下", "再看看", new IDialogInterface() {
				@Override
				public void confirm() {
					RewardActivity.launch(context, user);
				}

				@Override
				public void cancel() {
				}
			});

			ShowDialogHelper.showAnyway(simpleDialog, fragmentManager);
		}
	}
}
