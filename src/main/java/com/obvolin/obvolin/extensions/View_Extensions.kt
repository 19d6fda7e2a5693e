/*
 * Extension functions that fill Android views for the app: they load images through Glide, format
 * dates and times into text views, control the soft keyboard, and replace edit text content from
 * outside. The avatar overloads differ in where they find an image URL and a display name, and
 * each ends in setAvatarImage(url, name). That call goes to setUrlImage with a generated circular
 * placeholder. The text setters mark a change with the "ServerUpdate" tag while they run and clear
 * the tag afterwards.
 */
package com.obvolin.obvolin.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.InputType
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.NumberPicker
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.WindowInsetsCompat
import com.obvolin.obvolin.App
import com.obvolin.obvolin.Queries.ViewerQuery
import com.obvolin.obvolin.R
import com.obvolin.obvolin.core.AvatarConstants
import com.obvolin.obvolin.core.AvatarGenerator
import com.obvolin.obvolin.fragment.UserF
import com.obvolin.obvolin.fragment.WorkspaceF
import com.obvolin.obvolin.model.UserSpace
import com.obvolin.obvolin.ui.login.afterTextChanged
import com.obvolin.obvolin.ui.task.showSecondDigit
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import org.wordpress.aztec.AztecText
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

fun View.showKeyboard(show: Boolean) {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
    if (show) {
        // Shows the keyboard twice, once right away and again in a task posted to this view 50 ms
        // later.
        postDelayed({
            inputMethodManager?.showSoftInput(this, 0)
        }, 50)
        inputMethodManager?.showSoftInput(this, 0)
    } else {
        inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
    }
}

fun TextView.setDateText(calendar: Calendar, settings: ViewerQuery.Settings) {
    // A time of 0 ms means no date, so the text is cleared; the pattern is always formatted with
    // Locale.US.
    text = if (calendar.timeInMillis == 0L) "" else SimpleDateFormat(
        settings.shortDateFormatPattern(),
        Locale.US
    ).format(Date(calendar.timeInMillis))
}

fun ImageView.setDrawableImage(
    @DrawableRes resource: Int,
    applyCircle: Boolean = false,
    placeholder: Drawable? = null
) {

    val requestBuilder = Glide.with(this).load(resource)

    // Both branches set the same placeholder for loading, failure and a null model; only the
    // circle crop differs.
    if (applyCircle) {
        requestBuilder.apply(RequestOptions.circleCropTransform())
            .placeholder(placeholder)
            .error(placeholder)
            .fallback(placeholder)
            .fitCenter()
            .into(this)
    } else {
        requestBuilder
            .placeholder(placeholder)
            .error(placeholder)
            .fallback(placeholder)
            .fitCenter()
            .into(this)
    }

}

fun ImageView.setLocalImage(
    uri: Uri,
    applyCircle: Boolean = false,
    roundedCorners: Int? = null,
    placeholder: Drawable? = null
) {

    var requestBuilder = Glide.with(this).load(uri)
        .placeholder(placeholder)
        .error(placeholder)
        .fallback(placeholder)
        .fitCenter()

    // A circle crop takes priority, so roundedCorners is used only when applyCircle is false.
    if (applyCircle) {
        requestBuilder = requestBuilder.apply(RequestOptions.circleCropTransform())

    } else if (roundedCorners != null) {
        requestBuilder = requestBuilder.apply(
            RequestOptions()
                .transform(CenterCrop(), RoundedCorners(roundedCorners))
        )
    }

    requestBuilder.into(this)
}

fun ImageView.setAvatarImage(userSpace: UserSpace?) {
    val avatar = userSpace?.workspace?.avatar
    // The avatar always comes from the workspace; the name comes from the team first, then the
    // project, then the workspace's full name.
    if (userSpace?.team != null) {
        setAvatarImage(avatar, userSpace.team?.name)
    } else if (userSpace?.project != null) {
        setAvatarImage(avatar, userSpace.project?.name)
    } else {
        setAvatarImage(avatar, userSpace?.workspace?.fullName())
    }
}

fun ImageView.setAvatarImage(workspaceF: WorkspaceF?){

    val app = context.applicationContext as? App

    val uri = app?.temporaryWorkspaceUriMap?.get(workspaceF)

    // The locally stored URI is used only when the workspace has no avatar and the App map has an
    // entry for it; if the context is not an App, the remote path is taken.
    if (workspaceF?.avatar != null || uri == null) {
        setAvatarImage(workspaceF?.avatar, workspaceF?.fullName())
    } else {
        setLocalImage(uri, true)

    }

}

