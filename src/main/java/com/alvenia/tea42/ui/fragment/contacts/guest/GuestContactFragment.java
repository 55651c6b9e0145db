/*
 * Contacts tab shown to a guest: an action bar titled like the main contacts page and one text
 * view whose tap opens the next sign-up screen, chosen by LocalDataHelper.getGuestStatus.
 */
package com.alvenia.tea42.ui.fragment.contacts.guest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.ui.fragment.BaseFragment;
import com.alvenia.tea42.ui.widget.common.UUActionBar;
import com.alvenia.tea42.util.ActionBarHelper;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;

public class GuestContactFragment extends BaseFragment {

    /**
     * 控件
     **/
    private UUActionBar mActionBar;
    private TextView mUU;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.f_contact_guest, null);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
    }

    public void init() {
        initView();
    }

    private void initView() {
        mActionBar = (UUActionBar) findViewById(R.id.actionbar);
        mUU = (TextView) findViewById(R.id.tv_uu);

        ActionBarHelper.init(LocalDataHelper.getRole(), mActionBar, false);
        mActionBar.setTitle("联系人", 0);
        mUU.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 0 opens account creation, and 1 opens the fill-data screen with -1. Any
                // other value opens phone binding. The status is read when the view is tapped, not
                // when the listener is set, so it reflects any change made since setup.
                if(LocalDataHelper.getGuestStatus() == 0)
                {
                    IntentUtil.startNewAccountActivity(getActivity());
                }
                else if(LocalDataHelper.getGuestStatus() == 1)
                {
                    IntentUtil.startFillDataActivity(getActivity(), -1);
                }
                else
                {
                    IntentUtil.startBindPhoneActivity(getActivity());
                }
            }
        });
    }
}
