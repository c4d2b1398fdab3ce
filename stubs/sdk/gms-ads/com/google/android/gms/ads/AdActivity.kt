/*
 * Stand-in for Google Mobile Ads' full-screen ad activity com.google.android.gms.ads.AdActivity,
 * which no registry serves here. A plain activity; no ad is ever shown in it.
 */
package com.google.android.gms.ads

import android.app.Activity

class AdActivity : Activity()
