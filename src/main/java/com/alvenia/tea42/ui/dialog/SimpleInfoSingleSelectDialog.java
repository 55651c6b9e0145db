/*
 * Shows a wheel picker of CodeItem names so the user can choose one value for a SimpleInfoVo
 * field, then reports the choice as a SimpleInfoSingleSelectResultVo carrying the Vo's type and
 * key plus the chosen name and its code. The item list comes from getInstance, except for the
 * reward-time type, whose list is loaded in initCodeItemList. The picker works on indexes into
 * displayValues, and names link those indexes back to codes, through getIndex when opening and
 * getCode on confirm.
 */
package com.alvenia.tea42.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.NumberPicker;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.SimpleInfoDialogInterface;
import com.alvenia.tea42.model.clientVo.SimpleInfoSingleSelectResultVo;
import com.alvenia.tea42.model.clientVo.SimpleInfoVo;
import com.alvenia.tea42.model.clientVo.user_info.CodeItem;
import com.alvenia.tea42.model.clientVo.user_info.RewardTimeConfVo;

import java.util.ArrayList;

public class SimpleInfoSingleSelectDialog extends DialogFragment {


    private SimpleInfoDialogInterface mCallback;

    private SimpleInfoVo mSimpleInfoVo;

    /**
     * Supplied by getInstance but replaced in initCodeItemList for the reward-time type.
     */
    private ArrayList<CodeItem> mCodeItemList;


    public static SimpleInfoSingleSelectDialog getInstance(SimpleInfoVo simpleInfoVo, ArrayList<CodeItem> codeItemList,
                                                           SimpleInfoDialogInterface callback) {

        SimpleInfoSingleSelectDialog dialog = new SimpleInfoSingleSelectDialog();
        dialog.mSimpleInfoVo = simpleInfoVo;
        dialog.mCodeItemList = codeItemList;
        dialog.mCallback = callback;
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system (e.g. on rotation), the dialog has lost what getInstance set, so
        // it closes instead of being built.
        if (mSimpleInfoVo == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Must run first, because getDisplayValues here and getCode on confirm both read
        // mCodeItemList.
        initCodeItemList();

        View contentView = getActivity().getLayoutInflater().inflate(R.layout.w_dialog_simpleselector_layout, null);
        final NumberPicker picker = (NumberPicker) contentView.findViewById(R.id.picker1);
        final String[] displayValues = getDisplayValues();
        // The range is one slot per name: with three items, values run from 0 to 2.
        picker.setMaxValue(displayValues.length - 1);
        picker.setMinValue(0);
        picker.setDisplayedValues(displayValues);

        // 选中与当前值相同的项
        picker.setValue(getIndex(displayValues, mSimpleInfoVo.value));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(mSimpleInfoVo.key);
        builder.setView(contentView);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (mCallback != null) {
                    // Cancel reports no result, only the Vo, unlike confirm.
                    mCallback.cancel(mSimpleInfoVo, null);
                }
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (mCallback != null) {
                    int type = mSimpleInfoVo.type;
                    String key = mSimpleInfoVo.key;
                    // The picker value is an index into displayValues, whose order matches
                    // mCodeItemList.
                    String name = displayValues[picker.getValue()];
                    // The code is found by name, so if two items share a name the first one's code
                    // is reported.
                    int code = getCode(name);
                    SimpleInfoSingleSelectResultVo simpleInfoSingleSelectResultVo = new SimpleInfoSingleSelectResultVo(type, key, name, code);
                    mCallback.commit(mSimpleInfoVo, simpleInfoSingleSelectResultVo);
                }
                dialogInterface.dismiss();
            }
        });

        return builder.create();
    }

    /**
     * Only the reward-time type loads its own list from RewardTimeConfVo; any other type keeps the
     * list passed to getInstance.
     */
    private void initCodeItemList() {
        switch (mSimpleInfoVo.type) {

            case SimpleInfoVo.TYPE_REWARD_TIME:
                mCodeItemList = RewardTimeConfVo.getRewardTimeList();
                break;
            default:
                break;
        }
    }

    /**
     * Names are copied in list order, so index i in the result matches item i in mCodeItemList.
     */
    private String[] getDisplayValues() {

        String[] temp = new String[mCodeItemList.size()];
        for (int index = 0; index < mCodeItemList.size(); index++) {
            temp[index] = mCodeItemList.get(index).getName();
        }
        return temp;
    }

    /**
     * Returns the index of the first exact match, or 0 when none matches, so the first item is
     * preselected; for names A, B, C, value B gives 1 and value D gives 0.
     */
    private int getIndex(String[] displayValues, String value) {

        int temp = 0;
        for (int index = 0; index < displayValues.length; index++) {

            if (displayValues[index].equals(value)) {

                temp = index;
                break;
            }
        }
        return temp;
    }

    /**
     * Returns the code of the first item with this name, or 0 when no name matches.
     */
    private int getCode(String name) {
        int temp = 0;
        for (CodeItem codeItem : mCodeItemList) {

            if (codeItem.getName().equals(name)) {

                temp = codeItem.code;
                break;
            }
        }
        return temp;
    }

}
