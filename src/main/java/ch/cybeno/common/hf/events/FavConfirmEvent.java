package ch.cybeno.common.hf.events;

/**
 * Posted after login once the favourites sync question is answered.
 */
public class FavConfirmEvent {
	private final Object value;

	public FavConfirmEvent(Object value) {
		this.value = value;
	}
}
