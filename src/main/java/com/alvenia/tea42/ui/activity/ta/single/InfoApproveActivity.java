/*
 * Loads, for one profile property of another user, the values already recorded for it, then shows
 * one of three layouts chosen from the result. onCreate runs prepare, initView and loadData in
 * that order, and loadData posts the user's uid and the property name.
 * requestUserInfoBranchDetailTask picks the layout from the reply. With no entries it calls
 * editMode; with a friend who has not yet confirmed any entry it calls approveMode; otherwise it
 * calls showMode. Each mode calls reset first, so only its own panels stay visible. A successful
 * modification broadcasts a refresh and fetches the data again, so the layout is chosen anew from
 * fresh data.
 */
package com.alvenia.tea42.ui.activity.ta.single;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.UserInfoBranchDetail;
import com.alvenia.domain.vo.serverVo.v_1_8.PropertyArrowDetailInfo;
import com.alvenia.domain.vo.serverVo.version2.v_2_1.RewardResultVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;
import com.alvenia.tea42.listener.FinishListener;
import com.alvenia.tea42.model.clientVo.ta.single.info.SingleInfoDetailItemVo4Ta;
import com.alvenia.tea42.model.clientVo.user_info.CityConfVo;
import com.alvenia.tea42.model.clientVo.user_info.CodeItem;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.ui.widget.ta.single.info.ExpandableGridView;
import com.alvenia.tea42.ui.widget.ta.single.info.SingleInfoApproveItem4Ta;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.ToastHelper;
import com.alvenia.tea42.util.UserInfoHelper;
import com.alvenia.tea42.util.async.RestTask;

import java.util.List;

/**
 * Description : 更新基本信息
 */
public class InfoApproveActivity extends BaseActivity {

    /**
     * View handles found in initView; reset hides every panel, and each mode method then shows
     * only the ones it needs.
     */
    private UUActionBar mActionBar;
    private LinearLayout mApproveContainer;
    private SingleInfoApproveItem4Ta mApproveItem;
    private TextView mBtn_1;
    private TextView mBtn_2;
    private LinearLayout mExpandContainer;

