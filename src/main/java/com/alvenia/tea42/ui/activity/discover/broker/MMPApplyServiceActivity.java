/*
 * Lets the user spend coins to apply for service from the entry passed in as a SuperMMDetailInfo
 * extra. On start it fetches the coin price; until that succeeds, the apply button only shows a
 * waiting toast. After that, the button opens a confirmation dialog whose confirm posts the apply
 * request. A successful apply marks the detail as subscribed, stores the returned sid, broadcasts
 * mmp_refresh and shows a non-cancelable dialog that finishes the screen. finish always returns
 * the detail to the caller under its class-name key.
 */
package com.alvenia.tea42.ui.activity.discover.broker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMDetailInfo;
import com.alvenia.domain.vo.serverVo.v_1_8.SubscribeVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.action.UserAction;
import com.alvenia.tea42.api.MMPAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;

public class MMPApplyServiceActivity extends BaseActivity {
    private UUActionBar mActionBar;
    private TextView mApply;
    private TextView mMoney;
    /**
     * 经纪人详情
     */
    private SuperMMDetailInfo mSuperMMDetailInfo;
    /**
     * 兑换金币个数
     */
    private int mPerMoney;
    /**
     * Sent with every finish; MMPActivity does not check this value, only its own request code.
     */
    private int RESULT_CODE = 101;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_mmp_apply_service);
        init();
    }

    public void init() {
        prepare();
        initView();
        loadDate();
    }

    private void prepare() {
        // 拿到上层带过来的参数
        mSuperMMDetailInfo = (SuperMMDetailInfo) getIntent().getSerializableExtra(SuperMMDetailInfo.class.getName());
    }

    private void initView() {
        mApply = (TextView) findViewById(R.id.tv_apply);
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mMoney = (TextView) findViewById(R.id.tv_money);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("申请服务", 0);
        mActionBar.setLeftListener(new FinishListener(this));
        // A placeholder listener, replaced in getServicePerMoneyTask once the price is known.
        mApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Notifier.t("查询资费中，请稍候");
            }
        });
    }

    private void loadDate() {
        // 获取兑换的金币数
        getServicePerMoneyTask();
    }
    
    /**
     * 判断失败原因
     * @param subscribeVo
     */
    private void showFail(final SubscribeVo subscribeVo){
        // 金币不足
        if(subscribeVo.getReason().intValue() == 90033){
            // Only reason 90033 gets a dialog; other failure reasons show nothing. The shortfall
            // is the price minus the current coins: a price of 50 with 20 coins shows 20 held and
            // 30 missing.
            SimpleDialog dialog = SimpleDialog.newInstance("您的金币不足", "当前" + subscribeVo.getScoreMoneyVo().getMoney() + "个金币，还差" 
                    + (mPerMoney - subscribeVo.getScoreMoneyVo().getMoney()) + "个就可以兑换推荐服务" ,
                    "去看看如何获得金币", null, new IDialogInterface() {
                
                @Override
                public void confirm() {
                    // Confirm opens the credit score screen for the logged-in user from
                    // LocalDataHelper.
                    IntentUtil.startCreditScoreActivity(MMPApplyServiceActivity.this, LocalDataHelper.getUser());
                }

                @Override
                public void cancel() {
                    
                }
            });
            ShowDialogHelper.showAnyway(dialog, getSupportFragmentManager());
        }
    }
    
    /**
     * 申请服务
     */
    private void applyService(){
        // Depends on MMPActivity having attached the short info to the detail before passing it
        // here.
        applyServiceTask(mSuperMMDetailInfo.getSuperMMShortInfo().getUid());
    }
    
    @Override
    public void finish(){
        Intent intent = new Intent();
        intent.putExtra(SuperMMDetailInfo.class.getName(), mSuperMMDetailInfo);
        setResult(RESULT_CODE, intent);
        super.finish();
    }

    /**************************** task *******************************/

    /**
     * 获取申请服务的资费
     */
    private void getServicePerMoneyTask() {
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = MMPAPI.getPerServiceMoney();
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {
                    // The price is kept for the confirmation text and for the shortfall figure in
                    // showFail.
                    mPerMoney = (Integer) result.getContent();
                    mMoney.setText(" " + mPerMoney + " ");
                    mApply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancel does nothing; confirm calls applyService, which starts the
                            // apply request.
                            SimpleDialog simpleDialog = SimpleDialog.newInstance("提示", "您将消费" + mPerMoney + "个金币兑换一次推荐服务", "确认", "取消",
                                    new IDialogInterface() {

                                        @Override
                                        public void confirm() {
                                            // 申请服务
                                            applyService();
                                        }

                                        @Override
                                        public void cancel() {
                                            
                                        }
                                    });
                            simpleDialog.show(getSupportFragmentManager(), SimpleDialog.class.getName());
                        }
                    });
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    private void applyServiceTask(final long superMMid) {
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = MMPAPI.applyService(superMMid);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                hideProgress();
                if (result.getStatus()) {
                    SubscribeVo subscribeVo = (SubscribeVo) result.getContent();
                    // The request can succeed at the HTTP level while the apply itself fails, so
                    // this flag decides between success and showFail.
                    if(subscribeVo.getSuccessFlag()){
                        // 通知更新金币数额
                        UserAction.updateScoreMoneyVo();
                        // 刷新经纪人详情
                        mSuperMMDetailInfo.setSid(subscribeVo.getSid());
                        // Updating the local copy is what lets finish return the subscribed state
                        // to MMPActivity.
                        mSuperMMDetailInfo.setSubscribeFlag(true);
                        // MMPActivity's handleBroadcast reacts to this action by fetching the
                        // detail again.
                        LBDispatcher.instance().send("com.alvenia.tea42.action.mmp_refresh", null);
                        SimpleDialog dialog = SimpleDialog.newInstance("申请服务成功",
                                "您好！ 我是您的恋爱经纪人" + mSuperMMDetailInfo.getNick() + "，非常荣幸可以为您服务。"
                                        + "我会根据您的要求为您推荐合适的对象，每次推荐您都可以在“牵线”栏目中查看对方的情况。"
                                        + "如果您对对方有意，可以通过“心动”功能向对方表达心意。”", "知道了",
                                null, new IDialogInterface() {

                                    @Override
                                    public void confirm() {
                                        // 刷新牵线列表
                                        LBDispatcher.instance().send("com.alvenia.tea42.action.line_net_refresh", null);
                                        // 关掉二层Ac
                                        finish();
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                        // Making the dialog non-cancelable leaves confirm as the only way out, and
                        // confirm sends the line_net_refresh broadcast and finishes.
                        dialog.setCancelable(false);
                        dialog.show(getSupportFragmentManager(), SimpleDialog.class.getName());
                    }else{
                        showFail(subscribeVo);
                    }
                } else {
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor, superMMid);
    }
}
