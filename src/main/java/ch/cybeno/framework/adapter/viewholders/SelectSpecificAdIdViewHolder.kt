/*
 * Row that, when tapped, opens a dialog with a numeric field prefilled from the bound item's last
 * selected ad id; a valid entry is saved to preferences first and then passed to the listener.
 */
package ch.cybeno.framework.adapter.viewholders

import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import ch.cybeno.framework.helpers.PreferencesHelper

class SelectSpecificAdIdViewHolder(
    view: View,
    private val listener: SelectSpecificAdIdViewHolderListener
) : CybenoViewHolderBase<Any>(view) {

    override fun bindData(data: Any) {
        // The bound item must be a SelectSpecificAdId; any other type throws a ClassCastException
        // here.
        val selectSpecificAdId = data as SelectSpecificAdId

        view().setOnClickListener {
            val editText = EditText(context())
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            editText.setText(java.lang.String.valueOf(selectSpecificAdId.lastSelectedAdId))

            val builder = AlertDialog.Builder(context())
            builder.setTitle("Enter ad id")
                .setView(editText)
                .setPositiveButton("Go") { _, _ ->
                    val adId: Int
                    try {
                        // The number input type still allows empty or too-large entries, so
                        // parsing can fail; then a toast is shown and neither preferences nor the
                        // listener are touched.
                        adId = Integer.parseInt(editText.text.toString())
                    } catch (e: NumberFormatException) {
                        Toast.makeText(context(), "Invalid ad id", Toast.LENGTH_SHORT).show()
                        return@setPositiveButton
                    }

                    PreferencesHelper.getInstance().setInt("PREFERENCES_LAST_SELECTED_AD_ID", adId)

                    listener.onSelectedAdId(adId)
                }
                .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                .show()

        }
    }

}
