/*
 * Stores a list of contact entries, each a phone encode and phone secret, as XML in a private app
 * file, reads it back in stored order, and compares two lists. A caller can load the last saved
 * list, compare it with a new one through isContactChange and then save the new one.
 */
package com.alvenia.tea42.util;

import android.content.Context;

import com.alvenia.tea42.App;
import com.alvenia.tea42.model.clientVo.ContactUploadVo;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;
import org.xmlpull.v1.XmlSerializer;

public class ContactUploadUtil {

	/**
	 * Evaluated once when the class is initialized, so the file name keeps the id read at that
	 * moment for the rest of the process.
	 */
	private static final String CONTACT_PATH = "uu_contact_path" + LocalDataHelper.getUUid();

	/**
	 * @param contacts 保存需要上传的电话密文和号码编码
	 */
	public static void saveContacts(List<ContactUploadVo> contacts) {
		FileOutputStream fos = null;
		try {
			// MODE_PRIVATE replaces any earlier file, so each save rewrites the whole list; an
			// exception part way leaves whatever was written so far.
			fos = App.instance.openFileOutput(CONTACT_PATH, Context.MODE_PRIVATE);
			XmlSerializer xmlSerializer = XmlPullParserFactory.newInstance().newSerializer();
			xmlSerializer.setOutput(fos, "UTF-8");
			xmlSerializer.startTag(null, "Contact");
			for (ContactUploadVo contactUploadVo : contacts) {
				xmlSerializer.startTag(null, "ContactUploadVo");
				xmlSerializer.startTag(null, "phoneEncode");
				xmlSerializer.text(contactUploadVo.getPhoneEncode());
				xmlSerializer.endTag(null, "phoneEncode");
				xmlSerializer.startTag(null, "phoneSecret");
				xmlSerializer.text(contactUploadVo.getPhoneSecret());
				xmlSerializer.endTag(null, "phoneSecret");
				xmlSerializer.endTag(null, "ContactUploadVo");				
			}
			xmlSerializer.endTag(null, "Contact");
			xmlSerializer.endDocument();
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
	
	/**
	 * 读出所有联系人
	 */
	public static List<ContactUploadVo> readContacts() {
		List<ContactUploadVo> result = new ArrayList<ContactUploadVo>();
 		ContactUploadVo contactUploadVo = null;
		XmlPullParser pullParser;
		FileInputStream fis = null;
		try {
			pullParser = XmlPullParserFactory.newInstance().newPullParser();
			// A missing file throws and is caught below, so the method then returns an empty list;
			// entries read before any later error stay in the result.
			fis = App.instance.openFileInput(CONTACT_PATH);
			pullParser.setInput(fis, "UTF-8");
			int eventType = pullParser.getEventType();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				String nodeName = pullParser.getName();
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					break;
				case XmlPullParser.START_TAG:
					if ("ContactUploadVo".equals(nodeName)) {
						contactUploadVo = new ContactUploadVo();
					}
					if ("phoneEncode".equals(nodeName)) {
						// nextText moves the parser to the field's end tag, so the next call
						// continues after this field.
						String phoneEncode = pullParser.nextText();
						contactUploadVo.setPhoneEncode(phoneEncode);
					}
					if ("phoneSecret".equals(nodeName)) {
						String phoneSecret = pullParser.nextText();
						contactUploadVo.setPhoneSecret(phoneSecret);
					}
					break;
				case XmlPullParser.END_TAG:
					if ("ContactUploadVo".equals(nodeName)) {
						result.add(contactUploadVo);
						contactUploadVo = null;
					}
					break;
				default:
					break;
				}
				eventType = pullParser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	public static boolean isContactChange(List<ContactUploadVo> oldContacts, List<ContactUploadVo> newContacts) {
		// Lists are compared position by position on phone encode only; the same numbers in
		// another order count as a change, while a changed secret alone does not.
		if (oldContacts.size() != newContacts.size()) 
			return true;
		for (int i = 0; i < newContacts.size(); i++) {
			if (!oldContacts.get(i).getPhoneEncode().equals(newContacts.get(i).getPhoneEncode()))
				return true;
		}
		return false;
	}

}
