/*
 * Lets the user view and edit their detailed partner requirements for one subscription, identified
 * by the "sid" intent extra. onCreate runs prepare, initView, loadDate and checkFirst in that
 * order, so sid is read before the fetch uses it. The fetch fills the shared adapter and detail
 * field. Both the action-bar "save" text and the commit button post the adapter's checked items
 * with the typed detail, and a successful save closes the screen. A one-time explanatory dialog is
 * shown the first time each user opens the screen.
 */
package com.alvenia.tea42.ui.activity.discover.broker;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_7.SubscribeDemand;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.mmp.MMPDemandAdapter;
import com.alvenia.tea42.api.MMPAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.clientVo.mmp.ListCheckVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.List;

public class MMPDemandActivity extends BaseActivity {

	private UUActionBar mActionBar;
	private ListView mListView;
	private EditText mDetail;
	private TextView mCommit;

	/**
	 * Holds the last successfully fetched demand; it is only assigned when the load succeeds.
	 */
	private SubscribeDemand subscribeDemand;
	/**
	 * Subscription id from the intent, or -1 when the extra is absent. It is passed unchanged to
	 * both the load and the save request.
	 */
	private long sid;
	private MMPDemandAdapter mMMPDemandAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.a_mmp_demand);
		init();
	}

	public void init() {
		prepare();
		initView();
		loadDate();

		// Runs after the load request is started, so the dialog appears while the fetch is still
		// in progress.
		checkFirst();
	}

	private void checkFirst() {
		// The flag is stored per user id under this class's name, so each account sees the dialog
		// once.
		boolean isHasRead = PreferencesUtil.getBooleanByUser(LocalDataHelper.getUid(), MMPDemandActivity.class.getName());
		if (!isHasRead) {
			SimpleDialog simpleDialog = SimpleDialog.newInstance("详细择偶要求", "您可以通过添加您的详细择偶要求来告诉您的恋爱经纪人您心目中对理想的另一半的一些具体期望。您的恋爱经纪人会参考您的要求为您选择推荐对象。进一步提高推荐的质量。", "知道了", null, new IDialogInterface() {
				@Override
				public void confirm() {
				}

				@Override
				public void cancel() {
				}
			});
			simpleDialog.show(getSupportFragmentManager(), SimpleDialog.class.getName());
			
			// The flag is written right after show, not in confirm, so closing the dialog any
			// other way still counts as read.
			PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), MMPDemandActivity.class.getName(), true);
		}
	}

	private void prepare() {
		sid = getIntent().getLongExtra("sid", -1);
	}

	private void initView() {
		mActionBar = (UUActionBar) findViewById(R.id.actionbar);
		mListView = (ListView) findViewById(R.id.lv_content);
		mDetail = (EditText) findViewById(R.id.et_detail);
		mCommit = (TextView) findViewById(R.id.tv_commit);

		ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
		mActionBar.setTitle("详细择偶要求", 0);
		mActionBar.setLeftListener(new FinishListener(this));
		mActionBar.setRight(mActionBar.getTextView("保存"));
		// The action-bar button and the commit button below both call setDemand, so the two save
		// paths behave the same.
		mActionBar.setRightListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setDemand();
			}
		});

		mMMPDemandAdapter = new MMPDemandAdapter();
		mListView.setAdapter(mMMPDemandAdapter);
		// The adapter is given null until getDemandTask returns real data.
		mMMPDemandAdapter.update(null);

		mCommit.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				setDemand();
			}
		});
	}

	private void loadDate() {
		getDemandSubscribe();
	}

	private void getDemandSubscribe() {
		getDemandTask(sid);
	}

	// 提交

	private void setDemand() {

		String comment = mDetail.getText().toString();
		comment = comment == null ? "" : comment;
		// The raw List cast turns the adapter's list into ArrayList<ListCheckVo> without a
		// compile-time check; the cast to ArrayList fails at runtime if getCheckList returns
		// another List type.
		setDemandTask(sid, comment, (ArrayList<ListCheckVo>) (List) mMMPDemandAdapter.getCheckList());

	}

	/**
	 * The progress indicator is shown in onPre and hidden in onPostExecute on both outcomes. The
	 * request uses the captured sid parameter and ignores the params passed to exec.
	 */
	private void getDemandTask(long sid) {
		new RestTask(mRestTaskList) {

			@Override
			protected void onPre(Object[] params) {
				super.onPre(params);
				showProgress(true);
			}

			@Override
			protected ResultJson onDoingBackground(Object... params) {
				BaseRequest baseRequest = MMPAPI.getDemand(sid);
				return baseRequest.post();
			}

			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				hideProgress();
				if (resultJson.getStatus()) {
					subscribeDemand = (SubscribeDemand) resultJson.getContent();
					mMMPDemandAdapter.update(subscribeDemand);
					// Only a non-blank comment is written into the field, and it is trimmed first.
					// For example, "  tall " shows as "tall", while "   " leaves the field as it
					// was.
					if (subscribeDemand.getComment() != null && !subscribeDemand.getComment().trim().equals("")) {
						mDetail.setText(subscribeDemand.getComment().trim());
					}

				} else {
					ErrorUtil.showError(resultJson);
				}
			}

		}.exec(App.instance.restExecutor, sid);
	}

	/**
	 * On success the screen shows a toast and finishes. On failure the error is shown and the
	 * screen stays open, so the user's input remains for a retry.
	 */
	private void setDemandTask(long sid, String comment, List<ListCheckVo> listCheckVoList) {
		new RestTask(mRestTaskList) {

			@Override
			protected void onPre(Object[] params) {
				super.onPre(params);
				showProgress(true);
			}

			@Override
			protected ResultJson onDoingBackground(Object... params) {
				BaseRequest baseRequest = MMPAPI.setDemand(sid, comment, listCheckVoList);
				return baseRequest.post();
			}

			@Override
			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				hideProgress();
				if (resultJson.getStatus()) {
					Notifier.t("要求已经提交");
					finish();
				} else {
					ErrorUtil.showError(resultJson);
				}
			}

		}.exec(App.instance.restExecutor, sid, comment, listCheckVoList);
	}

}
