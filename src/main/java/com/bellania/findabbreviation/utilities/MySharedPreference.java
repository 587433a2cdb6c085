package com.bellania.findabbreviation.utilities;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helpers over one preferences file, PREFS_NAME. All callers share its key namespace.
 * Reading a key with a different type than it was stored with throws ClassCastException.
 */
public class MySharedPreference {

    public static final String PUSH_NOTIFICATION_TOKEN = "PUSH_NOTIFICATION_TOKEN";
    public static final String IS_INSTALL_TIME_SYNC = "IS_INSTALL_TIME_SYNC";
    public static final String LAST_SYNC_DATE_TIME = "LAST_SYNC_DATE_TIME";
    /**
     * Renaming this points every getter at a new, empty file, so all stored values fall back to
     * their defaults.
     */
    private final static String PREFS_NAME = "findabrrev_v2";


    /**
     * ************************************************************************************************
     * Return value of saved boolean key
     *
     * @param _context Context of Activity
     * @param _key     Key of the boolean pair
     * @return Value of the boolean key pair
     *         ***********************************************************************************************
     */
    public static boolean getBooleanValue(Context _context, String _key) {
        // A missing key reads as false.
        SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        return settings.getBoolean(_key, false);
    }

    /**
     * ************************************************************************************************
     * Sets value of a boolean key
     *
     * @param _context Context of Activity
     * @param _key     Key of the boolean pair
     *                 ***********************************************************************************************
     */
    public static void setBooleanValue(Context _context, String _key, Boolean _status) {
        SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(_key, _status);
        // commit() blocks the calling thread until the write finishes. Its boolean result is
        // discarded.
        editor.commit();
    }
    /**
     * ************************************************************************************************
     * Return value of saved string key
     *
     * @param _context Context of Activity
     * @param _key     Key of the string pair
     * @return Value of the string key pair
     *         ***********************************************************************************************
     */
    public static String getPushNotificationToken(Context _context, String _key) {
        SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Unlike getStringValue, a missing key returns null here rather than "". Callers must
        // handle null.
        return settings.getString(_key, null);
    }

    /**
     * ************************************************************************************************
     * Sets value of a string key
     *
     * @param _context Context of Activity
     * @param _key     Key of the string pair
     *                 ***********************************************************************************************
     */
    public static void setPushNotificationToken(Context _context, String _key, String _status) {
        SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        // Storing null removes the key, so a later getPushNotificationToken returns null.
        editor.putString(_key, _status);
        editor.commit();
    }


    /**
     * ************************************************************************************************
     * Return value of saved string key
     *
     * @param _context Context of Activity
     * @param _key     Key of the string pair
     * @return Value of the string key pair
     *         ***********************************************************************************************
     */
    public static String getStringValue(Context _context, String _key) {
        SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key reads as an empty string.
        return settings.getString(_key, "");
    }

    /**
     * ************************************************************************************************
     * Sets value of a string key
     *
     * @param _context Context of Activity
     * @param _key     Key of the string pair
     *                 ***********************************************************************************************
     */
    public static void setStringValue(Context _context, String _key, String _status) {
        SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(_key, _status);
        editor.commit();
    }

    public static int getIntValue(Context _context, String _key) {
        SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key reads as 0, so it cannot be told apart from a stored 0.
        return settings.getInt(_key, 0);
    }

    /**
     * ************************************************************************************************
     * Sets value of an int key
     *
     * @param _context Context of Activity
     * @param _key     Key of the int pair
     *                 ***********************************************************************************************
     */
    public static void setIntValue(Context _context, String _key, int _status) {
        SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putInt(_key, _status);
        editor.commit();
    }

    public static long getLongValue(Context _context, String _key) {
        SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // A missing key reads as 0L, so it cannot be told apart from a stored 0.
        return settings.getLong(_key, 0);
    }

    /**
     * ************************************************************************************************
     * Sets value of a long key
     *
     * @param _context Context of Activity
     * @param _key     Key of the long pair
     *                 ***********************************************************************************************
     */
    public static void setLongValue(Context _context, String _key, long _status) {
        SharedPreferences settings = _context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putLong(_key, _status);
        editor.commit();
    }

}
