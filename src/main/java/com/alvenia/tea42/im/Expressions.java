/*
 * Supplies emoticon pages. Each page is a newly built ArrayList of ExpressionModel entries, and
 * each entry pairs a token in double square brackets with a drawable resource. getExpressions maps
 * a page number to one of three private builders, and each builder ends its list with the same
 * "[[删除]]" entry on drawable f066. Drawables f000 to f065 run in order across the pages: page 1
 * holds f000–f022, page 2 f023–f045 and page 3 f046–f065. No token repeats across pages apart from
 * that closing entry.
 */
package com.alvenia.tea42.im;

import com.alvenia.tea42.R;
import com.alvenia.tea42.model.clientVo.message.ExpressionModel;

import java.util.ArrayList;

public class Expressions {
	
	/**
	 * Page numbers 1 to 3 select their own list. Any other value, including 0 or a negative
	 * number, gets page 3; for example, getExpressions(7) returns the 21 entries of page 3. A new
	 * list is built on every call, so a caller can change the result without affecting later
	 * calls.
	 */
	public static ArrayList<ExpressionModel> getExpressions(int page) {
		ArrayList<ExpressionModel> expressions = null;
		switch (page) {
			case 1:
				expressions = getPage1();
				break;
			case 2:
				expressions = getPage2();
				break;
			case 3:
				expressions = getPage3();
				break;
			default:
				expressions = getPage3();
				break;
		}
		return expressions;
	}

	/**
	 * Page 1 holds 23 faces plus the closing delete entry, 24 entries in all.
	 */
	private static ArrayList<ExpressionModel> getPage1() {
		ArrayList<ExpressionModel> expressionModelList = new ArrayList<ExpressionModel>();
		// Each token text and its drawable are added as a pair. Inserting a face here shifts the
		// index of every later entry on this page but leaves the other pages unchanged.
		expressionModelList.add(new ExpressionModel("[[微笑]]", R.drawable.f000));
		expressionModelList.add(new ExpressionModel("[[笑脸]]", R.drawable.f001));
		expressionModelList.add(new ExpressionModel("[[hello]]", R.drawable.f002));
		expressionModelList.add(new ExpressionModel("[[害羞]]", R.drawable.f003));
		expressionModelList.add(new ExpressionModel("[[脸红]]", R.drawable.f004));
		expressionModelList.add(new ExpressionModel("[[眨眼]]", R.drawable.f005));
		expressionModelList.add(new ExpressionModel("[[吐舌头]]", R.drawable.f006));
		expressionModelList.add(new ExpressionModel("[[偷笑]]", R.drawable.f007));
		expressionModelList.add(new ExpressionModel("[[嘻嘻]]", R.drawable.f008));
		expressionModelList.add(new ExpressionModel("[[满足]]", R.drawable.f009));
		expressionModelList.add(new ExpressionModel("[[哈哈]]", R.drawable.f010));
		expressionModelList.add(new ExpressionModel("[[狂笑]]", R.drawable.f011));
		expressionModelList.add(new ExpressionModel("[[咧嘴]]", R.drawable.f012));
		expressionModelList.add(new ExpressionModel("[[迷糊]]", R.drawable.f013));
		expressionModelList.add(new ExpressionModel("[[期待]]", R.drawable.f014));
		expressionModelList.add(new ExpressionModel("[[亲亲]]", R.drawable.f015));
		expressionModelList.add(new ExpressionModel("[[喜欢]]", R.drawable.f016));
		expressionModelList.add(new ExpressionModel("[[红心]]", R.drawable.f017));
		expressionModelList.add(new ExpressionModel("[[心碎]]", R.drawable.f018));
		expressionModelList.add(new ExpressionModel("[[伤心]]", R.drawable.f019));
		expressionModelList.add(new ExpressionModel("[[受伤]]", R.drawable.f020));
		expressionModelList.add(new ExpressionModel("[[流汗]]", R.drawable.f021));
		expressionModelList.add(new ExpressionModel("[[哭泣]]", R.drawable.f022));
		// The same token and f066 drawable close every page, so the last index of each list holds
		// this shared entry: index 23 here and on page 2, and index 20 on page 3.
		expressionModelList.add(new ExpressionModel("[[删除]]", R.drawable.f066));
		return expressionModelList;
	}

