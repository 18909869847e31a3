/*
 * Builds a FormViewData from the user's form data, the contact information and the ad information,
 * passing them unchanged in that constructor order.
 */
package ch.cybeno.immoapp.ui.contactadvertiser

import ch.cybeno.immoapp.data.contactadvertiser.source.remote.model.ContactInformation
import ch.cybeno.immoapp.ui.contactadvertiser.entity.AdInformation
import ch.cybeno.immoapp.ui.contactadvertiser.entity.FormViewData
import ch.cybeno.immoapp.ui.contactadvertiser.entity.UserContactFormData

/**
 * Initialises the state of {@link FormViewData}.
 */
internal class FormViewDataFactory {

    /**
     * As an operator invoke, an instance is called like a function; information1 is the
     * AdInformation.
     */
    suspend operator fun invoke(
        data: UserContactFormData,
        information: ContactInformation,
        information1: AdInformation
    ): FormViewData = FormViewData(
        data,
        information,
        information1
    )

}
