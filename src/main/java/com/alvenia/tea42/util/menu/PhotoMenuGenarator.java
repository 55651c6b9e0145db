/*
 * Builds the photo source menu of camera, gallery and cancel, in that order, as a new list on each
 * call.
 */
package com.alvenia.tea42.util.menu;

import com.alvenia.tea42.model.clientVo.common.selector.SelectorVo;

import java.util.ArrayList;

public class PhotoMenuGenarator {

    public static ArrayList<SelectorVo> generateNormalMenuList() {
        ArrayList<SelectorVo> menuList = new ArrayList<>();
        menuList.add(new SelectorVo(SelectorVo.TYPE_CAMERA));
        menuList.add(new SelectorVo(SelectorVo.TYPE_GALLERY));
        menuList.add(new SelectorVo(SelectorVo.TYPE_CANCEL));

        return menuList;
    }
}
