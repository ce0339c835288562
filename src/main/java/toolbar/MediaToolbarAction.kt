package toolbar

import com.fentedor.mediclientcbd.R
import org.wordpress.aztec.toolbar.IToolbarAction

/**
 * The media buttons of the article editor's toolbar; each names the view of its button.
 */
enum class MediaToolbarAction(private val buttonId: Int) : IToolbarAction {
    GALLERY(R.id.media_bar_button_gallery),
    CAMERA(R.id.media_bar_button_camera);

    override fun getButtonId(): Int = buttonId
}
