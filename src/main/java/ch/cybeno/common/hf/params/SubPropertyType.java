/*
 * Passes its id and name to PropertyTypeBase and adds nothing else.
 */
package ch.cybeno.common.hf.params;

import ch.cybeno.common.hf.models.abstracts.PropertyTypeBase;

public class SubPropertyType extends PropertyTypeBase {
    public SubPropertyType(int id, String name)
    {
        super(id, name);
    }
}
