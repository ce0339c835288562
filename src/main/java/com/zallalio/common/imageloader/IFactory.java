/*
 * Abstraction that ImageLoader calls to get a GlideLoader for each request it forwards.
 */
package com.zallalio.common.imageloader;

import com.zallalio.common.imageloader.glide.GlideLoader;

public interface IFactory {

    GlideLoader createGlideLoader();
}
