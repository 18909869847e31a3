/*
 * Puts a MaterialSpinnerMutil under a label and keeps the clear button visible only while
 * something is chosen. Dialog results come back through the spinner's listener, which updates the
 * button and then forwards them. The clear button calls the spinner's clear, which reports an
 * empty selection through that same path.
 */
package ch.cybeno.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import java.util.List;

import ch.cybeno.framework.R;

/**
 * Labelled multiple-choice spinner with a clear button.
 */
public class CybenoSpinnerMutil extends LinearLayout {

    private final TextView hint;
    private final View clear;
    private final MaterialSpinnerMutil spinner;
    private OnClickListener clickListener;
    private MaterialSpinnerMutil.OnMultipleItemsSelectedListener itemsSelectedListener;

    public CybenoSpinnerMutil(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_cybeno_spinner, this, true);
        hint = findViewById(R.id.cybenoSpinnerHint);
        clear = findViewById(R.id.cybenoSpinnerClear);
        spinner = new MaterialSpinnerMutil(context, null) {
            @Override
            public boolean performClick() {
                // The outer click listener runs before the spinner opens its dialog.
                if (clickListener != null) {
                    clickListener.onClick(CybenoSpinnerMutil.this);
                }
                return super.performClick();
            }
        };
        ((ViewGroup) findViewById(R.id.cybenoSpinnerContent)).addView(spinner,
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        spinner.setListener(new MaterialSpinnerMutil.OnMultipleItemsSelectedListener() {
            @Override
            public void selectedIndices(List<Integer> indices) {
                // An empty index list means nothing is checked, so the button hides.
                clear.setVisibility(indices.isEmpty() ? GONE : VISIBLE);
                if (itemsSelectedListener != null) {
                    itemsSelectedListener.selectedIndices(indices);
                }
            }

            @Override
            public void selectedStrings(List<String> strings) {
                if (itemsSelectedListener != null) {
                    itemsSelectedListener.selectedStrings(strings);
                }
            }
        });
        clear.setOnClickListener(v -> spinner.clear());
    }

    public void setEntries(String[] values) {
        spinner.setEntries(values);
    }

    public void setHint(@StringRes int resId) {
        hint.setText(resId);
    }

    public void setTitle(String title) {
        spinner.setTitle(title);
    }

    public void setString(String text) {
        spinner.setString(text);
        // text must not be null, since isEmpty is called on it. This sets only the shown text and
        // leaves the checked entries as they were.
        clear.setVisibility(text.isEmpty() ? GONE : VISIBLE);
    }

    public void setSelected(boolean[] selection) {
        spinner.setSelection(selection);
        // Position 1 is shown once at least one entry is checked, so a position above 0 means
        // there is a selection.
        clear.setVisibility(spinner.getSelectedItemPosition() > 0 ? VISIBLE : GONE);
    }

    public void reset() {
        // An empty array unchecks everything; unlike the clear button, this does not notify the
        // listener.
        setSelected(new boolean[0]);
    }

    public MaterialSpinnerMutil getMaterialSpinner() {
        return spinner;
    }

    public void setOnItemsSelectedListener(MaterialSpinnerMutil.OnMultipleItemsSelectedListener listener) {
        itemsSelectedListener = listener;
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        clickListener = listener;
    }
}
