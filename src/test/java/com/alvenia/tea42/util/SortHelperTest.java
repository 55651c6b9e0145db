package com.alvenia.tea42.util;

import static org.junit.Assert.assertEquals;

import com.alvenia.domain.vo.serverVo.userdata.FriendInfo;
import com.alvenia.tea42.model.clientVo.Contact;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/** The letter rule of the friend list and contact pickers: pinyin initial of the name, "#" for other names, "#" last. */
@RunWith(RobolectricTestRunner.class)
public class SortHelperTest {

    @Test
    public void friendsAndContactsGroupByPinyinInitialWithOthersLast() {
        List<FriendInfo> infos = new ArrayList<>();
        ArrayList<ContactSort> contacts = new ArrayList<>();
        for (String name : new String[]{"9号", "赵六", "bob", "安娜", "Zed", "_x"}) {
            FriendInfo f = new FriendInfo();
            f.setName(name);
            infos.add(f);
            ContactSort c = new ContactSort();
            c.contact = new Contact(name, "13950000000", false);
            contacts.add(c);
        }
        List<String> friends = new ArrayList<>();
        for (FriendSortModel m : SortHelper.getFriendSortModel(infos)) {
            friends.add(m.getLetters() + m.getFriendInfo().getName());
        }
        SortHelper.sort(contacts);
        List<String> phone = new ArrayList<>();
        for (ContactSort c : contacts) {
            phone.add(c.letter + c.contact.getName());
        }
        for (List<String> got : List.of(friends, phone)) {
            assertEquals(List.of("A安娜", "Bbob", "Z赵六", "ZZed"), got.subList(0, 4));
            assertEquals(Set.of("#9号", "#_x"), Set.copyOf(got.subList(4, 6)));
        }
        assertEquals("zhaoliu", contacts.get(2).totalLetter);
    }
}
