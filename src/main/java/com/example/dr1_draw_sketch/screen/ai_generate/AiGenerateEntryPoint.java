package com.example.dr1_draw_sketch.screen.ai_generate;

/** Component type that {@link AiGenerateHiltFragment} casts its generated component to. */
public interface AiGenerateEntryPoint {
}
