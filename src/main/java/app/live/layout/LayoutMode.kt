/*
 * The two layout choices for live content: one column or two columns.
 */
package app.live.layout

enum class LayoutMode { SINGLE_COLUMN, DOUBLE_COLUMN }
