/*
 * Shows the last step screen hosted by MarriageStepActivity as a RecyclerView of rows whose values
 * live in the activity's shared mStepTwoVo.virtualUserReq. When the activity's mType is 2, the
 * rows describe a reward posting (title, reward product, duration, phone), and the send menu
 * action validates them and calls release. For any other mType, the rows hold a recommend reason
 * and a phone, and send calls enlist instead. Row taps arrive through event, which opens a dialog,
 * writes the committed value into the shared request and rebuilds the rows. Reward product options
 * come from a background request started during setup; until it succeeds, the amount row has no
 * label and cannot be edited.
 */
package com.alvenia.tea42.ui.fragment.main.discover.marriage;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_23.UUProductVO;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_3.VirtualUserReq;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.discover.marriage.MarriageStepThreeAdapter;
import com.alvenia.tea42.api.DiscoverApi;
import com.alvenia.tea42.interfaces.SimpleInfoDialogInterface;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.SimpleInfoEditVo;
import com.alvenia.tea42.model.clientVo.SimpleInfoSingleSelectResultVo;
import com.alvenia.tea42.model.clientVo.SimpleInfoVo;
import com.alvenia.tea42.model.clientVo.discover.marriage.MarriageStepTwoVo;
import com.alvenia.tea42.model.clientVo.user_info.CodeItem;
import com.alvenia.tea42.model.clientVo.user_info.RewardTimeConfVo;
import com.alvenia.tea42.ui.activity.discover.marriage.MarriageStepActivity;
import com.alvenia.tea42.ui.dialog.ShowDialogHelper;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.PhoneNumberUtil;
import com.alvenia.tea42.util.SimpleInfoUtil;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class MarriageStepThreeFragment extends BaseFragment implements UIEventInterface {

    public RecyclerView mRV;
    public MarriageStepThreeAdapter mAdapter;
    /**
     * Filled only by listAllRewardProduct. Each item's name is the price divided by 10 plus the
     * coin suffix, and its code is the product id. The same list is passed to the dialog as
     * selectable options.
     */
    public ArrayList<CodeItem> mProductCodeItemList; // 所有的悬赏产品配置
    public static MarriageStepThreeFragment getInstance() {
        return new MarriageStepThreeFragment();
    }

    /**
     * Mixed row models: SimpleInfoVo, SimpleInfoEditVo and StringVo. The adapter receives this
     * list after every buildList call, so the list is always rebuilt in place, never replaced.
     */
    public List<Object> mMarriageParamList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, the fragment manager never calls onCreateOptionsMenu, and the send
        // item would not appear.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_marriage_step_three, container, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // init reads fields and the toolbar from the host activity, so it runs only once the
        // activity exists.
        init();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.discover_marriage, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.i_send:
                // Menu callbacks return true when handled; unknown items are passed to the
                // superclass so the activity still sees them.
                send();
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }
        return result;
    }

    private void send() {
        // Checks stop at the first failure, showing a toast and returning without any request. For
        // example, a 5-character title is rejected before the amount is even looked at.
        if (((MarriageStepActivity) getActivity()).mType == 2) { //向平台发布
            VirtualUserReq v = ((MarriageStepActivity) getActivity()).mStepTwoVo.virtualUserReq;
            // 标题
            if (EmptyUtil.isEmpty(v.getRewardTitle()) || v.getRewardTitle().length() < 6) {
                Notifier.t("标题长度不能小于6个字");
                return;
            }

            // 佣金金额
            if (EmptyUtil.isEmpty(v.getUuRewardProduct())) {
                Notifier.t("请选择金额");
                return;
            }

            // 时长
            if (EmptyUtil.isEmpty(v.getDuration())) {
                Notifier.t("请选择时长");
                return;
            }

            // 联系方式
            if (EmptyUtil.isEmpty(v.getCreatePhone()) || !PhoneNumberUtil.checkPhoneNumber(v.getCreatePhone())) {
                Notifier.t("请填写正确的手机号码");
                return;
            }

            release(((MarriageStepActivity) getActivity()).mStepTwoVo);

        } else { //向个人报名
            VirtualUserReq v = ((MarriageStepActivity) getActivity()).mStepTwoVo.virtualUserReq;
            // 联系方式
            if (EmptyUtil.isEmpty(v.getCreatePhone()) || !PhoneNumberUtil.checkPhoneNumber(v.getCreatePhone())) {
                Notifier.t("请填写正确的手机号码");
                return;
            }

            // 推荐理由
            if (EmptyUtil.isEmpty(v.getRecommendReason())) {
                Notifier.t("请填写推荐理由");
                return;
            } else {
                enlist(((MarriageStepActivity) getActivity()).mStepTwoVo, ((MarriageStepActivity) getActivity()).mTargetVirtualUserVo.getVirtualUserId());
            }
        }
    }

    private void init() {
        // The order matters: prepare allocates the lists buildList fills, initView creates
        // mAdapter, and loadData then needs both.
        prepare();

        initView();

        loadData();
    }

    private void prepare() {
        mProductCodeItemList = new ArrayList<>();
        mMarriageParamList = new ArrayList<>();

        buildList();
    }

    private void buildList() {
        // Clearing first lets buildList be rerun after each dialog commit or product load without
        // duplicating rows.
        mMarriageParamList.clear();

        VirtualUserReq v = ((MarriageStepActivity) getActivity()).mStepTwoVo.virtualUserReq;

        if (((MarriageStepActivity) getActivity()).mType == 2) { //向平台发布
            // 标题
            mMarriageParamList.add(SimpleInfoUtil.getSimpleInfoVo(SimpleInfoVo.TYPE_TITLE, v.getRewardTitle()));
            // 金额
            String rewardProductName = null;
            // On the first build this list is still empty because the product request has not
            // returned, so the amount label stays null. The list is rebuilt once the products
            // load and after each dialog commit.
            if (!EmptyUtil.isEmpty(mProductCodeItemList)) {
                for (CodeItem codeItem : mProductCodeItemList) {
                    // The loop does not break, so if two items share a code the last one's name is
                    // used. A null product in the request matches nothing and leaves the label
                    // null.
                    if (Integer.valueOf(codeItem.code).equals(v.getUuRewardProduct())) {
                        rewardProductName = codeItem.name;
                    }
                }
            }
            mMarriageParamList.add(SimpleInfoUtil.getSimpleInfoVo(SimpleInfoVo.TYPE_REWARD_MONEY, rewardProductName));
            // 时长
            List<CodeItem> list = RewardTimeConfVo.getRewardTimeList();
            String durationName = null;
            for (CodeItem codeItem : list) {
                if (Integer.valueOf(codeItem.code).equals(v.getDuration())) {
                    durationName = codeItem.name;
                }
            }
            mMarriageParamList.add(SimpleInfoUtil.getSimpleInfoVo(SimpleInfoVo.TYPE_REWARD_TIME, durationName));
            // 联系方式
            mMarriageParamList.add(SimpleInfoUtil.getSimpleInfoVo(SimpleInfoVo.TYPE_REWARD_PHONE_NUMBER, v.getCreatePhone()));


            // A trailing read-only text row; it is rebuilt with the others but never edited.
            mMarriageParamList.add(new StringVo("说明\n1. 悬赏金额是对每一位同意见面的介绍人的报酬，成功见面时又又扣除10%作为平台佣金；\n" +
                    "2. 当同意与应征单身见面后，系统将把您与应征联系人的联系方式互换；\n" +
                    "3. 悬赏时长到期将关闭应征入口；\n" +
                    "4. 金币与人民币比例：10：1，也可以直接用人民币付款；\n" +
                    "5. 悬赏获得的金币可以到商城兑换；"));

        } else { //向个人报名
            // 推荐理由
            mMarriageParamList.add(new SimpleInfoEditVo(SimpleInfoEditVo.TYPE_ENLIST_REASON, v.getRecommendReason(), "请写下你的推荐理由"));

            // 联系方式
            mMarriageParamList.add(new StringVo("联系方式"));
            mMarriageParamList.add(SimpleInfoUtil.getSimpleInfoVo(SimpleInfoVo.TYPE_ENLIST_PHONE_NUMBER, v.getCreatePhone()));

            mMarriageParamList.add(new StringVo("说明：\n1. 悬赏金额是对每一位同意见面的介绍人的报酬，成功见面时又又扣除10%作为平台佣金；\n" +
                    "2. 当悬赏单身希望与该单身见面后，将会把联系方式发给悬赏介绍人联系使用；"));

        }
    }

    private void initView() {
        mRV = (RecyclerView) findViewById(R.id.rv);

        if (((MarriageStepActivity) getActivity()).mType == 2) { //向平台发布
            ((MarriageStepActivity) getActivity()).mToolbar.setTitle("悬赏信息");
        } else { //向个人报名
            ((MarriageStepActivity) getActivity()).mToolbar.setTitle("填写推荐理由");
        }

        // Vertical list with dividers; fixed size is declared because row changes come from
        // whole-list updates, not from the content resizing the view.
        mRV.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder().build(getActivity());
        mRV.addItemDecoration(itemDecoration);
        mRV.setHasFixedSize(true);
        // Starts with a null list; the rows are supplied later by update calls.
        mAdapter = new MarriageStepThreeAdapter(MarriageStepThreeFragment.this, null);
        mRV.setAdapter(mAdapter);
    }

    private void loadData() {
        // The request runs in the background, so the update below shows the rows at once, with the
        // amount label still empty.
        listAllRewardProduct();

        mAdapter.update(mMarriageParamList, false);
    }

    @Override
    public void event(final Object event, int position) {
        if (event instanceof SimpleInfoVo) {

            // The reward-money dialog takes its options from mProductCodeItemList, so it is
            // blocked until that list has items.
            if (((SimpleInfoVo) event).type == SimpleInfoVo.TYPE_REWARD_MONEY && EmptyUtil.isEmpty(mProductCodeItemList)) {
                Notifier.t("正在获取产品列表，请稍候...");
                return;
            }

            DialogFragment dialog = ShowDialogHelper.createSimpleInfoDialog((SimpleInfoVo) event, mProductCodeItemList, new SimpleInfoDialogInterface() {
                @Override
                public void commit(SimpleInfoVo v, Object result) {
                    if (EmptyUtil.isEmpty(result)) {
                        Notifier.t("结果不能为空");
                    } else {
                        // SimpleInfoUtil updates the row model first; the switch then copies the
                        // value into the shared request that send validates. Types not listed,
                        // such as the title of an unlisted kind, only change the row.
                        SimpleInfoUtil.setValue(v, result);

                        switch (v.type) {
                            case SimpleInfoVo.TYPE_TITLE: // 标题
                                ((MarriageStepActivity) getActivity()).mStepTwoVo.virtualUserReq.setRewardTitle(v.value);
                                break;
                            case SimpleInfoVo.TYPE_REWARD_MONEY: // 金额
                                ((MarriageStepActivity) getActivity()).mStepTwoVo.virtualUserReq.setUuRewardProduct(((SimpleInfoSingleSelectResultVo) result).code);
                                break;
                            case SimpleInfoVo.TYPE_REWARD_TIME: // 时长
                                ((MarriageStepActivity) getActivity()).mStepTwoVo.virtualUserReq.setDuration(((SimpleInfoSingleSelectResultVo) result).code);
                                break;
                            case SimpleInfoVo.TYPE_REWARD_PHONE_NUMBER: // 联系方式
                                ((MarriageStepActivity) getActivity()).mStepTwoVo.virtualUserReq.setCreatePhone(v.value);
                                break;
                            case SimpleInfoVo.TYPE_ENLIST_PHONE_NUMBER: // 联系方式
                                ((MarriageStepActivity) getActivity()).mStepTwoVo.virtualUserReq.setCreatePhone(v.value);
                                break;
                        }

                        // Rebuilding turns the stored codes back into labels, e.g. a chosen
                        // product code shows its coin name on the amount row.
                        buildList();
                        mAdapter.update(mMarriageParamList, false);
                    }
                }

                @Override
                public void cancel(SimpleInfoVo v, Object result) {
                }
            });
            ShowDialogHelper.showAnyway(dialog, getChildFragmentManager());

        } else if (event instanceof SimpleInfoEditVo) {
            String result = ((SimpleInfoEditVo) event).value;
            // The current text is always copied, so clearing the field also clears the reason in
            // the request.
            ((MarriageStepActivity) getActivity()).mStepTwoVo.virtualUserReq.setRecommendReason(result);
        }
    }

    public void listAllRewardProduct() {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                // Shows progress before the request; onPostExecute hides it whether the call
                // succeeds or fails.
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                return DiscoverApi.listAllRewardProduct().post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    List<UUProductVO> uuProductVoList = (List<UUProductVO>) resultJson.getContent();
                    // An empty successful response keeps any earlier items and skips the rebuild.
                    if (!EmptyUtil.isEmpty(uuProductVoList)) {
                        mProductCodeItemList.clear();

                        for (UUProductVO uuProductVo : uuProductVoList) {
                            // The name uses integer division after intValue: a price of 100 gives
                            // "10金币", and 105 also gives 10 because the remainder is dropped.
                            mProductCodeItemList.add(new CodeItem(uuProductVo.getPrice().intValue() / 10 + "金币", uuProductVo.getUuProductId().intValue()));
                        }

                        // Rebuild so the amount row can now resolve its label from the newly
                        // loaded items.
                        buildList();
                        mAdapter.update(mMarriageParamList, false);
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 单身应征
     */
    public void enlist(final MarriageStepTwoVo msv2, final long virtualUserId) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                // The activity's whole step-two object is posted, including the reason and phone
                // copied into its request by event.
                return DiscoverApi.enlist(msv2, virtualUserId).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    Notifier.t("提交成功，请耐心等待回复！");
                    // On success the host activity closes; on failure the screen stays so the user
                    // can correct and resend.
                    getActivity().finish();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }

    /**
     * 发布悬赏
     */
    public void release(final MarriageStepTwoVo msv2) {
        new RestTask(mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                // Sends the request holding the title, product code, duration and phone validated
                // by send.
                return DiscoverApi.createVirtualUser(msv2).post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                if (resultJson.getStatus()) {
                    Notifier.t("提交成功，等待审核！");
                    // As with enlist, only a successful status closes the activity; errors leave
                    // the entered values intact.
                    getActivity().finish();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        }.exec(App.instance.restExecutor);
    }
}
