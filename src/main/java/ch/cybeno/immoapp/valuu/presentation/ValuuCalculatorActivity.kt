/*
 * Shows a purchase calculator for one property: the price, zip, city, type and picture come from
 * intent extras, the location and price are shown read-only, and the income and assets the user
 * types are forwarded to the view model. The view model's two output streams are subscribed before
 * viewModel.inputs.onCreate is called, so anything it emits in response to that call already has a
 * subscriber. Each result emission replaces the content of calculatorResult and reconfigures the
 * single shared calculatorCTA button for that state. Clicks on tooltips, call-to-action buttons
 * and accordion rows are sent to the tracking manager under the same screen fields as the
 * screen-view event.
 */
package ch.cybeno.immoapp.valuu.presentation

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.TextView

import androidx.core.app.TaskStackBuilder
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

import ch.cybeno.common.hf.databaseutil.SearchCriteriaDao
import ch.cybeno.common.hf.managers.DataSourceManager
import ch.cybeno.common.hf.webservices.requestobjects.SearchCriteria
import ch.cybeno.common.hf.webservices.requestobjects.SearchType
import ch.cybeno.framework.helpers.AlertUtil
import ch.cybeno.framework.helpers.KeyboardHelper
import ch.cybeno.framework.helpers.PreferencesHelper
import ch.cybeno.framework.helpers.PriceFormatter
import ch.cybeno.framework.helpers.ResourceUtil
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.activities.MainActivity
import ch.cybeno.immoapp.databinding.ActivityValuuCalculatorBinding
import ch.cybeno.immoapp.feature.result_list.ui.ResultActivity
import ch.cybeno.immoapp.utils.TrackingHelper
import ch.cybeno.immoapp.valuu.api.ValuuApiClientImpl
import ch.cybeno.immoapp.valuu.presentation.ValuuCalculatorViewModel.Result
import ch.cybeno.immoapp.valuu.presentation.adapter.ExpandableListAdapter
import ch.cybeno.immoapp.valuu.presentation.adapter.ExpandableListListener
import ch.cybeno.immoapp.valuu.storage.ValuuDataStorageImpl
import ch.cybeno.immoapp.webservices.DealType
import ch.cybeno.tracking.TrackingManager
import ch.cybeno.tracking.models.ScreenViewEventModel
import ch.cybeno.tracking.models.custom.FunnelActionEventModel

import dagger.hilt.android.AndroidEntryPoint

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import javax.inject.Inject

@AndroidEntryPoint(androidx.appcompat.app.AppCompatActivity::class)
class ValuuCalculatorActivity : Hilt_ValuuCalculatorActivity(), ExpandableListListener {

    @Inject
    lateinit var trackingManager: TrackingManager
    @Inject
    lateinit var trackingHelper: TrackingHelper

    /**
     * Assigned in onCreate before any subscription, because every display method writes into
     * calculatorResult and calculatorCTA through it.
     */
    private lateinit var binding: ActivityValuuCalculatorBinding

    /**
     * Built as a plain field initializer, so each activity instance gets its own view model, wired
     * to the API client object and to storage backed by the shared PreferencesHelper instance.
     */
    private val viewModel: ValuuCalculatorViewModel = ValuuCalculatorViewModel(
        ValuuApiClientImpl,
        ValuuDataStorageImpl(PreferencesHelper.getInstance())
    )

    /**
     * The Disposables returned by both subscribe calls are not kept, hence the CheckResult
     * suppression.
     */
    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityValuuCalculatorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        title = getString(R.string.valuu_calculator_title)

        // A missing price extra becomes 0 and a missing realty type becomes an empty string, while
        // city, zip and picture URL stay nullable.
        val price = intent.getIntExtra("EXTRA_VALUU_PROPERTY_PRICE", 0)
        val city = intent.getStringExtra("EXTRA_VALUU_PROPERTY_CITY")
        val zip = intent.getStringExtra("EXTRA_VALUU_PROPERTY_ZIP")
        val realtyType = intent.getStringExtra("EXTRA_VALUU_REALTY_TYPE").orEmpty()
        val realtyUrl = intent.getStringExtra("EXTRA_VALUU_REALTY_PICTURE")

