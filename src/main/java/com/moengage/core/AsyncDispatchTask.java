/*
 * Runnable that, when run, passes its stored payload and handler to DataSyncer.dispatch, with null
 * as the first argument.
 */
package com.moengage.core;

import J5.TaskScheduler;

import K5.TaskPayload;

public final class AsyncDispatchTask implements Runnable {
    public final TaskPayload payload;

    public final DataSyncer handler;

    public AsyncDispatchTask(TaskScheduler p, TaskPayload payload, DataSyncer handler) {
        this.payload = payload;
        this.handler = handler;
    }

    @Override
    public final void run() {
        DataSyncer.dispatch(null, this.payload, this.handler);
    }
}
