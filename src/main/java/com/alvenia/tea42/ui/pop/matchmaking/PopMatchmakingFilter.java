/*
 * Shows a drop-down popup of filter rows for a matchmaking search, and edits a working search
 * parameter as rows change. The constructor stores the caller's mask view and callback, then
 * inflates the content, fills the list and configures the popup. Each row change reaches
 * handleItemClick through the adapter and updates one or two fields of the working parameter. A
 * StringVo click hands the parameter to the callback and dismisses the popup. The mask fades in
 * when show() is called and fades out on every dismissal, whatever its cause.
 */
package com.alvenia.tea42.ui.pop.matchmaking;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.alvenia.domain.vo.serverVo.v_1_17.param.MakeMatcherSearchParam;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.matchmaking.pop.FilterInfoAdapter;
import com.alvenia.tea42.interfaces.IClick;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoModifyItemVo;
import com.alvenia.tea42.util.CopyUtil;

import java.util.ArrayList;
import java.util.Collections;

public class PopMatchmakingFilter extends PopupWindow implements IClick {
    private Context context;
    /**
     * Receives the finished search parameter with code 0 when the confirm item is clicked.
     */
    private UIEventInterface mInterface;
    /**
     * Overlay view owned by the caller. It must be non-null, because show and the dismiss listener
     * both use it without checking.
     */
    private ImageView mMask;
    private FrameLayout mGlobal;
    private ListView mListView;
    private FilterInfoAdapter mAdapter;
    /**
     * Working parameter obtained from CopyUtil. All row edits and the confirm event use this
     * object, never the argument passed to the constructor.
     */
    private MakeMatcherSearchParam mMakeMatcherSearchParam;

    public PopMatchmakingFilter(Context context, MakeMatcherSearchParam makeMatcherSearchParam, UIEventInterface inf, ImageView mask) {
        super(context);

        this.context = context;
        this.mMask = mask;
        this.mInterface = inf;

        init(context, makeMatcherSearchParam);
    }

    private void init(Context context, MakeMatcherSearchParam makeMatcherSearchParam) {
        // Inflated with no parent; the popup's own width and height settings in setupPop decide
        // its size.
        mGlobal = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.p_matchmaking_filter, null);

