/*
 * Runs a feedback form where the user enters a name, email, phone and comment and may attach one
 * picked image, which is re-encoded as a JPEG into a cache file. onCreate inflates the layout by
 * hand, checks that every expected view exists, builds the binding and creates the presenter.
 * setupViews wires the listeners and pre-fills the fields, setupTranslations sets the texts, and
 * onResume starts the presenter. Submitting passes the field texts and the cached image file to
 * the presenter. The presenter answers through the FeedbackView callbacks, which show or hide
 * per-field errors, show a message, or show a success dialog that closes the screen.
 */
package com.ixravel.feedback

import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageDecoder
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.layout.FeedbackBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.durratchina.android.R
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.button.MaterialButton
import com.nguyenhoanglam.imagepicker.model.Image
import com.nguyenhoanglam.imagepicker.ui.imagepicker.registerImagePicker
import com.ixravel.base.BaseActivity
import company.tap.gosellapi.R.id as ResourceIds
import app.cart.AppCache
import app.cart.AppPreferences
import core.formatDigits
import core.formatPhoneNumber
import app.feedback.FeedbackPresenter
import app.feedback.FeedbackSubmitter
import app.feedback.FeedbackView
import java.io.File
import java.io.FileOutputStream
import java.util.HashMap
import java.util.Locale
import java.util.Random

class FeedbackActivity : BaseActivity(), FeedbackView {

    lateinit var binding: FeedbackBinding
    /**
     * Set to a FeedbackPresenter in onCreate; onData can swap in another FeedbackSubmitter, and
     * both start and submit go to whichever one is current.
     */
    private lateinit var feedbackPresenter: FeedbackSubmitter

    /**
     * back and title are assigned only in setupViews, so setupTranslations needs setupViews to
     * have run first or these lateinit reads throw.
     */
    private lateinit var back: MaterialButton
    private lateinit var title: TextView

    /**
     * Holds the compressed JPEG of the picked image; it is null when nothing is attached or after
     * delete, and submit passes it on as it is.
     */
    @JvmField var tempImageFile: File? = null

    companion object {
        const val ZERO = 0
    }

    /**
     * Only the first picked image is used; an empty result leaves the current image and views
     * untouched.
     */
    val imagePickerLauncher = registerImagePicker { images: ArrayList<Image> ->
        if (images.isNotEmpty()) {
            // ImageDecoder exists only from API 28, so source stays null below that, and the
            // MediaStore decoder is used there instead of source!!.
            val source =
                    if (Build.VERSION.SDK_INT >= 28) ImageDecoder.createSource(
                            contentResolver,
                            images[0].uri
                    ) else null
            val bitmap =
                    if (Build.VERSION.SDK_INT >= 28) ImageDecoder.decodeBitmap(source!!) else MediaStore.Images.Media.getBitmap(
                            contentResolver,
                            images[0].uri
                    )

            // Each pick creates a new temp file in cacheDir and replaces the previous reference;
            // JPEG quality 30 favours a small file over detail.
            tempImageFile = File.createTempFile("IMG_", ".jpg", cacheDir)
            FileOutputStream(tempImageFile).use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 30, it)
            }
            // The bitmap is only needed for encoding, so it is recycled once the stream has
            // closed; the preview is loaded by Glide from the same URI instead.
            bitmap.recycle()

