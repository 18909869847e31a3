/*
 * Empty marker interface; AbsModel implements it for shared model typing.
 */
package ch.cybeno.common.hf.models.interfaces;

public interface IModel {
}
