/*
 * Three ways a search location is given: text, the current position or the viewport.
 */
package ch.cybeno.immoapp.webservices;

import java.io.Serializable;

public enum SearchType implements Serializable  {
    LocationStringSearch,
    CurrentLocationSearch,
    ViewportSearch
}
