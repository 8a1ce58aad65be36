/*
 * Keeps one ad's active-view state and pushes it out each time a lifecycle or ad-info callback
 * changes it. Every such callback updates the shared ActiveViewState under this object's lock and
 * then calls callActiveViewJs. That method stamps the time and builds one JSON snapshot. It queues
 * an ActiveViewUpdateTask for each listening AdWebView and also calls the JavaScript update
 * handler once the engine is ready. Nothing is sent before onStart succeeds or after the tracker
 * is marked destroyed, and teardown removes the gmsg handlers from the views and from the engine.
 */
package com;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.annotation.concurrent.GuardedBy;

import org.json.JSONObject;

/**
 * Tracks the active view state of an ad and reports updates to the ad's JavaScript.
 */
public final class ActiveViewTracker implements LifecycleListener, StartListener, ContextLifecycleListener, AdInfoListener {
    /**
     * Each view here gets its own update task per send, and removeGmsgHandlers detaches both
     * handlers from each of them.
     */
    public final Set<AdWebView> listeners = new HashSet();
    /**
     * Flipped once by onStart; while false, callActiveViewJs sends nothing.
     */
    public final AtomicBoolean started = new AtomicBoolean(false);
    public final ActiveViewListenerRegistry listenerRegistry;
    public final JsFunctionCaller<JSONObject, JSONObject> jsCaller;
    public final ActiveViewJsonBuilder jsonBuilder;
    public final Executor executor;
    public final AdClock clock;
    /**
     * Only written inside synchronized methods that then call callActiveViewJs, so each snapshot
     * sees a consistent state.
     */
    @GuardedBy("this")
    public final ActiveViewState viewState = new ActiveViewState();
    /**
     * Once true, no further updates are sent; it is set when the weak referent is gone or in
     * onDestroyedWithContext.
     */
    public boolean destroyed = false;
    public WeakReference<?> webViewRef = new WeakReference(this);

    public ActiveViewTracker(JavascriptEngine javascriptEngine, ActiveViewJsonBuilder activeViewJsonBuilder, Executor executor, ActiveViewListenerRegistry listenerRegistry, AdClock activeViewClock) {
        this.listenerRegistry = listenerRegistry;
        JsonConverter jsonSerializer = JsonConverters.DEFAULT;
        // The engine is prepared before its engineFuture is captured by the caller below.
        javascriptEngine.prepare();
        // One converter serves both directions, turning each update JSON into the argument and the
        // reply back into a JSONObject.
        this.jsCaller = new JsFunctionCaller<>(javascriptEngine.engineFuture, "google.afma.activeView.handleUpdate", jsonSerializer, jsonSerializer);
        this.jsonBuilder = activeViewJsonBuilder;
        this.executor = executor;
        this.clock = activeViewClock;
    }

    public final synchronized void callActiveViewJs() {
        Object activeView = this.webViewRef.get();
        // A cleared referent ends tracking without sending: handlers are removed and destroyed is
        // set.
        if (activeView == null) {
            removeGmsgHandlers();
            this.destroyed = true;
            return;
        }
        // Equivalent to started && !destroyed.
        if (!(this.destroyed || !this.started.get())) {
            try {
                // The timestamp is refreshed on every send, so each snapshot carries the time of
                // its own call.
                this.viewState.timestamp = this.clock.currentTime();
                JSONObject json = this.jsonBuilder.build(this.viewState);
                // All tasks share the same JSON object built for this call.
                for (AdWebView webView : this.listeners) {
                    this.executor.execute(new ActiveViewUpdateTask(webView, json));
                }
                JsFunctionCaller<JSONObject, JSONObject> caller = this.jsCaller;
                // Chaining on the engine future defers the JavaScript call until the engine is
                // ready; the callback only logs the outcome under the given tag.
                PendingResult future = FutureUtils.chainAsync(caller.engineFuture, new JsCallFunction(caller, json), AdExecutors.BACKGROUND);
                CallbackRunner callback = new CallbackRunner(future, new LoggingCallback("ActiveViewListener.callActiveViewJs"));
                ((BaseFuture) future).addListener(callback, AdExecutors.BACKGROUND);
            } catch (Exception e) {
                // Errors while building or dispatching are logged and swallowed, so the lifecycle
                // callback that triggered the send does not fail.
                CommonUtils.logError("Failed to call ActiveViewJS", e);
            }
        }
    }

    public final void removeGmsgHandlers() {
        for (AdWebView webView : this.listeners) {
            ActiveViewListenerRegistry registry = this.listenerRegistry;
            webView.removeGmsgHandler("/updateActiveView", registry.updateHandler);
            webView.removeGmsgHandler("/untrackActiveViewUnit", registry.untrackHandler);
        }
        ActiveViewListenerRegistry registry = this.listenerRegistry;
        JavascriptEngine engine = registry.engine;
        // Reassigning engineFuture puts the unregister step after any work already chained on the
        // engine, and later chains wait for it.
        engine.engineFuture = FutureUtils.chain(engine.engineFuture, new GmsgUnregisterFunction("/updateActiveView", registry.updateHandler), AdExecutors.BACKGROUND);
        engine = registry.engine;
        engine.engineFuture = FutureUtils.chain(engine.engineFuture, new GmsgUnregisterFunction("/untrackActiveViewUnit", registry.untrackHandler), AdExecutors.BACKGROUND);
    }

    @Override
    public final synchronized void onResumeWithContext(Context context) {
        // Both resume variants clear paused and both pause variants set it, and each sends an
        // update immediately.
        this.viewState.paused = false;
        callActiveViewJs();
    }

    /**
     * Teardown happens in onDestroyedWithContext; this method and onStop do nothing.
     */
    @Override
    public final void onDestroy() {
    }

    @Override
    public final synchronized void onPause() {
        this.viewState.paused = true;
        callActiveViewJs();
    }

    @Override
    public final synchronized void onAdInfo(AdViewInfo adInfo) {
        this.viewState.adState = adInfo.adState;
        this.viewState.adInfo = adInfo;
        callActiveViewJs();
    }

    @Override
    public final synchronized void onStart() {
        // compareAndSet makes registration and the first send happen once, even if onStart is
        // called again.
        if (this.started.compareAndSet(false, true)) {
            this.listenerRegistry.register(this);
            callActiveViewJs();
        }
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final synchronized void onPauseWithContext(Context context) {
        this.viewState.paused = true;
        callActiveViewJs();
    }

    @Override
    public final synchronized void onResume() {
        this.viewState.paused = false;
        callActiveViewJs();
    }

    @Override
    public final synchronized void onDestroyedWithContext(Context context) {
        ActiveViewState state = this.viewState;
        // Status is set and sent before destroyed is raised; raising destroyed first would
        // suppress this final update.
        state.status = "u";
        callActiveViewJs();
        removeGmsgHandlers();
        this.destroyed = true;
    }
}
