package resource

/**
 * Result of a repository call, as the flows of the data layer emit it.
 */
sealed class Resource<out T>

data class Success<out T>(val data: T) : Resource<T>()

object Loading : Resource<Nothing>()

data class ExceptionResult(val exception: Throwable) : Resource<Nothing>()

/** Emitted before a remote request is made; collectors keep what they had. */
object Failure : Resource<Nothing>()
