package ch.cybeno.framework.widget;

import java.util.Calendar;

public interface OnDateChangeListener {
    /**
     * date is null when the picker is cleared.
     */
    void onDateChange(Calendar date);
}
