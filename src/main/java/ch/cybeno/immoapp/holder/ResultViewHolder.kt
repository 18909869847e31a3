/*
 * Renders one property listing as a Compose card inside a list view holder and sends its taps back
 * to an OnItemClickListener. ResultViewHolder keeps the bound ad, its list position and a loading
 * flag in Compose state. bindData and onAdStateUpdate write that state, and because setContent
 * reads it, each write recomposes ListingCard. ListingCard shows a spinner until an ad is present
 * and loading is off. It then builds the image carousel, action buttons, title, price, summary and
 * optional address from private composables. Each button calls a holder method that passes the ad,
 * position and a companion tag to the listener.
 */
package ch.cybeno.immoapp.holder

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import ch.cybeno.common.hf.managers.FavoriteManager
import ch.cybeno.common.hf.models.interfaces.listener.OnItemClickListener
import ch.cybeno.common.hf.webservices.responseobjects.AdBase
import ch.cybeno.framework.adapter.viewholders.CybenoViewHolderBase
import ch.cybeno.immoapp.domain.contact.AdStateListener
import ch.cybeno.immoapp.feature.result_list.model.ResultListItemCellData
import ch.cybeno.immoapp.viewmodels.FavoriteListModel
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ch.cybeno.common.hf.helpers.SettingsHelper
import ch.cybeno.common.hf.managers.VisitedAdsManager
import ch.cybeno.common.hf.webservices.requestobjects.AdStatus
import ch.cybeno.framework.helpers.FormatHelper
import ch.cybeno.framework.helpers.PriceFormatter
import ch.cybeno.framework.helpers.ResourceUtil
import ch.cybeno.framework.ui.button.CardActionButton
import ch.cybeno.framework.ui.button.CybenoOutlinedButton
import ch.cybeno.framework.ui.color.CybenoColor
import ch.cybeno.framework.ui.dimension.CybenoPadding
import ch.cybeno.framework.ui.image.ImageCarousel
import ch.cybeno.framework.ui.layout.CybenoSpacer
import ch.cybeno.framework.ui.modifier.clickableCybeno
import ch.cybeno.framework.ui.progress.CybenoProgressIndicator
import ch.cybeno.framework.ui.shapre.CybenoShape
import ch.cybeno.framework.ui.text.CybenoChipText
import ch.cybeno.framework.ui.text.CybenoTypography
import ch.cybeno.immoapp.R
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.placeholder

/**
 * showSeenIndicator and showAddress are fixed for the holder's lifetime and passed into every
 * composition. Content is set once in init, so later changes reach the card only through the state
 * fields below.
 */
