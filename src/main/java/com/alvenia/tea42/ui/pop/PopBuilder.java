/*
 * Shows a full-width popup sized to its content that holds a PopSingleList. The list gets two
 * caller texts plus a fixed third label. Its entry animations start once the window is shown, and
 * they are cleared again when the window is dismissed.
 */
package com.alvenia.tea42.ui.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.alvenia.tea42.R;

public class PopBuilder {

    public static void showSingleListPop(Context context, View anchorView, PopSingleList.OnPopItemClick onPopItemClick, String text_1, String text_2) {
        final PopupWindow popupWindow = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final PopSingleList popSingleList = new PopSingleList(context);

        popupWindow.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.black_t)));
        // The window is handed to the list so the list can dismiss it on any click. A null text_1
        // or text_2 hides that button.
        popSingleList.update(onPopItemClick, popupWindow, text_1, text_2, "取消");
        popupWindow.setContentView(popSingleList);
        // Gravity.NO_GRAVITY at offset (0, 0) places the window at the window origin. The anchor
        // view is used only for its window token.
        popupWindow.showAtLocation(anchorView, Gravity.NO_GRAVITY, 0, 0);
        // The list's animations start after showAtLocation. The dismiss listener registered below
        // is the only place that clears them.
        popSingleList.startAnim();

        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popSingleList.stopAnim();
            }
        });
    }

}
