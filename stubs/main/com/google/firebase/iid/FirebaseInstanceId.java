// Stand-in for Firebase's instance ID, which needs Google Play services and Google's servers.
// Its token is made here: random, and the same for the life of the instance.
package com.google.firebase.iid;

import java.util.UUID;

public class FirebaseInstanceId {

    private static FirebaseInstanceId instance;

    private final String token = UUID.randomUUID().toString();

    public static synchronized FirebaseInstanceId getInstance() {
        if (instance == null) {
            instance = new FirebaseInstanceId();
        }
        return instance;
    }

    /**
     * Never null here. Firebase's getToken returns null until a token is available.
     */
    public String getToken() {
        return token;
    }
}
