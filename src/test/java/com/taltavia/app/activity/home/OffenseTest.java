/*
 * Checks the report screen's validation and what it stores. One account reports another account's
 * user id, and the server's report list records reason, content and id in the order they were
 * submitted.
 */
package com.taltavia.app.activity.home;

import android.content.Intent;
import android.widget.EditText;

import com.taltavia.app.AppTest;
import com.taltavia.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** 举报：理由与内容存到替身 */
public class OffenseTest extends AppTest {

    /**
     * Opens the report screen for a post-type report with the given id. A reason of 0 leaves the
     * radio group untouched; any other value is a button id that is clicked before the content is
     * typed and committed.
     */
    private OffenseActivity report(String id, int reason, String content) {
        OffenseActivity a = Robolectric.buildActivity(OffenseActivity.class, new Intent().putExtra("type", "post").putExtra("id", id)).setup().get();
        if (reason != 0) a.findViewById(reason).performClick();
        ((EditText) a.findViewById(R.id.offense_content)).setText(content);
        a.toCommit(null);
        return a;
    }

    @Test
    public void reportStoredWithChosenOrDefaultReason() {
        // The reported id is the other account's user id as a string, captured before switching
        // accounts.
        String other = "" + signIn("13800001211", "pass1234").getUser().getUser_id();
        signIn("13800001212", "pass1234");
        OffenseActivity empty = report(other, 0, "");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isFinishing());

        OffenseActivity a = report(other, R.id.offense_radiobutton_3, "发广告");
        waitFor(a::isFinishing);
        assertEquals("广告营销", server.reports().get(0).get("reason"));
        assertEquals("发广告", server.reports().get(0).get("content"));
        assertEquals(other, server.reports().get(0).get("id"));

        OffenseActivity b = report(other, 0, "骂人"); // 未改选：默认第一项
        waitFor(b::isFinishing);
        assertEquals("人身攻击", server.reports().get(1).get("reason"));
    }
}
