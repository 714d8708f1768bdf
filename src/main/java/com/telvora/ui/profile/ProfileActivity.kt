/*
 * Runs the profile screen: it binds ProfileViewModel to the layout, then reacts to the view
 * model's LiveData streams with toasts, dialogs, spinners, a birth-date picker, downloads, sharing
 * and navigation. onCreate sets the binding, registers every observer and listener, seeds the date
 * fields, and only then asks the view model to load data. State and city lists arrive through
 * observers and get a placeholder row at index 0. They then back two spinners whose selections are
 * written back into view-model fields. An action that needs a runtime permission first stores its
 * target in a field and requests the permission, and it resumes in onRequestPermissionsResult by
 * matching the request code. Picking and cropping a photo round-trips through onActivityResult
 * before the cropped file is Base64-encoded and uploaded.
 */
package com.telvora.ui.profile

import app.account.viewmodel.ProfileViewModel
import app.signup.UpdateEmailNumberDialog
import analytics.CommentHelper
import analytics.PermissionNames
import analytics.FirebaseAnalyticsTracker as ScreenTracker
import analytics.FirebaseAnalyticsTracker.AnalyticsEvent
import analytics.FirebaseAnalyticsTracker.EventParam
import analytics.EdgeToEdgeKt
import app.di.main.MainNavigator
import android.Manifest
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.graphics.Insets
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telvora.BR
import com.telvora.R
import com.telvora.repository.models.mapped.Cities
import com.telvora.repository.models.mapped.States
import com.telvora.ui.main.MainActivity
import com.soundcloud.android.crop.Crop
import dagger.android.DispatchingAndroidInjector
import app.databinding.FragmentLayoutBinding
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import javax.inject.Inject
import tracking.AnalyticsProvider
import app.base2.BaseDeepLinkActivity
import app.base2.ScreenEvent

/**
 * Overrides the base activity's viewModel, layoutId and variableId members and reads the binding
 * it exposes as viewDataBinding.
 */
class ProfileActivity : BaseDeepLinkActivity() {

  /**
   * Targets kept across a permission request so onRequestPermissionsResult can resume the action;
   * each is set by its observer just before the permission check.
   */
  private var membershipCardUrl = ""
  private var invoiceUrl = ""
  private var phoneNumber = ""
  /**
   * Request codes given to requestPermissions; onRequestPermissionsResult branches on them to
   * choose the deferred action, so they must stay distinct.
   */
  private val membershipCardRequestCode = 101
  private val invoiceRequestCode = 102
  private val callPermissionRequestCode = 103
  @Inject
  lateinit var mViewModelFactory: ViewModelProvider.Factory
  @Inject
  lateinit var androidInjector: DispatchingAndroidInjector<Any>
  @Inject
  lateinit var mainNavigator: MainNavigator
  @Inject
  lateinit var screenTracker: ScreenTracker
  /**
   * Assigned only inside the viewModel getter, so any use before that getter has run throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var profileViewModel: ProfileViewModel
  /**
   * Cast from viewDataBinding in onCreate; every access is null-safe, so calls made while it is
   * null simply do nothing.
   */
  private var binding: FragmentLayoutBinding? = null
  /**
   * Hold the lists received from the view model after the adapters insert a placeholder at index
   * 0, so spinner positions equal indices in these lists.
   */
  var cities: ArrayList<Cities>? = null
    private set
  var states: ArrayList<States>? = null
    private set
  /**
   * Last chosen date parts; month is zero-based as in Calendar, so setBirthDate adds one before
   * storing it.
   */
  private var year = 0
  private var month = 0
  private var day = 0
  private var hour = 0
  private var minute = 0
  /**
   * Start true so the first onItemSelected call, which a Spinner delivers for its initial
   * selection, is ignored; after it they are false and later picks update the view model.
   */
  var stateSpinnerReady = true
  var citySpinnerReady = true
  private var profileImageView: ImageView? = null
  /**
   * Stores the picked parts and rebuilds a Calendar with today's time of day but the chosen date;
   * picking the 5th of March in year 2000 gives year 2000, month 2, day 5.
   */
  private val dateSetListener = DatePickerDialog.OnDateSetListener { _, year, month, dayOfMonth ->
    this@ProfileActivity.year = year
    this@ProfileActivity.month = month
    day = dayOfMonth
    val calendar = Calendar.getInstance()
    calendar[year, month] = day
    setBirthDate(calendar)
  }

