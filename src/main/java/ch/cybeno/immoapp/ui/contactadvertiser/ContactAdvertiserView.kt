/*
 * Shows a full-height bottom sheet for contacting an advertiser, built from state in a view model
 * shared with the host activity. Once the view exists, it collects four flows: header data, form
 * data, newsletter status and validation errors. Each distinct form-data emission clears the
 * content container and rebuilds it from up to four sections: the editable form, visitation
 * contact, advertiser contact and source links. Text edits, checkbox changes, phone taps and link
 * taps go back to the view model. A Loading result shows loading state, and ShowContactSent closes
 * the sheet.
 */
package ch.cybeno.immoapp.ui.contactadvertiser

import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import ch.cybeno.framework.helpers.KeyboardHelper
import ch.cybeno.immoapp.R
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.ContactEntity
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.ContactInformation
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.FormInformation
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.SourceLinkInformation
import ch.cybeno.immoapp.databinding.BottomSheetContactFormBinding
import ch.cybeno.immoapp.databinding.ViewContactFormBinding
import ch.cybeno.immoapp.databinding.ViewContactInformationBinding
import ch.cybeno.immoapp.databinding.ViewContactSourceBinding
import ch.cybeno.immoapp.domain.contact.ContactCallType
import ch.cybeno.immoapp.domain.contact.ContactPhoneType
import ch.cybeno.immoapp.ui.contactadvertiser.entity.ContactAdvertiserResult
import ch.cybeno.immoapp.ui.contactadvertiser.entity.NewsletterStatus
import ch.cybeno.immoapp.ui.contactadvertiser.entity.UserContactFormData
import ch.cybeno.immoapp.ui.contactadvertiser.views.SourceLinksAdapter
import ch.cybeno.immoapp.ui.extension.observeNotNull
import ch.cybeno.immoapp.ui.extension.visibleOrGone
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

@AndroidEntryPoint(com.google.android.material.bottomsheet.BottomSheetDialogFragment::class)
class ContactAdvertiserView : Hilt_ContactAdvertiserView() {

    /**
     * Set in onViewCreated, so it must not be read before the view exists.
     */
    lateinit var binding: BottomSheetContactFormBinding
    private lateinit var behavior: BottomSheetBehavior<View>

