package ch.cybeno.common.hf.events;

/**
 * Event carrying any value; receivers check its type.
 */
public class ObjectEvent {
	private final Object value;

	public ObjectEvent(Object value) {
		this.value = value;
	}

	public Object getValue() {
		return value;
	}
}
