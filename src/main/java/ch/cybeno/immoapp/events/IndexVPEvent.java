package ch.cybeno.immoapp.events;

/**
 * Posted when the detail pager shows another ad; carries its ad id.
 */
public class IndexVPEvent {
    private final Object value;

    public IndexVPEvent(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
