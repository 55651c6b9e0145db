/*
 * Shows one user's profile as a list, with different adapters and bottom buttons depending on
 * whether the User passed in the intent is the logged-in user. onCreate runs prepare, initView and
 * loadData in that order: prepare reads the User and registers for two refresh actions, initView
 * builds the action bar, the optional bottom button and the adapter, and loadData fills the
 * adapter and may show a one-time tip. Later broadcasts either reload the adapter from the locally
 * stored user or fetch the user again from the server. A fetch merges into the same mUser object
 * and sets refresh, which makes onDestroy broadcast a follow-up action.
 */
package com.alvenia.tea42.ui.activity.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMShortInfo;
import com.alvenia.domain.vo.serverVo.v_1_8.UserInfoV1_8;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.BaseDataAdapter;
import com.alvenia.tea42.adapter.me.single.info.MySingleInfoAdapter;
import com.alvenia.tea42.adapter.ta.single.TaSingleInfoAdapter;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.DialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.widget.BtnBuilder;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.UserTransformer;
import com.alvenia.tea42.util.async.RestTask;

import java.util.List;

public class InfoActivity extends BaseActivity {

    private ListView mListView;
    /**
     * Either MySingleInfoAdapter or TaSingleInfoAdapter, chosen in initView; loadData and
     * handleBroadcast call update on it, so it must exist before either runs.
     */
    private BaseDataAdapter mSingleInfoAdapter;
    /**
     * Server data is merged into this same object by getUserInfoTask, so the adapter keeps showing
     * it after a refresh.
     */
    private User mUser;
    private LinearLayout mBottom;
    private UUActionBar mActionBar;
    /**
     * Set only after a successful server reload, so onDestroy broadcasts only when the data really
     * changed.
     */
    private boolean refresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_info);
        init();
    }

    public void init() {
        // The order matters: initView reads mUser, which prepare sets, and loadData uses the
        // adapter, which initView creates.
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        // The extra is keyed by the User class name; the caller must supply it, since initView
        // reads mUser.uid right away.
        mUser = (User) getIntent().getSerializableExtra(User.class.getName());

        // Both actions arrive in handleBroadcast below.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.single_info_refresh");
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.ta_single_info_refresh");
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mListView = (ListView) findViewById(R.id.lv_content);
        mBottom = (LinearLayout) findViewById(R.id.ll_bottom);
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Decides own profile versus someone else's by comparing the viewed uid with the logged-in
        // uid; both branches set the same title.
        if (mUser.uid == LocalDataHelper.getUid()) {
            mActionBar.setTitle("资料", 0);
            mBottom.addView(BtnBuilder.createBlackBgBtn(this, "邀请好友认可资料", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    IntentUtil.startFriendInfoApproveActivity(InfoActivity.this);
                }
            }));
            mSingleInfoAdapter = new MySingleInfoAdapter();
        } else {
            mActionBar.setTitle("资料", 0);
            // role 1 with incomplete profile: offer to ask the user to fill in more info
            if (mUser.role == 1 && mUser.infoFinishScore < 100) {
                mBottom.addView(BtnBuilder.createBlackBgBtn(this, "请求完善资料", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       // The reward dialog is shown at once, independent of the request, and does
                       // not wait for the server result.
                       showReward();
                        requestUser2FillInfoTask(mUser.uid);
                    }
                }));
            }
            mSingleInfoAdapter = new TaSingleInfoAdapter();
        }
        mListView.setAdapter(mSingleInfoAdapter);
    }

	private void loadData() {
		mSingleInfoAdapter.update(mUser);
        showInfoGossipTip();
	}
    /**
     * Picks a name for the reward dialog. If the super list is empty, it takes the first
     * short-info entry whose uid is neither the viewed user nor the logged-in user; for example,
     * with uids 5 (viewed), 7 (me) and 9, the entry for 9 is used. Otherwise it takes the first
     * super entry. Nothing is shown when pathAllVo is null or no short-info entry qualifies.
     */
    private void showReward(){
        if(mUser.pathAllVo!=null) {
            List<SuperMMShortInfo> superMMShortInfoList = mUser.pathAllVo.getSuperMMShortInfoList();
            if (EmptyUtil.isEmpty(superMMShortInfoList)) {
                List<ShortUserInfo> shortUserInfoList = mUser.pathAllVo.getShortUserInfoList();
                for (ShortUserInfo shortUserInfo : shortUserInfoList) {
                    if (shortUserInfo.getUid() != mUser.uid && shortUserInfo.getUid() != LocalDataHelper.getUid()) {
                        DialogHelper.showRewardDialog(this, getSupportFragmentManager(),
                                shortUserInfo.getName() + "我给你牵线的\n这个姑娘还满意不", mUser);
                        // Stops after the first match so only one dialog opens.
                        break;
                    }
                }

            } else {
                DialogHelper.showRewardDialog(this, getSupportFragmentManager(), superMMShortInfoList.get(0).getName() + "我给你牵线的\n这个姑娘还满意不", mUser);
            }
        }
    }
    private void showInfoGossipTip() {
        // The tip appears only when the per-user flag is unset, the profile belongs to someone
        // else, and that user is not a friend.
        if (!PreferencesUtil.getBooleanByUser(LocalDataHelper.getUid(), "info_gossip_tip") &&
                mUser.uid != LocalDataHelper.getUid() && !mUser.friendFlag) {
            SimpleDialog dialog = new SimpleDialog();
            dialog = SimpleDialog.newInstance("提示", "这里没有展示的，但又是你非常关心的（有可能是相对隐私的）都可以使用“打听”功能得到答案。",
                    "去打听", "知道了", new IDialogInterface() {
                        @Override
                        public void confirm() {
                            PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), "info_gossip_tip", true);
                            IntentUtil.startGossipIndexActivity(InfoActivity.this, mUser);
                            // Closes the profile after opening the gossip screen for the same
                            // user.
                            finish();
                        }

                        @Override
                        public void cancel() {
                            PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), "info_gossip_tip", true);
                        }
                    });
            // Not cancelable, so the dialog closes only through confirm or cancel, and both set
            // the flag; the tip is therefore shown once per logged-in uid.
            dialog.setCancelable(false);
            dialog.show(getSupportFragmentManager(), SimpleDialog.class.getName());
        }
    }

	@Override
	public void handleBroadcast(Context context, Intent intent) {
		// The local-refresh action only applies to the own profile; on someone else's profile it
		// matches neither branch and is ignored. The other action always refetches by uid, even
		// for the own profile.
		if (intent.getAction().equals("com.alvenia.tea42.action.single_info_refresh")
				&& mUser.uid == LocalDataHelper.getUid()) {
			mSingleInfoAdapter.update(LocalDataHelper.getUser());
		} else if(intent.getAction().equals("com.alvenia.tea42.action.ta_single_info_refresh")){
			getUserInfoTask(mUser.uid);
		}
	}

    @Override
    public void onDestroy() {
        if (refresh) {
            LBDispatcher.instance().send("com.alvenia.tea42.action.ta_single_info_refresh_after",null);
        }
        // The broadcast is sent before the base teardown runs.
        super.onDestroy();
    }

    private void requestUser2FillInfoTask(final long uid){
        // mRestTaskList is passed to the task; onPre shows progress and onPostExecute hides it
        // before it checks the status.
        new RestTask<ResultJson>(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.ask4MoreInfo(uid);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                // On a false status the result goes to ErrorUtil and no success toast appears.
                if (resultJson.getStatus()) {
                    Notifier.t("请求成功!");
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, uid);
    }
    private void getUserInfoTask(final long uid) {
		new RestTask<ResultJson>(mRestTaskList) {
			protected void onPre(Object[] params) {
				super.onPre(params);
				showProgress(true);
			};

			protected ResultJson onDoingBackground(Object... params) {
				BaseRequest baseRequest = UserAPI.getSingleUserInfo(uid);
				return baseRequest.post();
			};

			protected void onPostExecute(ResultJson resultJson) {
				super.onPostExecute(resultJson);
				hideProgress();
				if (resultJson.getStatus()) {
                    // The content is cast to UserInfoV1_8 and copied into the existing mUser.
                    // refresh is set, and the adapter is then updated with that same object.
                    UserTransformer.userInfoV1_82User(mUser,(UserInfoV1_8)resultJson.getContent());
                    refresh=true;
					mSingleInfoAdapter.update(mUser);
				} else {
					ErrorUtil.showError(resultJson);
				}
			};

		}.exec(App.instance.restExecutor, uid);
	}
}
