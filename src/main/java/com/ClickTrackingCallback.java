/*
 * Reports the outcome of an asynchronous call through the owner's reporter, passing the owner's
 * request, response and response payload in both cases. Failure sends a fixed status string;
 * success sends the String result.
 */
package com;

public final class ClickTrackingCallback implements ResultCallback {
   public final ScreenOwner owner;

   public ClickTrackingCallback(ScreenOwner owner) {
      this.owner = owner;
   }

   @Override
   public final void onFailure(Throwable throwable) {
      ClickReporter reporter = this.owner.reporter;
      RequestInfo request = this.owner.request;
      ResponseInfo response = this.owner.response;
      reporter.report(request, response, false, "", "failure_click_attok", response.payload);
   }

   @Override
   public final void onSuccess(Object result) {
      // The result must be a String, or this cast throws ClassCastException.
      String value = (String)result;
      ClickReporter reporter = this.owner.reporter;
      RequestInfo request = this.owner.request;
      ResponseInfo response = this.owner.response;
      reporter.report(request, response, false, "", value, response.payload);
   }
}
