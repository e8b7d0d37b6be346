package co.startidea.task;

import android.support.annotation.Nullable;

/**
 * Replacement for the base library's task: work done off the main thread, then its result on it.
 */
public interface AppTask<T> {

    T execute();

    void onPostExecute(@Nullable T result);
}
