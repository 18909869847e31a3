/*
 * Shows a fixed Compose text row in a list, and tapping the row starts DeveloperSearchActivity.
 * The content is set once in init. bindData ignores its item because KmpIntegration carries no
 * data.
 */
package ch.cybeno.immoapp.developer.holder

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import ch.cybeno.framework.adapter.viewholders.CybenoViewHolderBase
import ch.cybeno.immoapp.developer.DeveloperSearchActivity

class KmpIntegrationViewHolder(composeView: ComposeView) : CybenoViewHolderBase<KmpIntegration>(composeView) {

    init {
        // Content is set once per holder rather than on each bind, since the row never changes.
        composeView.setContent {
            // clickable comes before padding, so the 16 dp padding lies inside the tap area.
            Text(
                text = "KMP search",
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { context().startActivity(Intent(context(), DeveloperSearchActivity::class.java)) }
                    .padding(16.dp),
            )
        }
    }

    /**
     * There is nothing to bind.
     */
    override fun bindData(data: KmpIntegration) = Unit
}
