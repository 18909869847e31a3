/*
 * One price change of an ad: ad id, change date, price and currency id, plus a local selection
 * flag that sits apart from the property fields.
 */
package ch.cybeno.common.hf.webservices.responseobjects;

import ch.cybeno.common.hf.models.abstracts.AbsModel;

import java.io.Serializable;

public class PriceHistory extends AbsModel implements Serializable {

    /**
     * Being protected, instances can only come from this package, subclasses or reflective
     * creation.
     */
    protected PriceHistory(){}

    /* Property fields */
    private Integer AdId;
    /**
     * The date is kept as the received text; nothing here parses it.
     */
    private String PriceChangeDate;
    private Integer Price;
    private Integer CurrencyID;

    /* Local fields */
    private Boolean isSelected = false;

    public Integer getAdId() {
        return AdId;
    }

    public void setAdId(Integer adId) {
        AdId = adId;
    }

    public String getPriceChangeDate() {
        return PriceChangeDate;
    }

    public void setPriceChangeDate(String priceChangeDate) {
        PriceChangeDate = priceChangeDate;
    }

    public Integer getPrice() {
        return Price;
    }

    public void setPrice(Integer price) {
        Price = price;
    }

    public Integer getCurrencyID() {
        return CurrencyID;
    }

    public void setCurrencyID(Integer currencyID) {
        CurrencyID = currencyID;
    }

    /**
     * The flag starts as false, but the setter accepts null, so this getter can return null.
     */
    public Boolean getSelected() {
        return isSelected;
    }

    public void setSelected(Boolean selected) {
        isSelected = selected;
    }
}
