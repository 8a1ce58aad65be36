// Stand-in for the material library's dropdown end-icon delegate: dismiss state and the icon's
// checked state.
package com;

public class DropdownController {
    public boolean dismissed;
    public long dismissTime;
    public boolean checked;

    public static void update(DropdownController controller, boolean checked) {
        controller.checked = checked;
    }
}
