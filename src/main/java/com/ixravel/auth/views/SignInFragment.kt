/*
 * Shows the sign-in form, connects its inputs to a LoginContract presenter and passes the
 * presenter's results on to a host Listener. onCreateView builds a FormBinding from the inflated
 * layout, onAttach takes the Listener from the activity or the parent fragment, and onViewCreated
 * reads the login option from AppCache before it starts the presenter. The presenter answers
 * through the LoginView methods, which update the error labels and forward success, verification,
 * messages and errors to the Listener. setupViews decides from the cached concept whether the
 * phone or the username field shows, and whether the or text and the guest and Google buttons
 * appear. The first onResume decides this again and plays the entry animations.
 */
package com.ixravel.auth.views

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.oblanex.LanguageBinding
import app.auth.EditorActionListener
import app.cart.AppCache
import app.cart.LanguageManager
import app.cart.PriceFormatter2
import app.functions.SharedHelpers
import app.ui.listeners.DismissClickListener
import app.ui.listeners.LeftLayoutClickListener
import translation.TranslationUtils
import app.layout.FormBinding
import app.ui2.ActivityCallbacks
import app.ui2.AnimationRunner
import app.ui2.BaseFragment
import app.ui2.SimpleCallback
import app.callback.RequestCallback
import com.addisonelliott.segmentedbutton.SegmentedButton
import com.addisonelliott.segmentedbutton.SegmentedButtonGroup
import com.daimajia.androidanimations.library.Techniques
import com.durratchina.android.R
import com.google.android.material.button.MaterialButton
import com.nguyenhoanglam.imagepicker.ui.imagepicker.d_2
import com.ixravel.solosdk.api.models.objects.LoginOption
import login.LoginContract
import login.LoginPresenter
import login.LoginView

