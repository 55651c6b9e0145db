/*
 * Lets the logged-in user send a chosen amount of gold to the user given in the intent. The amount
 * comes from one of six preset buttons or from a number typed into a dialog. Both paths write the
 * shared field mValue, and the send button reads it. The send button checks mValue against the
 * balance cached in LocalDataHelper before posting UserAPI.giveEnvelope. On success the returned
 * balance is stored and the screen closes. A broadcast receiver registered in prepare rewrites the
 * remaining-balance label whenever the score_money_refresh action arrives.
 */
package com.alvenia.tea42.ui.activity.user;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.activity.mine.gold.GoldActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.DialogUtil;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.NewFeatureUtil;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.async.RestTask;

public class RewardActivity extends BaseActivity {

    public User mUser;
    /**
     * The amount to send. It stays 0 until a preset or a typed value is chosen, and the send
     * button refuses 0.
     */
    public int mValue;

    public UUActionBar mActionBar;
    public TextView mGold_1;
    public TextView mGold_5;
    public TextView mGold_10;
    public TextView mGold_30;
    public TextView mGold_50;
    public TextView mGold_100;
    public LinearLayout mGoldValueContainer;
    public TextView mGoldValue;
    public LinearLayout mGoldRestContainer;
    public TextView mGoldRest;
    public TextView mGoldReward;

    public Dialog mDialog;
    /**
     * Assigned each time the amount dialog is opened; the dialog's commit callback reads it.
     */
    public EditText mEditContent;


    /**
     * Puts the user under the User class-name key that prepare reads back, then applies the
     * transition after startActivity.
     */
    public static void launch(Context context, User user) {
        Intent intent = new Intent(context, RewardActivity.class);
        intent.putExtra(User.class.getName(), user);
        context.startActivity(intent);
        IntentUtil.transactionIn(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.a_reward);
        this.init();
    }

    private void init() {
        this.prepare();
        this.initView();
    }


    private void prepare() {
        // Registers for the balance-refresh action before any view exists; handleBroadcast reacts
        // only to this action.
        LBDispatcher.instance().register(this, "com.alvenia.tea42.action.score_money_refresh");
        this.mUser = (User) this.getIntent().getSerializableExtra(User.class.getName());
    }

