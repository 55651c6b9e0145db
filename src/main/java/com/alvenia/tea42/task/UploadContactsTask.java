package com.alvenia.tea42.task;

import android.database.Cursor;
import android.provider.ContactsContract.CommonDataKinds.Phone;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.model.clientVo.ContactUploadVo;
import com.alvenia.tea42.util.ContactUploadUtil;
import com.alvenia.tea42.util.MD5Util;
import com.alvenia.tea42.util.PhoneNumberUtil;
import com.alvenia.tea42.util.async.AsyncTask;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传通讯录: reads the contacts' numbers and, when they differ from the last upload, sends them
 * (MD5 of the formatted number and its masked form) in batches. The list is saved only after every
 * batch went through, so a failed upload is tried again next time.
 */
public class UploadContactsTask extends AsyncTask<Object, Object, Object> {

    private static final int BATCH_SIZE = 500;

    private boolean mRegFlag;

    public UploadContactsTask(boolean regFlag) {
        mRegFlag = regFlag;
    }

    @Override
    protected Object onDoingBackground(Object... params) {
        List<ContactUploadVo> contacts = new ArrayList<ContactUploadVo>();
        Cursor cursor = null;
        try {
            // Sorted by number so that the comparison with the saved list does not depend on names.
            cursor = App.instance.getContentResolver().query(Phone.CONTENT_URI,
                    new String[]{Phone.NUMBER}, null, null, Phone.NUMBER + " asc");
            while (cursor != null && cursor.moveToNext()) {
                String number = cursor.getString(0);
                if (number != null) {
                    number = PhoneNumberUtil.formatNumber(number);
                    contacts.add(new ContactUploadVo(MD5Util.MD5Encode(number), PhoneNumberUtil.getSecretNumber(number)));
                }
            }
        } catch (SecurityException e) {
            // Started without the contacts permission: nothing can be read.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (!ContactUploadUtil.isContactChange(ContactUploadUtil.readContacts(), contacts)) {
            return null;
        }
        int start = 0;
        do {
            int end = Math.min(start + BATCH_SIZE, contacts.size());
            ResultJson result = UserAPI.uploadContacts(contacts.subList(start, end), mRegFlag, end < contacts.size()).post();
            if (!result.getStatus()) {
                return null;
            }
            start = end;
        } while (start < contacts.size());
        ContactUploadUtil.saveContacts(contacts);
        return null;
    }
}
