// Stands in for the JWT library packaged as com.alrivo.jwt (no registry serves it): the JSON
// format its segments are read and written with.
package com.alrivo.jwt.utils

import kotlinx.serialization.json.Json

val json = Json { ignoreUnknownKeys = true }
