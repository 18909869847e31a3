/*
 * Maps favorites to one ORMLite table row per ad, keyed by AdId, with deal type, sync state, date
 * added and the full DetailResponse stored as a serialized value.
 */
package ch.cybeno.immoapp.orm;

import ch.cybeno.immoapp.webservices.DealType;
import ch.cybeno.immoapp.webservices.DetailResponse;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Date;

@DatabaseTable
public class Favorite {

	@DatabaseField(id = true)
	public int AdId;

	@DatabaseField
	public DealType DealTypeID;

    /**
     * Stored names that match no SyncType constant load as Local.
     */
    @DatabaseField(unknownEnumName = "Local")
	public SyncType SyncTypeID;

	@DatabaseField
	public Date added;

	@DatabaseField(dataType = DataType.SERIALIZABLE)
	public DetailResponse detailAd;
}
