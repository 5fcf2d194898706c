// Stand-in for the XUI views helper code module compiled into the app; the app only runs its process globals.
package melvemex.comercial;

public class xuiviewsutils {
    public static String _process_globals() throws Exception {
        return "";
    }
}
