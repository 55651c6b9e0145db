package com.alvenia.tea42.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.alvenia.tea42.R;

/**
 * Small input dialogs. Each is shown at once and returned, so the caller can look its views up
 * through getWindow().findViewById (picker1/picker2, datePicker, et_content/tv_unit, et_tag,
 * ralation_radiogroup with its buttons and edittext) and fill them; the confirm button calls
 * CallBack.commit and the cancel button CallBack.cancel.
 */
public class DialogUtil {

    public interface CallBack {
        void commit(DialogInterface dialog, int which);

        void cancel(DialogInterface dialog, int which);
    }

    private static Dialog show(Context context, String title, String message, View view, final CallBack callBack) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context).setTitle(title).setMessage(message).setView(view)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callBack != null) {
                            callBack.commit(dialog, which);
                        }
                    }
                });
        if (callBack != null) {
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    callBack.cancel(dialog, which);
                }
            });
        }
        return builder.show();
    }

    private static NumberPicker picker(Context context, int id) {
        NumberPicker picker = new NumberPicker(context);
        picker.setId(id);
        picker.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /** One wheel, R.id.picker1. */
    public static Dialog showSimpleSelector(Context context, String title, CallBack callBack) {
        return show(context, title, null, LayoutInflater.from(context).inflate(R.layout.w_dialog_simpleselector_layout, null), callBack);
    }

    /** Two wheels side by side, R.id.picker1 and R.id.picker2. */
    public static Dialog showDoubleSelector(Context context, String title, CallBack callBack) {
        LinearLayout layout = new LinearLayout(context);
        layout.addView(picker(context, R.id.picker1));
        layout.addView(picker(context, R.id.picker2));
        return show(context, title, null, layout, callBack);
    }

    /** A text field, R.id.et_content, with a unit label, R.id.tv_unit. */
    public static Dialog showTextSelector(Context context, String title, CallBack callBack) {
        return show(context, title, null, LayoutInflater.from(context).inflate(R.layout.w_dialog_editselector_layout, null), callBack);
    }

    /** A date picker, R.id.datePicker, without the calendar view. */
    public static Dialog showDateSelector(Context context, String title, CallBack callBack) {
        DatePicker datePicker = new DatePicker(context);
        datePicker.setId(R.id.datePicker);
        datePicker.setCalendarViewShown(false);
        return show(context, title, null, datePicker, callBack);
    }

    /** A text field for a new tag, R.id.et_tag. */
    public static Dialog showEditTagDialog(Context context, String title, CallBack callBack) {
        EditText editText = new EditText(context);
        editText.setId(R.id.et_tag);
        editText.setSingleLine(true);
        return show(context, title, null, editText, callBack);
    }

    /**
     * How two users know each other: 同学 / 朋友 / 同事 (R.id.rb_student, rb_friend, rb_tongshi in
     * R.id.ralation_radiogroup) or free text (R.id.edittext).
     */
    public static Dialog showRelationChooseDialog(Context context, String title, CallBack callBack) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        RadioGroup group = new RadioGroup(context);
        group.setId(R.id.ralation_radiogroup);
        group.setOrientation(RadioGroup.HORIZONTAL);
        int[] ids = {R.id.rb_student, R.id.rb_friend, R.id.rb_tongshi};
        String[] labels = {"同学", "朋友", "同事"};
        for (int i = 0; i < ids.length; i++) {
            RadioButton button = new RadioButton(context);
            button.setId(ids[i]);
            button.setText(labels[i]);
            group.addView(button);
        }
        layout.addView(group);
        EditText editText = new EditText(context);
        editText.setId(R.id.edittext);
        editText.setSingleLine(true);
        layout.addView(editText);
        return show(context, title, null, layout, callBack);
    }

    public static Dialog showSimpleDialog(Context context, String title, String content, CallBack callBack) {
        return show(context, title, content, null, callBack);
    }

    public static Dialog showDialogRecommend(Context context, String title, String content, CallBack callBack) {
        return show(context, title, content, null, callBack);
    }

    /**
     * Heart box notice. With invite true (boxes still locked: each friend unlocks one) the confirm
     * button opens the friend invitation screen.
     */
    public static Dialog showDialogXinDong(final Context context, String content, final boolean invite) {
        return show(context, null, content, null, invite ? new CallBack() {
            @Override
            public void commit(DialogInterface dialog, int which) {
                IntentUtil.startFriendInviteIndexActivity(context);
            }

            @Override
            public void cancel(DialogInterface dialog, int which) {
            }
        } : null);
    }
}
