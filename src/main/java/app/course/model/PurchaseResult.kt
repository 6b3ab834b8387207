/*
 * Couples returned user properties with an optional auth string.
 */
package app.course.model

data class PurchaseResult(val properties: UserProperty, val auth: String?)
