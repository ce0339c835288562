/*
 * Directions toward which a dragged view can move or exit, with NONE meaning no direction.
 */
package common.marypopup.dragueur;

public enum Direction {
    NONE, TOP, RIGHT, BOTTOM, LEFT
}