class ResultViewHolder(
    composeView: ComposeView,
    val showSeenIndicator: Boolean,
    val showAddress: Boolean,
    val listener: OnItemClickListener
) : AdStateListener, CybenoViewHolderBase<Any>(composeView) {

    /**
     * Each onItemClicked call passes one of these tags as its last argument, which tells the
     * listener which action the tap means. TAG marks a tap on the card body or on the
     * view-more-photos button.
     */
    companion object {
        const val TAG = "ResultViewHolder"
        const val TAG_CLICK_OPEN_LOCATION = "TAG_CLICK_OPEN_LOCATION"
        const val TAG_ONE_CLICK_FAV_ICON_ADD = "TAG_ONE_CLICK_FAV_ICON_ADD"
        const val TAG_ONE_CLICK_FAV_ICON_DELETE = "TAG_ONE_CLICK_FAV_ICON_DELETE"
        const val TAG_CLICK_CONTACT_ADVERTISER = "TAG_CLICK_CONTACT_ADVERTISER"
    }

    /**
     * Starts true, so a new holder shows the loading placeholder until onAdStateUpdate(false)
     * arrives, even if an ad is already bound.
     */
    private val loadingState: MutableState<Boolean> = mutableStateOf(true)
    /**
     * Null until bindData receives a supported item; ListingCard treats null the same as loading.
     */
    private val adState: MutableState<AdBase?> = mutableStateOf(null)
    /**
     * -1 until bound; bindData sets it together with adState, so a tap on a loaded card reports
     * the bound item's index.
     */
    private val position = mutableIntStateOf(-1)

    init {
        // Reading adState and loadingState inside this lambda ties the composition to them, so
        // later writes recompose the card without calling setContent again.
        composeView.setContent {
            ListingCard(
                base = adState.value,
                isLoading = loadingState.value,
                showSeenChip = showSeenIndicator,
                showAddress = showAddress,
                onClick = ::onCardClick,
                onAddressClick = ::onLocationClick,
                onFavoriteClick = ::onToggleLocationClick,
                onContactClick = ::onContactClick
            )
        }
    }

    /**
     * Passes the ad even though it is nullable, but the loading placeholder has no click handler,
     * so in practice this runs only once an ad is shown.
     */
    private fun onCardClick() {
        listener.onItemClicked(null, itemView, adState.value, position.intValue, TAG)
    }

    private fun onLocationClick() {
        listener.onItemClicked(
            null, itemView, adState.value, position.intValue, TAG_CLICK_OPEN_LOCATION
        )
    }

    /**
     * Picks DELETE when the ad is already a favorite and ADD otherwise, reading FavoriteManager at
     * tap time. The listener therefore receives the action to perform rather than a bare toggle.
     * Nothing is sent while no ad is bound.
     */
    private fun onToggleLocationClick() {
        adState.value?.let { ad ->
            val pos = position.intValue
            val isFav = FavoriteManager.getInstance().isFavorite(ad.adId.toInt())
            val tag = if (isFav) TAG_ONE_CLICK_FAV_ICON_DELETE else TAG_ONE_CLICK_FAV_ICON_ADD
            listener.onItemClicked(null, itemView, ad, pos, tag)
        }
    }

    private fun onContactClick() {
        listener.onItemClicked(
            null, itemView, adState.value, position.intValue, TAG_CLICK_CONTACT_ADVERTISER
        )
    }

    /**
     * Only the two supported item types update state; any other data is ignored and the previous
     * ad and position stay on screen. For example, CybenoAdCellData with index 4 sets position 4,
     * which every later click forwards.
     */
    override fun bindData(data: Any) {
        when (data) {
            is ResultListItemCellData.CybenoAdCellData -> {
                adState.value = data.adBase
                position.intValue = data.index
            }
            is FavoriteListModel.FavoriteItem -> {
                adState.value = data.adBase
                position.intValue = data.position
            }
        }
    }

    /**
     * Drives the placeholder: true shows the spinner, and false shows the full card as long as an
     * ad is bound.
     */
    override fun onAdStateUpdate(isLoading: Boolean) {
        loadingState.value = isLoading
    }
}

/**
 * Chooses between two layouts: a fixed 300dp placeholder while isLoading is true or base is null,
 * otherwise the full card. Premium listings get a lighter container background. Taps anywhere on
 * the card go to onClick, while nested buttons use their own handlers.
 */
