/*
 * Lists a set of profile requirements, each marked as met or not, and offers one action button
 * that depends on an unmet requirement. init builds one InfoRequireCheckItem row per entry and, in
 * the same pass, picks the unmet entry with the highest priority. dealFalseType sets the button
 * text from that entry's type, and onClick closes the dialog and routes on the same type. The list
 * comes only from newInstance, so a recreated instance closes itself.
 */
package com.alvenia.tea42.ui.dialog;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.model.clientVo.user.InfoRequireCheckVo;
import com.alvenia.tea42.ui.activity.MainActivity;
import com.alvenia.tea42.util.IntentUtil;
import com.alvenia.tea42.util.LocalDataHelper;

import java.util.List;

public class InfoRequireCheckDialog extends BaseDialog implements View.OnClickListener{
    /**
     * Set by newInstance. Iterated once in init, in order, which is also the row order on screen.
     */
    public List<InfoRequireCheckVo> requireCheckVoList;
    /**
     * Despite its name, holds the unmet entry with the highest priority, not the first. It stays
     * null when every entry matches, and both the button text and the click routing then fall
     * back.
     */
    public InfoRequireCheckVo firstFalseCheckVo;

    private TextView mTitle;
    private LinearLayout mContainer;
    private TextView mAction;

    public static InfoRequireCheckDialog newInstance(List<InfoRequireCheckVo> list){
        InfoRequireCheckDialog infoRequireCheckDialog = new InfoRequireCheckDialog();
        infoRequireCheckDialog.requireCheckVoList = list;
        return infoRequireCheckDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
        // Recreated by the system (e.g. on rotation), the dialog has lost the list newInstance
        // set, so it closes instead of being built.
        if (requireCheckVoList == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.d_info_require_check, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Skips building when the list is missing, which is the case onCreate has already
        // dismissed.
        if (requireCheckVoList != null) {
            init();
        }
    }

    private void init(){
        mTitle = (TextView) getView().findViewById(R.id.tv_title);
        mContainer = (LinearLayout) getView().findViewById(R.id.ll_container);
        mAction = (TextView) getView().findViewById(R.id.tv_action);

        for(InfoRequireCheckVo infoRequireCheckVo : requireCheckVoList){
            InfoRequireCheckItem infoRequireCheckItem = new InfoRequireCheckItem(getActivity());
            infoRequireCheckItem.updateContent(infoRequireCheckVo);
            mContainer.addView(infoRequireCheckItem);

            // Keeps the unmet entry with the larger priority. The comparison is strict, so ties
            // keep the earlier entry. Example: unmet priorities 2, 5, 5 select the first entry
            // with priority 5.
            if(!infoRequireCheckVo.match){
                if(firstFalseCheckVo == null){
                    firstFalseCheckVo = infoRequireCheckVo;
                }else {
                    if(firstFalseCheckVo.priority < infoRequireCheckVo.priority){
                        firstFalseCheckVo = infoRequireCheckVo;
                    }
                }
            }
        }
        // Runs after the loop, once the choice of entry is final.
        dealFalseType();
        mAction.setOnClickListener(this);
    }

    // Action text depends on the type of the unmatched requirement: 1 avatar, 2 credit score, 3 profile info
    private void dealFalseType(){
        if(firstFalseCheckVo == null){
            return;
        }
        switch (firstFalseCheckVo.type){
            case InfoRequireCheckVo.AVATAR:
                mAction.setText("去更新头像");
                break;
            case InfoRequireCheckVo.CREDIT_100:
                mAction.setText("如何获取诚信值");
                break;
            case InfoRequireCheckVo.SHOW_MY_SELF_BASE:
                mAction.setText("去完善自己的资料");
                break;
            default:
                mAction.setText("知道了");
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog closes on every tap. With no unmet entry, or with an unlisted type, nothing
        // else happens. The avatar and profile cases both lead to the same home-page jump.
        dismiss();
        if(firstFalseCheckVo == null){
            return;
        }

        switch (firstFalseCheckVo.type){
            case InfoRequireCheckVo.AVATAR:
                jumpToMyHomePage();
                break;
            case InfoRequireCheckVo.CREDIT_100:
                IntentUtil.startCreditScoreActivity(getActivity(), LocalDataHelper.getUser());
                break;
            case InfoRequireCheckVo.SHOW_MY_SELF_BASE:
                jumpToMyHomePage();
                break;
            default:
         }
    }

    /**
     * Opens MainActivity with menu_number 5 and FLAG_ACTIVITY_CLEAR_TOP. If an instance is already
     * in the back stack, the activities above it are cleared.
     */
    private void jumpToMyHomePage(){
        Intent intent = new Intent(getActivity(), MainActivity.class);
        intent.putExtra("menu_number", 5);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
        IntentUtil.transactionIn(getActivity());
    }

}
