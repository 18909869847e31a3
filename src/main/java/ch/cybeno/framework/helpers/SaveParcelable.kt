/*
 * Provides a delegated Fragment property that reads and writes a Parcelable in the fragment's
 * arguments Bundle, keyed by the property name, so the value lives as long as the arguments do.
 */
package ch.cybeno.framework.helpers

import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A fragment property kept in the fragment's arguments under the property's name.
 */
fun <T : Parcelable> saveParcelable(): ReadWriteProperty<Fragment, T> = object : ReadWriteProperty<Fragment, T> {
    // Reading before any value is set throws: requireArguments fails when there are no arguments,
    // and the !! fails when the key is missing.
    @Suppress("DEPRECATION")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T =
        thisRef.requireArguments().getParcelable<T>(property.name)!!

    // The arguments Bundle is created on the first write.
    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        (thisRef.arguments ?: Bundle().also { thisRef.arguments = it }).putParcelable(property.name, value)
    }
}
