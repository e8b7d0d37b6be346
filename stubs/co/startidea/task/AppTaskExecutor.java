package co.startidea.task;

import android.app.Activity;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Replacement for the base library's task runner: execute on a worker thread, onPostExecute posted
 * to the activity's main thread.
 */
public class AppTaskExecutor implements TaskExecutor {

    private static final Executor WORKERS = Executors.newCachedThreadPool();
    private final Activity activity;

    public AppTaskExecutor(Activity activity) {
        this.activity = activity;
    }

    @Override
    public <T> void async(final AppTask<T> task) {
        WORKERS.execute(() -> {
            final T result = task.execute();
            activity.runOnUiThread(() -> task.onPostExecute(result));
        });
    }
}
