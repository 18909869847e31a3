package ch.cybeno.common.hf.webservices.requestobjects;

/**
 * These codes are what SearchSubscriptionBase.Status holds; SearchSubscription maps the texts
 * Active, Inactive and Deleted onto them.
 */
public enum SearchSubscriptionStatus {

    /**
     * Das Suchabo ist aktiv und gespeichert.
     */
    Active(0),

    /**
     * Das Suchabo ist in der Liste gespeichert, wird aber nicht angezeigt.
     */
    Inactive(1),

    /**
     * Das Suchabo ist gelöscht.
     */
    Deleted(2);

    private final int value;

    SearchSubscriptionStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
