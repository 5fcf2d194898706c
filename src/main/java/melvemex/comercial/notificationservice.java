package melvemex.comercial;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** The notificationservice service: its own code is not part of this project, so it starts and does nothing. */
public class notificationservice extends Service {
    public static Class<?> getObject() {
        return notificationservice.class;
    }

    public static String _process_globals() {
        return "";
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
