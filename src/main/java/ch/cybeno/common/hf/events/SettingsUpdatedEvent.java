/*
 * Event carrying the SettingsResponse passed to its constructor. There is no setter, so the
 * reference cannot be replaced afterwards.
 */
package ch.cybeno.common.hf.events;

import ch.cybeno.common.hf.webservices.responseobjects.SettingsResponse;

public class SettingsUpdatedEvent {
    private SettingsResponse settings;

    public SettingsUpdatedEvent(SettingsResponse settings) {
        this.settings = settings;
    }

    public SettingsResponse getSettings() {
        return settings;
    }
}
