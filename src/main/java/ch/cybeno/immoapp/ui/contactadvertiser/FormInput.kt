/*
 * Pairs each contact form field with the view id of its input layout and the string resource shown
 * there when the field is left empty.
 */
package ch.cybeno.immoapp.ui.contactadvertiser

import ch.cybeno.immoapp.R

enum class FormInput(val textInputLayoutId: Int, val errorMessageId: Int) {
    /**
     * First and last name share one message, so the message alone does not identify which field
     * failed.
     */
    FirstName(R.id.contact_form_first_name_layout, R.string.contact_form_name_empty),
    LastName(R.id.contact_form_last_name_layout, R.string.contact_form_name_empty),
    Email(R.id.contact_form_email_layout, R.string.contact_form_email_empty),
    Phone(R.id.contact_form_phone_layout, R.string.contact_form_phone_empty),
    Street(R.id.contact_form_street_layout, R.string.contact_form_street_empty),
    Number(R.id.contact_form_number_layout, R.string.contact_form_number_empty),
    Zip(R.id.contact_form_zip_layout, R.string.contact_form_zip_empty),
    City(R.id.contact_form_city_layout, R.string.contact_form_city_empty),
    Message(R.id.contact_form_message_layout, R.string.contact_form_message_empty)
}
