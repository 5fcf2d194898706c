// Stand-in for the code module of the ESC/POS printing library: the app only initializes its globals (there are none used).
package b4a.example;

public class esc_pos {

    public static String _process_globals() throws Exception {
        return "";
    }
}
