/*
 * Callback pair that hands back the edited SimpleInfoVo row together with the dialog's result
 * object.
 */
package com.alvenia.tea42.interfaces;

import com.alvenia.tea42.model.clientVo.SimpleInfoVo;

public interface SimpleInfoDialogInterface {
    void commit(SimpleInfoVo simpleInfoVo, Object result);
    void cancel(SimpleInfoVo simpleInfoVo, Object result);
}
