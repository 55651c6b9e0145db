/*
 * Lets the user pick phone contacts and send them an SMS that introduces a user, then records the
 * introduction on the server. onSubmit builds an smsto URI from the selected numbers, plus a
 * profile link. send shortens that link in the background and opens the messaging app. When that
 * activity returns, onActivityResult reports the selected contacts and the introduced user's uid
 * to the server. onSubmit sets mUri and mLink, and send's callbacks read them later, so send
 * depends on onSubmit having run first.
 */
package com.alvenia.tea42.ui.fragment.matchmaking.index;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.MatchmakeAPI;
import com.alvenia.tea42.model.User;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;
import com.alvenia.tea42.ui.fragment.common.ContactSelectFragment;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.Notifier;
import com.alvenia.tea42.util.StringUtil;
import com.alvenia.tea42.util.async.OuterRestTask;
import com.alvenia.tea42.util.async.RestTask;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class MatchmakingIndexContactFragment extends ContactSelectFragment{
    private User mUser;
    private Uri mUri;
    private int mType;
    private String mLink;

    /**
     * The type is stored as a boxed Integer with putSerializable, and getInt in initFinish still
     * reads it back; it later serves as the request code for the messaging activity.
     */
    public static MatchmakingIndexContactFragment getInstance(User user, int type) {
        MatchmakingIndexContactFragment fragment = new MatchmakingIndexContactFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(User.class.getName(),user);
        bundle.putSerializable("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Reads the arguments once the base fragment finishes setup; onSubmit and onActivityResult
     * both use mUser.uid.
     */
    @Override
    public void initFinish() {
        mUser = (User) getArguments().getSerializable(User.class.getName());
        mType = getArguments().getInt("type");
    }

    @Override
    public void onSubmit() {
        // With an empty selection nothing is sent, and a toast asks the user to choose contacts.
        if(EmptyUtil.isEmpty(mSelectedList)){
            Notifier.t("请选择联系人");
        }else{
            mUri = getShareNumberUri();
            mLink = getOffLineIntruUrl(LocalDataHelper.getUid(),mUser.uid,"1");
            send();
        }
    }


    /**
     * Joins the numbers with semicolons and keeps a trailing one: contacts 123 and 456 give
     * smsto:123;456;.
     */
    private Uri getShareNumberUri() {
        final StringBuffer smsto = new StringBuffer();
        for (ContactSort contactSort : mSelectedList) {
            smsto.append(contactSort.contact.getNumber()).append(";");
        }
        return Uri.parse("smsto:" + smsto.toString());
    }

    public String getOffLineIntruUrl(long nosingle , long single, String type) {
        // Returns null when either id is zero; otherwise the type and both ids go into the query
        // string.
        if(nosingle!=0&&single!=0){
            return "http://mobile.matchmaker.example/index.do?type="+type+"&matchMakerid="+nosingle+"&fromid="+single;
        } else {
            return null;
        }
    }

    private void send(){
        new OuterRestTask(mRestTaskList){
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected Object onDoingBackground(Object... params) {
                // Runs on the background thread; the client's connection manager is shut down in
                // finally whether or not the call succeeds.
                HttpClient httpclient = new DefaultHttpClient();

                // 短链接服务，链接本身要编码，否则其中的 & 会被当成短链接接口的参数
                HttpGet httpget = new HttpGet("http://tinyurl.com/api-create.php?url="+Uri.encode(mLink));
                HttpResponse response;
                // Stays empty on a status outside 200 to 299, a missing body or an IOException,
                // which makes onPostExecute fall back to the full link.
                String constantUrl = "";
                try {
                    response = httpclient.execute(httpget);
                    int status = response.getStatusLine().getStatusCode();
                    HttpEntity entity = response.getEntity();
                    if(status>=200&&status<=299&&entity!=null){
                        constantUrl = StringUtil.inputStream2String(entity.getContent());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    httpclient.getConnectionManager().shutdown();
                }
                return constantUrl;
            }

            @Override
            protected void onPostExecute(Object o) {
                super.onPostExecute(o);
                hideProgress();
                String constantUrl = (String) o;
                Intent intent = new Intent(Intent.ACTION_SENDTO, mUri);
                // The message body carries a link in both branches; only which link differs.
                if(EmptyUtil.isEmpty(constantUrl)){
                    intent.putExtra("sms_body", "给你介绍个对象，我觉得你们俩还挺合适的，您看看！他/她的资料： "+mLink+" （来自叉叉-牵线搭桥找对象）");
                }else{
                    intent.putExtra("sms_body", "给你介绍个对象，我觉得你们俩还挺合适的，您看看！他/她的资料： "+constantUrl+" （来自叉叉-牵线搭桥找对象）");
                }
                // The return from this launch triggers onActivityResult, which records the
                // introduction.
                startActivityForResult(intent,mType);
            }
        }.exec(App.instance.restExecutor);
    }


    /**
     * requestCode and resultCode are not checked, so the server record is sent on every return to
     * this fragment.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //回调后调用服务器接口
        offLineMakeTask(mSelectedList, mUser.uid);
    }

    /**
     * The list travels as params[0] while uid is captured from the parameter; a null list skips
     * the request and yields a null result.
     */
    private void offLineMakeTask(final List<ContactSort> list,final long uid){
        new RestTask<ResultJson>(mRestTaskList){
            @Override
            protected ResultJson onDoingBackground(Object[] params) {
                List<ContactSort> list = (List<ContactSort>) params[0];
                ResultJson resultJson = null;
                if(list != null){
                    resultJson = MatchmakeAPI.lineOffline(list, uid).post();
                }
                return resultJson;
            }
        }.exec(App.instance.restExecutor,list,uid);
    }
}
