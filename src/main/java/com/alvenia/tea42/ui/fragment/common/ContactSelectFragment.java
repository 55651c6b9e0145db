/*
 * Abstract phone-contact picker. A background task reads phone rows from the contacts provider,
 * keeps numbers that are 11 digits long after formatting and pass PhoneNumberUtil's check, and
 * sorts them with SortHelper. The sorted entries fill a vertical list with an IndexBar for jumping
 * by letter. Toggling a row in the full list adds it to or removes it from mSelectedList, which a
 * horizontal strip shows. Tapping an entry in the strip unchecks the matching row in the full list
 * and removes it from the selection. Entries are matched by name plus number. Subclasses supply
 * initFinish, which runs once before the contacts have loaded, and onSubmit, which runs on the
 * sure button.
 */
package com.alvenia.tea42.ui.fragment.common;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.tea42.App;
import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.common.ContactProcessAdapter;
import com.alvenia.tea42.adapter.common.ContactSelectedAdapter;
import com.alvenia.tea42.interfaces.UIEventInterface;
import com.alvenia.tea42.model.clientVo.Contact;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;
import com.alvenia.tea42.ui.empty.Empty_1;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.widget.common.IndexBar;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.PhoneNumberUtil;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.SortHelper;
import com.alvenia.tea42.util.async.RestTask;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ContactSelectFragment extends BaseFragment {

    public static final Uri URI = Uri.parse("content://com.android.contacts/data/phones");

    /**
     * processContactsInternal reads columns by position, so the order matters: index 1 is the
     * display name and index 2 (data1) is the number.
     */
    public static final String[] PROJECTION = {
            "_id",
            "display_name",
            "data1",
            "data8",
            "photo_id",
            "contact_id"
    };

    /**
     * Filled on the background thread and only handed to the adapter and IndexBar in
     * onPostExecute, after the query has finished.
     */
    public ArrayList<ContactSort> mContactSortList;
    /**
     * Holds the same ContactSort objects as mContactSortList, in the order they were selected.
     */
    public ArrayList<ContactSort> mSelectedList;

    public RecyclerView mRVTotal, mRVSelected;

    public IndexBar mIndexBar;
    public TextView mIndex;

    public TextView mSure;

    public Empty_1 mEmpty;

    public ContactSelectedAdapter mSelectedAdapter;
    public ContactProcessAdapter mTotalAdapter;

    public ProcessItemSelected mProcessItemSelected;
    public ProcessItemUnselected mProcessItemUnselected;

    public RelativeLayout mGlobal;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_contact_select, container, false);
    }

    /**
     * Setup waits until here because initViewInternal needs getView(), which exists only after
     * onCreateView.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initInternal();
    }

    /**
     * The order matters. prepareInternal creates the lists and listeners that initViewInternal
     * gives to the adapters, and the views must exist before loading so onPostExecute can fill
     * them. initFinish runs while the contact query is still pending.
     */
    private void initInternal() {
        prepareInternal();

        initViewInternal();
        loadDataInternal();

        initFinish();
    }

    private void prepareInternal() {
        mContactSortList = new ArrayList<>();
        mSelectedList = new ArrayList<>();

        mProcessItemSelected = new ProcessItemSelected();
        mProcessItemUnselected = new ProcessItemUnselected();

    }

    private void initViewInternal() {
        mRVTotal = (RecyclerView) findViewById(R.id.rv_v);
        mRVSelected = (RecyclerView) findViewById(R.id.rv_h);
        mSure = (TextView) findViewById(R.id.tv_sure);
        mIndexBar = (IndexBar) findViewById(R.id.ib);
        mIndex = (TextView) findViewById(R.id.tv_index);

        mEmpty = (Empty_1) findViewById(R.id.empty);

        mGlobal = (RelativeLayout) findViewById(R.id.rl_global);

        mRVTotal.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRVTotal.setItemAnimator(new DefaultItemAnimator());
        // Starts each divider 60dp plus the horizontal margin in from the left edge.
        DividerItemDecoration itemDecoration = new DividerItemDecoration.Builder()
                .setOffsetLeft(ScreenUtil.dip2px(getActivity(), 60.0F) + getResources().getDimensionPixelOffset(R.dimen.horizontal_margin))
                .build(getActivity());
        mRVTotal.addItemDecoration(itemDecoration);
        mRVTotal.setHasFixedSize(true);
        mTotalAdapter = new ContactProcessAdapter(mProcessItemSelected);
        mRVTotal.setAdapter(mTotalAdapter);


        mRVSelected.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        mRVSelected.setItemAnimator(new DefaultItemAnimator());
        mRVTotal.setHasFixedSize(true);
        mSelectedAdapter = new ContactSelectedAdapter(mProcessItemUnselected);
        mRVSelected.setAdapter(mSelectedAdapter);

        mIndexBar.setOnTouchingLetterChangedListener(new IndexBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Only the first character of the touched letter is used. A result of -1 means no
                // row starts with it, and the list stays where it is.
                int position = mTotalAdapter.getPositionForSection(s.charAt(0));
                if (position != -1) {
                    mRVTotal.scrollToPosition(position);
                }
            }
        });
        mIndexBar.setTextView(mIndex);

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit();
            }
        });

        mEmpty.update(8, null);
    }

    /**
     * The progress dialog shows in onPre, the query runs on App.instance.restExecutor, and the UI
     * is filled in onPostExecute. The task returns null because its real result is left in
     * mContactSortList.
     */
    private void loadDataInternal() {
        new RestTask(mRestTaskList) {

            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                queryContactsInternal();
                return null;
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                hideProgress();
                setupViewInternal();
            }
        }.exec(App.instance.restExecutor);
    }

    private void queryContactsInternal() {
        // Sorted by display name with localized collation, and SortHelper sorts the collected list
        // again afterwards.
        Cursor cursor = App.instance.getContentResolver().query(URI, PROJECTION, null, null, "display_name COLLATE LOCALIZED asc");
        processContactsInternal(cursor);
    }

    private void processContactsInternal(Cursor cursor) {
        if (cursor != null && !cursor.isClosed()) {
            try {
            if (cursor.getCount() > 0) {
                // 游标初始指向查询结果的第一条记录的上方
                cursor.moveToFirst();
                // Visits rows by absolute position from 0 to count-1. Each row is one phone
                // number, so a contact with several valid numbers yields several entries.
                for (int i = 0; i < cursor.getCount(); i++) {
                    // 游标向下移动一次
                    cursor.moveToPosition(i);
                    String number = cursor.getString(2);
                    // The number is formatted before the length test, so the test counts
                    // characters after formatting. Numbers that fail either test are dropped
                    // without notice.
                    number = PhoneNumberUtil.formatNumber(number);

                    // keep only valid 11-digit phone numbers
                    if (number.length() == 11 && PhoneNumberUtil.checkPhoneNumber(number)) {
                        String name = cursor.getString(1);
                        // Every contact starts unchecked.
                        Contact object = new Contact(name, number, false);
                        ContactSort contactSort = new ContactSort();
                        contactSort.contact = object;
                        mContactSortList.add(contactSort);
                    }
                }

            }
            } finally {
                // The finally block closes the cursor even if reading a row throws.
                cursor.close();
            }
        }

        // Runs even when the cursor is null, in which case it sorts an empty list.
        SortHelper.sort(mContactSortList);

    }


    private void setupViewInternal() {
        // With no contacts only the empty view is shown, and the IndexBar and adapter are left
        // unset.
        if (EmptyUtil.isEmpty(mContactSortList)) {
            mEmpty.setVisibility(View.VISIBLE);
        } else {
            mEmpty.setVisibility(View.GONE);
            mIndexBar.initIndex(mContactSortList);
            mTotalAdapter.update(mContactSortList);
        }
    }

    public abstract void initFinish();

    public abstract void onSubmit();

    /**
     * Called by the full-list adapter. It reads the item's current check flag as the new state:
     * unchecked removes the first selected entry with the same name and number, and checked
     * appends the item. The strip is then refreshed.
     */
    public class ProcessItemSelected implements UIEventInterface {

        @Override
        public void event(Object event, int position) {
            ContactSort item = (ContactSort) event;
            if (!item.contact.isCheck()) {// 被取消选中
                Iterator<ContactSort> iterator = mSelectedList.iterator();
                while (iterator.hasNext()) {
                    ContactSort temp = iterator.next();
                    if (temp.contact.getName().equals(item.contact.getName()) && temp.contact.getNumber()
                            .equals(item.contact.getNumber())) {
                        iterator.remove();
                        break;
                    }
                }
            } else {// 被选中行为
                mSelectedList.add(item);
            }
            mSelectedAdapter.update(mSelectedList);
        }
    }

    /**
     * Called from the selected strip. It clears the check flag on the first full-list entry with
     * the same name and number and refreshes the list. It then removes the first matching selected
     * entry and refreshes the strip.
     */
    class ProcessItemUnselected implements UIEventInterface {

        @Override
        public void event(Object event, int position) {
            ContactSort item = (ContactSort) event;

            Iterator<ContactSort> iteratorTotal = mContactSortList.iterator();
            while (iteratorTotal.hasNext()) {
                ContactSort temp = iteratorTotal.next();
                if (temp.contact.getName().equals(item.contact.getName()) && temp.contact.getNumber()
                        .equals(item.contact.getNumber())) {
                    temp.contact.setCheck(false);
                    break;
                }
            }
            mTotalAdapter.update(mContactSortList);

            Iterator<ContactSort> iteratorSelected = mSelectedList.iterator();
            while (iteratorSelected.hasNext()) {
                ContactSort temp = iteratorSelected.next();
                if (temp.contact.getName().equals(item.contact.getName()) && temp.contact.getNumber()
                        .equals(item.contact.getNumber())) {
                    iteratorSelected.remove();
                    break;
                }
            }

            mSelectedAdapter.update(mSelectedList);
        }
    }
}
