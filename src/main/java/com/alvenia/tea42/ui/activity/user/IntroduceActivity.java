/*
 * Lets the signed-in user edit their own self-introduction and five scores, or rate another user
 * with the same five sliders and a text impression. The User in the launching intent decides the
 * mode. When its uid equals the local uid, the screen loads values from the cached local profile
 * and submits through modifyMyImpression. Otherwise it fetches that user's stored impression and
 * submits through modifyFriendImpression. Slider changes come back through scoreChanged to refresh
 * the average, and a text watcher keeps a remaining-character counter that both submit paths
 * check.
 */
package com.alvenia.tea42.ui.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.Impression;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserImpressionParam;
import com.alvenia.domain.vo.serverVo.v_1_7.InfoModifyReturnVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.friend.UUSeekbar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ToastHelper;
import com.alvenia.tea42.util.UserInfoHelper;
import com.alvenia.tea42.util.async.RestTask;

/**
 * 自我介绍
 * <p/>
 */
public class IntroduceActivity extends BaseActivity implements View.OnClickListener, UUSeekbar.ScoreChange {
    private UUActionBar mActionBar;

    private EditText impressEdit;       //  简介
    /**
     * Shows 120 minus the current text length and can go negative; both submit methods parse it to
     * reject text that is too long.
     */
    private TextView count;
    //  五个评分控件
    private UUSeekbar myseekbar_app;
    private UUSeekbar myseekbar_bodytype;
    private UUSeekbar myseekbar_taste;
    private UUSeekbar myseekbar_temp;
    private UUSeekbar tMyseekbar_person;
    private TextView mAverage;

    private RelativeLayout linear;

    /**
     * Built again on each valid self submit and handed to modifyUserImpressionTask.
     */
    private UserImpressionParam userImpressionParam;

