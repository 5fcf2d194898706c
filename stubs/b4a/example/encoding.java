// Stand-in for the code module of the encoding library: the app only initializes its globals (there are none used).
package b4a.example;

public class encoding {

    public static String _process_globals() throws Exception {
        return "";
    }
}
