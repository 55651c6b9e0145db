/*
 * Serializable snapshot of two users, A and B, side by side. For each side it holds an id, a name,
 * avatar and cover images, eight int profile attributes, seven int accord values and ten int
 * demand values, plus one shared percent. Nothing is computed here: every field is public and also
 * has a plain getter and setter, so whoever builds the object fills it field by field. Each A
 * field has a B twin with the same suffix, and code handling one side must handle the other in the
 * same way or the two halves drift apart.
 */
package com.alvenia.domain.vo.serverVo;

import java.io.Serializable;

/**
 * 牵线人完成时特出的分数
 */
public class MatchScore implements Serializable {
    /**
     * Pinning serialVersionUID lets instances written earlier still deserialize after compatible
     * changes, such as added fields.
     */
    private static final long serialVersionUID = 358698180284126353L;
    // A用户的信息
    public long idA;
    /**
     * Names are references and stay null until set, while the ids are primitive longs that read 0
     * when unset, so an id of 0 cannot be told apart from an id that was never assigned.
     */
    public String nameA;

    /**
     * A's avatar is spelled imageVo_VavatarA, with accessors getImageVo_VavatarA and
     * setImageVo_VavatarA, while B's is imageVo_avatarB. Anything that maps these by field or
     * property name, such as a serializer or a copy routine, has to use each spelling as it stands
     * and cannot assume the two sides are symmetric.
     */
    public ImageVo imageVo_VavatarA;
    public ImageVo imageVo_coverA;

    /**
     * A's eight profile attributes are raw ints whose coding is not defined in this class, and
     * unset ones read 0. Constellation is the only one of them with no matching AccordWith field.
     */
    public int constellationA;
    public int ageA;
    public int heightA;
    public int degreeA;
    public int incomeA;
    public int livePlaceA;
    public int estateA;
    public int maritalStatusA;
    
    // 服从A的要求
    public int ageAccordWithA;
    /**
     * Together with ageAccordWithA, this group covers age, height, degree, income, livePlace,
     * estate and maritalStatus, in the same order as the profile attributes minus constellation.
     * Adding an attribute means adding its field, getter and setter on both the A and B sides.
     */
    public int heightAccordWithA;
    public int degreeAccordWithA;
    public int incomeAccordWithA;
    public int livePlaceAccordWithA;
    public int estateAccordWithA;
    public int maritalStatusAccordWithA;

    // 服从B的要求
    public int ageAccordWithB;
    public int heightAccordWithB;
    public int degreeAccordWithB;
    public int incomeAccordWithB;
    public int livePlaceAccordWithB;
    public int estateAccordWithB;
    public int maritalStatusAccordWithB;
    
    /**
     * B用户期望A的属性和上面的服从A的要求属性是一模一样的,所以在本类声明,
     */
    public int demandAgeLowerB;
    /**
     * Together with demandAgeLowerB, age and height are expressed as lower and upper pairs, while
     * degree, estate, monthly income and marital status are single ints.
     */
    public int demandAgeUpperB;
    /**
     * Nothing checks that a lower bound is at most its upper bound, and a pair that was never set
     * reads 0 and 0.
     */
    public int demandHeightLowerB;
    public int demandHeightUpperB;
    public int demandDegreeB;
    public int demandEstateB;
    /**
     * The demand field is named MonthlyIncome while the profile and accord fields use plain
     * income, so a search by one name misses the other.
     */
    public int demandMonthlyIncomeB;
    public int demandMaritalStatusB;
    /**
     * Province and city are two separate ints, while livePlaceA and livePlaceB are one int each,
     * so the demand and profile place fields do not line up one to one.
     */
    public int demandLivePlaceProvinceB;
    public int demandLivePlaceCityB;

    // B用户的信息
    public long idB;
    public String nameB;

    public ImageVo imageVo_avatarB;
    public ImageVo imageVo_coverB;

    /**
     * B's profile block repeats A's eight attributes in the same order and must stay in step with
     * it.
     */
    public int constellationB;
    public int ageB;
    public int heightB;
    public int degreeB;
    public int incomeB;
    public int livePlaceB;
    public int estateB;
    public int maritalStatusB;

