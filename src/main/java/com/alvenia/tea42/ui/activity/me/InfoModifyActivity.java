/*
 * Lets the user edit one of three groups of profile data, chosen by the integer extra modify_type
 * (1 base, 2 detail, 3 partner requirements, going by the titles set per type). onCreate creates
 * the presenter and then runs prepare, initView and loadData in that order. prepare copies the
 * stored local user into the matching request parameter, initView wires the action bar and list
 * adapter, and loadData picks the title, submit handler and list rows. Each row click writes its
 * value into the shared parameter field. The submit button hands that field to
 * InfoModifyPresenter, which reads it back from this activity after the server replies.
 */
package com.alvenia.tea42.ui.activity.me;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.me.single.info.SingleInfoModifyAdapter;
import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoModifyItemVo;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserBaseInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserDemandInfoParam;
import com.alvenia.domain.vo.serverVo.v_1_6.param.UserDetailInfoParam;
import com.alvenia.tea42.ui.activity.BaseActivity;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.StringUtil;
import com.alvenia.tea42.util.UserInfoHelper;

import java.util.List;

/**
 * 资料编辑页面 3个类别
 * 
 */
public class InfoModifyActivity extends BaseActivity implements com.alvenia.tea42.interfaces.IClick {

    public UUActionBar mActionBar;

    public ListView mListView;

    public List<SingleInfoModifyItemVo> itemVoList;

    public SingleInfoModifyAdapter mSingleInfoModifyAdapter;

    /**
     * Read once from the intent in prepare and -1 when the extra is absent; for -1 no parameter,
     * title, submit handler or item list is set.
     */
    public int modifyType;

    // 基础资料参数
    public UserBaseInfoParam userBaseInfoParam;
    // 详细资料参数
    public UserDetailInfoParam userDetailInfoParam;
    // 择偶条件参数
    public UserDemandInfoParam userDemandInfoParam;