    /**
     * Target of this screen, read from the intent in prepare. initView and loadDate dereference
     * it, so the intent must carry a User under the key User.class.getName().
     */
    private User mUser;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_introduce);

        init();
    }

    /**
     * prepare must run first because initView and loadDate both read mUser. initView must come
     * before loadDate, which writes into the views that initView looks up.
     */
    public void init() {
        prepare();
        initView();
        loadDate();
    }

    private void prepare() {
        mUser = (User) getIntent().getSerializableExtra(User.class.getName());
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);

        impressEdit = (EditText) findViewById(R.id.impression);
        count = (TextView) findViewById(R.id.impressiongcount);
        linear = (RelativeLayout) findViewById(R.id.linear2);
        myseekbar_app = (UUSeekbar) findViewById(R.id.appearance);
        myseekbar_bodytype = (UUSeekbar) findViewById(R.id.bodytype);
        myseekbar_taste = (UUSeekbar) findViewById(R.id.taste);
        myseekbar_temp = (UUSeekbar) findViewById(R.id.temperment);
        tMyseekbar_person = (UUSeekbar) findViewById(R.id.personalty);
        mAverage = (TextView) findViewById(R.id.tv_average);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setLeftListener(new FinishListener(this));
        mActionBar.setRight(mActionBar.getTextView("完成"));

        // A matching uid means the user is editing their own profile, so the right-hand button is
        // wired to the self submit; otherwise it goes to the friend rating submit. loadDate
        // repeats this test to choose where the initial values come from.
        if (mUser.uid == LocalDataHelper.getUid()) {
            mActionBar.setTitle("自我介绍", 0);
            mActionBar.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestModifyImpressionMySelf();
                }
            });
        } else {
            mActionBar.setTitle("好友评价", 0);
            mActionBar.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestModifyImpressionTa();
                }
            });
        }

        myseekbar_app.setType("长相");
        myseekbar_bodytype.setType("身材");
        myseekbar_taste.setType("品味");
        myseekbar_temp.setType("气质");
        tMyseekbar_person.setType("脾气");
        linear.setOnClickListener(this);        //  点击空白处隐藏键盘
        // Registering this activity as each slider's ScoreChange listener is what keeps mAverage
        // in step when any score moves.
        myseekbar_app.setInterface(this);
        myseekbar_bodytype.setInterface(this);
        myseekbar_taste.setInterface(this);
        myseekbar_temp.setInterface(this);
        tMyseekbar_person.setInterface(this);


        impressEdit.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Runs before the edit is applied, so the toast appears when the text already
                // holds 120 or more characters and another change starts. It only warns and does
                // not block input.
                if (impressEdit.getText().toString().length() >= 120) {

                    Notifier.t("最多输入120个字符");
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Remaining count: 100 characters gives "20" and 125 gives "-5". setText in
                // loadDate and in the fetch callback also fires this, so the counter is filled
                // once data arrives.
                count.setText("" + (120 - impressEdit.getText().toString().length()));
            }
        });

        impressEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint is cleared while the field is focused. On losing focus it names the
                // other user in friend mode, or shows the self-introduction prompt otherwise.
                if (hasFocus) {
                    impressEdit.setHint("");
                } else if (mUser != null && mUser.uid != LocalDataHelper.getUid()) {
                    impressEdit.setHint("写下你对的" + mUser.name + "印象吧");
                } else {
                    impressEdit.setHint("真诚真实的自我介绍能够给人留下深刻的第一印象。您可以描述自己当前的工作生活状态，婚姻观，或是对未来的憧憬等等");
                }
            }
        });
    }

    private void loadDate() {
        // For the own profile, values come straight from App.instance.localData.user with no
        // network call. For another user, the views keep their layout defaults until
        // getUserImpressionTask returns.
        if (mUser.uid == LocalDataHelper.getUid()) {
            myseekbar_app.setProgress(App.instance.localData.user.appearance);
            myseekbar_bodytype.setProgress(App.instance.localData.user.figure);
            myseekbar_taste.setProgress(App.instance.localData.user.taste);
            myseekbar_temp.setProgress(App.instance.localData.user.temperament);
            tMyseekbar_person.setProgress(App.instance.localData.user.disposition);
            impressEdit.setText(App.instance.localData.user.selfIntroduce);
            mAverage.setText(getAverage());
        } else {
            getUserImpressionTask(mUser.uid);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the background layout is handled here; tapping it hides the keyboard.
        switch (v.getId()) {
            case R.id.linear2:
                hideKeyboard();
                break;
            default:
                break;
        }
    }

    @Override
    public void scoreChanged() {
        // Called by any of the five sliders after its score changes.
        mAverage.setText(getAverage());
    }


    private void requestModifyImpressionMySelf() {
        String impression = impressEdit.getText().toString();
        // Text that is only whitespace counts as empty, but the untrimmed text is what gets sent.
        if (impression == null || "".equals(impression.trim())) {
            Notifier.t("自我介绍不能为空");
        } else {
            // Relies on the counter text kept by the watcher: a negative remainder means more than
            // 120 characters.
            if (Integer.parseInt(count.getText().toString()) < 0) {
                Notifier.t("自我介绍过长哦");
            } else {
                userImpressionParam = new UserImpressionParam();
                userImpressionParam.setSelfIntroduce(impressEdit.getText().toString());
                userImpressionParam.setAppearance(myseekbar_app.getProgress());
                userImpressionParam.setFigure(myseekbar_bodytype.getProgress());
                userImpressionParam.setTemperament(myseekbar_temp.getProgress());
                userImpressionParam.setTaste(myseekbar_taste.getProgress());
                userImpressionParam.setDisposition(tMyseekbar_person.getProgress());

                modifyUserImpressionTask(userImpressionParam);
            }
        }
    }

    /**
     * Friend-mode submit with the same empty and length checks as the self path. The sliders are
     * mapped onto Impression's own field names (personality from the 脾气 slider, temperment from
     * the 气质 slider), and the result is tagged with the target uid.
     */
    private void requestModifyImpressionTa() {
        String ipression = impressEdit.getText().toString();
        if (ipression == null || "".equals(ipression.trim())) {
            Notifier.t("自我介绍不能为空");
        } else {
            if (Integer.parseInt(count.getText().toString()) < 0) {
                Notifier.t("自我介绍过长哦");
            } else {
                Impression impression = new Impression();
                impression.setAppearance(myseekbar_app.getProgress());
                impression.setFigure(myseekbar_bodytype.getProgress());
                impression.setImpression(impressEdit.getText().toString());
                impression.setPersonality(tMyseekbar_person.getProgress());
                impression.setTaste(myseekbar_taste.getProgress());
                impression.setTemperment(myseekbar_temp.getProgress());
                impression.setUid(mUser.uid);

                modifyFriendImpressionTask(impression);
            }
        }
    }

    public String getAverage() {
        // Plain mean of the five slider values, with division by 5.0f keeping the fraction. For
        // example, 3+4+5+2+1 = 15 gives "3.0" and 3+4+4+4+4 = 19 gives "3.8".
        float tem = (myseekbar_app.getProgress() + myseekbar_bodytype.getProgress() + myseekbar_taste.getProgress()
                + myseekbar_temp.getProgress() + tMyseekbar_person.getProgress()) / 5.0f;
        return "" + tem;
    }


    private void modifyUserImpressionTask(final UserImpressionParam userImpressionParam) {
        new RestTask(mRestTaskList){

            // Same object that was passed to exec, taken from params[0] in onPre so onPostExecute
            // can write the submitted values into the cached profile.
            UserImpressionParam param;
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
                param = (UserImpressionParam) params[0];
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                // Posts the param captured from the enclosing method, which is the same object as
                // param.
                BaseRequest baseRequest = UserAPI.modifyMyImpression(userImpressionParam);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    InfoModifyReturnVo infoModifyReturnVo = (InfoModifyReturnVo) resultJson.getContent();
                    // On success, the returned percent and the submitted values update the cached
                    // own profile. The single-info refresh action is then sent through
                    // LBDispatcher.
                    UserInfoHelper.updateSelfIntroduce(param, infoModifyReturnVo.getPercent());
                    LBDispatcher.instance().send("com.alvenia.tea42.action.single_info_refresh", null);

                    //  弹出积分飞
                    if (infoModifyReturnVo.getVirtualScore() > 0) {
                        ToastHelper.showScore(IntroduceActivity.this, infoModifyReturnVo.getVirtualScore(), 0, infoModifyReturnVo.getVirtualMoney());
                        LocalDataHelper.addScore(infoModifyReturnVo.getVirtualScore());
                        LocalDataHelper.addMoney(infoModifyReturnVo.getVirtualMoney());
                        LBDispatcher.instance().send("com.alvenia.tea42.action.score_money_refresh", null);
                    }
                    // Closes after any successful save, rewarded or not. On failure the error is
                    // shown and the screen stays open for a retry.
                    finish();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, userImpressionParam);
    }

    private void modifyFriendImpressionTask(final Impression impression) {
        new RestTask(mRestTaskList){

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.modifyFriendImpression(impression);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    // Sends the ta_impression_add action before the toast and finish; nothing is
                    // sent on failure.
                    LBDispatcher.instance().send("com.alvenia.tea42.action.ta_impression_add", null);
                    Notifier.t("评价成功");
                    finish();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, impression);
    }

    /**
     * Fetches the impression already stored for uid and fills the sliders, text and average. A
     * successful response with null content leaves the views untouched.
     */
    private void getUserImpressionTask(final long uid) {
        new RestTask(mRestTaskList){

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = UserAPI.getUserImpression(uid);
                return baseRequest.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    Impression impression = (Impression) resultJson.getContent();
                    if (impression != null) {
                        myseekbar_app.setProgress(impression.getAppearance());
                        myseekbar_bodytype.setProgress(impression.getFigure());
                        myseekbar_taste.setProgress(impression.getTaste());
                        myseekbar_temp.setProgress(impression.getTemperment());
                        tMyseekbar_person.setProgress(impression.getPersonality());
                        impressEdit.setText(impression.getImpression());
                        mAverage.setText(getAverage());
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, uid);
    }
}
