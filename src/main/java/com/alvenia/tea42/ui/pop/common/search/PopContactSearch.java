/*
 * Provides a full-screen search overlay over a contact list. Each text change in the SearchView
 * rebuilds mResultList from the given ContactSort list, and the ContactProcessAdapter shows the
 * result. Item selections go to the ProcessItemSelected callback passed to the adapter. Cancel,
 * and any other dismissal, ends in the DismissListener. show() places the window, offset by the
 * navigation bar height when there is one, and animates its parts in.
 */
package com.alvenia.tea42.ui.pop.common.search;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.alvenia.tea42.R;
import com.alvenia.tea42.adapter.common.ContactProcessAdapter;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;
import com.alvenia.tea42.ui.fragment.common.ContactSelectFragment;
import com.alvenia.tea42.ui.widget.common.search.SearchView;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.ScreenUtil;
import com.alvenia.tea42.util.SystemUtil;
import com.alvenia.tea42.util.itemdecoration.DividerItemDecoration;

import java.util.ArrayList;

/**
 * 标题：PopContactSearch
 * 功能：联系人搜索
 */
public class PopContactSearch extends PopupWindow{
    private LinearLayout mGlobal;
    private SearchView mSearchView;
    private RecyclerView mRV;
    private ContactProcessAdapter mAdapter;

    private Context context;
    /**
     * Held by reference, so changes the caller makes to this list show up in the next search.
     */
    private ArrayList<ContactSort> mContactSortList;
    /**
     * A single list that is reused: it is cleared on every text change and handed to the adapter
     * again.
     */
    private ArrayList<ContactSort> mResultList;
    private ContactSelectFragment.ProcessItemSelected mProcessItemSelected;
    private DismissListener mDismissListener;

    public PopContactSearch(Context context, ArrayList<ContactSort> contactSortArrayList, ContactSelectFragment.ProcessItemSelected processItemSelected, DismissListener dismissListener) {
        super(context);
        this.context = context;
        this.mContactSortList = contactSortArrayList;
        mProcessItemSelected = processItemSelected;
        this.mDismissListener = dismissListener;
        mResultList = new ArrayList<>();
        init(context);
    }

    private void init(Context context) {
        mGlobal = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.p_contact_select, null);
        initView();
        setupPop();
    }

    private void initView() {
        mSearchView = (SearchView) mGlobal.findViewById(R.id.sv);
        mRV = (RecyclerView) mGlobal.findViewById(R.id.rv);

        mSearchView.updateViewByRole(LocalDataHelper.getRole());

        mSearchView.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mSearchView.setTextChangeListener(new SearchView.TextChangeListener() {
            @Override
            public void textChanged(String str) {
                // The query is trimmed and uppercased, e.g. " ab " becomes "AB". Digits are
                // unchanged, so number prefixes still match.
                String filterStr =  str.toString().trim().toUpperCase();

                mResultList.clear();

                //搜索词为空时显示空结果
                if(EmptyUtil.isEmpty(filterStr)) {
                    mAdapter.update(mResultList);
                } else {

                    // The checks run in order and the first match wins, so each contact is added
                    // at most once. They are: the whole name equals the query ignoring case, the
                    // contact's index char equals the query's first character, or the number
                    // starts with the query. With "138", numbers starting with 138 match, and so
                    // does any contact whose char is '1'. With a query of two or more letters, the
                    // index-char test alone still brings in every contact filed under the first
                    // letter.
                    for (ContactSort bean : mContactSortList){
                        if(bean.contact.getName().compareToIgnoreCase(filterStr) == 0) {
                            mResultList.add(bean);
                        } else if(bean.getChar() == filterStr.toUpperCase().charAt(0)){
                            //按字母查找
                            mResultList.add(bean);
                        } else if(bean.contact.getNumber().startsWith(filterStr)) {
                            mResultList.add(bean);
                        }
                    }

                    mAdapter.update(mResultList);
                }
            }
        });
        mRV.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mRV.setItemAnimator(new DefaultItemAnimator());
        // The divider starts 60dp plus the horizontal margin from the left edge.
        DividerItemDecoration divider = new DividerItemDecoration.Builder()
                .setOffsetLeft(ScreenUtil.dip2px(context, 60) + context.getResources().getDimensionPixelOffset(R.dimen.horizontal_margin)).build(context);

        mRV.addItemDecoration(divider);
        mRV.setHasFixedSize(true); //主要是用来优化的
        // The text listener uses mAdapter but is registered above this line; that works because
        // the listener runs only on later text changes, after initView has finished.
        mAdapter = new ContactProcessAdapter(mProcessItemSelected);
        mRV.setAdapter(mAdapter);
    }

    private void setupPop() {
        setContentView(mGlobal);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // The window fills the whole screen, and the transparent background leaves the inflated
        // layout's own look in charge.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setFocusable(true);

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                if (mDismissListener != null) {
                    mDismissListener.onDismiss();
                }
            }
        });
    }


    /**
     * With NO_GRAVITY the y value is counted from the top of the screen, so a device with a
     * navigation bar has the window pushed down by that bar's height.
     */
    public void show(View v) {
        if(SystemUtil.checkDeviceHasNavigationBar(context)) {
            showAtLocation(v, Gravity.NO_GRAVITY, 0, SystemUtil.getNavigationBarHeight(context));
        } else {
            showAtLocation(v, Gravity.NO_GRAVITY, 0, 0);
        }

        showAnimation();
    }

    /**
     * The whole layout fades in while the search bar slides in from the top and the list slides up
     * from the bottom.
     */
    private void showAnimation() {
        mGlobal.startAnimation(AnimationUtils.loadAnimation(context, R.anim.abc_fade_in));
        mSearchView.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_in_from_top));
        mRV.startAnimation(AnimationUtils.loadAnimation(context, R.anim.slide_up_from_bottom));
    }

    public interface DismissListener{
        void onDismiss();
    }
}
