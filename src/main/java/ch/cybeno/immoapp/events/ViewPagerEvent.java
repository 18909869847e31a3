package ch.cybeno.immoapp.events;

/**
 * Carries the index of the page a pager moved to.
 */
public class ViewPagerEvent {
    private final Object value;

    public ViewPagerEvent(Object value) {
        this.value = value;
    }

    public Object getValue() {
        return value;
    }
}
