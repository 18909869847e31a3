// Stands in for Flipper's layout inspector plugin (Flipper loads native code, which Robolectric
// cannot run): a plugin that inspects nothing.
package com.facebook.flipper.plugins.inspector

import android.content.Context
import com.facebook.flipper.core.FlipperPlugin

class DescriptorMapping {
    companion object {
        @JvmStatic
        fun withDefaults() = DescriptorMapping()
    }
}

class InspectorFlipperPlugin(context: Context, descriptorMapping: DescriptorMapping) : FlipperPlugin {
    override fun getId() = "Inspector"
}
