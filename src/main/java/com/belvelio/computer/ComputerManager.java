package com.belvelio.computer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs the computers' Lua on one background worker thread, which never keeps the game from exiting.
 */
public class ComputerManager {

    private static final ComputerManager INSTANCE = new ComputerManager();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable task) {
            Thread thread = new Thread(task, "Computer worker");
            thread.setDaemon(true);
            return thread;
        }
    });

    public static ComputerManager instance() {
        return INSTANCE;
    }

    public void runTask(Runnable task) {
        worker.execute(task);
    }
}
