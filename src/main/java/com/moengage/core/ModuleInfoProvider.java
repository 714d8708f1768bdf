/*
 * Contract for types that report module information as a raw List.
 */
package com.moengage.core;

import java.util.List;

public interface ModuleInfoProvider {
    List getModuleInfo();
}
