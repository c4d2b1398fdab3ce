/*
 * Stand-in for Play Billing's purchase flow activity
 * com.android.billingclient.api.ProxyBillingActivity, which no registry serves here. A plain
 * activity; nothing is ever bought.
 */
package com.android.billingclient.api

import android.app.Activity

class ProxyBillingActivity : Activity()
