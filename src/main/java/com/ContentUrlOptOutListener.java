/*
 * Copies the content_url_opted_out flag from event data to the controller. A missing key or any
 * text other than true (in any case) means not opted out.
 */
package com;

import java.util.Map;

public final class ContentUrlOptOutListener implements EventDataListener {
    public AdController controller;

    public ContentUrlOptOutListener(AdController controller) {
       this.controller = controller;
    }

    @Override
    public final void onOptOutChanged(Map<String, String> eventData) {
       this.controller.setContentUrlOptedOut(Boolean.valueOf(eventData.get("content_url_opted_out")).booleanValue());
    }
}
