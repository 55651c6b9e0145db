package com.alvenia.domain.interactor;

/**
 * 联系人列表的索引类接口
 */
public interface IndexInterface {

    /**
     * 获取当前字符串的首字母，一般只能设为大写字母或#
     * @return char类型，首字母
     */
    char getChar();

    /**
     * 获取当前项目的字符串，以便显示
     * @return 当前项目的字符串
     */
    String getLetter();

    /**
     * 获取当前的全拼字母
     * @return 当前项目是全拼
     */
    String getTotalLetter();


}
