package com.obvolin.obvolin.ui.settings

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.obvolin.obvolin.R
import org.robolectric.Shadows.shadowOf

/** The dialog fragment shown under [tag], with its view. */
fun FragmentActivity.sheet(tag: String): DialogFragment {
    shadowOf(Looper.getMainLooper()).idle()
    return supportFragmentManager.findFragmentByTag(tag) as DialogFragment? ?: error("no dialog $tag")
}

/** The first view under [root] that shows [text]. */
fun viewWithText(root: View, text: String): View? = when {
    root is TextView && root.text.toString() == text -> root
    root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
    else -> null
}

/** Taps the row of a picker list that shows [text], typing [search] into its search field first. */
fun DialogFragment.pickRow(text: String, search: String? = null) {
    val root = dialog!!.window!!.decorView
    search?.let { root.findViewById<EditText>(R.id.search).setText(it) }
    val recycler = root.findViewById<RecyclerView>(R.id.recycler)
    recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
    recycler.layout(0, 0, 1080, recycler.measuredHeight)
    val row = (0 until recycler.childCount).map { recycler.getChildAt(it) }.firstOrNull { viewWithText(it, text) != null }
        ?: error("no row $text in ${(0 until recycler.childCount).map { com.obvolin.obvolin.visibleTexts(recycler.getChildAt(it)) }}")
    row.performClick()
}
