/*
 * ORMLite table row that stores one search subscription on the device, together with the account
 * email and a local-sync flag. The subscription is kept in a single column as a serialized Java
 * object, so SearchSubscription and everything it holds must stay Serializable. A constructor
 * converts a row of the ch.cybeno.immoapp.orm model and copies only the fields that are set there.
 */
package ch.cybeno.common.hf.webservices.requestobjects;

import android.text.TextUtils;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class SavedSearchSubscription implements Serializable {

    /**
     * ORMLite assigns this on insert. The converting constructor leaves it at 0.
     */
    @DatabaseField(generatedId = true)
    private int id;

    /**
     * Stored with DataType.SERIALIZABLE, so the serialized form of SearchSubscription must stay
     * compatible for existing rows to load.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    private SearchSubscription searchSubscription;

    @DatabaseField
    private String emailAccount;

    @DatabaseField
    private boolean isSynchronizedLocal;

    public SavedSearchSubscription() {
        // Needed by ORMLite
    }

    public SavedSearchSubscription(ch.cybeno.immoapp.orm.SavedSearchSubscription searchSubscription) {
        // A deleted or edited source row sets the flag to true. Otherwise it stays false.
        if (searchSubscription.deleted || searchSubscription.edited) {
            isSynchronizedLocal = true;
        }
        // A null or empty source email leaves emailAccount null.
        if (!TextUtils.isEmpty(searchSubscription.emailAccount)) {
            emailAccount = searchSubscription.emailAccount;
        }
        // The nested subscription is rebuilt as this package's SearchSubscription type, not shared
        // with the source.
        if (searchSubscription.searchSubscription != null) {
            this.searchSubscription = new SearchSubscription(searchSubscription.searchSubscription);
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public SearchSubscription getSearchSubscription() {
        return searchSubscription;
    }

    public void setSearchSubscription(SearchSubscription searchSubscription) {
        this.searchSubscription = searchSubscription;
    }

    public String getEmailAccount() {
        return emailAccount;
    }

    public void setEmailAccount(String emailAccount) {
        this.emailAccount = emailAccount;
    }

    public boolean isSynchronizedLocal() {
        return isSynchronizedLocal;
    }

    public void setSynchronizedLocal(boolean synchronizedLocal) {
        isSynchronizedLocal = synchronizedLocal;
    }
}
