/*
 * Shows a text-entry dialog whose title and hint come from getInstance, and passes the trimmed
 * input to the IDialog callback, commit on confirm and cancel on cancel, before closing.
 */
package com.alvenia.tea42.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.alvenia.tea42.R;
import com.alvenia.tea42.interfaces.IDialog;

public class EditDialog extends DialogFragment {

    private String mTitle;
    private EditText mContentET;
    private String mHint;

    private IDialog mCallback;


    /**
     * Values are set straight on the new instance, so they live only in this object; a null
     * callback is allowed, and then the buttons only close the dialog.
     */
    public static EditDialog getInstance(String title, String hint, IDialog callback) {

        EditDialog editDialog = new EditDialog();
        editDialog.mTitle = title;
        editDialog.mHint = hint;
        editDialog.mCallback = callback;
        return editDialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.w_dialog_edit, null);
        // Kept as a field so the button listeners read the text at click time, not when the dialog
        // is built.
        mContentET = (EditText) contentView.findViewById(R.id.et_content);
        mContentET.setHint(mHint);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(mTitle);
        builder.setView(contentView);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (mCallback != null) {

                    // Cancel also passes the typed text, trimmed, so the callback can see what was
                    // entered before the user backed out.
                    mCallback.cancel(mContentET.getText().toString().trim());
                }
                dialogInterface.dismiss();
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (mCallback != null) {

                    mCallback.commit(mContentET.getText().toString().trim());
                }
                dialogInterface.dismiss();
            }
        });

        return builder.create();
    }


}
