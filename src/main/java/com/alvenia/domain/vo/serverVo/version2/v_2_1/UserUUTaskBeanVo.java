/*
 * Describes one task for one user: its type, name and id, how many times it has been completed
 * against a maximum, when it was updated, the integrity score, love value and gold it is worth,
 * and a daily-finish flag. Every field is a primitive or a String with plain accessors.
 */
package com.alvenia.domain.vo.serverVo.version2.v_2_1;

public class UserUUTaskBeanVo {

    /**
     * A long primitive, so an unset id reads 0 rather than null.
     */
    private long userId;
    /**
     * 1基础信息任务 2好友任务 3超值任务 4认证任务
     */
    private int taskType;
    /**
     * 当前完成次数
     */
    private int completeNumber;
    /**
     * 最大可完成次数
     */
    private int MaxCompleteNumber;
    /**
     * 当前UU任务名字
     */
    private String taskName;
    /**
     * 当前UU任务更新时间
     */
    private long updateTime;
    /**
     * 当前任务的完整度分值
     */
    private int integrityCore;
    /**
     * 当前任务的爱情值价值
     */
    private int loveValue;
    /**
     * 当前任务的金币价值
     */
    private int gold;
    /**
     * 任务id
     */
    private long taskId;
    /**
     * Set independently of the counters: completeNumber reaching MaxCompleteNumber does not change
     * it, and it is false until set.
     */
    private boolean everyDayTaskFinish;

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public int getCompleteNumber() {
        return completeNumber;
    }

    /**
     * Nothing bounds this by MaxCompleteNumber, so a value above the maximum is stored unchanged.
     */
    public void setCompleteNumber(int completeNumber) {
        this.completeNumber = completeNumber;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public int getMaxCompleteNumber() {
        return MaxCompleteNumber;
    }

    /**
     * The field is spelled MaxCompleteNumber with a capital M, so the parameter maxCompleteNumber
     * is a different identifier and the assignment needs no this prefix. JavaBeans introspection
     * still names the property maxCompleteNumber from this getter and setter pair.
     */
    public void setMaxCompleteNumber(int maxCompleteNumber) {
        MaxCompleteNumber = maxCompleteNumber;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getIntegrityCore() {
        return integrityCore;
    }

    public void setIntegrityCore(int integrityCore) {
        this.integrityCore = integrityCore;
    }

    public int getLoveValue() {
        return loveValue;
    }

    public void setLoveValue(int loveValue) {
        this.loveValue = loveValue;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public long getTaskId() {
        return taskId;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public boolean isEveryDayTaskFinish() {
        return everyDayTaskFinish;
    }

    public void setEveryDayTaskFinish(boolean everyDayTaskFinish) {
        this.everyDayTaskFinish = everyDayTaskFinish;
    }
}
