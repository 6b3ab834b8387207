/*
 * Declares SingletonClass, an object with no members.
 */
package app.badge2

object SingletonClass {

}
