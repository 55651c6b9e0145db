/*
 * One product: its id, name and price.
 */
package com.alvenia.domain.vo.serverVo.v_1_23;

import java.io.Serializable;

/**
 * 产品（价格单位：分）
 */
public class UUProductVO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed, so it can be null.
     */
    private Integer uuProductId;

    private String productName;

    /**
     * In fen, as the class comment states, so 1999 means 19.99 yuan; it is an Integer, so it can
     * be null and must be checked before unboxing.
     */
    private Integer price;

    public Integer getUuProductId() {
        return uuProductId;
    }

    public void setUuProductId(Integer uuProductId) {
        this.uuProductId = uuProductId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public Integer getPrice() {
        return price;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }
}
