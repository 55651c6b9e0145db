package com.alvenia.domain.interactor;

/**
 * 根据时间对列表排序的接口
 */
public interface ITime {

    /**
     * 获取该项目时间
     *
     * @return 一个long值，代表时间
     */
    long getItemTime();

}
