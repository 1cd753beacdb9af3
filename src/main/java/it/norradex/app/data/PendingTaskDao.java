/*
 * Declares storage operations for PendingTask. Four of them take a Continuation and return Object,
 * as Kotlin suspend functions appear from Java, and getAllPendingTasksFlow returns a Flow.
 */
package it.norradex.app.data;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import java.util.List;

import kotlin.Unit;

public interface PendingTaskDao {
  Object insertTask(PendingTask task, Continuation<? super Unit> continuation);

  Object deleteTask(PendingTask task, Continuation<? super Unit> continuation);

  Object getAllPendingTasks(Continuation<? super List<PendingTask>> continuation);

  Flow<List<PendingTask>> getAllPendingTasksFlow();

  Object clearAll(Continuation<? super Unit> continuation);
}
