/*
 * Runs a token refresh inside Robolectric against a local RegisterServer, then prints the token
 * the app stored and the tokens the server recorded. run points the app's register URL at the
 * server and then calls refreshToken, which looks up the manifest's INSTANCE_ID_EVENT service and
 * calls its onTokenRefresh. awaitResponse then pumps the main looper until a log tagged "response"
 * appears. RegisterTokenTest reuses both static helpers.
 */
package com.bellania.findabbreviation;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.bellania.findabbreviation.utilities.GLog;
import com.bellania.findabbreviation.utilities.MySharedPreference;
import com.bellania.findabbreviation.utilities.WebRequestModel;
import com.google.firebase.iid.FirebaseInstanceIdService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import server.RegisterServer;

/**
 * The start: does the host's part of a token refresh, as Firebase would, against the register
 * stand-in on this machine. Run it with mvn -q test -Dtest=RegisterExample.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterExample {

    @Test
    public void run() throws Exception {
        ShadowLog.stream = System.out;
        // Needed because awaitResponse waits for a "response" log entry, and UtilitiesTest shows
        // GLog writes nothing while showLog is false.
        GLog.showLog = true;
        RegisterServer server = new RegisterServer();
        // Set before the refresh so that the request the service makes reaches this server rather
        // than the configured endpoint.
        WebRequestModel.API_REGISTER_URL = server.url();
        refreshToken();
        awaitResponse();
        Context context = RuntimeEnvironment.getApplication();
        System.out.println("Stored token: " + MySharedPreference.getPushNotificationToken(context, MySharedPreference.PUSH_NOTIFICATION_TOKEN));
        System.out.println("Server registered: " + server.tokens());
        server.stop();
    }

    /** Finds the service the manifest registers for a new token, creates it and calls it. */
    static void refreshToken() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent event = new Intent("com.google.firebase.INSTANCE_ID_EVENT").setPackage(context.getPackageName());
        // If the manifest declares no service for this action, info is null and the next statement
        // throws NullPointerException.
        ResolveInfo info = context.getPackageManager().resolveService(event, 0);
        Class<? extends FirebaseInstanceIdService> service =
                Class.forName(info.serviceInfo.name).asSubclass(FirebaseInstanceIdService.class);
        // create() runs the service's onCreate through Robolectric before onTokenRefresh is called
        // directly, standing in for Firebase's own call.
        Robolectric.buildService(service).create().get().onTokenRefresh();
    }

    /** Runs the main looper until the server's answer is logged, five seconds at most. */
    static void awaitResponse() throws InterruptedException {
        // Each pass sleeps 10 ms and runs queued main-looper tasks, so 500 passes bound the wait
        // at about 5 s. On timeout it returns without error.
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag("response").isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
