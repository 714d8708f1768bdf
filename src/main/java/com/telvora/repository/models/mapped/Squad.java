/*
 * Holds one squad entry, a player or a support staff member, as mutable fields for display and
 * click handling. Every string field starts as an empty string in the constructor, and each string
 * setter rejects null, so the string getters never return null. onClick hands the object itself to
 * a SquadClickListener, but only for entries not marked as support staff. copyFrom overwrites the
 * name and skill fields from another Squad. It keeps this entry's id, jersey, role, captain,
 * image, bio and listener.
 */
package com.telvora.repository.models.mapped;

import squad.ui.SquadClickListener;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class Squad {
    @NotNull
    private String id;
    @NotNull
    private String name;
    @NotNull
    private String short_name;
    @NotNull
    private String firstName;
    @NotNull
    private String lastName;
    @NotNull
    private String jersey_number;
    @NotNull
    private String skill_id;
    @NotNull
    private String skill_name;
    /**
     * Defaults to false like the other boolean fields; only its getter and setter touch it.
     */
    private boolean isWicketKeeper;
    @NotNull
    private String role;
    @NotNull
    private String nationality;
    /**
     * A string kept apart from the boolean captain field below; nothing in this class keeps the
     * two in step.
     */
    @NotNull
    private String is_captain;
    private boolean captain;
    @NotNull
    private String playerImageUrl;
    @NotNull
    private String bio;
    /**
     * When true, onClick does nothing, so support staff entries never reach the listener through
     * this class.
     */
    private boolean isSupportStaff;
    @NotNull
    private String roleName;
    @NotNull
    private String roleId;
    private boolean womanPlayer;
    /**
     * Defaults to null, in which case onClick does nothing.
     */
    @Nullable
    private SquadClickListener listener;

    /**
     * Passes this instance itself, not a copy, so the listener sees and can change the same
     * object.
     */
    public final void onClick() {
        if (!isSupportStaff && listener != null) listener.onSquadClick(this);
    }

    /**
     * Throws on a null source. Copies only the name, short name, first and last name, skill id,
     * skill name and womanPlayer. The id, jersey number, wicket-keeper flag, role, nationality,
     * both captain fields, image, bio, support-staff flag, role name, role id and listener keep
     * their current values.
     */
    public final void copyFrom(@NotNull Squad squad) {
        Intrinsics.checkNotNullParameter(squad, "squad");
        this.name = squad.name;
        this.short_name = squad.short_name;
        this.firstName = squad.firstName;
        this.lastName = squad.lastName;
        this.skill_id = squad.skill_id;
        this.skill_name = squad.skill_name;
        this.womanPlayer = squad.womanPlayer;
    }

    @NotNull
    public final String getId() {
        return id;
    }

    /**
     * Like every string setter here, throws when given null, so the empty-string default is only
     * ever replaced by a real string.
     */
    public final void setId(@NotNull String id) {
        Intrinsics.checkNotNullParameter(id, "<set-?>");
        this.id = id;
    }

    @NotNull
    public final String getName() {
        return name;
    }

    public final void setName(@NotNull String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }

    @NotNull
    public final String getShort_name() {
        return short_name;
    }

    public final void setShort_name(@NotNull String short_name) {
        Intrinsics.checkNotNullParameter(short_name, "<set-?>");
        this.short_name = short_name;
    }

    @NotNull
    public final String getFirstName() {
        return firstName;
    }

    public final void setFirstName(@NotNull String firstName) {
        Intrinsics.checkNotNullParameter(firstName, "<set-?>");
        this.firstName = firstName;
    }

    @NotNull
    public final String getLastName() {
        return lastName;
    }

    public final void setLastName(@NotNull String lastName) {
        Intrinsics.checkNotNullParameter(lastName, "<set-?>");
        this.lastName = lastName;
    }

    @NotNull
    public final String getJersey_number() {
        return jersey_number;
    }

    public final void setJersey_number(@NotNull String jersey_number) {
        Intrinsics.checkNotNullParameter(jersey_number, "<set-?>");
        this.jersey_number = jersey_number;
    }

    @NotNull
    public final String getSkill_id() {
        return skill_id;
    }

    public final void setSkill_id(@NotNull String skill_id) {
        Intrinsics.checkNotNullParameter(skill_id, "<set-?>");
        this.skill_id = skill_id;
    }

    @NotNull
    public final String getSkill_name() {
        return skill_name;
    }

    public final void setSkill_name(@NotNull String skill_name) {
        Intrinsics.checkNotNullParameter(skill_name, "<set-?>");
        this.skill_name = skill_name;
    }

    public final boolean isWicketKeeper() {
        return isWicketKeeper;
    }

    public final void setWicketKeeper(boolean isWicketKeeper) {
        this.isWicketKeeper = isWicketKeeper;
    }

    @NotNull
    public final String getRole() {
        return role;
    }

    public final void setRole(@NotNull String role) {
        Intrinsics.checkNotNullParameter(role, "<set-?>");
        this.role = role;
    }

    @NotNull
    public final String getNationality() {
        return nationality;
    }

    public final void setNationality(@NotNull String nationality) {
        Intrinsics.checkNotNullParameter(nationality, "<set-?>");
        this.nationality = nationality;
    }

    /**
     * This getter and set_captain follow the is_captain field name and work with the string, not a
     * boolean; getCaptain gives the boolean.
     */
    @NotNull
    public final String is_captain() {
        return is_captain;
    }

    public final void set_captain(@NotNull String is_captain) {
        Intrinsics.checkNotNullParameter(is_captain, "<set-?>");
        this.is_captain = is_captain;
    }

    public final boolean getCaptain() {
        return captain;
    }

    public final void setCaptain(boolean captain) {
        this.captain = captain;
    }

    @NotNull
    public final String getPlayerImageUrl() {
        return playerImageUrl;
    }

    public final void setPlayerImageUrl(@NotNull String playerImageUrl) {
        Intrinsics.checkNotNullParameter(playerImageUrl, "<set-?>");
        this.playerImageUrl = playerImageUrl;
    }

    @NotNull
    public final String getBio() {
        return bio;
    }

    public final void setBio(@NotNull String bio) {
        Intrinsics.checkNotNullParameter(bio, "<set-?>");
        this.bio = bio;
    }

    public final boolean isSupportStaff() {
        return isSupportStaff;
    }

    /**
     * A change takes effect on the next onClick; no listener is told about it.
     */
    public final void setSupportStaff(boolean isSupportStaff) {
        this.isSupportStaff = isSupportStaff;
    }

    @NotNull
    public final String getRoleName() {
        return roleName;
    }

    public final void setRoleName(@NotNull String roleName) {
        Intrinsics.checkNotNullParameter(roleName, "<set-?>");
        this.roleName = roleName;
    }

    @NotNull
    public final String getRoleId() {
        return roleId;
    }

    public final void setRoleId(@NotNull String roleId) {
        Intrinsics.checkNotNullParameter(roleId, "<set-?>");
        this.roleId = roleId;
    }

    public final boolean getWomanPlayer() {
        return womanPlayer;
    }

    public final void setWomanPlayer(boolean womanPlayer) {
        this.womanPlayer = womanPlayer;
    }

    @Nullable
    public final SquadClickListener getListener() {
        return listener;
    }

    /**
     * Replacing the listener redirects later clicks; passing null turns clicks off.
     */
    public final void setListener(@Nullable SquadClickListener listener) {
        this.listener = listener;
    }

    /**
     * Strings start empty and booleans false, so a new entry forwards clicks as soon as a listener
     * is set.
     */
    public Squad() {
        id = "";
        name = "";
        short_name = "";
        firstName = "";
        lastName = "";
        jersey_number = "";
        skill_id = "";
        skill_name = "";
        role = "";
        nationality = "";
        is_captain = "";
        playerImageUrl = "";
        bio = "";
        roleName = "";
        roleId = "";
    }
}
