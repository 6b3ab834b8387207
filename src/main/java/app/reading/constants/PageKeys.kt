/*
 * Declares an empty class with no members or behavior.
 */
package app.reading.constants

class PageKeys
