package com.obvolin.obvolin.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract

/**
 * Lets the user pick one openable file; the input lists accepted MIME types (empty: any file).
 * The result is the picked file's Uri, or null when nothing was picked.
 */
class ImportFileActivityContract : ActivityResultContract<Array<String>, Uri?>() {

    override fun createIntent(context: Context, input: Array<String>): Intent =
        Intent(Intent.ACTION_GET_CONTENT)
            .addCategory(Intent.CATEGORY_OPENABLE)
            .setType("*/*")
            .apply { if (input.isNotEmpty()) putExtra(Intent.EXTRA_MIME_TYPES, input) }

    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}