        // The order matters. initView creates mAdapter, which initData then fills, and setupPop
        // needs mGlobal to exist already.
        initView();
        initData(makeMatcherSearchParam);
        setupPop();
    }

    private void initView() {
        mListView = (ListView) mGlobal.findViewById(R.id.lv_content);
        // Passing this as the IClick makes row changes come back through handleItemClick.
        mAdapter = new FilterInfoAdapter(this);
        mListView.setAdapter(mAdapter);
    }

    private void initData(MakeMatcherSearchParam makeMatcherSearchParam) {
        mMakeMatcherSearchParam = CopyUtil.copyMakeMatcherSearchParam(makeMatcherSearchParam);
        // Paging is reset so that a confirmed search starts fresh: page 1, 20 results per page,
        // with a next page assumed.
        mMakeMatcherSearchParam.setCurrentPageNO(1);
        mMakeMatcherSearchParam.setDefaultDisplayNO(20);
        mMakeMatcherSearchParam.setHasNextPage(true);

        // The User is only a carrier: its sex and demand fields are filled from the parameter so
        // that each row item can read its current value. Credit comes from getIntegrityCore and
        // avatar score from getHeaderScore.
        User user = new User();
        user.sex = mMakeMatcherSearchParam.getSex();
        user.demandAgeLower = mMakeMatcherSearchParam.getAgeLower();
        user.demandAgeUpper = mMakeMatcherSearchParam.getAgeUpper();
        user.demandLivePlaceProvince = mMakeMatcherSearchParam.getLivePlaceProvince();
        user.demandLivePlaceCity = mMakeMatcherSearchParam.getLivePlaceCity();
        user.demandHeightLower = mMakeMatcherSearchParam.getHeightLower();
        user.demandHeightUpper = mMakeMatcherSearchParam.getHeightUpper();
        user.demandDegree = mMakeMatcherSearchParam.getDegree();
        user.demandMonthlyIncome = mMakeMatcherSearchParam.getMonthlyIncome();
        user.demandCredit = mMakeMatcherSearchParam.getIntegrityCore();
        user.demandAvatarScore = mMakeMatcherSearchParam.getHeaderScore();

        // Sex, credit and avatar score are built with FILTER_INFO, and the other five with
        // DEMAND_INFO. The number suffixes on the variable names do not follow the row order.
        SingleInfoModifyItemVo singleInfoModifyItemVo_2 = new SingleInfoModifyItemVo(SingleInfoItemVo.SEX, SingleInfoItemVo.FILTER_INFO, user);
        SingleInfoModifyItemVo singleInfoModifyItemVo_3 = new SingleInfoModifyItemVo(SingleInfoItemVo.AGE, SingleInfoItemVo.DEMAND_INFO, user);
        SingleInfoModifyItemVo singleInfoModifyItemVo_9 = new SingleInfoModifyItemVo(SingleInfoItemVo.RESIDENCE, SingleInfoItemVo.DEMAND_INFO, user);
        SingleInfoModifyItemVo singleInfoModifyItemVo_7 = new SingleInfoModifyItemVo(SingleInfoItemVo.HEIGHT, SingleInfoItemVo.DEMAND_INFO, user);
        SingleInfoModifyItemVo singleInfoModifyItemVo_10 = new SingleInfoModifyItemVo(SingleInfoItemVo.DEGREE, SingleInfoItemVo.DEMAND_INFO, user);
        SingleInfoModifyItemVo singleInfoModifyItemVo_14 = new SingleInfoModifyItemVo(SingleInfoItemVo.MONTHLY_INCOME, SingleInfoItemVo.DEMAND_INFO, user);
        SingleInfoModifyItemVo singleInfoModifyItemVo_25 = new SingleInfoModifyItemVo(SingleInfoItemVo.CREDIT, SingleInfoItemVo.FILTER_INFO, user);
        SingleInfoModifyItemVo singleInfoModifyItemVo_26 = new SingleInfoModifyItemVo(SingleInfoItemVo.AVATAR_SCORE, SingleInfoItemVo.FILTER_INFO, user);

        ArrayList<SingleInfoModifyItemVo> dataList = new ArrayList<>();
        // The list order is the display order: sex, age, residence, height, degree, monthly
        // income, credit, avatar score.
        Collections.addAll(dataList,
                singleInfoModifyItemVo_2,
                singleInfoModifyItemVo_3,
                singleInfoModifyItemVo_9,
                singleInfoModifyItemVo_7,
                singleInfoModifyItemVo_10,
                singleInfoModifyItemVo_14,
                singleInfoModifyItemVo_25,
                singleInfoModifyItemVo_26);
        mAdapter.update(dataList);
    }

    private void setupPop() {
        setContentView(mGlobal);
        // Full width; the height wraps the list's content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A transparent background, outside-touchable and focusable together let the popup take
        // key focus and receive touches outside its window, which dismisses it.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(true);
        setFocusable(true);
        setAnimationStyle(R.style.PopDown);
        // Runs on every dismissal, including an outside touch and the dismiss() after confirm, so
        // the mask is always hidden again.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                mMask.setVisibility(View.GONE);
                mMask.startAnimation(AnimationUtils.loadAnimation(context, R.anim.popwindow_bg_alpha_out));
            }
        });
    }

    /**
     * Anchors the popup below base, then shows the mask with a fade-in. update() re-applies the
     * popup's current settings to the window now on screen.
     */
    public void show(View base) {
        showAsDropDown(base);
        mMask.setVisibility(View.VISIBLE);
        mMask.startAnimation(AnimationUtils.loadAnimation(context, R.anim.popwindow_bg_alpha));
        update();
    }

    @Override
    public void handleItemClick(Object changeItem) {
        // A StringVo marks the confirm item. The event fires before dismiss(), so the callback
        // gets the parameter while the popup is still open.
        if (changeItem instanceof StringVo) {
            mInterface.event(mMakeMatcherSearchParam, 0);
            dismiss();
        } else if (changeItem instanceof SingleInfoModifyItemVo) {
            SingleInfoModifyItemVo singleInfoModifyItemVo = (SingleInfoModifyItemVo) changeItem;
            // Single-value fields take getValueLow. Ranges take low and up as lower and upper
            // bounds. Residence stores the province from getValueLow and the city from getValueUp.
            // Unknown types change nothing.
            switch (singleInfoModifyItemVo.getType()) {
                case SingleInfoItemVo.SEX:// 修改性别
                    mMakeMatcherSearchParam.setSex(singleInfoModifyItemVo.getValueLow());
                    break;
                case SingleInfoItemVo.AGE:// 修改年龄
                    mMakeMatcherSearchParam.setAgeLower(singleInfoModifyItemVo.getValueLow());
                    mMakeMatcherSearchParam.setAgeUpper(singleInfoModifyItemVo.getValueUp());
                    break;
                case SingleInfoItemVo.HEIGHT:// 修改身高
                    mMakeMatcherSearchParam.setHeightLower(singleInfoModifyItemVo.getValueLow());
                    mMakeMatcherSearchParam.setHeightUpper(singleInfoModifyItemVo.getValueUp());
                    break;
                case SingleInfoItemVo.RESIDENCE:// 修改所在地区
                    mMakeMatcherSearchParam.setLivePlaceProvince(singleInfoModifyItemVo.getValueLow());
                    mMakeMatcherSearchParam.setLivePlaceCity(singleInfoModifyItemVo.getValueUp());
                    break;
                case SingleInfoItemVo.DEGREE:// 修改学历
                    mMakeMatcherSearchParam.setDegree(singleInfoModifyItemVo.getValueLow());
                    break;
                case SingleInfoItemVo.MONTHLY_INCOME:// 修改月收入
                    mMakeMatcherSearchParam.setMonthlyIncome(singleInfoModifyItemVo.getValueLow());
                    break;
                case SingleInfoItemVo.CREDIT:// 修改身份核心值
                    mMakeMatcherSearchParam.setIntegrityCore(singleInfoModifyItemVo.getValueLow());
                    break;
                case SingleInfoItemVo.AVATAR_SCORE:// 修改头像评分
                    mMakeMatcherSearchParam.setHeaderScore(singleInfoModifyItemVo.getValueLow());
                    break;
                default:
                    break;
            }
        }
    }
}
