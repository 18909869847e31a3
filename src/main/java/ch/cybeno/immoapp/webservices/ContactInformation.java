/*
 * Serializable contact details held in DetailResponse.Contact; the protected constructor limits
 * direct creation to this package and to subclasses.
 */
package ch.cybeno.immoapp.webservices;

import java.io.Serializable;

public class ContactInformation implements Serializable {

    protected ContactInformation()    {

    }

    public String VendorContact;

    public String ContactName;

    public String ContactComment;

    public String ContactTel;

    private static final long serialVersionUID = 1L;
}
