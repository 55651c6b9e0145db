/*
 * Integer ids for user profile fields. SELF, DEMAND and FILTER (1 to 3) mark whether a field set
 * is the user's own editable data, search demands or filters. They reuse the numbers of NAME, SEX
 * and AGE, so the two groups are separate id spaces. The profile field ids run upward from 1
 * through basic info, extra info, role and credit.
 */
package com.alvenia.domain.constants;

public class UserInfoConstants {

    /**
     * 自己的信息可被编辑 ID
     */
    public static final int SELF = 0x01;

    /**
     * 需求的信息是搜索条件 ID
     */
    public static final int DEMAND = 0x02;

    /**
     * 筛选的信息是搜索条件
     */
    public static final int FILTER = 0x03;

    /**
     * ************************USER_INFO_LIST ID***********************
     */

    public static final int NAME = 0x01;

    public static final int SEX = 0x02;

    public static final int AGE = 0x03;

    public static final int CONSTELLATION = 0x04;

    public static final int MARRIAGE_ATTITUDE = 0x05;

    public static final int MARITAL_STATUS = 0x06;

    public static final int HEIGHT = 0x07;

    public static final int WEIGHT = 0x08;

    public static final int RESIDENCE = 0x09;

    public static final int DEGREE = 0x0a;

    public static final int GRADUATE_SCHOOL = 0x0b;

    public static final int INDUSTRY = 0x0c;

    public static final int COMPANY = 0x0d;

    public static final int MONTHLY_INCOME = 0x0e;

    public static final int HOMETOWN_PROVINCE = 0x0f;

    public static final int NATION = 0x10;

    /**
     * Declared before BLOOD_TYPE but numbered after it, so the field ids stay distinct by value
     * rather than by declaration order.
     */
    public static final int ZODIAC = 0x12;

    public static final int BLOOD_TYPE = 0x11;

    /**
     * ************************USER_EXTRA_INFO_LIST ID***********************
     */

    public static final int FAMILY_NUMBER = 0x13;

    public static final int CHILD_SITUATION = 0x14;

    public static final int ESTATE = 0x15;

    public static final int CAR_SITUATION = 0x16;

    public static final int BIRTHDAY = 0x17;

    /**
     * ************************NIMEI_INFO_LIST ID***********************
     */

    public static final int ROLE = 0x18;

    /**
     * 认证 ID
     */

    public static final int CREDIT = 0x19;

    /**
     * Written in decimal: 26 is 0x1a, the next number after CREDIT.
     */
    public static final int AVATAR_SCORE = 26;
}
