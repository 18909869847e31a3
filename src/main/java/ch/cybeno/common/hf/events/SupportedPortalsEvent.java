/*
 * Carries one supported-portals response from the background fetch to EventBus subscribers; the
 * response is set once at construction and is only read afterwards.
 */
package ch.cybeno.common.hf.events;

import ch.cybeno.common.hf.webservices.responseobjects.SupportedPortalsResponse;

public class SupportedPortalsEvent {

    private SupportedPortalsResponse supportedPortal;

    public SupportedPortalsEvent(SupportedPortalsResponse supportedPortal) {
        this.supportedPortal = supportedPortal;
    }

    public SupportedPortalsResponse getSupportedPortal() {
        return supportedPortal;
    }
}
