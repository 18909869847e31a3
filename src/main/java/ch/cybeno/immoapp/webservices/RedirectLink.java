/*
 * Serializable external link for a listing, holding its tracking URLs, its site name and whether
 * it can be clicked.
 */
package ch.cybeno.immoapp.webservices;

import java.io.Serializable;
import java.util.List;

public class RedirectLink implements Serializable {

    public List<String> TrackingUrls;

    public String Url;

    public String SiteName;

    public boolean IsClickable;

    private static final long serialVersionUID = 1L;

    protected RedirectLink()    {

    }
}
