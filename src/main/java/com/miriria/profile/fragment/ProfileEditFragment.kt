/*
 * Lets the user edit their full name, username, description and profile photo, starting from a
 * UserDetailParcelable passed in the arguments. Text watchers keep the length counters and the
 * Save button up to date, and each username edit asks EditProfileViewModel whether that name is
 * free. A photo comes from the camera or a gallery picker through onActivityResult, is cropped to
 * a 200x200 oval and uploaded as a Base64 JPEG. The URL the server returns is stored in
 * userDetail, and Save then sends it with the text fields. Missing permissions are requested
 * through the host activity, which calls back into onPermissionResult so the pending operation can
 * be retried.
 */
package com.miriria.profile.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import app.base2.BaseFragment
import com.miriria.data.network.response.HttpException
import com.miriria.domain.entities.APIError
import com.miriria.profile.ProfileActivity
import com.miriria.profile.viewstate.UserDetailParcelable
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView
import app.session.SessionConfig
import constants.requiredPermissions
import constants.requiredPermissionsBeforeAndroid13
import profilebinding.PlusSawProfileEditProfileBinding
import app.common.util.disableView
import app.common.util.enableView
import app.common.util.hideKeyboard
import utils.isValidName
import extensions.roundedBackground
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import listener.PermissionGrantedListener
import app.base2.ToastHelper
import okhttp3.ResponseBody
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import popup.AlertPopup
import popup.ConfirmationPopup
import popup.OptionsPopup
import uistate.UserProfileState as ProfileImageState
import uistate.OtherUserProfileState as ProfileUpdateState
import app.dto.EditProfileReqDto
import app.dto.EditProfileImageReqDto
import com.telvora.R
import app.result4.DataResult as UserNameState
import profile.viewmodel.EditProfileViewModel
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException

/**
 * The counter labels are built by joining text, as in "12/50", which is why this lint check is
 * suppressed.
 */
@SuppressLint("SetTextI18n")
class ProfileEditFragment : BaseFragment(), PermissionGrantedListener {

    /**
     * Resolved lazily from Koin under the "config_module" qualifier. It is read only to build the
     * FileProvider authority in launchCameraIntent.
     */
    private val configHolder: Lazy<SessionConfig> =
        KoinJavaComponent.inject(SessionConfig::class.java, named("config_module"))

