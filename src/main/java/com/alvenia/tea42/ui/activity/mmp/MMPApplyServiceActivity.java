/*
 * Lets the user apply for a recommendation service from the person described by the
 * SuperMMDetailInfo that arrives in the launching Intent. onCreate reads that detail, binds the
 * views with a placeholder click handler, and starts a background RestTask that fetches the
 * per-service price. When the price arrives, the apply button is rebound to a confirmation dialog,
 * and its confirm calls applyService, which posts the application on a second RestTask. On success
 * the shared detail object gets the new sid and the subscribed flag, and finish hands that same
 * object back to the caller.
 */
package com.alvenia.tea42.ui.activity.mmp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.action.UserAction;
import com.alvenia.tea42.interfaces.IDialogInterface;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.api.MMPAPI;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_7.SuperMMDetailInfo;
import com.alvenia.domain.vo.serverVo.v_1_8.SubscribeVo;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.dialog.SimpleDialog;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;

/**
 * 申请服务
 * 
 */
public class MMPApplyServiceActivity extends BaseActivity {
    private UUActionBar mActionBar;
    TextView mApply;

    TextView mMoney;
    /**
     * Price of one service as returned by the server. It stays 0 until getServicePerMoneyTask
     * succeeds and is used both in the confirmation text and in the shortfall shown by showFail.
     */
    int mPerMoney;
    /**
     * Read from the Intent in prepare, changed in place after a successful application, and
     * returned to the caller in finish.
     */
    SuperMMDetailInfo mSuperMMDetailInfo;
    /**
     * Passed to setResult in finish whether or not an application succeeded, so the caller has to
     * inspect the returned detail's subscribe flag to tell the two cases apart.
     */
    private int RESULT_CODE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_mmp_apply_service);
        init();
    }

    /*
     * 初始化
     */
    public void init() {
        // The order matters: initView must run before loadDate, because the price callback writes
        // into mMoney and rebinds mApply, and those fields are only set in initView.
        prepare();
        initView();
        loadDate();
    }

    /*
     * 准备信息
     */
    private void prepare() {
        // The extra is keyed by the class's fully qualified name, the same key finish uses when it
        // puts the detail back into the result Intent.
        mSuperMMDetailInfo = (SuperMMDetailInfo) getIntent().getSerializableExtra(SuperMMDetailInfo.class.getName());
    }

    /*
     * 初始化UI
     */
    private void initView() {
        mApply = (TextView) findViewById(R.id.tv_apply);
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mMoney = (TextView) findViewById(R.id.tv_money);
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle("\u7533\u8bf7\u670d\u52a1", 0);
        mActionBar.setLeftListener(new FinishListener(this));
        // 资费未加载完成前，点击只提示等待
        mApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Notifier.t("查询资费中，请稍候");
            }
        });
    }

    /*
     * 加载数据
     */
    private void loadDate() {
        // The only data this screen loads is the service price; the detail itself comes from the
        // Intent.
        getServicePerMoneyTask();
    }

    /**
     * 显示失败原因
     * 
     * @param subscribeVo
     */
    final void showFail(SubscribeVo subscribeVo) {
        // 90033：爱情水晶不足
        if (subscribeVo.getReason().intValue() == 90033) {
            // Only reason 90033 produces a dialog, and any other failure reason shows nothing. The
            // missing amount is the price minus the current balance, so a price of 30 with a
            // balance of 12 shows a shortfall of 18.
            SimpleDialog.newInstance("\u60a8\u7684\u7231\u60c5\u6c34\u6676\u4e0d\u8db3",
                    "\u5f53\u524d" + subscribeVo.getScoreMoneyVo().getMoney()
                            + "\u4e2a\u7231\u60c5\u6c34\u6676\uff0c\u8fd8\u5dee"
                            + (mPerMoney - subscribeVo.getScoreMoneyVo().getMoney())
                            + "\u4e2a\u5c31\u53ef\u4ee5\u5151\u6362\u63a8\u8350\u670d\u52a1"
                    , "\u53bb\u770b\u770b\u5982\u4f55\u83b7\u5f97\u7231\u60c5\u6c34\u6676", null, new IDialogInterface() {

                        @Override
                        public void confirm() {
                            // Opens the credit score screen for the signed-in user and leaves this
                            // activity open underneath it.
                            IntentUtil.startCreditScoreActivity(MMPApplyServiceActivity.this, LocalDataHelper.getUid(),
                                    LocalDataHelper.getName());
                        }

                        @Override
                        public void cancel() {
                        }
                    }).show(getSupportFragmentManager(), SimpleDialog.class.getName());

        }
    }

    /**
     * 申请服务
     */
    final void applyService() {
        // The application targets the uid from the detail's short info, not the detail's sid,
        // which is only filled in after success.
        applyServiceTask(mSuperMMDetailInfo.getSuperMMShortInfo().getUid());
    }

    /**
     * 返回结果并结束
     */
    @Override
    public void finish() {
        // The detail is returned even when nothing changed, so the caller always receives an
        // object under the expected key.
        Intent intent = new Intent();
        intent.putExtra(SuperMMDetailInfo.class.getName(), mSuperMMDetailInfo);

        setResult(RESULT_CODE, intent);
        super.finish();
    }

    /**
     * 获取申请服务资费
     */
    private void getServicePerMoneyTask() {
        // Each RestTask is registered in the activity's mRestTaskList. onPre shows the progress
        // indicator before the background call starts.
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);

                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                // Runs on App.instance.restExecutor, off the main thread, and returns the raw
                // ResultJson.
                return MMPAPI.getPerServiceMoney().post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);

                hideProgress();
                // If the request fails, the placeholder handler stays bound, so tapping apply
                // keeps showing the wait message.
                if (resultJson.getStatus()) {
                    // The content is expected to be a boxed Integer price, which is unboxed here.
                    mPerMoney = (Integer) resultJson.getContent();

                    mMoney.setText(" " + mPerMoney + " ");
                    // Replaces the placeholder listener. Each tap builds a fresh confirmation
                    // dialog that shows the current mPerMoney, and only its confirm button calls
                    // applyService.
                    mApply.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SimpleDialog.newInstance("\u63d0\u793a",
                                    "\u60a8\u5c06\u6d88\u8d39" + mPerMoney
                                            + "\u4e2a\u7231\u60c5\u6c34\u6676\u5151\u6362\u4e00\u6b21\u63a8\u8350\u670d\u52a1",
                                    "\u786e\u8ba4",
                                    "\u53d6\u6d88", new IDialogInterface() {

                                        @Override
                                        public void confirm() {
                                            applyService();
                                        }

                                        @Override
                                        public void cancel() {
                                        }
                                    }).show(getSupportFragmentManager(), SimpleDialog.class.getName());
                        }
                    });
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 申请服务Task
     * 
     * @param superMMid
     */
    private void applyServiceTask(final long superMMid) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);

                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                // Uses the captured superMMid; the value also passed to exec is not read here.
                return MMPAPI.applyService(superMMid).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                // A true status only means the request was handled. Whether the application
                // actually went through is carried by the SubscribeVo's success flag.
                if (resultJson.getStatus()) {
                    final SubscribeVo subscribeVo = (SubscribeVo) resultJson.getContent();
                    if (!subscribeVo.getSuccessFlag()) {//失败
                        showFail(subscribeVo);
                    } else {//成功
                        // On success the score balance is refreshed, and the new sid and
                        // subscribed flag are written into the shared detail so finish returns
                        // them. A refresh broadcast is then sent before the dialog appears.
                        UserAction.updateScoreMoneyVo();
                        mSuperMMDetailInfo.setSid(subscribeVo.getSid());
                        mSuperMMDetailInfo.setSubscribeFlag(true);
                        LBDispatcher.instance().send("com.alvenia.tea42.action.mmp_refresh", null);
                      SimpleDialog simpleDialog=  SimpleDialog.newInstance("\u7533\u8bf7\u670d\u52a1\u6210\u529f",
                                "\u60a8\u597d\uff01 \u6211\u662f\u60a8\u7684\u79c1\u4eba\u7ea2\u5a18"
                                        + mSuperMMDetailInfo.getNick() + "\uff0c\u975e\u5e38\u8363\u5e78\u53ef\u4ee5\u4e3a\u60a8\u670d\u52a1\u3002\u6211\u4f1a\u6839\u636e\u60a8\u7684\u8981\u6c42\u4e3a\u60a8\u63a8\u8350\u5408\u9002\u7684\u5bf9\u8c61\uff0c\u6bcf\u6b21\u63a8\u8350\u60a8\u90fd\u53ef\u4ee5\u5728\u201c\u7275\u7ebf\u201d\u680f\u76ee\u4e2d\u67e5\u770b\u5bf9\u65b9\u7684\u60c5\u51b5\u3002\u5982\u679c\u60a8\u5bf9\u5bf9\u65b9\u6709\u610f\uff0c\u53ef\u4ee5\u901a\u8fc7\u201c\u5fc3\u52a8\u201d\u529f\u80fd\u5411\u5bf9\u65b9\u8868\u8fbe\u5fc3\u610f\u3002\u201d",
                                "\u77e5\u9053\u4e86", null, new IDialogInterface() {

                                    @Override
                                    public void confirm() {
                                        // A second refresh broadcast is sent only when the user
                                        // acknowledges the dialog, after which the screen closes
                                        // and returns the updated detail.
                                        LBDispatcher.instance().send("com.alvenia.tea42.action.line_net_refresh", null);
                                        finish();
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                        // The dialog cannot be dismissed by back or an outside tap, so the user
                        // must press its button, which guarantees the broadcast and finish run.
                        simpleDialog.setCancelable(false);
                        simpleDialog.show(getSupportFragmentManager(), SimpleDialog.class.getName());
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, superMMid);
    }
}
