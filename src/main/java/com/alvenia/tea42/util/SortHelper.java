/*
 * Wraps lists of friends, single-resource entries, recommended group items, short user infos and
 * contacts in list models that each carry an index letter. The letter is the first character of
 * the name's spelling from CharacterParser, upper-cased, or "#" when that character is not A–Z.
 * Each method walks its input once and builds one wrapper per element, in input order. The friend,
 * single-resource and contact variants then sort with their comparators, while the recommend and
 * short-info variants keep input order. Null or empty input yields an empty result, and sort
 * leaves its list untouched.
 */
package com.alvenia.tea42.util;

import com.alvenia.domain.vo.serverVo.ShortUserInfo;
import com.alvenia.domain.vo.serverVo.userdata.FriendInfo;
import com.alvenia.domain.vo.serverVo.v1_10.RecommendP2PGroupItem;
import com.alvenia.domain.vo.serverVo.v_1_5.SingleResourceInfo;
import com.alvenia.tea42.model.clientVo.beside.matchmaker.RecommendSingleModel;
import com.alvenia.tea42.model.clientVo.beside.matchmaker.SingleResourceInfoSortModel;
import com.alvenia.tea42.model.clientVo.beside.matchmaker.SingleResourceInfoSortModelComparator;
import com.alvenia.tea42.model.clientVo.common.ShortUserInfoSortModel;
import com.alvenia.tea42.model.clientVo.friend.ContactSort;
import com.alvenia.tea42.model.clientVo.friend.FriendComparator;
import com.alvenia.tea42.model.clientVo.friend.FriendContactComparator;
import com.alvenia.tea42.model.clientVo.friend.FriendSortModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SortHelper {
    public static List<FriendSortModel> getFriendSortModel(
            List<FriendInfo> friendInfoList) {

        CharacterParser mParser = CharacterParser.getInstance();
        List<FriendSortModel> mFriendSortList = new ArrayList<FriendSortModel>();
        // A null list returns an empty, unsorted list instead of throwing.
        if (friendInfoList != null) {
            for (int i = 0; i < friendInfoList.size(); i++) {
                FriendSortModel mFriendSortModel = new FriendSortModel();
                mFriendSortModel.setFriendInfo(friendInfoList.get(i));

                // substring(0, 1) needs getSelling to return at least one character; an empty
                // spelling throws and aborts the whole list. For example, a first character "z"
                // becomes "Z" and keeps that letter, while "3" fails the [A-Z] test and becomes
                // "#".
                String pinyin = mParser.getSelling(
                        friendInfoList.get(i).getName()).substring(0, 1)
                        .toUpperCase();
                if (pinyin.matches("[A-Z]")) {
                    mFriendSortModel.setLetters(pinyin.toUpperCase());
                } else {
                    mFriendSortModel.setLetters("#");
                }
                mFriendSortList.add(mFriendSortModel);
            }
            // The sort runs once, after every model has its letter set, so the comparator never
            // sees a model without one.
            Collections.sort(mFriendSortList, new FriendComparator());
        }
        return mFriendSortList;
    }

    public static List<SingleResourceInfoSortModel> getSingleResourceInfoSortModel(
            List<SingleResourceInfo> singleResourceInfoList) {
        CharacterParser mParser = CharacterParser.getInstance();
        // The comparator is created before the null check but is only used when a list was given.
        SingleResourceInfoSortModelComparator mComparator = new SingleResourceInfoSortModelComparator();
        List<SingleResourceInfoSortModel> mSingleResourceInfoSortModelList = new ArrayList<SingleResourceInfoSortModel>();

        if (singleResourceInfoList != null) {
            for (int i = 0; i < singleResourceInfoList.size(); i++) {
                SingleResourceInfoSortModel mSingleResourceInfoSortModel = new SingleResourceInfoSortModel();
                mSingleResourceInfoSortModel
                        .setSingleResourceInfo(singleResourceInfoList.get(i));
                // Only the first character of the spelling from getUserInfo().getName() is used,
                // so two names with the same first letter get the same tag.
                String pinyin = mParser.getSelling(
                        singleResourceInfoList.get(i).getUserInfo().getName())
                        .substring(0, 1).toUpperCase();
                if (pinyin.matches("[A-Z]")) {
                    mSingleResourceInfoSortModel
                            .setLetters(pinyin.toUpperCase());
                } else {
                    mSingleResourceInfoSortModel.setLetters("#");
                }

                mSingleResourceInfoSortModelList
                        .add(mSingleResourceInfoSortModel);
            }
            Collections.sort(mSingleResourceInfoSortModelList, mComparator);
        }
        return mSingleResourceInfoSortModelList;
    }

    public static List<RecommendSingleModel> getRecommendSingleModelList(List<RecommendP2PGroupItem> recommendP2PGroupItemList) {
        List<RecommendSingleModel> recommendSingleModelList = new ArrayList<>();
        // Null and empty input both return a new empty list before CharacterParser is fetched.
        if (recommendP2PGroupItemList == null || recommendP2PGroupItemList.size() == 0) {
            return recommendSingleModelList;
        }

        RecommendSingleModel recommendSingleModel;
        CharacterParser mParser = CharacterParser.getInstance();

        for (RecommendP2PGroupItem recommendP2PGroupItem : recommendP2PGroupItemList) {
            // Every model is built with false as its first constructor argument; the item itself
            // is kept alongside the letter.
            recommendSingleModel = new RecommendSingleModel(false, recommendP2PGroupItem);
            String pinyin = mParser.getSelling(
                    recommendP2PGroupItem.getUserInfo().getName())
                    .substring(0, 1).toUpperCase();
            if (pinyin.matches("[A-Z]")) {
                recommendSingleModel.setLetters(pinyin.toUpperCase());
            } else {
                recommendSingleModel.setLetters("#");
            }
            recommendSingleModelList.add(recommendSingleModel);
        }
        // Unlike getFriendSortModel, this result is not sorted; the order matches the input.
        return recommendSingleModelList;
    }

    public static ArrayList<ShortUserInfoSortModel> getShortUserInfoSortModelList(
            ArrayList<ShortUserInfo> memberList) {
        ArrayList<ShortUserInfoSortModel> sortModelArrayList = new ArrayList<>();
        // Null or empty input returns a new empty list rather than null.
        if (memberList == null || memberList.size() == 0) {
            return sortModelArrayList;
        }
        ShortUserInfoSortModel sortModel;
        CharacterParser mParser = CharacterParser.getInstance();
        for (ShortUserInfo shortUserInfo : memberList) {
            sortModel = new ShortUserInfoSortModel(shortUserInfo);
            String pinyin = mParser.getSelling(shortUserInfo
                    .getName()).substring(0, 1)
                    .toUpperCase();
            if (pinyin.matches("[A-Z]")) {
                sortModel.letters = pinyin.toUpperCase();
            } else {
                sortModel.letters = "#";
            }
            sortModelArrayList.add(sortModel);
        }
        // Models are returned in input order with letters set, but they are not sorted.
        return sortModelArrayList;
    }

    /**
     * Works in place and returns nothing: each ContactSort gets its fields filled in, and then the
     * caller's list itself is reordered.
     */
    public static void sort(ArrayList<ContactSort> contactSortList) {
        if (!EmptyUtil.isEmpty(contactSortList)) {
            CharacterParser mParser = CharacterParser.getInstance();
            for (int i = 0; i < contactSortList.size(); i++) {
                ContactSort mContactSortModel = contactSortList.get(i);
                String totalPinyin = mParser.getSelling(
                        mContactSortModel.contact.getName());
                String pinyin = totalPinyin.substring(0, 1).toUpperCase();
                // totalLetter keeps the whole spelling, while letter keeps only its first
                // character. This gives FriendContactComparator both values to work with.
                mContactSortModel.totalLetter = totalPinyin;

                if (pinyin.matches("[A-Z]")) {
                    // pinyin is already upper-cased on the line that derives it, so it is stored
                    // as is.
                    mContactSortModel.letter = pinyin;
                } else {
                    mContactSortModel.letter = "#";
                }
            }
            // Sorting follows the loop so that every element has letter and totalLetter set before
            // it is compared.
            Collections.sort(contactSortList, new FriendContactComparator());
        }
    }
}
