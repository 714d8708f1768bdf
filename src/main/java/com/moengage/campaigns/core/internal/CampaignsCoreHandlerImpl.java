/*
 * Answers a module-info request with a one-element list that describes this module by the name
 * campaigns-core, the version string 1.1.0 and a true flag.
 */
package com.moengage.campaigns.core.internal;

import A4.a_2;

import Y4.r_2;

import androidx.annotation.Keep;

import java.util.List;

import kotlin.collections.CollectionsKt;

@Keep
public final class CampaignsCoreHandlerImpl implements a_2 {
    /**
     * Get details of this module.
     */
    @Override
    public List<r_2> getModuleInfo() {
        return CollectionsKt.listOf(new r_2(
                "campaigns-core",
                "1.1.0",
                true));
    }
}
