// Stand-in for the Aztec rich-text editor's toolbar (the fork the app uses): a row of buttons that
// format the selected text, colour it, list it, and ask the app to attach a file.
package org.wordpress.aztec.toolbar;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import org.wordpress.aztec.AztecText;
import org.wordpress.aztec.AztecTextFormat;
import org.wordpress.aztec.ITextFormat;

public class AztecToolbar extends LinearLayout {
    private AztecText editor;
    private IAztecToolbarClickListener listener;
    private Integer backgroundSpanColor;

    public AztecToolbar(Context context) {
        this(context, null);
    }

    public AztecToolbar(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Every button here is a plain TextView built in code, with no checked state, unlike
        // Aztec's toolbar, which inflates its buttons from a layout and highlights the formats
        // applied at the cursor.
        addFormatButton("B", "Bold", AztecTextFormat.FORMAT_BOLD);
        addFormatButton("I", "Italic", AztecTextFormat.FORMAT_ITALIC);
        addFormatButton("U", "Underline", AztecTextFormat.FORMAT_UNDERLINE);
        addFormatButton("S", "Strikethrough", AztecTextFormat.FORMAT_STRIKETHROUGH);
        addButton("\u2022", "List", () -> {
            if (editor != null) editor.toggleFormat(AztecTextFormat.FORMAT_UNORDERED_LIST);
            if (listener != null) listener.onToolbarListButtonClicked();
        });
        addButton("A", "Color", () -> {
            if (listener != null) {
                Integer atCursor = editor != null ? editor.textColorAtSelection() : null;
                listener.onToolbarColorButtonClicked(atCursor != null ? atCursor : backgroundSpanColor);
            }
        });
        addButton("+", "Attach", () -> {
            if (listener != null) listener.onAttachButtonClicked();
        });
    }

    public void setEditor(AztecText editor, IAztecToolbarClickListener listener) {
        this.editor = editor;
        this.listener = listener;
    }

    @Nullable
    public Integer getBackgroundSpanColor() {
        return backgroundSpanColor;
    }

    /** Colours the editor's selected text; null is the default colour. */
    public void setBackgroundSpanColor(@Nullable Integer color) {
        backgroundSpanColor = color;
        if (editor != null) editor.applyTextColor(color);
    }

    private void addFormatButton(String label, String description, ITextFormat format) {
        addButton(label, description, () -> {
            if (editor != null) editor.toggleFormat(format);
            if (listener != null) listener.onToolbarFormatButtonClicked(format, false);
        });
    }

    private void addButton(String label, String description, Runnable action) {
        TextView button = new TextView(getContext());
        button.setText(label);
        button.setContentDescription(description);
        button.setTypeface(Typeface.DEFAULT_BOLD);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        button.setGravity(Gravity.CENTER);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44, getResources().getDisplayMetrics());
        button.setOnClickListener(v -> action.run());
        addView(button, new LayoutParams(size, size));
    }
}
