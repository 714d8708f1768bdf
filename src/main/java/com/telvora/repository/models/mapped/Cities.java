/*
 * Maps a CitiesItem onto this object, replacing a null name with an empty string and null ids with
 * 0, then returns this. getName throws UninitializedPropertyAccessException while name is null, as
 * it is before mapFrom or setName has run.
 */
package com.telvora.repository.models.mapped;

import com.telvora.repository.models.api.cities.CitiesItem;

import kotlin.jvm.internal.Intrinsics;

public final class Cities implements Mapper<CitiesItem,Cities>{
    public String name;
    private int stateId;
    private int cityId;

    public final int getCityId() {
        return this.cityId;
    }

    public final String getName() {
        String name = this.name;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");

        }

        return name;
    }

    public final int getStateId() {
        return this.stateId;
    }

    public final void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final void setStateId(int stateId) {
        this.stateId = stateId;
    }

    @Override
    public Cities mapFrom(CitiesItem citiesItem) {
        // A null item throws here instead of being mapped.
        Intrinsics.checkNotNullParameter(citiesItem, "citiesItem");
        String cityName = citiesItem.getName();
        // Example: a city with no name maps to an empty string, so getName then returns that empty
        // string rather than throwing.
        this.setName(cityName!=null?cityName:"");
        Integer stateId = citiesItem.getStateId();
        this.stateId = stateId!=null?stateId:0;
        Integer cityId = citiesItem.getCityId();
        this.cityId = cityId!=null?cityId:0;

        return this;
    }
}
