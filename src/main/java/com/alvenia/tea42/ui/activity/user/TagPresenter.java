/*
 * Keeps the activity's tag list in step with the server's tag calls for one user. Each public
 * network method builds a RestTask on the activity's task list that shows progress, posts a
 * request in the background, then hides progress and either merges the reply into
 * mActivity.mTagInfoList and calls updateTagsUIOther, or shows the error. The presenter holds no
 * tag state of its own: it reads and changes the activity's mTagInfoList and mSysTagInfoList
 * directly. Tags are matched by exact string equality, and deleteUserTag relies on mSysTagInfoList
 * having been filled by listSysTag to tell system tags from custom ones.
 */
package com.alvenia.tea42.ui.activity.user;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.v_1_6.TagGroupInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.TagInfo;
import com.alvenia.domain.vo.serverVo.v_1_6.eventlog.StringVo;
import com.alvenia.domain.vo.serverVo.v_1_7.TagPasteReturnVo;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.GuestAPI;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.ErrorUtil;
import com.alvenia.tea42.util.LBDispatcher;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.ToastHelper;
import com.alvenia.tea42.util.async.RestTask;

import java.util.ArrayList;
import java.util.List;

public class TagPresenter {
    private TagActivity mActivity;

    public TagPresenter(TagActivity activity) {
        this.mActivity = activity;
    }

    /**
     * Keeps the input order and takes only each item's content; an empty input gives an empty
     * list.
     */
    private List<String> getStringByStringVo(List<StringVo> stringVos) {
        List<String> tags = new ArrayList<>();
        for (StringVo tag : stringVos) {
            tags.add(tag.getContent());
        }

        return tags;
    }

    /**
     * Tags arrive here with count 0, so they show up in the list but can never raise the count of
     * an entry that is already there.
     */
    public void updateTagInfoListString(List<String> tags) {
        for (String tag : tags) {
            TagInfo tagInfo = new TagInfo(tag, 0);
            checkTagSelected(tagInfo);
        }
    }

    public void updateTagInfoList(List<TagInfo> tagInfos) {
        for (TagInfo tagInfo : tagInfos) {
            checkTagSelected(tagInfo);
        }
    }

    /**
     * Merges one tag into the activity's list. If a tag with the same name exists, only the larger
     * count is kept (stored 2, incoming 5 gives 5; stored 5, incoming 2 stays 5) and the incoming
     * object is dropped. Otherwise that same object is appended. The loop stops at the first
     * match, so duplicates already in the list are left as they are.
     */
    private void checkTagSelected(TagInfo tagInfo) {
        //检查是否已经显示
        boolean isAlreadyExist = false;
        for (TagInfo tagInfoTemp : mActivity.mTagInfoList) {
            if (tagInfoTemp.getTag().equals(tagInfo.getTag())) {
                if (tagInfoTemp.getCount() < tagInfo.getCount()) {
                    tagInfoTemp.setCount(tagInfo.getCount());
                }
                isAlreadyExist = true;
                break;
            }
        }

        if (!isAlreadyExist) {
            mActivity.mTagInfoList.add(tagInfo);
        }
    }

    //--------------------------------------------获取系统标签---------------------------------------
    public void listSysTag(int sex) {
        RestTask task = new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest req = GuestAPI.getGroupTagList(sex);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);

                mActivity.hideProgress();

                if (resultJson.getStatus()) {
                    // The system tag list is replaced as a whole, and the same names are then
                    // merged into the full list with count 0. A user's counts already present are
                    // therefore kept.
                    TagGroupInfo tagGroupInfo = (TagGroupInfo) resultJson.getContent();

                    //更新系统标签
                    mActivity.mSysTagInfoList = getStringByStringVo(tagGroupInfo.getStringVoList_tag());

                    //更新所有标签
                    updateTagInfoListString(getStringByStringVo(tagGroupInfo.getStringVoList_tag()));

                    mActivity.updateTagsUIOther();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        };

