/*
 * Checks ResultJsonParser.parse, which takes the answer text, an item class name and a content
 * class. The SERVER_ERROR and NETWORK_ERROR markers of StringRequest each become one error with
 * code 1 and a fixed message. A server error keeps its own code and message and leaves content
 * null. List content is filled with objects of the named item class.
 */
package com.alvenia.tea42.api.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.ErrorInfo;
import com.alvenia.domain.vo.serverVo.userdata.LoginResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.LinkedList;
import java.util.List;

/** How an answer becomes a ResultJson: the two failure markers of StringRequest, a parsed error, a parsed list. */
@RunWith(RobolectricTestRunner.class)
public class ResultJsonParserTest {

    /**
     * Fails the test unless status is false and exactly one error came back, then hands that error
     * to the caller.
     */
    private static ErrorInfo onlyError(ResultJson json) {
        assertFalse(json.getStatus());
        assertEquals(1, json.getErrors().size());
        return (ErrorInfo) json.getErrors().get(0);
    }

    @Test
    public void failureMarkersBecomeErrorsWithoutParsing() {
        ErrorInfo server = onlyError(ResultJsonParser.parse(StringRequest.SERVER_ERROR, null, LoginResp.class));
        assertEquals(1, server.getCode());
        assertEquals("服务器异常！", server.getMsg());
        ErrorInfo network = onlyError(ResultJsonParser.parse(StringRequest.NETWORK_ERROR, null, LoginResp.class));
        assertEquals(1, network.getCode());
        assertEquals("当前网络异常！", network.getMsg());
    }

    @Test
    public void parsedErrorKeepsServerCodeAndMessage() {
        ResultJson json = ResultJsonParser.parse("{\"status\":false,\"errors\":[{\"code\":-32000,\"msg\":\"请重新登录\"}]}",
                null, LoginResp.class);
        ErrorInfo error = onlyError(json);
        assertEquals(-32000, error.getCode());
        assertEquals("请重新登录", error.getMsg());
        assertEquals(null, json.getContent());
    }

    @Test
    public void listContentIsReadAsItemsOfTheNamedClass() {
        // The second argument names the class of each item and the third is the container, so each
        // map in the array becomes a LoginResp.
        ResultJson json = ResultJsonParser.parse("{\"status\":true,\"content\":[{\"uid\":7,\"name\":\"Pei\"}],\"errors\":[]}",
                LoginResp.class.getName(), LinkedList.class);
        assertTrue(json.getStatus());
        List<?> list = (List<?>) json.getContent();
        // The uid is read as a long, which is why the test expects 7L.
        assertEquals(7L, ((LoginResp) list.get(0)).getUid());
        assertEquals("Pei", ((LoginResp) list.get(0)).getName());
    }
}
