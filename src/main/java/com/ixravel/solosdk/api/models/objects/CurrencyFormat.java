/*
 * Gson matches the concept's currency-format text to these constant names exactly, so renaming a
 * constant breaks the match.
 */
package com.ixravel.solosdk.api.models.objects;

/**
 * Where a price puts the currency; the constant names are the values the concept sends.
 */
public enum CurrencyFormat {
    currencySymbolAmount, currencyCodeAmount, amountCurrencySymbol, amountCurrencyCode
}
