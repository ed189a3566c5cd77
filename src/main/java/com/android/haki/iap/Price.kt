/*
 * Holds one price; the amount is in micros, and billingPeriod is empty for one-time products.
 */
package com.android.haki.iap

data class Price(val priceAmountMicros: Long, val priceCurrencyCode: String, val formattedPrice: String, val billingPeriod: String)
