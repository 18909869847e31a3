// Stands in for SoLoader (com.facebook.soloader, which Flipper needs to load its native code;
// Robolectric cannot run native code): init loads nothing.
package com.facebook.soloader

import android.content.Context

object SoLoader {
    @JvmStatic
    fun init(context: Context, nativeExopackage: Boolean) {}
}
