/*
 * Checks the calendar screen for a student whose five-lesson plan, at one lesson a day, starts on
 * the first of the current month, so days 1 to 5 each hold one lesson whatever today is. Clicking
 * day 3 lists the first lecture of subject 1101, and its study button opens the player. The month
 * arrows and the today button then move the header and reload the list. Requests finish off the
 * main thread, so the test polls with waitFor instead of asserting right after a click.
 */
package com.taltavia.app.module.celander;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltavia.app.R;
import com.taltavia.app.module.learn.StudyTest;
import com.taltavia.app.module.videoplayer.PlayVideoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class CalenderActivityTest extends StudyTest {

    @Test
    public void aChosenDateListsItsLessonsAndMonthsMove() {
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        student("13800011101", first);
        syncRequests(); // a day's lessons (today's on opening) are in once the looper idles, in the order asked
        CalenderActivity a = Robolectric.buildActivity(CalenderActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        View calendar = a.findViewById(R.id.calendarView);
        TextView header = a.findViewById(R.id.year_month);
        // getMonthValue is an int, so the header month has no leading zero, e.g. month 3 shows as
        // 3月.
        assertEquals(first.getYear() + "年" + first.getMonthValue() + "月", header.getText().toString());

        // Layout gives the calendar cells sizes, so a day can be found by its text.
        layout(a);
        text(calendar, "3").performClick();
        waitFor(() -> layout(a) != null && text(list, "第一讲 文学革命") != null);
        TextView lesson = text(list, "第一讲 文学革命");
        ((View) lesson.getParent().getParent()).findViewById(R.id.btn_study_today).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(PlayVideoActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("110101", play.getStringExtra("unitid"));

        a.findViewById(R.id.next_month).performClick();
        LocalDate next = first.plusMonths(1);
        assertEquals(next.getYear() + "年" + next.getMonthValue() + "月", header.getText().toString());
        layout(a);
        text(calendar, "3").performClick();
        // Day 3 of the next month is past the plan's five days, so the list must empty.
        waitFor(() -> list.getAdapter().getItemCount() == 0);

        a.findViewById(R.id.pre_month).performClick();
        a.findViewById(R.id.pre_month).performClick();
        LocalDate prev = first.minusMonths(1);
        assertEquals(prev.getYear() + "年" + prev.getMonthValue() + "月", header.getText().toString());
        a.findViewById(R.id.today).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(first.getYear() + "年" + first.getMonthValue() + "月", header.getText().toString());
        // Today's list holds a lesson only while today is day 1 to 5, e.g. one on the 4th and none
        // on the 10th.
        assertEquals(LocalDate.now().getDayOfMonth() <= 5 ? 1 : 0, list.getAdapter().getItemCount());
    }
}