    /**
     * Item from the launching intent; its user, type and name drive the request body, the title
     * and the formatting of displayed values.
     */
    private SingleInfoDetailItemVo4Ta mSingleInfoDetailItemVo4Ta;
    /**
     * Latest successful fetch result; null until the first request returns, and showMode walks its
     * branch list.
     */
    private PropertyArrowDetailInfo mPropertyArrowDetailInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_info_approve);

        init();
    }

    /**
     * Order matters: initView reads the item's name for the title, so prepare must run first, and
     * loadData needs both the item and the views.
     */
    public void init() {
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        // Precondition: the intent carries the item under its class name, since initView and
        // loadData dereference it without a null check.
        mSingleInfoDetailItemVo4Ta = (SingleInfoDetailItemVo4Ta) getIntent().getSerializableExtra(SingleInfoDetailItemVo4Ta.class.getName());
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mApproveContainer = (LinearLayout) findViewById(R.id.ll_approve);
        mApproveItem = (SingleInfoApproveItem4Ta) findViewById(R.id.siai);
        mBtn_1 = (TextView) findViewById(R.id.tv_1);
        mBtn_2 = (TextView) findViewById(R.id.tv_2);
        mExpandContainer = (LinearLayout) findViewById(R.id.ll_expand);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setTitle(mSingleInfoDetailItemVo4Ta.getName(), 0);
        mActionBar.setLeftListener(new FinishListener(this));

        mApproveItem.setInfoApproveActivity(this);
    }

    private void loadData() {
        // Body holds only uid and property, so the server returns every recorded value of that one
        // property.
        RequestItemAppender appender = getRequestItemAppender(mSingleInfoDetailItemVo4Ta);
        requestUserInfoBranchDetail(appender);
    }

    /**
     * Used when nothing is recorded yet; the picker opens at once so the viewer can enter the
     * first value.
     */
    private void editMode() {
        reset();
        mApproveContainer.setVisibility(View.VISIBLE);
        mApproveItem.setSingleInfoDetailItemVo4Ta(mSingleInfoDetailItemVo4Ta);
        mApproveItem.setVisibility(View.VISIBLE);
        mApproveItem.showPicker();
    }

    /**
     * Shows the recorded value read-only with the approve and disapprove buttons, for a friend who
     * has not confirmed it yet.
     */
    private void approveMode() {
        reset();
        mApproveContainer.setVisibility(View.VISIBLE);
        mApproveItem.setSingleInfoDetailItemVo4Ta(mSingleInfoDetailItemVo4Ta);
        mApproveItem.setVisibility(View.VISIBLE);
        mApproveItem.setClickable(false);
        mBtn_1.setVisibility(View.VISIBLE);
        mBtn_2.setVisibility(View.VISIBLE);
        mBtn_1.setText("认可");
        mBtn_2.setText("不认可");

        mBtn_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The item stays non-clickable while approving, so its value cannot change before
                // the request is built from the item.
                mApproveItem.setClickable(false);

                // A null appender from UserInfoHelper means there is nothing to send, and the user
                // is only shown the toast.
                RequestItemAppender appender =
                        UserInfoHelper.getSetAppender(mSingleInfoDetailItemVo4Ta);
                if (appender != null) {
                    requestModifySimpleSingleInfoTask(appender);
                } else {
                    Notifier.t("请编辑数据");
                }
            }
        });
        mBtn_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Disapproving does not send anything; it opens the picker so a different value
                // can be entered.
                mApproveItem.showPicker();
            }
        });
    }

    private void showMode() {
        reset();
        mExpandContainer.setVisibility(View.VISIBLE);
        ExpandableGridView expandableGridView;
        // One ExpandableGridView per branch entry; the index i tells update which entry of
        // mPropertyArrowDetailInfo the grid renders.
        for(int i = 0; i < mPropertyArrowDetailInfo.getUserInfoBranchDetailList().size(); i++){
            expandableGridView = new ExpandableGridView(this,
                    getDispalyValue(mSingleInfoDetailItemVo4Ta, mPropertyArrowDetailInfo.getUserInfoBranchDetailList().get(i)),
                    mSingleInfoDetailItemVo4Ta.getUser());

            expandableGridView.update(mPropertyArrowDetailInfo, i,
                    mSingleInfoDetailItemVo4Ta.getUser().uid);

            mExpandContainer.addView(expandableGridView);
        }
    }

    /**
     * Hides every panel, so the mode methods only have to turn on what they use.
     */
    private void reset() {
        mApproveContainer.setVisibility(View.GONE);
        mApproveItem.setVisibility(View.GONE);
        mBtn_1.setVisibility(View.GONE);
        mBtn_2.setVisibility(View.GONE);
        mExpandContainer.setVisibility(View.GONE);
    }

    /**
     * 修改基本信息
     */
    public void submitUpdate() {
        // The appender comes from the item widget; null means no edit was made, so nothing is
        // posted.
        RequestItemAppender appender = mApproveItem.getRequestItemAppender();
        if (appender != null) {
            requestModifySimpleSingleInfoTask(appender);
        } else {
            Notifier.t("请编辑数据");
        }
    }


    /**
     * 判断列表里是否认可
     */
    private boolean hasAdded(List<UserInfoBranchDetail> list) {
        for (UserInfoBranchDetail detail : list) {
            if (detail.getShortUserInfoList() != null) {
                for (ShortUserInfo info : detail.getShortUserInfoList()) {
                    if (info.getUid() == LocalDataHelper.getUid()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 根据类型获取展示值
     */
    private String getDispalyValue(SingleInfoDetailItemVo4Ta singleInfoDetailItemVo4Ta, UserInfoBranchDetail userInfoBranchDetail) {
        // Value formatting depends on the item's type, and every branch reads
        // userInfoBranchDetail.getValue().
        int type = singleInfoDetailItemVo4Ta.getType();

        if (type == SingleInfoDetailItemVo4Ta.RESIDENCE || type == SingleInfoDetailItemVo4Ta.HOMETOWN_PROVINCE) {
            //从城市配置表里找出城市信息和省份信息
            String cityId = userInfoBranchDetail.getValue();
            // For residence and hometown the value is a city id. Its parent id gives the province,
            // so a city with a known parent renders as "Province-City" and one without renders as
            // the city name alone.
            CodeItem city = CityConfVo.getCodeItem(Integer.parseInt(cityId));
            CodeItem province = CityConfVo.getCodeItem(city.getParent());
            if (province == null) {
                return city.getName();
            }
            return province.getName() + "-" + city.getName();

        } else if (type == SingleInfoDetailItemVo4Ta.NAME
                || type == SingleInfoDetailItemVo4Ta.SCHOOL
                || type == SingleInfoDetailItemVo4Ta.INDUSTRY
                || type == SingleInfoDetailItemVo4Ta.COMPANY
                || type == SingleInfoDetailItemVo4Ta.WEIGHT) {
            // Weight is stored as a bare number, so "60" is displayed as "60kg".
            if (type == SingleInfoDetailItemVo4Ta.WEIGHT) {
                return userInfoBranchDetail.getValue() + "kg";
            }
            return userInfoBranchDetail.getValue();
        }

        // Every other type stores an integer code, which getLabel turns into text using the item's
        // getInfoLow().
        return singleInfoDetailItemVo4Ta.getLabel(singleInfoDetailItemVo4Ta.getInfoLow(), Integer.parseInt(userInfoBranchDetail.getValue()));
    }

    /**
     * 获取appender
     */
    private RequestItemAppender getRequestItemAppender(SingleInfoDetailItemVo4Ta mSingleInfoDetailItemVo4Ta) {
        // The uid in the body is the viewed user's uid, not the logged-in user's.
        RequestItemAppender appender = new RequestItemAppender();
        appender.append("uid", RequestParamsHelper.getStringBody(mSingleInfoDetailItemVo4Ta.getUser().uid));
        String field = UserInfoHelper.getField(mSingleInfoDetailItemVo4Ta.getType());
        // Field names with a hyphen send only the second piece, so "a-b" posts property "b".
        if (field.contains("-")) {
            String[] split = field.split("-");
            appender.append("property", RequestParamsHelper.getStringBody(split[1]));
        } else {
            appender.append("property", RequestParamsHelper.getStringBody(field));
        }

        return appender;
    }

    /**
     * 根据appender请求信息
     */
    private void requestUserInfoBranchDetail(RequestItemAppender appender) {
        // Thin wrapper, used for the first load and for the reload after a successful
        // modification.
        requestUserInfoBranchDetailTask(appender);
    }

    /**
     * Posts the change built by the approve button or by submitUpdate, and shows progress until
     * the reply arrives.
     */
    private void requestModifySimpleSingleInfoTask(final RequestItemAppender appender) {
        new RestTask<ResultJson>(mRestTaskList) {
            @Override
            protected void onPre(Object[] objects) {
                super.onPre(objects);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] objects) {
                BaseRequest request = UserAPI.modifySingleItemUserInfo(appender);
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    // On success the content is a RewardResultVo, whose score, love and money
                    // values are shown in a toast.
                    RewardResultVo rewardResultVo = (RewardResultVo) resultJson.getContent();
                    ToastHelper.showScore(InfoApproveActivity.this, rewardResultVo.getVirtualScore(), rewardResultVo.getLoveValue(), rewardResultVo.getVirtualMoney());
                    // Broadcasts the refresh action so other screens listening for it reload. The
                    // fetch that follows re-runs the mode decision on new data.
                    LBDispatcher.instance().send("com.alvenia.tea42.action.ta_single_info_refresh", null);
                    requestUserInfoBranchDetail(getRequestItemAppender(mSingleInfoDetailItemVo4Ta));
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, appender);
    }


    /**
     * Fetches the recorded values and chooses the layout. Editing is chosen when the content or
     * its list is null or empty. Approving is chosen when the user is a friend and hasAdded is
     * false. Showing covers every other success.
     */
    private void requestUserInfoBranchDetailTask(final RequestItemAppender appender) {
        new RestTask<ResultJson>(mRestTaskList) {
            @Override
            protected void onPre(Object[] objects) {
                super.onPre(objects);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object[] objects) {
                BaseRequest request = UserAPI.getSingleItemUserInfo(appender);
                return request.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();

                if (resultJson.getStatus()) {
                    // Stored before branching because showMode reads this field rather than the
                    // local reply.
                    mPropertyArrowDetailInfo = (PropertyArrowDetailInfo) resultJson.getContent();
                    //先判断有无记录
                    if (mPropertyArrowDetailInfo == null
                            || mPropertyArrowDetailInfo.getUserInfoBranchDetailList() == null
                            || mPropertyArrowDetailInfo.getUserInfoBranchDetailList().size() == 0) {
                        //写数据流程
                        editMode();
                    } else {
                        //再判断是否是自己认识的人
                        if (mSingleInfoDetailItemVo4Ta.getUser().friendFlag) {
                            //再判断是否添加过
                            if (hasAdded(mPropertyArrowDetailInfo.getUserInfoBranchDetailList())) {
                                showMode();
                            } else {
                                //认可的UI展示
                                approveMode();
                            }
                        } else {
                            //展示的UI
                            showMode();
                        }
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor, appender);
    }

}
