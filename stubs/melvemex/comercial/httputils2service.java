// Stand-in for the HTTP utilities library's service module: runs each httpjob's request with
// java.net.HttpURLConnection on a background thread and completes the job on the main thread.
package melvemex.comercial;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4h.okhttp.OkHttpClientWrapper;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class httputils2service extends Service {
    private static final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "httpjob");
        t.setDaemon(true);
        return t;
    });

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static String _process_globals() throws Exception {
        return "";
    }

    public static void _submitjob(final httpjob job) throws Exception {
        final OkHttpClientWrapper.OkHttpRequest req = job._getrequest();
        executor.execute(() -> {
            boolean ok;
            String text;
            try {
                // HttpURLConnection does not follow a redirect that switches between http and
                // https, which the library's OkHttp client follows; here such a request ends with
                // the 3xx status and the job fails.
                HttpURLConnection c = (HttpURLConnection) new URL(req.url).openConnection();
                c.setConnectTimeout(req.timeout);
                c.setReadTimeout(req.timeout);
                if (req.payload != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(req.payload);
                    }
                }
                int status = c.getResponseCode();
                ok = status >= 200 && status < 300;
                InputStream in = ok ? c.getInputStream() : c.getErrorStream();
                text = in == null ? c.getResponseMessage() : read(in);
                c.disconnect();
            } catch (Exception e) {
                ok = false;
                text = e.toString();
            }
            final boolean success = ok;
            final String result = text;
            BA.handler.post(() -> job._complete(success, result));
        });
    }

    private static String read(InputStream in) throws java.io.IOException {
        try (InputStream i = in) {
            return new String(i.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
