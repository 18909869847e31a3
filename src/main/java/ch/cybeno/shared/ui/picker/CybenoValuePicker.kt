/*
 * Single-selection picker that forwards to the CybenoValuePicker taking a list of selected indices
 * and a listener.
 */
package ch.cybeno.shared.ui.picker

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun CybenoValuePicker(
    values: List<String>,
    selectedIndex: Int,
    onValueSelected: (valueIndex: Int) -> Unit,
    modifier: Modifier = Modifier
) {
    CybenoValuePicker(
        values = values,
        selectedValues = listOf(selectedIndex),
        valueSelectedListener = object : ValueSelectedListener {
            override fun onValueSelected(position: Int, valueIndex: Int) {
                // Only the value index reaches the caller; the position argument is dropped.
                onValueSelected(valueIndex)
            }
        },
        modifier = modifier
    )
}
