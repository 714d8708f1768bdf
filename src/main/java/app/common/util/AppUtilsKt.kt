package app.common.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.R
import app.config.ConfigData2
import app.dialog.commonvertical.CommonDialogVerticalButton
import app.dialog.commonvertical.MessageDialog
import app.feed.FeedViewModel
import app.logging.Logger
import app.permission.AppState
import app.permission.Permissions
import app.session.SessionConfig
import app.ugc.UgcLayoutType
import com.app.usecase.config.ConfigModel
import java.util.Locale
import java.util.regex.Pattern

// Check for available network
fun Context.isNetworkAvailable(): Boolean {
   
    val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

   
    val activeNetwork = connectivityManager.getActiveNetwork() ?: return false
    
    val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

    return when {
        // Only these four transports count. Whether the network has validated internet access is
        // not checked.
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
        networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
        else -> false
    }
}

fun Fragment.showSettingsDialogOnFragment(){
    // Does nothing when the fragment is not attached to an activity.
    activity?.showSettingsDialog()
}
// Common function to show Settings dialog
fun FragmentActivity.showSettingsDialog() {
    val title = resources.getString(R.string.permission_title)
    val description = resources.getString(R.string.permission_description)
    val positiveButtonText = resources.getString(R.string.button_positive_text)

    val dialog = MessageDialog(
        title,
        description,
        positiveButtonText,
        primaryAction = {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", packageName, null)
            }
            startActivity(intent)
            finish()
        },
        openInBrowser = false
    )
    dialog.show(this.supportFragmentManager, "TAG")
}


fun Fragment.showSettingsDialogOnFragmentWithFlag(flag : Boolean){
    // Does nothing when the fragment is not attached to an activity.
    activity?.showSettingsDialogWithFlag(flag)
}


// Common function to show Settings dialog
fun FragmentActivity.showSettingsDialogWithFlag(flag : Boolean) {
    val title = resources.getString(R.string.permission_title)
    val description = resources.getString(R.string.permission_description)
    val positiveButtonText = resources.getString(R.string.button_positive_text)

    val dialog = MessageDialog(
        title,
        description,
        positiveButtonText,
        primaryAction = {
            val intent = Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                data = Uri.fromParts("package", packageName, null)
            }
            startActivity(intent)
        },
        finishActivity = flag,
        openInBrowser = false
    )
    dialog.show(this.supportFragmentManager, "TAG")
}

// Opens the sign-up screen, or hands over to the login callback when auth is skipped
private fun handleSignUpRedirect(config: Lazy<SessionConfig>, activity: FragmentActivity) {
    // When either skip flag is set, the host app's login callback runs instead of the deep link.
    // If no callback is registered, nothing happens.
    if (config.value.configModel.isAuthSkip || config.value.configModel.isAuthValidationSkip) {
        config.value.configModel.getLoginCallback()?.onLoginRequested(true)
    } else {
        val intent = Intent(Intent.ACTION_VIEW)
        val url = activity.resources.getString(R.string.post_login_sign_up)
        intent.setData(Uri.parse(url.prefixWithPackageName(config.value.configModel.appContext)))
            .putExtra("login_req_code", 100).putExtra("redirect_login", true)
        activity.startActivity(intent)
    }
}

private fun handleSignUpNoRedirect(config: Lazy<SessionConfig>, activity: FragmentActivity) {
    if (config.value.configModel.isAuthSkip || config.value.configModel.isAuthValidationSkip) {
        config.value.configModel.getLoginCallback()?.onLoginRequested(false)
    } else {
        val intent = Intent(Intent.ACTION_VIEW)
        val url = activity.resources.getString(R.string.post_login_sign_up)
        intent.setData(Uri.parse(url.prefixWithPackageName(config.value.configModel.appContext)))
            .putExtra("login_req_code", 100).putExtra("redirect_login", false)
        activity.startActivity(intent)
    }
}

