// Stands in for the suggestion model of com.github.arimorty:floatingsearchview (dropped: it needs the
// old support libraries): an item of the search suggestion list.
package com.arlib.floatingsearchview.suggestions.model;

import android.os.Parcelable;

public interface SearchSuggestion extends Parcelable {
    String getBody();
}
