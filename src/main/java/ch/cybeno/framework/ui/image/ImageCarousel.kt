/*
 * Shows a list of image addresses as a swipeable horizontal pager of cropped Glide images, with
 * optional extra content laid over the final page. ImageCarousel owns the pager state and passes
 * it to AnimatedPagerIndicator, which reads the page count and current page to draw one dot per
 * page. The indicator appears only when there are two or more images. Each page builds its Glide
 * model through ImageHelper and resizes the request only when a size is given.
 */
package ch.cybeno.framework.ui.image

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import ch.cybeno.framework.R
import ch.cybeno.framework.helpers.ImageHelper
import com.bumptech.glide.integration.compose.ExperimentalGlideComposeApi
import com.bumptech.glide.integration.compose.GlideImage
import com.bumptech.glide.integration.compose.Placeholder

@OptIn(ExperimentalGlideComposeApi::class)
@Composable
fun ImageCarousel(
    images: List<String>,
    modifier: Modifier = Modifier,
    content: (@Composable () -> Unit)? = null,
    loading: Placeholder? = null,
    failure: Placeholder? = null,
    size: IntSize? = null
) {
    // The page count is a lambda that the pager reads, so a new images list of a different length
    // changes the number of pages without recreating the state.
    val pagerState = rememberPagerState(pageCount = { images.size })
    Box(modifier, contentAlignment = Alignment.TopStart) {
        HorizontalPager(pagerState) {
            val image = images[it]
            Box() {
                // Keyed on the address, so the model is rebuilt only when this page's address
                // changes, not on every recomposition.
                val model = remember(image) { ImageHelper.getUrlWithHeaders(image) }
                GlideImage(
                    model,
                    stringResource(R.string.image_n, it + 1),
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    loading = loading,
                    failure = failure,
                    requestBuilderTransform = { builder ->
                        size?.let {
                            // With a size, ImageHelper receives the width, height and Glide
                            // builder, and the builder it returns is used; with a null size the
                            // elvis keeps the untouched builder.
                            ImageHelper.requestTransformBuilder(
                                size.width,
                                size.height,
                                builder
                            )!!
                        } ?: builder
                    }
                )
                // Extra content is drawn on top of the last page only
                if (it == images.size - 1) {
                    // Pages are zero-based, so with three images this runs only on page index 2;
                    // an empty list composes no page, so the content never shows.
                    content?.invoke()
                }
            }

        }

        // With one image, or none, no indicator is drawn.
        if (images.size > 1) {
            AnimatedPagerIndicator(
                pagerState = pagerState,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 8.dp)
            )
        }
    }

}

@Composable
private fun AnimatedPagerIndicator(
    pagerState: PagerState,
    modifier: Modifier = Modifier,
    paddingValues: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    selectedColor: Color = Color.White.copy(alpha = 0.7f),
    unselectedColor: Color = Color.White.copy(alpha = 0.3f),
    backgroundColor: Color = Color.Black.copy(alpha = 0.3f),
    selectedSize: Dp = 6.dp,
    unselectedSize: Dp = 6.dp,
    spacing: Dp = 4.dp
) {
    // The pill's corner radius reuses selectedSize, so the default gives 6 dp rounded corners.
    Row(
        modifier = modifier
            .background(backgroundColor, RoundedCornerShape(selectedSize))
            .padding(paddingValues),
        horizontalArrangement = Arrangement.Center
    ) {
        repeat(pagerState.pageCount) { index ->
            val isSelected = pagerState.currentPage == index

            // Each dot animates toward its target when currentPage changes, so the old dot shrinks
            // and fades while the new one grows instead of jumping.
            val animatedSize by animateDpAsState(
                if (isSelected) selectedSize else unselectedSize
            )

            val animatedColor by animateColorAsState(
                if (isSelected) selectedColor else unselectedColor
            )

            // Half the spacing on each side adds up between neighbours: the default 4 dp gives 2 +
            // 2 = 4 dp between dots and 2 dp at each end inside the pill padding.
            Box(
                modifier = Modifier
                    .padding(horizontal = spacing / 2)
                    .size(animatedSize)
                    .clip(CircleShape)
                    .background(animatedColor)
            )
        }
    }
}