@Composable
internal fun ListingCard(
    base: AdBase?,
    isLoading: Boolean,
    showSeenChip: Boolean,
    showAddress: Boolean,
    onClick: () -> Unit,
    onAddressClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onContactClick: () -> Unit,
) {
    if (isLoading || base == null) {
        Box(
            modifier = Modifier
                .background(CybenoColor.surface, shape = CybenoShape.cardShape)
                .clip(CybenoShape.cardShape)
                .height(300.dp),
            contentAlignment = Alignment.TopStart
        ) {
            CybenoProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    } else {
        Column(
            modifier = Modifier
                .background(
                    if (base.isPremiumListed) CybenoColor.primaryContainerLight else CybenoColor.surface,
                    shape = CybenoShape.cardShape
                )
                .clip(CybenoShape.cardShape)
                .clickableCybeno(onClick = onClick),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The Box stacks ListingActions over ListingImages, so the chips and buttons are drawn
            // on top of the photo's upper edge.
            Box(
                contentAlignment = Alignment.TopStart,
            ) {
                ListingImages(base = base, onViewMorePhotos = onClick)
                ListingActions(
                    base = base,
                    showSeenChip = showSeenChip,
                    onFavoriteClick = onFavoriteClick,
                    onContactClick = onContactClick
                )
            }

            CybenoSpacer(height = CybenoPadding.regular)
            Column(
                modifier = Modifier.padding(horizontal = CybenoPadding.medium)
            ) {
                ListingTitle(base = base)
                ListingPrice(base = base)

                CybenoSpacer(height = CybenoPadding.regular)
                ListingSummary(base = base)

                // The divider and address appear only when the holder was created with showAddress
                // set.
                if (showAddress) {
                    HorizontalDivider(
                        modifier = Modifier.padding(vertical = CybenoPadding.medium),
                        thickness = 1.dp,
                        color = CybenoColor.outline,
                    )
                    Address(base = base, onAddressClick = onAddressClick)
                }
            }

        }
    }

}

/**
 * Limits how many photos the carousel gets. Active ads take up to max+1 URLs, where max is
 * SettingsHelper.getMaxPhotosResultGallery(); inactive ads take only the first. With max 5 and 8
 * URLs, an active ad gets 6 images, and since 6 > 5 the view-more overlay is passed as carousel
 * content. With 4 URLs it gets 4 images and no overlay.
 */
@Composable
private fun ListingImages(
    base: AdBase,
    onViewMorePhotos: () -> Unit,
) {
    val isActive = base.adStatus == AdStatus.Active

    // Recomputed only when the URL list or the active status changes, so the settings maximum is
    // read again only on those changes.
    val images = remember(base.imageUrls, isActive) {
        if (isActive) base.imageUrls?.take(SettingsHelper.getMaxPhotosResultGallery() + 1) else base.imageUrls?.take(1)
    }

    val modifier = Modifier
        .height(240.dp)
        .clip(CybenoShape.cardShape)
        .background(CybenoColor.outline)
    Box(
        contentAlignment = Alignment.TopStart
    ) {
        // A null or empty list falls back to the placeholder image, using the same height, clip
        // and background.
        if (!images.isNullOrEmpty()) {
            ImageCarousel(
                images = images,
                content = {
                    if (isActive && images.size > SettingsHelper.getMaxPhotosResultGallery()) {
                        LastImageOverlay(onViewMorePhotos = onViewMorePhotos)
                    }
                },
                loading = placeholder { ImageLoading() },
                failure = placeholder { NoImage() },
                size = IntSize(
                    width = SettingsHelper.getImageMaxSize(),
                    height = SettingsHelper.getImageMaxSize()
                ),
                modifier = modifier
            )
        } else {
            NoImage(modifier = modifier)
        }

        // Drawn after the images, so it covers the single photo or the placeholder. It reuses the
        // same modifier to match the 240dp height and rounded clip.
        if (!isActive) {
            InactiveOverlay(modifier = modifier)
        }
    }
}

/**
 * Centered icon and label on a dimmed background. The caller's modifier sets its size, so it
 * covers exactly the image area.
 */
@Composable
private fun InactiveOverlay(modifier: Modifier) {
    Column(
        verticalArrangement = Arrangement.spacedBy(
            CybenoPadding.medium,
            Alignment.CenterVertically
        ),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .fillMaxWidth()
            .background(CybenoColor.inactiveBackground)
    ) {
        Image(
            painter = painterResource(id = R.drawable.listing_no_longer_available),
            contentDescription = null
        )
        Text(
            text = stringResource(id = R.string.no_active),
            color = CybenoColor.onPrimary,
            style = CybenoTypography.Headline.regular
        )
    }
}

/**
 * Lays out status chips and action buttons across the top of the image. The chip FlowRow takes the
 * remaining width through weight(1f) and wraps chips onto new lines, so the button column on the
 * right keeps its space.
 */
@Composable
private fun ListingActions(
    base: AdBase, showSeenChip: Boolean,
    onFavoriteClick: () -> Unit,
    onContactClick: () -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(CybenoPadding.regular),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        FlowRow(
            modifier = Modifier
                .weight(1f)
                .padding(end = CybenoPadding.regular),
            horizontalArrangement = Arrangement.spacedBy(CybenoPadding.regular),
            verticalArrangement = Arrangement.spacedBy(CybenoPadding.regular)
        ) {
            // The seen chip needs both the holder's flag and a visited record for this ad id.
            if (VisitedAdsManager.getInstance().isAdVisited(base.adId) && showSeenChip) {
                CybenoChipText(
                    text = stringResource(id = R.string.seen_uppercase),
                    icon = R.drawable.ic_eye_fill,
                    backgroundColor = Color(0xFFDFF8FF),
                    iconTint = Color(0xFF044A5E)
                )
            }

            // When showPriceDevelopment is set, the chip follows the sign of overallPriceChange:
            // positive shows the increase chip, negative the reduction chip, and zero shows none.
            if (base.showPriceDevelopment && base.overallPriceChange > 0) {
                CybenoChipText(
                    text = stringResource(id = R.string.price_increase_uppercase),
                    backgroundColor = Color(0xFFFFD6DB),
                    iconTint = Color(0xFF4A040C)
                )
            } else if (base.showPriceDevelopment && base.overallPriceChange < 0) {
                CybenoChipText(
                    text = stringResource(id = R.string.price_reduction_uppercase),
                    backgroundColor = Color(0xFFCBFFE4),
                    iconTint = Color(0xFF044A28)
                )
            }
        }

        Column(
            modifier = Modifier.padding(CybenoPadding.regular),
            verticalArrangement = Arrangement.spacedBy(CybenoPadding.medium),
            horizontalAlignment = Alignment.Start
        ) {
            // This holds local state seeded from FavoriteManager for each bound ad. On a tap it is
            // set from FavoriteManager's current state before onFavoriteClick runs, so the icon
            // flips immediately and matches the action sent.
            var isAdFavorite by remember(base.adId, base) {
                // Keying on base as well as adId reads FavoriteManager again whenever a different
                // ad object is bound, even one with the same id.
                mutableStateOf(FavoriteManager.getInstance().isFavorite(base.adId))
            }
            CardActionButton(
                icon = if (isAdFavorite) R.drawable.ic_heart_fill else R.drawable.ic_heart,
                onClick = {
                    isAdFavorite = !FavoriteManager.getInstance().isFavorite(base.adId)
                    onFavoriteClick()
                },
                backgroundColor = CybenoColor.primaryColor,
                iconColor = CybenoColor.surface
            )

            // The contact button appears only for ads with a contact form.
            if (base.hasContactForm) {
                CardActionButton(
                    icon = R.drawable.ic_contact,
                    onClick = onContactClick,
                    backgroundColor = CybenoColor.onSecondary,
                    iconColor = CybenoColor.primaryColor,
                )
            }
        }
    }
}

