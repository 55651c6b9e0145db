/*
 * Stores one avatar-and-uuid record as XML in the app-private file uu_account and reads such
 * records back. saveAvatarWithUuid writes a uu_account root holding one avatarWithUuidVo element
 * with uuid and avatarPath children, and readAvatarWithUuid walks the same structure with a pull
 * parser. Both open the file through App.instance, so it must be set before either is called, and
 * both print and swallow any exception.
 */
package com.alvenia.tea42.util;

import android.content.Context;

import com.alvenia.tea42.App;
import com.alvenia.tea42.model.clientVo.account.AvatarWithUuidVo;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class XmlUtil {
    private static final String UU_ACCOUNT = "uu_account";

    public static void saveAvatarWithUuid(AvatarWithUuidVo avatarWithUuid){
        FileOutputStream fos = null;
        try {
            // MODE_PRIVATE replaces any existing file, so each save leaves only the latest record.
            fos = App.instance.openFileOutput(UU_ACCOUNT, Context.MODE_PRIVATE);
            XmlSerializer serializer = XmlPullParserFactory.newInstance().newSerializer();
            serializer.setOutput(fos, "UTF-8");
            serializer.startTag(null, UU_ACCOUNT);
            serializer.startTag(null, "avatarWithUuidVo");
            serializer.startTag(null, "uuid");
            serializer.text(avatarWithUuid.getUuid());
            serializer.endTag(null, "uuid");
            serializer.startTag(null, "avatarPath");
            serializer.text(avatarWithUuid.getAvatarPath());
            serializer.endTag(null, "avatarPath");
            serializer.endTag(null, "avatarWithUuidVo");
            serializer.endTag(null, UU_ACCOUNT);
            // endDocument closes any open tags and flushes the serializer before the stream is
            // closed below.
            serializer.endDocument();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static List<AvatarWithUuidVo> readAvatarWithUuid(){
        XmlPullParser xmlParser;
        // Returned even on failure: a missing file or a parse error yields an empty list or the
        // records completed before the error.
        List<AvatarWithUuidVo> resultList = new ArrayList<AvatarWithUuidVo>();
        AvatarWithUuidVo info = null;
        FileInputStream in = null;
        try {
            xmlParser = XmlPullParserFactory.newInstance().newPullParser();
            in =  App.instance.openFileInput(UU_ACCOUNT);
            xmlParser.setInput(in, "UTF-8");
            int evtType = xmlParser.getEventType();
            while (evtType != XmlPullParser.END_DOCUMENT) {
                // getName is null for non-tag events, so the literals are compared against it
                // rather than the other way round.
                String tag = xmlParser.getName();
                switch (evtType) {
                    case XmlPullParser.START_DOCUMENT:
                        break;
                    case XmlPullParser.START_TAG:
                        // A new object starts at each avatarWithUuidVo open tag. A uuid or
                        // avatarPath tag outside one finds info null and throws, which ends
                        // parsing through the catch.
                        if("avatarWithUuidVo".equals(tag)) {
                            info = new AvatarWithUuidVo();
                        }
                        if ("uuid".equals(tag)) {
                            // nextText reads the element's text and leaves the parser on its end
                            // tag, which the next() call then moves past.
                            String uuid = xmlParser.nextText();
                            info.setUuid(uuid);
                        }
                        if ("avatarPath".equals(tag)) {
                            String avatarPath = xmlParser.nextText();
                            info.setAvatarPath(avatarPath);
                        }
                        break;
                    case XmlPullParser.END_TAG:
                        // A record is added only when its element closes, and info is then cleared
                        // so later fields cannot reuse it.
                        if ("avatarWithUuidVo".equals(tag)) {
                            resultList.add(info);
                            info = null;
                        }
                        break;
                }
                evtType = xmlParser.next();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return resultList;
    }

}