  /**
   * Reads the whole file into memory, Base64-encodes the bytes, hands the string to setImageUrl
   * and then calls uploadDefaultImage. Any failure, such as an unreadable path, is printed and the
   * upload is skipped.
   */
  fun uploadImage(data: Uri) {
    val baos = ByteArrayOutputStream()
    try {
      FileInputStream(File(data.path)).use { fis ->
        val buf = ByteArray(1024)
        var n: Int
        // read returns -1 at end of stream, otherwise the count read, which may be under 1024, so
        // only the first n bytes of buf are written.
        while (-1 != fis.read(buf).also { n = it }) baos.write(buf, 0, n)
      }
      profileViewModel.setImageUrl(Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT))
      profileViewModel.uploadDefaultImage()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  /**
   * ACTION_DIAL opens a dialer prefilled with phoneNumber through a chooser; the user still places
   * the call.
   */
  private fun dialPhone() {
    val intent = Intent(Intent.ACTION_DIAL)
    intent.data = Uri.parse("tel:$phoneNumber")
    startActivity(Intent.createChooser(intent, "Complete action using?"))
  }

  /**
   * A successful pick goes on to cropping; a crop result is passed on whatever its result code, so
   * handleCrop sees both success and error.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == Crop.REQUEST_PICK && resultCode == RESULT_OK) {
      cropImage(data?.data)
    } else if (requestCode == Crop.REQUEST_CROP) {
      handleCrop(resultCode, data)
    }
  }

  /**
   * binding must be set before observeViewModel and setupListeners use it, and initDate seeds the
   * picker with today's date before any click can open it.
   */
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = viewDataBinding as FragmentLayoutBinding
    // The inset callback forwards insets to applyInsetsPadding, which pads formLayout at top and
    // bottom.
    EdgeToEdgeKt.applyEdgeToEdge(this) { insets -> applyInsetsPadding(insets as Insets); Unit }
    observeViewModel()
    setupListeners()
    initDate()
    profileViewModel.loadCampaignsList(101)
    profileViewModel.loadProfile()
  }

