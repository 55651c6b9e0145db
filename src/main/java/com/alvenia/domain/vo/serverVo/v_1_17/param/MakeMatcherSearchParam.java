/*
 * Carries the filter and paging values of a match search as plain int and boolean fields. Each
 * field is read and written through its own getter and setter, with no checks or derived values.
 * Unset int fields read as 0 and hasNextPage reads as false, so a caller cannot tell an unset
 * filter from one set to 0.
 */
package com.alvenia.domain.vo.serverVo.v_1_17.param;

public class MakeMatcherSearchParam {

    private int sex;
    /**
     * ageLower and ageUpper are stored as given. Nothing here keeps ageLower at or below ageUpper,
     * so a pair such as 40 and 30 is kept unchanged.
     */
    private int ageLower;
    private int ageUpper;
    private int livePlaceProvince;
    private int livePlaceCity;
    /**
     * heightLower and heightUpper follow the same rule as the age pair: any two values are kept,
     * in any order.
     */
    private int heightLower;
    private int heightUpper;
    private int degree;
    private int monthlyIncome;
    private int headerScore;
    private int integrityCore;
    /**
     * currentPageNO, hasNextPage and defaultDisplayNO sit in the same object as the filters, so
     * one instance carries both the filters and the page position.
     */
    private int currentPageNO;
    private boolean hasNextPage;
    private int defaultDisplayNO;


    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getAgeLower() {
        return ageLower;
    }

    public void setAgeLower(int ageLower) {
        this.ageLower = ageLower;
    }

    public int getAgeUpper() {
        return ageUpper;
    }

    public void setAgeUpper(int ageUpper) {
        this.ageUpper = ageUpper;
    }

    public int getLivePlaceProvince() {
        return livePlaceProvince;
    }

    public void setLivePlaceProvince(int livePlaceProvince) {
        this.livePlaceProvince = livePlaceProvince;
    }

    public int getLivePlaceCity() {
        return livePlaceCity;
    }

    public void setLivePlaceCity(int livePlaceCity) {
        this.livePlaceCity = livePlaceCity;
    }

    public int getHeightLower() {
        return heightLower;
    }

    public void setHeightLower(int heightLower) {
        this.heightLower = heightLower;
    }

    public int getHeightUpper() {
        return heightUpper;
    }

    public void setHeightUpper(int heightUpper) {
        this.heightUpper = heightUpper;
    }

    public int getDegree() {
        return degree;
    }

    public void setDegree(int degree) {
        this.degree = degree;
    }

    public int getMonthlyIncome() {
        return monthlyIncome;
    }

    public void setMonthlyIncome(int monthlyIncome) {
        this.monthlyIncome = monthlyIncome;
    }

    public int getHeaderScore() {
        return headerScore;
    }

    public void setHeaderScore(int headerScore) {
        this.headerScore = headerScore;
    }

    public int getIntegrityCore() {
        return integrityCore;
    }

    public void setIntegrityCore(int integrityCore) {
        this.integrityCore = integrityCore;
    }

    public int getCurrentPageNO() {
        return currentPageNO;
    }

    public void setCurrentPageNO(int currentPageNO) {
        this.currentPageNO = currentPageNO;
    }

    /**
     * The boolean getter uses the get prefix. JavaBeans accepts get or is for a primitive boolean,
     * so bean tools still see a property named hasNextPage.
     */
    public boolean getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getDefaultDisplayNO() {
        return defaultDisplayNO;
    }

    public void setDefaultDisplayNO(int defaultDisplayNO) {
        this.defaultDisplayNO = defaultDisplayNO;
    }
}
