/*
 * Base for settings requests. It carries the startup counter plus an optional launch reason, that
 * reason's parameter and a vendor ID.
 */
package ch.cybeno.common.hf.webservices.requestobjects;

import ch.cybeno.framework.helpers.AppConfigurationHelper;
import ch.cybeno.framework.webservices.requestobjects.MobileApiRequestBase;

public abstract class SettingsRequestBase extends MobileApiRequestBase {

    /**
     * Read once when each request object is created.
     */
    private int startupCounter = AppConfigurationHelper.getInstance().getStartupCounter();
    private Integer launchReasonId;
    private String launchReasonParameter;
    private String vendorId;
}
