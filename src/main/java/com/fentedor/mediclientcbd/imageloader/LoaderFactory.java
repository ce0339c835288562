/*
 * Builds and returns a new GlideLoader on every call.
 */
package com.fentedor.mediclientcbd.imageloader;

public class LoaderFactory implements IFactory {

    @Override
    public GlideLoader createGlideLoader() {
        return new GlideLoader();
    }
}
