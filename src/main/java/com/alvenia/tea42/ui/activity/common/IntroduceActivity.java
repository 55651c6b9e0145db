/*
 * Lets a user edit a text impression and five slider scores, either describing themselves or
 * rating another user, and submits the result to the server. onCreate runs prepare, initView and
 * loadDate in that order, because view setup and data loading both branch on the User read from
 * the intent. Guests, and users with no User extra or one whose uid matches the logged-in uid,
 * edit their own data taken from App.instance.localData.user, while any other user's impression is
 * fetched from the server. The action bar's right button validates the text and starts a RestTask
 * that shows progress, posts in the background and finishes the activity on success. Slider moves
 * come back through scoreChanged to refresh the shown average.
 */
package com.alvenia.tea42.ui.activity.common;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.f.f;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.model.User;
import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.Impression;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserImpressionParam;
import com.alvenia.domain.vo.serverVo.v_1_7.InfoModifyReturnVo;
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
 * Serves as the click listener for the background layout and as the score-change callback shared
 * by all five sliders.
 */
public class IntroduceActivity extends BaseActivity implements
        OnClickListener, UUSeekbar.ScoreChange {
    private UUActionBar mActionBar;
    /**
     * Holds either the user's own introduction or the impression of the other user, depending on
     * the mode chosen in initView.
     */
    EditText impressEdit;
    /**
     * Shows the remaining character count as text; both submit methods parse it back with
     * Integer.parseInt, so it must stay a plain integer string.
     */
    TextView count;
    private RelativeLayout linear;

    UUSeekbar myseekbar_app;
    UUSeekbar myseekbar_bodytype;
    UUSeekbar myseekbar_taste;
    UUSeekbar myseekbar_temp;
    UUSeekbar tMyseekbar_person;
    TextView mAverage;

    /**
     * The user whose page is shown; stays null when the intent carries no User extra, which puts
     * the activity in self mode.
     */
    User mUser;
    /**
     * Built anew on each self submission and handed to the guest or user task.
     */
    private UserImpressionParam userImpressionParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_introduce);
        init();
    }

    /**
     * prepare must run before initView and loadDate, since both read mUser to pick the mode.
     */
    public void init() {
        prepare();
        initView();
        loadDate();
    }

    private void prepare() {
        // The extra is keyed by the User class name; if it is absent the cast yields null rather
        // than failing.
        mUser = (User) getIntent().getSerializableExtra(
                User.class.getName());
    }

    private void initView() {

        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        impressEdit = (EditText) this.findViewById(R.id.impression);
        count = (TextView) this.findViewById(R.id.impressiongcount);

        linear = (RelativeLayout) this.findViewById(R.id.linear2);
        myseekbar_app = (UUSeekbar)this.findViewById(R.id.appearance);
        myseekbar_bodytype = (UUSeekbar)this.findViewById(R.id.bodytype);
        myseekbar_taste = (UUSeekbar)this.findViewById(R.id.taste);
        myseekbar_temp = (UUSeekbar)this.findViewById(R.id.temperment);
        tMyseekbar_person = (UUSeekbar)this.findViewById(R.id.personalty);
        mAverage = (TextView) this.findViewById(R.id.tv_average);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setLeftListener(new FinishListener(this));
        mActionBar.setRight(mActionBar.getTextView("完成"));

        // Guests always get self mode, even when a User extra was passed.
        if(LocalDataHelper.isGuest()){
            mActionBar.setTitle("自我介绍", 0);
            mActionBar.setRightListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestModifyImpressionMySelf();
                }
            });
        }else{
            // Friend mode needs a non-null mUser with a uid other than the logged-in one; the same
            // test is repeated in loadDate and the focus listener, so all three must change
            // together. Because requestModifyImpressionTa is only wired here, it can read
            // mUser.uid without a null check.
            if (mUser!= null && mUser.uid != LocalDataHelper.getUid()) {
                mActionBar.setTitle("好友评价", 0);
                mActionBar.setRightListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestModifyImpressionTa();
                    }
                });
            }else{
                mActionBar.setTitle("自我介绍", 0);
                mActionBar.setRightListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestModifyImpressionMySelf();
                    }
                });
            }
        }
        myseekbar_app.setType("长相");
        myseekbar_bodytype.setType("身材");
        myseekbar_taste.setType("品味");
        myseekbar_temp.setType("气质");
        tMyseekbar_person.setType("脾气");

        linear.setOnClickListener(this);

        // Every slider reports to this activity, so moving any one recomputes the average through
        // scoreChanged.
        myseekbar_app.setInterface(this);
        myseekbar_bodytype.setInterface(this);
        myseekbar_taste.setInterface(this);
        myseekbar_temp.setInterface(this);
        tMyseekbar_person.setInterface(this);

        impressEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int changed) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int removed, int after) {
                // Runs before the edit is applied and only shows a toast; it does not stop typing
                // past 120, so the count check in the submit methods is what rejects over-long
                // text.
                if((impressEdit.getText().toString().length()) >=120){
                    Notifier.t("最多输入120个字符");
                }
            }

            // Fires after every edit, including the setText calls in loadDate and
            // getUserImpressionTask, so count is refreshed once data is shown; it goes negative
            // past the limit, e.g. 125 characters gives -5.
            @Override
            public void afterTextChanged(Editable s) {
                // remaining characters out of 120
                count.setText(""
                        + (120 - impressEdit.getText().toString().length()));
            }
        });

        impressEdit.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The hint is cleared while typing and restored on focus loss, naming the other
                // user in friend mode and showing the self-introduction prompt otherwise.
                if (hasFocus) {
                    impressEdit.setHint("");
                } else {
                    if(mUser!= null && mUser.uid != LocalDataHelper.getUid()) {
                        impressEdit.setHint("写下你对的" + mUser.name + "印象吧");
                    }else{
                        impressEdit.setHint("真诚真实的自我介绍能够给人留下深刻的第一印象。您可以描述自己当前的工作生活状态，婚姻观，或是对未来的憧憬等等");
                    }
                }
            }
        });
    }
    /**
     * Guests and users on their own page get the cached local user; the average is set by hand
     * after filling the sliders so it matches them at once.
     */
    private void loadDate() {
        if(LocalDataHelper.isGuest()) {
            myseekbar_app.setProgress(App.instance.localData.user.appearance);
            myseekbar_bodytype.setProgress(App.instance.localData.user.figure);
            myseekbar_taste.setProgress(App.instance.localData.user.taste);
            myseekbar_temp.setProgress(App.instance.localData.user.temperament);
            tMyseekbar_person.setProgress(App.instance.localData.user.disposition);
            impressEdit.setText(App.instance.localData.user.selfIntroduce);
            mAverage.setText(getAverage());
        }else {
            if (mUser!= null && mUser.uid != LocalDataHelper.getUid()) {
                // Loads asynchronously; until the task returns, the sliders and text keep their
                // layout defaults.
                getUserImpressionTask(mUser.uid);
            } else {
                myseekbar_app.setProgress(App.instance.localData.user.appearance);
                myseekbar_bodytype.setProgress(App.instance.localData.user.figure);
                myseekbar_taste.setProgress(App.instance.localData.user.taste);
                myseekbar_temp.setProgress(App.instance.localData.user.temperament);
                tMyseekbar_person.setProgress(App.instance.localData.user.disposition);
                impressEdit.setText(App.instance.localData.user.selfIntroduce);
                mAverage.setText(getAverage());
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the background area closes the soft keyboard.
            case R.id.linear2:
                this.hideKeyboard();
                break;
        }
    }

    @Override
    public void scoreChanged() {
        // Recomputes from the current progress of all five sliders rather than from the slider
        // that changed.
        mAverage.setText(getAverage());
    }

    /**
     * Rejects empty or whitespace-only text, then rejects text whose remaining count is negative:
     * 121 characters gives -1 and fails, exactly 120 gives 0 and passes.
     */
    final void requestModifyImpressionMySelf() {
        String tString = impressEdit.getText().toString();
        if (tString == null || "".equals(tString.trim())) {
            Notifier.t("自我介绍不能为空");
        } else {
            String pString = count.getText().toString();
            // This local int hides the count field for the rest of the method.
            int count = Integer.parseInt(pString);
            if (count < 0) {
                Notifier.t("自我介绍过长哦");
            } else {
                userImpressionParam = new UserImpressionParam();
                userImpressionParam.setSelfIntroduce(impressEdit.getText().toString());
                userImpressionParam.setAppearance(myseekbar_app.getProgress());
                userImpressionParam.setFigure(myseekbar_bodytype.getProgress());
                userImpressionParam.setTemperament(myseekbar_temp.getProgress());
                userImpressionParam.setTaste(myseekbar_taste.getProgress());
                userImpressionParam.setDisposition(tMyseekbar_person.getProgress());
                // The guest and logged-in paths send the same param and differ only in the request
                // made by their task.
                if(LocalDataHelper.isGuest()){
                    modifyGuestImpressionTask(userImpressionParam);
                }else{
                    modifyUserImpressionTask(userImpressionParam);
                }

            }
        }
    }

    /**
     * Applies the same two checks as the self path and builds an Impression tagged with the rated
     * user's uid instead of a UserImpressionParam.
     */
    final void requestModifyImpressionTa() {
        String tString = impressEdit.getText().toString();
        if (tString == null || "".equals(tString.trim())) {
            Notifier.t("自我介绍不能为空");
        } else {
            String pString = count.getText().toString();
            int count = Integer.parseInt(pString);
            if (count < 0) {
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



    /**
     * Sums the five progress values, divides as a float by 5 and appends it to an empty string,
     * e.g. 3+4+5+2+1=15 gives "3.0" and 1+2+2+2+2=9 gives "1.8".
     */
    public String getAverage() {

        return  ((float)((myseekbar_app.getProgress()+myseekbar_bodytype.getProgress()+myseekbar_taste.getProgress()+myseekbar_temp.getProgress()+tMyseekbar_person.getProgress()))/5) +"";
    }

    /**
     * The object stored as param in onPre is args[0], the same object passed to exec and captured
     * for the background post, so both refer to one set of values.
     */
    private void modifyGuestImpressionTask(final UserImpressionParam userImpressionParam) {
        new RestTask<UserImpressionParam, Void, ResultJson>(mRestTaskList) {
            UserImpressionParam param;
            @Override
            protected void onPre(UserImpressionParam... args) {
                super.onPre(args);
                showProgress(true);
                this.param = args[0];
            }
            @Override
            protected ResultJson onDoingBackground(UserImpressionParam... args) {
                return f.a(userImpressionParam).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                IntroduceActivity.this.hideProgress();
                // On success the local user is updated with the submitted values and the returned
                // percent, a refresh action is broadcast, rewards are handled and the activity
                // closes; on failure the error is shown and the screen stays open for a retry.
                if (result.getStatus()) {
                    ResultJson r = result;
                    InfoModifyReturnVo imrv = (InfoModifyReturnVo) r.getContent();
                    UserInfoHelper.updateSelfIntroduce(param, imrv.getPercent());
                    LBDispatcher.instance().send(
                            "com.alvenia.tea42.action.single_info_refresh", null);
                    //积分和粉丝币等提示
                    if (imrv.getVirtualScore() > 0) {
                        // The reward toast and the local score and money totals change only when
                        // the server reports a positive score; money is added together with score
                        // even though only score is tested.
                        ToastHelper.showScore(IntroduceActivity.this, "添加自我介绍", imrv.getVirtualScore(), imrv.getVirtualMoney());
                        LocalDataHelper.addScore(imrv.getVirtualScore());
                        LocalDataHelper.addMoney(imrv.getVirtualMoney());
                        LBDispatcher.instance().send("com.alvenia.tea42.action.score_money_refresh", null);
                    }
                    IntroduceActivity.this.finish();
                } else {
                    ErrorUtil.showError(result); // 显示错误
                }
            }
        }.exec(App.instance.restExecutor, userImpressionParam);
    }
    /**
     * Mirrors modifyGuestImpressionTask step for step; only the request sent in onDoingBackground
     * differs, so changes to the success handling must be made in both.
     */
    private void modifyUserImpressionTask(final UserImpressionParam userImpressionParam) {
        new RestTask<UserImpressionParam, Void, ResultJson>(
                mRestTaskList) {
            UserImpressionParam param;

            @Override
            protected void onPre(UserImpressionParam... args) {
                super.onPre(args);
                showProgress(true);
                this.param = args[0];
            }

            @Override
            protected ResultJson onDoingBackground(
                    UserImpressionParam... args) {
                return UserAPI.modifyMyImpression(userImpressionParam).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                IntroduceActivity.this.hideProgress();
                if (result.getStatus()) {
                    ResultJson r = result;
                    InfoModifyReturnVo imrv = (InfoModifyReturnVo) r.getContent();
                    UserInfoHelper.updateSelfIntroduce(param, imrv.getPercent());
                    LBDispatcher.instance().send(
                            "com.alvenia.tea42.action.single_info_refresh", null);
                    //积分和粉丝币等提示
                    if (imrv.getVirtualScore() > 0) {
                        ToastHelper.showScore(IntroduceActivity.this, "添加自我介绍", imrv.getVirtualScore(), imrv.getVirtualMoney());
                        LocalDataHelper.addScore(imrv.getVirtualScore());
                        LocalDataHelper.addMoney(imrv.getVirtualMoney());
                        LBDispatcher.instance().send("com.alvenia.tea42.action.score_money_refresh", null);
                    }
                IntroduceActivity.this.finish();
                } else {
                    ErrorUtil.showError(result); // 显示错误
                }
            }
        }.exec(App.instance.restExecutor, userImpressionParam);
    }

    /**
     * Rating another user updates no local state; on success it broadcasts the impression-added
     * action, shows a toast and finishes.
     */
    private void modifyFriendImpressionTask(final Impression impression ) {
        new RestTask<Impression, Void, ResultJson>(mRestTaskList) {
            @Override
            protected void onPre(Impression... args) {
                super.onPre(args);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Impression... args) {
                return UserAPI.modifyFriendImpression(impression).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                IntroduceActivity.this.hideProgress();
                if (result.getStatus()) {
                    LBDispatcher.instance().send(
                            "com.alvenia.tea42.action.ta_impression_add", null);
                    Notifier.t("评价成功");
                    IntroduceActivity.this.finish();
                } else {
                    ErrorUtil.showError(result); // 显示错误
                }
            }
        }.exec(App.instance.restExecutor, impression);
    }

    /**
     * Fetches the other user's impression by uid; a successful reply with null content leaves
     * every view as it was.
     */
    private void getUserImpressionTask(final long uid) {
        new RestTask<Long, Void, ResultJson>(mRestTaskList) {

            @Override
            protected void onPre(Long... args) {
                super.onPre(args);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Long... args) {
                return UserAPI.getUserImpression(uid).post();
            }

            @Override
            protected void onPostExecute(ResultJson result) {
                super.onPostExecute(result);
                IntroduceActivity.this.hideProgress();
                if (result.getStatus()) {
                    // The server's personality and temperment values feed the disposition and
                    // temperament sliders, matching the fields requestModifyImpressionTa sends
                    // back.
                    Impression impression = (Impression) result.getContent();
                    if(impression != null){
                        myseekbar_app.setProgress(impression.getAppearance());
                        myseekbar_bodytype.setProgress(impression.getFigure());
                        myseekbar_taste.setProgress(impression.getTaste());
                        myseekbar_temp.setProgress(impression.getTemperment());
                        tMyseekbar_person.setProgress(impression.getPersonality());
                        impressEdit.setText(impression.getImpression());
                        mAverage.setText(getAverage());
                    }
                } else {
                    ErrorUtil.showError(result); // 显示错误
                }
            }
        }.exec(App.instance.restExecutor, uid);
    }

}
