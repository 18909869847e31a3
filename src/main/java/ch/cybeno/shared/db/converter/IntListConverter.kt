/*
 * Converts integer lists to comma-joined text and back, for example [1, 2] to "1,2".
 */
package ch.cybeno.shared.db.converter

class IntListConverter {
    fun fromList(list: List<Int>?): String? {
        return list?.joinToString(",")
    }

    fun toList(data: String?): List<Int>? {
        // Null and empty text both give null, so an empty list comes back as null.
        return if (data.isNullOrEmpty()) {
            null
        } else {
            data.split(",").map { it.toInt() }
        }
    }
}
