/*
 * Declares an empty interface; ExecutorWrapper implements it around an Executor.
 */
package app.executor

interface TaskRunner {
}
