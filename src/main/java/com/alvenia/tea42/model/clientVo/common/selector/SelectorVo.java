/*
 * Defines selectable choices as paired Chinese label and int code constants. Each instance stores
 * one chosen code, and getStringByType maps a code back to its label. Codes fall into groups:
 * general actions from 0 to 14, complaint reasons from 15 to 21, and further actions, including
 * two payment methods, from 22 to 30. To add a choice, define both constants and a matching switch
 * case; otherwise getStringByType returns the empty string for it.
 */
package com.alvenia.tea42.model.clientVo.common.selector;

public class SelectorVo {

    /**
     * Each STR constant is the label returned for the TYPE constant with the same suffix. The one
     * exception is STR_REMOVE_HOT_AND_TOP, which pairs with TYPE_REMOVE_HOT.
     */
    public static final String STR_CANCEL = "取消";     //基础类型
    public static final String STR_BLOCK_CHAT = "拉黑";
    public static final String STR_RECOVER_CHAT = "取消拉黑";
    public static final String STR_MATCH_MAKE = "牵线";
    public static final String STR_REPORT_ID = "举报身份";
    public static final String STR_REPORT_AVATAR = "举报头像";
    public static final String STR_HEART = "心动";
    public static final String STR_HEARTED = "已心动";
    public static final String STR_CAMERA = "拍照";    //头像专用
    public static final String STR_GALLERY = "从手机相册选择";
    public static final String STR_REPORT = "举报";    //举报
    public static final String STR_DELETE = "删除";
    public static final String STR_FAVORITE = "关注";
    public static final String STR_FAVORITE_ALREADY = "取消关注";
    public static final String STR_COPY = "复制";

    /**
     * These seven labels form the complaint reason set, matched one-to-one with codes 15 to 21.
     */
    public static final String STR_COMPLAINT_HARASS = "语言骚扰";
    public static final String STR_COMPLAINT_FRAUD = "诈骗钱财、虚假中奖信息";
    public static final String STR_COMPLAINT_FALSE = "头像资料虚假";
    public static final String STR_COMPLAINT_SEX = "色情交易";
    public static final String STR_COMPLAINT_HOLDER = "婚托、酒托、饭托等";
    public static final String STR_COMPLAINT_AD = "骚扰广告";
    public static final String STR_COMPLAINT_OTHERS = "其他";

    public static final String STR_CANCEL_REPORT = "取消举报";
    public static final String STR_PAY_ALIPAY = "支付宝";
    public static final String STR_PAY_WX = "微信支付";
    public static final String STR_DELETE_AND_ADD_BLACK = "删除并拉黑打听人";
    public static final String STR_REMOVE_HOT_AND_TOP = "移除热门";
    public static final String STR_REMOVE_TOP = "取消置顶";
    public static final String STR_ADD_HOT = "加热门";
    public static final String STR_ADD_TOP = "置顶";
    public static final String STR_BONUS = "发红包";

    /**
     * Codes must stay distinct. getStringByType switches on them, and two constants with the same
     * value would make duplicate case labels, which does not compile.
     */
    public static final int TYPE_CANCEL = 0;     //基础类型
    public static final int TYPE_BLOCK_CHAT = 1;
    public static final int TYPE_RECOVER_CHAT = 2;
    public static final int TYPE_MATCH_MAKE = 3;
    public static final int TYPE_REPORT_ID = 4;
    public static final int TYPE_REPORT_AVATAR = 5;
    public static final int TYPE_HEART = 6;        //心动
    public static final int TYPE_HEARTED = 7;       //已心动
    /**
     * TYPE_CAMERA and TYPE_GALLERY pair with STR_CAMERA and STR_GALLERY, the two photo source
     * options.
     */
    public static final int TYPE_CAMERA = 8;        //拍照     //头像专用
    public static final int TYPE_GALLERY = 9;       //  本地相册
    public static final int TYPE_REPORT = 10;
    public static final int TYPE_DELETE = 11;
    public static final int TYPE_FAVORITE = 12;        //关注
    public static final int TYPE_FAVORITE_ALREADY = 13;       //已关注
    public static final int TYPE_COPY = 14;

    /**
     * Complaint codes run without gaps from 15 through 21, directly after TYPE_COPY at 14.
     */
    public static final int TYPE_COMPLAINT_HARASS = 15;    //骚扰
    public static final int TYPE_COMPLAINT_FRAUD = 16;    //诈骗
    public static final int TYPE_COMPLAINT_FALSE = 17;    //虚假
    public static final int TYPE_COMPLAINT_SEX = 18;    //色情交易
    public static final int TYPE_COMPLAINT_HOLDER = 19;    //婚托
    public static final int TYPE_COMPLAINT_AD = 20;    //广告
    public static final int TYPE_COMPLAINT_OTHERS = 21;    //其他

