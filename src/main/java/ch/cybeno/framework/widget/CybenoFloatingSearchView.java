/*
 * Builds a search bar from an inflated layout: the text field, back, clear and menu buttons, and a
 * suggestion list filled by swapSuggestions. Each user action goes to one optional listener kept
 * in a field, so any listener may be left unset. The settingText flag hides text set by
 * setSearchText from the query listener. oldQuery still tracks that text, so the next user edit
 * reports the code-set text as the old query.
 */
package ch.cybeno.framework.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.arlib.floatingsearchview.suggestions.model.SearchSuggestion;

import java.util.ArrayList;
import java.util.List;

import ch.cybeno.framework.R;

/**
 * Search field with a back button, a clear button, a menu and a suggestion list below, built on
 * EditText and RecyclerView.
 */
public class CybenoFloatingSearchView extends LinearLayout {

    /**
     * This shares its name with View.OnFocusChangeListener, so inside this class the name means
     * this interface. setOnFocusChangeListener below is therefore an overload, not an override of
     * the View method.
     */
    public interface OnFocusChangeListener {
        void onFocus();

        void onFocusCleared();
    }

    public interface OnSearchListener {
        void onSuggestionClicked(SearchSuggestion searchSuggestion);

        void onSearchAction(String currentQuery);
    }

    public interface OnClearClickListener {
        void onCleared();
    }

    public interface OnQueryChangeListener {
        void onSearchTextChanged(String oldQuery, String newQuery);
    }

    /**
     * Called after the body text is set, so it can replace that text and fill the icon and
     * subtitle.
     */
    public interface OnBindSuggestionCallback {
        void onBindSuggestion(SuggestionViewHolder holder, SearchSuggestion item, int itemPosition);
    }

    public interface OnMenuItemClickListener {
        void onActionMenuItemSelected(MenuItem item);
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    /**
     * Looks up its three views once per row, so binding does not search the row again.
     */
    public static class SuggestionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView leftIcon;
        public final TextView body;
        public final TextView subTitle;

        SuggestionViewHolder(View view) {
            super(view);
            leftIcon = view.findViewById(R.id.searchSuggestionIcon);
            body = view.findViewById(R.id.searchSuggestionBody);
            subTitle = view.findViewById(R.id.searchSuggestionSubTitle);
        }
    }

    private final EditText searchInput;
    private final View clearButton;
    /**
     * Filled by copying in swapSuggestions; the adapter reads only this list.
     */
    private final List<SearchSuggestion> suggestions = new ArrayList<>();
    private final RecyclerView.Adapter<SuggestionViewHolder> adapter;
    private OnFocusChangeListener focusChangeListener;
    private OnSearchListener searchListener;
    private OnClearClickListener clearClickListener;
    private OnQueryChangeListener queryChangeListener;
    private OnBindSuggestionCallback bindSuggestionCallback;
    private OnMenuItemClickListener menuItemClickListener;
    private OnBackClickListener backClickListener;
    /**
     * The last text seen by the watcher; it starts as the empty field.
     */
    private String oldQuery = "";
    // Set while the text is changed from code, so no query change is reported.
    private boolean settingText;