    private void initView() {
        this.mActionBar = (UUActionBar) this.findViewById(R.id.action_bar);
        this.mGold_1 = (TextView) this.findViewById(R.id.tv_gold_1);
        this.mGold_5 = (TextView) this.findViewById(R.id.tv_gold_5);
        this.mGold_10 = (TextView) this.findViewById(R.id.tv_gold_10);
        this.mGold_30 = (TextView) this.findViewById(R.id.tv_gold_30);
        this.mGold_50 = (TextView) this.findViewById(R.id.tv_gold_50);
        this.mGold_100 = (TextView) this.findViewById(R.id.tv_gold_100);
        this.mGoldValueContainer = (LinearLayout) this.findViewById(R.id.ll_gold);
        this.mGoldValue = (TextView) this.findViewById(R.id.tv_gold_value);
        this.mGoldRestContainer = (LinearLayout) this.findViewById(R.id.ll_gold_rest);
        this.mGoldRest = (TextView) this.findViewById(R.id.tv_gold_rest);
        this.mGoldReward = (TextView) this.findViewById(R.id.tv_reward);

        // Unlike the target user, the action bar uses the logged-in user's role.
        ActionBarHelper.init(LocalDataHelper.getRole(), this.mActionBar, true);
        this.mActionBar.setTitle("发红包", 0);
        this.mActionBar.setLeftListener(new FinishListener(this));

        // Each listener carries its own amount. A click clears all highlights, highlights the
        // clicked button and writes that amount to mValue.
        this.mGold_1.setOnClickListener(new GoldListener(1));
        this.mGold_5.setOnClickListener(new GoldListener(5));
        this.mGold_10.setOnClickListener(new GoldListener(10));
        this.mGold_30.setOnClickListener(new GoldListener(30));
        this.mGold_50.setOnClickListener(new GoldListener(50));
        this.mGold_100.setOnClickListener(new GoldListener(100));

        this.mGoldValueContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on every tap. Its commit callback parses the typed text
                // and ignores empty input.
                mDialog = DialogUtil.showTextSelector(RewardActivity.this, "金币", new DialogUtil.CallBack() {
                    @Override
                    public void commit(DialogInterface dialog, int which) {
                        String result = mEditContent.getText().toString();
                        if (!EmptyUtil.isEmpty(result)) {
                            int value;
                            try {
                                // Text that is not an int, or does not fit in one, makes commit
                                // return with the selection unchanged. For example, "20" clears
                                // the preset highlights and sets mValue to 20 with the label
                                // showing 20.
                                value = Integer.parseInt(result);
                            } catch (NumberFormatException e) {
                                return;
                            }
                            // Highlights are cleared because a typed amount matches no preset
                            // button.
                            clearFocus();
                            mValue = value;
                            mGoldValue.setText("" + mValue);
                        }
                    }

                    @Override
                    public void cancel(DialogInterface dialog, int which) {

                    }
                });
                // The edit field is looked up only after showTextSelector returns. commit depends
                // on mEditContent, so this lookup must stay after the dialog is created.
                mEditContent = (EditText) mDialog.getWindow().findViewById(R.id.et_content);
                // Numeric input limits the keyboard, but the parse above is still guarded.
                mEditContent.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
        });

        this.mGoldRestContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GoldActivity.launch(RewardActivity.this);
            }
        });

        // The initial label is taken from the locally cached balance; later changes arrive through
        // handleBroadcast.
        this.mGoldRest.setText("剩余金币数： " + LocalDataHelper.getMoney());

        this.mGoldReward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Zero is checked before the balance. For example, with a balance of 30, choosing
                // 50 shows the top-up message, while choosing 30 sends.
                if (mValue == 0) {
                    Notifier.t("余额不能为0");
                } else if (mValue > LocalDataHelper.getMoney()) {
                    Notifier.t("您的账户余额金币不足，请前往充值。");
                } else {
                    RewardActivity.this.giveEnvelope(mUser.uid, mValue);
                }
            }
        });
    }

    /**
     * Resets all six preset buttons to the normal background. It is called before one is
     * highlighted, so at most one appears pressed.
     */
    private void clearFocus() {
        this.mGold_1.setBackgroundResource(R.drawable.shape_black_hollow_normal);
        this.mGold_5.setBackgroundResource(R.drawable.shape_black_hollow_normal);
        this.mGold_10.setBackgroundResource(R.drawable.shape_black_hollow_normal);
        this.mGold_30.setBackgroundResource(R.drawable.shape_black_hollow_normal);
        this.mGold_50.setBackgroundResource(R.drawable.shape_black_hollow_normal);
        this.mGold_100.setBackgroundResource(R.drawable.shape_black_hollow_normal);
    }

    @Override
    public void handleBroadcast(final Context context, Intent intent) {
        super.handleBroadcast(context, intent);
        // Only the action registered in prepare rewrites the label, using the balance now held in
        // LocalDataHelper.
        if (intent.getAction().equals("com.alvenia.tea42.action.score_money_refresh")) {
            this.mGoldRest.setText("剩余金币数：" + LocalDataHelper.getMoney());
        }

    }

    /**
     * An inner class, so each instance reaches the enclosing activity's buttons, mValue and
     * clearFocus.
     */
    class GoldListener implements View.OnClickListener {

        private int value;

        public GoldListener(int value) {
            this.value = value;
        }

        @Override
        public void onClick(View v) {
            clearFocus();
            // A value without a matching case highlights nothing but is still stored below; the
            // six amounts passed in initView each have a case.
            switch (this.value) {
                case 1:
                    mGold_1.setBackgroundResource(R.drawable.shape_black_hollow_press);
                    break;
                case 5:
                    mGold_5.setBackgroundResource(R.drawable.shape_black_hollow_press);
                    break;
                case 10:
                    mGold_10.setBackgroundResource(R.drawable.shape_black_hollow_press);
                    break;
                case 30:
                    mGold_30.setBackgroundResource(R.drawable.shape_black_hollow_press);
                    break;
                case 50:
                    mGold_50.setBackgroundResource(R.drawable.shape_black_hollow_press);
                    break;
                case 100:
                    mGold_100.setBackgroundResource(R.drawable.shape_black_hollow_press);
                    break;
                default:
                    break;

            }
            mValue = this.value;
            mGoldValue.setText(mValue + "");
        }
    }

    /**
     * The send button is disabled in onPre and re-enabled in onPostExecute, so taps during a
     * request cannot start a second send.
     */
    public void giveEnvelope(final long toUserId, final int goldNum) {
        new RestTask(this.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                RewardActivity.this.showProgress(true);
                RewardActivity.this.mGoldReward.setEnabled(false);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return UserAPI.giveEnvelope(toUserId, goldNum).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                RewardActivity.this.mGoldReward.setEnabled(true);
                RewardActivity.this.hideProgress();
                if (result.getStatus()) {
                    // On success a per-user boolean flag is set through NewFeatureUtil for the
                    // logged-in uid.
                    NewFeatureUtil.setBooleanByUser(LocalDataHelper.getUid(), "NEWS_GUIDE_BONUS", true);
                    // The content must be an Integer holding the remaining balance. It is saved so
                    // later getMoney checks use it.
                    int restMoney = (Integer)result.getContent();
                    LocalDataHelper.setMoney(restMoney);
                    Notifier.t("当前金币余额为" + restMoney);
                    RewardActivity.this.finish();
                } else {
                    // On failure the screen stays open and the chosen amount is kept.
                    ErrorUtil.showError(result);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
