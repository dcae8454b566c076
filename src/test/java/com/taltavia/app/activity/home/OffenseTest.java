package com.taltavia.app.activity.home;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.taltavia.app.AppTest;
import com.taltavia.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class OffenseTest extends AppTest {

    private OffenseActivity open(String id) {
        return Robolectric.buildActivity(OffenseActivity.class, new Intent().putExtra("type", "post").putExtra("id", id)).setup().get();
    }

    @Test
    public void reportStoredWithReason() {
        String other = "" + signIn("13800001211", "pass1234").getUser().getUser_id();
        signIn("13800001212", "pass1234");
        OffenseActivity a = open(other);
        a.toCommit(null);
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        ((RadioButton) a.findViewById(R.id.offense_radiobutton_3)).performClick();
        ((EditText) a.findViewById(R.id.offense_content)).setText("发广告");
        a.toCommit(null);
        waitFor(a::isFinishing);
        Map<String, Object> r = server.reports().get(0);
        System.out.println("R " + server.reports());
        assertEquals("广告营销", r.get("reason"));

        OffenseActivity b = open(other);
        ((EditText) b.findViewById(R.id.offense_content)).setText("骂人");
        b.toCommit(null);
        waitFor(b::isFinishing);
        System.out.println("R " + server.reports() + " " + ShadowToast.getTextOfLatestToast());
    }
}