// Function to request media or storage permissions based on API level
fun Activity.requestMediaPermissions(requestCode: Int) {
    // The API split must match getStoragePermissionState, so the state that is checked is the one
    // that was requested.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        ActivityCompat.requestPermissions(this, Permissions.INSTANCE.storagePermissions, requestCode)
    } else {
        ActivityCompat.requestPermissions(this, Permissions.INSTANCE.mediaPermissions, requestCode)
    }
}

// Convert a scaled-pixel (SP) value to pixels, plus a small rounding offset
 fun Float.toScaledPixels(context: Context): Float {
    // The 0.8 is added after scaling. 10 sp at scaledDensity 3 gives 30.8 px.
    return this * context.resources.displayMetrics.scaledDensity + 0.8f
}

/**
 * Checks if the given string is a valid email address.
 * Performs validation using a regular expression pattern.
 * 
 * @receiver The string to be validated
 * @return true if the string is a valid email format, false otherwise
 */
fun String.isValidEmail(): Boolean {
    // Regular expression pattern for email validation
    val emailPattern = "^[_A-Za-z0-9+-]+(\\.[_A-Za-z0-9+-]+)*@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*(\\.[A-Za-z]{2,})$"
    val pattern = Pattern.compile(emailPattern)
    val matcher = pattern.matcher(this)
    return matcher.matches()
}




/**
 * Converts a string to Title Case where the first letter of each word is capitalized.
 * Example: "hello world" becomes "Hello World"
 */
fun String.toTitleCase(): String {
    val sb = StringBuffer()
    // Regular expression pattern to match words in the string
    val pattern = "([a-z])([a-z]*)"
    // Only ASCII letters form words, so digits and punctuation split them: "o'neil" becomes
    // "O'Neil" and "abc2def" becomes "Abc2Def".
    val matcher = Pattern.compile(pattern, Pattern.CASE_INSENSITIVE).matcher(this)
    
    // Loop through each word match in the string
    while (matcher.find()) {
        // Capitalize first letter and make rest lowercase
        val word = matcher.group(1).uppercase(Locale.getDefault()) + 
                  matcher.group(2).lowercase(Locale.getDefault())
        // The replacement holds only letters, so no '$' or '\' needs escaping for
        // appendReplacement.
        matcher.appendReplacement(sb, word)
    }
    
    // Append the rest of the string and return the result
    return matcher.appendTail(sb).toString()
}

// Check if the string contains only letters and whitespace
 fun String.isAlphabeticOnly(): Boolean {
    // An empty string matches, so "" counts as alphabetic.
    val pattern = "^[A-Za-z\\s]*$"
    val matcher = Pattern.compile(pattern).matcher(this)
    return matcher.matches()
}



// Validate the password's minimum length
 fun String.validatePassword(confirmPassword: String): Pair<Boolean, String> {
    return when {
        this.length<8 -> Pair(false, "Password must be at least 8 characters.")
        else -> Pair(true, "")
    }
}

// Check if a string contains only alphanumeric characters or underscores
 fun String.isAlphanumeric(): Boolean {
    // An empty string matches, so "" counts as alphanumeric.
    val pattern = "^[A-Za-z0-9_]*$"
    val matcher = Pattern.compile(pattern).matcher(this)
    return matcher.matches()
}



fun Float.divideFloats(other: Float): Float {
    // Float division by zero throws nothing and yields Infinity or NaN.
    return this / other
}

 fun Int.divideIntByFloat(divisor: Float): Float {
    return this / divisor
}

fun Activity.getStoragePermissionState(): Int {
    return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        getLegacyStoragePermissionState()
    } else {
        getMediaPermissionState()
    }
}

// This function checks the permission status for Android 13 (Tiramisu) or higher
 private fun Activity.getMediaPermissionState(): Int {
    val readMediaImagesPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_IMAGES")
    val readMediaVideoPermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_MEDIA_VIDEO")

    return when {
        readMediaImagesPermission == PackageManager.PERMISSION_GRANTED &&
                readMediaVideoPermission == PackageManager.PERMISSION_GRANTED -> 0 // GRANTED

        // This branch returns 1 when rationale is false for either permission. Rationale is also
        // false before the first request, so an app that has never asked gets 1 as well as one
        // that was refused for good.
        !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_MEDIA_IMAGES") ||
                !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_MEDIA_VIDEO") -> 1 // DENIED

        else -> 2 // rationale should be shown
    }
}

