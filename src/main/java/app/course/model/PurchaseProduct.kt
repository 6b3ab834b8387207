/*
 * Pairs a product id with an integer price, compared by value.
 */
package app.course.model

data class PurchaseProduct(val id: String, val price: Int)
