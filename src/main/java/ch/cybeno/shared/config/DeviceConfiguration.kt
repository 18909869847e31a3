package ch.cybeno.shared.config

/**
 * Platform-specific device and app configuration interface.
 */
interface DeviceConfiguration {
    /** Bundle name */
    val bundleName: String

    /** Bundle version number */
    val bundleVersion: String

    /** Unique device application GUID */
    val deviceApplicationGUID: String

    /** Human-readable device name */
    val deviceName: String

    /** Language code */
    val language: String

    /** Locale code */
    val locale: String

    /** Device model name */
    val modelName: String

    /** Platform identifier */
    val platform: String

    /** Platform version string */
    val platformVersion: String

    /** User agent string */
    val userAgent: String

    /** The configured web service origin */
    val webserviceOrigin: String

    /** Whether this is a develop build */
    val isDevelopBuild: Boolean
}
