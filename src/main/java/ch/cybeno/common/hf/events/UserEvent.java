package ch.cybeno.common.hf.events;

/**
 * Posted when the login state changes; carries isUserLoggedIn().
 */
public class UserEvent {
	private final Object value;

	public UserEvent(Object value) {
		this.value = value;
	}
}