class SignInFragment :
  BaseFragment(),
  LoginView {

  /**
   * Set in onAttach and cleared in onDestroy. Every use below dereferences it with !!, so the
   * fragment must be hosted by an activity or parent fragment that implements Listener, or those
   * calls throw NullPointerException.
   */
  @JvmField var listener: Listener? = null
  /**
   * Assigned again each time onCreateView runs. Reading it before the first view is built throws
   * UninitializedPropertyAccessException.
   */
  lateinit var binding: FormBinding
  /**
   * Keeps the latest forgot-password dialog so that showMessage can dismiss it and showError can
   * notify it. Each tap on the link replaces it, and nothing shown here sets it back to null.
   */
  var forgotPasswordDialog: ForgotPasswordDialogFragment? = null

  /**
   * Created in onCreate and replaceable through setPresenter. onViewCreated and sendPasswordReset
   * dereference it with !!, so it must be set before they run.
   */
  var presenter: LoginContract? = null

  /**
   * Lets onResume run its visibility and animation pass only once per instance. Because the
   * instance is retained, it stays false across configuration changes, so a view built again after
   * a change does not get that pass from onResume.
   */
  var firstResume: Boolean = true

  var showOnStart: Boolean = true

  /**
   * Only LoginOption.EMAIL selects the username field. Every other value selects the phone number
   * field, in onResume, setupViews and setupTranslations alike.
   */
  lateinit var loginOption: LoginOption

  // Looks up every required child view and fails with the resource name of the first one missing
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.fragment_sign_in, container, false)
    // missingView returns Nothing, so each elvis expression has a non-null type, and the first
    // absent view stops inflation with that view's resource name.
    val forgotPassword = SharedHelpers.findChildView<TextView>(view, R.id.forgot_password) ?: missingView(view, R.id.forgot_password)
    val google = SharedHelpers.findChildView<MaterialButton>(view, R.id.google) ?: missingView(view, R.id.google)
    val guest = SharedHelpers.findChildView<MaterialButton>(view, R.id.guest) ?: missingView(view, R.id.guest)
    val ivHidePassword = SharedHelpers.findChildView<ImageView>(view, R.id.ivHidePassword) ?: missingView(view, R.id.ivHidePassword)
    val languageView = SharedHelpers.findChildView<View>(view, R.id.language) ?: missingView(view, R.id.language)
    val arabic = SharedHelpers.findChildView<SegmentedButton>(languageView, R.id.arabic) ?: missingView(languageView, R.id.arabic)
    val english = SharedHelpers.findChildView<SegmentedButton>(languageView, R.id.english) ?: missingView(languageView, R.id.english)
    // The language include must be a ConstraintLayout, or this cast throws ClassCastException. The
    // same object fills two LanguageBinding slots below.
    val languageContainer = languageView as ConstraintLayout
    val languageSegmented = SharedHelpers.findChildView<SegmentedButtonGroup>(languageView, R.id.language_segmented)
      ?: missingView(languageView, R.id.language_segmented)
    val language = LanguageBinding(languageContainer, arabic, english, languageContainer, languageSegmented)
    val linearLayout2 = SharedHelpers.findChildView<LinearLayout>(view, R.id.linearLayout2) ?: missingView(view, R.id.linearLayout2)
    val orText = SharedHelpers.findChildView<TextView>(view, R.id.or) ?: missingView(view, R.id.or)
    val password = SharedHelpers.findChildView<EditText>(view, R.id.password) ?: missingView(view, R.id.password)
    val passwordContainer = SharedHelpers.findChildView<CardView>(view, R.id.password_container) ?: missingView(view, R.id.password_container)
    val passwordError = SharedHelpers.findChildView<TextView>(view, R.id.password_error) ?: missingView(view, R.id.password_error)
    val passwordLabel = SharedHelpers.findChildView<TextView>(view, R.id.password_label) ?: missingView(view, R.id.password_label)
    val phoneNumber = SharedHelpers.findChildView<EditText>(view, R.id.phone_number) ?: missingView(view, R.id.phone_number)
    val phoneNumberContainer = SharedHelpers.findChildView<CardView>(view, R.id.phone_number_container)
      ?: missingView(view, R.id.phone_number_container)
    val phoneNumberError = SharedHelpers.findChildView<TextView>(view, R.id.phone_number_error) ?: missingView(view, R.id.phone_number_error)
    val phoneNumberLabel = SharedHelpers.findChildView<TextView>(view, R.id.phone_number_label) ?: missingView(view, R.id.phone_number_label)
    val phoneNumberPrefix = SharedHelpers.findChildView<TextView>(view, R.id.phone_number_prefix) ?: missingView(view, R.id.phone_number_prefix)
    val signIn = SharedHelpers.findChildView<MaterialButton>(view, R.id.sign_in) ?: missingView(view, R.id.sign_in)
    val username = SharedHelpers.findChildView<EditText>(view, R.id.username) ?: missingView(view, R.id.username)
    val usernameContainer = SharedHelpers.findChildView<CardView>(view, R.id.username_container) ?: missingView(view, R.id.username_container)
    val usernameError = SharedHelpers.findChildView<TextView>(view, R.id.username_error) ?: missingView(view, R.id.username_error)
    val usernameLabel = SharedHelpers.findChildView<TextView>(view, R.id.username_label) ?: missingView(view, R.id.username_label)
    // The layout root must be a ScrollView, or this cast throws. The method returns it as the
    // fragment's view.
    val root = view as ScrollView
    binding = FormBinding(
      root, forgotPassword, google, guest, ivHidePassword,
      language, linearLayout2, orText, password, passwordContainer, passwordError,
      passwordLabel, phoneNumber, phoneNumberContainer, phoneNumberError, phoneNumberLabel,
      phoneNumberPrefix, signIn, username, usernameContainer, usernameError,
      usernameLabel
    )
    return root
  }

  override fun onResume() {
    super.onResume()
    // Only the first resume gets past this point. Every later resume returns here, so visibility
    // changes made elsewhere are not undone.
    if (firstResume) firstResume = false
    else return

    binding.usernameLabel.visibility = View.VISIBLE
    if (loginOption != LoginOption.EMAIL) {
      binding.phoneNumberContainer.visibility = View.VISIBLE
      binding.usernameContainer.visibility = View.GONE
    } else {
      binding.usernameContainer.visibility = View.VISIBLE
      binding.phoneNumberContainer.visibility = View.GONE
    }
    // Each call passes a technique, a number and a view to the Listener's playAnimation. The
    // numbers step by 50 from 300 down the form rows, then 600 to 700 for the social rows, and 800
    // for the language switcher.
    listener!!.playAnimation(Techniques.SlideInUp, 300, binding.usernameLabel)
    listener!!.playAnimation(Techniques.SlideInUp, 350, if (loginOption != LoginOption.EMAIL) binding.phoneNumberContainer else binding.usernameContainer)
    listener!!.playAnimation(Techniques.SlideInUp, 400, binding.passwordLabel)
    listener!!.playAnimation(Techniques.SlideInUp, 450, binding.passwordContainer)
    listener!!.playAnimation(Techniques.SlideInUp, 500, binding.signIn)
    listener!!.playAnimation(Techniques.SlideInUp, 550, binding.forgotPassword)
    listener!!.playAnimation(Techniques.SlideInUp, 800, binding.language.languageContainer as ConstraintLayout)
    // An empty option string hides the or text and both social buttons without animating them.
    if (AppCache.getInstance().concept.socialLoginOption.isNotEmpty()) {
      // This is an exact comparison, so only a value that is exactly "apple" skips the or text. A
      // value that holds "apple" together with other options still animates it.
      if (AppCache.getInstance().concept.socialLoginOption != "apple") {
        listener!!.playAnimation(Techniques.SlideInUp, 600, binding.or)
      }

      // These are substring tests, so a single value that contains both "solo-guest" and "google"
      // animates both buttons, and an absent option hides its button.
      if (AppCache.getInstance().concept.socialLoginOption.contains("solo-guest")) {
        listener!!.playAnimation(Techniques.SlideInUp, 650, binding.guest)
      } else {
        binding.guest.visibility = View.GONE
      }
      if (AppCache.getInstance().concept.socialLoginOption.contains("google")) {
        listener!!.playAnimation(Techniques.SlideInUp, 700, binding.google)
      } else {
        binding.google.visibility = View.GONE
      }
    } else {
      binding.or.visibility = View.GONE
      binding.google.visibility = View.GONE
      binding.guest.visibility = View.GONE
    }
  }

  override fun onDestroy() {
    // Released before the superclass call; onAttach assigns it again on the next attach.
    listener = null
    super.onDestroy()
  }

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // The hosting activity is checked first, then the parent fragment. If neither implements
    // Listener, the field becomes null.
    listener = when {
      context is Listener -> context
      parentFragment is Listener -> parentFragment as Listener
      else -> null
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // A retained instance survives configuration changes, so onCreate, and with it the creation of
    // the presenter, runs once per instance, while onCreateView runs for every new view.
    retainInstance = true
    presenter = LoginPresenter(this)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // loginOption is a lateinit that setupViews and setupTranslations read, so it is assigned
    // before the presenter starts. Reading it before assignment throws
    // UninitializedPropertyAccessException.
    loginOption = AppCache.getInstance().concept.loginOption
    presenter!!.start()
  }

  interface Listener :
    ActivityCallbacks,
    SimpleCallback,
    AnimationRunner {
    fun requireVerification(
      customerID: String,
      email: String,
      password: String
    )

    fun onSignUpSuccess(
      success: Boolean,
      message: String,
      clientId: String,
      applicationId: String,
      providerId: String
    )

    fun onGuestSignIn()
    fun signInWithToken(code: String, codeVerifier: String)
    fun showError(message: String)
    fun onForgotPasswordRequested()
    fun onLanguageSelected(language: String)
  }

  override fun setPasswordError(error: String) {
    // An empty string hides the label. Any other text is shown and triggers the Listener's
    // onSecondaryAction, and setUsernameError follows the same rule.
    if (error.isEmpty()) binding.passwordError.visibility = View.GONE
    else {
      binding.passwordError.text = error
      binding.passwordError.visibility = View.VISIBLE
      listener!!.onSecondaryAction()
    }
  }

  override fun setUsernameError(error: String) {
    if (error.isEmpty()) binding.usernameError.visibility = View.GONE
    else {
      binding.usernameError.text = error
      binding.usernameError.visibility = View.VISIBLE
      listener!!.onSecondaryAction()
    }
  }

  override fun setPhoneError(error: String) {
    // Unlike the password and username errors, a phone error only shows its text and does not call
    // onSecondaryAction.
    if (error.isEmpty()) binding.phoneNumberError.visibility = View.GONE
    else {
      binding.phoneNumberError.text = error
      binding.phoneNumberError.visibility = View.VISIBLE
    }
  }

  override fun setEmailError(error: String) {
  }

  override fun setNameError(error: String) {
  }

  override fun trackEvent(eventMetricName: String, params: HashMap<String, String>, label: String?, value: Double) {
    throw NullPointerException()
  }

  override fun setupViews() {
    // The same concept value as in onResume decides the social rows here.
    val socialLoginOption = AppCache.getInstance().concept.socialLoginOption
    if (socialLoginOption.isEmpty()) {
      binding.or.visibility = View.GONE
      binding.google.visibility = View.GONE
      binding.guest.visibility = View.GONE
    } else {
      if (socialLoginOption != "apple") {
        binding.or.visibility = View.VISIBLE
      } else {
        binding.or.visibility = View.GONE
      }

      // The guest and Google buttons are only ever made visible here. When an option is absent,
      // they keep whatever visibility they already had.
      if (socialLoginOption.contains("solo-guest")) {
        binding.guest.visibility = View.VISIBLE
      }
      if (socialLoginOption.contains("google")) {
        binding.google.visibility = View.VISIBLE
      }
    }

    // The phone and username containers are toggled so that exactly one of them is visible.
    if (loginOption != LoginOption.EMAIL) {
      binding.phoneNumberContainer.visibility = View.VISIBLE
      binding.usernameContainer.visibility = View.GONE
    } else {
      binding.usernameContainer.visibility = View.VISIBLE
      binding.phoneNumberContainer.visibility = View.GONE
    }
    var dialingCode = AppCache.getInstance().concept.getDialingCode()
    // The dialing code gets a plus sign when it has none, for example "971" becomes "+971". The
    // prefix label shows the result of localizeDigits.
    if (!dialingCode.contains("+")) dialingCode = "+$dialingCode"
    binding.phoneNumberPrefix.text = PriceFormatter2.localizeDigits(dialingCode)

    // The phone number field is limited to 13 characters minus the digits of the dialing code.
    // With "+971", the three digits leave room for 10.
    val defaultFilter = InputFilter.LengthFilter(13)
    binding.phoneNumber.filters = arrayOf<InputFilter>(
      InputFilter.LengthFilter(defaultFilter.max - dialingCode.replace("+", "").length)
    )
    binding.phoneNumber.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(editable: Editable) {
        // The watcher removes itself before setText and adds itself back afterwards. Otherwise
        // setText would fire afterTextChanged again and recurse without end. The cursor is then
        // moved to the end, using the length of the edited text.
        binding.phoneNumber.removeTextChangedListener(this)
        binding.phoneNumber.setText(PriceFormatter2.localizeDigits(binding.phoneNumber.text.toString()))
        binding.phoneNumber.setSelection(editable.length)
        binding.phoneNumber.addTextChangedListener(this)
      }

      override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
      ) {
      }
    })
    // This watcher uses the same remove, set and re-add pattern on the password text. Its
    // onTextChanged shows linearLayout2 and the hide-password icon only while the password is not
    // empty.
    binding.password.addTextChangedListener(object : TextWatcher {
      override fun afterTextChanged(editable: Editable) {
        binding.password.removeTextChangedListener(this)
        binding.password.setText(binding.password.text.toString())
        binding.password.setSelection(editable.length)
        binding.password.addTextChangedListener(this)
      }

      override fun beforeTextChanged(
        charSequence: CharSequence,
        start: Int,
        count: Int,
        after: Int
      ) {
      }

      override fun onTextChanged(
        charSequence: CharSequence,
        start: Int,
        before: Int,
        count: Int
      ) {
        binding.linearLayout2.visibility = if (charSequence.length > 0) View.VISIBLE else View.GONE
        binding.ivHidePassword.visibility = if (charSequence.length > 0) View.VISIBLE else View.GONE
      }
    })

    binding.password.setOnEditorActionListener(EditorActionListener(this))

    binding.ivHidePassword.setOnClickListener(d_2(this, 3))

    binding.signIn.setOnClickListener(LeftLayoutClickListener(this, 2))

    binding.forgotPassword.setOnClickListener {
      // Each tap creates a new dialog, shows it on the child fragment manager under a fixed tag
      // and overwrites the previous reference.
      forgotPasswordDialog = ForgotPasswordDialogFragment()
      forgotPasswordDialog!!.show(childFragmentManager, "ForgotPasswordDialogFragment")
    }

    binding.guest.setOnClickListener(DismissClickListener(this, 1))

    binding.google.setOnClickListener(com.nguyenhoanglam.imagepicker.ui.imagepicker.e(this, 3))

    (binding.language.languageSegmented as SegmentedButtonGroup).setPosition(if (LanguageManager.getInstance().isEnglish) 1 else 0, true)
    (binding.language.languageSegmented as SegmentedButtonGroup).setOnPositionChangedListener(RequestCallback(this, 12))

    binding.username.requestFocus()
  }

  override fun onSignUpSuccess(
    success: Boolean,
    customerId: String,
    email: String,
    password: String,
    phoneNumber: String
  ) {
    // The arguments are forwarded in order, so customerId, email, password and phoneNumber arrive
    // in the Listener's message, clientId, applicationId and providerId parameters.
    listener!!.onSignUpSuccess(success, customerId, email, password, phoneNumber)
  }

  override fun showMessage(success: String) {
    // An open forgot-password dialog is dismissed before the Listener gets onSecondaryAction and
    // then onMessage with an empty first argument and the text.
    if (forgotPasswordDialog != null) {
      forgotPasswordDialog!!.dismiss()
    }
    listener!!.onSecondaryAction()
    listener!!.onMessage("", success)
  }

  override fun showError(error: String) {
    // The dialog, if one was created, receives an empty string, while the real error text goes
    // only to the Listener.
    if (forgotPasswordDialog != null) {
      forgotPasswordDialog!!.showError("")
    }
    listener!!.showError(error)
  }

  override fun requireVerification(
    customerId: String,
    email: String,
    password: String
  ) {
    listener!!.requireVerification(customerId, email, password)
  }

  override fun setPresenter(presenter: Any) {
    // The cast throws ClassCastException if the object is not a LoginContract.
    this.presenter = presenter as LoginContract
  }

  override fun onFavoritesLoaded() {
    // The presenter's onFavoritesLoaded is reported to the host as onComplete.
    listener!!.onComplete()
  }

  override fun initialize() {
  }

  // The forgot-password dialog sends its number through this fragment's presenter.
  fun sendPasswordReset(phone: String) {
    presenter!!.sendPasswordReset(phone)
  }

  override fun setupTranslations() {
    // For every option other than EMAIL, the shared label reads as the phone number label. For
    // EMAIL it reads as the username label.
    binding.usernameLabel.text = if (loginOption != LoginOption.EMAIL) AppCache.getInstance().getTranslationOrDefault("phone_number", "PHONE NUMBER") else AppCache.getInstance().getTranslationOrDefault("username_caps", "USERNAME")
    // The lowercase-then-capitalize step turns the fallback "ENTER PHONE NUMBER" into "Enter phone
    // number", and the other hints follow the same pattern.
    binding.phoneNumber.hint = AppCache.getInstance().getTranslationOrDefault("enter_phone_number_caps", "ENTER PHONE NUMBER").toLowerCase().capitalize()
    binding.username.hint = AppCache.getInstance().getTranslationOrDefault("enter_mobile_or_email_address", "enter_mobile_or_email_address").toLowerCase().capitalize()
    SharedHelpers.showTranslation("phone_number", binding.phoneNumberLabel)
    SharedHelpers.showTranslation("password", binding.passwordLabel)
    binding.password.hint = AppCache.getInstance().getTranslationOrDefault("please_type_your_password_here", "Please type your password here").toLowerCase().capitalize()
    SharedHelpers.showTranslation("sign_in", binding.signIn)
    SharedHelpers.showTranslation("forgot_password", binding.forgotPassword)
    SharedHelpers.showTranslation("or", binding.or)
    TranslationUtils.setTranslatedText("sign_in_as_guest", "SIGN IN AS GUEST", binding.guest)
    SharedHelpers.showTranslation("sign_in_with_google", binding.google)
  }

  companion object {
    const val DEFAULT_FLAGS = 0
  }

  /**
   * Declared to return Nothing, it always throws NullPointerException with the resource name,
   * which lets the elvis calls above yield non-null views.
   */
  private fun missingView(view: View, id: Int): Nothing {
    throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
  }
}
