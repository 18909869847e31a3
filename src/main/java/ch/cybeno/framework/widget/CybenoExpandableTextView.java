package ch.cybeno.framework.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text shown up to COLLAPSED_LINES lines; a tap shows all of it, another tap collapses it again.
 */
public class CybenoExpandableTextView extends AppCompatTextView {

    private static final int COLLAPSED_LINES = 6;
    private boolean expanded;

    public CybenoExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(COLLAPSED_LINES);
        setOnClickListener(v -> {
            expanded = !expanded;
            setMaxLines(expanded ? Integer.MAX_VALUE : COLLAPSED_LINES);
        });
    }
}
