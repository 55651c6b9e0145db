/*
 * Notification setting row with a title, its key in type, a description and a checked state.
 */
package com.alvenia.tea42.model.clientVo.setting;

/**
 * 通知设置项（type为设置的key）
 */
public class NoticeSettingItemVo {

    private String title;

    private String type;

    /**
     * checked is the only mutable field; setChecked lets the row follow a toggle while title, type
     * and desc stay fixed.
     */
    private boolean checked;

    private String desc;

    public NoticeSettingItemVo(String title, String type, boolean checked, String desc) {
        this.title = title;
        this.type = type;
        this.checked = checked;
        this.desc = desc;
    }

    public String getTitle() {
        return title;
    }

    public String getType() {
        return type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public String getDesc() {
        return desc;
    }
}
