/*
 * An EditText that reports submitted text and focus changes to one EditorListener. The Done or
 * Search action, or a released Enter key, submits non-empty text, drops focus and hides the
 * keyboard. A released Back key drops focus before the input method handles it. Every path still
 * passes on to the base class afterwards.
 */
package mx.obbevo.core.views;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import com.talleza.utilities.Logs;
import com.talleza.utilities.Views;

public class EditTextBackEvent extends AppCompatEditText {

    public interface EditorListener {
        void onTextSubmitted(EditTextBackEvent editText, String text);
        void onFocusChange(EditTextBackEvent editText, boolean focused);
    }

    public EditorListener keyboardListener;

    public EditTextBackEvent(Context context) {
        super(context);
        init();
    }

    public EditTextBackEvent(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public EditTextBackEvent(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    /**
     * The listener hears false before clearFocus runs. Because clearFocus on a focused view also
     * reaches onFocusChanged, the listener can hear false twice.
     */
    private void finishEditing() {
        if(keyboardListener != null) {
            keyboardListener.onFocusChange(this, false);
        }

        clearFocus();
    }

    @Override
    public void onEditorAction(int actionCode) {
        Logs.verbose("onEditorAction", "actionCode: " + actionCode);

        // Empty text is not submitted, but focus is still dropped and the keyboard hidden. Other
        // action codes go straight to the base class.
        if (actionCode == EditorInfo.IME_ACTION_DONE || actionCode == EditorInfo.IME_ACTION_SEARCH) {
            if(keyboardListener != null) {
                if (getText() != null && getText().length() > 0) {
                    keyboardListener.onTextSubmitted(this, getText().toString());
                }
            }

            finishEditing();
            Views.hideKeyboard(this);
        }

        super.onEditorAction(actionCode);
    }

    @Override
    public void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        if(keyboardListener != null) {
            keyboardListener.onFocusChange(this, focused);
        }
    }

    @Override
    public boolean onKeyPreIme(int keyCode, @NonNull KeyEvent event) {
        Logs.verbose("onKeyPreIme", "keyCode: " + keyCode + " action " + event.getAction());

        switch(event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                // Action 1 is ACTION_UP, so this acts once on release, not on both press and
                // release.
                if (event.getAction() == 1) {
                    finishEditing();
                }
                break;
            case KeyEvent.KEYCODE_ENTER:
                if(event.getAction() == 1){
                    // Enter goes through the same submit path as the Search action. The key event
                    // is not consumed here, because the base class's result is returned.
                    onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                }
                break;
        }

        return super.onKeyPreIme(keyCode, event);
    }

    /**
     * Replaces any earlier listener; passing null turns all callbacks off.
     */
    public void setOnKeyboardListener(EditorListener editorListener) {
        keyboardListener = editorListener;
    }
}
