// Stand-in for the WeChat SDK's factory (com.tencent.mm.sdk, not on Maven Central). There is no WeChat app on this
// machine: the IWXAPI made here plays its part. It answers each request as WeChat would when it returns to the app:
// through the handler last given to handleIntent, on the main thread, after sendReq has returned.
// - sign-in (SendAuth.Req): the code is the system property tea42.wechat.code; without it the user is taken to
//   have cancelled (errCode -2);
// - share (SendMessageToWX.Req): done, errCode ERR_OK.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;

public class WXAPIFactory {
    /** The version this stand-in reports: the first one that shares to the timeline. */
    private static final int SUPPORTED_API = 0x21020001;
    private static final int ERR_USER_CANCEL = -2;

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            private IWXAPIEventHandler handler;

            public boolean registerApp(String id) {
                return true;
            }

            public boolean handleIntent(Intent intent, IWXAPIEventHandler h) {
                handler = h;
                return true;
            }

            public boolean isWXAppInstalled() {
                return true;
            }

            public boolean isWXAppSupportAPI() {
                return true;
            }

            public int getWXAppSupportAPI() {
                return SUPPORTED_API;
            }

            public boolean sendReq(BaseReq req) {
                final BaseResp resp;
                if (req instanceof SendAuth.Req) {
                    SendAuth.Resp auth = new SendAuth.Resp();
                    auth.code = System.getProperty("tea42.wechat.code");
                    auth.errCode = auth.code == null || auth.code.isEmpty() ? ERR_USER_CANCEL : BaseResp.ErrCode.ERR_OK;
                    resp = auth;
                } else if (req instanceof SendMessageToWX.Req) {
                    resp = new BaseResp();
                    resp.errCode = BaseResp.ErrCode.ERR_OK;
                } else {
                    return false;
                }
                final IWXAPIEventHandler h = handler;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        if (h != null) {
                            h.onResp(resp);
                        }
                    }
                });
                return true;
            }
        };
    }
}
