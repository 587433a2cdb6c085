/*
 * Shows a long-duration toast centred on the screen, with zero x and y offsets from the centre.
 */
package com.bellania.findabbreviation.utilities;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ShowToastMessage {
    public static void showMsg(Context context, String msg) {
        Toast toast = Toast.makeText(context, msg, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
}
