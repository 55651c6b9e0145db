/*
 * Turns the first error of a server result into a toast, preferring a message constant from
 * ErrorConstant that is looked up by reflection from the error code.
 */
package com.alvenia.tea42.util;

import android.widget.Toast;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.ErrorInfo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.constant.ErrorConstant;

import java.lang.reflect.Field;
import java.util.LinkedList;

public class ErrorUtil {
    private static String getErrorMsg(int code, String origin) {
        // Positive codes map to Err_ plus the code, codes 0 and below to Err__ plus the magnitude:
        // 105 gives Err_105, -3 gives Err__3. A missing field falls back to the server's message.
        String property = "Err_" + code;
        if (code <= 0)
            property = "Err__" + code * -1;
        try {
            Field f = ErrorConstant.class.getField(property);
            return (String) f.get(null);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return origin;
    }

    public static void showError(ResultJson mResultJson) {
        if (mResultJson == null)
            return;
        LinkedList<ErrorInfo> errors = mResultJson.getErrors();
        if (errors == null || errors.size() == 0)
            return;

        ErrorInfo mErrorInfo = errors.get(0);
        int code = mErrorInfo.getCode();
        String mMsg = getErrorMsg(code, mErrorInfo.getMsg());
        // With no text from either source, the raw code is shown in a long toast instead.
        if (mMsg == null || mMsg.equals(""))
            Toast.makeText(App.instance, "error code:" + code, Toast.LENGTH_LONG)
                    .show();
        else
            Toast.makeText(App.instance, mMsg, Toast.LENGTH_SHORT).show();
    }
}
