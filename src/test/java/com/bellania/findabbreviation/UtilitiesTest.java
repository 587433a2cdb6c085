/*
 * Unit-checks the app's small helpers under Robolectric. MySharedPreference should read back each
 * stored type and give fixed defaults for absent keys. ShowToastMessage should show a long,
 * centred toast. GLog should write an error-level log only while its static showLog flag is set.
 * Each test reads the application context from RuntimeEnvironment.
 */
package com.bellania.findabbreviation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.bellania.findabbreviation.utilities.GLog;
import com.bellania.findabbreviation.utilities.MySharedPreference;
import com.bellania.findabbreviation.utilities.ShowToastMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UtilitiesTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void preferencesReadBackWhatWasSet() {
        // Each setter is paired with its matching getter below, covering boolean, string, int,
        // long and the token.
        MySharedPreference.setBooleanValue(context, MySharedPreference.IS_INSTALL_TIME_SYNC, true);
        MySharedPreference.setStringValue(context, MySharedPreference.LAST_SYNC_DATE_TIME, "2026-12-16");
        MySharedPreference.setIntValue(context, "int", 7);
        // 1L << 40 is 1099511627776, which is outside the int range, so this round trip passes
        // only if the value is kept as a long.
        MySharedPreference.setLongValue(context, "long", 1L << 40);
        MySharedPreference.setPushNotificationToken(context, MySharedPreference.PUSH_NOTIFICATION_TOKEN, "t1");

        assertTrue(MySharedPreference.getBooleanValue(context, MySharedPreference.IS_INSTALL_TIME_SYNC));
        assertEquals("2026-12-16", MySharedPreference.getStringValue(context, MySharedPreference.LAST_SYNC_DATE_TIME));
        assertEquals(7, MySharedPreference.getIntValue(context, "int"));
        assertEquals(1L << 40, MySharedPreference.getLongValue(context, "long"));
        assertEquals("t1", MySharedPreference.getPushNotificationToken(context, MySharedPreference.PUSH_NOTIFICATION_TOKEN));
    }

    @Test
    public void missingKeysReadAsDefaultsAndNullTokenRemoves() {
        // Absent keys read as false, "", 0 and 0L, but the token getter gives null rather than "".
        assertFalse(MySharedPreference.getBooleanValue(context, "missing"));
        assertEquals("", MySharedPreference.getStringValue(context, "missing"));
        assertEquals(0, MySharedPreference.getIntValue(context, "missing"));
        assertEquals(0L, MySharedPreference.getLongValue(context, "missing"));
        assertNull(MySharedPreference.getPushNotificationToken(context, "missing"));

        MySharedPreference.setPushNotificationToken(context, MySharedPreference.PUSH_NOTIFICATION_TOKEN, "t1");
        // Setting a null token after "t1" must make the later read return null, not the old "t1".
        MySharedPreference.setPushNotificationToken(context, MySharedPreference.PUSH_NOTIFICATION_TOKEN, null);
        assertNull(MySharedPreference.getPushNotificationToken(context, MySharedPreference.PUSH_NOTIFICATION_TOKEN));
    }

    @Test
    public void toastIsLongAndCentred() {
        // ShadowToast captures the shown toast, so its text, duration and gravity can be read back
        // without a screen.
        ShowToastMessage.showMsg(context, "hello");

        Toast toast = ShadowToast.getLatestToast();
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, toast.getDuration());
        assertEquals(Gravity.CENTER, toast.getGravity());
    }

    @Test
    public void logWritesOnlyWhileShown() {
        // This expects showLog to be false at this point, so an earlier test that leaves it true
        // would make this check fail.
        GLog.logMsg("title", "hidden");
        assertTrue(ShadowLog.getLogsForTag("title").isEmpty());

        GLog.showLog = true;
        // The finally block resets the static flag even if logMsg throws, so other tests are not
        // left with logging switched on.
        try {
            GLog.logMsg("title", "shown");
        } finally {
            GLog.showLog = false;
        }
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("title");
        assertEquals(1, logs.size());
        assertEquals("shown", logs.get(0).msg);
        // GLog logs at error level, so the entry's type must be Log.ERROR.
        assertEquals(Log.ERROR, logs.get(0).type);
    }
}
