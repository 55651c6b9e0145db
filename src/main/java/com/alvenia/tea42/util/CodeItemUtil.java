/*
 * Lookups over a list of CodeItem entries, mapping between codes, names and list positions. Each
 * lookup scans the list in order and uses the first match, so duplicate codes or names resolve to
 * the earliest item.
 */
package com.alvenia.tea42.util;

import com.alvenia.tea42.model.clientVo.user_info.CodeItem;

import java.util.List;

public class CodeItemUtil {
	
	/**
	 * 得到所有codeItem的名字
	 */
	public static String[] getLabelArray(List<CodeItem> codeItemList){
		// The array follows list order, so index i here matches the position getIndex returns for
		// the same item.
		String final_labelArray[] = new String[codeItemList.size()];
		
		for(int i = 0 ; i < codeItemList.size(); i++){
			final_labelArray[i] = codeItemList.get(i).getName();
		}
		
		return final_labelArray;
	}
	
	/**
	 * 根据code得到codeItem
	 */
	public static CodeItem getCodeItem(List<CodeItem> codeItemList, int codeItemCode){
		for(CodeItem mCodeItem : codeItemList){
			if(mCodeItem.code == codeItemCode)
				return mCodeItem;
		}
		return null;
	}
	
	/**
	 * 根据name得到codeItem
	 */
	public static CodeItem getCodeItem(List<CodeItem> codeItemList, String codeItemName){
		for(CodeItem mCodeItem : codeItemList){
			if(mCodeItem.name.equals(codeItemName))
				return mCodeItem;
		}
		return null;
	}
	
	/**
	 * 根据codeItem的name得到code码
	 */
	public static int getCode(List<CodeItem> codeItemList, String codeItemName){
		// Here and in getLabel, a missing entry throws IllegalArgumentException instead of
		// returning null.
		CodeItem mCodeItem = getCodeItem(codeItemList, codeItemName);
		if(mCodeItem == null)
			throw new IllegalArgumentException("不存在这个code item");
		else
			return mCodeItem.code;
	}
	
	/**
	 * 获得codeItem的名字
	 */
	public static String getLabel(List<CodeItem> codeItemList, int codeCode){
		CodeItem mCodeItem = getCodeItem(codeItemList, codeCode);
		if(mCodeItem == null)
			throw new IllegalArgumentException("不存在这个code item");
		else
			return mCodeItem.name;
	}
	
	/**
	 * Returns the first position whose code matches; for example codes [3, 5, 7] with code 5 give
	 * 1, and code 9 gives defaultIndex.
	 */
	public static int getIndex(List<CodeItem> codeItemList, int codeCode, int defaultIndex) {
		for (int i = 0; i < codeItemList.size(); i++) {
			if (codeItemList.get(i).code == codeCode)
				return i;
		}
		return defaultIndex;
	}
	
	public static int getIndex(List<CodeItem> codeItemList, String label, int defaultIndex) {
		for (int i = 0; i < codeItemList.size(); i++) {
			if (codeItemList.get(i).name.equals(label))
				return i;
		}
		return defaultIndex;
	}
}
