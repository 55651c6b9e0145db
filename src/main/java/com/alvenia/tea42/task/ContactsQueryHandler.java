/*
 * Runs an asynchronous query over the contacts phone table and hands the resulting cursor to a
 * ContactsQueried callback. Callers construct it with a ContentResolver and a callback, then call
 * query(). AsyncQueryHandler delivers onQueryComplete on the thread whose looper created the
 * handler.
 */
package com.alvenia.tea42.task;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;

public class ContactsQueryHandler extends AsyncQueryHandler {

    public static final Uri URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;
    public static final String[] PROJECTION = {
            ContactsContract.CommonDataKinds.Phone._ID,
            ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            "data8",
            ContactsContract.Data.PHOTO_ID,
            ContactsContract.Data.CONTACT_ID
    };

    private ContactsQueried contactsQueried;

    public interface ContactsQueried {
        void handleContacts(Cursor cursor);
    }

    public ContactsQueryHandler(ContentResolver cr, ContactsQueried contactsQueried) {
        super(cr);
        this.contactsQueried = contactsQueried;
    }

    public void query() {
        // Token 0 and a null cookie are passed because onQueryComplete ignores both; rows are
        // sorted by display name with locale-aware collation.
        startQuery(0, null, URI, PROJECTION, null, null, Phone.DISPLAY_NAME + " COLLATE LOCALIZED asc");
    }

    @Override
    protected void onQueryComplete(int token, Object cookie, Cursor cursor) {
        super.onQueryComplete(token, cookie, cursor);

        // The cursor can be null when the query fails. It is passed on as is, and since this class
        // never closes it, the callback is responsible for closing it.
        if (contactsQueried != null) {
            contactsQueried.handleContacts(cursor);
        }
    }
}
