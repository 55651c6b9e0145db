/*
 * Parses seven income options from embedded JSON into a static list once, when the class
 * initializes, and derives two views from it. getSelfMonthlyIncomeList keeps entries whose
 * information is 1, and getDemandMonthlyIncomeList keeps entries whose demand is 1. The first
 * entry, code 5000, has information 0 and demand 1. So the self view has six items (codes 400,
 * 500, 800, 1000, 2000, 4000), and the demand view has all seven, with code 5000 first.
 */
package com.alvenia.tea42.model.vo.clientVo.user_info;

import com.google.gson.reflect.TypeToken;
import com.alvenia.tea42.util.http.GsonInstance;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class MonthlyIncomeVo {
    private String label;
    private int code;
    private int information;
    private int demand;

    /**
     * Read by both getters, which reuse it instead of parsing again. Each getter call builds a new
     * ArrayList, so callers can change their result without touching this cache.
     */
    private static List<MonthlyIncomeVo> monthlyIncomeVoList = null;
    static {
        monthlyIncomeVoList = init();
    }
    public static List<MonthlyIncomeVo> init() {
        Type myType = new TypeToken<LinkedList<MonthlyIncomeVo>>() {
        }.getType();
        // The entry order here is the order both views return, because Gson fills the LinkedList
        // in array order and the loops keep it.
        String json = "[\n" +
                "  {\n" +
                "  \"code\": 5000,\n" +
                "  \"label\": \"不限\",\n" +
                "  \"information\": 0,\n" +
                "  \"demand\": 1\n" +
                "  },\n" +
                " {\n" +
                " \"code\": 400,\n" +
                " \"label\": \"3000以上\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 500,\n" +
                " \"label\": \"5000以上\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 800,\n" +
                " \"label\": \"8000以上\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 1000,\n" +
                " \"label\": \"10000以上\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 2000,\n" +
                " \"label\": \"20000以上\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " },\n" +
                " {\n" +
                " \"code\": 4000,\n" +
                " \"label\": \"50000以上\",\n" +
                " \"information\": 1,\n" +
                " \"demand\": 1\n" +
                " }\n" +
                "]";
        return GsonInstance.instance().fromJson(json, myType);
    }

    public static List<CodeItem> getSelfMonthlyIncomeList(){
        List<CodeItem> selfMonthlyIncomeList = new ArrayList<>();
        for(MonthlyIncomeVo values : monthlyIncomeVoList) {
            if(values.information==1){
                selfMonthlyIncomeList.add(new CodeItem(values.label, values.code));
            }
        }
        return selfMonthlyIncomeList;
    }

    public static List<CodeItem> getDemandMonthlyIncomeList(){
        List<CodeItem> selfMonthlyIncomeList = new ArrayList<>();
        for(MonthlyIncomeVo values : monthlyIncomeVoList) {
            // An entry with demand 0 would drop out here; in the current table none does.
            if(values.demand==1){
                selfMonthlyIncomeList.add(new CodeItem(values.label, values.code));
            }
        }
        return selfMonthlyIncomeList;
    }


}
