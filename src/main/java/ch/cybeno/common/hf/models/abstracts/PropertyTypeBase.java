package ch.cybeno.common.hf.models.abstracts;

/**
 * Id and name shared by property types and sub-types.
 */
public class PropertyTypeBase {
    private int id;
    private String name;

    public PropertyTypeBase(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
