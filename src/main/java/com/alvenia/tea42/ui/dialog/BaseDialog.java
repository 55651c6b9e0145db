package com.alvenia.tea42.ui.dialog;

import android.support.v4.app.DialogFragment;

/**
 * Common base of the app's own dialogs (SimpleDialog, ListDialog, MyScoreDialog,
 * InfoRequireCheckDialog); each sets its style and builds its view itself.
 */
public class BaseDialog extends DialogFragment {
}
