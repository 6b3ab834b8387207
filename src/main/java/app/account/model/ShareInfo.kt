/*
 * Immutable holder for share content: title, body, path and share title.
 */
package app.account.model

class ShareInfo(val title: String?, val body: String?, val path: String?, val shareTitle: String?) {
}
