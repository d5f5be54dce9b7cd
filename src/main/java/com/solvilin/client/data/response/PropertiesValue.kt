package com.solvilin.client.data.response

/**
 * A profile property: fieldName is its key, fieldType a PropertyFieldType value and fieldValue the
 * client's value. fieldSection and fieldIndex are set on the device when the form is built.
 */
data class PropertiesValue(
    val fieldName: String? = null,
    val fieldType: String? = null,
    var fieldValue: String? = null,
    val required: Boolean? = null,
    var fieldSection: String? = null,
    var fieldIndex: Int = 0
)
