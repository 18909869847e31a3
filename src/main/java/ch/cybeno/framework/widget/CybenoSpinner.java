/*
 * Wraps an AppCompatSpinner under a label. Selecting an entry past position 0 shows the clear
 * button; the clear button returns to position 0 and then notifies the clear listener. Selections
 * and clicks reach the inner spinner, not this layout, so they are passed on to listeners kept in
 * fields. The drop-down adapter reads min, max and exceptValue on every call, so changes to them
 * apply the next time the list opens.
 */
package ch.cybeno.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.Arrays;
import java.util.List;

import ch.cybeno.framework.R;

/**
 * Labelled single-choice spinner with a clear button. Entry 0 stands for "no value". setMinMax
 * greys out the entries outside a range, except the value given to setExceptValue.
 */
public class CybenoSpinner extends LinearLayout {

    public interface onClickIconClear {
        void onResetSpinner();
    }

    private final TextView hint;
    private final View clear;
    private final AppCompatSpinner spinner;
    /**
     * Starts empty, so indexOf in setSeletion and setMinMax returns -1 before setEntries has run.
     */
    private List<String> entries = Arrays.asList(new String[0]);
    private String exceptValue;
    private int min;
    /**
     * min and max are inclusive positions; the defaults leave every entry enabled.
     */
    private int max = Integer.MAX_VALUE;
    private OnClickListener clickListener;
    private onClickIconClear iconClearListener;
    private AdapterView.OnItemSelectedListener itemSelectedListener;

    public CybenoSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_cybeno_spinner, this, true);
        hint = findViewById(R.id.cybenoSpinnerHint);
        clear = findViewById(R.id.cybenoSpinnerClear);
        spinner = new AppCompatSpinner(context) {
            @Override
            public boolean performClick() {
                if (clickListener != null) {
                    clickListener.onClick(CybenoSpinner.this);
                }
                return super.performClick();
            }
        };
        ((ViewGroup) findViewById(R.id.cybenoSpinnerContent)).addView(spinner,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the empty choice, so the clear button hides for it.
                clear.setVisibility(position > 0 ? VISIBLE : GONE);
                if (itemSelectedListener != null) {
                    itemSelectedListener.onItemSelected(parent, view, position, id);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                if (itemSelectedListener != null) {
                    itemSelectedListener.onNothingSelected(parent);
                }
            }
        });
        clear.setOnClickListener(v -> {
            // Selecting position 0 leads onItemSelected to hide the button; the clear listener is
            // told afterwards.
            reset();
            if (iconClearListener != null) {
                iconClearListener.onResetSpinner();
            }
        });
    }

    public void setEntries(String[] values) {
        entries = Arrays.asList(values);
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, values) {
            @Override
            public boolean isEnabled(int position) {
                // For example, entries {"", "A", "B", "C"} with setMinMax("A", "B") give min 1 and
                // max 2. Positions 0 and 3 are then disabled unless their text equals exceptValue.
                String value = entries.get(position);
                return value.equals(exceptValue) || (position >= min && position <= max);
            }

            @Override
            public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
                View view = super.getDropDownView(position, convertView, parent);
                // Disabled rows are still drawn, dimmed to 40% opacity.
                view.setAlpha(isEnabled(position) ? 1f : 0.4f);
                return view;
            }
        };
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    public void setHint(@StringRes int resId) {
        hint.setText(resId);
    }

    /**
     * Selects the entry with this text, if there is one.
     */
    public void setSeletion(String value) {
        // indexOf finds the first equal text, so duplicates select the earliest one; unknown text
        // leaves the selection unchanged.
        int index = entries.indexOf(value);
        if (index >= 0) {
            spinner.setSelection(index);
        }
    }

    /**
     * Allows only the entries from min to max (by their texts); null leaves that end open.
     */
    public void setMinMax(String minValue, String maxValue) {
        // The indexes come from the current entries, so call this after setEntries. An unknown
        // minValue gives -1, which is clamped to 0. An unknown maxValue gives -1, which becomes
        // the open bound. Either way, an unmatched text removes that limit.
        min = minValue == null ? 0 : Math.max(0, entries.indexOf(minValue));
        int maxIndex = maxValue == null ? -1 : entries.indexOf(maxValue);
        max = maxIndex < 0 ? Integer.MAX_VALUE : maxIndex;
    }

    public void setExceptValue(String value) {
        exceptValue = value;
    }

    public void setEnabledAll(boolean enabled) {
        setEnabled(enabled);
        spinner.setEnabled(enabled);
        clear.setEnabled(enabled);
    }

    public void reset() {
        spinner.setSelection(0);
    }

    public String getContentSelected() {
        Object item = spinner.getSelectedItem();
        // null when no adapter is set or nothing is selected; otherwise the entry's text.
        return item == null ? null : item.toString();
    }

    public Spinner getMaterialSpinner() {
        return spinner;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        itemSelectedListener = listener;
    }

    public void setOnClickIconClear(onClickIconClear listener) {
        iconClearListener = listener;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }
}
