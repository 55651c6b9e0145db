/*
 * Static helpers for dialogs. showAnyway adds a dialog fragment through a transaction that
 * tolerates a saved state. createSimpleInfoDialog chooses between a list-picking dialog and a
 * text-editing dialog based on the SimpleInfoVo type.
 */
package com.alvenia.tea42.ui.dialog;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.alvenia.tea42.interfaces.SimpleInfoDialogInterface;
import com.alvenia.tea42.model.clientVo.SimpleInfoVo;
import com.alvenia.tea42.model.clientVo.user_info.CodeItem;

import java.util.ArrayList;

public class ShowDialogHelper {

	public static void showAnyway(DialogFragment dialog,FragmentManager manager){
		// The class name doubles as the fragment tag. commitAllowingStateLoss lets the add go
		// through even after the host has saved its state, but the add can then be lost when that
		// state is restored.
		manager.beginTransaction().add(dialog, dialog.getClass().getName()).commitAllowingStateLoss();
	}

	/**
	 * Amount (2) and duration (3) are picked from a list; title and phone numbers (1, 4, 5) are
	 * typed in.
	 */
	public static DialogFragment createSimpleInfoDialog(SimpleInfoVo simpleInfoVo, ArrayList<CodeItem> codeItemList,
			SimpleInfoDialogInterface callback){
		// Only these two types use codeItemList; every other type ignores it and gets the edit
		// dialog.
		if(simpleInfoVo.type == SimpleInfoVo.TYPE_REWARD_MONEY || simpleInfoVo.type == SimpleInfoVo.TYPE_REWARD_TIME){
			return SimpleInfoSingleSelectDialog.getInstance(simpleInfoVo, codeItemList, callback);
		}
		return SimpleInfoEditDialog.getInstance(simpleInfoVo, callback);
	}
}
