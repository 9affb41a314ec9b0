/*
 * Builds styled text for a TextView by appending pieces and attaching spans to the piece just
 * appended. getBuilder starts a Builder with the first piece. Each append records where the new
 * piece begins, the span setters cover from there to the current end, and into() puts the result
 * on the view.
 */
package com.elnetia.youcai.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.text.style.RelativeSizeSpan;
import android.widget.TextView;

public class TextTool {

    public static Builder getBuilder(CharSequence text, Context context) {
        return new Builder().append(text);
    }

    /**
     * Each span applies to the text appended last.
     */
    public static class Builder {
        private final SpannableStringBuilder mText = new SpannableStringBuilder();
        /**
         * Holds the start offset of the last appended piece. After appending "ab" and then "cde",
         * a span covers offsets 2 to 5.
         */
        private int mStart;

        public Builder append(CharSequence text) {
            mStart = mText.length();
            mText.append(text);
            return this;
        }

        public Builder setClickSpan(ClickableSpan span) {
            return setSpan(span);
        }

        public Builder setProportion(float proportion) {
            return setSpan(new RelativeSizeSpan(proportion));
        }

        private Builder setSpan(Object span) {
            // EXCLUSIVE_EXCLUSIVE keeps text appended later at either edge out of the span, so
            // later pieces do not inherit it.
            mText.setSpan(span, mStart, mText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public void into(TextView textView) {
            textView.setText(mText);
        }
    }
}
