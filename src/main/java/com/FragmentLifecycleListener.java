/*
 * Ties the host fragment's attach and detach to its providers. Attach registers
 * SubscriptionCallbacks::onEvent with one provider's target; detach resets the host's controller
 * and releases the other provider's target. host must be a HostFragmentImpl, or the casts throw.
 */
package com;

import android.view.View;

public final class FragmentLifecycleListener implements LifecycleCallbacks {

    public final HostFragment host;

    public FragmentLifecycleListener(HostFragment host) {
        this.host = host;
    }

    @Override
    public final void onAttach() {
        ((HostFragmentImpl) this.host).attachTargetProvider.get().register(SubscriptionCallbacks::onEvent);
    }

    @Override
    public final void onDetach() {
        this.host.getController().reset();
        ((HostFragmentImpl) this.host).detachTargetProvider.get().release();
    }

    @Override
    public final void onViewBound(View view) {
    }
}
