/*
 * Animation strategy for one DraggableView subtype: it animates an exit in a direction or a return
 * to origin over a duration, and updates the view for each drag offset.
 */
package common.marypopup.dragueur;

import androidx.annotation.NonNull;

public interface ViewAnimator<D extends DraggableView> {

    boolean animateExit(@NonNull D draggableView, Direction direction, int duration);

    boolean animateToOrigin(@NonNull D draggableView, int duration);

    void update(@NonNull D draggableView, float dx, float dy);

    interface Listener {
        void animationStarted();
        void animationEnd();
    }
}
