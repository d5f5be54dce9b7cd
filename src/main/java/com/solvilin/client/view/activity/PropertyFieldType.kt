/*
 * Maps the backend's fieldType strings to form controls. Matching is done on value, so the
 * spelling of the value, not the constant name, must agree with the server.
 */
package com.solvilin.client.view.activity

/**
 * Field types of the profile and sign-up properties the backend sends; a property whose fieldType
 * is none of these values is left off the form.
 */
enum class PropertyFieldType(val value: String) {
    Text("text"),
    Email("email"),
    Phone("phone"),
    Dropdown("dropdown"),
    DatePicker("date"),
    Checkbox("checkbox"),
    CheckboxGroup("checkboxGroup"),
    Toggle("toggle")
}
