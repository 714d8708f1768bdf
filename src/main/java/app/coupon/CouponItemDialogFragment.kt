/*
 * Shows one coupon in a frameless, full-width dialog where the user can redeem it, copy its code
 * or open its redemption link, then reports on dismiss whether it was redeemed during this
 * showing. onCreateView inflates the binding and onViewCreated fills it from couponItem and wires
 * the clicks. A redeem tap collects the view model's flow, and handleState turns each state into
 * view changes. Success sets couponRedeemed, which onDismiss hands to the callback together with
 * the coupon.
 */
package app.coupon

import android.annotation.SuppressLint
import android.app.ActionBar
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.DialogInterface.OnKeyListener
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.base2.showLongToastFromFragment
import app.common.util.makeScrollableInsideScrollView
import app.coupon.model.CouponItem
import app.date.formatDate
import app.result4.CouponCodeResult
import app.rewards.viewmodel.RedeemViewModel
import databinding.CouponBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class CouponItemDialogFragment(
    private val couponItem: CouponItem,
    private val onDismissCouponItemDialog: (CouponItem, Boolean) -> Unit,
) : DialogFragment() {

    /**
     * Set in onCreateView, and every use goes through a safe call, so anything that runs before
     * inflation changes nothing.
     */
    private var binding: CouponBinding? = null
    /**
     * Only a Success state sets this, so a coupon that was already redeemed when the dialog opened
     * still reports false on dismiss.
     */
    private var couponRedeemed = false

    private val viewModel: RedeemViewModel by viewModel()

    private fun bindClickListeners() {
        // Runs at the end of onViewCreated, after the binding exists and has been filled.
        binding?.let { viewBinding ->
            viewBinding.closeButton.setOnClickListener {
                onCloseClicked(it)
            }
            viewBinding.tvGetCoupon.setOnClickListener {
                onRedeemClicked(it)
            }
            viewBinding.tvRedeemNow.setOnClickListener {
                onOpenLinkClicked(it)
            }
            viewBinding.clCouponCode.setOnClickListener {
                onCopyCouponCode(viewBinding, it)
            }
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    private fun onCopyCouponCode(viewBinding: CouponBinding, view: View) {
        // If context yields null, the cast throws instead of skipping the copy.
        val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip: ClipData =
                ClipData.newPlainText("label", viewBinding.tvCouponCode.text.toString())
        clipboard.setPrimaryClip(clip)
        showLongToastFromFragment(message = getString(R.string.coupon_code_copied))
    }

    /**
     * Each call asks the view model for a new flow for this coupon's id.
     */
    private fun getCouponFlow() = viewModel.redeemCoupon(couponItem.id)

    private fun onRedeemClicked(it: View) {
        // Each tap starts another collector in the fragment's lifecycle scope. The get button is
        // hidden only once a Success arrives, so repeated taps before that collect again.
        lifecycleScope.launch {
            getCouponFlow().collect { state -> handleState(state) }
        }
    }

    private fun onOpenLinkClicked(it: View) {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(couponItem.redemptionLink)))
    }

    /**
     * This when has no else branch, so any other result kind leaves the views unchanged. Idle
     * shows the progress bar, Failure hides it, and Success shows the code and marks the coupon as
     * redeemed.
     */
    private fun handleState(state: CouponCodeResult) {
        when {
            state is CouponCodeResult.Idle -> binding?.progressBar?.visibility = View.VISIBLE

            state is CouponCodeResult.Success -> {
                binding?.successView?.visibility = View.VISIBLE
                showCoupon(true, state.getCouponCode.data.couponId)
                couponRedeemed = true
            }

            state is CouponCodeResult.Failure -> binding?.progressBar?.visibility = View.GONE
        }
    }

    /**
     * Hides progress, shows the open-link button and rewrites the points line. For example,
     * redemptionPoints 500 gives "<prefix> 500 <suffix>". With showCode false, the get button
     * stays visible and the code container is left as it was.
     */
    private fun showCoupon(showCode: Boolean, code: String) {
        binding?.let {
            it.progressBar.visibility = View.GONE
            it.tvRedeemNow.visibility = View.VISIBLE
            it.tvPoints.text = "${getString(R.string.redeemed_points_prefix)} ${couponItem.redemptionPoints} ${getString(R.string.redeemed_points_suffix)}"
            if (showCode) {
                it.tvGetCoupon.visibility = View.INVISIBLE
                binding?.let { codeBinding ->
                    codeBinding.tvCouponCode.text = code
                    codeBinding.clCouponCode.visibility = View.VISIBLE
                }
            } else {
                it.tvGetCoupon.visibility = View.VISIBLE
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme set here is what onCreateDialog later passes to CouponDialog.
        setStyle(STYLE_NO_FRAME, android.R.style.Theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The transparent window background lets the layout's own background and shape show
        // through.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding = CouponBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Width fills the screen while height follows the content. This runs on each start, once
        // the dialog exists.
        dialog?.window?.setLayout(
            ActionBar.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { viewBinding ->
            viewBinding.tvTitle.text = couponItem.couponTitle
            viewBinding.tvDescription.text = couponItem.description
            viewBinding.ivCoupon.setImageURI(couponItem.couponImage)
            // This first text reads "<points> <label>". showCoupon replaces it with the prefix and
            // suffix form.
            viewBinding.tvPoints.text =
                "${couponItem.redemptionPoints} ${viewBinding.root.context.getString(
                    R.string.points
                )}"
            viewBinding.tvEndDate.text =
                couponItem.endDate.formatDate()

            // API 24 and up use the flagged overload. Older versions fall back to the
            // single-argument form.
            viewBinding.tvHowToUse.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(couponItem.howToUse, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(couponItem.howToUse)
            }
            // Lets the how-to-use text scroll within its own bounds.
            viewBinding.tvHowToUse.movementMethod = ScrollingMovementMethod()
            viewBinding.tvHowToUse.makeScrollableInsideScrollView()
        }
        if (couponItem.isRedeemed) {
            // The empty code is never shown, because showCode is false. The already-redeemed view
            // keeps the get button and shows the link.
            showCoupon(false, "")
        }
        bindClickListeners()
    }

    /**
     * Every way of closing reaches this, including the close button and back press, so the
     * callback runs once per dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissCouponItemDialog(couponItem, couponRedeemed)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Uses the theme from setStyle in onCreate.
        return CouponDialog(context, theme)
    }

    /**
     * context!! throws if getContext() returns null.
     */
    class CouponDialog(context: Context?, themeResId: Int): Dialog(context!!, themeResId) {
        /**
         * Back press only dismisses, without calling super, which still reaches the fragment's
         * onDismiss and its callback.
         */
        @SuppressLint("GestureBackNavigation", "MissingSuperCall")
        override fun onBackPressed() {
            dismiss()
        }

        // Key listeners set from outside are ignored.
        override fun setOnKeyListener(listener: OnKeyListener?) {
        }
    }
}
