// Stand-in for the Emojicon library (not served here): the text view for text with emoji, which
// can put a styled title (such as "name: ") in front of the text. Android draws emoji itself.
package io.github.rockerhieu.emojicon;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view for comments. A title given with {@link #setTitle} is shown, with its spans, in front
 * of the text of the next {@link #setText} call only, so a reused view without a new title shows
 * the text alone.
 */
public class EmojiconTextView extends TextView {

    private CharSequence mTitle;

    public EmojiconTextView(Context context) {
        super(context);
    }

    public EmojiconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Sets the title put in front of the next text set. */
    public void setTitle(CharSequence title) {
        mTitle = title;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // TextView's constructor calls this before mTitle exists, when it is still null.
        if (mTitle != null) {
            SpannableStringBuilder withTitle = new SpannableStringBuilder(mTitle);
            if (text != null) {
                withTitle.append(text);
            }
            mTitle = null;
            super.setText(withTitle, BufferType.SPANNABLE);
        } else {
            super.setText(text, type);
        }
    }
}
