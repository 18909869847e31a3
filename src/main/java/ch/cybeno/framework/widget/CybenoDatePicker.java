/*
 * Shows a label over a text line; tapping the line opens a date dialog. The chosen date is
 * formatted into the line and passed to the listener. The clear button empties the line and passes
 * null. It reuses the spinner layout and adds its own text view to that layout's content area.
 */
package ch.cybeno.framework.widget;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import java.text.DateFormat;
import java.util.Calendar;

import ch.cybeno.framework.R;

/**
 * Labelled date field with a clear button; a tap opens a date picker dialog.
 */
public class CybenoDatePicker extends LinearLayout {

    private final TextView hint;
    private final TextView value;
    private final View clear;
    private String title;
    private OnDateChangeListener listener;

    public CybenoDatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.view_cybeno_spinner, this, true);
        hint = findViewById(R.id.cybenoSpinnerHint);
        clear = findViewById(R.id.cybenoSpinnerClear);
        value = new TextView(context);
        // The minimum height is 40 dp converted to pixels, for example 110 px at density 2.75; the
        // cast truncates any fraction.
        value.setMinHeight((int) (40 * getResources().getDisplayMetrics().density));
        value.setGravity(android.view.Gravity.CENTER_VERTICAL);
        ((ViewGroup) findViewById(R.id.cybenoSpinnerContent)).addView(value);
        value.setOnClickListener(v -> showDialog());
        // The button is hidden through reset before null is reported, so listeners see the view
        // already emptied.
        clear.setOnClickListener(v -> {
            reset();
            if (listener != null) {
                listener.onDateChange(null);
            }
        });
    }

    private void showDialog() {
        // The dialog always opens on today's date, not on the date last chosen.
        Calendar now = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getContext(), (view, year, month, day) -> {
            Calendar date = Calendar.getInstance();
            // month arrives zero-based, which Calendar.set also expects; the time of day is set to
            // midnight.
            date.set(year, month, day, 0, 0, 0);
            // Formatted in the default locale's medium date style.
            setString(DateFormat.getDateInstance().format(date.getTime()));
            if (listener != null) {
                listener.onDateChange(date);
            }
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        dialog.setTitle(title);
        dialog.show();
    }

    public void setHint(@StringRes int resId) {
        hint.setText(resId);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setString(String text) {
        value.setText(text);
        // The clear button shows only while the line has text; null or empty hides it.
        clear.setVisibility(text == null || text.isEmpty() ? GONE : VISIBLE);
    }

    public void reset() {
        setString("");
    }

    public void setOnDateChangeListener(OnDateChangeListener listener) {
        this.listener = listener;
    }
}
