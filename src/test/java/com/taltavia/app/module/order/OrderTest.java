/*
 * Checks the order list and an order's rights page for one student. Two packages are bought in
 * turn, so the list holds two orders, newest first, plus a closing footer row. Tapping the newest
 * order opens its rights page in the same activity. The back control first returns to the list and
 * then finishes the activity. A student with no orders sees the empty view instead.
 */
package com.taltavia.app.module.order;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltavia.app.AppTest;
import com.taltavia.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTest {
    private static final String MOBILE = "13800001502";

    @Test
    public void ordersListNewestFirstAndOpenTheirRights() {
        signIn(MOBILE, "pass1234");
        // Bought second, the 101/11 package becomes the newest order and so the first row.
        buy(MOBILE, "102", "13");
        buy(MOBILE, "101", "11");
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Three items: the two orders and the footer saying there are no more orders.
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("我的订单", text(a, R.id.title));
        layout(a);
        assertEquals("北语文 汉语言文学 自考套餐", text(list.getChildAt(0), R.id.item_title));
        // Row 1 is the older 102/13 order; the newest one costs ￥3980, as its rights page shows.
        assertEquals("￥4580", text(list.getChildAt(1), R.id.item_order_price));
        assertEquals("没有更多订单了", ((TextView) ((android.view.ViewGroup) list.getChildAt(2)).getChildAt(0)).getText());

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("订单权益", text(a, R.id.title));
        assertEquals("北语文 汉语言文学 自考套餐", text(a, R.id.tv_name_rights));
        // Only the TA prefix of the order number is checked.
        assertTrue(text(a, R.id.tv_no_rights).startsWith("TA"));
        LocalDate today = LocalDate.now();
        // Rights run from today to 30 months later, joined by two dashes.
        assertEquals(today + "--" + today.plusMonths(30), text(a, R.id.tv_times_rights));
        assertEquals("￥3980", text(a, R.id.tv_price_rights));
        RecyclerView rights = a.findViewById(R.id.layout_recyclerview).findViewById(R.id.recyclerView);
        waitFor(() -> rights.getAdapter().getItemCount() == 3);
        layout(a);
        assertEquals("由北京语言文化大学提供学籍注册与档案管理",
                text(rights.getChildAt(1), R.id.item_summary));

        a.findViewById(R.id.imgLeft).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我的订单", text(a, R.id.title));
        a.findViewById(R.id.imgLeft).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void noOrdersShowsTheEmptyView() {
        signIn(MOBILE, "pass1234");
        // Signed in with nothing bought, the list comes back empty.
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.orderNoOrder).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.recyclerView).getVisibility());
    }
}
