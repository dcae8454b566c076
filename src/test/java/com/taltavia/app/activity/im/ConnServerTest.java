/*
 * Covers the customer-service screen. With a signed-in user, it fetches an IM token and an agent,
 * stores both in shared preferences, and shows the agent's name and the user's own label. Without
 * a login the token request is refused, and the user is sent to log in.
 */
package com.taltavia.app.activity.im;

import android.widget.TextView;

import com.taltavia.app.AppTest;
import com.taltavia.app.R;
import com.taltavia.app.activity.register.RegisterActivity;
import com.taltavia.app.config.ConfigSP;
import com.taltavia.app.net.BaseApiService;
import com.taltavia.mvp.net.XApi;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class ConnServerTest extends AppTest {

    @Test
    public void openingCustomerServiceStoresTheImTokenAndTheAgentAndShowsThem() {
        signIn("13800001701", "abc12345");
        ConnServerActivity a = Robolectric.buildActivity(ConnServerActivity.class).setup().get();
        TextView user = a.findViewById(R.id.conn_server_user);
        // Waits until the avatar preference is set and the user label has text before reading any
        // stored value.
        waitFor(() -> !sp(ConfigSP.SP_IM_USER_AVATAR).isEmpty() && user.length() > 0);
        assertEquals("塔塔老师", text(a, R.id.conn_server_name));
        assertEquals("我：学员1701", user.getText().toString());
        // The stored token must equal the token from a fresh request, so the check needs the
        // server to give the same signed-in user the same token again.
        String token = XApi.get(BaseApiService.class).imToken().blockingFirst().getData().getToken();
        assertEquals(token, sp(ConfigSP.SP_IM_TOKEN));
        assertEquals("cs_1001", sp(ConfigSP.SP_IM_CUSTOM_ID));
        assertEquals("塔塔老师", sp(ConfigSP.SP_IM_CUSTOM_NAME));
        // The agent's id and name are stored under both the custom keys and the user keys.
        assertEquals("cs_1001", sp(ConfigSP.SP_IM_USER_ID));
        assertEquals("塔塔老师", sp(ConfigSP.SP_IM_USER_NAME));
        assertEquals(server.base + "img/cs.png", sp(ConfigSP.SP_IM_USER_AVATAR));
    }

    @Test
    public void withoutLoginTheRefusedTokenRequestLeadsToLogIn() {
        ConnServerActivity a = Robolectric.buildActivity(ConnServerActivity.class).setup().get();
        waitFor(a::isFinishing);
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(RegisterActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", sp(ConfigSP.SP_IM_TOKEN));
        // The name field keeps its connecting placeholder because no agent was ever loaded.
        assertEquals("正在连接客服...", text(a, R.id.conn_server_name));
    }
}
