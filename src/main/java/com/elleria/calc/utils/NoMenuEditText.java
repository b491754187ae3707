/*
 * Keeps copy and paste out of reach in two ways: it turns off long click, and it installs a
 * selection callback whose creation step returns false, which stops the action mode before its
 * menu shows.
 */
package com.elleria.calc.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * An EditText that offers no copy and paste menu, for the login screen's username and password.
 */
public class NoMenuEditText extends AppCompatEditText {

    /**
     * Only the constructor that layout inflation calls exists, so the view is meant to be declared
     * in XML.
     */
    public NoMenuEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLongClickable(false);
        setCustomSelectionActionModeCallback(new ActionMode.Callback() {
            @Override
            public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                // Returning false here cancels the mode, so the other three callbacks never act on
                // a menu.
                return false;
            }

            @Override
            public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                return false;
            }

            @Override
            public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                return false;
            }

            @Override
            public void onDestroyActionMode(ActionMode mode) {
            }
        });
    }
}
