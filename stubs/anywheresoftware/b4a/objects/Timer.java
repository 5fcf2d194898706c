// Stand-in for the B4A runtime's Timer: raises <event>_Tick on the main thread every interval while enabled.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BA;

public class Timer {
    private BA ba;
    private String eventName;
    private long interval;
    private boolean enabled;
    private int generation;

    public void Initialize(BA ba, String eventName, long interval) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul) + "_tick";
        this.interval = interval;
    }

    public void setEnabled(boolean enabled) {
        if (enabled == this.enabled) {
            return;
        }
        this.enabled = enabled;
        generation++;
        if (enabled) {
            schedule(generation);
        }
    }

    private void schedule(final int gen) {
        BA.handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!enabled || gen != generation) {
                    return;
                }
                schedule(gen);
                if (!ba.isActivityPaused()) {
                    ba.raiseEvent(Timer.this, eventName);
                }
            }
        }, interval);
    }
}