fun ImageView.setAvatarImage(userF: UserF?) {

    // An empty id, as opposed to a null one, shows the fixed placeholder resource. Otherwise email
    // is used as the name when fullName is null or nullIfEmpty returns null.
    if (userF?.id?.isEmpty() == true){
        return setImageResource(R.drawable.ic_user_avatar_placeholder)
    }
    setAvatarImage(userF?.avatar, userF?.fullName?.nullIfEmpty() ?: userF?.email)
}

fun ImageView.setAvatarImage(id: String?, avatar: String?, fullName: String?, email: String?, nobody: UserF?){
    // A non-null nobody user overrides every other argument.
    nobody?.let { return setAvatarImage(it) }
    if (id?.isEmpty() == true){
        return setImageResource(R.drawable.ic_user_avatar_placeholder)
    }
    setAvatarImage(avatar, fullName?.nullIfEmpty() ?: email)
}


fun ImageView.setAvatarImage(viewer: ViewerQuery.Viewer?) {
     setAvatarImage(viewer?.avatar, viewer?.fullName)
}

fun ImageView.setAvatarImage(url: String?, name: String?) {
    setUrlImage(
        url,
        applyCircle = true,
        placeholder = AvatarGenerator.avatarImage(context, 1024, AvatarConstants.CIRCLE, name ?: "")
    )
}

fun ImageView.setUrlImage(
    url: String?,
    applyCircle: Boolean = false,
    placeholder: Drawable? = null,
) {
    val requestBuilder = Glide.with(this).load(url)

    if (applyCircle) {
        requestBuilder.placeholder(placeholder)
            .error(placeholder)
            .fallback(placeholder)
            .fitCenter()
            .apply(RequestOptions.circleCropTransform())
            .into(this)
    } else {
        requestBuilder.placeholder(placeholder)
            .error(placeholder)
            .fallback(placeholder)
            .fitCenter()
            .into(this)
    }
}

fun TextView.setEstimatedTime(time: Pair<Int, Int>){
    // The first value goes before the colon, and the second is passed through
    // showSecondDigit(true), with "h" appended.
    text = "${time.first}:${time.second.toString().showSecondDigit(true)}h"
}

fun EditText.disableNewLine(forceHideKeyboard: Boolean = false) {
    imeOptions = (EditorInfo.IME_ACTION_DONE)
    setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_SENTENCES)
    setOnEditorActionListener { v, actionId, _ ->
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            v.clearFocus()
            if (forceHideKeyboard) {
                v.showKeyboard(false)
            }
        }
        // Returning false lets the editor's default handling of the action continue after the
        // focus is cleared.
        return@setOnEditorActionListener false
    }
    this.afterTextChanged {
        // Newlines, such as those in pasted text, become spaces, and the cursor goes to the end.
        // The setText call fires this listener again, but the new text has no newline, so it stops
        // there.
        if (it.contains("\n")) {
            setText(it.replace("\n", " "))
            setSelection(text.length)
        }
    }
}

fun EditText.setTextWithoutNotify(newText: String?) {
    // Equal text returns early, so the cursor and tag are left as they are.
    if (text.toString() == newText) return
    tag = "ServerUpdate"
    val cursorPosition = text.count()
    setText(newText)
    // The cursor moves to the end only if the field was not empty before.
    if (cursorPosition > 0) setSelection(text.count())
    tag = null
}

fun AztecText.setTextWithoutNotify(newText: String?) {
    // The comparison is made against the parsed HTML, so a null newText never matches and always
    // reloads an empty document.
    if (text.toString() == newText?.let { parseHtml(it) }) return
    tag = "ServerUpdate"
    val previousText = text
    fromHtml(newText ?: "", shouldSkipTidying = false)
    if (previousText!!.length > 0) setSelection(text!!.length)
    tag = null
}

/**
 * Reports whether the IME inset is visible in the root window insets.
 */
val View.keyboardIsVisible: Boolean get() = WindowInsetsCompat.toWindowInsetsCompat(rootWindowInsets).isVisible(WindowInsetsCompat.Type.ime())

// Clears the input filters of the picker's internal text field.
fun NumberPicker.fixFormatting(): Any = try {
    val inputTextField = NumberPicker::class.java.getDeclaredField("mInputText")
    inputTextField.isAccessible = true
    (inputTextField.get(this) as EditText).filters = arrayOf()
    // On success the result is Unit; on failure it is the value returned by Log.e, hence the Any
    // return type.
    Unit
} catch (e: Exception) {
    Log.e("NumberPicker", e.toString(), e)
}
