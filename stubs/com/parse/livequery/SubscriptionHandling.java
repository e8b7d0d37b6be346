package com.parse.livequery;

import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replacement for Parse LiveQuery's subscription: the callbacks registered for the events of one
 * subscribed query, called on the client's socket thread.
 */
public class SubscriptionHandling<T extends ParseObject> {

    public enum Event { CREATE, ENTER, UPDATE, LEAVE, DELETE }

    public interface HandleEventCallback<T extends ParseObject> {
        void onEvent(ParseQuery<T> query, T object);
    }

    private final ParseQuery<T> query;
    private final Map<Event, HandleEventCallback<T>> callbacks = new ConcurrentHashMap<>();

    SubscriptionHandling(ParseQuery<T> query) {
        this.query = query;
    }

    public SubscriptionHandling<T> handleEvent(Event event, HandleEventCallback<T> callback) {
        // A later handleEvent for the same event replaces the earlier callback in this stub, while
        // Parse LiveQuery keeps and calls every callback registered for it.
        callbacks.put(event, callback);
        return this;
    }

    @SuppressWarnings("unchecked")
    void onEvent(Event event, ParseObject object) {
        HandleEventCallback<T> callback = callbacks.get(event);
        if (callback != null) callback.onEvent(query, (T) object);
    }
}
