package com.telvora.repository.models.mapped;

import com.telvora.repository.models.api.state.StatesItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * A state as the sign-up and membership forms list it in their state spinners. The screens put a
 * "Select State" entry with stateId 0 in front of the loaded list.
 */
public final class States implements Mapper<StatesItem, States> {
    public String name;
    private int stateId;
    private int countryId;

    /**
     * Throws UninitializedPropertyAccessException if name was never set; mapFrom always sets it.
     */
    public final String getName() {
        String name = this.name;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
        }
        return name;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    public final int getStateId() {
        return this.stateId;
    }

    public final void setStateId(int stateId) {
        this.stateId = stateId;
    }

    public final int getCountryId() {
        return this.countryId;
    }

    public final void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    @Override
    public States mapFrom(StatesItem statesItem) {
        Intrinsics.checkNotNullParameter(statesItem, "statesItem");
        // A null name becomes an empty string and a null id becomes 0. The list answer carries no
        // country, so countryId keeps its default.
        String stateName = statesItem.getStateName();
        this.setName(stateName != null ? stateName : "");
        Integer stateId = statesItem.getStateId();
        this.stateId = stateId != null ? stateId : 0;
        return this;
    }
}
