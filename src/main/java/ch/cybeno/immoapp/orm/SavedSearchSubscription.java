package ch.cybeno.immoapp.orm;

import ch.cybeno.immoapp.webservices.SearchSubscription;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class SavedSearchSubscription implements Serializable {
	private static final transient String TAG = "SavedSearchSubscription";

	/**
	 * The database assigns this on insert. Leave it at zero for new rows.
	 */
	@DatabaseField(generatedId = true)
	public int id;
	@DatabaseField
	public String hash;
	@DatabaseField
	public boolean edited;		// indicates that the user has edited the search subscription.
	@DatabaseField
	public boolean deleted;		// indicates that the user has deleted the search subscription.
	@DatabaseField
	public String emailAccount;
	/**
	 * Kept as serialized bytes, so changes to SearchSubscription can break reading older rows.
	 */
	@DatabaseField(dataType = DataType.SERIALIZABLE)
	public SearchSubscription searchSubscription;

}
