/*
 * Tests reporting another user from the "更多" menu. Submitting without a type must be refused with
 * a toast. After picking "语言骚扰" and typing text, the report row must hold reportType 1 and that
 * content. On reopening the user's page a report-count row must appear, leading to
 * ReportHistoryActivity, which lists the type and count.
 */
package com.alvenia.tea42.ui.activity.user;

import static com.alvenia.tea42.ui.activity.user.UserPages.click;
import static com.alvenia.tea42.ui.activity.user.UserPages.pick;
import static com.alvenia.tea42.ui.activity.user.UserPages.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.alvenia.tea42.AppHost;
import com.alvenia.tea42.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.Map;

/** Report a user with a type and text; the user's page then shows the report count and its history. */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Test
    public void reportThenHistoryShowsType() {
        long ta = UserPages.account("ReportTa", 1);
        UserPages p = UserPages.start("reportUser", 1);
        click(p.open(ta), "更多");
        pick("举报");
        Activity report = p.next();
        assertEquals(ReportActivity.class, report.getClass());
        // The first submit comes before any type is chosen and must yield only the "请选择举报类型"
        // toast.
        click(report, "提交");
        assertEquals("请选择举报类型", toast());
        UserPages.clickId(report.getWindow().getDecorView(), R.id.ll_reason);
        pick("语言骚扰");
        ((EditText) report.findViewById(R.id.et_content)).setText("半夜骚扰");
        click(report, "提交");
        assertTrue(toast().startsWith("感谢，您的举报已收到。"));
        Map<String, Object> r = AppHost.server().one("report", "uid", ta, "fromUid", p.me);
        // Both stored fields are compared at once as a list. The picked reason must be stored as
        // 1L and the typed text unchanged.
        assertEquals(List.of(1L, "半夜骚扰"), List.of(r.get("reportType"), r.get("content")));
        // The page is opened again so that its rows are built after the report exists; the row
        // text carries the count 1.
        UserPages.clickRow(p.open(ta).mRV, "该用户被1人举报，点击查看详情");
        Activity history = p.next();
        assertEquals(ReportHistoryActivity.class, history.getClass());
        UserPages.frames();
        assertTrue(UserPages.texts(history).containsAll(List.of("语言骚扰", "1")));
    }
}
