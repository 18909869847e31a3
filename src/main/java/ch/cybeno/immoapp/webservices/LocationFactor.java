/*
 * Serializable location attributes of a listing. The sunshine hours are boxed and may be null, and
 * Height uses BigDecimal instead of a floating-point type.
 */
package ch.cybeno.immoapp.webservices;

import java.io.Serializable;
import java.math.BigDecimal;

public class LocationFactor implements Serializable {

    protected LocationFactor() {

    }

    public Integer SunshineHoursWinter;

    public Integer SunshineHoursSummer;

    public BigDecimal Height;

    public String ViewQuality;

    public String Gradient;

    public String Exposition;

    private static final long serialVersionUID = 1L;


}
