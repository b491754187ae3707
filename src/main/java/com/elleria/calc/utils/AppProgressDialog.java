/*
 * Displays a modal dialog with an animated spinner and an optional message, built by the static
 * show method. show applies the AppProgressDialog style and app_progress_dialog layout, centres
 * the window and dims the background by a class-wide transparency value. The spinner animation
 * starts whenever window focus changes. setMessage can reveal and fill the message view after the
 * dialog is shown.
 */
package com.elleria.calc.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.elleria.calc.R;

public class AppProgressDialog extends Dialog
{

  /**
   * Only show() installs the layout whose views the other methods look up by id.
   */
  public AppProgressDialog(Context context){
    super(context);
  }

  private AppProgressDialog(Context context, int theme)
  {
    super(context, theme);
  }
  protected AppProgressDialog(Context context, boolean cancelable, OnCancelListener cancelListener)
  {
    super(context, cancelable, cancelListener);
  }


  @Override
  public void onWindowFocusChanged(boolean hasFocus){
    // Runs on every focus change, loss included; by then the window is attached, so the background
    // animation can start.
    ImageView imageView = (ImageView) findViewById(R.id.spinnerImageView);
    AnimationDrawable spinner =  (AnimationDrawable) imageView.getBackground();
    spinner.start();
  }

  public void setMessage(CharSequence message){
    // A null or empty message leaves the view unchanged, so this cannot hide text already shown.
    if (message != null && message.length() > 0){
      findViewById(R.id.message).setVisibility(View.VISIBLE);
      TextView txt = (TextView) findViewById(R.id.message);
      txt.setText(message);
      txt.invalidate();
    }
  }

  /**
   * Static and shared by every dialog; 0.5 half-dims the screen behind it.
   */
  private static float transparency = 0.5f;

  public static AppProgressDialog show(Context context, CharSequence message, boolean indeterminate, boolean cancelable, OnCancelListener cancelListener)
  {
    AppProgressDialog dialog = new AppProgressDialog(context, R.style.AppProgressDialog);
    dialog.setTitle("");
    dialog.setContentView(R.layout.app_progress_dialog);
    // GONE removes the empty message view from layout so it takes no space.
    if (message == null || message.length() == 0)
    {
      dialog.findViewById(R.id.message).setVisibility(View.GONE);
    }
    else
    {
      TextView txt = (TextView) dialog.findViewById(R.id.message);
      txt.setText(message);
    }
    dialog.setCancelable(cancelable);
    dialog.setOnCancelListener(cancelListener);

    WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
    lp.gravity = Gravity.CENTER;

    // dimAmount ranges from 0 (no dimming) to 1 (fully dark).
    lp.dimAmount = getTransparency();
    dialog.getWindow().setAttributes(lp);
    dialog.show();

    return dialog;
  }


  /**
   * @return the transparency
   */
  private static float getTransparency() {
    return transparency;
  }


  /**
   * @param transparency the transparency to set
   */
  public void setTransparency(float transparency) {
    // Writes the static field, so it affects dialogs created by later show calls, not this
    // already-shown one.
    AppProgressDialog.transparency = transparency;
  }
}
