/*
 * Holds one immutable suggestion row and writes it into a Parcel for the floating search view's
 * suggestion list.
 */
package ch.cybeno.common.hf.params;

import android.os.Parcel;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

/**
 * A row of the location search suggestions: a saved search (history) or the current location,
 * with its criteria as JSON.
 */
public class SearchSuggestionItem implements SearchSuggestion {
    private final String title;
    private final String subTitle;
    private final boolean isHistory;
    private final String searchCriteria;

    public SearchSuggestionItem(String title, String subTitle, boolean isHistory, String searchCriteria) {
        this.title = title;
        this.subTitle = subTitle;
        this.isHistory = isHistory;
        this.searchCriteria = searchCriteria;
    }

    /**
     * The search view takes its row text from getBody, so the title is the text of the row.
     */
    @Override
    public String getBody() {
        return title;
    }

    public String getTitle() {
        return title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public boolean isHistory() {
        return isHistory;
    }

    public String getSearchCriteria() {
        return searchCriteria;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the title, the subtitle, the flag as 1 or 0, then the criteria; anything reading this
     * parcel must read the four values in that same order and with those types.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(subTitle);
        dest.writeInt(isHistory ? 1 : 0);
        dest.writeString(searchCriteria);
    }
}
