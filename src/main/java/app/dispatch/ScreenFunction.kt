package app.dispatch

import android.widget.Toast
import app.functions.SwitchLambda
import com.example.dr1_draw_sketch.screen.ai_generate.AiGenerateFragment
import com.example.dr1_draw_sketch.worker.AnalyticsLogger

/**
 * The screens' kinds of DispatchFunction, whose other kinds name classes the app lacks. Each
 * instance runs only the branch chosen by kind, and target must be the type that branch casts to
 * or the cast throws ClassCastException. An unknown kind returns target unchanged.
 */
internal class ScreenFunction(
    private val target: Any,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            5 -> {
                val fragment: AiGenerateFragment = target as AiGenerateFragment
                AnalyticsLogger.logEvent("scAIGenerate_Hint_CLICK", null, SwitchLambda(6))
                // requireContext throws IllegalStateException when the fragment is not attached.
                // The event is logged before the toast appears.
                Toast.makeText(fragment.requireContext(), "Coming soon", Toast.LENGTH_LONG).show()
            }

            else -> {
                target
            }
        }
    }
}
