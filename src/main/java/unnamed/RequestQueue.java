/*
 * Extends Volley's RequestQueue while keeping its own fields for the cache, network, response
 * delivery, request queues and listener lists. The constructor hands cache and network to the
 * superclass, then creates an ExecutorDelivery that posts to the main thread and a dispatcher
 * array with four empty slots. notifyListeners passes a request and an event code to every
 * registered event listener.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Cache;
import com.android.volley.CacheDispatcher;
import com.android.volley.ExecutorDelivery;
import com.android.volley.Network;
import com.android.volley.NetworkDispatcher;
import com.android.volley.Request;
import com.android.volley.ResponseDelivery;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class RequestQueue extends com.android.volley.RequestQueue {
  @Deprecated
  public interface RequestFinishedListener<T> {
    /** Called when a request has finished processing. */
    void onRequestFinished(Request<T> request);
  }

  public interface RequestEventListener {
    /**
     * Called whenever any request on this queue experiences an event that could change its
     * lifecycle.
     */
    void onRequestEvent(Request<?> request, int event);
  }

  public final Set<Request<?>> currentRequests = new HashSet<>();

  public final AtomicInteger sequenceNumber = new AtomicInteger();
  public final PriorityBlockingQueue<Request<?>> cacheQueue = new PriorityBlockingQueue<>();
  public final PriorityBlockingQueue<Request<?>> networkQueue = new PriorityBlockingQueue<>();
  public final List<RequestFinishedListener> finishedListeners = new ArrayList<>();
  public final List<RequestEventListener> eventListeners = new ArrayList<>();
  public final Cache cache;
  public final Network network;
  public final ResponseDelivery responseDelivery;
  public final NetworkDispatcher[] networkDispatchers;
  public CacheDispatcher cacheDispatcher;

  public void notifyListeners(Request<?> request, int event) {
    // Listeners run while the list's lock is held; one that adds or removes a listener from its
    // callback gets through the reentrant lock and breaks the running for-each loop with a
    // ConcurrentModificationException.
    synchronized (eventListeners) {
      for (RequestEventListener requestEventListener : eventListeners) {
        requestEventListener.onRequestEvent(request, event);
      }
    }
  }

  public RequestQueue(Cache cache, Network network) {
    super(cache, network);
    // Responses through this delivery are posted to a Handler on the main Looper, so they arrive
    // on the main thread.
    ResponseDelivery delivery = new ExecutorDelivery(new Handler(Looper.getMainLooper()));
    this.cache = cache;
    this.network = network;
    networkDispatchers = new NetworkDispatcher[4];
    this.responseDelivery = delivery;
  }

}