    /**
     * A用户期望B的属性和上面的服从B的要求属性是一模一样的,所以在本类声明,
     */
    public int demandAgeLowerA;
    /**
     * A's ten demand fields follow the same names and order as B's block above, with the suffix
     * swapped.
     */
    public int demandAgeUpperA;
    public int demandHeightLowerA;
    public int demandHeightUpperA;
    public int demandDegreeA;
    public int demandEstateA;
    public int demandMonthlyIncomeA;
    public int demandMaritalStatusA;
    public int demandLivePlaceProvinceA;
    public int demandLivePlaceCityA;
    
    /**
     * A single int shared by the pair with no range check, so any value written directly or
     * through setPercent is kept as is.
     */
    public int percent;
    
    /**
     * The accessors are grouped by attribute with A and B side by side, not in field declaration
     * order. Because every field is public, they add no checks or copying, and reading the field
     * directly gives the same value.
     */
    public long getIdA() {
        return idA;
    }
    public void setIdA(long idA) {
        this.idA = idA;
    }
    public long getIdB() {
        return idB;
    }
    public void setIdB(long idB) {
        this.idB = idB;
    }
    public String getNameA() {
        return nameA;
    }
    public void setNameA(String nameA) {
        this.nameA = nameA;
    }
    public String getNameB() {
        return nameB;
    }
    public void setNameB(String nameB) {
        this.nameB = nameB;
    }
    /**
     * The image accessors return and store the ImageVo reference itself, so changing the returned
     * object changes what this MatchScore holds.
     */
    public ImageVo getImageVo_VavatarA() {
        return imageVo_VavatarA;
    }
    public void setImageVo_VavatarA(ImageVo imageVo_VavatarA) {
        this.imageVo_VavatarA = imageVo_VavatarA;
    }
    public ImageVo getImageVo_avatarB() {
        return imageVo_avatarB;
    }
    public void setImageVo_avatarB(ImageVo imageVo_avatarB) {
        this.imageVo_avatarB = imageVo_avatarB;
    }
    public ImageVo getImageVo_coverA() {
        return imageVo_coverA;
    }
    public void setImageVo_coverA(ImageVo imageVo_coverA) {
        this.imageVo_coverA = imageVo_coverA;
    }
    public ImageVo getImageVo_coverB() {
        return imageVo_coverB;
    }
    public void setImageVo_coverB(ImageVo imageVo_coverB) {
        this.imageVo_coverB = imageVo_coverB;
    }
    public int getConstellationA() {
        return constellationA;
    }
    public void setConstellationA(int constellationA) {
        this.constellationA = constellationA;
    }
    public int getConstellationB() {
        return constellationB;
    }
    public void setConstellationB(int constellationB) {
        this.constellationB = constellationB;
    }
    /**
     * For each attribute the accessors run profile A, profile B, accord A, accord B, for example
     * getAgeA, getAgeB, getAgeAccordWithA, getAgeAccordWithB. The same four-step pattern repeats
     * for height, degree, income, livePlace, estate and maritalStatus.
     */
    public int getAgeA() {
        return ageA;
    }
    public void setAgeA(int ageA) {
        this.ageA = ageA;
    }
    public int getAgeB() {
        return ageB;
    }
    public void setAgeB(int ageB) {
        this.ageB = ageB;
    }
    public int getAgeAccordWithA() {
        return ageAccordWithA;
    }
    public void setAgeAccordWithA(int ageAccordWithA) {
        this.ageAccordWithA = ageAccordWithA;
    }
    public int getAgeAccordWithB() {
        return ageAccordWithB;
    }
    public void setAgeAccordWithB(int ageAccordWithB) {
        this.ageAccordWithB = ageAccordWithB;
    }
    public int getHeightA() {
        return heightA;
    }
    public void setHeightA(int heightA) {
        this.heightA = heightA;
    }
    public int getHeightB() {
        return heightB;
    }
    public void setHeightB(int heightB) {
        this.heightB = heightB;
    }
    public int getHeightAccordWithA() {
        return heightAccordWithA;
    }
    public void setHeightAccordWithA(int heightAccordWithA) {
        this.heightAccordWithA = heightAccordWithA;
    }
    public int getHeightAccordWithB() {
        return heightAccordWithB;
    }
    public void setHeightAccordWithB(int heightAccordWithB) {
        this.heightAccordWithB = heightAccordWithB;
    }
    public int getDegreeA() {
        return degreeA;
    }
    public void setDegreeA(int degreeA) {
        this.degreeA = degreeA;
    }
    public int getDegreeB() {
        return degreeB;
    }
    public void setDegreeB(int degreeB) {
        this.degreeB = degreeB;
    }
    public int getDegreeAccordWithA() {
        return degreeAccordWithA;
    }
    public void setDegreeAccordWithA(int degreeAccordWithA) {
        this.degreeAccordWithA = degreeAccordWithA;
    }
    public int getDegreeAccordWithB() {
        return degreeAccordWithB;
    }
    public void setDegreeAccordWithB(int degreeAccordWithB) {
        this.degreeAccordWithB = degreeAccordWithB;
    }
    public int getIncomeA() {
        return incomeA;
    }
    public void setIncomeA(int incomeA) {
        this.incomeA = incomeA;
    }
    public int getIncomeB() {
        return incomeB;
    }
    public void setIncomeB(int incomeB) {
        this.incomeB = incomeB;
    }
    public int getIncomeAccordWithA() {
        return incomeAccordWithA;
    }
    public void setIncomeAccordWithA(int incomeAccordWithA) {
        this.incomeAccordWithA = incomeAccordWithA;
    }
    public int getIncomeAccordWithB() {
        return incomeAccordWithB;
    }
    public void setIncomeAccordWithB(int incomeAccordWithB) {
        this.incomeAccordWithB = incomeAccordWithB;
    }
    public int getLivePlaceA() {
        return livePlaceA;
    }
    public void setLivePlaceA(int livePlaceA) {
        this.livePlaceA = livePlaceA;
    }
    public int getLivePlaceB() {
        return livePlaceB;
    }
    public void setLivePlaceB(int livePlaceB) {
        this.livePlaceB = livePlaceB;
    }
    public int getLivePlaceAccordWithA() {
        return livePlaceAccordWithA;
    }
    public void setLivePlaceAccordWithA(int livePlaceAccordWithA) {
        this.livePlaceAccordWithA = livePlaceAccordWithA;
    }
    public int getLivePlaceAccordWithB() {
        return livePlaceAccordWithB;
    }
    public void setLivePlaceAccordWithB(int livePlaceAccordWithB) {
        this.livePlaceAccordWithB = livePlaceAccordWithB;
    }
    public int getEstateA() {
        return estateA;
    }
    public void setEstateA(int estateA) {
        this.estateA = estateA;
    }
    public int getEstateB() {
        return estateB;
    }
    public void setEstateB(int estateB) {
        this.estateB = estateB;
    }
    public int getEstateAccordWithA() {
        return estateAccordWithA;
    }
    public void setEstateAccordWithA(int estateAccordWithA) {
        this.estateAccordWithA = estateAccordWithA;
    }
    public int getEstateAccordWithB() {
        return estateAccordWithB;
    }
    public void setEstateAccordWithB(int estateAccordWithB) {
        this.estateAccordWithB = estateAccordWithB;
    }
    public int getMaritalStatusA() {
        return maritalStatusA;
    }
    public void setMaritalStatusA(int maritalStatusA) {
        this.maritalStatusA = maritalStatusA;
    }
    public int getMaritalStatusB() {
        return maritalStatusB;
    }
    public void setMaritalStatusB(int maritalStatusB) {
        this.maritalStatusB = maritalStatusB;
    }
    public int getMaritalStatusAccordWithA() {
        return maritalStatusAccordWithA;
    }
    public void setMaritalStatusAccordWithA(int maritalStatusAccordWithA) {
        this.maritalStatusAccordWithA = maritalStatusAccordWithA;
    }
    public int getMaritalStatusAccordWithB() {
        return maritalStatusAccordWithB;
    }
    public void setMaritalStatusAccordWithB(int maritalStatusAccordWithB) {
        this.maritalStatusAccordWithB = maritalStatusAccordWithB;
    }
    /**
     * The demand accessors come after all profile and accord accessors, with A's ten first and
     * then B's ten, which reverses the field order where B's demands are declared before A's.
     */
    public int getDemandAgeLowerA() {
        return demandAgeLowerA;
    }
    public void setDemandAgeLowerA(int demandAgeLowerA) {
        this.demandAgeLowerA = demandAgeLowerA;
    }
    public int getDemandAgeUpperA() {
        return demandAgeUpperA;
    }
    public void setDemandAgeUpperA(int demandAgeUpperA) {
        this.demandAgeUpperA = demandAgeUpperA;
    }
    public int getDemandHeightLowerA() {
        return demandHeightLowerA;
    }
    public void setDemandHeightLowerA(int demandHeightLowerA) {
        this.demandHeightLowerA = demandHeightLowerA;
    }
    public int getDemandHeightUpperA() {
        return demandHeightUpperA;
    }
    public void setDemandHeightUpperA(int demandHeightUpperA) {
        this.demandHeightUpperA = demandHeightUpperA;
    }
    public int getDemandDegreeA() {
        return demandDegreeA;
    }
    public void setDemandDegreeA(int demandDegreeA) {
        this.demandDegreeA = demandDegreeA;
    }
    public int getDemandEstateA() {
        return demandEstateA;
    }
    public void setDemandEstateA(int demandEstateA) {
        this.demandEstateA = demandEstateA;
    }
    public int getDemandMonthlyIncomeA() {
        return demandMonthlyIncomeA;
    }
    public void setDemandMonthlyIncomeA(int demandMonthlyIncomeA) {
        this.demandMonthlyIncomeA = demandMonthlyIncomeA;
    }
    public int getDemandMaritalStatusA() {
        return demandMaritalStatusA;
    }
    public void setDemandMaritalStatusA(int demandMaritalStatusA) {
        this.demandMaritalStatusA = demandMaritalStatusA;
    }
    public int getDemandLivePlaceProvinceA() {
        return demandLivePlaceProvinceA;
    }
    public void setDemandLivePlaceProvinceA(int demandLivePlaceProvinceA) {
        this.demandLivePlaceProvinceA = demandLivePlaceProvinceA;
    }
    public int getDemandLivePlaceCityA() {
        return demandLivePlaceCityA;
    }
    public void setDemandLivePlaceCityA(int demandLivePlaceCityA) {
        this.demandLivePlaceCityA = demandLivePlaceCityA;
    }
    /**
     * B's demand accessors follow A's sequence: age lower and upper, height lower and upper,
     * degree, estate, monthly income, marital status, province, city.
     */
    public int getDemandAgeLowerB() {
        return demandAgeLowerB;
    }
    public void setDemandAgeLowerB(int demandAgeLowerB) {
        this.demandAgeLowerB = demandAgeLowerB;
    }
    public int getDemandAgeUpperB() {
        return demandAgeUpperB;
    }
    public void setDemandAgeUpperB(int demandAgeUpperB) {
        this.demandAgeUpperB = demandAgeUpperB;
    }
    public int getDemandHeightLowerB() {
        return demandHeightLowerB;
    }
    public void setDemandHeightLowerB(int demandHeightLowerB) {
        this.demandHeightLowerB = demandHeightLowerB;
    }
    public int getDemandHeightUpperB() {
        return demandHeightUpperB;
    }
    public void setDemandHeightUpperB(int demandHeightUpperB) {
        this.demandHeightUpperB = demandHeightUpperB;
    }
    public int getDemandDegreeB() {
        return demandDegreeB;
    }
    public void setDemandDegreeB(int demandDegreeB) {
        this.demandDegreeB = demandDegreeB;
    }
    public int getDemandEstateB() {
        return demandEstateB;
    }
    public void setDemandEstateB(int demandEstateB) {
        this.demandEstateB = demandEstateB;
    }
    public int getDemandMonthlyIncomeB() {
        return demandMonthlyIncomeB;
    }
    public void setDemandMonthlyIncomeB(int demandMonthlyIncomeB) {
        this.demandMonthlyIncomeB = demandMonthlyIncomeB;
    }
    public int getDemandMaritalStatusB() {
        return demandMaritalStatusB;
    }
    public void setDemandMaritalStatusB(int demandMaritalStatusB) {
        this.demandMaritalStatusB = demandMaritalStatusB;
    }
    public int getDemandLivePlaceProvinceB() {
        return demandLivePlaceProvinceB;
    }
    public void setDemandLivePlaceProvinceB(int demandLivePlaceProvinceB) {
        this.demandLivePlaceProvinceB = demandLivePlaceProvinceB;
    }
    public int getDemandLivePlaceCityB() {
        return demandLivePlaceCityB;
    }
    public void setDemandLivePlaceCityB(int demandLivePlaceCityB) {
        this.demandLivePlaceCityB = demandLivePlaceCityB;
    }
    /**
     * The only accessor pair whose value belongs to neither side A nor side B.
     */
    public int getPercent() {
        return percent;
    }
    public void setPercent(int percent) {
        this.percent = percent;
    }
    
}
