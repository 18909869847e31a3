package ch.cybeno.immoapp.events;

/**
 * Asks MainActivity to switch to the bottom-bar tab with the given index.
 */
public class BottomBarEvent {
    private final Object value;

    public BottomBarEvent(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
