/*
 * Forwards configuration to the wrapped adapter, which must be a RemoteAdapter. It sets the
 * adapter's flag, then hands the context to the adapter's service wrapped in a WrappedObject. A
 * failing service call is wrapped in RemoteCallException, which is rethrown as AdapterException
 * carrying the original cause.
 */
package com;

import android.content.Context;

public final class RemoteCallbackInvoker implements FullScreenAdPresenter {
    public final AdapterWrapper delegate;

    public RemoteCallbackInvoker(AdapterWrapper delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void configureWithContext(boolean flag, Context context) {
        try {
            AdapterWrapper adapterWrapper = this.delegate;
            try {
                ((RemoteAdapter) adapterWrapper.adapter).setFlag(flag);
                RemoteAdapter remoteAdapter = (RemoteAdapter) adapterWrapper.adapter;
                try {
                    remoteAdapter.service.setContext(new WrappedObject<>(context));
                } catch (Throwable e) {
                    throw new RemoteCallException(e);
                }
            } catch (RemoteCallException e) {
                throw new AdapterException(e.getCause());
            }
        } catch (Throwable thrown) {
            // Anything else, including the AdapterException, is rethrown unchanged without being
            // declared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
