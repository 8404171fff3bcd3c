package com.obvira.commons.document.parser.executor.core;

/**
 * A job that runs on a dist folder: {@link #execute} prepares it, then processes it.
 */
public abstract class Executor {

    protected void prepare(ExecuteContext executeContext) {
    }

    protected abstract void doProcess(ExecuteContext executeContext, boolean async, int executorNum) throws Exception;

    public abstract ExecutorDescription description();

    public void execute(ExecuteContext executeContext) throws Exception {
        prepare(executeContext);
        doProcess(executeContext, description().isSupportAsync(), 1);
    }
}
