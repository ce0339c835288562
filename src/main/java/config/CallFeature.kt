package config

/**
 * Features of the call view that a host may switch off (CallView.setDisabledFeatures).
 */
enum class CallFeature {
    AI_TRANSCRIBER
}
