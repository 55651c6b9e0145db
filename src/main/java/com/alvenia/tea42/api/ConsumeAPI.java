/*
 * Static factories for the gold and payment endpoints: listing gold packages, fetching one
 * product, paying from the balance or through an external channel, reading the gold log and
 * getting an autologin URL. Each method returns a fresh BaseRequest and keeps no state between
 * calls.
 */
package com.alvenia.tea42.api;

import com.alvenia.domain.vo.serverVo.v_1_23.GoldPackageVo;
import com.alvenia.domain.vo.serverVo.v_1_23.UUProductVO;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.domain.vo.serverVo.version2.v_2_2.UserVMoneyInfo;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.api.internal.RequestItemAppender;
import com.alvenia.tea42.api.internal.RequestParamsHelper;
import com.alvenia.tea42.util.EmptyUtil;

import java.util.LinkedList;

public class ConsumeAPI {

    /**
     * @deserializeType {@link GoldPackageVo}
     */
    public static BaseRequest listAllGoldProducts() {
        return new BaseRequest("/v1_23/ListGoldPackage.uu", GoldPackageVo.class.getName(), LinkedList.class);
    }

    /**
     * @return uuProductVo
     */
    public static BaseRequest getUUProduct(int productPageType, String productItem) {
        // productPageType goes out under the key productType and productItem under
        // productIdentifier, so the parameter names here differ from the wire names.
        RequestItemAppender paramAppender = new RequestItemAppender();
        paramAppender.append("productType", RequestParamsHelper.getStringBody(productPageType));
        paramAppender.append("productIdentifier", RequestParamsHelper.getStringBody(productItem));

        return new BaseRequest("/v1_23/GetUUProduct.uu", paramAppender, UUProductVO.class);
    }

    /**
     * 余额付
     */
    public static BaseRequest payByUUGold(long uuProductId) {
        // Balance payment sends only the product id and reads the result as an Integer.
        RequestItemAppender paramAppender = new RequestItemAppender();
        paramAppender.append("uuProductId", RequestParamsHelper.getStringBody(uuProductId));

        return new BaseRequest("/v1_23/GoldPay.uu", paramAppender, Integer.class);
    }

    /**
     * 三方平台付
     * @param channel 支付平台
     */
    public static BaseRequest payByPingPlusPlus(long uuProductId, String channel) {
        // Payment through an external platform sends the product id plus the channel string as
        // given, and reads the reply as a StringVo.
        RequestItemAppender paramAppender = new RequestItemAppender();
        paramAppender.append("uuProductId", RequestParamsHelper.getStringBody(uuProductId));
        paramAppender.append("channel", RequestParamsHelper.getStringBody(channel));

        return new BaseRequest("/v1_23/PingplusPay.uu", paramAppender, StringVo.class);
    }

    /**
     * @deserializeType {@link UserVMoneyInfo}
     */
    public static BaseRequest moneyLog(int pageSize, int currentPageNO){
        // pageSize and currentPageNO are sent as given with no range check, and each page comes
        // back as one UserVMoneyInfo rather than a list.
        RequestItemAppender paramAppender = new RequestItemAppender();
        paramAppender.append("pageSize", RequestParamsHelper.getStringBody(pageSize));
        paramAppender.append("currentPageNO", RequestParamsHelper.getStringBody(currentPageNO));

        return new BaseRequest("/v2_2/GoldDetail.uu", paramAppender, UserVMoneyInfo.class);
    }

    public static BaseRequest getDuiBaUrl(String redirect) {
        BaseRequest result = null;
        // The redirect key is sent only for a value that EmptyUtil.isEmpty rejects as empty;
        // otherwise the same path is requested with no parameters, and both branches read a
        // String.
        if(!EmptyUtil.isEmpty(redirect)) {
            RequestItemAppender paramAppender = new RequestItemAppender();
            paramAppender.append("redirect", RequestParamsHelper.getStringBody(redirect));

            result = new BaseRequest("/v2_2/CreateDuiBaAutologinUrl.uu", paramAppender, String.class);
        } else {
            result = new BaseRequest("/v2_2/CreateDuiBaAutologinUrl.uu", String.class);
        }

        return result;
    }
}
