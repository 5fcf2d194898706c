// Stand-in for the DateUtils library's code module: its Period type (dateutils1 fills it).
package b4a.example;

public class dateutils {

    public static class _period {
        public boolean IsInitialized;
        public int Years;
        public int Months;
        public int Days;
        public int Hours;
        public int Minutes;
        public int Seconds;

        public void Initialize() {
            IsInitialized = true;
            Years = 0;
            Months = 0;
            Days = 0;
            Hours = 0;
            Minutes = 0;
            Seconds = 0;
        }
    }

    public static String _process_globals() throws Exception {
        return "";
    }
}
