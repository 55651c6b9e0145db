package com.alvenia.tea42.ui.fragment.main.news;

import static com.alvenia.tea42.ui.UiSteps.click;
import static com.alvenia.tea42.ui.UiSteps.find;
import static com.alvenia.tea42.ui.UiSteps.popup;
import static com.alvenia.tea42.ui.UiSteps.story;
import static com.alvenia.tea42.ui.fragment.main.news.NewsFeedSteps.card;
import static com.alvenia.tea42.ui.fragment.main.news.NewsFeedSteps.list;
import static com.alvenia.tea42.ui.fragment.main.news.NewsFeedSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;
import com.alvenia.tea42.api.UserAPI;
import com.alvenia.tea42.constant.Config;
import com.alvenia.tea42.ui.UiSteps;
import com.alvenia.tea42.ui.activity.MainActivity;
import com.alvenia.tea42.ui.activity.common.UUWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** Tab 1: the story feed (热门 / 最新 / 关注), its filter, and what a story card offers (like, report, admin hot/top, banners). */
@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    /** Registers Bo (a man) who posts a story, then logs in as a new user who follows Bo, and starts the app. */
    private static MainActivity followerOf(String boPhone, String text, String phone) {
        long bo = UiSteps.poster(boPhone, "NewsBo" + boPhone.substring(7), text, null);
        UiSteps.register(phone, "NewsAl" + phone.substring(7), 1);
        UserAPI.addUserToFavorites(bo).post();
        return (MainActivity) new AppHost("news-" + phone).launch();
    }

    @Test
    public void followTabListsStoriesOfFollowedUsersAndLatestTabShowsWhatItsFilterLets() {
        long cy = UiSteps.poster("13920000103", "NewsCy", "Cy reads a novel", null);
        UiSteps.user(cy).put("sex", 2L);
        MainActivity main = followerOf("13920000101", "Bo walks by the sea", "13920000102");
        card(tab(main, 2), "Bo walks by the sea");
        assertNull(find(tab(main, 2), "Cy reads a novel"));
        // 最新 starts filtered on women with integrity 100 or more: Cy (integrity 0) shows once 信用 is set to 不限
        View latest = tab(main, 1);
        assertNull(find(latest, "Cy reads a novel"));
        click(latest, "女 单身 诚信100以上");
        View filter = popup();
        click(filter, "信用");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("不限", pick(dialog, R.id.picker1, 0));
        click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
        click(filter, "确定");
        card(latest, "Cy reads a novel");
        assertNull(find(latest, "Bo walks by the sea"));
        assertNotNull(find(latest, "女 单身"));
        assertNull(find(latest, "诚信100以上"));
    }

    @Test
    public void tappingTheHeartLikesAStoryAndTappingAgainTakesItBack() {
        View card = card(tab(followerOf("13920000111", "Bo likes tea", "13920000112"), 2), "Bo likes tea");
        Map<String, Object> story = story("Bo likes tea");
        click(card.findViewById(R.id.iv_good));
        assertEquals("1 赞", ((android.widget.TextView) card.findViewById(R.id.tv_good)).getText().toString());
        assertEquals(1, AppHost.server().find("praise", "eventId", story.get("id")).size());
        click(card.findViewById(R.id.iv_good));
        assertEquals("0 赞", ((android.widget.TextView) card.findViewById(R.id.tv_good)).getText().toString());
        assertEquals(0, AppHost.server().find("praise", "eventId", story.get("id")).size());
    }

    @Test
    public void reportingAStoryFromItsMenuStoresTheReport() {
        View card = card(tab(followerOf("13920000121", "Bo sells shoes", "13920000122"), 2), "Bo sells shoes");
        click(card.findViewById(R.id.iv_arrow));
        click(popup(), "举报");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(AppHost.server().one("storyReport", "eventId", story("Bo sells shoes").get("id")));
    }

    @Test
    public void adminPutsAStoryIntoHotAndOnTop() {
        AppHost.app().getSharedPreferences("phelps", Context.MODE_PRIVATE).edit().putBoolean("admin", true).commit();
        try {
            MainActivity main = followerOf("13920000131", "Bo climbs a hill", "13920000132");
            View card = card(tab(main, 2), "Bo climbs a hill");
            click(card.findViewById(R.id.iv_arrow));
            click(popup(), "加热门");
            assertEquals(true, story("Bo climbs a hill").get("hotFlag"));
            list(main, 0).requestNews();
            AppHost.settle();
            card(tab(main, 0), "Bo climbs a hill");

            click(card.findViewById(R.id.iv_arrow));
            click(popup(), "置顶");
            AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
            pick(dialog, R.id.picker1, 1); // 1天
            pick(dialog, R.id.picker2, 1); // 2小时
            click(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
            Map<String, Object> story = story("Bo climbs a hill");
            assertEquals(true, story.get("topFlag"));
            long left = ((Number) story.get("topUntil")).longValue() - System.currentTimeMillis();
            assertTrue("topped for 26 hours, not " + left + " ms", left > 25.9 * 3_600_000 && left <= 26 * 3_600_000);
        } finally {
            AppHost.app().getSharedPreferences("phelps", Context.MODE_PRIVATE).edit().putBoolean("admin", false).commit();
        }
    }

    @Test
    public void aWebBannerAboveTheFeedOpensItsPageForTheUser() {
        AppHost.server().add("navigation", new java.util.LinkedHashMap<>(Map.of("actionType", "web", "actionParameter", "/page/news/banner.jsp",
                "sort", 1, "displayFlag", 1, "imageVo", Map.of("big", "", "small", ""))));
        long uid = UiSteps.register("13920000141", "NewsDi", 1);
        MainActivity main = (MainActivity) new AppHost("news-banner").launch();
        android.support.v4.view.ViewPager banners = (android.support.v4.view.ViewPager) tab(main, 0).findViewById(R.id.vp_content);
        click(banners.getChildAt(0));
        Intent web = shadowOf(AppHost.app()).getNextStartedActivity();
        assertEquals(UUWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(Config.getBaseApi() + "/page/news/banner.jsp?currentUid=" + uid, web.getStringExtra("url"));
    }

    /** Turns a picker of the dialog to the index as a user does; returns the label shown there. */
    static String pick(AlertDialog dialog, int id, int index) {
        NumberPicker picker = (NumberPicker) dialog.getWindow().findViewById(id);
        int old = picker.getValue();
        picker.setValue(index);
        shadowOf(AppHost.reachable(picker)).getOnValueChangeListener().onValueChange(picker, old, index);
        return picker.getDisplayedValues()[index];
    }
}
