package ch.cybeno.immoapp.ui.contactadvertiser

import dagger.hilt.android.lifecycle.HiltViewModel

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import ch.cybeno.common.hf.helpers.SettingsHelper
import ch.cybeno.common.hf.webservices.responseobjects.AdBase
import ch.cybeno.framework.viewmodels.BaseViewModel
import ch.cybeno.immoapp.data.contactadvertiser.mappers.mapToAdInformation
import ch.cybeno.immoapp.data.contactadvertiser.mappers.mapToHeaderDataViewState
import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.ContactInformation
import ch.cybeno.immoapp.data.source.result.Error
import ch.cybeno.immoapp.data.source.result.NoInternet
import ch.cybeno.immoapp.data.source.result.Success
import ch.cybeno.immoapp.domain.contact.AdContactStateHolder
import ch.cybeno.immoapp.domain.contact.AdContactStateManager
import ch.cybeno.immoapp.domain.contact.ContactAdvertiserTrackingEvent
import ch.cybeno.immoapp.domain.contact.ContactCallType
import ch.cybeno.immoapp.domain.contact.ContactInformationContainer
import ch.cybeno.immoapp.domain.contact.ContactPhoneType
import ch.cybeno.immoapp.domain.contact.FailedOnNetwork
import ch.cybeno.immoapp.domain.contact.FailedOnOtherError
import ch.cybeno.immoapp.domain.contact.GetContactInformation
import ch.cybeno.immoapp.domain.contact.GetUserContactForm
import ch.cybeno.immoapp.domain.contact.HasInputErrors
import ch.cybeno.immoapp.domain.contact.InputsValidated
import ch.cybeno.immoapp.domain.contact.LoadNewsletterPreference
import ch.cybeno.immoapp.domain.contact.NewsletterStatusContainer
import ch.cybeno.immoapp.domain.contact.RecordAdSourceClick
import ch.cybeno.immoapp.domain.contact.Running
import ch.cybeno.immoapp.domain.contact.SaveUserContactForm
import ch.cybeno.immoapp.domain.contact.SendContactAdvertiserTrackingEvent
import ch.cybeno.immoapp.domain.contact.Succeeded
import ch.cybeno.immoapp.domain.contact.SubmitUserContactForm
import ch.cybeno.immoapp.domain.contact.ValidateUserContactForm
import ch.cybeno.immoapp.ui.contactadvertiser.entity.AdInformation
import ch.cybeno.immoapp.ui.contactadvertiser.entity.ContactAdvertiserResult
import ch.cybeno.immoapp.ui.contactadvertiser.entity.FormViewData
import ch.cybeno.immoapp.ui.contactadvertiser.entity.HeaderDataViewState
import ch.cybeno.immoapp.ui.contactadvertiser.entity.NewsletterStatus
import ch.cybeno.immoapp.ui.contactadvertiser.entity.UserContactFormData
import ch.cybeno.immoapp.ui.contactadvertiser.entity.ValidatedUserContactForm
import ch.cybeno.immoapp.ui.contactadvertiser.entity.ValidationInput
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.*

/**
 * ViewModel that observes and exposes information regarding the contact to advertisers view.
 */