	/**
	 * Page 2 holds 23 faces from f023 to f045, then the delete entry, 24 entries in all.
	 */
	private static ArrayList<ExpressionModel> getPage2() {
		ArrayList<ExpressionModel> expressionModelList = new ArrayList<ExpressionModel>();
		expressionModelList.add(new ExpressionModel("[[大哭]]", R.drawable.f023));
		expressionModelList.add(new ExpressionModel("[[玫瑰]]", R.drawable.f024));
		expressionModelList.add(new ExpressionModel("[[礼物]]", R.drawable.f025));
		expressionModelList.add(new ExpressionModel("[[ok]]", R.drawable.f026));
		expressionModelList.add(new ExpressionModel("[[无视]]", R.drawable.f027));
		expressionModelList.add(new ExpressionModel("[[惊讶]]", R.drawable.f028));
		expressionModelList.add(new ExpressionModel("[[震惊]]", R.drawable.f029));
		expressionModelList.add(new ExpressionModel("[[僵硬]]", R.drawable.f030));
		expressionModelList.add(new ExpressionModel("[[疑问]]", R.drawable.f031));
		expressionModelList.add(new ExpressionModel("[[晕]]", R.drawable.f032));
		expressionModelList.add(new ExpressionModel("[[委屈]]", R.drawable.f033));
		expressionModelList.add(new ExpressionModel("[[吃]]", R.drawable.f034));
		expressionModelList.add(new ExpressionModel("[[睡觉]]", R.drawable.f035));
		expressionModelList.add(new ExpressionModel("[[闭嘴]]", R.drawable.f036));
		expressionModelList.add(new ExpressionModel("[[酷]]", R.drawable.f037));
		expressionModelList.add(new ExpressionModel("[[牛仔]]", R.drawable.f038));
		expressionModelList.add(new ExpressionModel("[[奋斗]]", R.drawable.f039));
		expressionModelList.add(new ExpressionModel("[[猫咪]]", R.drawable.f040));
		expressionModelList.add(new ExpressionModel("[[音乐]]", R.drawable.f041));
		expressionModelList.add(new ExpressionModel("[[生病]]", R.drawable.f042));
		expressionModelList.add(new ExpressionModel("[[衰]]", R.drawable.f043));
		expressionModelList.add(new ExpressionModel("[[骷髅]]", R.drawable.f044));
		expressionModelList.add(new ExpressionModel("[[恶魔]]", R.drawable.f045));
		expressionModelList.add(new ExpressionModel("[[删除]]", R.drawable.f066));
		return expressionModelList;
	}

	/**
	 * Page 3 is shorter: 20 faces from f046 to f065 plus the delete entry make 21. It is also the
	 * result for any page number outside 1 to 3.
	 */
	private static ArrayList<ExpressionModel> getPage3() {
		ArrayList<ExpressionModel> expressionModelList = new ArrayList<ExpressionModel>();
		expressionModelList.add(new ExpressionModel("[[生气]]", R.drawable.f046));
		expressionModelList.add(new ExpressionModel("[[咖啡]]", R.drawable.f047));
		expressionModelList.add(new ExpressionModel("[[短信]]", R.drawable.f048));
		expressionModelList.add(new ExpressionModel("[[月亮]]", R.drawable.f049));
		expressionModelList.add(new ExpressionModel("[[蛋糕]]", R.drawable.f050));
		expressionModelList.add(new ExpressionModel("[[很好]]", R.drawable.f051));
		expressionModelList.add(new ExpressionModel("[[差劲]]", R.drawable.f052));
		expressionModelList.add(new ExpressionModel("[[胜利]]", R.drawable.f053));
		expressionModelList.add(new ExpressionModel("[[太阳]]", R.drawable.f054));
		expressionModelList.add(new ExpressionModel("[[雪花]]", R.drawable.f055));
		expressionModelList.add(new ExpressionModel("[[下雨]]", R.drawable.f056));
		expressionModelList.add(new ExpressionModel("[[晴天]]", R.drawable.f057));
		expressionModelList.add(new ExpressionModel("[[啤酒]]", R.drawable.f058));
		expressionModelList.add(new ExpressionModel("[[红酒]]", R.drawable.f059));
		expressionModelList.add(new ExpressionModel("[[面条]]", R.drawable.f060));
		expressionModelList.add(new ExpressionModel("[[西瓜]]", R.drawable.f061));
		expressionModelList.add(new ExpressionModel("[[电话]]", R.drawable.f062));
		expressionModelList.add(new ExpressionModel("[[足球]]", R.drawable.f063));
		expressionModelList.add(new ExpressionModel("[[篮球]]", R.drawable.f064));
		expressionModelList.add(new ExpressionModel("[[臭臭]]", R.drawable.f065));
		expressionModelList.add(new ExpressionModel("[[删除]]", R.drawable.f066));
		return expressionModelList;
	}
}
