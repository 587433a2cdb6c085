/*
 * When Firebase reports a new instance ID token, the service saves it to shared preferences, reads
 * it back and posts it to the registration endpoint with Volley. onTokenRefresh sets the context
 * field first because registerToken reads it. The static request queue is built on the first send
 * and reused by every later refresh. Server replies go only to GLog, which prints nothing unless
 * its flag is on, while failures are logged with the Volley error.
 */
package com.bellania.findabbreviation.fcm;

import android.content.Context;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.bellania.findabbreviation.utilities.GLog;
import com.bellania.findabbreviation.utilities.MySharedPreference;
import com.bellania.findabbreviation.utilities.WebRequestModel;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

import java.util.HashMap;
import java.util.Map;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    private static final String TAG = "FirebaseIDService";
    // One queue for every refresh, so each does not start its own cache and network threads.
    private static RequestQueue rQueue;
    Context context;

    /*
    *----------------------------------------------------------------
    *@Override
    *This method is for On Token Refresh.
    *---------------------------------------------------------------
    */
    @Override
    public void onTokenRefresh() {
        // registerToken reads this field for its preference calls, so it has to be set before the
        // call below.
        context=this;
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();

        registerToken(refreshedToken);
    }

    /*
    *----------------------------------------------------------------
    *This method is for trying to register the token
    *---------------------------------------------------------------
    */
    private void registerToken(String token) {
        MySharedPreference.setPushNotificationToken(context, MySharedPreference.PUSH_NOTIFICATION_TOKEN, token);
        Log.e("FCMID","FCM: token stored");
        // The value sent is read back from preferences rather than passed straight through, so the
        // server gets whatever the commit above stored.
        connectToServer(MySharedPreference.getPushNotificationToken(context, MySharedPreference.PUSH_NOTIFICATION_TOKEN));
    }

    public void connectToServer(final String token){
        StringRequest myRequest = new StringRequest(Request.Method.POST,
                WebRequestModel.API_REGISTER_URL , new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                GLog.logMsg("response", response);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.e(TAG, "Token registration failed", volleyError);
            }
        }) {
            @Override
            protected Map<String, String> getParams() {
                // Volley form-encodes these pairs as the body of the POST.
                Map<String, String> params = new HashMap<String, String>();
                params.put("action", "get");
                params.put("token", token);
                params.put("app_id", "YOUR_APP_ID");

                // Only the key names are logged, so the token value stays out of the log.
                Log.e("params",params.keySet().toString());
                return params;
            }
        };

        // The application context backs the shared queue because the queue outlives any single
        // refresh of this service.
        if (rQueue == null) {
            rQueue = Volley.newRequestQueue(getApplicationContext());
        }
        // add returns at once, and the listeners above run later when Volley delivers the result
        // on the main thread.
        rQueue.add(myRequest);
    }
}
