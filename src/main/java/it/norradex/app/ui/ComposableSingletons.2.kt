package it.norradex.app.ui

import L4.e_2
import L4.f_2
import L4.g_2

/**
 * Object properties are initialized once, so every caller shares the same wrapped lambda instead
 * of building one per use.
 */
internal object `ComposableSingletons$VocScreenKt` {
    /**
     * Each entry pairs a distinct integer with its lambda; the third argument is false throughout.
     */
    internal val lambda_1: e_2 = y0.a_2(-1089075493, VocScreenLambda1, false)
    internal val lambda_2: g_2 = y0.a_2(-747126025, VocScreenLambda11, false)
    internal val lambda_3: f_2 = y0.a_2(-75168630, VocScreenLambda12, false)
    internal val lambda_4: e_2 = y0.a_2(-2086175438, VocScreenLambda13, false)
    internal val lambda_5: e_2 = y0.a_2(383639930, VocScreenLambda14, false)
    internal val lambda_6: f_2 = y0.a_2(-2031235583, VocScreenLambda15, false)
    internal val lambda_7: e_2 = y0.a_2(2062955006, VocScreenLambda16, false)
    internal val lambda_8: f_2 = y0.a_2(750846204, VocScreenLambda17, false)
    internal val lambda_9: f_2 = y0.a_2(-795772019, VocScreenLambda18, false)
    internal val lambda_10: e_2 = y0.a_2(-780191128, VocScreenLambda2, false)
    internal val lambda_11: e_2 = y0.a_2(-1072576953, VocScreenLambda3, false)
    internal val lambda_12: e_2 = y0.a_2(-1494093562, VocScreenLambda4, false)
    internal val lambda_13: e_2 = y0.a_2(1168584125, VocScreenLambda5, false)
    internal val lambda_14: e_2 = y0.a_2(-145245761, VocScreenLambda6, false)
    internal val lambda_15: e_2 = y0.a_2(389534168, VocScreenLambda7, false)
    internal val lambda_16: f_2 = y0.a_2(1176697136, VocScreenLambda8, false)
    internal val lambda_17: e_2 = y0.a_2(99783187, VocScreenLambda9, false)
    internal val lambda_18: f_2 = y0.a_2(-1775574805, VocScreenLambda10, false)
}
