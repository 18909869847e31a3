package ch.cybeno.immoapp.valuu.presentation

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import ch.cybeno.framework.helpers.LocaleHelper
import ch.cybeno.framework.helpers.PriceFormatter
import ch.cybeno.framework.helpers.ResourceUtil
import ch.cybeno.immoapp.R
import java.lang.ref.WeakReference
import java.text.NumberFormat
import java.text.ParsePosition

/**
 *  This class is responsible for formatting the price input field
 */
internal class PriceWatcher(
    editText: EditText,
    val onNewPrice: (Int) -> Unit
) : TextWatcher {

    /**
     * Held weakly; once the field is gone, afterTextChanged does nothing.
     */
    private val editTextWeakReference: WeakReference<EditText> = WeakReference(editText)
    private val maxLength = 11

    override fun afterTextChanged(editable: Editable) {
        editTextWeakReference.get()?.let { editText ->
            val chfLabel = ResourceUtil.getString(R.string.chf)
            // Detached before rewriting the text, since setText would otherwise call
            // afterTextChanged again and loop. assign re-attaches it.
            editText.removeTextChangedListener(this)

            // Only the currency label or nothing is left, so the number was deleted and the field is cleared.
            if (chfLabel != editable.toString().trim() && editable.isNotBlank()) {

                // strip formatting to get the amount
                val stripAmount = editable.toString().replace(chfLabel, "").trim()

                // The length includes grouping separators. Past 11 characters the last typed
                // character is dropped, which rejects that keystroke.
                if (stripAmount.length > maxLength) {
                    assign(editText, editable.dropLast(1).toString())
                } else {

                    // Parsed with the current locale, so that locale's grouping separators are
                    // accepted; an empty, unreadable or out-of-range field gives null and changes nothing.
                    val amount: Int? = NumberFormat.getIntegerInstance(LocaleHelper.getInstance().getCurrentLocale(editText.context)).parse(stripAmount, ParsePosition(0))?.toLong()
                        ?.takeIf { it in Int.MIN_VALUE.toLong()..Int.MAX_VALUE.toLong() }?.toInt()

                    amount?.let {
                        onNewPrice(it)
                        // Rewritten as "<label> <formatted amount>" after the new value is
                        // reported.
                        assign(editText, chfLabel + " " + PriceFormatter.format(it))
                    } ?: editText.addTextChangedListener(this)
                }
            } else {
                assign(editText, "")
            }
        }
    }

    private fun assign(view: EditText, value: String) {
        view.setText(value)
        // Cursor goes to the end so typing continues after the last digit.
        view.setSelection(value.length)
        view.addTextChangedListener(this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // not needed
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // not needed
    }
}