// This function checks the permission status for devices with Android versions below Android 13 (API level 33)
 private fun Activity.getLegacyStoragePermissionState(): Int {
    val readStoragePermission = ContextCompat.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE")
    val writeStoragePermission = ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE")

    return when {
        readStoragePermission == PackageManager.PERMISSION_GRANTED &&
                writeStoragePermission == PackageManager.PERMISSION_GRANTED -> 0 // GRANTED

        // Same rule as the media check: 1 when either permission reports no rationale, which
        // includes never having been asked.
        !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.READ_EXTERNAL_STORAGE") ||
                !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE") -> 1 // DENIED

        else -> 2 // rationale should be shown
    }
}


fun Activity.clampContentHeight(contentHeight: Int): Int {
    Logger.log("FeedVideoAdapter Content heigh -> t$contentHeight")
    return when {
        // Max is tested before min. For a 1080 px wide screen, heights are clamped to 830..1350.
        contentHeight > maxVideoHeight -> {
            Logger.log("FeedVideoAdapter Max Height -> ${maxVideoHeight}")
            maxVideoHeight
        }

        contentHeight < minVideoHeight -> {
            Logger.log("FeedVideoAdapter Max height -> ${minVideoHeight}")
            minVideoHeight
        }

        else -> {
            Logger.log("FeedVideoAdapter Content Actual height -> $contentHeight")
            contentHeight
        }
    }
}

 fun <E> List<E>.joinWithCommas(): String {
    val stringBuilder = StringBuilder()
    for (s in this) {
        // Every element, the last included, is followed by a comma: [a, b] gives "a,b,", and an
        // empty list gives "".
        stringBuilder.append(s).append(",")
    }
    return stringBuilder.toString()
}


fun FragmentActivity.showLoginPopup(configManager: Lazy<SessionConfig>,pageName:String) {
    val loginDialog = CommonDialogVerticalButton(
        message = "",
        title = resources.getString(R.string.login_to_like) + " " + getAppName(),
        showTitle = true,
        showButtons = true,
        screenName = pageName,
        contentId = "NA",
        popupId = "login popup"
    ).apply {
        setPositiveButtonText(this@showLoginPopup.resources.getString(R.string.sign_up))
        setNegativeButtonText(this@showLoginPopup.resources.getString(R.string.log_in))

        setPositiveCallback(object : CommonDialogVerticalButton.OnPrimaryAction {
            override fun onClick() {
                // Sign-up opens the deep link with redirect_login false. Log-in, below, uses the
                // same deep link with redirect_login true.
                handleSignUpNoRedirect(configManager, this@showLoginPopup)
                dismiss()

            }
        })

        setNegativeCallback(object : CommonDialogVerticalButton.LoaderCallback{
            override fun onClick() {
                handleSignUpRedirect(configManager, this@showLoginPopup)
                dismiss()
            }
        })
    }
    loginDialog.show(this.supportFragmentManager, "TAG")
}


fun String.buildDataUri(medium: String,authority : String): String {
    val uriBuilder = Uri.Builder().apply {
        scheme("https") // Use https scheme
        authority(authority)
        appendPath("data")
        appendQueryParameter(medium, this@buildDataUri)
    }
    return uriBuilder.build().toString()
}

// Extension property for maxVideoHeight
 val Activity.maxVideoHeight: Int
    get() = getScreenWidth().divideIntByFloat(0.8f).toInt()

// Extension property for minVideoHeight
 val Activity.minVideoHeight: Int
    get() = getScreenWidth().divideIntByFloat(1.3f).toInt()


 fun Int.remainder(other: Int): Int {
    // The result takes the sign of the dividend, and a zero divisor throws ArithmeticException.
    return this % other
}

 fun String.prefixWithPackageName(context: Context?): String {
    return context?.let {
        val packageName = it.packageName
        "$packageName${"_"}$this"
    } ?: this
}