    /**
     * Target file for the camera app's output. It is written by launchCameraIntent and read again
     * when result 101 arrives, so it is also kept across recreation via onSaveInstanceState.
     */
    private var photoFile: File? = null
    private lateinit var binding: PlusSawProfileEditProfileBinding
    /**
     * Profile being edited. It is null if no "user_info" argument was passed, and then every field
     * starts empty. renderProfileImageState replaces its profileImageUrl after an upload succeeds.
     */
    private var userDetail: UserDetailParcelable? = null
    private val viewModel: EditProfileViewModel by viewModel()
    /**
     * Operation to resume after permissions are granted. Until an option in the photo popup is
     * chosen it is empty, and requestPermissionsForOperation matches neither of its branches for
     * an empty value, so nothing is started.
     */
    private var pendingOperation = ""

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled camera, picker or crop screens return a result other than RESULT_OK, and they
        // are ignored here.
        if (resultCode == Activity.RESULT_OK) {

            when (requestCode) {
                // 101 is the request code launchCameraIntent uses. The captured photo is already
                // in photoFile, so the crop screen is opened on that file.
                101 -> {
                    // Crop settings: square 1:1 frame, oval overlay, no multi-touch or auto-zoom,
                    // and output resized to exactly 200x200. Passing the fragment to start() sends
                    // the crop result back to this onActivityResult.
                    CropImage.activity(Uri.fromFile(photoFile))
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(1, 1)
                        .setMultiTouchEnabled(false)
                        .setCropShape(CropImageView.CropShape.OVAL)
                        .setRequestedSize(
                            200,
                            200,
                            CropImageView.RequestSizeOptions.RESIZE_EXACT
                        )
                        .setAutoZoomEnabled(false)
                        .setInitialRotation(0)
                        .start(
                            requireActivity(),
                            this@ProfileEditFragment
                        )
                }
                // 102 is the gallery chooser started in requestPermissionsForOperation. The picked
                // image URI is read from the returned intent and given to the same crop settings
                // as the camera path.
                102 -> {
                    val pickImageResultUri =
                        CropImage.getPickImageResultUri(requireActivity(), data)
                    CropImage.activity(pickImageResultUri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setAspectRatio(1, 1)
                        .setMultiTouchEnabled(false)
                        .setCropShape(CropImageView.CropShape.OVAL)
                        .setRequestedSize(
                            200,
                            200,
                            CropImageView.RequestSizeOptions.RESIZE_EXACT
                        )
                        .setAutoZoomEnabled(false)
                        .setInitialRotation(0)
                        .start(
                            requireActivity(),
                            this@ProfileEditFragment
                        )
                }
                // This matches the request code the cropping library uses for the result of its
                // crop screen.
                203 -> {
                    val result = CropImage.getActivityResult(data)
                    if (resultCode == Activity.RESULT_OK) {
                        // The cropped image is shown at once, before the upload finishes.
                        binding.profileImage.setImageURI(result.uri)
                        // The cropped file is loaded as a Bitmap through the content resolver so
                        // that it can be re-encoded for upload.
                        val bitmap = MediaStore.Images.Media.getBitmap(
                            context?.contentResolver,
                            result.uri
                        )
                        // The bitmap is re-encoded as a JPEG at quality 25 and wrapped as a data
                        // URI, for example "data:image/jpeg;base64,/9j/...". Base64.DEFAULT wraps
                        // its output with line breaks. If the bitmap is null, an empty string is
                        // sent.
                        val base64 = if (bitmap != null) {
                            val byteArrayOutputStream = ByteArrayOutputStream()
                            bitmap.compress(Bitmap.CompressFormat.JPEG, 25, byteArrayOutputStream)
                            val encodedString = Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT)
                            "data:image/jpeg;base64,$encodedString"
                        } else {
                            ""
                        }
                        val imageRequest = EditProfileImageReqDto(
                            base64
                        )
                        // Each upload runs in its own coroutine tied to the fragment's lifecycle.
                        // Its Loading, Success and Failure states drive renderProfileImageState.
                        lifecycleScope.launch {
                            updateProfileImageFlow(imageRequest).collectLatest { renderProfileImageState(it) }
                        }
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The camera path is restored here. If the fragment is recreated while the camera app is
        // open, result 101 can still find the captured file.
        photoFile = savedInstanceState?.getString("photo_file")?.let { File(it) }
        if(arguments!=null){
            // If the bundle has no "user_info" entry, userDetail stays null and the form starts
            // blank.
            userDetail = arguments?.getParcelable("user_info")
        }

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        photoFile?.let { outState.putString("photo_file", it.absolutePath) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is created here, so every binding access in this class assumes onCreateView
        // has already run.
        binding = PlusSawProfileEditProfileBinding.inflate(inflater, container, false)
        setupToolbar(binding.toolbarContainer)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Save starts rounded and disabled. Only a later edit, a free username or a finished photo
        // upload enables it.
        binding.txtSave.background = requireContext().roundedBackground(50F)
        (activity as ProfileActivity).setPermissionGrantedListener(this)
        getTitleView()?.visibility = View.VISIBLE
        getTitleView()?.text = resources.getString(R.string.title_edit)
        binding.txtSave.disableView()
        val drawableCorrect = binding.profileImage
        drawableCorrect.setImageURI(userDetail?.profileImageUrl)
        binding.fullName.setText(userDetail?.fullName)
        // Counters are set from the prefilled text, because the watchers added later in
        // bindListeners fire only on changes. A 12-character name shows "12/50".
        binding.txtNameCount.text =
            binding.fullName.text.toString().length.toString() + "/50"
        binding.userName.setText(userDetail?.userName)
        // The marker is shown only when a non-empty username was passed in. A null username falls
        // back to -1, which fails the > 0 test, so the marker is hidden.
        binding.obvaToProfileAdd.visibility =
            if ((userDetail?.userName?.length ?: -1) > 0) View.VISIBLE else View.GONE
        binding.userNameCount.text =
            binding.userName.text.toString().length.toString() + "/15"
        binding.description.setText(userDetail?.description)
        binding.descriptionCount.text =
            binding.description.text.toString().length.toString() + "/200"
        // Listeners are attached after the fields are filled, so filling them does not trigger
        // counter updates, enable Save or start a username check.
        bindListeners()
    }

    fun bindListeners() {
        binding.fullName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A null sequence counts as 0. Any change to the name, even deleting text, enables
                // Save again, and validation is left to the Save click.
                binding.txtNameCount.text = "${s?.length ?: 0}/50"
                binding.txtSave.enableView()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.userName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The username counter tracks a 15-character limit, so a 7-character name shows
                // "7/15".
                binding.userNameCount.text = "${s?.length ?: 0}/15"
            }

            override fun afterTextChanged(s: Editable?) {
                // Clearing the field hides the availability text, spinner and both icons, and no
                // check is started for an empty name.
                if (s.isNullOrEmpty()) {
                    binding.obvaToProfileIsUserNameAvailable.visibility = View.GONE
                    binding.obvaToProfileUserNmaeProgressBar.visibility = View.GONE
                    binding.obvaToProfileRightImage.visibility = View.GONE
                    binding.obvaToProfileErrorImage.visibility = View.GONE
                } else {
                    // Each non-empty edit starts a new availability check. Earlier checks are not
                    // cancelled, which is why renderUserNameState compares each reply with the
                    // current text.
                    checkUserNameAvailability(s.toString())
                }
            }
        })
        binding.description.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The description uses the same pattern as the name field. Its counter shows a
                // limit of 200, and any edit enables Save.
                binding.descriptionCount.text = "${s?.length ?: 0}/200"
                binding.txtSave.enableView()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        getBackButton()?.setOnClickListener {
            activity?.onBackPressed()
        }
        getCloseButton()?.setOnClickListener { activity?.onBackPressed() }
        binding.profileImage.setOnClickListener {
            val optionsPopup =
                OptionsPopup(resources.getString(R.string.profile_photo_options_title), true)
            optionsPopup.isCancelable = true
            optionsPopup.setFirstOptionText(resources.getString(R.string.miriria_common_edit))
            optionsPopup.setSecondOptionText(resources.getString(R.string.miriria_common_delete))
            // Choosing an option records CAMERA as the pending operation first. If permissions
            // have to be requested, onPermissionResult can then resume it.
            optionsPopup.setOnOptionSelectedListener {
                pendingOperation = "CAMERA"
                openCamera()
                optionsPopup.dismiss()
            }
            // If the fragment is not attached to an activity, the click does nothing and no popup
            // is shown.
            optionsPopup.show(activity?.supportFragmentManager ?: return@setOnClickListener, "TAG")
        }
        binding.txtSave.setOnClickListener {
            // Checks run in a fixed order and stop at the first failure, which shows a toast and
            // focuses the field at fault. The name checks are: empty, shorter than 3, longer than
            // 50, then isValidName. For example, "Al" fails the minimum-length check.
            var isInvalid = false
            if (binding.fullName.text.toString().isEmpty()) {
                ToastHelper.showShortToast(requireContext(), resources.getString(R.string.full_name_required))
                isInvalid = true
                binding.fullName.requestFocus()
            } else if (binding.fullName.text.toString().length < 3) {
                ToastHelper.showShortToast(requireContext(), resources.getString(R.string.full_name_min_length))
                isInvalid = true
                binding.fullName.requestFocus()
            } else if (binding.fullName.text.toString().length > 50) {
                ToastHelper.showShortToast(requireContext(), resources.getString(R.string.full_name_max_length))
                isInvalid = true
                binding.fullName.requestFocus()
            } else if (!binding.fullName.text.toString().trim().isValidName()) {
                ToastHelper.showLongToast(context, getString(R.string.invalid_full_name))
                binding.fullName.requestFocus()
                isInvalid = true
            } else {
                // The username must be non-empty and the error icon must be hidden. Save can be
                // enabled again by name or description edits while the name is taken, so this
                // visibility check is what actually blocks a taken username.
                if (binding.userName.text.toString().isNotEmpty() &&
                    binding.obvaToProfileErrorImage.visibility != View.VISIBLE
                ) {
                    if (binding.description.text.toString().length > 200) {
                        ToastHelper.showShortToast(requireContext(), resources.getString(R.string.description_max_length))
                        isInvalid = true
                        binding.description.requestFocus()
                    }
                } else {
                    ToastHelper.showShortToast(requireContext(), resources.getString(R.string.invalid_username))
                    isInvalid = true
                    binding.userName.requestFocus()
                }
            }
            if (!isInvalid) {
                // The image URL comes from userDetail, not from the view. A new photo is therefore
                // sent only after renderProfileImageState has stored the uploaded URL.
                val editProfileRequest = EditProfileReqDto(
                    binding.description.text.toString(),
                    binding.fullName.text.toString(),
                    userDetail?.profileImageUrl.toString(),
                    binding.userName.text.toString(),
                    ""
                )
                // The result of the update is rendered by renderProfileUpdateState, whose Success
                // state closes the screen.
                lifecycleScope.launch {
                    updateProfileFlow(editProfileRequest).collectLatest { renderProfileUpdateState(it) }
                }
            }
        }
        binding.dismissKeyboard.setOnClickListener { requireContext().hideKeyboard() }
    }

    private fun openCamera() {
        // If permissions are already granted, the camera opens at once. Otherwise the CAMERA
        // request path is taken and the retry happens later in onPermissionResult.
        if (hasAllPermissions()) {
            launchCameraIntent()
        } else {
            requestPermissionsForOperation("CAMERA")
        }
    }

    /**
     * Launches the device's camera app to capture a photo.
     * Checks for existence of target directory and creates if needed.
     * Starts camera app with intent if photo file created, otherwise shows an error message.
     */
    @SuppressLint("NewApi")
    fun launchCameraIntent() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        // Photos go to a "Miriria" folder in the app-specific external pictures directory. If
        // mkdirs fails, or createTempFile throws, photoFile becomes null and the error toast below
        // is shown.
        val imagePath =
            File(requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Miriria")
        val isDirectoryCreated: Boolean = if (!imagePath.exists()) {
            imagePath.mkdirs()
        } else true
        if (isDirectoryCreated)
            photoFile = try {
                // createTempFile adds a unique part between prefix and suffix, giving names like
                // PROFILE_IMG123456.jpg, so earlier captures are not overwritten.
                File.createTempFile(
                    "PROFILE_IMG",
                    ".jpg",
                    imagePath
                )
            } catch (ex: IOException) {
                null
            }
        else
            photoFile = null
        if (photoFile == null)
            ToastHelper.showLongToast(context, getString(R.string.camera_error))
        else {
            val pickupActivity = takePictureIntent.resolveActivity(requireActivity().packageManager)
            // If no app can handle the capture intent, nothing is started and no message is shown.
            if (pickupActivity != null) {
                val photoURI: Uri? = photoFile?.let {
                    // The authority is the configured app context's package name plus
                    // ".presentation.fileprovider". FileProvider needs it to match a provider
                    // declared for the app, and the camera app writes through the content URI it
                    // returns.
                    FileProvider.getUriForFile(
                        requireContext(),
                        "${configHolder.value.configModel.appContext?.packageName}.presentation.fileprovider",
                        it
                    )
                }
                takePictureIntent.putExtra(
                    MediaStore.EXTRA_OUTPUT,
                    photoURI
                )
                startActivityForResult(takePictureIntent, 101)
            }
        }
    }

    /**
     * Starts the camera or the gallery picker for the given operation,
     * or requests the missing permissions first.
     */
    fun requestPermissionsForOperation(operationBy: String) {
        // Both branches first check hasAllPermissions. When something is missing, they request
        // only the permissions not yet granted, choosing the list for the running SDK: the older
        // list below Android 13.
        if (operationBy == "CAMERA") {
            if (hasAllPermissions()) {
                launchCameraIntent()
            } else {
                val missingPermissions = mutableListOf<String>()
                val perms =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) requiredPermissionsBeforeAndroid13 else requiredPermissions
                perms.forEach {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            it
                        ) != PERMISSION_GRANTED
                    ) {
                        missingPermissions.add(it)
                    }
                }
                // Permissions are requested on the activity with request code 100, not on the
                // fragment, so the result reaches the host activity. The retry depends on that
                // activity calling onPermissionResult.
                activity?.let {
                    ActivityCompat.requestPermissions(
                        it, missingPermissions.toTypedArray(),
                        100
                    )
                }
            }
        } else if (operationBy == "GALLERY") {
            if (hasAllPermissions()) {
                val intent = Intent()
                intent.type = "image/*"
                intent.action = Intent.ACTION_GET_CONTENT
                startActivityForResult(
                    Intent.createChooser(intent, getString(R.string.pick)),
                    102
                )

            } else {
                val missingPermissions = mutableListOf<String>()
                val perms =
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) requiredPermissionsBeforeAndroid13 else requiredPermissions
                perms.forEach {
                    if (ContextCompat.checkSelfPermission(
                            requireContext(),
                            it
                        ) != PERMISSION_GRANTED
                    ) {
                        missingPermissions.add(it)
                    }
                }
                activity?.let {
                    ActivityCompat.requestPermissions(
                        it, missingPermissions.toTypedArray(),
                        100
                    )
                }
            }

        }
    }

    /**
     * Called through PermissionGrantedListener, with which this fragment registers itself on
     * ProfileActivity in onViewCreated. If everything is granted, the pending operation is
     * retried. Otherwise a retry popup is shown.
     */
    override fun onPermissionResult() {
        if (hasAllPermissions()) {
            requestPermissionsForOperation(pendingOperation)
        } else {
            // The denial message depends on the version: below Android Q it uses one string, and
            // from Q on it uses another.
            val message = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q)
                resources.getString(R.string.permissions_denied_message)
            else resources.getString(R.string.permissions_denied_message_android_q)



            val confirmationPopupFragment =
                // popup.ConfirmationPopup shows one text (after an image URL, none here): the title and
                // the message go together.
                ConfirmationPopup(
                    "",
                    resources.getString(R.string.permissions) + "\n" + message,
                    true,
                    true,
                    "Profile",
                    "NA",
                    "confirmation popup"
                )

            confirmationPopupFragment.setCancelText(resources.getString(R.string.gludin_comman_permissions_quit))
            confirmationPopupFragment.setConfirmText(resources.getString(R.string.gludin_comman_try_again))
            // The popup cannot be cancelled, so the user must choose. "Try again" requests the
            // pending operation's permissions again, and "Quit" only closes the popup.
            confirmationPopupFragment.isCancelable = false
            confirmationPopupFragment.setConfirmListener(object : ConfirmationPopup.ConfirmListener {
                override fun onClick() {
                confirmationPopupFragment.dismiss()
                requestPermissionsForOperation(pendingOperation)

            } })
            confirmationPopupFragment.setCancelListener(object : ConfirmationPopup.CancelListener {
                override fun onClick() {
                confirmationPopupFragment.dismiss()

            } })

            // If the fragment is detached, the method returns without showing the popup.
            confirmationPopupFragment.show(
                activity?.supportFragmentManager
                    ?: return, "TAG"
            )
        }
    }

    fun hasAllPermissions(): Boolean {
        // Permissions are checked against the host activity. If the fragment is detached, let
        // yields null, which never equals PERMISSION_GRANTED, so the check is false. An empty
        // permission list would make all() return true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return requiredPermissionsBeforeAndroid13.all {
                activity?.let { host ->
                    ContextCompat.checkSelfPermission(
                        host,
                        it
                    )
                } == PERMISSION_GRANTED
            }
        } else {
            return requiredPermissions.all {
                activity?.let { host ->
                    ContextCompat.checkSelfPermission(
                        host,
                        it
                    )
                } == PERMISSION_GRANTED
            }
        }

    }

    private fun renderProfileUpdateState(state: ProfileUpdateState) {
        // Loading blocks Save and greys it out. Success and Failure both make Save clickable again
        // with the enabled colour, so a failed save can be retried.
        if (state is ProfileUpdateState.Loading) {
            binding.txtSave.isClickable = false
            binding.progressBar.visibility = View.VISIBLE
            binding.txtSave.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.disabled
                )
            )
        } else if (state is ProfileUpdateState.Success) {
            binding.txtSave.isClickable = true
            binding.progressBar.visibility = View.GONE
            binding.txtSave.setTextColor(ContextCompat.getColor(requireContext(), R.color.enabled))
            // The returned user details are saved through the view model in a separate coroutine,
            // while the success popup is shown.
            lifecycleScope.launch{ viewModel.saveUserDetails(state.userProfile.userDetails) }
            // Pressing OK on the success alert finishes the host activity, which closes the edit
            // screen.
            val confirmationPopup = AlertPopup(
                resources.getString(R.string.profile_update_title),
                resources.getString(R.string.miriria_profile_update_success),
                resources.getString(R.string.miriria_common_ok),
                action = { activity?.finish() }
            )
            confirmationPopup.show(activity?.supportFragmentManager ?: return, "TAG")
        } else if (state is ProfileUpdateState.Failure) {
            binding.txtSave.isClickable = true
            binding.progressBar.visibility = View.GONE
            binding.txtSave.setTextColor(ContextCompat.getColor(requireContext(), R.color.enabled))
            // For HTTP errors, the response body is parsed as APIError and its statusMessage is
            // shown only if it is not blank. If parsing fails, or the message is blank, no toast
            // appears. Any other failure shows the generic error text.
            if (state.throwable is HttpException) {
                val body: ResponseBody? =
                    (state.throwable as HttpException).body
                val error = try {
                    Gson().fromJson<APIError>(body?.charStream(), APIError::class.java)
                } catch (e: JsonParseException) {
                    null
                }
                if (error != null) {
                    val statusMessage = error.statusMessage
                    if (!(statusMessage == null || statusMessage.isBlank()))
                        Toast.makeText(activity, error.statusMessage, Toast.LENGTH_LONG).show()
                }
            } else Toast.makeText(
                activity,
                activity?.getString(R.string.miriria_common_error),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * These wrappers return the view model's flows. Each caller collects one inside
     * lifecycleScope, and collection stops when the fragment's lifecycle ends.
     */
    private fun updateProfileFlow(param: EditProfileReqDto) =
        viewModel.editProfile(param)

    private fun updateProfileImageFlow(param: EditProfileImageReqDto) =
        viewModel.editProfileImage(param)

    private fun checkUserNameFlow(userName: String) =
        viewModel.checkUsrName(userName)

    private fun renderProfileImageState(state: ProfileImageState) {
        // Save is blocked while the photo uploads, so a save cannot go out with the old image URL.
        // Only the separate saveProgressBar is shown.
        if (state is ProfileImageState.Loading) {
            binding.txtSave.isClickable = false
            binding.saveProgressBar.visibility = View.VISIBLE
        } else if (state is ProfileImageState.Success) {
            binding.saveProgressBar.visibility = View.GONE
            // The uploaded URL replaces the one in userDetail. The next Save click sends it in
            // EditProfileReqDto.
            userDetail?.profileImageUrl = state.userProfile.profileImageUrl.imageUrl
            binding.txtSave.enableView()
        } else if (state is ProfileImageState.Failure) {
            // On failure, userDetail keeps its previous URL, although the preview already shows
            // the cropped image.
            binding.txtSave.isClickable = true
            binding.saveProgressBar.visibility = View.GONE
        }
    }

    private fun checkUserNameAvailability(userName: String) {
        lifecycleScope.launch {
            checkUserNameFlow(userName).collectLatest { renderUserNameState(it) }
        }
    }

    private fun renderUserNameState(state: UserNameState) {
        when (state) {
            is UserNameState.Loading -> {
                binding.obvaToProfileIsUserNameAvailable.visibility = View.GONE
                binding.obvaToProfileUserNmaeProgressBar.visibility = View.VISIBLE
                binding.obvaToProfileRightImage.visibility = View.GONE
                binding.obvaToProfileErrorImage.visibility = View.GONE
            }
            is UserNameState.Success -> {
                val success = state.data
                binding.obvaToProfileUserNmaeProgressBar.visibility = View.GONE
                binding.obvaToProfileIsUserNameAvailable.visibility =
                    View.GONE
                // Only the answer for the name now in the field may change the tick or error icon
                // and the Save state. Any other response only hides the spinner, so a reply for an
                // older keystroke cannot overwrite the current result.
                if (binding.userName.text.toString() == success.searchUserName) {
                    // The tick enables Save. A taken name shows the error icon and message and
                    // disables Save, and the Save click's visibility check also rejects it.
                    if (success.data.available == true) {
                        binding.obvaToProfileRightImage.visibility = View.VISIBLE
                        binding.txtSave.enableView()
                    } else {
                        binding.obvaToProfileErrorImage.visibility = View.VISIBLE
                        binding.obvaToProfileRightImage.visibility = View.GONE
                        binding.obvaToProfileIsUserNameAvailable.text =
                            getString(R.string.username_not_available)
                        binding.obvaToProfileIsUserNameAvailable.visibility =
                            View.VISIBLE
                        binding.txtSave.disableView()
                    }
                }
            }
            else -> {
                // Any other state, such as a failed check, only hides the spinner. Icons and Save
                // are left as they were.
                binding.obvaToProfileUserNmaeProgressBar.visibility = View.GONE
            }
        }
    }
}
