/*
 * Collects the details for a membership purchase and hands the user on to payment. onCreate reads
 * the membership item from the intent, styles the header and price texts, wires the jersey list,
 * the pincode watcher and three spinners, then asks the view model for jerseys and shipment
 * details. States, cities, price and one-off events come back through LiveData observers that
 * rebuild the spinners and react to events. The state and city spinners share index positions with
 * the `states` and `cities` fields, whose entry 0 is always an inserted "Select …" placeholder. A
 * GoBackToPaymentScreen event records user properties, opens MembershipPaymentGatewayActivity and
 * finishes this screen.
 */
package com.telvora.ui.membership

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.membership.adapters.JerseyAdapter
import app.base.BaseActivity
import app.base.JerseyListener as JerseyCallback
import app.base2.ScreenEvent as UiEvent
import app.databinding.JerseyFormBinding as FillMembershipBinding
import app.viewmodel2.MembershipFormViewModel as MembershipViewModel

import analytics.CardType
import analytics.ChromeLauncher as ChromeUtil
import analytics.CommentHelper
import analytics.FirebaseAnalyticsTracker

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.telvora.R
import com.telvora.repository.models.mapped.Cities
import com.telvora.repository.models.mapped.JerseyDetailsItem
import com.telvora.repository.models.mapped.MembershipItem
import com.telvora.repository.models.mapped.States
import com.telvora.ui.main.MainActivity

import dagger.android.DispatchingAndroidInjector

import javax.inject.Inject

import sizechart.SizeChartDialogFragment

import analytics.Analytics
import analytics.AnalyticsFactory

