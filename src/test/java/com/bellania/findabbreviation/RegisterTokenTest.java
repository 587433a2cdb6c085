/*
 * Checks that a token refresh stores the token locally and posts it to the register server, and
 * that it is still stored when the server is unreachable. Each test gets its own RegisterServer
 * from the constructor, and tearDown stops it and resets GLog.showLog. The refresh and the wait go
 * through RegisterExample's static helpers.
 */
package com.bellania.findabbreviation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.bellania.findabbreviation.utilities.GLog;
import com.bellania.findabbreviation.utilities.MySharedPreference;
import com.bellania.findabbreviation.utilities.WebRequestModel;
import com.google.firebase.iid.FirebaseInstanceId;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

import server.RegisterServer;

@RunWith(RobolectricTestRunner.class)
public class RegisterTokenTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final RegisterServer server;

    /**
     * JUnit builds a new instance for each test method, so each test starts its own server on a
     * fresh free port.
     */
    public RegisterTokenTest() throws Exception {
        server = new RegisterServer();
    }

    @After
    public void tearDown() {
        server.stop();
        // showLog is static, so it is cleared here to keep the logging from one test out of the
        // next.
        GLog.showLog = false;
    }

    private String storedToken() {
        return MySharedPreference.getPushNotificationToken(context, MySharedPreference.PUSH_NOTIFICATION_TOKEN);
    }

    @Test
    public void newTokenIsStoredAndRegistered() throws Exception {
        WebRequestModel.API_REGISTER_URL = server.url();
        GLog.showLog = true;
        RegisterExample.refreshToken();
        RegisterExample.awaitResponse();

        // The stub instance keeps one token for its lifetime, so this is the same token the
        // service sent and stored.
        String token = FirebaseInstanceId.getInstance().getToken();
        assertEquals(token, storedToken());
        Map<String, String> form = server.lastForm();
        assertEquals("get", form.get("action"));
        assertEquals(token, form.get("token"));
        assertEquals("YOUR_APP_ID", form.get("app_id"));
        assertTrue(ShadowLog.getLogsForTag("response").get(0).msg.contains("\"success\":1"));
    }

    @Test
    public void unreachableServerStillStoresToken() throws Exception {
        WebRequestModel.API_REGISTER_URL = server.url();
        // Stopping the server before the refresh makes the request fail, so no "response" log will
        // come.
        server.stop();
        RegisterExample.refreshToken();
        // There is no log to wait on, so a fixed 200 ms pause and one looper idle give the failed
        // request's callbacks time to run.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(FirebaseInstanceId.getInstance().getToken(), storedToken());
    }
}
