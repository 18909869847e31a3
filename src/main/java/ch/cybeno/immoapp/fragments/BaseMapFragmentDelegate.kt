/*
 * Callback that a map fragment calls after the storage permission is granted.
 */
package ch.cybeno.immoapp.fragments

interface BaseMapFragmentDelegate {
    fun didGrantMapPermission()
}
