/*
 * Contract for a chat input panel entry: its icon, title, click action and activity results.
 */
package com.fentedor.mediclientcbd.im.plugin;

import android.content.Intent;

public interface IPluginModule {

    int obtainIcon();

    String obtainTile();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    void onClick();

}