/**
 * The row's minimum height is the 32dp logo height plus regular padding, so titles keep the same
 * height with or without a logo. The title takes the remaining width and is cut to one line with
 * an ellipsis. Without a title, the logo sits at the start of the row.
 */
@Composable
private fun ListingTitle(base: AdBase) {
    Row(
        modifier = Modifier.heightIn(min = 32.dp.plus(CybenoPadding.regular)),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        base.contactAdTitle?.let {
            Text(
                text = it,
                modifier = Modifier.weight(1f),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = CybenoTypography.Text.regular
            )
        }

        base.partnerLogoUrl?.let {
            GlideImage(
                model = it,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                modifier = Modifier.size(width = 80.dp, height = 32.dp),
                alignment = Alignment.CenterEnd
            )
        }
    }
}

/**
 * Shows the formatted price. When showPriceDevelopment is set, it also shows the struck-through
 * previous price and a direction icon, all aligned on the text baseline.
 */
@Composable
private fun ListingPrice(base: AdBase) {
    // With a price value, PriceFormatter builds the full text from the currency string, the value
    // and the type. Without one, the on-request text is used, followed by " / " and the formatted
    // type when priceType is set and getType yields a value. With no priceType, only the
    // on-request text remains. The result is cached until the value or type changes.
    val priceText = remember(base.priceValue, base.priceType) {
        if (base.priceValue != null) {
            PriceFormatter.getFullFormat(
                ResourceUtil.getString(R.string.chf),
                base.priceValue,
                base.priceType
            )
        } else {
            val type = base.priceType?.let { PriceFormatter.getType(it) }
            ResourceUtil.getString(R.string.on_Request) + if (type != null) " / $type" else ""
        }
    }

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = priceText,
            style = CybenoTypography.Price.extraLarge,
            color = CybenoColor.onSurface,
            modifier = Modifier
                .padding(end = CybenoPadding.regular)
                .alignByBaseline(),
            maxLines = 1
        )

        if (base.showPriceDevelopment) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
                modifier = Modifier.alignByBaseline()
            ) {
                base.previousPriceValue?.let {
                    val previousPrice = remember(it) {
                        PriceFormatter.format(
                            ResourceUtil.getString(R.string.chf),
                            it
                        )
                    }
                    Text(
                        text = previousPrice,
                        style = CybenoTypography.Headline.regular,
                        modifier = Modifier.padding(end = CybenoPadding.small),
                        color = CybenoColor.onSurface2,
                        textDecoration = TextDecoration.LineThrough,
                        maxLines = 1
                    )
                }

                // A zero change gives no icon, matching the chip logic in ListingActions.
                val priceChangeIcon = when {
                    base.overallPriceChange > 0 -> R.drawable.ic_price_increase
                    base.overallPriceChange < 0 -> R.drawable.ic_price_decrease
                    else -> null
                }

                priceChangeIcon?.let {
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp)
                    )
                }
            }
        }
    }
}

