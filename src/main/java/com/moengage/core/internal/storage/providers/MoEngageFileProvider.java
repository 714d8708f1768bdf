/*
 * A FileProvider whose no-argument constructor hands the sweep_moengage_file_paths XML resource to
 * the base class as its path configuration.
 */
package com.moengage.core.internal.storage.providers;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

import com.telvora.R;

@Keep
public final class MoEngageFileProvider extends FileProvider {

    public MoEngageFileProvider() {
        super(R.xml.sweep_moengage_file_paths);
    }
}
