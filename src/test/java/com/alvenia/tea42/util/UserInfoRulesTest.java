package com.alvenia.tea42.util;

import static org.junit.Assert.assertEquals;

import com.alvenia.tea42.App;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.me.single.SingleInfoItemVo;
import com.alvenia.tea42.model.clientVo.user_info.CodeItem;
import com.alvenia.tea42.util.setter.ModelSetter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The rule that editing basic info rests on: a value picked in a modify row goes by ModelSetter into the request param, by
 * UserInfoHelper back into my stored user, and the rebuilt row shows the same value (base, detail, demand).
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoRulesTest {

    @Test
    public void everyPickedValueSurvivesParamAndStoredUser() {
        User me = new User();
        me.role = 1;
        App.instance.localData.user = me;

        List<? extends SingleInfoItemVo> base = UserInfoHelper.getModifyBase(me);
        com.alvenia.domain.vo.serverVo.v_1_6.param.UserBaseInfoParam bp = UserInfoHelper.getUserBaseInfoParam(me);
        for (SingleInfoItemVo item : base) if (pick(item)) ModelSetter.setValue((com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoModifyItemVo) item, bp);
        UserInfoHelper.updateUserInfoBase(bp, 40);
        same(base, UserInfoHelper.getModifyBase(App.instance.localData.user));

        List<? extends SingleInfoItemVo> detail = UserInfoHelper.getModifyDetail(me);
        com.alvenia.domain.vo.serverVo.v_1_6.param.UserDetailInfoParam dp = UserInfoHelper.getUserDetailInfoParam(me);
        for (SingleInfoItemVo item : detail) if (pick(item)) ModelSetter.setValue((com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoModifyItemVo) item, dp);
        UserInfoHelper.updateUserInfoDetail(dp, 60);
        same(detail, UserInfoHelper.getModifyDetail(App.instance.localData.user));

        List<? extends SingleInfoItemVo> demand = UserInfoHelper.getModifyDemand(me);
        com.alvenia.domain.vo.serverVo.v_1_6.param.UserDemandInfoParam mp = UserInfoHelper.getUserDemandInfoParam(me);
        for (SingleInfoItemVo item : demand) if (pick(item)) ModelSetter.setValue((com.alvenia.tea42.model.clientVo.me.single.info.SingleInfoModifyItemVo) item, mp);
        UserInfoHelper.updateUserInfoDemand(mp, 80);
        same(demand, UserInfoHelper.getModifyDemand(App.instance.localData.user));
        assertEquals(80, App.instance.localData.user.infoFinishScore);
    }

    /** Picks as the row's picker would: the last label of each list, or a typed text; false for the birthday row. */
    private static boolean pick(SingleInfoItemVo item) {
        if (item.getType() == SingleInfoItemVo.BIRTHDAY) return false;
        if (item.getInfoLow() == null || item.getInfoLow().isEmpty()) {
            item.setDisplayValue(item.getType() == SingleInfoItemVo.WEIGHT ? "65" : "Tea" + item.getType());
            return true;
        }
        item.setDisplayValueLow(last(item.getInfoLow()).getName());
        List<CodeItem> up = item.getResidenceMap() != null ? item.getResidenceMap().get(item.getValueLow()) : item.getInfoUp();
        if (up != null && !up.isEmpty()) item.setDisplayValueUp(up, last(up).getName());
        return true;
    }

    private static CodeItem last(List<CodeItem> l) {
        return l.get(l.size() - 1);
    }

    private static void same(List<? extends SingleInfoItemVo> picked, List<? extends SingleInfoItemVo> rebuilt) {
        for (int i = 0; i < picked.size(); i++) {
            SingleInfoItemVo p = picked.get(i), r = rebuilt.get(i);
            if (p.getType() == SingleInfoItemVo.BIRTHDAY) continue;
            String what = p.getName() + " " + p.getType();
            if (p.getInfoLow() == null || p.getInfoLow().isEmpty()) {
                assertEquals(what, p.getDisplayValue(), r.getDisplayValue());
            } else {
                assertEquals(what, p.getDisplayValueLow(), r.getDisplayValueLow());
                if (p.getDisplayValueUp() != null) assertEquals(what, p.getDisplayValueUp(), r.getDisplayValueUp());
            }
        }
    }
}
