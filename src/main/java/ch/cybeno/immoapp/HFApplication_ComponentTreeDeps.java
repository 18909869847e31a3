/*
 * Empty final class holding only a public no-argument constructor.
 */
package ch.cybeno.immoapp;

public final class HFApplication_ComponentTreeDeps {
  public HFApplication_ComponentTreeDeps() {
  }
}