/**
 * Shows rooms, area and last change date in one row, each part optional. A vertical divider
 * follows a part only when a later part exists. The IntrinsicSize.Min height lets the
 * fillMaxHeight dividers match the tallest part instead of stretching to the parent.
 */
@Composable
private fun ListingSummary(base: AdBase) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(CybenoPadding.regular),
        verticalAlignment = Alignment.Top,
        modifier = Modifier.height(IntrinsicSize.Min)
    ) {
        base.rooms?.let {
            // The quantity string is trimmed and split on spaces so SummaryText can style the
            // number and the unit separately; for example, "3.5 rooms" becomes ["3.5", "rooms"].
            val words = remember(it) {
                ResourceUtil.getQuantityString(R.string.roomArea_rooms_one, R.string.roomArea_rooms_other, it).trim().split(" ")
            }

            SummaryText(text = words)

            // This check uses the raw area rather than the formatted areaParts to decide whether a
            // divider follows the rooms.
            if (base.area != null || base.lastRelevantChangeDateText != null) {
                VerticalDivider(
                    modifier = Modifier.fillMaxHeight(),
                    thickness = 1.dp,
                    color = CybenoColor.outline
                )
            }
        }

        // Formats area with the roomArea_area pattern, localizes the digits, then trims and splits
        // the result like rooms. The value is null when area is null or the localizer returns
        // null.
        val areaParts = remember(base.area) {
            base.area?.let {
                FormatHelper.digitsLocalizeWithInt(
                    String.format(
                        ResourceUtil.getString(R.string.roomArea_area),
                        it
                    )
                )?.trim()?.split(" ")
            }
        }

        if(!areaParts.isNullOrEmpty()) {
            SummaryText(text = areaParts)

            if (base.lastRelevantChangeDateText != null) {
                VerticalDivider(
                    modifier = Modifier.fillMaxHeight(),
                    thickness = 1.dp,
                    color = CybenoColor.outline
                )
            }
        }

        base.lastRelevantChangeDateText?.let {
            Text(
                text = it,
                style = CybenoTypography.Text.regular,
                modifier = Modifier.alignByBaseline(),
                maxLines = 1,
                color = CybenoColor.onSurface2
            )
        }
    }
}

