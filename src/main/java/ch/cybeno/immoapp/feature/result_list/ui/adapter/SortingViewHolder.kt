/*
 * Draws the result-list header with the result count, the current sort label with a chevron, and
 * an optional filter button, in Compose inside the ComposeView that the adapter creates. The
 * holder sets its content once, and bindData only writes the cell into a Compose state, so a new
 * bind recomposes instead of setting content again. A tap on the sort row calls onSearchTypeClick,
 * and a tap on the filter button calls onChangeFiltersClick. Until the first bind the state is
 * null and nothing is drawn.
 */
package ch.cybeno.immoapp.feature.result_list.ui.adapter

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import ch.cybeno.framework.adapter.viewholders.CybenoViewHolderBase
import ch.cybeno.immoapp.feature.result_list.model.ResultListItemCellData
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import ch.cybeno.framework.ui.color.CybenoColor
import ch.cybeno.framework.ui.dimension.CybenoPadding
import ch.cybeno.framework.ui.modifier.clickableCybeno
import ch.cybeno.framework.ui.text.CybenoTypography
import ch.cybeno.framework.ui.text.toDp
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.feature.result_list.model.ResultListSortType
import ch.cybeno.immoapp.feature.result_list.ui.common.primaryLabel

class SortingViewHolder(
    itemView: ComposeView,
    private val onSearchTypeClick: () -> Unit,
    private val onChangeFiltersClick: () -> Unit,
) : CybenoViewHolderBase<ResultListItemCellData.SortingCellData>(itemView) {

    /**
     * Read inside setContent, so assigning a new value makes Compose redraw the cell with it.
     */
    private val dataState = mutableStateOf<ResultListItemCellData.SortingCellData?>(null)

    init {
        // Runs once per holder, so a recycled holder keeps its composition and only its state
        // changes.
        itemView.setContent {
            dataState.value?.let { SortingCell(it, onSearchTypeClick, onChangeFiltersClick) }
        }
    }

    override fun bindData(data: ResultListItemCellData.SortingCellData) {
        dataState.value = data
    }
}

/**
 * Stateless: everything shown comes from data, and the two callbacks are the only outputs, for the
 * sort row and the filter button.
 */
@Composable
fun SortingCell(data: ResultListItemCellData.SortingCellData, onClick: () -> Unit, onFilterClick: () -> Unit) {
    // The three padding calls add horizontal regular, bottom small and top medium space around the
    // whole row.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = CybenoPadding.regular)
            .padding(bottom = CybenoPadding.small)
            .padding(top = CybenoPadding.medium),
        horizontalArrangement = Arrangement.spacedBy(CybenoPadding.medium),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            verticalArrangement = Arrangement.spacedBy(CybenoPadding.small),
            horizontalAlignment = Alignment.Start,
        ) {
            // The count line is left out when resultCount is null. resultCount is passed twice:
            // once to pick the plural form and once as the format argument.
            data.resultCount?.let { resultCount ->
                Text(
                    text = pluralStringResource(R.plurals.number_of_listings, resultCount, resultCount),
                    color = CybenoColor.onSurface2,
                    style = CybenoTypography.Text.regular,
                )
            }

            // The whole row is clickable, so the label, value and chevron share one tap target.
            Row(
                modifier = Modifier.clickableCybeno(onClick = onClick),
                horizontalArrangement = Arrangement.spacedBy(CybenoPadding.small),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Both texts align by baseline because they use different styles, Text and
                // Headline, whose centres would not line up.
                Text(
                    text = stringResource(R.string.sorted_by) + ":",
                    color = CybenoColor.onSurface3,
                    style = CybenoTypography.Text.regular,
                    modifier = Modifier.alignByBaseline(),
                )
                // Kept to one ellipsized line so a long sort label cannot wrap the header onto
                // more lines.
                Text(
                    text = data.sortType.primaryLabel,
                    color = CybenoColor.primaryColor,
                    style = CybenoTypography.Headline.regular,
                    modifier = Modifier.alignByBaseline(),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                // The chevron is sized to the small text style converted to dp, so it scales with
                // that text size.
                Image(
                    painter = painterResource(R.drawable.ic_chevron_down),
                    contentDescription = null,
                    modifier = Modifier.size(CybenoTypography.Text.small.toDp()),
                    contentScale = ContentScale.Inside,
                    colorFilter = ColorFilter.tint(CybenoColor.primaryColor),
                )
            }
        }


        // Takes all leftover width, which pushes the filter button to the end of the row.
        Spacer(Modifier.weight(1f))
        if (data.showFilter) {
            val shape = RoundedCornerShape(CybenoPadding.large)
            // Clip and background come before the border, and clickable before the padding, so the
            // tap area covers the padding and stays inside the rounded shape. Size is applied
            // last, after the padding, so it sets the icon itself and the padding adds to it.
            Image(
                painter = painterResource(R.drawable.ic_slider_horizontal_3), contentDescription = null,
                modifier = Modifier
                    .clip(shape)
                    .background(CybenoColor.surface)
                    .border(1.dp, CybenoColor.primaryColor, shape)
                    .clickableCybeno(onClick = onFilterClick)
                    .padding(horizontal = CybenoPadding.large)
                    .padding(vertical = CybenoPadding.regular)
                    .size(CybenoTypography.Button.filled.toDp()),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(CybenoColor.primaryColor),
            )
        }
    }
}


/**
 * Renders the cell in the IDE preview with fixed sample data and no-op callbacks.
 */
@Preview(showBackground = true)
@Composable
private fun SortingCellPreview() {
    val data = ResultListItemCellData.SortingCellData(
        sortType = ResultListSortType.PriceAscending,
        resultCount = 42,
        showFilter = true,
    )
    SortingCell(data = data, onClick = {}, onFilterClick = {})
}