    /**
     * Scoped to the host activity, so this sheet and the activity share one view model, and its
     * state outlives a dismissed sheet.
     */
    private val viewModel: ContactAdvertiserViewModel by activityViewModels()
    private val compositeDisposable = CompositeDisposable()
    /**
     * Null until the first newsletter emission; kept so a rebuilt form can show the status again.
     */
    private var lastNewsletterStatus: NewsletterStatus? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // dialog itself.
        return inflater.inflate(R.layout.bottom_sheet_contact_form, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme).apply {
            // The sheet container only exists once the dialog is shown, so sizing is done in the
            // show listener.
            setOnShowListener { dialog ->
                val bottomSheet =
                    (dialog as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                bottomSheet?.let {
                    BottomSheetBehavior.from(it).apply {
                        val layoutParams = bottomSheet.layoutParams

                        // MATCH_PARENT makes the sheet fill the screen height, and STATE_EXPANDED
                        // opens it fully instead of at peek height.
                        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                        bottomSheet.layoutParams = layoutParams
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = BottomSheetContactFormBinding.bind(view)

        // The fragment's view is placed inside the bottom sheet container, so its parent is the
        // view that carries the behavior.
        val contentBottomSheet = view.parent as View
        behavior = BottomSheetBehavior.from(contentBottomSheet)
        behavior.apply {
            // With skipCollapsed, dragging down hides the sheet rather than stopping at a
            // collapsed peek height.
            skipCollapsed = true
        }

        binding.toolbarContactForm.setNavigationOnClickListener {
            dismiss()
        }

        // Each collector runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed and started again for a new view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.headerDataViewState.collect {
                binding.contactFormHeader.setHeaderDataViewState(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // distinctUntilChanged skips an emission equal to the previous one, so an unchanged
            // value does not tear down and rebuild the form while the user types.
            viewModel.formViewData
                .distinctUntilChanged()
                .collect { formViewData ->
                    bindFormViewData(
                        userContactFormData = formViewData.userContactFormData,
                        contactInformation = formViewData.contactInformation
                    )
                }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.newsletterStatus.collect { newsletterStatus ->
                lastNewsletterStatus = newsletterStatus
                // The status is cached before it is applied because the newsletter views may not
                // exist yet; bindFormInformation applies the cached value again after each
                // rebuild.
                showNewsletterStatus(view, newsletterStatus)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Empty lists are ignored; a non-empty one focuses the first field in list order,
            // marks every listed field, then reports the list as handled to the view model.
            viewModel.validationErrors.collect { formInputs ->
                if (formInputs.isNotEmpty()) {
                    focusOnFirstErrorField(view, formInputs.component1().textInputLayoutId)
                    highlightAllErrorFields(view, formInputs)
                    viewModel.onValidationErrorsConsumed()
                }
            }
        }
    }

    /**
     * Lookups are null-safe because the newsletter views belong to the form section, which is only
     * present when form information exists. Setting isChecked after the form's listener is
     * attached reports a changed value back through onChangeNewsletterPreference.
     */
    private fun showNewsletterStatus(view: View, newsletterStatus: NewsletterStatus) {
        when (newsletterStatus) {
            NewsletterStatus.NotAvailableToRegister -> {
                view.findViewById<View>(R.id.contact_form_newsletter)?.visibility = View.GONE
            }

            NewsletterStatus.AvailableAndInterestedToRegister -> {
                view.findViewById<View?>(R.id.contact_form_newsletter)?.visibility =
                    View.VISIBLE
                view.findViewById<CheckBox?>(R.id.contact_newsletter_value)?.isChecked =
                    true
            }

            NewsletterStatus.AvailableToRegisterButNotInterested -> {
                view.findViewById<View?>(R.id.contact_form_newsletter)?.visibility =
                    View.VISIBLE
                view.findViewById<CheckBox?>(R.id.contact_newsletter_value)?.isChecked =
                    false
            }
        }
    }

    /**
     * Assumes the id resolves to a TextInputLayout in this view; its edit text is passed to
     * KeyboardHelper together with the fragment's context.
     */
    private fun focusOnFirstErrorField(view: View, textInputLayoutId: Int) {
        val layout = view.findViewById<TextInputLayout>(textInputLayoutId)
        KeyboardHelper.showKeyboard(layout.editText, context)
    }

    private fun highlightAllErrorFields(view: View, formInputs: List<FormInput>) {
        formInputs.forEach { showInputError(view, it.textInputLayoutId, it.errorMessageId) }
    }

    /**
     * Hides the progress indicator and replaces all content. Sections are added in a fixed order,
     * and each is skipped when its part of contactInformation is null. A null contactInformation
     * therefore leaves the container empty.
     */
    fun bindFormViewData(
        userContactFormData: UserContactFormData,
        contactInformation: ContactInformation?
    ) {
        with(binding) {
            progressCircular.visibleOrGone = false
            contactAdvertiserContent.apply {
                removeAllViews()

                contactInformation?.formInformation?.let {
                    addView(bindFormInformation(userContactFormData, it))
                }

                contactInformation?.visitationContactInformation?.let {
                    addView(bindContact(it, ContactCallType.VISITATION))
                }

                contactInformation?.advertiserContactInformation?.let {
                    addView(bindContact(it, ContactCallType.ADVERTISER))
                }

                contactInformation?.sourceLinkInformation?.let {
                    addView(bindSourceLinks(it))
                }
            }
        }
    }

    /**
     * Inflates a new form each time, so every field listener and observer below belongs to this
     * instance only.
     */
    private fun bindFormInformation(
        userContactFormData: UserContactFormData,
        formInformation: FormInformation
    ): View = ViewContactFormBinding.bind(View.inflate(context, R.layout.view_contact_form, null))
        .apply {
            contactFormTitle.setText(formInformation.heading)
            // initialize attaches the watcher before setting the text, so each initial value is
            // also sent to the view model through the matching callback.
            contactFormFirstNameLayout.initialize(userContactFormData.firstName) {
                viewModel.onFirstNameChanged(it)
            }
            contactFormLastNameLayout.initialize(userContactFormData.lastName) {
                viewModel.onLastNameChanged(it)
            }
            contactFormEmailLayout.initialize(userContactFormData.email) {
                viewModel.onEmailChanged(it)
            }
            contactFormPhoneLayout.initialize(userContactFormData.phone) {
                viewModel.onPhoneChanged(it)
            }
            // A stored message takes priority; only when it is null does the form prefill the
            // heading's default message, which is then reported through onMessageChanged.
            contactFormMessageLayout.initialize(
                userContactFormData.message ?: formInformation.defaultContactMessage
            ) { viewModel.onMessageChanged(it) }
            contactFormStreetLayout.initialize(userContactFormData.street) {
                viewModel.onStreetChanged(it)
            }
            contactFormNumberLayout.initialize(userContactFormData.number) {
                // Street and number share one error display, as do zip and city. Editing the
                // second field of each pair clears the first field's error, mirroring
                // showInputError.
                contactFormStreetLayout.isErrorEnabled = false
                viewModel.onNumberChanged(it)
            }
            contactFormZipLayout.initialize(userContactFormData.zip) { viewModel.onZipChanged(it) }
            contactFormCityLayout.initialize(userContactFormData.city) {
                contactFormZipLayout.isErrorEnabled = false
                viewModel.onCityChanged(it)
            }
            extendedFormGroup.visibility = View.VISIBLE
            contactFormButton.setOnClickListener {
                viewModel.onSubmitFullContactFormClick()
            }
            contactFormNewsletter!!.contactNewsletterValue.setOnCheckedChangeListener { _, isChecked ->
                viewModel.onChangeNewsletterPreference(isChecked)
            }
            // The form is rebuilt on each emission; its new newsletter views take the last status.
            lastNewsletterStatus?.let { showNewsletterStatus(root, it) }

            // The form is rebuilt on every emission, so earlier observers are removed first.
            // Otherwise each rebuild would add another observer that updates loading state and
            // dismisses the sheet.
            viewModel.contactAdvertiserResult.removeObservers(viewLifecycleOwner)
            viewLifecycleOwner.observeNotNull(viewModel.contactAdvertiserResult) {
                setIsLoading(it == ContactAdvertiserResult.Loading)
                if (it == ContactAdvertiserResult.ShowContactSent) dismiss()
            }
        }.root

    /**
     * Records the tap with the view model, then opens the dialer with the number filled in.
     * ACTION_DIAL does not place the call itself. Example: " 044 123 " becomes tel:044 123 after
     * trim.
     */
    private fun onContactPhoneClick(
        phone: String,
        phoneType: ContactPhoneType,
        callType: ContactCallType
    ) = View.OnClickListener {
        viewModel.onContactPhoneClick(phoneType, callType)
        startActivity(
            Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone.trim(), null))
        )
    }

    /**
     * Only non-null fields are filled and made visible; a null field keeps the visibility the
     * layout gives it.
     */
    private fun bindContact(
        contactEntity: ContactEntity,
        callType: ContactCallType
    ): View =
        ViewContactInformationBinding.bind(View.inflate(context, R.layout.view_contact_information, null))
            .apply {
                contactInfoTitle.setText(contactEntity.heading)
                contactEntity.name?.let { contactInfoName.setTextAndShow(it) }
                contactEntity.street?.let { contactInfoStreet.setTextAndShow(it) }
                contactEntity.zipAndCity?.let { contactInfoCity.setTextAndShow(it) }
                contactEntity.phone?.let { phone ->
                    contactInfoPhone.setTextAndShow(phone)
                    contactInfoPhone.setOnClickListener(
                        onContactPhoneClick(
                            phone,
                            ContactPhoneType.LANDLINE,
                            callType
                        )
                    )
                }
                contactEntity.mobilePhone?.let { mobilePhone ->
                    contactInfoMobile.setTextAndShow(mobilePhone)
                    contactInfoMobile.setOnClickListener(
                        onContactPhoneClick(
                            mobilePhone,
                            ContactPhoneType.MOBILE, callType
                        )
                    )
                }
            }.root

    /**
     * The divider is added once per inflated list, and each bind inflates a fresh list.
     */
    private fun bindSourceLinks(sourceLinkInformation: SourceLinkInformation): View =
        ViewContactSourceBinding.bind(View.inflate(context, R.layout.view_contact_source, null))
            .apply {
                contactSourceTitle.setText(sourceLinkInformation.heading)

                contactSourceList.apply {
                    addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
                    val adapter = SourceLinksAdapter {
                        // The tracking URL is reported on every tap. The link only opens when its
                        // url is non-null.
                        viewModel.onAdSourceLinkClicked(it.redirectClickTrackingUrl)

                        it.url?.let {
                            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                            ContextCompat.startActivity(context, intent, Bundle.EMPTY)
                        }
                    }

                    adapter.submitList(sourceLinkInformation.sourceLinks)
                    this.adapter = adapter
                }
            }.root

    /**
     * Any text change first clears this layout's error and disables error display, then forwards
     * the new text. A null defaultValue gives empty text, which is forwarded as "".
     */
    private fun TextInputLayout.initialize(defaultValue: String?, onTextChanged: (String) -> Unit) {
        editText?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                text?.let {
                    error = null
                    isErrorEnabled = false
                    onTextChanged(it.toString())
                }
            }
        })

        editText?.setText(defaultValue)
    }

    private fun showInputError(view: View, textInputLayoutId: Int, errorMessageId: Int) {
        // A city error also turns on error display for the zip layout, and a number error does the
        // same for the street layout, so each pair shows its error together. The message itself is
        // set only on the layout that failed.
        when (textInputLayoutId) {
            R.id.contact_form_city_layout -> {
                view.findViewById<TextInputLayout>(R.id.contact_form_zip_layout).isErrorEnabled =
                    true
            }

            R.id.contact_form_number_layout -> {
                view.findViewById<TextInputLayout>(R.id.contact_form_street_layout).isErrorEnabled =
                    true
            }
        }

        view.findViewById<TextInputLayout>(textInputLayoutId).apply {
            isErrorEnabled = true
            error = context.getString(errorMessageId)
        }
    }

    private fun TextView.setTextAndShow(value: String) {
        text = value
        visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposal happens when the fragment is destroyed, not when its view is, so it outlives
        // view rebuilds.
        compositeDisposable.dispose()
    }
}
