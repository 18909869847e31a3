// Stands in for com.arlib.floatingsearchview's SearchSuggestion (JitPack only): the one member the app calls.
package com.arlib.floatingsearchview.suggestions.model;

public interface SearchSuggestion {
    String getBody();
}
