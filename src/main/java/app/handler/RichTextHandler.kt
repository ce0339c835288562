package app.handler

/**
 * Common type of the rich-text handlers (tag, span and string handlers) that the editor runs.
 */
interface RichTextHandler
