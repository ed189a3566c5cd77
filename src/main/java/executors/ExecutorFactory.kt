/*
 * Provides four shared factories, each turning an Executor into a CoroutineDispatcher. The
 * Executor is looked up from a container by a qualifier class together with the Executor type. The
 * kind given to the constructor picks the qualifier, and create repeats the lookup and the
 * wrapping on every call.
 */
package executors

import androidx.camera.camera2.internal.z0_2
import components.ComponentFactory
import components.Qualified
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import qualifiers.BackgroundQualifier
import qualifiers.BlockingQualifier
import qualifiers.LightweightQualifier
import qualifiers.UiQualifier

class ExecutorFactory(val kind: Int) : ComponentFactory<CoroutineDispatcher> {

  override fun create(container: z0_2): CoroutineDispatcher {
    // Kinds 0, 1 and 2 map to background, lightweight and blocking; 3 and any other value fall
    // through to UiQualifier.
    return when (kind) {
      0 -> {
        // The looked-up value is cast to Executor, so anything else fails with ClassCastException;
        // asCoroutineDispatcher wraps it without creating threads of its own.
        val parent = container.m(Qualified(BackgroundQualifier::class.java, Executor::class.java))
        (parent as Executor).asCoroutineDispatcher()
      }
      1 -> {
        val parent = container.m(Qualified(LightweightQualifier::class.java, Executor::class.java))
        (parent as Executor).asCoroutineDispatcher()
      }
      2 -> {
        val parent = container.m(Qualified(BlockingQualifier::class.java, Executor::class.java))
        (parent as Executor).asCoroutineDispatcher()
      }
      else -> {
        val parent = container.m(Qualified(UiQualifier::class.java, Executor::class.java))
        (parent as Executor).asCoroutineDispatcher()
      }
    }
  }

  companion object {
    @JvmField val backgroundExecutor: ComponentFactory<CoroutineDispatcher> = ExecutorFactory(0)
    @JvmField val lightweightExecutor: ComponentFactory<CoroutineDispatcher> = ExecutorFactory(1)
    @JvmField val blockingExecutor: ComponentFactory<CoroutineDispatcher> = ExecutorFactory(2)
    @JvmField val uiExecutor: ComponentFactory<CoroutineDispatcher> = ExecutorFactory(3)
  }

}
