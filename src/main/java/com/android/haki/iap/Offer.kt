/*
 * Holds one subscription offer, its token, its tags and its price phases.
 */
package com.android.haki.iap

data class Offer(val offerId: String?, val offerToken: String, val tags: ArrayList<String>, val prices: ArrayList<Price>) {

}
