/*
 * Serializable wrapper around a list of from/to path segments; the root path container keeps a
 * list of these wrappers.
 */
package com.alvenia.tea42.model.vo.serverVo.v_1_8.path;

import java.io.Serializable;
import java.util.List;

public class UserPathV1_8 implements Serializable {

    private List<PathDescVoV_1_8> pathDescVoV_1_8List;

    public List<PathDescVoV_1_8> getPathDescVoV_1_8List() {
        return pathDescVoV_1_8List;
    }

    public void setPathDescVoV_1_8List(List<PathDescVoV_1_8> pathDescVoV_1_8List) {
        this.pathDescVoV_1_8List = pathDescVoV_1_8List;
    }
}
