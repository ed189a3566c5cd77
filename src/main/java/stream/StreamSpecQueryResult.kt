package stream

/**
 * Result of a stream spec query.
 *
 * @param streamSpecs the queried stream specs
 * @param maxSupportedFrameRate the maximum supported frame rate
 */
data class StreamSpecQueryResult(
    val streamSpecs: Map<*, *>,
    val maxSupportedFrameRate: Int
)
