/*
 * Shows the user's impressions in a list. An impression entry can be deleted, and a click that
 * carries no object starts a WX request. Creation builds the views and adapter, then starts the
 * load task, which fills mImpressionWeiXinVoList. Clicks come back through handleItemClick and
 * start either the request task or the delete task, each tracked in mRestTaskList. A successful
 * delete sets mRefresh and trims the list, so on destroy the user detail is refreshed and an
 * impression refresh is broadcast.
 */
package com.alvenia.tea42.ui.activity.me;

import android.os.Bundle;
import android.widget.ListView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.action.UserAction;
import com.alvenia.tea42.adapter.me.single.impression.MyImpressionEditAdapter;
import com.alvenia.domain.vo.serverVo.v_1_8.ImpressionWeiXinVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;

import java.util.Iterator;
import java.util.List;

public class MyImpressionEditActivity extends BaseActivity implements com.alvenia.tea42.interfaces.IClick {

	private UUActionBar mActionBar;
	private ListView mListView;

	MyImpressionEditAdapter mMyImpressionEditAdapter;
	List<ImpressionWeiXinVo> mImpressionWeiXinVoList;
	/**
	 * Set to true by a successful delete and read in onDestroy to decide whether to notify other
	 * screens.
	 */
	boolean mRefresh;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_list);

		init();
	}

	public void init() {
		initView();
		loadData();
	}

	private void initView() {
		mActionBar = (UUActionBar) findViewById(R.id.actionbar);
		mListView = (ListView) findViewById(R.id.lv_content);
		ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
		mActionBar.setTitle("编辑好友印象", 0);
		mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));

		mMyImpressionEditAdapter = new MyImpressionEditAdapter(this);
		mListView.setAdapter(mMyImpressionEditAdapter);
	}

	private void loadData() {
		getWxImpressionTask();
	}

	/**
	 * Removes at most the first item whose identity equals id, then redraws. If nothing matches,
	 * the list and adapter stay unchanged. Needs the load task to have filled the list first.
	 */
	final synchronized void deleteItem(long id) {
		for (Iterator<ImpressionWeiXinVo> it = mImpressionWeiXinVoList.iterator(); it.hasNext();) {
			ImpressionWeiXinVo vo = it.next();
			if (vo.getIdentity() == id) {
				it.remove();
				mMyImpressionEditAdapter.update(mImpressionWeiXinVoList);
				break;
			}
		}
	}

	@Override
	public void handleItemClick(Object userObject) {
		// A null object asks for WX info, and an impression asks for its own deletion. Any other
		// type is ignored.
		if (userObject == null) {
			requestImpressionByWXTask();
		} else if (userObject instanceof ImpressionWeiXinVo) {
			deleteWxImpressionTask(((ImpressionWeiXinVo) userObject).getIdentity());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// The refresh and broadcast happen once, at close, however many deletions succeeded.
		if (mRefresh) {
			UserAction.updateUserDetail();
			LBDispatcher.instance().send("com.alvenia.tea42.action.single_impression_refresh", null);
		}
	}

	/*
	 * 获取好友印象
	 */
	private void getWxImpressionTask() {
		new LoadImpressionTask(this, mRestTaskList).exec(App.instance.restExecutor);
	}

	/*
	 * 请求微信资料并打开微信页面
	 */
	private void requestImpressionByWXTask() {
		new RequestWxInfoTask(this, mRestTaskList).exec(App.instance.restExecutor);
	}

	/*
	 * 删除好友印象
	 */
	private void deleteWxImpressionTask(long id) {
		// The id goes to the constructor, where it is used for the request, and also to exec,
		// where onPre reads it back as the id to remove locally.
		new DeleteImpressionTask(this, mRestTaskList, id).exec(App.instance.restExecutor, id);
	}
}
