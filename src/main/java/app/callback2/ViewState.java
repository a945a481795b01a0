/*
 * Mutable view settings made of an enabled flag, a title and a Config.
 */
package app.callback2;

import config.Config;

public final class ViewState {
    public boolean enabled;
    public String title;

    public Config config;

    /**
     * Copies each field, so both instances share one Config object.
     */
    public ViewState(ViewState s) {
        enabled = s.enabled;
        title = s.title;
        config = s.config;
    }

    public ViewState() {}
}
