/*
 * When the dropdown is dismissed, marks its DropdownController as dismissed, records the
 * wall-clock time, then calls DropdownController.update with false.
 */
package com;

import android.widget.AutoCompleteTextView;

public class DismissListener implements AutoCompleteTextView.OnDismissListener {
  @Override
  public void onDismiss() {
    owner.dismissed = true;
    owner.dismissTime = System.currentTimeMillis();
    DropdownController.update(owner, false);
  }

  public DismissListener(DropdownController dropdownController) {
    owner = dropdownController;
  }

  public final DropdownController owner;
}
