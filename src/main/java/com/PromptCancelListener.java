/*
 * Dialog button handler that cancels the wrapped JavaScript prompt result, whichever dialog or
 * button was clicked.
 */
package com;

import android.content.DialogInterface;
import android.webkit.JsPromptResult;

public final class PromptCancelListener implements DialogInterface.OnClickListener {
  public PromptCancelListener(JsPromptResult result) {
    this.result = result;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    this.result.cancel();
  }

  public final JsPromptResult result;
}
