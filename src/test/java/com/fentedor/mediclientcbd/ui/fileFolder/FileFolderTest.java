package com.fentedor.mediclientcbd.ui.fileFolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.Screens;
import com.fentedor.mediclientcbd.ui.form.ScreenTestBase;
import com.fentedor.mediclientcbd.ui.hybridweb.MultiFormatFileViewerActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The chat session's file folder (medidoctor://folderList): its files listed, and one opened. */
public class FileFolderTest extends ScreenTestBase {

    @Override
    protected String seedRecords() {
        return "\"folder\":["
                + "{\"msgId\":\"m1\",\"sessionId\":\"s1\",\"type\":\"3\",\"messageTitle\":\"report.pdf\",\"fileUrl\":\"https://files.example/report.pdf\",\"fileSize\":\"2048\",\"memberName\":\"Dr. Li\",\"messageTime\":\"2024-03-01\",\"header\":\"2024-03\"},"
                + "{\"msgId\":\"m2\",\"sessionId\":\"s1\",\"type\":\"3\",\"messageTitle\":\"scan.png\",\"fileUrl\":\"https://files.example/scan.png\",\"fileSize\":\"1024\",\"memberName\":\"Wang\",\"messageTime\":\"2024-03-02\",\"header\":\"2024-03\"},"
                + "{\"msgId\":\"m3\",\"sessionId\":\"s2\",\"type\":\"3\",\"messageTitle\":\"other.doc\",\"fileUrl\":\"https://files.example/other.doc\",\"fileSize\":\"10\",\"header\":\"2024-03\"},"
                + "{\"msgId\":\"i1\",\"sessionId\":\"s1\",\"type\":\"2\",\"sectionTitle\":\"2024-02\",\"multimedia\":{\"url\":\"https://files.example/a.png\",\"thumbnailUrl\":\"https://files.example/a.png!s\"}},"
                + "{\"msgId\":\"i2\",\"sessionId\":\"s1\",\"type\":\"2\",\"sectionTitle\":\"2024-03\",\"multimedia\":{\"url\":\"https://files.example/b.png\",\"thumbnailUrl\":\"https://files.example/b.png\"}},"
                + "{\"msgId\":\"i3\",\"sessionId\":\"s1\",\"type\":\"2\",\"sectionTitle\":\"2024-03\",\"multimedia\":{\"url\":\"https://files.example/c.mp4\",\"multimediaType\":\"2\",\"duration\":\"75.5\"}}]";
    }

    @Test
    public void sessionFilesAreListedAndOpened() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        FileFolderListActivity folder = open(FileFolderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FileFolderListActivity.class).putExtra("sessionId", "s1"));
        folder.findViewById(R.id.tv_file_folder).performClick();
        FolderFormListActivity files = follow(folder, FolderFormListActivity.class);

        RecyclerView list = files.findViewById(R.id.recycler_folder_list);
        await(() -> texts(list).contains("scan.png"));
        Screens.assertRows(R.id.xRefreshLayout, list, "scan.png");
        View header = list.getChildAt(0); // the month's header: its one line
        assertEquals(header.findViewById(R.id.tv_index).getHeight(), header.getHeight());
        List<String> shown = texts(list);
        assertTrue(shown.toString(), shown.contains("report.pdf"));
        assertFalse(shown.contains("other.doc"));

        View reportRow = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains("report.pdf")) reportRow = list.getChildAt(i);
        }
        reportRow.performClick();
        Intent opened = shadowOf(files).getNextStartedActivity();
        assertEquals(MultiFormatFileViewerActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://files.example/report.pdf", opened.getStringExtra("file_url"));

        files.findViewById(R.id.ll_search).performClick();
        SearchFolderFormListActivity search = open(SearchFolderFormListActivity.class, shadowOf(files).getNextStartedActivityForResult().intent);
        search.findViewById(R.id.tv_search).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        assertTrue(texts(ShadowToast.getLatestToast().getView()).contains(search.getString(R.string.file_search_hint)));
        ((EditText) search.findViewById(R.id.edt_search)).setText("scan");
        search.findViewById(R.id.tv_search).performClick();
        View found = search.findViewById(android.R.id.content);
        await(() -> texts(found).contains("scan.png"));
        assertFalse(texts(found).contains("report.pdf"));
    }

    @Test
    public void sessionPicturesAreGroupedByMonthAndOneIsEnlarged() {
        FileFolderListActivity folder = open(FileFolderListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FileFolderListActivity.class).putExtra("sessionId", "s1"));
        folder.findViewById(R.id.tv_file_picture_video).performClick();
        ImageVideoActivity media = follow(folder, ImageVideoActivity.class);
        RecyclerView grid = media.findViewById(R.id.xRecyclerView);
        await(() -> texts(grid).contains("2024-02"));
        Screens.assertRows(R.id.xRefreshLayout, grid, "2024-02");
        List<String> shown = texts(grid);
        assertTrue(shown.toString(), shown.indexOf("2024-03") < shown.indexOf("01:15") && shown.indexOf("01:15") < shown.indexOf("2024-02"));
        grid.getLayoutManager().findViewByPosition(0).performClick(); // a month's header opens nothing
        assertNull(shadowOf(media).getNextStartedActivity());

        // the picture of February, after the month header and the two items of March
        grid.getLayoutManager().findViewByPosition(4).performClick();
        Intent large = shadowOf(media).getNextStartedActivity();
        assertEquals(ImageVideoPreviewActivity.class.getName(), large.getComponent().getClassName());
        assertEquals(2, large.getIntExtra("position", -1));
        List<?> pictures = (List<?>) large.getSerializableExtra("data");
        assertEquals(3, pictures.size());
        assertEquals("https://files.example/a.png", ((com.fentedor.mediclientcbd.ui.fileFolder.bean.PictureVideoPreviewBean) pictures.get(2)).getUrl());
        open(ImageVideoPreviewActivity.class, large);
    }
}
