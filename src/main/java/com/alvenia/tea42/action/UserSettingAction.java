/*
 * Fetches the user's personal settings from the server and stores each key/value pair in per-user
 * preferences under the current uid. The stored type depends on the key and value. The two push
 * time keys become colon-separated strings. commendFlag and any "true" or "false" value become
 * booleans. Two numeric keys become ints. Every other value is stored as a string.
 */
package com.alvenia.tea42.action;

import com.alvenia.domain.http.ResultJson;
import com.alvenia.domain.vo.serverVo.PersonalOption;
import com.alvenia.tea42.App;
import com.alvenia.tea42.api.SettingAPI;
import com.alvenia.tea42.api.internal.BaseRequest;
import com.alvenia.tea42.util.EmptyUtil;
import com.alvenia.tea42.util.LocalDataHelper;
import com.alvenia.tea42.util.PreferencesUtil;
import com.alvenia.tea42.util.async.AppRestTask;

import java.util.ArrayList;
import java.util.List;

public class UserSettingAction {


    /**
     * 更新选项清单
     */
    public static void updateOptionList() {
        new AppRestTask() {
            protected ResultJson onDoingBackground(Object... params) {
                BaseRequest baseRequest = SettingAPI.listPersonalSetting();
                baseRequest.debug = true;
                return baseRequest.post();
            }

            @SuppressWarnings("unchecked")
            protected void onPostExecute(ResultJson resultJson) {
                super.onPostExecute(resultJson);
                if (resultJson.getStatus()) {
                    List<PersonalOption> list = (ArrayList<PersonalOption>) resultJson.getContent();
                    // A null content list skips saving entirely.
                    if (list != null) {
                        save2Local(list);
                    }
                }
            }

            private void save2Local(List<PersonalOption> list) {
                String localValue;
                for (PersonalOption personalOption : list) {
                    if (personalOption.getKey().equals("pushStartTime") || personalOption.getKey().equals("pushEndTime")) {
                        // Example: "2230" becomes "22:30". A null or one-character value throws
                        // here instead.
                        localValue = personalOption.value.substring(0, 2) + ":" + personalOption.value.substring(2);
                        PreferencesUtil.setStringByUser(LocalDataHelper.getUid(), personalOption.getKey(), localValue);
                    } else if (personalOption.getKey().equals("commendFlag")) {
                        // Unlike the general branch below, commendFlag is always written: any
                        // value other than "true", including null, stores false.
                        if ("true".equals(personalOption.getValue())) {
                            PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), personalOption.getKey(), true);
                        } else {
                            PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), personalOption.getKey(), false);
                        }
                    } else {
                        // Boolean detection is checked before the key tests, so even
                        // settionField_chatLimit or fitsDemandFlag with the value "true" is stored
                        // as a boolean, not an int.
                        if (personalOption.getValue() != null && personalOption.getValue().equals("true")) {
                            PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), personalOption.getKey(), true);
                        } else if (personalOption.getValue() != null && personalOption.getValue().equals("false")) {
                            PreferencesUtil.setBooleanByUser(LocalDataHelper.getUid(), personalOption.getKey(), false);
                        } else if (personalOption.getValue() != null && personalOption.getKey().equals("settionField_chatLimit")) {
                            try{
                                String temp = personalOption.getValue();
                                if(!EmptyUtil.isEmpty(temp))PreferencesUtil.setIntByUser(LocalDataHelper.getUid(), personalOption.getKey(), Integer.parseInt(personalOption.getValue()));
                            }catch(Exception e){
                                
                            }
                        } else if (personalOption.getValue() != null && personalOption.getKey().equals("fitsDemandFlag")) {
                            try{
                                String temp = personalOption.getValue();
                                if(!EmptyUtil.isEmpty(temp))PreferencesUtil.setIntByUser(LocalDataHelper.getUid(), personalOption.getKey(), Integer.parseInt(personalOption.getValue()));
                            }catch(Exception e){
                                
                            }
                        } else {
                            // This fallback keeps the raw string. A null value also lands here for
                            // any key other than the three handled above, because every earlier
                            // branch in this block requires a non-null value.
                            PreferencesUtil.setStringByUser(LocalDataHelper.getUid(), personalOption.getKey(), personalOption.getValue());
                        }
                    }
                }
            }
        }.exec(App.instance.restExecutor);
    }

}
