/*
 * Gives the app's screens their shared behaviour. On creation it turns on the Up button, stores
 * the shared database helper for subclasses and pins the font scale. It offers helpers for
 * dialogs, toolbars, the keyboard and sharing. One ProgressDialog is created lazily and reused by
 * both show methods until dismissProgressDialog hides it. Other helpers read the choice in a radio
 * or chip group and step or clamp amounts typed into fields, parsing with AppUtils.getLong and
 * writing back with AppUtils.formatAmt.
 */
package com.elleria.calc.common;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.elleria.calc.R;
import com.elleria.calc.database.IpruSQLiteOpenHelper;
import com.elleria.calc.product.ui.CalcProductActivity;
import com.elleria.calc.utils.AppUtils;

public class BaseActivity extends AppCompatActivity {

    /**
     * Filled in onCreate with the helper from getInstance, so subclasses can use it once
     * super.onCreate has run.
     */
    protected IpruSQLiteOpenHelper ipruSQLiteOpenHelper;
    protected boolean isDisplayPDF = false, isDisplaySnapshot = false;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Takes effect only when the theme supplies an action bar; screens that call setToolbar
        // turn the Up button on again there.
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        ipruSQLiteOpenHelper = IpruSQLiteOpenHelper.getInstance(this);
        adjustFontScale(this.getResources().getConfiguration());
    }

    public void adjustFontScale(Configuration configuration) {

        // Forces the font scale to 1 so the system text-size setting does not enlarge or shrink
        // layouts. The configuration passed in is changed in place.
        configuration.fontScale = 1f;

        DisplayMetrics display_metrics = getResources().getDisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(display_metrics);
        // With the scale fixed at 1, scaledDensity equals density, so sp units render like dp: at
        // density 2.75, 10sp text is 27.5 pixels whatever the user's setting.
        display_metrics.scaledDensity = configuration.fontScale * display_metrics.density;
        this.getBaseContext().getResources().updateConfiguration(configuration, display_metrics);
    }

    /**
     * Display simple popup alert
     *
     * @param msg
     */
    public void popUp(String msg) {

        final AlertDialog.Builder alert = new AlertDialog.Builder(this);
        LayoutInflater inflater =
                (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final AlertDialog dialog = alert.create();

        View layout = inflater.inflate(R.layout.submit_dialog, null);
        dialog.setView(layout, 0, 0, 0, 0);

        TextView title = layout.findViewById(R.id.title);
        ((TextView) layout.findViewById(R.id.yesBtn)).setText("OK");
        // Hiding the no button and relabelling yes as OK turns the two-button submit layout into a
        // single-button message, which the OK tap cancels.
        layout.findViewById(R.id.noBtn).setVisibility(View.GONE);
        title.setText(msg);

        layout.findViewById(R.id.yesBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });

        dialog.show();
    }

    public void notifyUser(String message) {
        notifyUser(null, message);
    }

    public void notifyUser(int messageResource, String message) {
        notifyUser(getString(messageResource), message);
    }

    /**
     * A null title is passed on to AppUtils as it is, while a null message is replaced by the
     * generic something_went_wrong text.
     */
    public void notifyUser(String title, String message) {
        if (message == null)
            message = getString(R.string.something_went_wrong);

        AlertDialog alertDialog = AppUtils.createInfoDialog(this, title, message);
        alertDialog.show();
    }

    public void notifyUser(String message, View.OnClickListener onClickListener) {
        if (message == null)
            message = getString(R.string.something_went_wrong);

        notifyUser(null, message, onClickListener);
    }

    public void notifyUser(int titleResource, String message, View.OnClickListener onClickListener) {
        notifyUser(getString(titleResource), message, onClickListener);
    }

    public void notifyUser(int titleResource, int messageResource, View.OnClickListener onClickListener) {
        notifyUser(getString(titleResource), getString(messageResource), onClickListener);
    }

    /**
     * Unlike the two-String overload, this one does not replace a null message; only the
     * String-and-listener overload does that before delegating here.
     */
    public void notifyUser(String title, String message, View.OnClickListener onClickListener) {
        AlertDialog alertDialog = AppUtils.createInfoDialog(this, title, message, onClickListener);
        alertDialog.show();
    }


    /**
     * Reuses the single dialog: if it is already showing, it is dismissed and shown again with the
     * new message. Back and outside taps cannot cancel it, so dismissProgressDialog must be called
     * when the work ends.
     */
    public void showProgressDialog(String message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void showProgressDialog(int message) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog.setMessage(getString(message));
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
    }

    public void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Callback for setOnEnterClickListener, run when the keyboard's Done action is pressed.
     */
    public interface OnEnterClickListener {
        void onEnterClicked();
    }

    /**
     * Method to set up a toolbar & handle its settings
     *
     * @param toolbarId - layout id
     * @param title     - toolbar title
     * @return <ActionBar> returns a toolbar object
     */
    public ActionBar setToolbar(int toolbarId, String title) {
        Toolbar toolbar = (Toolbar) findViewById(toolbarId);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            if (title != null)
                getSupportActionBar().setTitle(title);

            return getSupportActionBar();
        }
        // Reached only when no support action bar exists after setting the toolbar; callers then
        // get null.
        return null;
    }

    public ActionBar setToolbar(int toolbarId, String title, int drawableId) {
        ActionBar toolbar = setToolbar(toolbarId, title);
        // The custom Up icon is applied only when the toolbar was set up.
        if (toolbar != null)
            toolbar.setHomeAsUpIndicator(drawableId);

        return toolbar;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                // The Up button acts like Back; the item is still passed to super afterwards, and
                // super's result is returned.
                onBackPressed();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    public void hideKeyboard(Activity mActivity) {
        InputMethodManager imm = (InputMethodManager) mActivity
                .getSystemService(INPUT_METHOD_SERVICE);
        //Find the currently focused view, so we can grab the correct window token from it.
        View view = mActivity.getCurrentFocus();
        //If no view currently has focus, create a new one, just so we can grab a window token from it
        if (view == null) {
            view = new View(mActivity);
        }
        if (imm != null)
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public void setOnEnterClickListener(EditText editText, final OnEnterClickListener listener) {
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action calls the listener and consumes the event. Any other action
                // returns false and is left to the default handling, such as moving to the next
                // field.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    listener.onEnterClicked();
                    return true;
                }
                return false;
            }
        });
    }


    public void callEmailService(String email) {
        if (!AppUtils.isInternetOn(this)) {
            popUp(getString(R.string.no_internet_msg));
        }
    }

    protected void shareSnapshot(View view) {
        // shareImage is given no view or file, so saving the image comes first.
        AppUtils.saveImageFromView(view, this);
        AppUtils.shareImage(this);
    }

    protected void sharePDF() {

    }

    protected void openProductScreen() {
        Intent openProductAct = new Intent(this, CalcProductActivity.class);
        // NEW_TASK with CLEAR_TASK removes every other activity of the task, so the product screen
        // is left alone in it and Back does not return to earlier screens.
        openProductAct.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(openProductAct);
    }

    protected String getCheckedChipText(ChipGroup chipGroup) {
        // Expects a chip to be checked; the checked id is looked up in the whole activity layout,
        // not only in the group.
        Chip chip = findViewById(chipGroup.getCheckedChipId());
        return chip.getText().toString();
    }

    protected String getCheckedRBText(RadioGroup radioGroup) {
        // -1 means no button is checked; in that case an empty string is returned.
        if (radioGroup.getCheckedRadioButtonId() != -1) {
            RadioButton radioButton = findViewById(radioGroup.getCheckedRadioButtonId());
            return radioButton.getText().toString();
        }
        return "";
    }

    /**
     * Maps the checked button to a count: rb_fre_half_year gives 2, rb_fre_quatrly gives 4 and
     * rb_fre_monthly gives 12. Any other button, or none, gives 1.
     */
    protected long getFrequency(RadioGroup radioGroup) {
        if (radioGroup.getCheckedRadioButtonId() != -1) {
            if (radioGroup.getCheckedRadioButtonId() == R.id.rb_fre_half_year) {
                return 2;
            } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_fre_quatrly) {
                return 4;
            } else if (radioGroup.getCheckedRadioButtonId() == R.id.rb_fre_monthly) {
                return 12;
            }
        }
        return 1;
    }

    protected void amtIncDec(EditText editText, long defaultValue, long maxValue) {
        String value = editText.getText().toString();
        long amt;
        // An empty field starts from defaultValue, so the first tap steps from there.
        if (TextUtils.isEmpty(value)) {
            amt = defaultValue;
        } else {
            amt = AppUtils.getLong(value);
        }

        // A non-zero maxValue makes this an increase; a zero maxValue makes it a decrease, with
        // defaultValue as the floor. Each step is 10000 and is taken only if the result stays
        // within the limit; otherwise the value is left as it is.
        if (maxValue != 0) {
            // Example with maxValue 500000: 490000 becomes 500000, but 495000 stays, since it is
            // above 490000.
            if (amt <= maxValue - 10000)
                amt = amt + 10000;

        } else {
            // Example with defaultValue 50000: 60000 becomes 50000, but 55000 stays, since it is
            // below 60000.
            if (amt >= defaultValue + 10000)
                amt = amt - 10000;

        }

        // The amount is written back formatted even when no step was taken, so a typed value is
        // reformatted.
        editText.setText(AppUtils.formatAmt(amt));
    }

    /**
     * While the amount is still being typed (the field has the focus), clamps it into
     * [minValue, maxValue] and writes it back formatted, as the plan screens do when a tap outside
     * the field ends the typing. A tapped button does not end it, so its action calls this first.
     */
    protected void clampTypedAmt(EditText editText, long minValue, long maxValue) {
        // Example with minValue 10000 and maxValue 500000: 600000 becomes 500000, 5000 becomes
        // 10000, and 250000 is only reformatted. A field without focus is left alone.
        if (editText.isFocused()) {
            long amt = AppUtils.getLong(editText.getText().toString());
            editText.setText(AppUtils.formatAmt(Math.max(minValue, Math.min(maxValue, amt))));
        }
    }
}
