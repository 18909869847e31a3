/*
 * Sync states, each carrying an int code read through value(), from -1 for Local to 2 for Deleted.
 */
package ch.cybeno.immoapp.orm;

import java.io.Serializable;

public enum SyncType implements Serializable {
	Local(-1), Modified(0), Synched(1), Deleted(2);

	private final int value;

	SyncType(int value) {
		this.value = value;
	}

	public int value() {
		return value;
	}

}
