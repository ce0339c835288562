/*
 * Subclass of the AndroidX FileProvider with no behaviour of its own.
 */
package com.zallalio.common.provider;

import androidx.core.content.FileProvider;

public class MdsFileProvider extends FileProvider {

}
