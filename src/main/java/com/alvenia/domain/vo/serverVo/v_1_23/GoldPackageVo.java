/*
 * Describes one purchasable gold coin package: identifier, total gold, gold given at once, price,
 * name, description and a product number, all held as object types.
 */
package com.alvenia.domain.vo.serverVo.v_1_23;

/**
 * Every numeric field is a boxed Integer or Long, so an unset value reads as null rather than 0,
 * and unboxing a null getter result into int or long throws NullPointerException.
 */
public class GoldPackageVo {

	// 产品标识id
	private String packageIdentifier;
	
	// 金币总数
	private Integer goldNum;

	// 立送金币个数
	private Integer giveGoldNum;

	// 购买价格
	private Integer price;
	
	// 金币套餐名称
	private String packageName;

	// 金币套餐描述
	private String packageDescription;
	
	// uu产品编号
	private Long uuProductId;

	public String getPackageIdentifier() {
		return packageIdentifier;
	}

	public void setPackageIdentifier(String packageIdentifier) {
		this.packageIdentifier = packageIdentifier;
	}

	public Integer getGoldNum() {
		return goldNum;
	}

	public void setGoldNum(Integer goldNum) {
		this.goldNum = goldNum;
	}

	/**
	 * No rule here ties giveGoldNum to goldNum; each is stored as set.
	 */
	public Integer getGiveGoldNum() {
		return giveGoldNum;
	}

	public void setGiveGoldNum(Integer giveGoldNum) {
		this.giveGoldNum = giveGoldNum;
	}

	public Integer getPrice() {
		return price;
	}

	public void setPrice(Integer price) {
		this.price = price;
	}

	public String getPackageName() {
		return packageName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public String getPackageDescription() {
		return packageDescription;
	}

	public void setPackageDescription(String packageDescription) {
		this.packageDescription = packageDescription;
	}

	public Long getUuProductId() {
		return uuProductId;
	}

	public void setUuProductId(Long uuProductId) {
		this.uuProductId = uuProductId;
	}

}