    /**
     * Codes 22 to 30 continue the sequence. TYPE_PAY_ALIPAY and TYPE_PAY_WX, at 23 and 24, are the
     * payment method choices.
     */
    public static final int TYPE_CANCEL_REPORT = 22;
    public static final int TYPE_PAY_ALIPAY = 23;        //支付宝
    public static final int TYPE_PAY_WX = 24;    //微信支付
    public static final int TYPE_DELETE_AND_ADD_BLACK = 25;
    public static final int TYPE_REMOVE_HOT = 26;
    public static final int TYPE_REMOVE_TOP = 27;
    public static final int TYPE_ADD_HOT = 28;
    public static final int TYPE_ADD_TOP = 29;
    public static final int TYPE_BONUS = 30;

    //--------------------------------------------------------------------------------------------------------------------------------------//
    //类型
    public int type;

    //--------------------------------------------------------------------------------------------------------------------------------------//
    //接口
    public SelectorVo(int type) {
        // The code is kept as given, with no check against the defined constants, so an unknown
        // value only surfaces as an empty label.
        this.type = type;
    }

    /**
     * Looks up the label case by case. Case labels written with or without the SelectorVo prefix
     * refer to the same constants. Example: 26 returns STR_REMOVE_HOT_AND_TOP, and 16 returns
     * STR_COMPLAINT_FRAUD.
     */
    public static String getStringByType(int selectorType) {
        switch (selectorType) {
            case SelectorVo.TYPE_CANCEL:
                return STR_CANCEL;
            case SelectorVo.TYPE_BLOCK_CHAT:
                return STR_BLOCK_CHAT;
            case SelectorVo.TYPE_RECOVER_CHAT:
                return STR_RECOVER_CHAT;
            case SelectorVo.TYPE_MATCH_MAKE:
                return STR_MATCH_MAKE;
            case SelectorVo.TYPE_REPORT_ID:
                return STR_REPORT_ID;
            case SelectorVo.TYPE_REPORT_AVATAR:
                return STR_REPORT_AVATAR;
            case SelectorVo.TYPE_HEART:
                return STR_HEART;
            case SelectorVo.TYPE_HEARTED:
                return STR_HEARTED;
            case SelectorVo.TYPE_CAMERA:
                return STR_CAMERA;
            case SelectorVo.TYPE_GALLERY:
                return STR_GALLERY;
            case SelectorVo.TYPE_REPORT:
                return STR_REPORT;
            case SelectorVo.TYPE_DELETE:
                return STR_DELETE;
            case SelectorVo.TYPE_FAVORITE:
                return STR_FAVORITE;
            case SelectorVo.TYPE_FAVORITE_ALREADY:
                return STR_FAVORITE_ALREADY;
            case SelectorVo.TYPE_COPY:
                return STR_COPY;
            case SelectorVo.TYPE_COMPLAINT_HARASS:
                return STR_COMPLAINT_HARASS;
            case SelectorVo.TYPE_COMPLAINT_FRAUD:
                return STR_COMPLAINT_FRAUD;
            case TYPE_COMPLAINT_FALSE:
                return STR_COMPLAINT_FALSE;
            case SelectorVo.TYPE_COMPLAINT_SEX:
                return STR_COMPLAINT_SEX;
            case SelectorVo.TYPE_COMPLAINT_HOLDER:
                return STR_COMPLAINT_HOLDER;
            case SelectorVo.TYPE_COMPLAINT_AD:
                return STR_COMPLAINT_AD;
            case SelectorVo.TYPE_COMPLAINT_OTHERS:
                return STR_COMPLAINT_OTHERS;
            case SelectorVo.TYPE_CANCEL_REPORT:
                return STR_CANCEL_REPORT;
            case TYPE_PAY_ALIPAY:
                return STR_PAY_ALIPAY;
            case SelectorVo.TYPE_PAY_WX:
                return STR_PAY_WX;
            case SelectorVo.TYPE_DELETE_AND_ADD_BLACK:
                return STR_DELETE_AND_ADD_BLACK;
            case SelectorVo.TYPE_REMOVE_HOT:
                return STR_REMOVE_HOT_AND_TOP;
            case SelectorVo.TYPE_REMOVE_TOP:
                return STR_REMOVE_TOP;
            case SelectorVo.TYPE_ADD_HOT:
                return STR_ADD_HOT;
            case SelectorVo.TYPE_ADD_TOP:
                return STR_ADD_TOP;
            case SelectorVo.TYPE_BONUS:
                return STR_BONUS;
            // Any value outside 0 to 30, such as 31 or -1, returns the empty string rather than
            // null, so callers get a blank label instead of an exception.
            default:
                return "";
        }
    }
}
