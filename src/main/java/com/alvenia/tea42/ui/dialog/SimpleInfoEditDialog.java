/*
 * Lets the user edit one SimpleInfoVo field as free text, titled with the Vo's key, and hands the
 * Vo plus the trimmed input to a SimpleInfoDialogInterface callback on confirm or cancel.
 * getInstance stores the Vo and callback on the instance. onCreate closes the dialog when the Vo
 * is missing, so that onCreateDialog, which reads the Vo's type and key, runs only when the Vo is
 * set. Input limits are picked from the Vo's type before the AlertDialog is built.
 */
package com.alvenia.tea42.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.SimpleInfoDialogInterface;
import com.alvenia.tea42.model.clientVo.SimpleInfoVo;

public class SimpleInfoEditDialog extends DialogFragment {


    private EditText mContentET;


    private SimpleInfoDialogInterface mCallback;

    private SimpleInfoVo mSimpleInfoVo;

    private TextView mContentFixTV;


    /**
     * The callback may be null; then both buttons only close the dialog without reporting
     * anything.
     */
    public static SimpleInfoEditDialog getInstance(SimpleInfoVo simpleInfoVo, SimpleInfoDialogInterface callback) {

        SimpleInfoEditDialog editDialog = new SimpleInfoEditDialog();
        editDialog.mSimpleInfoVo = simpleInfoVo;
        editDialog.mCallback = callback;
        return editDialog;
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

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.w_dialog_editselector_layout, null);
        mContentET = (EditText) contentView.findViewById(R.id.et_content);
        mContentFixTV = (TextView) contentView.findViewById(R.id.tv_unit);

        // The Vo's type picks the input rules: titles get a 30-character cap, both phone-number
        // types an 11-character cap with a number keypad, and any other type gets no limit from
        // this code.
        switch (mSimpleInfoVo.type) {
            case SimpleInfoVo.TYPE_TITLE:
                mContentET.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(30)}); // 设置最大长度
                break;
            case SimpleInfoVo.TYPE_REWARD_PHONE_NUMBER:
            case SimpleInfoVo.TYPE_ENLIST_PHONE_NUMBER:
                mContentET.setFilters(new InputFilter[]{
                        new InputFilter.LengthFilter(11)}); // 设置最大长度
                // Set after the filter, so phone fields accept only digits, up to 11 of them.
                mContentET.setInputType(InputType.TYPE_CLASS_NUMBER);
                break;
            default:
                break;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The Vo's key doubles as the dialog title, naming the field being edited.
        builder.setTitle(mSimpleInfoVo.key);
        builder.setView(contentView);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (mCallback != null) {
                    // Cancel reports the current trimmed text too, together with the same Vo that
                    // confirm would pass.
                    mCallback.cancel(mSimpleInfoVo, mContentET.getText().toString().trim());
                }
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (mCallback != null) {
                    // The Vo goes back unchanged; applying the new text to it is left to the
                    // callback.
                    mCallback.commit(mSimpleInfoVo, mContentET.getText().toString().trim());
                }
                dialogInterface.dismiss();
            }
        });

        return builder.create();
    }


}
