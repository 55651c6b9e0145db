/*
 * Data passed to the polygon view's update: count sets the number of vertices, and titles and
 * values are read by index 0 to count - 1, each value scaled against maxValue.
 */
package com.zalbetro.common.view.model;

public class RegularPolygonModel {
    // *************** fields ***************
    public int count;//正多边形有多少个边
    public String[] titles;//每个边的标题
    public int valueScore;//总分
    public float maxValue;//最大值

    public float[] values;//具体的值

    public RegularPolygonModel(int count, String[] titles, float[] values, float maxValue, int valueScore) {
        this.count = count;
        this.titles = titles;
        this.values = values;
        this.maxValue = maxValue;
        this.valueScore = valueScore;
    }
}
