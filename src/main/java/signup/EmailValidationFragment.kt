/*
 * Checks an email address and then routes the user to sign-in or sign-up. A click on headingText
 * leads to onSubmitClick, which checks the format locally. It then collects
 * viewModel.checkValidation, and each FollowResult goes to handleValidationState. That method
 * shows or hides the progress bar, or opens the next fragment in the host SignInActivity. Every
 * step reads views through binding, which onCreateView sets.
 */
package signup

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.auth.validation.ValidationEmailRequest
import app.auth3.FollowResult
import app.base2.ToastHelper
import app.binding3.ProgressFormBinding
import app.common.util.createRoundedButtonGradient
import app.common.util.isValidEmail
import com.miriria.signup.R
import com.miriria.signup.activity.SignInActivity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import signup.viewmodel.ValidationEmailViewModel

class EmailValidationFragment : Fragment() {
    /**
     * Assigned in onCreateView, so no method that reads it may run before the view exists.
     */
    private lateinit var binding: ProgressFormBinding

    private val viewModel: ValidationEmailViewModel by viewModel()

    companion object {
        fun newInstance(): EmailValidationFragment {
            return EmailValidationFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = ProgressFormBinding.inflate(layoutInflater,container,false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The notice and trigger strings sit on two lines, and the next line makes them both bold.
        binding.footerText.text = "${getString(R.string.terms_privacy_notice)}\n${getString(R.string.terms_trigger)}"
        binding.footerText.setTypeface(binding.footerText.getTypeface(), Typeface.BOLD)
        // headingText acts as the submit control, so it gets a rounded gradient background with a
        // 50f corner radius.
        binding.headingText.background = requireContext().createRoundedButtonGradient(
            radius = 50f
        )

        setupSubmitButton()
    }

    fun setupSubmitButton() {
        binding.headingText.setOnClickListener {
            onSubmitClick(it)
        }
    }

    private fun onSubmitClick(view: View) {
        val email = binding.editText.text.toString()
        // A blank field fails before isValidEmail is checked. Either failure shows a toast and
        // sends no request.
        if(email.isBlank() || !email.isValidEmail()){
            ToastHelper.showLongToast(
                requireActivity(),
                getString(R.string.email_validation_error))
            return
        }

        // launchIn(this) collects as a child of this lifecycleScope coroutine, so the collection
        // is cancelled with the fragment's lifecycle. Each valid click starts a new collection.
        lifecycleScope.launch {
            emailValidationFlow()
                .onEach { handleValidationState(it) }
                .launchIn(this)
        }

    }

    private fun emailValidationFlow(): Flow<FollowResult> {
        // The field is read again here instead of reusing the value checked in onSubmitClick.
        val request = ValidationEmailRequest(binding.editText.text.toString())
        return viewModel.checkValidation(request)
    }


   private fun handleValidationState(response: FollowResult){
       when(response) {
           is FollowResult.Idle -> {
               // bringToFront keeps the spinner drawn above sibling views while the request is
               // pending.
               binding.progressBar.bringToFront()
               binding.progressBar.visibility = View.VISIBLE
           }
           is FollowResult.Success -> {
               binding.progressBar.visibility = View.GONE
               val isSuccess = response.response.success
               // Navigation needs both flags. For example, success true with communityAccess false
               // falls through to the error toast.
               if (isSuccess && response.response.result.communityAccess) {
                   val getEmailID = binding.editText.text.toString()
                   //navigate to sign in or sign up page
                   if (response.response.result.accountCreated) {
                       // accountCreated true opens SignInFragment, and false opens SignupFragment.
                       // The casts need the host to be SignInActivity, or they throw
                       // ClassCastException.
                       val fragment = SignInFragment.newInstance(getEmailID)
                       (requireActivity() as SignInActivity).openFragmentWithEmail(fragment, getEmailID)

                   } else {
                       val fragment = SignupFragment()
                       (requireActivity() as SignInActivity).openFragmentWithEmail(fragment, getEmailID)
                   }

               }else{
                   ToastHelper.showLongToast(
                       requireActivity(),
                       getString(R.string.email_validation_message_error)
                   )
               }
           }
           is FollowResult.Failure -> {
               // A failure only hides the spinner and shows the user no message.
               binding.progressBar.visibility = View.GONE
           }

           else -> {}
       }

   }
}
