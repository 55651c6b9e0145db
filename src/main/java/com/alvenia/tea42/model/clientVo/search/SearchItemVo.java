/*
 * Implements IndexInterface for a search entry that always indexes under "#", whatever its
 * searchType (TYPE_FRIEND or TYPE_BESIDE_NONSINGLE).
 */
package com.alvenia.tea42.model.clientVo.search;

import com.alvenia.domain.interactor.IndexInterface;

public class SearchItemVo implements IndexInterface{
    public static final int TYPE_FRIEND = 1;

    public static final int TYPE_BESIDE_NONSINGLE = 2;

    public int searchType;

    public SearchItemVo(int searchType){
        this.searchType = searchType;
    }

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
        // This is derived from getLetter, so it yields '#' and follows any subclass override of
        // getLetter.
        return getLetter().charAt(0);
    }
}