    public CybenoFloatingSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_cybeno_floating_search, this, true);
        searchInput = findViewById(R.id.searchInput);
        clearButton = findViewById(R.id.searchClear);

        // The back button only forwards the tap; it clears neither focus nor text itself.
        findViewById(R.id.searchBack).setOnClickListener(v -> {
            if (backClickListener != null) {
                backClickListener.onBackClick();
            }
        });
        clearButton.setOnClickListener(v -> pressClearButton());
        View menuButton = findViewById(R.id.searchMenu);
        menuButton.setOnClickListener(v -> {
            PopupMenu popupMenu = new PopupMenu(getContext(), menuButton);
            popupMenu.getMenu().add(R.string.cybeno_search_clear_history);
            // Every item of this one-entry menu goes to the same listener; returning true marks
            // the click as handled.
            popupMenu.setOnMenuItemClickListener(item -> {
                if (menuItemClickListener != null) {
                    menuItemClickListener.onActionMenuItemSelected(item);
                }
                return true;
            });
            popupMenu.show();
        });

        // The field's own focus events become onFocus and onFocusCleared calls.
        searchInput.setOnFocusChangeListener((v, hasFocus) -> {
            if (focusChangeListener == null) {
                return;
            }
            if (hasFocus) {
                focusChangeListener.onFocus();
            } else {
                focusChangeListener.onFocusCleared();
            }
        });
        searchInput.setOnEditorActionListener((v, actionId, event) -> {
            // Other IME actions return false, so their default handling still runs.
            if (actionId != EditorInfo.IME_ACTION_SEARCH) {
                return false;
            }
            if (searchListener != null) {
                // The query is read before focus is cleared and the keyboard is hidden.
                searchListener.onSearchAction(getQuery());
            }
            // The search key ends the edit, as in arlib's FloatingSearchView: focus leaves the field.
            clearSearchFocus();
            return true;
        });
        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String newQuery = s.toString();
                // For example, after setSearchText("ab") nothing is reported and oldQuery becomes
                // "ab"; typing "c" then reports ("ab", "abc"). An edit that leaves the text
                // unchanged reports nothing.
                if (!settingText && queryChangeListener != null && !newQuery.equals(oldQuery)) {
                    queryChangeListener.onSearchTextChanged(oldQuery, newQuery);
                }
                // Updated even while settingText is set, so text set from code becomes the next
                // old query.
                oldQuery = newQuery;
            }
        });

        adapter = new RecyclerView.Adapter<SuggestionViewHolder>() {
            @NonNull
            @Override
            public SuggestionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new SuggestionViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_cybeno_search_suggestion, parent, false));
            }

            @Override
            public void onBindViewHolder(@NonNull SuggestionViewHolder holder, int position) {
                SearchSuggestion item = suggestions.get(position);
                // Each bind sets the body from the item and a click listener that captures this
                // item, so a recycled row never reports an earlier suggestion.
                holder.body.setText(item.getBody());
                if (bindSuggestionCallback != null) {
                    bindSuggestionCallback.onBindSuggestion(holder, item, position);
                }
                holder.itemView.setOnClickListener(v -> {
                    if (searchListener != null) {
                        searchListener.onSuggestionClicked(item);
                    }
                });
            }

            @Override
            public int getItemCount() {
                return suggestions.size();
            }
        };
        RecyclerView list = findViewById(R.id.searchSuggestions);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(adapter);
    }

    public void setOnFocusChangeListener(OnFocusChangeListener listener) {
        focusChangeListener = listener;
    }

    public void setOnSearchListener(OnSearchListener listener) {
        searchListener = listener;
    }

    public void setOnClearClickListener(OnClearClickListener listener) {
        clearClickListener = listener;
    }

    public void setOnQueryChangeListener(OnQueryChangeListener listener) {
        queryChangeListener = listener;
    }

    public void setOnBindSuggestionCallback(OnBindSuggestionCallback callback) {
        bindSuggestionCallback = callback;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        menuItemClickListener = listener;
    }

    public void setOnBackClickListener(OnBackClickListener listener) {
        backClickListener = listener;
    }

    @SuppressWarnings("NotifyDataSetChanged")
    public void swapSuggestions(List<? extends SearchSuggestion> newSuggestions) {
        // Copying keeps later changes to the caller's list out of the adapter until the next swap;
        // the full refresh rebinds every row.
        suggestions.clear();
        suggestions.addAll(newSuggestions);
        adapter.notifyDataSetChanged();
    }

    /**
     * Never null; it is empty when the field is empty.
     */
    public String getQuery() {
        return searchInput.getText().toString();
    }

    public String getSearchText() {
        return getQuery();
    }

    public void setSearchText(CharSequence text) {
        // afterTextChanged runs inside setText, so the flag only needs to be set around that call.
        settingText = true;
        searchInput.setText(text);
        settingText = false;
    }

    public void setSearchHint(String hint) {
        searchInput.setHint(hint);
    }

    public void setSearchFocused(boolean focused) {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focused) {
            searchInput.requestFocus();
            // The field takes focus before the keyboard is asked to show for it.
            imm.showSoftInput(searchInput, 0);
        } else {
            clearSearchFocus();
        }
    }

    public void clearSearchFocus() {
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The window token is read while the field still has focus. Clearing focus then fires
        // onFocusCleared if the field had focus.
        imm.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
        searchInput.clearFocus();
    }

    public EditText getSearchInput() {
        return searchInput;
    }

    public View getClearButton() {
        return clearButton;
    }

    /**
     * Empties the field, as a tap on the clear button does, and reports it.
     */
    public void pressClearButton() {
        // settingText is not set here, so a non-empty field first reports a query change to "" and
        // then calls onCleared.
        searchInput.setText("");
        if (clearClickListener != null) {
            clearClickListener.onCleared();
        }
    }
}
