/*
 * Turns Android activity and fragment lifecycle callbacks into RxLifecycle events. Once
 * registerActivityCallbacks is called with the Application, each activity callback looks up, or
 * lazily creates, that activity's proxy and pushes the matching ActivityEvent into its
 * BehaviorSubject. When a FragmentActivity is created, one shared fragment callback is registered
 * on its support FragmentManager, so fragments get the same treatment with FragmentEvents. Proxies
 * sit in weak maps keyed by the activity or fragment. Callers get a provider from getActivityProxy
 * or getFragmentProxy and bind their streams to its events.
 */
package com.pelmelin.framework.common.util.lifecycle.rx2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.subjects.BehaviorSubject;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class LifecyleProviderCompat {

    /**
     * Keys are held weakly, so this map alone does not keep a finished activity reachable. The
     * synchronized wrapper guards each single map call.
     */
    private static Map<Activity, LifeCycleProviderProxy<ActivityEvent>> activityProxies
            = Collections.synchronizedMap(new WeakHashMap<Activity, LifeCycleProviderProxy<ActivityEvent>>());

    /**
     * Always returns the same proxy for a given activity. A caller that asks before
     * onActivityCreated still gets the proxy whose subject will later receive that activity's
     * events.
     */
    public static LifeCycleProviderProxy<ActivityEvent> getActivityProxy(Activity activity) {
        // Locking on the activity makes the get-then-put one step for that activity, so two
        // threads cannot each create and store a separate proxy.
        synchronized (activity) {
            LifeCycleProviderProxy<ActivityEvent> proxy = activityProxies.get(activity);
            if (proxy == null) {
                BehaviorSubject<ActivityEvent> subject = BehaviorSubject.create();
                // The subclass binds a stream to the end that matches the activity's current event.
                proxy = new LifeCycleProviderProxy<ActivityEvent>(subject) {
                    @Override
                    public <T1> LifecycleTransformer<T1> bindToLifecycle() {
                        return RxLifecycleAndroid.bindActivity(subject);
                    }
                };
                activityProxies.put(activity, proxy);
            }
            return proxy;
        }
    }


    /**
     * Same weak, synchronized scheme as activityProxies, keyed by fragment.
     */
    private static Map<Fragment, LifeCycleProviderProxy<FragmentEvent>> fragmentProxies
            = Collections.synchronizedMap(new WeakHashMap<Fragment, LifeCycleProviderProxy<FragmentEvent>>());


    public static LifeCycleProviderProxy<FragmentEvent> getFragmentProxy(Fragment fragment) {
        synchronized (fragment) {
            // Same lazy creation under the fragment's lock as for activities, so one fragment
            // always maps to one proxy.
            LifeCycleProviderProxy<FragmentEvent> proxy = fragmentProxies.get(fragment);
            if (proxy == null) {
                BehaviorSubject<FragmentEvent> subject = BehaviorSubject.create();
                proxy = new LifeCycleProviderProxy<FragmentEvent>(subject) {
                    @Override
                    public <T1> LifecycleTransformer<T1> bindToLifecycle() {
                        return RxLifecycleAndroid.bindFragment(subject);
                    }
                };
                fragmentProxies.put(fragment, proxy);
            }
            return proxy;
        }
    }


    /**
     * A single shared instance, so the unregister call in registerActivityCallbacks removes
     * exactly this object.
     */
    private static Application.ActivityLifecycleCallbacks activityCallbacks = new Application.ActivityLifecycleCallbacks() {

        // Goes through getActivityProxy, so the first event seen for an activity creates its
        // proxy.
        private BehaviorSubject<ActivityEvent> activitySubject(Activity activity) {

            return getActivityProxy(activity).getSubject();
        }

        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
            activitySubject(activity).onNext(ActivityEvent.CREATE);
            // Registering on each FragmentActivity's support manager at creation means fragments
            // added later in that activity also report events.
            if (activity instanceof FragmentActivity)
                registerFragmentCallbacks(((FragmentActivity) activity).getSupportFragmentManager());
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            activitySubject(activity).onNext(ActivityEvent.DESTROY);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            activitySubject(activity).onNext(ActivityEvent.PAUSE);
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            activitySubject(activity).onNext(ActivityEvent.RESUME);
        }

        // No ActivityEvent is emitted when instance state is saved.
        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
            activitySubject(activity).onNext(ActivityEvent.START);
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            activitySubject(activity).onNext(ActivityEvent.STOP);
        }
    };

    /**
     * Shared across every FragmentManager it is registered on; each handler calls the default
     * first, then emits the matching FragmentEvent for that fragment's proxy.
     */
    private static FragmentManager.FragmentLifecycleCallbacks fragmentCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {

        // As with activities, the first event for a fragment creates its proxy.
        private BehaviorSubject<FragmentEvent> fragmentSubject(Fragment fragment) {
            return getFragmentProxy(fragment).getSubject();
        }

        @Override
        public void onFragmentAttached(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull Context context) {
            super.onFragmentAttached(fm, f, context);
            fragmentSubject(f).onNext(FragmentEvent.ATTACH);
        }

        @Override
        public void onFragmentCreated(@NonNull FragmentManager fm, @NonNull Fragment f, Bundle savedInstanceState) {
            super.onFragmentCreated(fm, f, savedInstanceState);
            fragmentSubject(f).onNext(FragmentEvent.CREATE);
        }

        @Override
        public void onFragmentDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentDestroyed(fm, f);
            fragmentSubject(f).onNext(FragmentEvent.DESTROY);
        }

        @Override
        public void onFragmentDetached(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentDetached(fm, f);
            fragmentSubject(f).onNext(FragmentEvent.DETACH);
        }

        @Override
        public void onFragmentPaused(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentPaused(fm, f);
            fragmentSubject(f).onNext(FragmentEvent.PAUSE);
        }

        @Override
        public void onFragmentResumed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentResumed(fm, f);
            fragmentSubject(f).onNext(FragmentEvent.RESUME);
        }

        @Override
        public void onFragmentStarted(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentStarted(fm, f);
            fragmentSubject(f).onNext(FragmentEvent.START);
        }

        @Override
        public void onFragmentStopped(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentStopped(fm, f);
            fragmentSubject(f).onNext(FragmentEvent.STOP);
        }

        @Override
        public void onFragmentViewCreated(@NonNull FragmentManager fm, @NonNull Fragment f, @NonNull View v, Bundle savedInstanceState) {
            super.onFragmentViewCreated(fm, f, v, savedInstanceState);
            fragmentSubject(f).onNext(FragmentEvent.CREATE_VIEW);
        }

        @Override
        public void onFragmentViewDestroyed(@NonNull FragmentManager fm, @NonNull Fragment f) {
            super.onFragmentViewDestroyed(fm, f);
            fragmentSubject(f).onNext(FragmentEvent.DESTROY_VIEW);
        }
    };

    private static void registerFragmentCallbacks(FragmentManager manager) {
        // Removing before adding keeps a single registration if this runs again for the same
        // manager, so no event is emitted twice. The true flag also delivers callbacks for child
        // fragments nested under this manager's fragments.
        manager.unregisterFragmentLifecycleCallbacks(fragmentCallbacks);
        manager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true);
    }

    public static void registerActivityCallbacks(Application application) {
        // Unregistering first makes repeat calls harmless: a single registration remains, and each
        // activity event is pushed only once.
        application.unregisterActivityLifecycleCallbacks(activityCallbacks);
        application.registerActivityLifecycleCallbacks(activityCallbacks);
    }
}
