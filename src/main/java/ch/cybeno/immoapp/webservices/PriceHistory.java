/*
 * One dated price point in DetailResponse.PriceDevelopment; the date is kept as an unparsed
 * string.
 */
package ch.cybeno.immoapp.webservices;

import java.io.Serializable;

public class PriceHistory implements Serializable {

    protected  PriceHistory()   {

    }

    public String PriceChangeDate;

    public int Price;

    public int CurrencyID;

    private static final long serialVersionUID = 1L;
}
