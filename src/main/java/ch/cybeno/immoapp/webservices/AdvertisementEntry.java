/*
 * Serializable record of one advertisement inside DetailResponse.AdvertisementEntries, with its
 * display text, logo, colour, landing URL and click-tracking URL.
 */
package ch.cybeno.immoapp.webservices;

import java.io.Serializable;

public class AdvertisementEntry implements Serializable {

    public int Index;

    public String Title;

    public String Content;

    public String HighlightedContent;

    public String LogoUrl;

    public String BackgroundColor;

    public String LandingPageUrl;

    public String ClickTrackingUrl;

    private static final long serialVersionUID = 1L;
}
