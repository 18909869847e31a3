/*
 * Holds the entries and a parallel checked array, and shows the checked texts joined by commas as
 * the only real spinner item. A click opens a dialog on a copy of the checks: OK copies them back,
 * redraws the text and notifies the listener, while Cancel drops them. setSelection and clear
 * change the checks from code, and only clear notifies.
 */
package ch.cybeno.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Spinner that opens a multiple-choice dialog. Position 0 shows nothing, position 1 the chosen
 * entries, so getSelectedItemPosition() is above 0 once something is chosen.
 */
public class MaterialSpinnerMutil extends AppCompatSpinner {

    public interface OnMultipleItemsSelectedListener {
        void selectedIndices(List<Integer> indices);

        void selectedStrings(List<String> strings);
    }

    private String[] entries = new String[0];
    /**
     * Once setEntries has run, this has the same length as entries, which selectedStrings relies
     * on when it reads entries[i].
     */
    private boolean[] checked = new boolean[0];
    private String title;
    private OnMultipleItemsSelectedListener listener;

    public MaterialSpinnerMutil(Context context, AttributeSet attrs) {
        super(context, attrs);
        setString("");
    }

    public void setEntries(String[] entries) {
        this.entries = entries;
        // A new entry list drops all previous checks.
        checked = new boolean[entries.length];
        setString("");
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setListener(OnMultipleItemsSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Checks the entries marked true; shorter arrays leave the rest unchecked.
     */
    public void setSelection(boolean[] selection) {
        Arrays.fill(checked, false);
        // Values beyond the entry count are ignored.
        for (int i = 0; i < selection.length && i < checked.length; i++) {
            checked[i] = selection[i];
        }
        showChecked();
    }

    /**
     * Shows text as the chosen value without changing the checked entries.
     */
    public void setString(String text) {
        // A new two-item adapter is set each time. The setSelection here is Spinner's int
        // overload: it picks the blank item for empty text and the text item otherwise.
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, new String[]{"", text}));
        setSelection(text.isEmpty() ? 0 : 1);
    }

    @Override
    public boolean performClick() {
        // The dialog edits a copy, so cancelling or dismissing it leaves checked unchanged.
        boolean[] pending = checked.clone();
        new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMultiChoiceItems(entries, pending, (dialog, which, isChecked) -> pending[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    checked = pending;
                    showChecked();
                    notifyListener();
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
        // Returns true without calling super, so the spinner's own drop-down never opens.
        return true;
    }

    void clear() {
        Arrays.fill(checked, false);
        setString("");
        notifyListener();
    }

    private void showChecked() {
        // For example, entries {"A", "B", "C"} with B and C checked show "B, C"; with none
        // checked, the blank item shows.
        setString(String.join(", ", selectedStrings()));
    }

    private List<String> selectedStrings() {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                strings.add(entries[i]);
            }
        }
        return strings;
    }

    private void notifyListener() {
        if (listener == null) {
            return;
        }
        List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                indices.add(i);
            }
        }
        listener.selectedIndices(indices);
        listener.selectedStrings(selectedStrings());
    }
}
