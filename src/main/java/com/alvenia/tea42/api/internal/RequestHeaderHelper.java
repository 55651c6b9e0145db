/*
 * Builds the fifteen HTTP headers sent with API calls, taking the user, token and ids from
 * LocalDataHelper and the device details from PhoneUtil. Signature computes a signature over the
 * same token, time, device id, device type and user id strings that are also sent in their own
 * headers, so the two uses must get identical values. The carry_zhou header comes from the key
 * cached in HttpSignature, read through getCarryZhou.
 */
package com.alvenia.tea42.api.internal;

import android.util.Log;

import com.alvenia.signature.Signature;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.L;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PhoneUtil;

import org.apache.http.Header;
import org.apache.http.message.BasicHeader;

public class RequestHeaderHelper {
    /**
     * 获取默认http请求头
     */
    public static Header[] getDefaultHeaders() {
        // The size must equal the number of slots filled below; a sixteenth header needs a larger
        // array, or its assignment throws ArrayIndexOutOfBoundsException.
        Header[] headers = new Header[15];

        String ApiUserID = "" + LocalDataHelper.getUid();
        String ApiDeviceID = "" + PhoneUtil.DeviceInfo;
        //是否登陆了 null
        String ApiToken = "";
        // When logged out the token stays empty, so API-Token is sent empty and the signature
        // covers an empty string.
        if(!EmptyUtil.isEmpty(LocalDataHelper.getToken())){
            ApiToken = "" + LocalDataHelper.getToken();
        };
        // Milliseconds since the epoch, as text; this one string is both signed and sent as
        // API-TIME.
        String ApiTime = "" + (System.currentTimeMillis());
        String ApiDeviceType = "" + PhoneUtil.DeviceType;
        String sign = Signature.instance.makeSignature(ApiToken, ApiTime, ApiDeviceID, ApiDeviceType, ApiUserID);
        //carryZhou
        Long keyLong = getCarryZhou();
        long carry = Signature.instance.getCarry(keyLong);
        String apiUUID = "" + LocalDataHelper.getUUid();
        String apiGID = "" + LocalDataHelper.getGid();
        /**
         *  ApiUserID
         ApiDeviceID
         ApiDeviceName
         ApiDeviceType
         ApiDeviceInfo
         Token
         AppVersion
         ApiVersion
         API-SIGN
         API-TIME
         */
        headers[0] = new BasicHeader("API-UserID", ApiUserID);
        headers[1] = new BasicHeader("API-DeviceID", ApiDeviceID);
        headers[2] = new BasicHeader("API-DeviceInfo", "" + PhoneUtil.DeviceName);
        headers[3] = new BasicHeader("API-DeviceType", ApiDeviceType);
        headers[4] = new BasicHeader("API-DeviceName", "" + PhoneUtil.model);
        headers[5] = new BasicHeader("API-Token", ApiToken);
        headers[6] = new BasicHeader("API-AppVersion", "" + PhoneUtil.AppVersion);
        headers[7] = new BasicHeader("API-ApiVersion", "1.5");
        headers[8] = new BasicHeader("API-SIGN", sign);
        headers[9] = new BasicHeader("API-TIME", ApiTime);
        headers[10] = new BasicHeader("carry_zhou", carry + "");
        // Asking for gzip matches RequestUtil.inputStream2String, which always reads the body
        // through GZIPInputStream.
        headers[11] = new BasicHeader("Accept-Encoding", "gzip");
        headers[12] = new BasicHeader("sid", PhoneUtil.uuSid);
        headers[13] = new BasicHeader("API-UUID", apiUUID);
        headers[14] = new BasicHeader("API-GID", apiGID);
        return headers;
    }

    /**
     * 打印header的值
     */
    private static void print(Header[] headers) {
        for (Header header : headers) {
            L.a("--------------------------请求--------------------------", "headers -> key:" + header.getName() + "-value:" + header.getValue());
        }
    }

    /**
     * 读取缓存的 app key，无效时返回 0
     */
    private static Long getCarryZhou() {
        String key = HttpSignature.get();
        Long cnum = 0L;
        // The text "null" in any case, e.g. "NULL", counts as absent just like null or empty,
        // giving 0.
        if ((key != null) && (!key.toLowerCase().equals("null")) && (key.length() > 0)) {
            try {
                cnum = Long.valueOf(key);
            } catch (Exception e) {
                Log.e("", "app key cache error", e);
                cnum = 0L;
            }
        }
        return cnum;
    }
}
