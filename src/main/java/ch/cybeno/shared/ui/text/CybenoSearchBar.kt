/*
 * A single-line search field built on BasicTextField whose text state lives with the caller. It
 * shows searchText and reports edits through onSearchTextChange. The decoration box draws a
 * rounded surface holding a search icon, the placeholder while the text is empty, the inner field,
 * and a clear button. The clear button is shown and enabled only when there is text. The
 * keyboard's search action calls onSearchClicked.
 */
package ch.cybeno.shared.ui.text

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import ch.cybeno.shared.Res
import ch.cybeno.shared.ic_tab_search
import ch.cybeno.shared.ic_xmark_circle_fill
import ch.cybeno.shared.ui.theme.CybenoColor
import ch.cybeno.shared.ui.theme.CybenoCornerRadius
import ch.cybeno.shared.ui.theme.CybenoPadding
import ch.cybeno.shared.ui.theme.CybenoSize
import ch.cybeno.shared.ui.theme.CybenoTypography
import org.jetbrains.compose.resources.painterResource

@Composable
fun CybenoSearchBar(
    searchText: String,
    onSearchTextChange: (String) -> Unit,
    onClearQuery: () -> Unit,
    onSearchClicked: () -> Unit,
    modifier: Modifier = Modifier,
    interactionSource: MutableInteractionSource? = null,
    placeholderText: String = "",
) {
    // modifier goes on the text field itself, so sizing applies to the whole bar. The rounded
    // background is drawn by the decoration row inside it.
    BasicTextField(
        value = searchText,
        onValueChange = onSearchTextChange,
        modifier = modifier,
        textStyle = CybenoTypography.Text.regular,
        singleLine = true,
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(onSearch = { onSearchClicked() }),
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            Row(
                modifier = Modifier
                    .background(CybenoColor.surface, RoundedCornerShape(CybenoCornerRadius.regular))
                    .padding(start = CybenoPadding.regular),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The null description marks the icon as decorative.
                Icon(painterResource(Res.drawable.ic_tab_search), null, tint = CybenoColor.onSurface3)
                // weight(1f) gives the text all the width left between the two icons.
                Row(Modifier.weight(1f).padding(horizontal = CybenoPadding.regular)) {
                    // The placeholder shares the row with the inner field, which is empty at that
                    // moment, so the placeholder appears where typing begins.
                    if (searchText.isEmpty()) {
                        Text(placeholderText, color = CybenoColor.onSurface3, style = CybenoTypography.Text.regular)
                    }
                    innerTextField()
                }
                // When the text is empty, the button stays in place but is disabled and has no
                // icon. This keeps the layout from shifting as text appears.
                IconButton(onClick = onClearQuery, enabled = searchText.isNotEmpty()) {
                    if (searchText.isNotEmpty()) {
                        Icon(
                            painterResource(Res.drawable.ic_xmark_circle_fill),
                            null,
                            Modifier.size(CybenoSize.icon),
                            tint = CybenoColor.onSurface3,
                        )
                    }
                }
            }
        },
    )
}
