/*
 * Static helpers for moving work off and back onto the main thread. execute runs tasks on a cached
 * pool that creates threads on demand and reuses idle ones, and postToMain queues a Runnable on a
 * Handler bound to the main Looper.
 */
package app.util;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 线程工具类：管理子线程池，提供切回主线程的能力
 */
public class ThreadUtils {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());
    private static final ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * 在子线程中执行任务
     */
    public static void execute(Runnable task) {
        executor.execute(task);
    }

    /**
     * 切换到主线程回调
     */
    public static void postToMain(Runnable task) {
        // Runs later on the main thread even when called from it, after any messages already
        // queued.
        mainHandler.post(task);
    }
}
