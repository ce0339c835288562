package app.live.layout

/**
 * What a live card asks its action callback to do.
 */
class LiveActionRequest
