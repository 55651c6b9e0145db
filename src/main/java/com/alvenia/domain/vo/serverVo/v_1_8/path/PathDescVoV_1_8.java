/*
 * One step of a path, holding a start PathItem and an end PathItem; lists of these steps make up a
 * UserPathV1_8.
 */
package com.alvenia.domain.vo.serverVo.v_1_8.path;

import java.io.Serializable;

public class PathDescVoV_1_8 implements Serializable {
    /**
     * The two ends are independent fields, and either stays null until its own setter runs.
     */
    private PathItem pathItem_from;
    private PathItem pathItem_to;

    public PathItem getPathItem_from() {
        return pathItem_from;
    }

    public void setPathItem_from(PathItem pathItem_from) {
        this.pathItem_from = pathItem_from;
    }

    public PathItem getPathItem_to() {
        return pathItem_to;
    }

    public void setPathItem_to(PathItem pathItem_to) {
        this.pathItem_to = pathItem_to;
    }
}
