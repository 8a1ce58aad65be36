/*
 * Generic callback for mediation ads that reports failures as a message string.
 */
package com;

import javax.annotation.ParametersAreNonnullByDefault;

@ParametersAreNonnullByDefault
public interface MediationCallback<MediationAdT, MediationAdCallbackT> {
   void onFailure(String message);
}
