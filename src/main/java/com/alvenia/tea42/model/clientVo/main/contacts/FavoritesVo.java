/*
 * Index entry that returns "#" for both its letters and its character, so it files under the "#"
 * section of a letter index.
 */
package com.alvenia.tea42.model.clientVo.main.contacts;

import com.alvenia.domain.interactor.IndexInterface;

public class FavoritesVo implements IndexInterface {

    @Override
    public String getTotalLetter() {
        return "#";
    }

    @Override
    public String getLetter() {
        return "#";
    }

    @Override
    public char getChar() {
        return getLetter().charAt(0);
    }
}
