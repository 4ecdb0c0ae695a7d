/*
 * Runtime permission helpers built on ActivityCompat. checkPermissionIsGented either confirms a
 * permission is already held or starts the request flow, showing a rationale through the caller's
 * IResonBuilder or requesting directly. The outcome arrives later in the Activity's
 * onRequestPermissionsResult with the request code, where permissionIsGented reads the
 * single-permission result.
 */
package com.base.framwork.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

public class PermissionUtils {
    /**
     * Request codes, one per permission; each comes back with the result so the Activity can tell
     * requests apart.
     */
    public final static int REQUEST_READ_CALENDAR = 1;
    public final static int REQUEST_WRITE_CALENDAR = 2;
    public final static int REQUEST_CAMERA = 3;
    public final static int REQUEST_READ_CONTACTS = 4;
    public final static int REQUEST_WRITE_CONTACTS = 5;
    public final static int REQUEST_GET_ACCOUNTS = 6;
    public final static int REQUEST_ACCESS_FINE_LOCATION = 7;
    public final static int REQUEST_ACCESS_COARSE_LOCATION = 8;
    public final static int REQUEST_RECORD_AUDIO = 9;
    public final static int REQUEST_READ_PHONE_STATE = 10;
    public final static int REQUEST_CALL_PHONE = 11;
    public final static int REQUEST_READ_CALL_LOG = 12;
    public final static int REQUEST_WRITE_CALL_LOG = 13;
    public final static int REQUEST_ADD_VOICEMAIL = 14;
    public final static int REQUEST_USE_SIP = 15;
    public final static int REQUEST_PROCESS_OUTGOING_CALLS = 16;
    public final static int REQUEST_BODY_SENSORS = 17;
    public final static int REQUEST_SEND_SMS = 18;
    public final static int REQUEST_RECEIVE_SMS = 19;
    public final static int REQUEST_READ_SMS = 20;
    public final static int REQUEST_RECEIVE_WAP_PUSH = 21;
    public final static int REQUEST_RECEIVE_MMS = 22;
    public final static int REQUEST_READ_EXTERNAL_STORAGE = 23;
    public final static int REQUEST_WRITE_EXTERNAL_STORAGE = 24;

    public static boolean checkPermissionIsGented(@NonNull Activity context,
                                                  @NonNull int REQUEST_CODE, @NonNull String permission, @NonNull IResonBuilder builder,
                                                  @NonNull String detail) {
        // Returns true only when the permission is already held. false means a rationale or
        // request is pending, not that the permission was denied.
        boolean isGented = true;
        if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                // The builder receives the request code so that, after explaining, it can call
                // requestPermission itself; nothing is requested on this path.
                builder.showRasonInfo(permission, detail, REQUEST_CODE);
            } else {
                requestPermission(context, permission, REQUEST_CODE);
            }
            isGented = false;
        }
        return isGented;
    }

    public static final void requestPermission(@NonNull Activity context, String permission, @NonNull int REQUEST_CODE) {
        // Requests exactly one permission, which matches the single-result check in
        // permissionIsGented.
        ActivityCompat.requestPermissions(context, new String[]{permission}, REQUEST_CODE);
    }

    public interface IResonBuilder {
        public void showRasonInfo(String PERMISSION, String detailInfo, final int REQUEST_CODE);
    }

    public static boolean permissionIsGented(@NonNull int[] grantResults) {
        // An empty grantResults, as Android delivers when a request is interrupted, counts as not
        // granted.
        return grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED;
    }

}
