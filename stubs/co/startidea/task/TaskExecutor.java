package co.startidea.task;

/**
 * Replacement for the base library's task runner interface.
 */
public interface TaskExecutor {

    <T> void async(AppTask<T> task);
}
