/*
 * Empty concrete model base; view holder generics require their model to extend it.
 */
package ch.cybeno.common.hf.models.abstracts;

import ch.cybeno.common.hf.models.interfaces.IModel;

public class AbsModel implements IModel {
}
