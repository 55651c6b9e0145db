/*
 * Holds the outcome of a single-choice pick: the option type, the chosen key, the text to display
 * and an integer code, all set once by the constructor.
 */
package com.alvenia.tea42.model.clientVo;

/**
 *  描述：单选结果信息类
 */
public class SimpleInfoSingleSelectResultVo {
    public int type;    //选项类型
    public String key;  //单选结果的选项
    public String displayValue;  //显示结果
    public int code;

    public SimpleInfoSingleSelectResultVo(int type, String key, String displayValue, int code) {
        this.type = type;
        this.key = key;
        this.displayValue = displayValue;
        this.code = code;
    }
}
