package ch.cybeno.common.hf.webservices.responseobjects

/**
 * This is the response object for the PostFinance info box banner.
 */
data class PostfinanceInfo(val BannerUrl: String?, val BannerMobileImageUrl:String?)