        viewModel.outputs
            .defaultInputs()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                binding.calculatorContent.financeIncome.inputValue.setText(it.income.toString())
                binding.calculatorContent.financeAssets.inputValue.setText(it.assets.toString())
            }

        viewModel.outputs
            .result()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Clearing first keeps exactly one state view in the container, so Loading is
                // replaced by the final result and a new calculation replaces the old one.
                binding.calculatorResult.removeAllViews()
                when (it) {
                    ValuuCalculatorViewModel.Result.Loading -> {
                        // Inflated with a null parent, so the root's layout_* attributes are not
                        // applied and the container's defaults are used.
                        val view = layoutInflater.inflate(R.layout.item_valuu_loading_indicator, null)
                        binding.calculatorResult.addView(view)
                    }
                    ValuuCalculatorViewModel.Result.ApiError -> {
                        val view = layoutInflater.inflate(R.layout.item_valuu_result_error, null)
                        binding.calculatorResult.addView(view)
                        // Only the error state hides the CTA here; Loading leaves the button as
                        // the previous result set it.
                        binding.calculatorCTA.isVisible = false
                    }
                    is ValuuCalculatorViewModel.Result.Positive -> {
                        // Only the positive case needs the city, for its title, while the negative
                        // case needs both city and zip to build a search.
                        displayPositiveCase(it, city)
                    }
                    is ValuuCalculatorViewModel.Result.Negative -> {
                        displayNegativeCase(it, city, zip)
                    }
                    is ValuuCalculatorViewModel.Result.Neutral -> {
                        displayNeutralCase(it)
                    }
                }
            }

        // ----------------------------------------------------
        // Inputs
        binding.calculatorContent.apply {
            // The location and price fields only display the extras, so their input layouts are
            // disabled and their info icons hidden.
            propertyLocation.inputTitle.setText(R.string.valuu_calculator_property_location)
            propertyLocation.inputValueLayout.isEnabled = false
            // Null parts are dropped before joining, e.g. zip "3000" and city "Bern" give "3000
            // Bern", and a null zip gives just "Bern".
            propertyLocation.inputValue.setText(listOfNotNull(zip, city).joinToString(" "))
            propertyLocation.inputInfo.isVisible = false

            propertyPrice.inputTitle.setText(R.string.valuu_calculator_property_price)
            propertyPrice.inputValueLayout.isEnabled = false
            propertyPrice.inputValue.setText(
                PriceFormatter.format(ResourceUtil.getString(R.string.chf), price)
            )
            propertyPrice.inputInfo.isVisible = false

            financeIncome.inputTitle.setText(R.string.valuu_calculator_finance_income)
            financeIncome.inputInfo.setOnClickListener {
                AlertUtil.showSingleButton(
                    this@ValuuCalculatorActivity,
                    "",
                    getString(R.string.valuu_calculator_income_hint),
                    getString(R.string.ok),
                    null
                )
                trackEvent("tooltip income")
            }
            financeIncome.inputValue.addTextChangedListener(
                PriceWatcher(financeIncome.inputValue) {
                    viewModel.inputs.onNewIncome(it)
                }
            )

            financeAssets.inputTitle.setText(R.string.valuu_calculator_finance_assets)
            financeAssets.inputInfo.setOnClickListener {
                AlertUtil.showSingleButton(
                    this@ValuuCalculatorActivity,
                    "",
                    getString(R.string.valuu_calculator_assets_hint),
                    getString(R.string.ok),
                    null
                )
                trackEvent("tooltip assets")
            }
            financeAssets.inputValue.addTextChangedListener(
                PriceWatcher(financeAssets.inputValue) {
                    viewModel.inputs.onNewAssets(it)
                }
            )
            // Assets is the last editable field, so its keyboard shows a Done action instead of
            // moving to a next field.
            financeAssets.inputValue.imeOptions = EditorInfo.IME_ACTION_DONE
            
            // The keyboard is hidden before the calculation starts, and RESULT_OK is set at that
            // point, so the caller gets OK once the user has calculated at least once, even if
            // they leave with Back afterwards.
            calculatorButton.setOnClickListener {
                KeyboardHelper.hideKeyboard(it, this@ValuuCalculatorActivity)
                setResult(Activity.RESULT_OK)
                viewModel.inputs.onCalculate()
            }
        }

        // Runs on every layout pass. When the root's height minus the visible frame's bottom is at
        // most 0, the keyboard is taken as closed and both inputs lose focus; e.g. root 2000 and
        // bottom 2000 gives 0 and clears focus, while bottom 1100 gives 900 and keeps it.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            binding.root.getWindowVisibleDisplayFrame(r) // Get the visible screen area
            val heightDiff = binding.root.height - r.bottom // approximate keyboard height
            if (heightDiff <= 0) {
                binding.calculatorContent.financeIncome.inputValue.clearFocus()
                binding.calculatorContent.financeAssets.inputValue.clearFocus()
            }
        }
        // ----------------------------------------------------

        viewModel.inputs.onCreate(
            zip = zip.orEmpty(),
            city = city.orEmpty(),
            price = price,
            realtyType = realtyType,
            pictureUrl = realtyUrl
        )
    }

    /**
     * Sent on every resume, so returning from the browser or the result list counts as a new
     * screen view.
     */
    override fun onResume() {
        super.onResume()
        trackingManager.sendEvent(
            ScreenViewEventModel(
                screenClass = "/immobilien/details/calculator",
                screenName = "property market | calculator page",
                pageName = "calculator page",
                trackingHelper.getScreenViewProperties(DealType.Buy.value())
            )
        )
    }

    /**
     * Uses the same screen class, screen name and page name as onResume; only element varies to
     * tell the clicked control apart.
     */
    private fun trackEvent(element: String) {
        trackingManager.sendEvent(
            FunnelActionEventModel(
                screenClass = "/immobilien/details/calculator",
                screenName = "property market | calculator page",
                pageName = "calculator page",
                action = "click",
                element = element
            ),
        )
    }

    /**
     * Receives the activity as ExpandableListListener, so expanding or collapsing rows in this
     * result reaches onExpand and onCollapse.
     */
    private fun displayPositiveCase(result: Result.Positive, city: String?) {
        val layout = layoutInflater.inflate(R.layout.item_valuu_result_positive, null)

        layout.findViewById<RecyclerView>(R.id.accordionItems).also {
            it.addCustomDivider()
            // The adapter gets a mutable copy of the accordion list, not the result's own list.
            it.adapter = ExpandableListAdapter(result.accordion.toMutableList(), this)
        }
        layout.findViewById<TextView>(R.id.propertyLocationTitle).text = getString(
            R.string.valuu_positive_location_title,
            city
        )
        layout.findViewById<TextView>(R.id.affordabilityValue).text = getString(
            R.string.valuu_positive_rate,
            result.sectionData.affordability
        )
        layout.findViewById<View>(R.id.affordabilityInfo).setOnClickListener {
            AlertUtil.showSingleButton(
                this@ValuuCalculatorActivity,
                "",
                getString(R.string.valuu_positive_affordabilityInfo),
                getString(R.string.ok),
                null
            )
            trackEvent("tooltip affordability")
        }

        // The loan-to-value check is made visible and filled only when the ratio is non-null, but
        // its info click listener below is attached in both cases.
        result.sectionData.loanToValueRatio?.let {
            layout.findViewById<View>(R.id.loanToValueRatioCheck).isVisible = true
            layout.findViewById<TextView>(R.id.loanToValueRatioValue).text = getString(
                R.string.valuu_positive_rate,
                it
            )
        }
        layout.findViewById<View>(R.id.loanToValueRatioInfo).setOnClickListener {
            AlertUtil.showSingleButton(
                this@ValuuCalculatorActivity,
                "",
                getString(R.string.valuu_positive_loadToValueRatioInfo),
                getString(R.string.ok),
                null
            )
            trackEvent("tooltip loan-to-value")
        }
        layout.findViewById<TextView>(R.id.monthlyCostValue).text = getString(
            R.string.valuu_positive_monthlyCostsValue,
            PriceFormatter.format(
                ResourceUtil.getString(R.string.chf),
                result.sectionData.monthlyCosts
            )
        )
        layout.findViewById<TextView>(R.id.monthlyInterestValue).text = getString(
            R.string.valuu_positive_monthlyInterestsValue,
            PriceFormatter.format(
                ResourceUtil.getString(R.string.chf),
                result.sectionData.monthlyInterests
            )
        )
        layout.findViewById<TextView>(R.id.offersFound).text = getString(
            R.string.valuu_positive_offersFound,
            result.sectionData.offerCount
        )
        // Added only after every field is filled, so the view appears complete.
        binding.calculatorResult.addView(layout)

        // CTA
        binding.calculatorCTA.isVisible = false
        // The button was hidden just above, so a previous state's CTA cannot linger when this
        // result has no URL.
        result.ctaUrl?.let { url ->
            binding.calculatorCTA.isVisible = true
            // Reached only when ctaUrl is non-null. Otherwise the CTA stays hidden.
            binding.calculatorCTA.showOpenInNewIcon()
            binding.calculatorCTA.setText(R.string.valuu_generic_cta)
            binding.calculatorCTA.setOnClickListener {
                trackEvent("valuu funnel cta")
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            }
        }
    }

    /**
     * Always shows the CTA, unlike the other states, because its target is the in-app result list
     * and not a URL.
     */
    private fun displayNegativeCase(result: Result.Negative, city: String?, zip: String?) {
        val layout = layoutInflater.inflate(R.layout.item_valuu_result_negative, null)
        layout.findViewById<TextView>(R.id.buyingPotentialValue).text = PriceFormatter.format(
            ResourceUtil.getString(R.string.chf),
            result.buyingPotential
        )
        binding.calculatorResult.addView(layout)

        binding.calculatorCTA.isVisible = true
        // Clears any open-in-new icon a positive or neutral result put on the shared button.
        binding.calculatorCTA.setCompoundDrawables(null, null, null, null)
        binding.calculatorCTA.setText(R.string.valuu_negative_cta)
        binding.calculatorCTA.setOnClickListener {
            trackEvent("result list cta")
            openResultListScreen(result, city, zip)
        }
    }

    /**
     * The adapter gets no listener here, so this activity's onExpand and onCollapse are not
     * attached to the neutral accordion.
     */
    private fun displayNeutralCase(result: Result.Neutral) {
        val layout = layoutInflater.inflate(R.layout.item_valuu_result_neutral, null)

        layout.findViewById<RecyclerView>(R.id.accordionItems).also {
            it.addCustomDivider()
            it.adapter = ExpandableListAdapter(result.accordion.toMutableList())
        }
        binding.calculatorResult.addView(layout)
        // Removes the whole input form from its container; later emissions do not add it back, so
        // the inputs stay gone for the rest of this activity.
        binding.calculatorContent.root.removeAllViews()

        // CTA
        result.ctaUrl?.let { url ->
            binding.calculatorCTA.isVisible = true
            // Unlike the positive case, the button is not hidden beforehand, so with a null ctaUrl
            // it keeps whatever state an earlier result left.
            binding.calculatorCTA.showOpenInNewIcon()
            binding.calculatorCTA.setText(R.string.valuu_generic_cta)
            binding.calculatorCTA.setOnClickListener {
                trackEvent("valuu generic cta")
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            }
        }
    }

    /**
     * Called by the positive-case adapter, which got this activity as its listener.
     */
    override fun onExpand() {
        trackEvent("enlarge table")
    }

    override fun onCollapse() {
        trackEvent("collapse table")
    }

    // ------------------------------------------------------------------------

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun RecyclerView.addCustomDivider() {
        // Called once for each freshly inflated RecyclerView, so dividers do not stack; if the
        // custom drawable is null, the decoration keeps its default divider.
        val divider = DividerItemDecoration(
            this.context,
            DividerItemDecoration.VERTICAL
        )
        val dividerDrawable = ContextCompat.getDrawable(this.context, R.drawable.custom_divider)
        dividerDrawable?.let { divider.setDrawable(it) }
        addItemDecoration(divider)
    }

    /**
     * Builds a buy search from the negative result, saves it through SearchCriteriaDao, and opens
     * it as JSON in ResultActivity.
     */
    private fun openResultListScreen(result: Result.Negative, city: String?, zip: String?) {
        val criteria = SearchCriteria().apply {
            setDealType(DealType.Buy.value())
            // The upper price limit is element 1 of the array priceRange returns for the buying
            // potential under the buy deal type.
            setPriceTo(
                DataSourceManager.getInstance().priceRange(
                    result.buyingPotential,
                    DealType.Buy.value()
                )[1]
            )
            setSearchType(SearchType.LocationStringSearch)
            // City is preferred, zip is the fallback, and an empty string is used when both are
            // null or empty.
            locationSearchString = when {
                !TextUtils.isEmpty(city) -> city
                !TextUtils.isEmpty(zip) -> zip
                else -> ""
            }
            // A property type is applied only when a root type is present, e.g. root 2 and type -1
            // give root types [2] and no property types, while root -1 skips both.
            val propertyRootType = intent.getIntExtra("EXTRA_VALUU_PROPERTY_ROOTTYPE", -1)
            if (propertyRootType >= 0) {
                setRootPropertyTypes(arrayListOf(propertyRootType))
                val propertyType = intent.getIntExtra("EXTRA_VALUU_PROPERTY_TYPE", -1)
                if (propertyType >= 0) {
                    setPropertyTypes(arrayListOf(propertyType))
                }
            }
        }
        // Saved before the new activities start, so the criteria are stored even though the result
        // screen receives its own JSON copy.
        SearchCriteriaDao(this).SaveSearchCriteria(criteria)

        val mainActivityIntent = Intent(this, MainActivity::class.java).apply {
            putExtra("EXTRA_MAIN_TAB_SELECTION", 0)
        }
        val resultsActivityIntent = Intent(this, ResultActivity::class.java).apply {
            putExtra(
                "EXTRA_RESULTS_SEARCH_CRITERIA_JSON",
                SearchCriteria.toJson(criteria)
            )
            putExtra("EXTRA_RESULTS_IS_FROM_SUBSCRIPTION", false)
        }
        // Stacks MainActivity, with tab extra 0, below ResultActivity, so Back from the results
        // lands on the main screen instead of returning here.
        TaskStackBuilder.create(this).run {
            addNextIntent(mainActivityIntent)
            addNextIntent(resultsActivityIntent)
            startActivities()
        }
    }

    /**
     * Puts the icon in the right-hand slot, leaving the other three empty; the negative case
     * removes it again with setCompoundDrawables.
     */
    private fun Button.showOpenInNewIcon() {
        this.setCompoundDrawablesWithIntrinsicBounds(
            0,
            0,
            R.drawable.ic_open_in_new_light,
            0
        )
    }
}