        task.exec(App.instance.restExecutor, sex);
    }

    //--------------------------------------------获取用户所有标签------------------------------------
    public void listUserAllTag(final long uid) {
        RestTask task = new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest req = UserAPI.listUserTag(uid);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);

                mActivity.hideProgress();

                if (resultJson.getStatus()) {
                    // The content is cast unchecked to a list of TagInfo. Its counts raise any
                    // lower stored count, so a system tag shown at 0 takes the user's count.
                    List<TagInfo> tagInfos = (List<TagInfo>) resultJson.getContent();

                    //更新所有标签
                    updateTagInfoList(tagInfos);

                    mActivity.updateTagsUIOther();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        };

        task.exec(App.instance.restExecutor);
    }


    //--------------------------------------------删除标签-------------------------------------------
    public void deleteUserTag(final String tag, final long uid) {
        RestTask task = new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest req = UserAPI.removeTag(tag, uid);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);

                mActivity.hideProgress();

                if (resultJson.getStatus()) {
                    // The index is looked up by the tag name the server returns, not by the name
                    // that was sent.
                    String tagName = (String) resultJson.getContent();

                    //查找列表，看是否找到此tag
                    int index = getIndex(tagName);

                    // System tags stay listed after deletion and only lose one count and their
                    // flag, so a system tag at 1 drops to 0 but remains shown. Custom tags are
                    // removed once their last count goes, so 3 becomes 2 and 1 is removed.
                    if (isSysTag(tagName)) {
                        //如果是系统标签，则标签数减少1
                        mActivity.mTagInfoList.get(index).setCount(mActivity.mTagInfoList.get(index).getCount() - 1);

                        mActivity.mTagInfoList.get(index).setFlag(false);

                    } else {
                        TagInfo tagInfo = mActivity.mTagInfoList.get(index);
                        if (tagInfo.getCount() == 1) {
                            mActivity.mTagInfoList.remove(index);
                        } else {
                            tagInfo.setCount(tagInfo.getCount() - 1);
                        }
                    }

                    mActivity.updateTagsUIOther();
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        };

        task.exec(App.instance.restExecutor, tag, uid);
    }


    /**
     * 根据标签名称判断标签是否在系统标签列表中
     */
    public boolean isSysTag(String tagName) {
        // While the system list is empty, as judged by EmptyUtil, no name counts as a system tag.
        // That happens before listSysTag succeeds, and in that case deleteUserTag treats every tag
        // as custom.
        if (!EmptyUtil.isEmpty(mActivity.mSysTagInfoList)) {
            for (String tag : mActivity.mSysTagInfoList) {
                if (tag.equals(tagName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 根据tag名称，找到标签对象在list中的索引
     */
    public int getIndex(String tag) {
        // Linear scan that returns the first entry with an equal name, or -1 when no entry
        // matches.
        for (int i = 0; i < mActivity.mTagInfoList.size(); i++) {
            if (mActivity.mTagInfoList.get(i).getTag().equals(tag)) {
                return i;
            }
        }

        return -1;
    }

    //--------------------------------------------添加标签-------------------------------------------
    public void pasteUserTag(final String tag, final long uid) {
        RestTask task = new RestTask(mActivity.mRestTaskList) {
            @Override
            protected void onPre(Object[] params) {
                super.onPre(params);
                mActivity.showProgress(true);
            }

            @Override
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest req = UserAPI.pasteTag(tag, uid);
                return req.post();
            }

            @Override
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);

                mActivity.hideProgress();

                if (resultJson.getStatus()) {
                    TagPasteReturnVo tagPasteReturnVo = (TagPasteReturnVo) resultJson.getContent();

                    //查找列表，看是否找到此tag
                    int index = getIndex(tagPasteReturnVo.getTag());

                    // A tag not yet listed is appended with count 1. A listed tag has its count
                    // raised by one, so a system tag shown at 0 becomes 1. Either way its flag is
                    // set to true, which mirrors the false set on deletion.
                    if (index == -1) {
                        TagInfo tagInfo = new TagInfo(tagPasteReturnVo.getTag(), 1);
                        tagInfo.setFlag(true);

                        //直接将标签添加到列表中
                        mActivity.mTagInfoList.add(tagInfo);
                    } else {
                        //将数量加1
                        mActivity.mTagInfoList.get(index).setCount(mActivity.mTagInfoList.get(index).getCount() + 1);
                        mActivity.mTagInfoList.get(index).setFlag(true);
                    }

                    mActivity.updateTagsUIOther();

                    // The reward path runs only when the score is above zero, so money returned
                    // alongside a zero score is neither shown nor stored. The local totals are
                    // updated before the refresh action is broadcast, so listeners that receive it
                    // read the new values.
                    if (tagPasteReturnVo.getVirtualScore() > 0) {
                        ToastHelper.showScore(mActivity, tagPasteReturnVo.getVirtualScore(), 0, tagPasteReturnVo.getVirtualMoney());
                        LocalDataHelper.addScore(tagPasteReturnVo.getVirtualScore());
                        LocalDataHelper.addMoney(tagPasteReturnVo.getVirtualMoney());

                        LBDispatcher.instance().send("com.alvenia.tea42.action.score_money_refresh", null);
                    }
                } else {
                    ErrorUtil.showError(resultJson);
                }
            }
        };

        task.exec(App.instance.restExecutor, tag, uid);
    }

}
