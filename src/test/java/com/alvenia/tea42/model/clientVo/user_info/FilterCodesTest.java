/*
 * Checks the code-to-label lists behind the filters, and CharacterParser's pinyin key. Labels come
 * from UserInfoUtil.getLabelWithNull, which looks a code up in a given list. So the same code can
 * read differently, or be absent, from one list to the next.
 */
package com.alvenia.tea42.model.clientVo.user_info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alvenia.tea42.util.CharacterParser;
import com.alvenia.tea42.util.UserInfoUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/**
 * The code-to-name rules the feed and single filters show their choices by: "不限" codes, demand-only
 * codes, age bounds; and the pinyin key friend lists sort names by.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterCodesTest {

    @Test
    public void filterCodesMapToTheNamesShown() {
        // In the demand lists code 0 is the catch-all 不限, which the information list lacks (it
        // returns null below).
        assertEquals("不限", UserInfoUtil.getLabelWithNull(CityConfVo.getAreaCodesForDemand(), 0));
        assertEquals("北京", UserInfoUtil.getLabelWithNull(CityConfVo.getAreaCodesForDemand(), 1));
        assertNull(CityConfVo.getCodeItem(0)); // "不限" is no place of one's own
        assertEquals("北京", CityConfVo.getCodeItem(1).getName());
        assertNull(UserInfoUtil.getLabelWithNull(CityConfVo.getAreaCodesForInformation(), 0));
        assertEquals("不限", UserInfoUtil.getLabelWithNull(DegreeConfVo.getDemandDegreeList(), 10));
        // Code 50 reads 本科及以上 as a wish but 本科 as one's own degree.
        assertEquals("本科及以上", UserInfoUtil.getLabelWithNull(DegreeConfVo.getDemandDegreeList(), 50));
        assertEquals("本科", UserInfoUtil.getLabelWithNull(DegreeConfVo.getSelfDegreeList(), 50));
        // Income codes do not follow the size of their labels: 5000 is the catch-all and 500 means
        // above 5000.
        assertEquals("不限", UserInfoUtil.getLabelWithNull(MonthlyIncomeVo.getDemandMonthlyIncomeList(), 5000));
        assertEquals("5000以上", UserInfoUtil.getLabelWithNull(MonthlyIncomeVo.getDemandMonthlyIncomeList(), 500));
        // Lower bounds run from 18 to 59 and upper bounds from 19 to 60, so each upper list sits
        // one year above the lower.
        List<CodeItem> low = AgeConfVo.getDemandAgeListLow(), up = AgeConfVo.getDemandAgeListUp();
        assertEquals(18, low.get(0).getCode());
        assertEquals(59, low.get(low.size() - 1).getCode());
        assertEquals(19, up.get(0).getCode());
        assertEquals(60, up.get(up.size() - 1).getCode());
    }

    @Test
    public void pinyinKeyOfANameIsLowerCaseWithoutTones() {
        assertEquals("zhangsan", CharacterParser.getInstance().getSelling("张三"));
        // 吕 becomes lv, and Latin letters and digits keep their case.
        assertEquals("lvAb1", CharacterParser.getInstance().getSelling("吕Ab1"));
    }
}
