package ch.cybeno.common.hf.events;

/**
 * Posted after a favourites synchronisation; carries the sender's tag.
 */
public class FavoritesSynchronizedEvent {
	private final Object value;

	public FavoritesSynchronizedEvent(Object value) {
		this.value = value;
	}
}