class FillMembershipFormActivity : BaseActivity<FillMembershipBinding, MembershipViewModel>() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    @Inject
    lateinit var jerseyAdapter: JerseyAdapter
    /**
     * Assigned only in createViewModel, so every use in onCreate and later depends on that method
     * having run first.
     */
    private lateinit var viewModel: MembershipViewModel
    @Inject
    lateinit var appTracking: FirebaseAnalyticsTracker
    private var analytics: Analytics? = null

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var chromeUtil: ChromeUtil

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    private var binding: FillMembershipBinding? = null
    private var membershipItem: MembershipItem? = null
    /**
     * Holds the same list the city spinner adapter shows, including the placeholder at index 0, so
     * a spinner position can index it directly.
     */
    var cities: ArrayList<Cities>? = null
    var states: ArrayList<States>? = null
    /**
     * Both flags start false so that the first onItemSelected callback is ignored, which a Spinner
     * delivers when it first lays out its selection; only later callbacks are treated as user
     * choices.
     */
    var stateSpinnerActive = false
    var citySpinnerActive = false
    private var fromMembership = false
    /**
     * Positions in this list match the relation spinner's positions, which its listener uses to
     * look up the chosen text.
     */
    val relationOptions by lazy { arrayListOf<String>() }

    override fun createViewModel(): MembershipViewModel {
        viewModel = ViewModelProvider(this, viewModelFactory).get(MembershipViewModel::class.java)
        return viewModel
    }

    override fun getBindingVariable(): Int {
        return 10
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_fill_membership_form
    }

    /**
     * Coming from the membership flow, the home screen is started before the default back handling
     * runs; otherwise the activity is only finished.
     */
    override fun onBackPressed() {
        if (fromMembership) {
            openHome()
        } else {
            finish()
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = viewDataBinding
        // Without a "membership_item" extra the let block below is skipped, so no observers,
        // spinners or watchers are set up and the form stays inert.
        membershipItem = intent?.getParcelableExtra("membership_item")
        fromMembership = intent?.getBooleanExtra("from_membership", false) ?: false

        // Listeners are attached before the spinner adapters exist, and observers are registered
        // before the shipment, state and city data is requested, so results arriving later find
        // the UI ready.
        membershipItem?.let { it ->
            viewModel.bindMembershipItem(it, resources.getColor(R.color.golden))
            applyCardTheme(it.membershipProductId)
            showDiscountText(it)
            observeViewModel()
            setupSpinnerListeners()
            setupJerseyList(it.membershipProductId)
            setupPincodeWatcher()
            viewModel.updateJerseyItems(membershipItem?.jerseyList)
            viewModel.loadShipmentDetails()
            setupRelationSpinner()
        }
    }

    /**
     * Fires on every resume, so returning to this screen from another one logs a second PAGEVIEW.
     */
    override fun onResume() {
        super.onResume()
        val pageAnalytics = AnalyticsFactory.getInstance(this)
        val properties: MutableMap<String, String> = LinkedHashMap()
        properties["screenName"] = "Membership-Form"
        pageAnalytics.pushEvent("PAGEVIEW", properties, this)
    }

    /**
     * Messages become toasts and loading events go back into the view model. Any event type not
     * listed falls into the empty else branch and is ignored.
     */
    private fun handleEvent(it: UiEvent) {
        when (it) {
            is UiEvent.DisplayMessages -> Toast.makeText(
                this@FillMembershipFormActivity,
                it.message,
                Toast.LENGTH_SHORT
            ).show()
            is UiEvent.LoadingState -> viewModel.setLoading(it.state)
            is UiEvent.GoBackToPaymentScreen -> {
                analytics = AnalyticsFactory.getInstance(this);
                // Each get() result goes through Kotlin's nullable toString, so an unset field is
                // stored as the text "null" rather than skipped.
                analytics?.setUserProperty(
                    "fullname",
                    viewModel.fullName.get().toString()
                )
                analytics?.setUserProperty("email", viewModel.email.get().toString())
                analytics?.setUserProperty("phone", viewModel.mobile.get().toString())
                analytics?.setUserProperty("pincode", viewModel.pincode.get().toString())
                analytics?.setUserProperty(
                    "membership type",
                    viewModel.membershipCardName.get().toString()
                )
                analytics?.setUserProperty("Price", viewModel.priceText.get().toString())
                appTracking.logEvent("membership_details_submit", null)
                val intent =
                    Intent(this@FillMembershipFormActivity, MembershipPaymentGatewayActivity::class.java)
                intent.putExtra("status_id", it.prodCartId)
                intent.putExtra("cardName", it.cardName)
                startActivity(intent)
                // The form is finished after the payment screen starts, so going back from payment
                // does not return here.
                finish()
            }
            is UiEvent.ClickedOnRetry -> {
                val url = viewModel.termsUrl
                // When openCustomTab returns false the same URL is handed to a plain ACTION_VIEW
                // intent. startActivitySafely takes the text to show if no app can handle it.
                if (!chromeUtil.openCustomTab(this@FillMembershipFormActivity, url)) {
                    openLink(url)
                }
            }
            else -> {}
        }
    }

    private fun openLink(url: String) {
        CommentHelper.startActivitySafely(
            this,
            Intent(Intent.ACTION_VIEW, Uri.parse(url)),
            "No Activity Found to Open Link"
        )
    }

    private fun openHome() {
        val intent = Intent(this@FillMembershipFormActivity, MainActivity::class.java)
        startActivity(intent)
    }

    /**
     * Restores the saved city after the city list loads. An empty or null cityId leaves the
     * spinner alone. A non-numeric cityId makes toInt throw. A null index from getCityIndex leaves
     * the current selection.
     */
    private fun selectSavedCity() {
        if (TextUtils.isEmpty(viewModel.cityId.get())) return
        val cityId = viewModel.cityId.get()?.toInt() ?: return
        viewModel.getCityIndex(cityId)?.let {
            binding?.spinner?.setSelection(
                it
            )
        }
    }

    /**
     * The passed list is changed in place: a placeholder with cityId 0 goes to index 0, so a list
     * of 5 cities shows 6 rows and real cities start at position 1.
     */
    private fun setupCitySpinner(cities: ArrayList<Cities>) {
        val citiesList = Cities().apply {
            this.name = "Select City"; stateId = 0; cityId = 0
        }
        cities.add(0, citiesList)
        val adapter: ArrayAdapter<Cities> = object :
            ArrayAdapter<Cities>(
                this@FillMembershipFormActivity, android.R.layout.simple_list_item_1, cities
            ) {
            override fun getCount(): Int {
                return cities.size
            }

            // Row 0 of the dropdown uses the hint layout and no text is set on it. Other rows
            // inflate the platform dropdown item and apply the asset font, a fixed colour, size 16
            // and padding.
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val inflater =
                    this@FillMembershipFormActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val spinnerView: View =
                    if (position == 0) {
                        inflater.inflate(R.layout.layout_hint_spinner, parent, false)
                    } else {
                        val view =
                            inflater.inflate(
                                android.R.layout.simple_spinner_dropdown_item,
                                parent, false
                            )
                        val tv = view.findViewById<View>(android.R.id.text1) as TextView
                        tv.text = cities[position].name
                        tv.typeface = Typeface.createFromAsset(context.assets, "fonts/NoirProRegular.ttf")
                        tv.setTextColor(Color.parseColor("#093F89"))
                        tv.textSize = 16f
                        tv.setPadding(20, 0, 0, 10)
                        view
                    }
                return spinnerView
            }

            // The result of super.getView is discarded and a new TextView is built on each call,
            // ignoring convertView. Position 0 keeps the grey hint colour, and any other position
            // gets the fixed text colour.
            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                super.getView(position, convertView, parent)
                val tv = TextView(context)
                tv.setTextColor(Color.GRAY)
                tv.typeface = Typeface.createFromAsset(context.assets, "fonts/NoirProRegular.ttf")
                tv.textSize = 16f
                val layoutParams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                tv.setPadding(20, 0, 0, 10)
                if (position == 0) {
                    tv.text = ""
                    tv.text = cities[position].name
                } else {
                    tv.text = cities[position].name
                    tv.typeface =
                        Typeface.createFromAsset(context.assets, "fonts/NoirProRegular.ttf")
                    tv.setTextColor(Color.parseColor("#093F89"))
                }
                tv.layoutParams = layoutParams
                return tv
            }
        }
        binding?.spinner?.adapter = adapter
    }

    /**
     * For a 20 percent item priced 799, the text is "20% Discounted Price: ₹799". The green span
     * runs from just after the first colon to the end, colouring " ₹799".
     */
    private fun showDiscountText(it: MembershipItem) {
        val quote =
            it.membershipDiscountPercent.toString() + "% Discounted Price: ₹" + it.membershipDiscountedPrice

        val styledQuote = SpannableString(quote)
        styledQuote.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.green_text_color)),
            quote.indexOf(":") + 1,
            quote.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.messageTextView?.setText(styledQuote, TextView.BufferType.SPANNABLE)
    }

    /**
     * Same restore logic as selectSavedCity, applied to the state spinner (thirdSpinner) with
     * viewModel.stateId.
     */
    private fun selectSavedState() {
        if (TextUtils.isEmpty(viewModel.stateId.get())) return
        val stateId = viewModel.stateId.get()?.toInt() ?: return
        viewModel.getStateIndex(stateId)?.let {
            binding?.thirdSpinner?.setSelection(
                it
            )
        }
    }

    /**
     * Like setupCitySpinner, this inserts a placeholder with stateId 0 at index 0 of the given
     * list, which is the same object later held in `states`.
     */
    private fun setupStateSpinner(states: ArrayList<States>) {
        val stateList = States()
        stateList.apply {
            name = "Select State"; stateId = 0; countryId = 0
        }
        states.add(0, stateList)
        val adapter: ArrayAdapter<States> = object :
            ArrayAdapter<States>(
                this@FillMembershipFormActivity, android.R.layout.simple_list_item_1, states
            ) {
            override fun getCount(): Int {
                return states.size
            }

            // The dropdown rows are styled like the city rows, except that the custom font is not
            // applied here.
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val inflater =
                    this@FillMembershipFormActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val spinnerView: View =
                    if (position == 0) {
                        inflater.inflate(R.layout.layout_hint_spinner, parent, false)
                    } else {
                        val view =
                            inflater.inflate(
                                android.R.layout.simple_spinner_dropdown_item,
                                parent, false
                            )
                        val tv = view.findViewById<View>(android.R.id.text1) as TextView
                        tv.text = states[position].name
                        tv.setTextColor(Color.parseColor("#093F89"))
                        tv.textSize = 16f
                        tv.setPadding(20, 0, 0, 10)
                        view
                    }
                return spinnerView
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                super.getView(position, convertView, parent)
                val tv = TextView(context)
                tv.setTextColor(Color.GRAY)
                tv.typeface = Typeface.createFromAsset(context.assets, "fonts/NoirProRegular.ttf")
                tv.textSize = 16f
                val layoutParams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                tv.setPadding(20, 0, 0, 10)
                if (position == 0) {
                    tv.text = ""
                    tv.text = states[position].name
                } else {
                    tv.text = states[position].name
                    tv.typeface =
                        Typeface.createFromAsset(context.assets, "fonts/NoirProRegular.ttf")
                    tv.setTextColor(Color.parseColor("#093F89"))
                }
                tv.layoutParams = layoutParams
                return tv
            }
        }
        binding?.thirdSpinner?.adapter = adapter
    }

    /**
     * Only the four known card ids change the header colours. Any other product id leaves the
     * layout's default colours in place.
     */
    private fun applyCardTheme(productId: Int) {
        if (productId == CardType.SILVER_CARD_ID.id) {
            binding?.confirmTitleView?.setTextColor(resources.getColor(R.color.colorPrimary))
            binding?.confirmTitleView?.setBackgroundColor(resources.getColor(R.color.squad_list_color))
        } else if (productId == CardType.JUNIOR_CARD_ID.id) {
            binding?.confirmTitleView?.setTextColor(resources.getColor(R.color.colorPrimary))
            binding?.confirmTitleView?.setBackgroundColor(resources.getColor(R.color.junior_membership_background))
        } else if (productId == CardType.GOLD_CARD_ID.id) {
            binding?.confirmTitleView?.setTextColor(resources.getColor(R.color.colorPrimary))
            binding?.confirmTitleView?.setBackgroundColor(resources.getColor(R.color.golden))
        } else if (productId == CardType.DIAMOND_CARD_ID.id) {
            binding?.confirmTitleView?.setTextColor(resources.getColor(R.color.golden))
            binding?.confirmTitleView?.setBackgroundColor(resources.getColor(R.color.colorPrimary))
        }
    }

    /**
     * Jersey rows get their pricing from the view model for this product id. A category tap is
     * routed to updateJerseyCategory and a size choice to updateJerseySize.
     */
    private fun setupJerseyList(productId: Int) {
        binding?.jerseyDetailsList?.adapter = jerseyAdapter
        jerseyAdapter.setJerseyDetailsMap(viewModel.getPricingMap(productId))
        jerseyAdapter.setViewModel(object : JerseyCallback {
            override fun onJerseyClick(jerseyDetailsItem: JerseyDetailsItem, category: String) {
                viewModel.updateJerseyCategory(jerseyDetailsItem, category)
            }

            override fun onJerseyBuy(jerseyDetailsItem: JerseyDetailsItem, size: String) {
                viewModel.updateJerseySize(jerseyDetailsItem, size)
            }
        })
    }

    private fun setupPincodeWatcher() {
        binding?.pincodeInput?.addTextChangedListener(object : TextWatcher {
            // Each edit first marks the pincode invalid, and a lookup starts only when the text is
            // exactly 6 characters. Typing a fifth digit leaves it invalid, the sixth triggers
            // fetchPincodeInfo, and a seventh makes it invalid again without a lookup.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.pincodeValid.set(false)
                if (s?.length == 6) {
                    viewModel.fetchPincodeInfo()
                } else {
                    viewModel.pincodeValid.set(false)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
    }

    private fun setupSpinnerListeners() {
        binding?.thirdSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Picking position 2 reads states[2].stateId. Say it is 14: "14" is compared with the
            // stored string, and when it differs the state is saved, the city is cleared and the
            // cities for 14 are loaded. Picking the placeholder stores "0". A null `states` makes
            // stateId null and stores the text "null".
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (stateSpinnerActive) {
                    val state = states?.get(position)
                    val stateId = state?.stateId
                    if (stateId.toString() != viewModel.stateId.get()) {
                        viewModel.stateId.set(stateId.toString())
                        viewModel.cityId.set("")
                        viewModel.loadCities(stateId)
                    }
                }
                stateSpinnerActive = true
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }

        binding?.spinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Only writes cityId when it differs from the stored string, so re-selecting the same
            // city does nothing. Position 0 stores "0".
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (citySpinnerActive) {
                    val city = cities?.get(position)
                    val cityId = city?.cityId
                    if (cityId.toString() != viewModel.cityId.get()) {
                        viewModel.cityId.set(cityId.toString())
                    }
                }
                citySpinnerActive = true
            }

            override fun onNothingSelected(parent: AdapterView<*>) {

            }

        }

        binding?.secondSpinner?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // An out-of-range position falls back to "Self". The relation choice is stored in
                // membershipOwner.
                val selected = relationOptions.getOrNull(position) ?: "Self"
                viewModel.membershipOwner.set(selected)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        }
    }

    /**
     * Fills the options once per onCreate, in the order Self, Family member, Friend. Both the row
     * views and the listener index into this list.
     */
    private fun setupRelationSpinner() {
        relationOptions.add("Self")
        relationOptions.add("Family member")
        relationOptions.add("Friend")
        val adapter: ArrayAdapter<String> = object :
            ArrayAdapter<String>(
                this@FillMembershipFormActivity, android.R.layout.simple_list_item_1, relationOptions
            ) {
            override fun getCount(): Int {
                return relationOptions.size
            }

            // Every dropdown row, including position 0, shows real option text; unlike the state
            // and city spinners there is no hint row.
            override fun getDropDownView(
                position: Int,
                convertView: View?,
                parent: ViewGroup
            ): View {
                val inflater =
                    this@FillMembershipFormActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view =
                                inflater.inflate(
                                    android.R.layout.simple_spinner_dropdown_item,
                                    parent, false
                                )
                            val tv = view.findViewById<View>(android.R.id.text1) as TextView
                            tv.text = relationOptions[position]
                            tv.typeface = Typeface.createFromAsset(context.assets, "fonts/NoirProRegular.ttf")
                            tv.setTextColor(Color.parseColor("#093F89"))
                            tv.textSize = 16f
                            tv.setPadding(20, 0, 0, 10)
                            return view
            }

            override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
                super.getView(position, convertView, parent)
                val tv = TextView(context)
                tv.setTextColor(Color.GRAY)
                tv.typeface = Typeface.createFromAsset(context.assets, "fonts/NoirProRegular.ttf")
                tv.textSize = 16f
                val layoutParams =
                    RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                tv.setPadding(20, 0, 0, 10)
                tv.text = relationOptions[position]
                tv.typeface =
                    Typeface.createFromAsset(context.assets, "fonts/NoirProRegular.ttf")
                tv.setTextColor(Color.parseColor("#093F89"))
                tv.layoutParams = layoutParams
                return tv
            }
        }
        binding?.secondSpinner?.adapter = adapter
    }

    /**
     * Each LiveData value is cast to the type its handler expects, so a different element type
     * fails at the cast. The reloadCitiesEvent observer shows the size chart dialog and does not
     * reload cities.
     */
    private fun observeViewModel() {
        viewModel.reloadCitiesEvent.observe(this) {
            SizeChartDialogFragment().show(supportFragmentManager, "SizeChartDialogFragment")
        }
        viewModel.states.observe(this) {
            onStatesLoaded(it as List<States>?)
        }
        viewModel.amountEvent.observe(this) {
            showMembershipPrice(it)
        }
        viewModel.cities.observe(this) {
            onCitiesLoaded(it as List<Cities>?)

        }
        viewModel.liveEvent.observe(this) {
            handleEvent(it as UiEvent)
        }
    }

    private fun openTermsLink(tncVisible: Boolean) {
        // The link comes from the remote-config key "tnc_url".
        var tncURL = remoteConfig.getString("tnc_url")
        openLink(tncURL)
    }

    /**
     * The emitted list must be an ArrayList or the cast throws. It is then modified in place by
     * the placeholder insert. The city spinner is reset to just its placeholder before the saved
     * state is re-selected, and that selection may then load cities.
     */
    private fun onStatesLoaded(it: List<States>?) {
        it?.let {
            states = it as ArrayList<States>
            setupStateSpinner(states!!)
            setupCitySpinner(arrayListOf())
            selectSavedState()
        }
    }

    /**
     * With a card named "Gold" and amount 1500, the text is "Gold Price: ₹1500" and " ₹1500" is
     * coloured golden. The span starts after the first colon, so a colon inside the card name
     * would widen it.
     */
    private fun showMembershipPrice(it: Int) {
        val quote =
            membershipItem?.membershipCardName + " Price: ₹" + it

        val styledQuote = SpannableString(quote)
        styledQuote.setSpan(
            ForegroundColorSpan(resources.getColor(R.color.golden)),
            quote.indexOf(":") + 1,
            quote.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.priceText?.setText(styledQuote, TextView.BufferType.SPANNABLE)
    }

    /**
     * The list replaces `cities` and gains the placeholder at index 0 before the saved city is
     * re-selected, keeping spinner positions and list indices aligned.
     */
    private fun onCitiesLoaded(it: List<Cities>?) {
        it?.let {
            cities = it as ArrayList<Cities>
            setupCitySpinner(cities!!)
            selectSavedCity()
        }
    }


}
