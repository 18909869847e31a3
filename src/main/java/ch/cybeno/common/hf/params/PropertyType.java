/*
 * Property type that adds a list of SubPropertyType children; both constructors pass id and name
 * to PropertyTypeBase, but the two-argument one leaves the list null until setSubPropertyTypes
 * runs.
 */
package ch.cybeno.common.hf.params;

import ch.cybeno.common.hf.models.abstracts.PropertyTypeBase;

import java.util.ArrayList;

public class PropertyType  extends PropertyTypeBase{
    private ArrayList<SubPropertyType> subPropertyTypes;

    public PropertyType(int id, String name, ArrayList<SubPropertyType> subPropertyTypes)
    {
        super(id, name);
        this.subPropertyTypes = subPropertyTypes;
    }

    public PropertyType(int id, String name)
    {
        super(id, name);
    }

    public ArrayList<SubPropertyType> getSubPropertyTypes() {
        return subPropertyTypes;
    }

    public void setSubPropertyTypes(ArrayList<SubPropertyType> subPropertyTypes) {
        this.subPropertyTypes = subPropertyTypes;
    }
}
