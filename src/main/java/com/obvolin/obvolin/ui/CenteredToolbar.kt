package com.obvolin.obvolin.ui

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.widget.Toolbar

/**
 * Toolbar of the main screen whose title sits in the middle of the bar, whatever the navigation
 * icon and menu take on either side.
 */
class CenteredToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr) {

    // Null while the Toolbar constructor runs: a title set from attributes then goes to the
    // standard title view.
    private var centeredTitle: TextView? = null

    init {
        centeredTitle = TextView(context).apply {
            setSingleLine()
            ellipsize = TextUtils.TruncateAt.END
            gravity = Gravity.CENTER
            setTextAppearance(androidx.appcompat.R.style.TextAppearance_AppCompat_Widget_ActionBar_Title)
        }
        addView(centeredTitle, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    override fun setTitle(title: CharSequence?) {
        centeredTitle?.let { it.text = title } ?: super.setTitle(title)
    }

    override fun getTitle(): CharSequence? = centeredTitle?.text ?: super.getTitle()
}
