/*
 * Holds an Executor and implements TaskRunner without adding any members.
 */
package app.executor

import java.util.concurrent.Executor

class ExecutorWrapper(private val executor: Executor):TaskRunner {
}