            val requestManager2 = Glide.with(this)
            val requestBuilder2: RequestBuilder<Drawable> = requestManager2.load(images[0].uri)
            requestBuilder2.into(binding.image)
            // Swaps the empty placeholder for the preview card; the delete button reverses this
            // swap.
            binding.imgContainer.visibility = View.VISIBLE
            binding.imageEmptyContainer.visibility = View.GONE
        }
    }

    // Looks up a view the layout must contain and fails with its resource name when it is missing.
    private fun <T : View> View.requireChildView(id: Int): T =
        findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Inflated with no parent, then each view is looked up explicitly. Lookups whose result is
        // discarded only check that the layout has that view, so a missing one fails here, naming
        // its resource.
        val root = layoutInflater.inflate(R.layout.activity_feedback, null, false) as ConstraintLayout
        val addImageLabel = root.requireChildView<TextView>(R.id.add_image_label)
        val appBarLayout = root.requireChildView<AppBarLayout>(R.id.appBarLayout)
        root.requireChildView<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout)
        val comment = root.requireChildView<EditText>(R.id.comment)
        root.requireChildView<CardView>(R.id.comment_container)
        val commentError = root.requireChildView<TextView>(R.id.comment_error)
        val commentLabel = root.requireChildView<TextView>(R.id.comment_label)
        // container, image, message and title are resolved through the ResourceIds alias for
        // another package's R, so those ids must be the ones this layout uses.
        root.requireChildView<LinearLayout>(ResourceIds.container)
        val delete = root.requireChildView<ImageButton>(R.id.delete)
        val fullName = root.requireChildView<EditText>(R.id.full_name)
        root.requireChildView<CardView>(R.id.full_name_container)
        val fullNameError = root.requireChildView<TextView>(R.id.full_name_error)
        val fullNameLabel = root.requireChildView<TextView>(R.id.full_name_label)
        val image = root.requireChildView<ImageView>(ResourceIds.image)
        val imageEmptyContainer = root.requireChildView<LinearLayout>(R.id.image_empty_container)
        val imgContainer = root.requireChildView<CardView>(R.id.img_container)
        val message = root.requireChildView<TextView>(ResourceIds.message)
        val phoneNumber = root.requireChildView<EditText>(R.id.phone_number)
        root.requireChildView<CardView>(R.id.phone_number_container)
        val phoneNumberError = root.requireChildView<TextView>(R.id.phone_number_error)
        val phoneNumberLabel = root.requireChildView<TextView>(R.id.phone_number_label)
        val submit = root.requireChildView<MaterialButton>(R.id.submit)

        // The included toolbar layout has to provide all of its views as well.
        val toolbar = root.requireChildView<Toolbar>(R.id.toolbar)
        toolbar.requireChildView<MaterialButton>(R.id.action)
        toolbar.requireChildView<MaterialButton>(R.id.back)
        toolbar.requireChildView<ConstraintLayout>(R.id.cart)
        toolbar.requireChildView<AppCompatImageView>(R.id.cart_icon)
        toolbar.requireChildView<TextView>(R.id.cart_quantity)
        toolbar.requireChildView<MaterialButton>(R.id.close)
        toolbar.requireChildView<AppCompatImageButton>(R.id.menu)
        toolbar.requireChildView<ConstraintLayout>(R.id.notif)
        toolbar.requireChildView<TextView>(R.id.notif_counter)
        toolbar.requireChildView<AppCompatImageView>(R.id.notification_icon)
        toolbar.requireChildView<AppCompatImageView>(R.id.schedule_icon)
        toolbar.requireChildView<TextView>(ResourceIds.title)
        toolbar.requireChildView<ImageView>(R.id.topLogo)
        toolbar.requireChildView<ConstraintLayout>(R.id.whatsapp)

        val uploadImage = root.requireChildView<MaterialButton>(R.id.upload_image)
        val username = root.requireChildView<EditText>(R.id.username)
        val usernameContainer = root.requireChildView<CardView>(R.id.username_container)
        val usernameError = root.requireChildView<TextView>(R.id.username_error)
        val usernameLabel = root.requireChildView<TextView>(R.id.username_label)

        // Arguments go in the order of the FeedbackBinding constructor, root first; views that
        // were only checked are not passed.
        binding = FeedbackBinding(
            root,
            addImageLabel,
            appBarLayout,
            comment,
            commentError,
            commentLabel,
            delete,
            fullName,
            fullNameError,
            fullNameLabel,
            image,
            imageEmptyContainer,
            imgContainer,
            message,
            phoneNumber,
            phoneNumberError,
            phoneNumberLabel,
            submit,
            uploadImage,
            username,
            usernameContainer,
            usernameError,
            usernameLabel
        )
        // binding is assigned before setContentView, so later callbacks can use it.
        setContentView(root)
        // The presenter is created here before onResume calls start; onData may replace it
        // afterwards.
        feedbackPresenter = FeedbackPresenter(this)
    }

    /**
     * getTranslationOrDefault falls back to the English text given here, while the labels set with
     * getTranslation get no fallback from this code.
     */
    override fun setupTranslations() {
        back.text = AppCache.getInstance().getTranslationOrDefault("back", "Back")
        title.text = AppCache.getInstance().getTranslation("feedback")
        binding.message.text = AppCache.getInstance().getTranslationOrDefault(
            "feedback_message",
            "We value your opinion, so please tell us about your experience with our app or about your meal."
        )
        binding.addImageLabel.text = AppCache.getInstance().getTranslationOrDefault("add_an_image_caps", "ADD AN IMAGE")
        binding.uploadImage.text = AppCache.getInstance().getTranslationOrDefault("upload_image_caps", "UPLOAD IMAGE")
        binding.fullNameLabel.text = AppCache.getInstance().getTranslation("full_name")
        binding.usernameLabel.text = AppCache.getInstance().getTranslation("email_address")
        binding.phoneNumberLabel.text = AppCache.getInstance().getTranslation("phone_number")
        binding.commentLabel.text = AppCache.getInstance().getTranslation("your_comment")

        val hintTranslation =
                AppCache.getInstance().getTranslationOrDefault("tell_us_about_your_experience_here", "Tell us about your experience here")

        binding.comment.hint = hintTranslation
        binding.submit.text = AppCache.getInstance().getTranslationOrDefault("send_feedback_caps", "SEND FEEDBACK")
    }

    override fun setupViews() {
        // Reaches the toolbar through the app bar and the collapsing layout; the checks in
        // onCreate already ensured that these views exist.
        val toolbar = binding.appBarLayout.requireChildView<CollapsingToolbarLayout>(R.id.collapsing_toolbar_layout).requireChildView<Toolbar>(R.id.toolbar)

        // INVISIBLE hides the cart but keeps its space in the toolbar layout.
        toolbar.requireChildView<ConstraintLayout>(R.id.cart).visibility = View.INVISIBLE

        back = toolbar.requireChildView<MaterialButton>(R.id.back)
        back.visibility = View.VISIBLE
        back.setOnClickListener { onBackPressed() }

        title = toolbar.requireChildView<TextView>(ResourceIds.title)

        // randomFill is true only when the concept key equals this string, ignoring case. It
        // changes the phone pre-fill, generates a username for guests, and hides the email row.
        val randomFill = AppCache.getInstance().conceptKey.equals("CQcFAwgLDA0", ignoreCase = true)

        // A stored customer pre-fills the form; otherwise the fields start empty, unless
        // randomFill generates a username.
        if (AppPreferences.instance.hasCustomer()) {
            val customer = AppPreferences.instance.customer
            binding.fullName.setText("${customer.attributes.firstName} ${customer.attributes.lastName}")
            binding.username.setText(customer.attributes.email)

            if (randomFill) {
                val dialingCode = AppCache.getInstance().concept.dialingCode
                // The first character of the mobile is dropped and the dialing code prefixed, e.g.
                // dialingCode "44" and mobile "0123" give "44123" before formatting.
                val mobile = customer.attributes.mobile.substring(1)
                binding.phoneNumber.setText((dialingCode + mobile).formatPhoneNumber())
            } else
                binding.phoneNumber.setText(customer.attributes.mobile.formatPhoneNumber())

            // With the contact fields filled, focus goes to the comment; guests start at the full
            // name.
            binding.comment.requestFocus()
        } else {

            if (randomFill) {
                val random = Random()
                // Pads to at least two digits, e.g. nextInt returning 7 gives "07", which is then
                // passed through formatDigits.
                val code = String.format(Locale.ENGLISH, "%02d", random.nextInt(1000))

                // Builds a username from "dev", the current millis, two letters picked from the
                // alphabet string and the code, under the testmail.example domain.
                binding.username.setText(
                    "dev${System.currentTimeMillis()}" +
                        "${"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"[random.nextInt(52)]}" +
                        "${"ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"[random.nextInt(52)]}" +
                        "${code.formatDigits()}@testmail.example"
                )
            }
            binding.fullName.requestFocus()
        }

        // When randomFill is on, the email label and its card are both hidden, although username
        // still carries a value to submit.
        binding.usernameLabel.visibility = if (randomFill) View.GONE else View.VISIBLE
        binding.usernameContainer.visibility = if (randomFill) View.GONE else View.VISIBLE

        val phoneWatcher = object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {
                // The watcher is detached while it rewrites the text, since setText would
                // otherwise fire afterTextChanged again and recurse without end.
                binding.phoneNumber.removeTextChangedListener(this)
                binding.phoneNumber.setText(binding.phoneNumber.text.toString().formatPhoneNumber())
                // Places the cursor at the length of the Editable passed in, then re-attaches the
                // watcher for the next edit.
                binding.phoneNumber.setSelection(editable.length)
                binding.phoneNumber.addTextChangedListener(this)
            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {

            }
        }
        binding.phoneNumber.addTextChangedListener(phoneWatcher)

        // The keyboard's done action on the comment sends the feedback.
        binding.comment.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                // performClick runs the same submit listener as a tap, and returning true consumes
                // the done action.
                binding.submit.performClick()
                true
            } else false
        }

        binding.delete.setOnClickListener {
            // Only the reference is dropped, so the next submit sends null for the image.
            tempImageFile = null
            binding.imgContainer.visibility = View.GONE
            binding.imageEmptyContainer.visibility = View.VISIBLE
        }
        // Launches the picker, whose result is handled by imagePickerLauncher above.
        binding.uploadImage.setOnClickListener { imagePickerLauncher.launch() }
        binding.submit.setOnClickListener {
            // Sends the current text of each field, with the phone already formatted by the
            // watcher, plus the image file or null.
            feedbackPresenter.submit(
                binding.fullName.text.toString(),
                binding.username.text.toString(),
                binding.phoneNumber.text.toString(),
                binding.comment.text.toString(),
                tempImageFile
            )
        }
    }

    override fun trackEvent(eventName: String?, params: HashMap<String, String>?, label: String?, value: Double) {
        // Always logs "LeaveReview" with the given params, an empty label and 0.0, whatever
        // eventName, label and value are.
        logAnalyticsEvent("LeaveReview", params, "", 0.0)
    }

    override fun onData(presenter: FeedbackSubmitter?) {
        // A null presenter throws here because of the !! operator.
        this.feedbackPresenter = presenter!!
    }

    override fun showEmailError(message: String?) {
        // An empty message hides the field's error, and any other text shows it and calls
        // onSecondaryAction; a null message throws. The phone, comment and name handlers below
        // follow the same rule.
        if (message!!.isEmpty())
            binding.usernameError.visibility = View.GONE
        else {
            binding.usernameError.text = message
            binding.usernameError.visibility = View.VISIBLE
            onSecondaryAction()
        }
    }

    override fun showProgress() {

    }

    override fun showError(message: String?) {
        // Passes the message to onMessage with an empty first argument.
        onMessage("", message)
    }

    override fun showPhoneError(message: String?) {
        if (message!!.isEmpty())
            binding.phoneNumberError.visibility = View.GONE
        else {
            binding.phoneNumberError.text = message
            binding.phoneNumberError.visibility = View.VISIBLE
            onSecondaryAction()
        }
    }

    override fun showCommentError(message: String?) {
        if (message!!.isEmpty())
            binding.commentError.visibility = View.GONE
        else {
            binding.commentError.text = message
            binding.commentError.visibility = View.VISIBLE
            onSecondaryAction()
        }
    }

    override fun showNameError(message: String?) {
        if (message!!.isEmpty())
            binding.fullNameError.visibility = View.GONE
        else {
            binding.fullNameError.text = message
            binding.fullNameError.visibility = View.VISIBLE
            onSecondaryAction()
        }
    }

    override fun showSuccess(message: String?) {
        // The dialog's single button, labelled with the "ok" translation, finishes the activity.
        showSingleButtonDialog(
            message,
            AppCache.getInstance().getTranslation("ok")
        ) { _, _ -> finish() }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 3 with a granted first result re-clicks upload, which launches the
        // picker again; denial or an empty result does nothing.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 3)
            binding.uploadImage.performClick()
    }

    override fun onResume() {
        super.onResume()
        // start runs on every resume, including a return from the image picker, against whichever
        // presenter is current.
        feedbackPresenter.start()
    }
}
