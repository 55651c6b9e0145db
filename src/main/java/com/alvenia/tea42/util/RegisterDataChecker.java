/*
 * Checks whether registration data is complete before it is submitted. checkRegisterData combines
 * four strings passed in with profile fields read from LocalDataHelper. checkRegisterNewAccount
 * reads every field from LocalDataHelper's new-account object. Both return true only when every
 * check passes, and neither reports which field is missing.
 */
package com.alvenia.tea42.util;

public class RegisterDataChecker {

    /**
     * check register data.
     */
    public static boolean checkRegisterData(String phoneEncode, String code,
                                            String password, String phoneSecret) {

        // The four arguments must be non-null and non-empty; a null or "" value in any of them
        // makes the result false.
        boolean option1 = phoneEncode != null && !phoneEncode.equals("");
        boolean option2 = code != null && !code.equals("");
        boolean option3 = password != null && !password.equals("");
        boolean option4 = phoneSecret != null && !phoneSecret.equals("");

        // Avatar only has to be non-null, while name must also be non-empty. Role, birthday and
        // sex count as unset when they equal 0.
        boolean option5 = LocalDataHelper.getAvatar() != null;
        boolean option6 = LocalDataHelper.getName() != null && !LocalDataHelper.getName().equals("");
        boolean option7 = LocalDataHelper.getRole() != 0;
        boolean option8 = LocalDataHelper.getUser().birthday != 0;
        boolean option9 = LocalDataHelper.getSex() != 0;
        // Every check is evaluated before the combined result is returned, so all the
        // LocalDataHelper getters run even when an argument has already failed.
        return option1 && option2 && option3
                && option4 && option5 && option6 && option7 && option8 && option9;
    }

    /***
     * 用于账号注册、创建用户时信息的检查
     * true：全部信息都填写
     * false：有信息没填写
     */
    public static boolean checkRegisterNewAccount() {
        boolean option1 = (LocalDataHelper.getNewAccountVo().name != null && !LocalDataHelper.getNewAccountVo().name.equals(""));
        boolean option2 = LocalDataHelper.getNewAccountVo().sex != 0;
        boolean option3 = LocalDataHelper.getNewAccountVo().birthday != 0;
        boolean option4 = LocalDataHelper.getNewAccountVo().role != 0;
        boolean option5 = LocalDataHelper.getNewAccountVo().avatar != null;
        // These four fields are only checked for null, so empty strings pass here although
        // checkRegisterData rejects them.
        boolean option6 = LocalDataHelper.getNewAccountVo().phoneEncode != null;
        boolean option7 = LocalDataHelper.getNewAccountVo().code != null;
        boolean option8 = LocalDataHelper.getNewAccountVo().password != null;
        boolean option9 = LocalDataHelper.getNewAccountVo().phoneSecret != null;
        return option1 && option2 && option3 && option4 && option5 && option6 && option7 && option8 && option9;
    }
}
