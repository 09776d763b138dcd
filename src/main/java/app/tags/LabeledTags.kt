/*
 * Mutable holder whose defaults are empty strings, an empty list and zero.
 */
package app.tags

class LabeledTags {
    var label: String = ""
    var hint: String = ""
    var tags: ArrayList<String> = arrayListOf()
    var value: String = ""
    var mode: Int = 0
}
