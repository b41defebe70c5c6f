/*
 * String extensions that both pass the text to PriceFormatter2.normalizeDigits, so they give the
 * same result.
 */
package core

import app.cart.PriceFormatter2

// Arabic-Indic and Persian digits become Western ones, one for one, so the text keeps its length
// (the phone watcher puts the cursor back at the old length) and passes email and phone checks.
fun String.formatDigits(): String = PriceFormatter2.normalizeDigits(this)

fun String.formatPhoneNumber(): String = PriceFormatter2.normalizeDigits(this)
