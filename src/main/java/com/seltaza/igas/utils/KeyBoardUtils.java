/*
 * Hides the soft keyboard by asking the input method manager to close input for the window that
 * holds the given field.
 */
package com.seltaza.igas.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyBoardUtils {

    /**
     * The field only supplies its window token, so any field in the same window gives the same
     * result.
     */
    public static void closeKeyboard(EditText editText, Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}