@HiltViewModel
class ContactAdvertiserViewModel @Inject constructor(
    getUserContactForm: GetUserContactForm,
    getContactInformation: GetContactInformation,
    private val validateForm: ValidateUserContactForm,
    private val submitForm: SubmitUserContactForm,
    private val saveForm: SaveUserContactForm,
    private val recordAdSourceClick: RecordAdSourceClick,
    private val loadNewsletterPreference: LoadNewsletterPreference,
    private val adContactStateHolder: AdContactStateHolder,
    private val sendContactAdvertiserTrackingEvent: SendContactAdvertiserTrackingEvent
) : BaseViewModel() {

    // The email must stay unchanged for 600 ms before the newsletter preference is requested.
    companion object {
        /**
         * Time amount in milliseconds to wait before request to load newsletter preference.
         *
         * This debounce helps us prevent unnecessary requests while the user is still typing the
         * email.
         */
        private const val NEWSLETTER_PREFERENCE_STATUS_CALL_DEBOUNCE: Long = 600
    }

    /**
     * Holds the latest result of the contact advertiser flow, starting as
     * [ContactAdvertiserResult.Idle].
     *
     * Consumers should use [contactAdvertiserResult] instead, since it only emits distinct
     * changes in the result state.
     *
     * @see contactAdvertiserResult
     */
    private val _contactAdvertiserResult =
        MutableLiveData<ContactAdvertiserResult>(ContactAdvertiserResult.Idle)

    /**
     * Holds the latest newsletter status, starting as [NewsletterStatus.NotAvailableToRegister].
     */
    private val _newsletterStatus = MutableStateFlow<NewsletterStatus>(
        NewsletterStatus.NotAvailableToRegister
    )

    // With no replay, errors emitted while no one is collecting are lost. An empty list is emitted
    // to clear errors that were already shown.
    private val _validationErrors = MutableSharedFlow<List<FormInput>>()

    /**
     * The distinct results of the contact advertiser flow.
     */
    val contactAdvertiserResult: LiveData<ContactAdvertiserResult>
        get() = _contactAdvertiserResult.distinctUntilChanged()

    /**
     * Defines the status of the newsletter field.
     *
     * @see NewsletterStatus
     */
    val newsletterStatus: Flow<NewsletterStatus> get() = _newsletterStatus

    // Emits lists of inputs that failed validation. An empty list means the errors were consumed.
    val validationErrors: Flow<List<FormInput>> get() = _validationErrors

    /**
     * A flow which provides user contact's data to prefill the form with.
     */
    private val userContactFormData: SharedFlow<UserContactFormData> =
        getUserContactForm().shareIn(viewModelScope, SharingStarted.WhileSubscribed(), 1)

    private val _adBase = MutableSharedFlow<AdBase>()

    // Emits on _adBase are dropped while nothing collects this flow. The eager formViewData and
    // the newsletter collector both collect it through adInformation, which keeps the latest ad in
    // the replay cache.
    private val adBase: SharedFlow<AdBase> = _adBase.shareIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(),
        replay = 1
    )

    /**
     * A flow which contains the information of the ad being contacted.
     */
    private val adInformation: SharedFlow<AdInformation> = adBase.map { it.mapToAdInformation() }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)

    /**
     * A flow which contains the contact information associated with the ad to contact about. Used
     * to configure the UI related to contacting the advertiser.
     */
    private val contactInformation: Flow<ContactInformation> = adInformation
        .map { getContactInformation(it.id) }
        .handleContactInformationResponse()
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)

    /**
     * A flow which contains ad information which will be used for displaying and configuring
     * UI which appears on the header of the ad.
     */
    val headerDataViewState: Flow<HeaderDataViewState> =
        adInformation.map { it.mapToHeaderDataViewState() }

    /**
     * A flow which contains all the form data which will be visible in the UI.
     */
    val formViewData: Flow<FormViewData> = combine(
        userContactFormData, contactInformation, adInformation
    ) { userData, contact, ad ->
        FormViewData(userData, contact, ad)
    }.shareIn(viewModelScope, SharingStarted.Eagerly, replay = 1)

    // Each field stays null until its on...Changed call. Full-form validation reads these values,
    // not the prefilled data.
    private val firstName = MutableStateFlow<String?>(null)
    private val lastName = MutableStateFlow<String?>(null)
    private val email = MutableStateFlow<String?>(null)
    private val phone = MutableStateFlow<String?>(null)
    private val message = MutableStateFlow<String?>(null)
    private val street = MutableStateFlow<String?>(null)
    private val number = MutableStateFlow<String?>(null)
    private val zip = MutableStateFlow<String?>(null)
    private val city = MutableStateFlow<String?>(null)

    // Kotlin runs initializers in declaration order. This block must stay below email and
    // adInformation, which it reads.
    init {
        handleNewsletterPreference()
    }

    fun onFirstNameChanged(name: String) {
        viewModelScope.launch {
            firstName.emit(name)
        }
    }

    fun onLastNameChanged(name: String) {
        viewModelScope.launch {
            lastName.emit(name)
        }
    }

    fun onEmailChanged(email: String) {
        viewModelScope.launch {
            this@ContactAdvertiserViewModel.email.emit(email)
        }
    }

    fun onPhoneChanged(phone: String) {
        viewModelScope.launch {
            this@ContactAdvertiserViewModel.phone.emit(phone)
        }
    }

    fun onMessageChanged(message: String) {
        viewModelScope.launch {
            this@ContactAdvertiserViewModel.message.emit(message)
        }
    }

    fun onStreetChanged(street: String) {
        viewModelScope.launch {
            this@ContactAdvertiserViewModel.street.emit(street)
        }
    }

    fun onNumberChanged(number: String) {
        viewModelScope.launch {
            this@ContactAdvertiserViewModel.number.emit(number)
        }
    }

    fun onZipChanged(zip: String) {
        viewModelScope.launch {
            this@ContactAdvertiserViewModel.zip.emit(zip)
        }
    }

    fun onCityChanged(city: String) {
        viewModelScope.launch {
            this@ContactAdvertiserViewModel.city.emit(city)
        }
    }

    // This choice is replaced by the next loaded preference, which happens when the email or the
    // ad changes.
    fun onChangeNewsletterPreference(subscribe: Boolean) {
        onNewNewsletterStatus(
            if (subscribe) NewsletterStatus.AvailableAndInterestedToRegister
            else NewsletterStatus.AvailableToRegisterButNotInterested
        )
    }

    fun onAdSourceLinkClicked(redirectClickTrackingUrl: String?) {
        viewModelScope.launch {
            // Suspends until an ad has been emitted by a contact click. Until then no tracking is
            // sent.
            val adBase = adBase.first()

            sendContactAdvertiserTrackingEvent(ContactAdvertiserTrackingEvent.AdvertisedLink(adBase))
        }

        // Record the click on the ad source link.
        redirectClickTrackingUrl?.apply(recordAdSourceClick::invoke)
    }

    fun onValidationErrorsConsumed() {
        viewModelScope.launch {
            _validationErrors.emit(listOf())
        }
    }

    fun onContactAdvertiserFormClick(
        contactAdvertiserTrackingEvent: ContactAdvertiserTrackingEvent,
        adBase: AdBase
    ) {
        // The order is: track the click, set the ad and start loading, then show the form, which
        // stops loading.
        viewModelScope.launch {
            onContactAdvertiserClick(contactAdvertiserTrackingEvent, adBase)
            showContactForm(adBase)
        }
    }

    fun onContactAdvertiserOneClick(clickSource: ContactClickSource, adBase: AdBase) {
        viewModelScope.launch {
            val event = clickSource.toContactAdvertiserClickEvent(adBase = adBase)
            onContactAdvertiserClick(contactAdvertiserTrackingEvent = event, adBase = adBase)

            // The setting decides whether a click tries to send with stored data or always opens
            // the form.
            if (SettingsHelper.isOneClickContactEnabled()) {
                tryUseOneClick(clickSource, adBase)
            } else {
                showContactForm(adBase)
            }
        }
    }

    // Sends the contact with stored data when it validates, or falls back to the contact form.
    private suspend fun tryUseOneClick(
        clickSource: ContactClickSource,
        adBase: AdBase
    ) {
        // One-click validates the stored profile data, not the edited fields. Any input error
        // opens the form without emitting the errors, and the form is never saved on this path.
        when (val result = validateForm(collectValidationForOneClick())) {
            is HasInputErrors -> {
                showContactForm(adBase)
            }
            is InputsValidated -> {
                val source = clickSource.toContactSentSource()
                val adInformation = adBase.mapToAdInformation()
                val userForm = result.validatedUserContactForm
                submitAfterValidation(source, adInformation, adBase, userForm)
            }
        }
    }

    fun onSubmitFullContactFormClick() {
        viewModelScope.launch {
            // Both lookups suspend until an ad has been set. Until then, loading is not started
            // either.
            val adInformation = adInformation.first()
            val adBase = adBase.first()
            // Loading starts before validation. Each outcome below stops it for the same ad id.
            onStartedLoading(adInformation.id)

            when (val result = validateForm(collectValidationForFullForm())) {
                is HasInputErrors -> {
                    onFormValidationError(adInformation.id)
                    sendValidationErrors(result.errors)
                }
                is InputsValidated -> {
                    // The form is saved before submission, so valid input is kept even if the
                    // submit fails.
                    saveForm(result.validatedUserContactForm)
                    val source = ContactSentSource.CONTACT_FORM
                    val userForm = result.validatedUserContactForm
                    submitAfterValidation(source, adInformation, adBase, userForm)
                }
            }
        }
    }

    fun onContactPhoneClick(phoneType: ContactPhoneType, callType: ContactCallType) {
        viewModelScope.launch {
            val adBase = adBase.first()

            sendContactAdvertiserTrackingEvent(
                ContactAdvertiserTrackingEvent.PhoneCall(adBase, phoneType, callType)
            )
        }
    }

    // Exposes the holder only through its AdContactStateManager interface.
    val adContactStateManager: AdContactStateManager get() = adContactStateHolder

    /**
     * Handles when a contact advertiser click event occurs and tracks it. This ensures of updating
     * the relevant states for loading and the latest ad.
     */
    private suspend fun onContactAdvertiserClick(
        contactAdvertiserTrackingEvent: ContactAdvertiserTrackingEvent,
        adBase: AdBase
    ) {
        // Track it
        sendContactAdvertiserTrackingEvent(contactAdvertiserTrackingEvent)

        // Set the most recently contacted ad.
        _adBase.emit(adBase)
        // The ad is emitted before loading starts, so later lookups of adBase see this ad.
        val adId = adBase.adId

        // The advertiser has been clicked to contact, set it as loading so that the user sees
        // some feedback being shown.
        onStartedLoading(adId)
    }

    private suspend fun getDefaultAdMessage(): String? {
        // contactInformation comes from shareIn, so it never completes. Errors emit nothing, so
        // this suspends until one successful load arrives. A null result only means
        // formInformation or its message is null.
        return contactInformation.firstOrNull()?.formInformation?.defaultContactMessage
    }

    private suspend fun getMessageToSave(): String? {
        val defaultMessage = userContactFormData.firstOrNull()?.message
        // A message left equal to the ad's default counts as untouched, and the stored message is
        // used instead. For example, if both the field and the default are null, the stored
        // message is returned.
        return if (message.value != getDefaultAdMessage()) {
            message.value
        } else {
            defaultMessage
        }
    }

    private suspend fun collectValidationForOneClick(): ValidationInput {
        // Suspends until the stored form data has loaded.
        val data = userContactFormData.first()
        return ValidationInput(
            email = data.email,
            firstName = data.firstName,
            lastName = data.lastName,
            messageToSave = getMessageToSave(),
            messageToSend = getDefaultAdMessage(),
            phone = data.phone,
            city = data.city,
            street = data.street,
            number = data.number,
            zip = data.zip,
            isBuy = adInformation.first().isBuy
        )
    }

    private suspend fun collectValidationForFullForm(): ValidationInput {
        return ValidationInput(
            email = email.value,
            firstName = firstName.value,
            lastName = lastName.value,
            messageToSave = getMessageToSave(),
            messageToSend = message.value,
            phone = phone.value,
            city = city.value,
            street = street.value,
            number = number.value,
            zip = zip.value,
            isBuy = adInformation.first().isBuy
        )
    }

    private suspend fun sendValidationErrors(validationErrors: List<FormInput>) {
        _validationErrors.emit(validationErrors)
    }

    private suspend fun submitAfterValidation(
        contactSentSource: ContactSentSource,
        adInformation: AdInformation,
        adBase: AdBase,
        validatedUserContactForm: ValidatedUserContactForm
    ) {
        submitForm(
            adInformation = adInformation,
            userContactForm = validatedUserContactForm,
            newsletterDOI = newsletterStatus.first().toEncodedValue()
        ).collect { contactStatus ->
            when (contactStatus) {
                // Only Succeeded, FailedOnNetwork and FailedOnOtherError stop the loading state.
                Running -> {
                    // No action while the submission is running.
                }
                is Succeeded -> {
                    val event = toContactAdvertiserSentEvent(
                        contactSentSource,
                        adBase,
                        contactStatus.transactionId
                    )
                    // Tracks the sent event with the transaction id, then stops loading and shows
                    // the sent state.
                    showContactSent(event, adInformation.id)
                }
                FailedOnNetwork -> {
                    onNetworkError(adInformation.id)
                }
                FailedOnOtherError -> {
                    onDefaultError(adInformation.id)
                }
            }
        }
    }

    /**
     * An action that takes care of stopping the loading state of the given ad.
     *
     * Requires consumers to pass in the [AdBase.adId] so that the async timeline problems are
     * prevented in case of the slower load calls being switched out with one another.
     *
     * @param adId The id of the ad that might have started the loading state.
     * @see onStartedLoading
     */
    private fun onStoppedLoading(adId: Int) {
        // Loading is keyed by ad id, so a late result for an earlier ad clears only that ad's
        // state.
        adContactStateHolder.onAdNewLoadingState(adId, false)
    }

    /**
     * An action that takes care of marking that some action has begun with loading. In this
     * specific case, some action is meant as advertiser contact loading.
     *
     * Requires consumers to pass in the [AdBase.adId] so that the async timeline problems are
     * prevented in case of the slower load calls being switched out with one another.
     *
     * @param adId The id of the ad that might have started a loading state.
     */
    private fun onStartedLoading(adId: Int) {
        adContactStateHolder.onAdNewLoadingState(adId, true)
        // The public result removes consecutive duplicates, so repeating the same value is not
        // delivered twice.
        _contactAdvertiserResult.value = ContactAdvertiserResult.Loading
    }

    private fun showContactForm(ad: AdBase) {
        sendContactAdvertiserTrackingEvent(ContactAdvertiserTrackingEvent.ContactForm(ad))

        val adId = ad.adId
        onStoppedLoading(adId)
        _contactAdvertiserResult.value = ContactAdvertiserResult.ShowContactForm
    }

    private fun showContactSent(
        contactAdvertiserTrackingEvent: ContactAdvertiserTrackingEvent,
        adId: Int
    ) {
        sendContactAdvertiserTrackingEvent(contactAdvertiserTrackingEvent)

        onStoppedLoading(adId)
        _contactAdvertiserResult.value = ContactAdvertiserResult.ShowContactSent
    }

    /**
     * An action that marks the form validation error as the latest result and stops the loading.
     *
     * Requires consumers to pass in the [AdBase.adId] so that the async timeline problems are
     * prevented in case of the slower load calls being switched out with one another.
     *
     * @param adId The id of the ad that might have started a loading state.
     */
    private fun onFormValidationError(adId: Int) {
        onError(adId, ContactAdvertiserResult.FormValidationError)
    }

    /**
     * An action that marks the internal default error as the latest result and stops the loading.
     *
     * Requires consumers to pass in the [AdBase.adId] so that the async timeline problems are
     * prevented in case of the slower load calls being switched out with one another.
     *
     * @param adId The id of the ad that might have started a loading state.
     */
    internal fun onDefaultError(adId: Int) {
        onError(adId, ContactAdvertiserResult.DefaultError)
    }

    /**
     * An action that marks the network error as the latest result and stops the loading.
     *
     * Requires consumers to pass in the [AdBase.adId] so that the async timeline problems are
     * prevented in case of the slower load calls being switched out with one another.
     *
     * @param adId The id of the ad that might have started a loading state.
     */
    internal fun onNetworkError(adId: Int) {
        onError(adId, ContactAdvertiserResult.NetworkError)
    }

    /**
     * Stops the loading status and sets the [error] as the most up to date status.
     */
    private fun onError(adId: Int, error: ContactAdvertiserResult) {
        onStoppedLoading(adId)
        _contactAdvertiserResult.value = error
    }

    /**
     * Emits [newsletterStatus] as the current newsletter status.
     */
    private fun onNewNewsletterStatus(newsletterStatus: NewsletterStatus) {
        // A StateFlow drops a value equal to the current one, so repeating the same status does
        // not notify collectors.
        viewModelScope.launch { _newsletterStatus.emit(newsletterStatus) }
    }

    private fun ContactClickSource.toContactAdvertiserClickEvent(
        adBase: AdBase
    ): ContactAdvertiserTrackingEvent = when (this) {
        ContactClickSource.RESULT_LIST -> ContactAdvertiserTrackingEvent.ResultList(adBase)
        ContactClickSource.RESULT_MAP -> ContactAdvertiserTrackingEvent.ResultMap(adBase)
        ContactClickSource.FAVORITES -> ContactAdvertiserTrackingEvent.Favorites(adBase)
    }

    private fun ContactClickSource.toContactSentSource(): ContactSentSource = when (this) {
        ContactClickSource.RESULT_LIST -> ContactSentSource.RESULT_LIST
        ContactClickSource.RESULT_MAP -> ContactSentSource.RESULT_MAP
        ContactClickSource.FAVORITES -> ContactSentSource.FAVORITES
    }

    /**
     * Converts [contactSentSource] to the corresponding [ContactAdvertiserTrackingEvent] for the
     * sent contact.
     */
    private fun toContactAdvertiserSentEvent(
        contactSentSource: ContactSentSource,
        adBase: AdBase,
        transactionGuid: String
    ): ContactAdvertiserTrackingEvent = when (contactSentSource) {
        // Sends from the map are tracked with the result-list event.
        ContactSentSource.RESULT_LIST,
        ContactSentSource.RESULT_MAP -> {
            ContactAdvertiserTrackingEvent.ContactSentResultList(adBase, transactionGuid)
        }
        ContactSentSource.FAVORITES -> {
            ContactAdvertiserTrackingEvent.ContactSentFavorites(adBase, transactionGuid)
        }
        ContactSentSource.CONTACT_FORM -> {
            ContactAdvertiserTrackingEvent.ContactSentContactForm(adBase, transactionGuid)
        }
    }

    /**
     * Emits the loaded contact information and reports failures as network or default errors.
     */
    private fun Flow<ContactInformationContainer>.handleContactInformationResponse(): Flow<ContactInformation> =
        transform { container ->
            when (val result = container.result) {
                is Error -> {
                    // Nothing is emitted on failure, so the combine in formViewData waits for a
                    // later successful load.
                    if (result.failure == NoInternet) {
                        onNetworkError(container.adId)
                    } else {
                        onDefaultError(container.adId)
                    }
                }
                is Success -> emit(result.value)
            }
        }

    /**
     * Configures the [newsletterStatus] value by listening to the email, once it is filtered
     * and debounced, together with the current ad information.
     */
    private fun handleNewsletterPreference() {
        // Load failures are reported as errors on the ad. The newsletter status keeps its previous
        // value.
        fun handleResult(container: NewsletterStatusContainer) {
            when (val result = container.result) {
                is Error -> {
                    val isNoInternet = result.failure == NoInternet
                    val adId = container.adId
                    if (isNoInternet) {
                        onNetworkError(adId)
                    } else {
                        onDefaultError(adId)
                    }
                }
                is Success -> onNewNewsletterStatus(result.value)
            }
        }

        viewModelScope.launch {
            // Null is skipped, so the initial state sends no request. The regex runs after the
            // debounce, so only an address that stays unchanged for 600 ms is checked.
            email
                .filterNotNull()
                .debounce(NEWSLETTER_PREFERENCE_STATUS_CALL_DEBOUNCE)
                .filter { Patterns.EMAIL_ADDRESS.matcher(it).matches() }
                .combine(adInformation) { email, information ->
                    loadNewsletterPreference(email, information.id)
                }
                .collect { handleResult(it) }
        }
    }

    // CONTACT_FORM marks sends from the full form. The others map one-to-one from
    // ContactClickSource.
    enum class ContactSentSource {
        RESULT_LIST,
        RESULT_MAP,
        FAVORITES,
        CONTACT_FORM
    }
}
