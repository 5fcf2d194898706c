// Stand-in for the B4A runtime's RuntimePermissions: permission checks and requests, and the app's external folder.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.content.pm.PackageManager;

import anywheresoftware.b4a.BA;

public class RuntimePermissions {
    public boolean Check(String permission) {
        return BA.applicationContext.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Raises activity_permissionresult at once when granted; else asks the user through the current activity. */
    public void CheckAndRequest(BA ba, String permission) {
        Activity activity = ba.currentActivity();
        if (Check(permission) || activity == null) {
            ba.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", false,
                    new Object[]{permission, Check(permission)});
        } else {
            activity.requestPermissions(new String[]{permission}, 1);
        }
    }

    public String GetSafeDirDefaultExternal(String subFolder) {
        java.io.File dir = BA.applicationContext.getExternalFilesDir(null);
        if (dir == null) {
            dir = BA.applicationContext.getFilesDir();
        }
        dir = new java.io.File(dir, subFolder);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
