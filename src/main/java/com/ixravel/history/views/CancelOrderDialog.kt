/*
 * Asks the user to confirm cancelling an order and reports the answer through OnAction. onAttach
 * takes the listener from the host activity or else the parent fragment. onCreateView inflates the
 * layout and checks that its views exist, and onViewCreated fills translated texts and wires the
 * two buttons. onStart sizes and styles the window. Android calls these in that order, so the
 * listener is set before any button can be tapped, and onDestroy clears it.
 */
package com.ixravel.history.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.DialogFragment
import com.durratchina.android.R
import com.google.android.material.card.MaterialCardView
import app.cart.AppCache
import app.functions.SharedHelpers

class CancelOrderDialog : DialogFragment(){

    companion object {
    }

    /**
     * Null when neither host implements OnAction; the buttons then only dismiss the dialog.
     */
    var listener: OnAction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The window feature has to be requested before the dialog's content view is set, which
        // happens after onCreateView returns.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val view = inflater.inflate(R.layout.dialog_cancel_order, container, false)

        // Any missing id throws with its resource name; three ids come from the
        // company.tap.gosellapi R class, so the layout must define views under those ids.
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Every view of the layout must be present
        val btn_back = SharedHelpers.findChildView(view, R.id.btn_back) as TextView? ?: missingView(R.id.btn_back)
        val btn_cancel = SharedHelpers.findChildView(view, R.id.btn_cancel) as TextView? ?: missingView(R.id.btn_cancel)
        val card = SharedHelpers.findChildView(view, R.id.card) as MaterialCardView? ?: missingView(R.id.card)
        val center = SharedHelpers.findChildView(view, company.tap.gosellapi.R.id.center) as Guideline?
            ?: missingView(company.tap.gosellapi.R.id.center)
        val content = SharedHelpers.findChildView(view, company.tap.gosellapi.R.id.content) as ConstraintLayout?
            ?: missingView(company.tap.gosellapi.R.id.content)
        val label_desc = SharedHelpers.findChildView(view, R.id.label_desc) as TextView? ?: missingView(R.id.label_desc)
        val title = SharedHelpers.findChildView(view, company.tap.gosellapi.R.id.title) as TextView?
            ?: missingView(company.tap.gosellapi.R.id.title)
        return view
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // An activity host wins over a parent fragment when both implement OnAction.
        listener = when {
            context is OnAction -> context
            parentFragment is OnAction -> parentFragment as OnAction
            else -> null
        }
    }

    override fun onDestroy() {
        listener = null
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        if (dialog != null) {
            // Full width with wrapped height; the transparent background leaves only the layout's
            // own drawing visible.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            val typedValue = TypedValue()
            dialog.window!!.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            dialog.window!!.statusBarColor = typedValue.data
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?){
        super.onViewCreated(view, savedInstanceState)

        val btn_cancel: TextView? = view?.findViewById(R.id.btn_cancel)
        val btn_back: TextView? = view?.findViewById(R.id.btn_back)
        val title: TextView? = view?.findViewById(company.tap.gosellapi.R.id.title)
        val label_desc: TextView? = view?.findViewById(R.id.label_desc)

        // Each text comes from the cached translations, with the English string used when the key
        // has no entry.
        title!!.text =  AppCache.getInstance().getTranslationOrDefault("cancel_order", "CANCEL ORDER")
        label_desc!!.text = AppCache.getInstance().getTranslationOrDefault("are_you_sure_you_want_to_cancel", "Are you sure you want to cancel this order? This can't be undone.")
        btn_back!!.text = AppCache.getInstance().getTranslationOrDefault("back", "Back")
        btn_cancel!!.text = AppCache.getInstance().getTranslationOrDefault("yes_cancel", "Yes, cancel")


        // Both buttons notify the listener first and then dismiss, while the fragment is still
        // attached.
        btn_cancel?.setOnClickListener {
            listener?.onCancelConfirmed()
            dismiss()
        }
        btn_back?.setOnClickListener {
            listener?.onBack()
            dismiss()
        }
    }

    interface OnAction{
        fun onCancelConfirmed()
        fun onBack()
    }
}
