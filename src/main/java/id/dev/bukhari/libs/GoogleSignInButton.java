/*
 * Sign-in button that reads an optional label and a dark-theme flag from XML attributes and styles
 * itself from them. Both constructors call init after the superclass constructor, and init then
 * sets the text, size, color and background.
 */
package id.dev.bukhari.libs;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import app.core.main.Styleables;

import id.dev.bukhari.R;

public class GoogleSignInButton extends AppCompatButton {
  public boolean darkTheme;
  public String text;

  /**
   * Index 0 is read as the label and index 1 as the dark flag, in the order of
   * Styleables.ButtonStyleable, so reordering that array changes which value each read gets. A
   * read failure is printed and the defaults stay, and the array is recycled either way.
   */
  public final void init(Context context, AttributeSet attrs, int defStyleAttr) {
    if (attrs != null) {
      TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, Styleables.ButtonStyleable, defStyleAttr, 0);
      try {
        text = typedArray.getString(0);
        darkTheme = typedArray.getBoolean(1, false);
      } catch (Exception e) {
        e.printStackTrace();
      } finally {
        typedArray.recycle();
      }
    }

    // Clearing the transformation method shows the label exactly as given, without the all-caps
    // styling buttons get by default.
    setTransformationMethod(null);

    // A null or empty label falls back to the google_sign_in string.
    if (text == null || text.isEmpty()) {
      this.text = getContext().getString(R.string.google_sign_in);
    }

    setText(text);
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
    // With the dark flag the text is white on the dark selector; otherwise it is text_color_dark
    // on the light selector.
    setTextColor(
        ContextCompat.getColor(
            getContext(), darkTheme ? android.R.color.white : R.color.text_color_dark));
    setBackgroundResource(
        darkTheme
            ? R.drawable.dark_theme_google_icon_selector
            : R.drawable.light_theme_google_icon_selector);
  }

  public GoogleSignInButton(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context, attrs, 0);
  }

  public GoogleSignInButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init(context, attrs, defStyle);
  }
}
