/*
 * Stand-in for the ad SDK's error type com.ads.control.ads.wrapper.ApAdError, which no registry
 * serves.
 */
package com.ads.control.ads.wrapper

class ApAdError(val message: String)
