/*
 * Stand-in for the ad SDK's billing helper com.ads.control.billing.AppPurchase, which no registry
 * serves. Nothing is bought here: isPurchased stays false unless a test sets it.
 */
package com.ads.control.billing

class AppPurchase private constructor() {
    var isPurchased = false

    companion object {
        private val instance = AppPurchase()

        @JvmStatic
        fun getInstance() = instance
    }
}
