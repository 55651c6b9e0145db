package com.alvenia.tea42.ui.dialog;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

public class ShowDialogHelper {

	public static void showAnyway(DialogFragment dialog,FragmentManager manager){
		// Committing with state loss allowed avoids an exception when the host has already saved
		// its state; the tag is the dialog's class name.
		manager.beginTransaction().add(dialog, dialog.getClass().getName()).commitAllowingStateLoss();
	}
}
