package ch.cybeno.common.hf.webservices.requestobjects;

import com.j256.ormlite.field.DatabaseField;

/**
 * ReferenceId is the ORMLite id, so a table holds at most one row per reference.
 */
public class FavoriteBase {

    /**
     * Gibt an, ob es sich beim Objekt um gelöschte, aktive oder inaktive Favoriten handelt.
     */
    @DatabaseField
    private FavoriteStatus Status;
    /**
     * Die Referenz ID des Favoriten (z.B. AdId oder LifestyleSearchId).
     */
    @DatabaseField(id = true)
    private Integer ReferenceId;

    public FavoriteBase() {
    }

    /**
     * Copies only reference id and status; a null argument throws NullPointerException.
     */
    public FavoriteBase(FavoriteBase favorite) {
        this.ReferenceId = favorite.getReferenceId();
        this.Status = favorite.getStatus();
    }

    public Integer getReferenceId() {
        return ReferenceId;
    }

    public void setReferenceId(Integer referenceId) {
        this.ReferenceId = referenceId;
    }

    public FavoriteStatus getStatus() {
        return Status;
    }

    public void setStatus(FavoriteStatus status) {
        this.Status = status;
    }
}
