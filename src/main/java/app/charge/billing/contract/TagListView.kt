/*
 * Status view that shows tags, with or without an initial index.
 */
package app.charge.billing.contract

import app.mvp.contract.StatusView

interface TagListView: StatusView {
    fun showTagsWithIndex(list: ArrayList<String>, initialIndex: Int)
    fun showTags(list: ArrayList<String>)
}
