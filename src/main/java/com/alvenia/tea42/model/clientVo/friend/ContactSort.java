/*
 * Wraps a contact with its index letters so it can sit in a letter-indexed list through
 * IndexInterface and can be passed around as Serializable.
 */
package com.alvenia.tea42.model.clientVo.friend;

import com.alvenia.domain.interactor.IndexInterface;
import com.alvenia.tea42.model.clientVo.Contact;

import java.io.Serializable;

public class ContactSort implements IndexInterface, Serializable {

    public String totalLetter;
    public String letter;
    public Contact contact;


    @Override
    public String getTotalLetter() {
        return totalLetter;
    }

    @Override
    public String getLetter() {
        return letter;
    }

    @Override
    public char getChar() {
        // Needs letter to be non-null and non-empty.
        return letter.charAt(0);
    }


}
