/*
 * Parses html and swaps each URL span for a ClickableSpan over the same range. Clicking it opens
 * JumpRouter's web page with the link's URL, titled with the link's visible text.
 */
package app.link

import android.content.Context
import android.os.Build
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View

/**
 * Turns html text into text whose links open in the app's web page, titled with the link text.
 */
object HtmlLinkFormatter {

    fun format(context: Context, html: String): SpannableStringBuilder {
        // FROM_HTML_MODE_COMPACT needs API 24, so older systems use the one-argument form.
        val spanned: Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(html)
        }
        val builder = SpannableStringBuilder(spanned)
        for (span in builder.getSpans(0, builder.length, URLSpan::class.java)) {
            // The range and text are read before removeSpan, because a removed span no longer
            // reports its positions.
            val start = builder.getSpanStart(span)
            val end = builder.getSpanEnd(span)
            val title = builder.subSequence(start, end).toString()
            builder.removeSpan(span)
            builder.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    JumpRouter.openWebPage(context, span.url, title)
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return builder
    }
}