    /**
     * Holds a reference to this activity and reads its parameter fields back when a save succeeds,
     * so those fields must stay set until the request returns.
     */
    public InfoModifyPresenter mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.a_info_modify);
        mPresenter = new InfoModifyPresenter(this);
        init();
    }

    public void init() {
        // prepare must run first because initModifyInfo switches on modifyType, and initView must
        // come before loadData because initModifyInfo sets the title and submit listener on
        // mActionBar.
        prepare();
        initView();
        loadData();
    }

    private void prepare() {
        modifyType = this.getIntent().getIntExtra("modify_type", -1);
        // Role 1 fills the parameter for whichever of the three types was requested; any other
        // role builds only the base parameter for type 1, choosing a guest or logged-in variant,
        // so types 2 and 3 leave their fields null.
        if(LocalDataHelper.getRole() == 1) {
            //单身
            if (modifyType == 1) {
                userBaseInfoParam = UserInfoHelper.getUserBaseInfoParam(LocalDataHelper.getUser());
            } else if (modifyType == 2) {
                userDetailInfoParam = UserInfoHelper.getUserDetailInfoParam(LocalDataHelper.getUser());
            } else if (modifyType == 3) {
                userDemandInfoParam = UserInfoHelper.getUserDemandInfoParam(LocalDataHelper.getUser());
            }
        }else {
            //媒婆 登录和游客两种情况
            if(LocalDataHelper.isGuest()){
                //游客
                if (modifyType == 1) {
                    userBaseInfoParam = UserInfoHelper.getUserBaseInfoParamMatchmaker4Guest(LocalDataHelper.getUser());
                }
            }else{
                if (modifyType == 1) {
                    userBaseInfoParam = UserInfoHelper.getUserBaseInfoParamMatchmaker(LocalDataHelper.getUser());
                }
            }
        }
    }

    private void initView() {
        mActionBar = (UUActionBar) this.findViewById(R.id.actionbar);
        mListView = (ListView) this.findViewById(R.id.lv_content);
        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, true);
        mActionBar.setLeftListener(new com.alvenia.tea42.listener.FinishListener(this));
        // The submit text is placed here, but its click listener is attached later in
        // initModifyInfo, once per type.
        mActionBar.setRight(mActionBar.getTextView("提交"));
        mSingleInfoModifyAdapter = new SingleInfoModifyAdapter(this);
        mListView.setAdapter(mSingleInfoModifyAdapter);
    }

    private void loadData() {
        initModifyInfo();
        // itemVoList is assigned only inside initModifyInfo, so for modify_type -1 the adapter is
        // given null.
        mSingleInfoModifyAdapter.update(itemVoList);
    }

    @Override
    public void handleItemClick(Object item) {
        // The cast assumes the clicked item is one of the SingleInfoModifyItemVo rows passed to
        // the adapter in loadData.
        updateData((SingleInfoModifyItemVo) item);
    }

    private void updateData(SingleInfoModifyItemVo vo) {
        // Edits accumulate in the parameter object for the current type, and nothing is sent until
        // submit.
        if (modifyType == 1) {
            userBaseInfoParam.setValue(vo);
        } else if (modifyType == 2) {
            userDetailInfoParam.setValue(vo);
        } else if (modifyType == 3) {
            userDemandInfoParam.setValue(vo);
        }
    }

    private void initModifyInfo() {
        switch (modifyType) {
        case -1:
            break;
        case 1:
            mActionBar.setTitle("编辑基本资料", 0);
            mActionBar.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestBaseInfoModify();
                }
            });
            // For role 2 the guest and logged-in branches pick different row builders; other roles
            // get getModifyBase in both branches, in line with the parameter chosen in prepare.
            if(LocalDataHelper.isGuest()) {
                if (LocalDataHelper.getRole() == 2) {
                    itemVoList = UserInfoHelper.getModifyBaseMatchmaker4Guest(LocalDataHelper.getUser());
                } else {
                    itemVoList = UserInfoHelper.getModifyBase(LocalDataHelper.getUser());
                }
            }else{
                if (LocalDataHelper.getRole() == 2) {
                    itemVoList = UserInfoHelper.getModifyBaseMatchmaker(LocalDataHelper.getUser());
                } else {
                    itemVoList = UserInfoHelper.getModifyBase(LocalDataHelper.getUser());
                }
            }
            break;
        case 2:
            mActionBar.setTitle("编辑详细资料", 0);
            mActionBar.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestDetailInfoModify();
                }
            });
            itemVoList = UserInfoHelper.getModifyDetail(LocalDataHelper.getUser());
            break;
        case 3:
            mActionBar.setTitle("编辑择偶要求", 0);
            mActionBar.setRightListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestDemandInfoModify();
                }
            });
            itemVoList = UserInfoHelper.getModifyDemand(LocalDataHelper.getUser());
            break;
        }
    }

    /**
     * 请求基础资料修改服务
     */
    final void requestBaseInfoModify() {
        // Guests skip the name check. Otherwise the name must be non-null, non-empty and have a
        // StringUtil.getWordCount of at most 12; the failure message speaks of 6 Chinese or 12
        // English characters.
        if ((userBaseInfoParam.getName() != null && !userBaseInfoParam.getName().isEmpty()
                && StringUtil.getWordCount(userBaseInfoParam.getName()) <= 12) || LocalDataHelper.isGuest()) {
            this.showProgress(false);
            if(LocalDataHelper.isGuest()){
                mPresenter.modifyGuestBaseInfo(userBaseInfoParam);
            }else {
                mPresenter.modifyUserBaseInfo(userBaseInfoParam);
            }
        } else {
            Notifier.t("姓名不能为空，长度为6个中文字符 或 12个英文字符");
        }
    }

    /**
     * 请求详细资料修改服务
     */
    final void requestDetailInfoModify() {
        // Detail and demand saves have no client-side checks; guest status only decides which
        // presenter endpoint is called.
        this.showProgress(false);
        if(LocalDataHelper.isGuest()){
            mPresenter.modifyGuestDetailInfo(userDetailInfoParam);
        }else {
            mPresenter.modifyUserDetailInfo(userDetailInfoParam);
        }
    }

    /**
     * 请求择偶条件修改服务
     */
    final void requestDemandInfoModify() {
        this.showProgress(false);
        if(LocalDataHelper.isGuest()){
            mPresenter.modifyGuestDemandInfo(userDemandInfoParam);
        }else {
            mPresenter.modifyUserDemandInfo(userDemandInfoParam);
        }
    }

}
