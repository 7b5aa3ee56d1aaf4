/*
 * Mutable holder pairing two config entries, with no behaviour.
 */
package app.zoom;

import app.camera.config.ConfigEntry;

public final class ConfigHolder {
    public ConfigEntry first;
    public ConfigEntry second;
}