  /**
   * Only the first grant result is checked, since every request here asks for one permission. A
   * denial, or an empty result from a cancelled request, shows the same toast for all three codes.
   */
  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<out String?>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      if (requestCode == membershipCardRequestCode) {
        downloadMembershipCard(membershipCardUrl)
      } else if (requestCode == invoiceRequestCode) {
        showInvoice(invoiceUrl)
      } else if (requestCode == callPermissionRequestCode) {
        dialPhone()
      }
    } else {
      Toast.makeText(this, "Please allow permission to continue.", Toast.LENGTH_LONG).show()
    }
  }

  /**
   * On RESULT_OK the output URI is asserted non-null before upload; on Crop.RESULT_ERROR the error
   * message is toasted; any other code, such as a cancel, does nothing.
   */
  private fun handleCrop(resultCode: Int, result: Intent?) {
    when (resultCode) {
      RESULT_OK -> {
        val uri = Crop.getOutput(result)
        onImageCropped(uri!!)
      }

      Crop.RESULT_ERROR -> {
        Toast.makeText(this, Crop.getError(result).message, Toast.LENGTH_SHORT).show()
      }
    }
  }

  /**
   * Always writes to the same file named cropped in cacheDir, so each crop replaces the previous
   * one; asSquare fixes the crop frame at 1:1.
   */
  private fun cropImage(source: Uri?) {
    Crop.of(source, Uri.fromFile(File(cacheDir, "cropped")))
      .asSquare()
      .start(this)
  }

  fun onImageCropped(uri: Uri) {
    uploadImage(uri)
  }

  /**
   * Each read asks the provider, which returns the same instance for this activity, and stores it
   * in profileViewModel.
   */
  override val viewModel: ProfileViewModel
    get() {
      val viewModel =
        ViewModelProvider(this, mViewModelFactory).get(ProfileViewModel::class.java)
      profileViewModel = viewModel
      return profileViewModel
    }

  override val layoutId: Int
    get() = R.layout.activity_profile

  override val variableId: Int
    get() = BR.profileViewModel

  /**
   * Event management
   */
  override fun onResume() {
    super.onResume()
    // A page view is pushed on every resume, so coming back from another screen counts again.
    val map = LinkedHashMap<String, Any>()
    map["screenName"] = "Profile"
    AnalyticsProvider.getInstance(this)
      .pushEvent("PAGEVIEW", map, this)
  }

  /**
   * Observers use this activity as lifecycle owner, so callbacks run only while it is started.
   * Payloads by stream: messageEvent carries states, goBackEvent cities, nameEvent a phone number,
   * userNameEvent an email address, profileImageEvent the membership card link and campaignsLoaded
   * the invoice URL.
   */
  private fun observeViewModel() {
    profileViewModel.liveEvent.observe(this) { value ->
      val event = value as ScreenEvent
      if (event is ScreenEvent.LoadingState) {
        profileViewModel.setLoading((event as ScreenEvent.LoadingState).state)
      } else if (event is ScreenEvent.GoBackToPreviousScreen) {
        finish()
      } else if (event is ScreenEvent.DisplayMessages) {
        Toast.makeText(this, (event as ScreenEvent.DisplayMessages).message, Toast.LENGTH_SHORT)
          .show()
      } else if (event is ScreenEvent.ProfileUpdated) {
        val message = (event as ScreenEvent.ProfileUpdated).message
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        if ((event as ScreenEvent.ProfileUpdated).state) {
        }
      } else if (event is ScreenEvent.ClickedOnChangeAddress) {
        mainNavigator.showChangeAddress()
      } else if (event is ScreenEvent.ClickedOnChangePassword) {
        mainNavigator.showChangePassword()
      } else if (event is ScreenEvent.ClickedOnCardBenefits) {
        mainNavigator.showCardBenefits((event as ScreenEvent.ClickedOnCardBenefits)!!.productId)
      } else if (event is ScreenEvent.OpenContactInfoDialog) {
        // The dialog opens only for non-empty contact info; its callback sends the edited value
        // back through updateContact.
        if ((event as ScreenEvent.OpenContactInfoDialog).contactInfo.isNotEmpty()) {
          val fragment = UpdateEmailNumberDialog.newInstance((event as ScreenEvent.OpenContactInfoDialog).contactInfo, (event as ScreenEvent.OpenContactInfoDialog).changeEmail)
          fragment.setCancelable(false)
          fragment.setCallback(ContactUpdateCallback(this))
          fragment.show(supportFragmentManager, "update contact")
        }
      } else if (event is ScreenEvent.OpenDeleteAccountDialog) {
        val fragment = DeleteUserDialogFragment.newInstance()
        fragment.setCancelable(false)
        // The dialog's message is toasted and loadNotifications requested when it reports; the
        // delete tracking event is sent as soon as the dialog opens, before any confirmation.
        fragment.setCallback{message: String ->  Toast.makeText(this, message, Toast.LENGTH_LONG).show()
          profileViewModel.loadNotifications()}
        fragment.show(supportFragmentManager, "delete user")
        screenTracker.trackMoEngageEvent(this, AnalyticsEvent.DELETE_PROFILE.eventName, hashMapOf(
          EventParam.TITLE.paramName to "User Delete", EventParam.PLATFORM.paramName to "Android"))
      }
    }
    // The unchecked cast keeps the same list object, and setStateAdapter then inserts its
    // placeholder into it, so states and the spinner share indices.
    profileViewModel.messageEvent.observe(this) { value ->
      val states = value as List<*>
      this.states = states as ArrayList<States>
      setStateAdapter(states)
    }
    // Same as the states observer: the received list is stored in cities and gets its placeholder
    // from setCityAdapter.
    profileViewModel.goBackEvent.observe(this) { value ->
      val cities = value as List<*>
      this.cities = cities as ArrayList<Cities>
      setCityAdapter(cities)
    }
    // The payload is unused; the checked button follows the gender field's current value, and
    // anything other than the three listed values, null included, checks the fourth button.
    profileViewModel.genderEvent.observe(this) { value ->
      val string = value as String?
      if (profileViewModel.gender.get() == "Female") {
        binding?.firstRadioButton?.isChecked = true
      } else if (profileViewModel.gender.get() == "Male") {
        binding?.secondRadioButton?.isChecked = true
      } else if (profileViewModel.gender.get() == "Other") {
        binding?.thirdRadioButton?.isChecked = true
      } else {
        binding?.fourthRadioButton?.isChecked = true
      }
    }
    // Clears web cookies and restarts at MainActivity in a fresh task, which removes this and
    // every other activity of the task, then re-initialises the tracker.
    profileViewModel.clearSessionEvent.observe(this) {
      CommentHelper.clearWebCookies(this@ProfileActivity)
      val intent = Intent(this@ProfileActivity, MainActivity::class.java)
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      startActivity(intent)
      screenTracker.initMoEngage(this@ProfileActivity)
    }
    // Empty numbers are skipped. The number is saved before the permission check so the result
    // handler can dial it once CALL_PHONE is granted.
    profileViewModel.nameEvent.observe(this) { value ->
      val phone = value as String
      if (phone.isNotEmpty()) {
        phoneNumber = phone
        if (hasCallPermission()) {
          dialPhone()
        } else {
          ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CALL_PHONE), callPermissionRequestCode)
        }
      }
    }
    // A non-empty address opens an email draft to that address; an empty one does nothing.
    profileViewModel.userNameEvent.observe(this) { value ->
      val phone = value as String
      if (phone.isNotEmpty()) {
        sendDeactivationEmail(phone)
      }
    }
    // The analytics calls run even for an empty link, but the download runs only for a non-empty
    // one; the link is kept in membershipCardUrl for the post-permission path.
    profileViewModel.profileImageEvent.observe(this) { value ->
      val link = value as String
      screenTracker.logEvent("download_membership_card", null)
      if (link.isNotEmpty()) {
        membershipCardUrl = link
        if (hasStoragePermission()) {
          downloadMembershipCard(link)
        } else {
          ActivityCompat.requestPermissions(this, arrayOf(PermissionNames.getStoragePermission()), membershipCardRequestCode)
        }
      }
      screenTracker.trackMoEngageEvent(this, AnalyticsEvent.BUTTON_CLICKED.eventName, hashMapOf(
        EventParam.BUTTON_NAME.paramName to "Download Icon",
        EventParam.SCREEN_NAME.paramName to "Profile",
        EventParam.PLATFORM.paramName to "Android"))
    }
    // Same flow as the membership card, but the URL goes to invoiceUrl and is shown by showInvoice
    // instead of being downloaded.
    profileViewModel.campaignsLoaded.observe(this) { value ->
      val url = value as String
      screenTracker.logEvent("download_invoice", null)
      if (!url.isNullOrEmpty()) {
        invoiceUrl = url
        if (hasStoragePermission()) {
          showInvoice(url)
        } else {
          ActivityCompat.requestPermissions(this, arrayOf(PermissionNames.getStoragePermission()), invoiceRequestCode)
        }
      }
    }
    // An empty URL shows an error toast; otherwise the image is loaded and shared as a file. Both
    // analytics calls run in either case.
    profileViewModel.photoUrlEvent.observe(this) {
      screenTracker.logEvent("share_membership_card", null)
      if (it.isEmpty()) {
        Toast.makeText(this, "Unable to share image", Toast.LENGTH_LONG).show()
      } else {
        shareImage(it)
      }
      screenTracker.trackMoEngageEvent(this, AnalyticsEvent.BUTTON_CLICKED.eventName, hashMapOf(
        EventParam.BUTTON_NAME.paramName to "Share Icon",
        EventParam.SCREEN_NAME.paramName to "Profile",
        EventParam.PLATFORM.paramName to "Android"))
    }
    // Returns to MainActivity in a new task with is_from_payment_page set. The trimmed submit
    // button text is reported as the button name; a null binding or text becomes the string "null"
    // through toString.
    profileViewModel.refreshEvent.observe(this) {
      val intent = Intent(this, MainActivity::class.java)
      intent.putExtra("is_from_payment_page", true)
      intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
      startActivity(intent)
      val buttonName = binding?.submitButton?.text?.trim().toString()
      screenTracker.trackMoEngageEvent(this, AnalyticsEvent.BUTTON_CLICKED.eventName, hashMapOf(
        EventParam.BUTTON_NAME.paramName to buttonName,
        EventParam.SCREEN_NAME.paramName to "Profile",
        EventParam.PLATFORM.paramName to "Android"))
    }
    // Only an explicit true triggers logout; false and null do nothing.
    profileViewModel.redirectEvent.observe(this) { value ->
      val shouldLogout = value as Boolean?
      if (shouldLogout == true) {
        profileViewModel.logout()
      }
    }
    // On true, loads photoUrl into thirdImage with a circle crop; false is ignored.
    profileViewModel.profileUpdatedEvent.observe(this) {
      if (it) {
        if (binding?.thirdImage != null) {
          Glide.with(this).load(profileViewModel.photoUrl.get()).apply(RequestOptions.circleCropTransform()).into(binding?.thirdImage!!)
        }
      }
    }
    // Selects the state whose id, as text, equals stateId, then loads cities for it. Ids are
    // compared as strings, so stateId must hold the digits, for example "12" matches stateId 12;
    // toInt throws if stateId is not numeric.
    profileViewModel.userStatus.observe(this) {
      states?.forEachIndexed { index, state ->
        if (state?.stateId.toString() == (profileViewModel.stateId.get() ?: "")) {
          if (binding?.sortSpinner != null) {
            binding?.sortSpinner?.setSelection(index)
            profileViewModel.loadCampaigns(profileViewModel.stateId.get()?.toString()?.toInt())
          }
        }
      }
    }
    // Selects the city whose id text equals cityId; with no match the spinner keeps its current
    // position.
    profileViewModel.campaignsLoadedEvent.observe(this) {
      cities?.forEachIndexed { index, cities ->
        if (cities?.cityId.toString() == (profileViewModel.cityId.get() ?: "")) {
          binding?.countrySpinner?.setSelection(index)
        }
      }
    }
  }

  /**
   * Writes the bitmap as JPEG at quality 90 to a file named by the current millisecond in
   * externalCacheDir and returns a FileProvider content URI for it. IO errors return null; a null
   * bitmap still yields a URI to an empty file.
   */
  fun saveBitmapToUri(bitmap: Bitmap?): Uri? {
    return try {
      // Create a temporary file to save the image
      val file = File(externalCacheDir, "${System.currentTimeMillis()}.jpg")
      val outputStream = FileOutputStream(file)
      bitmap?.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
      outputStream.close()

      // Get the URI for the temporary file
      FileProvider.getUriForFile(
        this,
        "${packageName}.fileprovider", // Ensure you define the authority in your manifest
        file
      )
    } catch (e: IOException) {
      e.printStackTrace()
      null
    }
  }

  /**
   * The bitmap is decoded by Glide and then written to a cache file. Its content URI goes into
   * EXTRA_STREAM; if saving fails the extra is null.
   */
  private fun shareImage(imageUrl: String) {
    val glide = Glide.with(this)
    glide.asBitmap().load(
      imageUrl
    ).into(object : CustomTarget<Bitmap>() {
      override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
          type = "image/*"
          putExtra(Intent.EXTRA_STREAM, saveBitmapToUri(resource))
        }
        startActivity(Intent.createChooser(shareIntent, "Share Image"))
      }

      // Nothing to release, since the bitmap is used only inside onResourceReady.
      override fun onLoadCleared(placeholder: Drawable?) {}
    })
  }

  /**
   * Inserts a "Select State" placeholder with id 0 at index 0 of the received list itself, the
   * same object held in states, so spinner position p is states[p]. Every call adds another
   * placeholder to the list it is given.
   */
  private fun setStateAdapter(states: ArrayList<States>) {
    val placeholder = States()
    placeholder.name = "Select State"
    placeholder.stateId = 0
    placeholder.countryId = 0
    states.add(0, placeholder)
    val stateInfos: ArrayAdapter<States?> =
      object : ArrayAdapter<States?>(this, android.R.layout.simple_list_item_1, states) {
        override fun getCount(): Int {
          return states.size
        }

        override fun getDropDownView(
          position: Int,
          convertView: View?,
          parent: ViewGroup
        ): View {
          val view: View
          val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
          // Position 0 gets a hidden item layout, so the placeholder is not offered in the
          // drop-down, while getView can still show it in the closed spinner.
          view = if (position == 0) {
            inflater.inflate(R.layout.simple_spinner_item_hidden, parent, false)
          } else {
            val dropDownView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
            val textView = dropDownView.findViewById<TextView>(android.R.id.text1)!!
            textView.text = states[position]?.name
            textView.setTextColor(Color.parseColor("#093F89"))
            textView.textSize = 16f
            textView.setPadding(20, 0, 0, 10)
            dropDownView
          }
          return view
        }

        override fun getView(
          position: Int,
          convertView: View?,
          parent: ViewGroup
        ): View {
          // The closed spinner shows a new TextView for each call: gray text for the placeholder
          // at position 0, and the fixed colour and custom font for a real state.
          super.getView(position, convertView, parent)
          val textView = TextView(this@ProfileActivity)
          textView.setTextColor(Color.GRAY)
          textView.typeface =
            Typeface.createFromAsset(context.assets, "fonts/NoirProRegular.ttf")
          textView.textSize = 16f
          val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
          )
          textView.setPadding(20, 0, 0, 10)
          if (position == 0) {
            textView.text = ""
            textView.text = states[position]?.name
          } else {
            textView.text = states[position]?.name
            textView.typeface =
              Typeface.createFromAsset(context.assets, "fonts/NoirProRegular.ttf")
            textView.setTextColor(Color.parseColor("#093F89"))
          }
          textView.layoutParams = params
          return textView
        }
      }
    binding?.sortSpinner?.adapter = stateInfos
  }

  /**
   * Mirrors setStateAdapter for cities: a "Select City" placeholder with id 0 goes into index 0 of
   * the received list, which is the one held in cities.
   */
  private fun setCityAdapter(cities: ArrayList<Cities>) {
    val states = Cities()
    states.name = "Select City"
    states.stateId = 0
    states.cityId = 0
    cities.add(0, states)
    val stateInfos: ArrayAdapter<Cities?> =
      object : ArrayAdapter<Cities?>(this, android.R.layout.simple_list_item_1, cities) {
        override fun getCount(): Int {
          return cities.size
        }

        override fun getDropDownView(
          position: Int,
          convertView: View?,
          parent: ViewGroup
        ): View {
          val view: View
          val inflater =
            getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
          view = if (position == 0) {
            inflater.inflate(R.layout.simple_spinner_item_hidden, parent, false)
          } else {
            val dropDownView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false)
            val textView = dropDownView.findViewById<TextView>(android.R.id.text1)!!
            textView.text = cities[position]?.name
            textView.typeface = Typeface.createFromAsset(this@ProfileActivity.resources.assets, "fonts/NoirProRegular.ttf")
            textView.setTextColor(Color.parseColor("#093F89"))
            textView.textSize = 16f
            textView.setPadding(20, 0, 0, 10)
            dropDownView
          }
          return view
        }

        override fun getView(
          position: Int,
          convertView: View?,
          parent: ViewGroup
        ): View {
          super.getView(position, convertView, parent)
          val textView = TextView(this@ProfileActivity)
          textView.setTextColor(Color.GRAY)
          textView.typeface =
            Typeface.createFromAsset(context.assets, "fonts/NoirProRegular.ttf")
          textView.textSize = 16f
          val params = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
          )
          textView.setPadding(20, 0, 0, 10)
          if (position == 0) {
            textView.text = ""
            textView.text = cities[position]?.name
          } else {
            textView.text = cities[position]?.name
            textView.typeface =
              Typeface.createFromAsset(
                this@ProfileActivity.resources.assets,
                "fonts/NoirProRegular.ttf"
              )
            textView.setTextColor(Color.parseColor("#093F89"))
          }
          textView.layoutParams = params
          return textView
        }
      }
    binding?.countrySpinner?.adapter = stateInfos
  }

  /**
   * Tapping the photo starts the pick-then-crop flow finished in onActivityResult; the back image
   * runs onBackPressed, so an open invoice view is closed first.
   */
  private fun setupListeners() {
    profileImageView = binding?.thirdImage
    binding?.thirdImage?.setOnClickListener {
      Crop.pickImage(this)
    }
    binding?.firstImage?.setOnClickListener { onBackPressed() }
    // After the first call, choosing position 3 loads cities for states[3].stateId and stores its
    // name in address and its id as text in stateId; choosing the placeholder stores "0" and loads
    // for id 0.
    binding?.sortSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
      override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long,
      ) {
        // first time trigger
        if (!stateSpinnerReady) {
          profileViewModel.loadCampaigns(states?.get(position)?.stateId)
          profileViewModel.address.set(states?.get(position)?.name?.toString())
          profileViewModel.stateId.set(states?.get(position)?.stateId.toString())
        }
        stateSpinnerReady = false
      }

      override fun onNothingSelected(parent: AdapterView<*>) {}
    }
    // Stores the chosen city's name and id as text; unlike the state spinner it starts no load.
    binding?.countrySpinner?.onItemSelectedListener =
      object : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
          parent: AdapterView<*>,
          view: View?,
          position: Int,
          id: Long,
        ) {
          // first time trigger
          if (!citySpinnerReady) {
            profileViewModel.city.set(cities?.get(position)?.name)
            profileViewModel.cityId.set(cities?.get(position)?.cityId.toString())
          }
          citySpinnerReady = false
        }

        override fun onNothingSelected(parent: AdapterView<*>) {}
      }
    // The picker opens at the last chosen date, or today from initDate, and its maxDate stops any
    // pick after the current moment.
    binding?.firstInput?.setOnClickListener { view: View? ->
      val datePickerDialog = DatePickerDialog(
        this,
        dateSetListener,
        year,
        month,
        day
      )
      datePickerDialog.datePicker.maxDate = Date().time
      datePickerDialog.show()
    }
  }

  private fun initDate() {
    val calendar = Calendar.getInstance()
    year = calendar[Calendar.YEAR]
    month = calendar[Calendar.MONTH]
    day = calendar[Calendar.DAY_OF_MONTH]
    hour = calendar[Calendar.HOUR_OF_DAY]
    minute = calendar[Calendar.MINUTE]
  }

  /**
   * Accepts the date only if it is strictly before today shifted back by sessionCount years. With
   * sessionCount 18, a date 18 years and one day ago passes, while one 17 years ago shows the
   * minimum-age toast. The field text uses the device locale's month name; the view model gets
   * day, one-based month and year as strings.
   */
  private fun setBirthDate(chosenDate: Calendar) {
    val delta = profileViewModel.sessionCount
    val now = Calendar.getInstance()
    now.add(Calendar.YEAR, -delta)
    if (now.after(chosenDate)) {
      val sdf = SimpleDateFormat("dd MMM yyyy")
      binding?.firstInput?.setText(sdf.format(chosenDate.time))
      profileViewModel.dobDay.set(day.toString())
      profileViewModel.dobMonth.set((month + 1).toString())
      profileViewModel.dobYear.set(year.toString())
    } else {
      Toast.makeText(
        this,
        "Minimum age should be $delta.",
        Toast.LENGTH_LONG
      ).show()
    }
  }

  private fun hasCallPermission(): Boolean {
    return ContextCompat.checkSelfPermission(
      this,
      Manifest.permission.CALL_PHONE
    ) == PackageManager.PERMISSION_GRANTED
  }

  /**
   * The same permission name from PermissionNames is checked here and requested in the observers,
   * so check and request agree.
   */
  private fun hasStoragePermission(): Boolean {
    return (ContextCompat.checkSelfPermission(
      this,
      PermissionNames.getStoragePermission()
    ) == PackageManager.PERMISSION_GRANTED)
  }

  /**
   * Queues a system download into public Downloads named HK plus a yyMMddHHmmss timestamp plus the
   * URL's extension if it has one, for example HK followed by twelve digits and .pdf. The MIME
   * type is set only when the extension maps to one; any exception, such as a malformed URI, shows
   * a failure toast.
   */
  private fun downloadMembershipCard(url: String) {
    try {
      val downloadUri = Uri.parse(url)
      val request = DownloadManager.Request(downloadUri)
      request.allowScanningByMediaScanner()
      request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
      val sdf: SimpleDateFormat
      sdf = SimpleDateFormat("yyMMddHHmmss", Locale.ENGLISH)
      val currentTimeAndDate = sdf.format(Calendar.getInstance().time)
      val fileExtenstion = MimeTypeMap.getFileExtensionFromUrl(url)
      var fileName = "HK$currentTimeAndDate"
      if (fileExtenstion != null && !fileExtenstion.isBlank()) {
        fileName = fileName + "." + fileExtenstion
      }
      request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
      val mimeTypeInfo: String?
      val mimiTypeUri = downloadUri.toString()
      mimeTypeInfo = getMimeType(mimiTypeUri)
      if (mimeTypeInfo != null) {
        request.setMimeType(mimeTypeInfo)
      }
      request.setTitle("Harbour Kings")
      request.setDescription("Membership Card")
      // If the service is unavailable the enqueue is skipped, but the progress toast still shows.
      val downloadManager =
        getSystemService(DOWNLOAD_SERVICE) as DownloadManager?
      downloadManager?.enqueue(request)
      Toast.makeText(this, "Download in progress", Toast.LENGTH_LONG).show()
    } catch (e: Exception) {
      e.printStackTrace()
      Toast.makeText(this, "Unable to download membership card", Toast.LENGTH_LONG).show()
    }
  }

  /**
   * Shows the invoice inline by loading an online document viewer with the URL appended as its url
   * query parameter, as is. It runs only while the WebView is hidden, so a request while visible
   * is ignored until back hides it.
   */
  @SuppressLint("SetJavaScriptEnabled")
  private fun showInvoice(url: String) {
    val webView = binding?.contentWebView
    if (webView != null && webView.visibility == View.GONE) {
      webView.visibility = View.VISIBLE
      val webSettings: WebSettings? = webView.settings
      webSettings?.let {
        it.javaScriptEnabled = true
        it.domStorageEnabled = true
        it.useWideViewPort = true
        it.domStorageEnabled = true
        it.loadWithOverviewMode = true
        it.allowFileAccess = true
        it.javaScriptCanOpenWindowsAutomatically = true
        it.loadsImagesAutomatically = true
        it.builtInZoomControls = true
      }
      webView.webChromeClient = WebChromeClient()
      // Downloads started inside the WebView go to DownloadManager instead of being handled by the
      // WebView.
      webView.setDownloadListener { url: String?, userAgent: String?, contentDisposition: String?, mimetype: String?, contentLength: Long ->
        downloadInvoiceFile(this, url, userAgent, contentDisposition, mimetype, contentLength)
      }
      webView.loadUrl("https://drive.google.com/viewerng/viewer?url=$url")
    }
  }

  /**
   * Only the URL is used; every invoice is saved under the same fixed file name in the public
   * Downloads directory.
   */
  private fun downloadInvoiceFile(
    context: Context,
    url: String?,
    userAgent: String?,
    contentDisposition: String?,
    mimetype: String?,
    contentLength: Long,
  ) {
    val request = DownloadManager.Request(Uri.parse(url)).apply {
      allowScanningByMediaScanner()
      setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
      setDestinationInExternalPublicDir(
        Environment.DIRECTORY_DOWNLOADS,
        "HK_Membership_Invoice.pdf"
      )
    }
    val downloadManager =
      context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    downloadManager.enqueue(request)
  }

  /**
   * getFileExtensionFromUrl returns an empty string when it finds no extension, and
   * getMimeTypeFromExtension then returns null, as it does for unregistered extensions.
   */
  private fun getMimeType(url: String?): String? {
    val extension = MimeTypeMap.getFileExtensionFromUrl(url)
    return if (extension != null) {
      MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
    } else null
  }

  /**
   * Back first hides a visible invoice view and leaves the screen only when that view is already
   * hidden.
   */
  override fun onBackPressed() {
    val webView = binding?.contentWebView
    if (webView != null && webView.visibility == View.VISIBLE) {
      binding?.contentWebView?.visibility = View.GONE
    } else {
      super.onBackPressed()
    }
  }

  /**
   * Two passes on formLayout: the top padding becomes the top inset, then the bottom padding the
   * bottom inset, keeping left and right padding.
   */
  private fun applyInsetsPadding(insets: Insets) {
    val topInset = insets.top
    binding?.formLayout?.apply {
      setPadding(paddingLeft, topInset, paddingRight, paddingBottom)
    }
    binding?.formLayout?.apply {
      val bottomInset = insets.bottom
      setPadding(paddingLeft, paddingTop, paddingRight, bottomInset)
    }
  }

  /**
   * Returns false; insets for this screen are applied by the callback registered in onCreate.
   */
  override fun shouldApplyInsets(): Boolean {
    return false
  }

  private fun sendDeactivationEmail(email: String) {

    // resolveActivity checks that an app can take the mailto intent before starting it; otherwise
    // a toast says no email client is installed.
    val intent = Intent(Intent.ACTION_SENDTO)
    intent.data = Uri.parse("mailto:") // only email apps should handle this
    intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
    intent.putExtra(Intent.EXTRA_SUBJECT, "Request for deactivation of Harbour Kings account")
    if (intent.resolveActivity(packageManager) != null) {
      startActivity(intent)
    } else {
      Toast.makeText(this, "There are no email client installed on your device.", Toast.LENGTH_SHORT)
        .show()
    }
  }

  /**
   * Reads the activity's private profileViewModel, which Kotlin allows because this nested class
   * sits inside ProfileActivity. The reminder is appended to the dialog's message with no
   * separator, and then updateContact receives the new value and the email flag.
   */
  class ContactUpdateCallback(private val activity: ProfileActivity) :
    UpdateEmailNumberDialog.Callback {
    override fun onResult(message: String, contactInfo: String, changeEmail: Boolean) {
      Toast.makeText(
        activity,
        message + "Kindly click on update button to update your details",
        Toast.LENGTH_SHORT
      ).show()
      val profileViewModel = activity.profileViewModel
      profileViewModel.updateContact(contactInfo, changeEmail)
    }

  }

}
