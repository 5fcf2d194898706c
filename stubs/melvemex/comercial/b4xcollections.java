// Stand-in for the B4X collections code module compiled into the app; the app only runs its process globals.
package melvemex.comercial;

public class b4xcollections {
    public static String _process_globals() throws Exception {
        return "";
    }
}
