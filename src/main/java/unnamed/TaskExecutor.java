package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;
import java.util.function.Supplier;

/**
 * Network and disk work runs on the background executor; its results come back through the main
 * thread executor.
 */
public class TaskExecutor {
    private static TaskExecutor instance;

    private final ExecutorService backgroundExecutor = Executors.newFixedThreadPool(3);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Executor mainThreadExecutor = mainHandler::post;

    public static synchronized TaskExecutor getInstance() {
        if (instance == null) {
            instance = new TaskExecutor();
        }
        return instance;
    }

    public ExecutorService getBackgroundExecutor() {
        return backgroundExecutor;
    }

    public Executor getMainThreadExecutor() {
        return mainThreadExecutor;
    }

    /**
     * Runs the work on the background executor and hands its result to the consumer on the main
     * thread.
     */
    public <T> void load(Supplier<T> work, Consumer<T> consumer) {
        backgroundExecutor.execute(() -> {
            T result = work.get();
            mainThreadExecutor.execute(() -> consumer.accept(result));
        });
    }
}
