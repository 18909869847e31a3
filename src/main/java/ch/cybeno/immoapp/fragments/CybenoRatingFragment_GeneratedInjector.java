package ch.cybeno.immoapp.fragments;

/**
 * Implemented by the Hilt component to inject CybenoRatingFragment's fields.
 */
public interface CybenoRatingFragment_GeneratedInjector {
  void injectCybenoRatingFragment(CybenoRatingFragment cybenoRatingFragment);
}
