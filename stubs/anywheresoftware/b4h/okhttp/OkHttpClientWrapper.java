// Stand-in for the B4A OkHttp library: here only its request type, which holds what httputils2service sends.
package anywheresoftware.b4h.okhttp;

public class OkHttpClientWrapper {

    public static class OkHttpRequest {
        public String url;
        public byte[] payload;
        /** Connect and read timeout, in milliseconds. */
        public int timeout = 30000;

        public void InitializePost2(String url, byte[] payload) {
            this.url = url;
            this.payload = payload;
        }

        public void setTimeout(int timeout) {
            this.timeout = timeout;
        }
    }
}
