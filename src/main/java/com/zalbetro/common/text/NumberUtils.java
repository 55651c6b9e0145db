/*
 * Rounds a double to a given number of decimal places with halves rounding up, e.g. 2.675 to 2.68
 * at two places.
 */
package com.zalbetro.common.text;

import java.math.BigDecimal;

public class NumberUtils {

    /**
     * 格式化double类型数据
     *
     * @param digit 保留的小数位
     */
    public static BigDecimal formatDigit(double num, int digit) {
        return BigDecimal.valueOf(num).setScale(digit, BigDecimal.ROUND_HALF_UP);
    }

}
