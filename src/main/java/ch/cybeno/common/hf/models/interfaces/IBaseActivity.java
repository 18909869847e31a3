/*
 * Contract that makes each implementing activity supply requestPermissons, which reports its
 * outcome as a boolean.
 */
package ch.cybeno.common.hf.models.interfaces;

public interface IBaseActivity {
  boolean requestPermissons();
}
