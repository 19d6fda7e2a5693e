/*
 * Small string helpers: turning empty text into null, parsing ISO date-times into mutable Joda
 * dates, building a suffix from a timestamp's date part, pulling URLs out of free text, and
 * choosing a file-format icon. For icons, getMimeTypeImage asks the platform MimeTypeMap for the
 * extension of the receiver MIME type and passes it to getExtensionImage. If that fails, it tries
 * the file name's suffix, and then falls back to the unknown-format drawable. The lowercase
 * constants at the end are the only keys getExtensionImage matches.
 */
package com.obvolin.obvolin.extensions

import android.webkit.MimeTypeMap
import androidx.annotation.DrawableRes
import com.obvolin.obvolin.R
import org.joda.time.MutableDateTime
import org.joda.time.format.ISODateTimeFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * Only "" becomes null; whitespace-only text such as " " is returned unchanged.
 */
fun String.nullIfEmpty(): String? {
    if (this.isEmpty()) return null
    return this
}
fun String?.notNullOrEmpty(): Boolean = !this.isNullOrEmpty()

/**
 * Only a null receiver returns null; text that is not in the full ISO dateTime form makes
 * parseDateTime throw instead.
 */
fun String?.stringToDate(): MutableDateTime? {
    if (this == null) {
        return null
    }
    return ISODateTimeFormat.dateTime().parseDateTime(this)?.toMutableDateTime()
}


/**
 * Keeps the text before the first "T", removes hyphens and prefixes an underscore, so
 * YYYY-MM-DDThh:mm gives _YYYYMMDD. Text without "T" is used whole, and "" gives "_".
 */
fun String?.toRecurrentItemSuffix(): String? {
    return this?.split("T")
        ?.getOrNull(0)
        ?.replace("-", "")
        ?.let { "_$it" }
}

/**
 * Matches are returned in the order they appear, duplicates included; text with no match gives an
 * empty list.
 */
fun String.extractUrls(): MutableList<String> {
    val urls: MutableList<String> = mutableListOf()

    // Inside the class, '+', '-' and '=' are listed as single characters, so characters such as
    // ',' and '<' end a URL. ((//)|(\\\\))+ accepts
    // forward or back slashes after the scheme.
    val regex = ("((https?|ftp|gopher|telnet|file):((//)|(\\\\))+" +
            "[\\w\\d:#@%/;$()~_?\\+\\-=\\\\\\.&]*)")
    // CASE_INSENSITIVE lets schemes such as "HTTP:" or "Ftp:" match too.
    val p = Pattern.compile(
        regex,
        Pattern.CASE_INSENSITIVE
    )
    val m = p.matcher(this)
    // Each find() resumes after the previous match, so matches never overlap.
    while (m.find()) {
        urls.add(this.substring(m.start(0), m.end(0)))
    }
    return urls
}

/**
 * The receiver is a MIME type; the argument's text after its last "." is the fallback. For
 * example, an unknown MIME type with "Report.PDF" gives "pdf" and the PDF icon, and a name without
 * "." is used whole.
 */
@DrawableRes
fun String.getMimeTypeImage(fileNameExtension: String): Int {
    // The MIME type is tried first. The file-name suffix is the fallback and is lowercased, so
    // "PDF" matches the lowercase keys.
    val extension : String? = MimeTypeMap.getSingleton().getExtensionFromMimeType(this)?.lowercase(Locale.US)
    // A null extension falls to the else branch and yields null, which sends control to the
    // file-name fallback.
    var imageRes: Int? = extension.getExtensionImage()
    if(imageRes == null) {
        imageRes = fileNameExtension.substringAfterLast(".").lowercase(Locale.US).getExtensionImage()
        if(imageRes == null) {
            return R.drawable.ic_file_format_unknown
        }
    }
    return imageRes
}

/**
 * Matching is exact against the lowercase constants, so callers lowercase first; "jpeg", "JPG" or
 * null give null.
 */
@DrawableRes
fun String?.getExtensionImage(): Int? {
    return when (this) {
        AI -> R.drawable.ic_file_format_ai
        AVI -> R.drawable.ic_file_format_avi
        CDR -> R.drawable.ic_file_format_cdr
        CSS -> R.drawable.ic_file_format_css
        DOC -> R.drawable.ic_file_format_doc
        DWG -> R.drawable.ic_file_format_dwg
        EPS -> R.drawable.ic_file_format_eps
        EXE -> R.drawable.ic_file_format_exe
        JPG -> R.drawable.ic_file_format_jpg
        MP3 -> R.drawable.ic_file_format_mp3
        MP4 -> R.drawable.ic_file_format_mp4_1
        MOV -> R.drawable.ic_file_format_mov
        PDF -> R.drawable.ic_file_format_pdf
        PHP -> R.drawable.ic_file_format_php
        PNG -> R.drawable.ic_file_format_png
        PPT -> R.drawable.ic_file_format_ppt
        PSD -> R.drawable.ic_file_format_psd
        RTF -> R.drawable.ic_file_format_rtf
        TXT -> R.drawable.ic_file_format_txt
        WAV -> R.drawable.ic_file_format_wav
        XLS -> R.drawable.ic_file_format_xls
        ZIP -> R.drawable.ic_file_format_zip
        DOCX -> R.drawable.ic_file_format_docx
        HTML -> R.drawable.ic_file_format_html
        XLSX -> R.drawable.ic_file_format_xlsx
        else -> null
    }
}

private const val AI = "ai"
private const val AVI = "avi"
private const val CDR = "cdr"
private const val DOC = "doc"
private const val DOCX = "docx"
private const val DWG = "dwg"
private const val CSS = "css"
private const val EPS = "eps"
private const val EXE = "exe"
private const val HTML = "html"
private const val JPG = "jpg"
private const val MP3 = "mp3"
private const val MP4 = "mp4"
private const val MOV = "mov"
private const val PDF = "pdf"
private const val PHP = "php"
private const val PNG = "png"
private const val PPT = "ppt"
private const val PSD = "psd"
private const val RTF = "rtf"
private const val TXT = "txt"
private const val WAV = "wav"
private const val XLS = "xls"
private const val XLSX = "xlsx"
private const val ZIP = "zip"
