/*
 * Checks the lagging-lessons screen for a student three days into the plan who watched only day
 * 1's lesson, the second lecture of 1001. The unwatched past lessons of day 0 and day 2 make both
 * subjects lag. Opening 1001 lists only its first lecture, which opens the player with unit 100101
 * and media v100101, and the back control returns to the subject list.
 */
package com.taltavia.app.module.learn;

import android.content.Intent;
import android.view.View;

import com.taltavia.app.R;
import com.taltavia.app.module.videoplayer.PlayVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class DelayHistoryActivityTest extends StudyTest {
    private DelayHistoryActivity a;

    /**
     * Reads the fragment currently in delay_history_frame, which changes when a subject is opened.
     */
    private View page() {
        return a.getSupportFragmentManager().findFragmentById(R.id.delay_history_frame).getView();
    }

    private boolean shows(String s) {
        layout(a);
        return text(page(), s) != null;
    }

    @Test
    public void delayedSubjectsThenTheirDelayedUnits() {
        LocalDate start = LocalDate.now().minusDays(3);
        student("13800011301", start);
        study(start.plusDays(1), 0);
        a = Robolectric.buildActivity(DelayHistoryActivity.class).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitFor(() -> shows("滞后课程") && shows("马克思主义基本原理概论") && shows("中国现代文学史"));

        text(page(), "马克思主义基本原理概论").performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        waitFor(() -> shows("第一讲 物质与意识"));
        // The second lecture was watched on day 1, so it is not lagging.
        assertNull(text(page(), "第二讲 实践与认识"));
        tap(text(page(), "第一讲 物质与意识"));
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("100101", play.getStringExtra("unitid"));
        assertEquals("v100101", play.getStringExtra("mediaid"));

        page().findViewById(R.id.imgLeft).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNotNull(text(page(), "滞后课程"));
    }
}
