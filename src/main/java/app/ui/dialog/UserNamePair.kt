/*
 * Holds a user id together with a display name, both read-only.
 */
package app.ui.dialog

class UserNamePair(val userId: String, val name: String)
