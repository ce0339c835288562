package com.zallalio.picture.adapter;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;

import com.zallalio.picture.config.PictureMimeType;
import com.zallalio.picture.config.PictureSelectionConfig;
import com.zallalio.picture.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class PictureImageGridAdapterTest {
    private final LocalMedia a = new LocalMedia("/sdcard/a.jpg", PictureMimeType.IMAGE, 0);
    private final LocalMedia b = new LocalMedia("/sdcard/b.jpg", PictureMimeType.IMAGE, 0);
    private final LocalMedia c = new LocalMedia("/sdcard/c.jpg", PictureMimeType.IMAGE, 0);

    private PictureImageGridAdapter adapter(int selectionMode, int maxSelectNum) {
        PictureSelectionConfig config = PictureSelectionConfig.getInstance();
        config.selectionMode = selectionMode;
        config.maxSelectNum = maxSelectNum;
        PictureImageGridAdapter adapter = new PictureImageGridAdapter(RuntimeEnvironment.getApplication(), config);
        adapter.bindImagesData(Arrays.asList(a, b, c));
        return adapter;
    }

    @Test
    public void multipleSelectionStopsAtTheMaximumAndNumbersInOrder() {
        PictureImageGridAdapter adapter = adapter(2, 2);
        adapter.toggle(a);
        adapter.toggle(b);
        adapter.toggle(c);
        assertEquals(Arrays.asList(a, b), adapter.getSelectedImages());
        adapter.toggle(a);
        assertEquals(Arrays.asList(b), adapter.getSelectedImages());
        assertEquals(1, b.getNum());
    }

    @Test
    public void singleSelectionSwapsTheChoice() {
        PictureImageGridAdapter adapter = adapter(1, 9);
        adapter.toggle(a);
        adapter.toggle(c);
        assertEquals(Arrays.asList(c), adapter.getSelectedImages());
    }
}
