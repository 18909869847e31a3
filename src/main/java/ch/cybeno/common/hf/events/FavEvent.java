package ch.cybeno.common.hf.events;

/**
 * Posted when a favourite is saved or deleted (AdBase, ad id) or after login (tag).
 */
public class FavEvent {
	private final Object value;

	public FavEvent(Object value) {
		this.value = value;
	}
}
