package com.taltavia.app.module.order;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.taltavia.app.AppTest;
import com.taltavia.app.R;
import com.taltavia.app.net.BaseApiService;
import com.taltavia.mvp.net.XApi;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderTest extends AppTest {
    private static final String MOBILE = "13800001502";

    private static String text(OrderActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void layout(OrderActivity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    private void buy(String school, String department) {
        XApi.get(BaseApiService.class).getPayOrderInfo(school, department, "2").blockingFirst();
        assertTrue(server.markPaid(MOBILE, school, department));
    }

    @Test
    public void ordersListNewestFirstAndOpenTheirRights() {
        signIn(MOBILE, "pass1234");
        buy("102", "13");
        buy("101", "11");
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        RecyclerView list = a.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("我的订单", text(a, R.id.title));
        layout(a);
        assertEquals("北语文 汉语言文学 自考套餐", ((TextView) list.getChildAt(0).findViewById(R.id.item_title)).getText());
        assertEquals("￥4580", ((TextView) list.getChildAt(1).findViewById(R.id.item_order_price)).getText());
        assertEquals("没有更多订单了", ((TextView) ((android.view.ViewGroup) list.getChildAt(2)).getChildAt(0)).getText());

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("订单权益", text(a, R.id.title));
        assertEquals("北语文 汉语言文学 自考套餐", text(a, R.id.tv_name_rights));
        assertTrue(text(a, R.id.tv_no_rights).startsWith("TA"));
        LocalDate today = LocalDate.now();
        assertEquals(today + "--" + today.plusMonths(30), text(a, R.id.tv_times_rights));
        assertEquals("￥3980", text(a, R.id.tv_price_rights));
        RecyclerView rights = a.findViewById(R.id.layout_recyclerview).findViewById(R.id.recyclerView);
        waitFor(() -> rights.getAdapter().getItemCount() == 3);
        layout(a);
        assertEquals("由北京语言文化大学提供学籍注册与档案管理",
                ((TextView) rights.getChildAt(1).findViewById(R.id.item_summary)).getText());

        a.findViewById(R.id.imgLeft).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("我的订单", text(a, R.id.title));
        a.findViewById(R.id.imgLeft).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void noOrdersShowsTheEmptyView() {
        signIn(MOBILE, "pass1234");
        OrderActivity a = Robolectric.buildActivity(OrderActivity.class).setup().get();
        waitFor(() -> a.findViewById(R.id.orderNoOrder).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, a.findViewById(R.id.recyclerView).getVisibility());
    }
}
