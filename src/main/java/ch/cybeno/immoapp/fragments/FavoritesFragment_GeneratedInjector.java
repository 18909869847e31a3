/*
 * An injector component implements this to fill FavoritesFragment's injected fields.
 */
package ch.cybeno.immoapp.fragments;

public interface FavoritesFragment_GeneratedInjector {
  void injectFavoritesFragment(FavoritesFragment favoritesFragment);
}