/**
 * Renders a word list as one line. The first word uses headline style and each later word uses
 * regular style with a leading space, all on a shared baseline. An empty list renders nothing.
 */
@Composable
private fun SummaryText(text: List<String>) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        text.forEachIndexed { index, word ->
            Text(
                text = if (index == 0) word else " $word",
                style = if (index == 0) CybenoTypography.Headline.regular else CybenoTypography.Text.regular,
                modifier = Modifier.alignByBaseline(),
                color = CybenoColor.onSurface
            )
        }
    }
}

/**
 * The row is clickable and tinted dark green only when the ad has geoCoordinates. Otherwise taps
 * are disabled and the icon and text use the secondary color.
 */
@Composable
private fun Address(
    base: AdBase,
    onAddressClick: () -> Unit
) {
    val hasLocation = base.geoCoordinates != null

    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .padding(bottom = CybenoPadding.medium)
            .clickableCybeno(enabled = hasLocation, onClick = onAddressClick)
    ) {

        val iconTint = if (hasLocation) {
            CybenoColor.darkGreen
        } else {
            CybenoColor.onSurface2
        }

        Icon(
            painter = painterResource(id = R.drawable.ic_location_on),
            contentDescription = "",
            modifier = Modifier.padding(end = CybenoPadding.small),
            tint = iconTint
        )

        // Joins the parts as "street, zip city" and skips missing ones. Street S, zip Z and city C
        // give "S, Z C"; only zip and city give "Z C"; all null gives an empty string.
        val address = remember(base.street, base.zip, base.city) {
            val sb = StringBuilder()
            base.street?.let { sb.append("$it, ") }
            base.zip?.let { sb.append("$it ") }
            base.city?.let { sb.append(it) }
            sb.toString()
        }

        Text(
            text = address,
            style = CybenoTypography.Headline.small,
            color = iconTint,
            maxLines = 1
        )
    }
}

/**
 * The caller's modifier is applied after fillMaxSize, so a given height, such as 240dp from
 * ListingImages, limits it. ContentScale.Inside never enlarges the drawable.
 */
@Composable
internal fun NoImage(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(id = R.drawable.ic_no_image_placeholder),
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        contentDescription = null,
        alignment = Alignment.Center,
        contentScale = ContentScale.Inside
    )
}

/**
 * Centered 40dp spinner that fills the image slot while a carousel image loads.
 */
@Composable
internal fun ImageLoading() {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        CircularProgressIndicator(
            modifier = Modifier
                .size(40.dp)
                .align(Alignment.Center),
            color = CybenoColor.darkGreen
        )
    }
}

/**
 * Full-size dimmed layer with a centered button. ListingImages passes it as carousel content when
 * an active ad has more photos than the gallery maximum, and its button calls the card's onClick.
 */
@Composable
private fun LastImageOverlay(onViewMorePhotos: () -> Unit = {}) {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(CybenoColor.inactiveBackground),
        contentAlignment = Alignment.TopStart
    ) {
        CybenoOutlinedButton(
            text = stringResource(id = R.string.view_more_photos),
            onClick = onViewMorePhotos,
            modifier = Modifier.align(Alignment.Center),
            color = CybenoColor.onPrimary,
            iconRes = R.drawable.ic_photo_on_rectangle_angled
        )
    }
}
