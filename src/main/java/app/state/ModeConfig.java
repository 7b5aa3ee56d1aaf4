/*
 * Holder that groups a toggle state, mode settings and a callback in three final fields; it adds
 * no behaviour of its own.
 */
package app.state;

import callback.ModeCallback;

public final class ModeConfig {
    public final ToggleState state;
    public final ModeSettings config;
    public final ModeCallback callback;

    public ModeConfig(ToggleState toggleState, ModeSettings settings, ModeCallback modeCallback) {
        this.state = toggleState;
        this.config = settings;
        this.callback = modeCallback;
    }
}