fun Activity.getScreenHeight(): Int {
   val displayMetrics = DisplayMetrics()

   return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
       val display = getDisplay()
       // With a null display the metrics are left at their zero defaults, so this returns 0.
       display?.getRealMetrics(displayMetrics)
       displayMetrics.heightPixels
   } else {
       @Suppress("DEPRECATION")
       val display = windowManager.defaultDisplay
       display.getMetrics(displayMetrics)
       displayMetrics.heightPixels
   }
}

fun Activity.getScreenWidth(): Int {
   val displayMetrics = DisplayMetrics()

   return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
       val display = getDisplay()
       display?.getRealMetrics(displayMetrics)
       displayMetrics.widthPixels
   } else {
       @Suppress("DEPRECATION")
       val display = windowManager.defaultDisplay
       display.getMetrics(displayMetrics)
       displayMetrics.widthPixels
   }
}


 fun Int.divideRoundingUp(denominator: Int): Int {
    // A remainder adds 1 to the quotient and an exact division adds nothing: 10.divideRoundingUp(5)
    // is 2, and 9.divideRoundingUp(5) is 2.
    return this / denominator + (this % denominator).let { if (it > 0) 1 else 0 }
}

/**
 * Column width: a third of the given width while syncing, otherwise half of it.
 */
 val Int.syncingContentColumnWidth: Int
    get() = if (AppState.isSyncing) this / 3 else this / 2


/**
 * Video height for a fragment, derived from the screen width at a 9:16 ratio.
 */
val Fragment.fragmentVideoHeight: Int
    get() {
        val displayMetrics = DisplayMetrics()

        val height = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val display = activity?.display
            display?.getRealMetrics(displayMetrics)
            displayMetrics.widthPixels
        } else {
            @Suppress("DEPRECATION")
            activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            displayMetrics.widthPixels
        }
        // Dividing by 0.5625 is × 16/9, so 1080 px wide gives 1920. With no activity, the metrics
        // stay zero and the result is 0.
        return (height / 0.5625f).toInt()
    }


// Extension function to check if the string length exceeds the max length
fun String.isWithinMaxLength(maxLength: Int): Boolean {
    // Strips every char up to and including the space, control chars included, the same set
    // String.trim() removes.
    val trimmedCandidate = this.trim { it <= ' ' }
    return trimmedCandidate.length <= maxLength
}

// Extension function to check if the string length is at least the min length
fun String.isAtLeastMinLength(minLength: Int): Boolean {
    val trimmedCandidate = this.trim { it <= ' ' }
    return trimmedCandidate.length >= minLength
}


fun PackageManager.isPackageInstalled(packageName: String): Boolean {
    return try {
        getApplicationInfo(packageName, 0)
        true
    } catch (e: Exception) {
        false
    }
}




// Define an UGC Type based on config response and the parital ugc parameters
fun resolveUgcType(
    configResponse: ConfigData2,
    configModel: ConfigModel,
    feedViewModel: FeedViewModel?
): UgcLayoutType {
    // Full UGC is chosen whenever UGC is on and partial UGC is off. Otherwise the bottom-bar flag
    // picks between partial and top bar.
    return if (!configResponse.ugcEnabled) {
        if (configModel.isBottomBarEnable) UgcLayoutType.PARTAIL_UGC
        else UgcLayoutType.TOP_BAR
    } else {
        if (configResponse.partialUgcEnabled) {
            // A null feedViewModel is treated as full UGC being off.
            if (feedViewModel?.isFullUgcEnabled() == true) UgcLayoutType.FULL_UGC
            else {
                if (configModel.isBottomBarEnable) UgcLayoutType.PARTAIL_UGC
                else UgcLayoutType.TOP_BAR
            }
        } else {
            UgcLayoutType.FULL_UGC
        }
    }
}


fun FragmentActivity.isFacebookLoginAndShareEnabled2(configManager: Lazy<SessionConfig>): Boolean {
   return configManager.value.configModel.isFacebookLoginAndShareEnabled()
}


fun FragmentActivity.isGoogleLoginEnabled2(configManager: Lazy<SessionConfig>): Boolean {
   return configManager.value.configModel.isGoogleLoginEnabled()
}
