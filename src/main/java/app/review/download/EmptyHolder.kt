/*
 * Declares an empty class with no fields, methods or constructor parameters.
 */
package app.review.download

class EmptyHolder
