package com.alvenia.tea42.constant;

/**
 * 错误码提示: ErrorUtil looks up a public static String named Err_&lt;code&gt; (Err__&lt;-code&gt; for
 * codes &lt;= 0) here and shows the server's msg when there is none.
 */
public class ErrorConstant {
}
