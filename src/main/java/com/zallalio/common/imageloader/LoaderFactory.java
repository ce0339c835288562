/*
 * Default IFactory, returning a new GlideLoader each time it is asked.
 */
package com.zallalio.common.imageloader;

import com.zallalio.common.imageloader.glide.GlideLoader;

public class LoaderFactory implements IFactory {

    @Override
    public GlideLoader createGlideLoader() {
        return new GlideLoader();
    }
}
