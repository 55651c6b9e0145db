/*
 * Shows the current user's tags next to a pool of suggested tags, so the user can remove a tag by
 * tapping it or add one from the pool or from a text dialog. On start, two requests run side by
 * side: one fetches the suggested group for the user's sex, and the other fetches the user's own
 * tags through the guest or user API, depending on login state. Each successful response updates
 * the shared lists and redraws both containers, because pool entries are marked by whether the
 * user already owns them. The count field of each TagInfo is reused as that mark: -1 for owned and
 * -2 for not owned. If any edit was started, onDestroy hands the final tag list on to the rest of
 * the app.
 */
package com.alvenia.tea42.ui.activity.me;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.action.UserAction;
import com.alvenia.tea42.api.GuestAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_6.TagGroupInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.domain.vo.serverVo.v_1_7.TagPasteReturnVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.common.tag.TagContainer;
import com.alvenia.tea42.ui.widget.common.tag.TagView;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.DialogUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ToastHelper;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.List;

public class MyTagActivity extends BaseActivity {

	private TextView mEmpty;
	private TagContainer mMyTagContainer;
	private TagContainer mOptionalTagContainer;
	/**
	 * The user's current tags. It stays null until the first fetch or add succeeds, and the remove
	 * and paste handlers then change it in place.
	 */
	List<TagInfo> mMyTagInfoList;
	/**
	 * Raw tag strings from the logged-in user API; guests never fill it.
	 */
	List<String> mMyTagStringList;
	/**
	 * The suggested tag pool, rebuilt from mOptionalTagStringList each time the tag group arrives.
	 */
	List<TagInfo> mOptionalTagInfoList;
	List<String> mOptionalTagStringList;
	private TextView mAdd;
	/**
	 * Kept so the dialog's commit callback can look up the EditText inside its window.
	 */
	Dialog mTagDialog;
	private UUActionBar mActionBar;
	/**
	 * Set to true as soon as a remove or paste request starts, even if that request later fails;
	 * onDestroy checks it.
	 */
	private boolean edit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_info_tag_me);
		init();
	}

	public void init() {
		initView();
		loadDate();
	}

	private void initView() {
		mActionBar = (UUActionBar) findViewById(R.id.actionbar);
		mEmpty = (TextView) findViewById(R.id.tv_empty);
		mMyTagContainer = (TagContainer) findViewById(R.id.tc_my_tag_container);
		mOptionalTagContainer = (TagContainer) findViewById(R.id.tc_optional_tag_container);
		mAdd = (TextView) findViewById(R.id.tv_add);
		ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
		mActionBar.setTitle("我的标签", 0);
		mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));
		mAdd.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				showAddTagDialog();
			}
		});
	}

	private void loadDate() {
		// The two requests can finish in either order, so each handler redraws both containers to
		// keep the pool's owned marks current.
		requestTAgGroup();
		requestTagById();
	}

	/**
	 * Rebuilds the owned-tag views from scratch and stamps each tag with count -1 before display;
	 * tapping a view sends a remove request for that tag. While the list is still null, the empty
	 * label is left as it was.
	 */
	final void updateMyTagContainer() {
		mMyTagContainer.removeAllViews();
		if (mMyTagInfoList != null) {
			for (TagInfo tagInfo : mMyTagInfoList) {
				tagInfo.setCount(-1);
				TagView tagView = new TagView(MyTagActivity.this);
				tagView.update(tagInfo, 0);
				tagView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						TagInfo tagInfo = ((TagView) v).getTagInfo();
						requestRemoveTag(tagInfo.getTag());
					}
				});
				mMyTagContainer.addView(tagView);
			}
			// For example, after the last tag is removed the list is empty and no views are added,
			// so the empty label is shown.
			if (mMyTagContainer.getChildCount() == 0) {
				mEmpty.setVisibility(View.VISIBLE);
			} else {
				mEmpty.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Each pool tag gets its owned mark recomputed from mMyTagInfoList before its view is built,
	 * so a redraw reflects the latest adds and removes.
	 */
	final void updateChangeTagContainer() {
		mOptionalTagContainer.removeAllViews();
		if (mOptionalTagInfoList != null) {
			for (TagInfo tagInfo : mOptionalTagInfoList) {
				checkTagSelected(tagInfo);
				TagView tagView = new TagView(MyTagActivity.this);
				tagView.update(tagInfo, 0);
				tagView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						TagInfo tagInfo = ((TagView) v).getTagInfo();
						dealChangeTagClick(tagInfo);
					}
				});
				mOptionalTagContainer.addView(tagView);
			}
		}
	}

	/**
	 * Resets the mark to -2, then sets it to -1 if any owned tag has an equal string. With owned
	 * tags [a, b], pool tag "b" gets -1 and pool tag "c" stays -2.
	 */
	private void checkTagSelected(TagInfo tag) {
		tag.setCount(-2);
		if (mMyTagInfoList != null) {
			for (TagInfo tagInfo : mMyTagInfoList) {
				if (tagInfo.getTag().equals(tag.getTag())) {
					tag.setCount(-1);
				}
			}
		}
	}

	/**
	 * Toggles a pool tag: an owned tag (-1) is removed, and any other value leads to a paste
	 * request.
	 */
	final void dealChangeTagClick(TagInfo tagInfo) {
		if (tagInfo.getCount() == -1) {
			requestRemoveTag(tagInfo.getTag());
		} else {
			requestPasteTag(tagInfo.getTag());
		}
	}

	/**
	 * Wraps each string with count 1; the update methods overwrite that count before the tag is
	 * displayed.
	 */
	final List<TagInfo> buildTagInfoList(List<String> tagList) {
		List<TagInfo> tagInfoList = new ArrayList<TagInfo>();
		for (String tagStr : tagList) {
			tagInfoList.add(new TagInfo(tagStr, 1));
		}
		return tagInfoList;
	}

	/**
	 * Count -1 marks a newly added tag as owned, matching the flag the update methods use.
	 */
	final TagInfo buildTagInfo(String tag) {
		return new TagInfo(tag, -1);
	}

	/**
	 * Reuses and clears the existing list, so the pool ends up holding exactly the server's
	 * strings in server order.
	 */
	final void buildOptionalTagStr(List<StringVo> stringVos) {
		if (mOptionalTagStringList == null) {
			mOptionalTagStringList = new ArrayList<String>();
		} else {
			mOptionalTagStringList.clear();
		}
		for (StringVo stringVo : stringVos) {
			mOptionalTagStringList.add(stringVo.getContent());
		}
	}

	/**
	 * A linear search by exact string that returns the first matching position, or -1 when none
	 * matches.
	 */
	final int getIndex(String tag, List<TagInfo> tagList) {
		for (int i = 0; i < tagList.size(); i++) {
			if (tagList.get(i).getTag().equals(tag)) {
				return i;
			}
		}
		return -1;
	}

	final void showAddTagDialog() {
		mTagDialog = DialogUtil.showEditTagDialog(MyTagActivity.this, "添加标签", new DialogUtil.CallBack() {

			@Override
			public void commit(final DialogInterface dialog, int which) {
				// The dialog layout must contain et_tag, because the text is read by id from the
				// dialog's window.
				EditText editTag = (EditText) mTagDialog.getWindow().findViewById(R.id.et_tag);
				String tag = editTag.getText().toString().trim();
				// The input is trimmed first, so " a " becomes "a" with length 1 and is rejected
				// by the two-character minimum; only input of two or more characters reaches
				// requestPasteTag.
				if (tag == null || tag.equals("")) {
					Notifier.t("请输入标签");
				} else if (tag.length() < 2) {
					Notifier.t("最少输入两个字");
				} else {
					requestPasteTag(tag);
				}
			}

			@Override
			public void cancel(DialogInterface dialog, int which) {
			}
		});
	}

	// 根据用户是否登录拉取其相应的标签数据
	private void requestTagById() {
		// Progress is also shown in each task's onPre and hidden when each task posts its result.
		showProgress(true);
		if (LocalDataHelper.isGuest()) {
			getGuestTags();
		} else {
			getUserTags(LocalDataHelper.getUid());
		}
	}

	// 移除自己的标签
	final void requestRemoveTag(String tag) {
		showProgress(true);
		edit = true;
		if (LocalDataHelper.isGuest()) {
			deleteGuestTag(tag);
		} else {
			deleteUserTag(tag, LocalDataHelper.getUid());
		}
	}

	// 根据用户是否登录拉取对应性别的标签组
	private void requestTAgGroup() {
		if (LocalDataHelper.isGuest()) {
			// Guests always ask for the group with sex 0, while logged-in users send their stored
			// sex.
			getTagGroup(0);
		} else {
			getTagGroup(LocalDataHelper.getSex());
		}
	}

	// 添加新的标签
	final void requestPasteTag(String tag) {
		showProgress(true);
		edit = true;
		if (LocalDataHelper.isGuest()) {
			pasteGuestTag(tag);
		} else {
			pasteUserTag(tag, LocalDataHelper.getUid());
		}
	}

	/**
	 * Runs only when an edit was started. For guests, the list goes back into the cached user with
	 * counts reset to 1, replacing this screen's -1 marks, and a refresh broadcast is sent. For
	 * logged-in users, the update is left to UserAction.
	 */
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (edit) {
			if (LocalDataHelper.isGuest()) {
				if (mMyTagInfoList != null) {
					for (TagInfo tagInfo : mMyTagInfoList) {
						// Restores the count value that buildTagInfoList gives to fetched tags.
						tagInfo.setCount(1);
					}
				}
				LocalDataHelper.getUser().tagInfoList = mMyTagInfoList;
				LBDispatcher.instance().send("com.alvenia.tea42.action.single_info_refresh", null);
			} else {
				UserAction.updateTagInfo();
			}
		}
	}

	// 获取游客标签
	private void getGuestTags() {
		new RestTask(mRestTaskList) {
			@Override
			protected void onPre(Object[] ps) {
				super.onPre(ps);
				showProgress(true);
			}

			@Override
			protected ResultJson onDoingBackground(Object... params) {
				return GuestAPI.getTagList().post();
			}

			@Override
			protected void onPostExecute(ResultJson result) {
				super.onPostExecute(result);
				hideProgress();
				if (result.getStatus()) {
					// The guest API returns TagInfo objects directly, unlike the user API below,
					// which returns strings that must be wrapped.
					mMyTagInfoList = (List<TagInfo>) result.getContent();
					updateMyTagContainer();
					updateChangeTagContainer();
				} else {
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor);
	}

	// 获取用户自己标签
	private void getUserTags(final long uid) {
		new RestTask(mRestTaskList) {
			@Override
			protected void onPre(Object[] ps) {
				super.onPre(ps);
				showProgress(true);
			}

			@Override
			protected ResultJson onDoingBackground(Object... params) {
				return UserAPI.listMyTag(uid).post();
			}

			@Override
			protected void onPostExecute(ResultJson result) {
				super.onPostExecute(result);
				hideProgress();
				if (result.getStatus()) {
					mMyTagStringList = (List<String>) result.getContent();
					// The strings are kept in mMyTagStringList and also wrapped into TagInfo
					// objects for display.
					mMyTagInfoList = buildTagInfoList(mMyTagStringList);
					updateMyTagContainer();
					updateChangeTagContainer();
				} else {
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor, uid);
	}

	// 删除游客标签
	private void deleteGuestTag(final String tag) {
		new RestTask(mRestTaskList) {
			@Override
			protected void onPre(Object[] ps) {
				super.onPre(ps);
				showProgress(true);
			}

			@Override
			protected ResultJson onDoingBackground(Object... params) {
				return GuestAPI.removeTag(tag).post();
			}

			@Override
			protected void onPostExecute(ResultJson result) {
				super.onPostExecute(result);
				hideProgress();
				if (result.getStatus()) {
					// The tag to drop is taken from the server's reply, which shadows the method's
					// tag parameter, and is then located by string in the owned list.
					String tag = (String) result.getContent();
					int index = getIndex(tag, mMyTagInfoList);
					mMyTagInfoList.remove(index);
					updateMyTagContainer();
					updateChangeTagContainer();
				} else {
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor, tag);
	}

	// 删除用户自己标签
	private void deleteUserTag(final String tag, final long uid) {
		new RestTask(mRestTaskList) {
			@Override
			protected void onPre(Object[] ps) {
				super.onPre(ps);
				showProgress(true);
			}

			@Override
			protected ResultJson onDoingBackground(Object... params) {
				return UserAPI.removeTag(tag, uid).post();
			}

			@Override
			protected void onPostExecute(ResultJson result) {
				super.onPostExecute(result);
				hideProgress();
				if (result.getStatus()) {
					// As with guests, the server's returned string decides which owned entry is
					// removed.
					String tag = (String) result.getContent();
					int index = getIndex(tag, mMyTagInfoList);
					mMyTagInfoList.remove(index);
					updateMyTagContainer();
					updateChangeTagContainer();
				} else {
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor, tag, uid);
	}

	// 根据性别获取标签组
	private void getTagGroup(final int sex) {
		new RestTask(mRestTaskList) {
			@Override
			protected void onPre(Object[] ps) {
				super.onPre(ps);
				showProgress(true);
			}

			@Override
			protected ResultJson onDoingBackground(Object... params) {
				return GuestAPI.getGroupTagList(sex).post();
			}

			@Override
			protected void onPostExecute(ResultJson result) {
				super.onPostExecute(result);
				hideProgress();
				if (result.getStatus()) {
					// Only the tag strings of the returned group are used: they are copied into
					// mOptionalTagStringList and then wrapped.
					TagGroupInfo tagGroupInfo = (TagGroupInfo) result.getContent();
					buildOptionalTagStr(tagGroupInfo.getStringVoList_tag());
					mOptionalTagInfoList = buildTagInfoList(mOptionalTagStringList);
					// The owned list is redrawn as well, so the empty label and the pool marks
					// stay consistent whichever request finished first.
					updateMyTagContainer();
					updateChangeTagContainer();
				} else {
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor, sex);
	}

	// 添加游客标签
	private void pasteGuestTag(final String tag) {
		new RestTask(mRestTaskList) {
			@Override
			protected void onPre(Object[] ps) {
				super.onPre(ps);
				showProgress(true);
			}

			@Override
			protected ResultJson onDoingBackground(Object... params) {
				return GuestAPI.pasteTag(tag).post();
			}

			@Override
			protected void onPostExecute(ResultJson result) {
				super.onPostExecute(result);
				hideProgress();
				if (result.getStatus()) {
					TagPasteReturnVo tagPasteReturnVo = (TagPasteReturnVo) result.getContent();
					// The list is created lazily in case an add succeeds before the initial fetch
					// has filled it.
					if (mMyTagInfoList == null) {
						mMyTagInfoList = new ArrayList<TagInfo>();
					}
					// The server's echoed tag is appended with count -1, so the pool redraw marks
					// it as owned.
					mMyTagInfoList.add(buildTagInfo(tagPasteReturnVo.getTag()));
					updateMyTagContainer();
					updateChangeTagContainer();
					// A reward is applied only when the returned score is positive; the money is
					// added alongside it, and a broadcast asks other screens to refresh their
					// balances.
					if (tagPasteReturnVo.getVirtualScore() > 0) {
						ToastHelper.showScore(MyTagActivity.this, tagPasteReturnVo.getVirtualScore(), 0, tagPasteReturnVo
								.getVirtualMoney());
						LocalDataHelper.addScore(tagPasteReturnVo.getVirtualScore());
						LocalDataHelper.addMoney(tagPasteReturnVo.getVirtualMoney());
						LBDispatcher.instance().send("com.alvenia.tea42.action.score_money_refresh", null);
					}
				} else {
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor, tag);
	}

	// 添加用户标签
	private void pasteUserTag(final String tag, final long uid) {
		new RestTask(mRestTaskList) {
			@Override
			protected void onPre(Object[] ps) {
				super.onPre(ps);
				showProgress(true);
			}

			@Override
			protected ResultJson onDoingBackground(Object... params) {
				return UserAPI.pasteTag(tag, uid).post();
			}

			@Override
			protected void onPostExecute(ResultJson result) {
				super.onPostExecute(result);
				hideProgress();
				if (result.getStatus()) {
					TagPasteReturnVo tagPasteReturnVo = (TagPasteReturnVo) result.getContent();
					// Same flow as the guest add: lazily create the list, append the returned tag
					// as owned, then redraw both containers.
					if (mMyTagInfoList == null) {
						mMyTagInfoList = new ArrayList<TagInfo>();
					}
					mMyTagInfoList.add(buildTagInfo(tagPasteReturnVo.getTag()));
					updateMyTagContainer();
					updateChangeTagContainer();
					// Reward handling matches the guest path: toast, update the local score and
					// money, then broadcast the refresh.
					if (tagPasteReturnVo.getVirtualScore() > 0) {
						ToastHelper.showScore(MyTagActivity.this, tagPasteReturnVo.getVirtualScore(), 0, tagPasteReturnVo
								.getVirtualMoney());
						LocalDataHelper.addScore(tagPasteReturnVo.getVirtualScore());
						LocalDataHelper.addMoney(tagPasteReturnVo.getVirtualMoney());
						LBDispatcher.instance().send("com.alvenia.tea42.action.score_money_refresh", null);
					}
				} else {
					ErrorUtil.showError(result);
				}
			}
		}.exec(App.instance.restExecutor, tag, uid);
	}
}
