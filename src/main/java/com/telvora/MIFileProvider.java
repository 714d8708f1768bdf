/*
 * Adds nothing to FileProvider, so it behaves exactly like the base class.
 */
package com.telvora;

import androidx.core.content.FileProvider;

public final class MIFileProvider extends FileProvider {
}
