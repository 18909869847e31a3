/*
 * Concrete settings request that adds nothing to the fields of SettingsRequestBase.
 */
package ch.cybeno.common.hf.webservices.requestobjects;

public class SettingsRequest extends SettingsRequestBase {

    public SettingsRequest() {
        super();
    }
}
