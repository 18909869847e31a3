package ch.cybeno.common.hf.events;

/**
 * Posted after the search subscriptions were synchronised.
 */
public class SearchSubscriptionEvent {
	private final Object value;

	public SearchSubscriptionEvent(Object value) {
		this.value = value;
	}
}
