/*
 * Shows an amount as a formatted number with a currency label before or after it, styled from XML
 * attributes. The init block inflates the layout, builds the binding from its child views and
 * applies sizes and colors. After that, each assignment to amount reformats the number and picks
 * the label side from the concept's currency format. The concept is read once from AppCache when
 * the view is built.
 */
package com.ixravel.components

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.AmountViewBinding
import com.durratchina.android.R
import com.ixravel.solosdk.api.models.objects.Concept
import com.ixravel.solosdk.api.models.objects.CurrencyFormat
import app.cart.AppCache
import app.cart.LanguageManager
import app.functions.SharedHelpers
import core.formatDigits
import money.Amount
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

class AmountTextView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0)  {

    private var binding: AmountViewBinding
    val concept: Concept = AppCache.getInstance().concept
    val amountTextView: TextView get() = binding.midText
    // The currency shows on the side that the concept's currency format puts it.
    val currencyTextView: TextView
        get() = if (concept.currencyFormat == CurrencyFormat.amountCurrencySymbol || concept.currencyFormat == CurrencyFormat.amountCurrencyCode) binding.endText else binding.startText

    /**
     * The initializer writes the backing field directly and skips the setter, so it does not touch
     * binding, which init has not built yet; the labels stay empty until amount is first assigned.
     */
    private var _amount: Amount = Amount(0.0, "SR", Locale(LanguageManager.getInstance().languageCode))

    public var amount: Amount
        get() = _amount
        set(value) {
            _amount = value
            // Grouping and decimal separators come from the amount's own locale, not the device
            // default.
            val symbols = DecimalFormatSymbols(amount.locale)
            // With two decimal places the pattern is "#,##0.00", so 1234.5 becomes "1,234.50"
            // under symbols with a comma for grouping; with zero places the pattern "#" drops both
            // fraction and grouping, so 1234.6 becomes "1235".
            val format: String = if (concept.decimalPlaces > 0) "#,##0." + "0".repeat(concept.decimalPlaces) else "#"
            val decimalFormat = DecimalFormat(format, symbols)
            val formattedNumber = decimalFormat.format(amount.amount)


            binding.midText.text = formattedNumber.formatDigits()


            // The unused side's text and spacer become GONE, and the chosen side gets the
            // concept's currency code for both the symbol and the code formats; any other format
            // leaves both labels as they were.
            when (concept.currencyFormat) {
                CurrencyFormat.currencySymbolAmount, CurrencyFormat.currencyCodeAmount -> {
                    binding.endText.visibility = GONE
                    binding.endSpace.visibility = GONE
                    binding.startText.text = when (concept.currencyFormat) {
                        CurrencyFormat.currencySymbolAmount, CurrencyFormat.currencyCodeAmount -> concept.currencyCode
                        else -> ""
                    }
                }
                CurrencyFormat.amountCurrencySymbol, CurrencyFormat.amountCurrencyCode -> {
                    binding.startText.visibility = GONE
                    binding.startSpace.visibility = GONE
                    binding.endText.text = when (concept.currencyFormat) {
                        CurrencyFormat.amountCurrencySymbol, CurrencyFormat.amountCurrencyCode -> concept.currencyCode
                        else -> ""
                    }
                }
                else -> {

                }
            }

        }

    init {
        val inflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Inflated without attaching, so that addView can add the root as a child of this
        // ConstraintLayout.
        val view = inflater.inflate(R.layout.amount_view, this, false)
        addView(view)

        // Each lookup below throws with the resource name when the inflated layout lacks that id,
        // so a broken layout fails at construction.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val endSpace: View = SharedHelpers.findChildView(view, R.id.endSpace) ?: missingView(R.id.endSpace)
        val endText = SharedHelpers.findChildView(view, R.id.endText) as TextView? ?: missingView(R.id.endText)
        val midText = SharedHelpers.findChildView(view, R.id.midText) as TextView? ?: missingView(R.id.midText)
        val startSpace: View = SharedHelpers.findChildView(view, R.id.startSpace) ?: missingView(R.id.startSpace)
        val startText = SharedHelpers.findChildView(view, R.id.startText) as TextView? ?: missingView(R.id.startText)

        binding = AmountViewBinding(
            endSpace,
            endText,
            midText,
            startSpace,
            startText
        )

        // Attributes are read by index into the AmountTextView styleable; the dimension defaults
        // are pixels because the sizes are applied with COMPLEX_UNIT_PX.
        val a = context.obtainStyledAttributes(attrs, R.styleable.AmountTextView, 0, 0)

        binding.midText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(2, 26F))

        // One size serves both currency labels, so the label looks the same on either side.
        val a2 = a.getDimension(4, 18f)
        binding.endText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a2);
        binding.startText.setTextSize(TypedValue.COMPLEX_UNIT_PX, a2)

        binding.midText.setTextColor(a.getColor(1, Color.BLACK))
        val currencyColor = a.getColor(3, Color.BLACK)
        binding.endText.setTextColor(currencyColor)
        binding.startText.setTextColor(currencyColor)

        a.recycle()
    }

}
