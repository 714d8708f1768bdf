package com.moengage.core.internal.storage.providers;

import androidx.annotation.Keep;
import androidx.core.content.FileProvider;

import r4.m_2;

@Keep
public final class MoEngageFileProvider extends FileProvider {

    public MoEngageFileProvider() {
        super(m_2.a);
    }
}
