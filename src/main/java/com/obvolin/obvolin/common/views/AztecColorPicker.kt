/*
 * Shows a grid of eighteen tinted swatches, one for each entry of the shared colors list, and
 * marks the chosen one. Tapping a swatch marks it through selectColor, then reports its color to
 * onColorSelected. Callers can also call selectColor directly to show an existing choice.
 */
package com.obvolin.obvolin.common.views

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.obvolin.obvolin.R
import com.obvolin.obvolin.databinding.AztecColorPickerBinding

class AztecColorPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    var onColorSelected: ((Int?) -> Unit)? = null

    val binding: AztecColorPickerBinding

    val colorViews: List<ImageView>

    init {
        LayoutInflater.from(context).inflate(R.layout.aztec_color_picker, this, true)
        binding = AztecColorPickerBinding.bind(this)
        // The order must match colors, because swatch i is tinted with colors[i].
        colorViews = listOf(
            binding.row1Color1, binding.row1Color2, binding.row1Color3, binding.row1Color4, binding.row1Color5, binding.row1Color6,
            binding.row2Color1, binding.row2Color2, binding.row2Color3, binding.row2Color4, binding.row2Color5, binding.row2Color6,
            binding.row3Color1, binding.row3Color2, binding.row3Color3, binding.row3Color4, binding.row3Color5, binding.row3Color6
        )
        colorViews.forEachIndexed { index, view ->
            view.backgroundTintList = ColorStateList.valueOf(colors[index])
            view.setOnClickListener {
                selectColor(colors[index])
                // The first color is the default one and is reported as null
                onColorSelected?.invoke(if (index > 0) colors[index] else null)
            }
        }
    }

    fun selectColor(selectedColor: Int?) {
        colorViews.forEach { view: ImageView ->
            view.setImageResource(if (view.backgroundTintList?.defaultColor == selectedColor ?: colors[0])
                R.drawable.ic_color_selection_white
            else R.drawable.ic_color_selection_empty)
        }
    }
}
