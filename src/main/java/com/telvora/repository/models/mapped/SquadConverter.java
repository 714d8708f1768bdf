/*
 * Flattens a SquadResponse into one display list of typed rows: a players heading (type 0), one
 * row per player (type 1), a staff heading (type 2) and one row per staff member (type 3). Missing
 * text falls back to an empty string and missing jersey numbers to -1. Image URLs come from
 * filling the player id into playerBaseUrl. Player rows and the players heading are sorted with
 * PositionComparator, while staff whose role id is in the exclusion list are dropped before
 * mapping. Rows are built in a reused internal list, and each call returns a fresh copy of it.
 */
package com.telvora.repository.models.mapped;

import analytics.PositionComparator;

import com.telvora.repository.models.api.squad.MemberItem;
import com.telvora.repository.models.api.squad.PlayersItem;
import com.telvora.repository.models.api.squad.SquadResponse;
import com.telvora.repository.models.api.squad.StaffDetails;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class SquadConverter implements Mapper<SquadResponse, List<? extends SquadMappedModel>> {
    @NotNull
    private final String playerBaseUrl;
    @NotNull
    private final String playersHeading;
    @NotNull
    private final String staffHeading;
    /**
     * Stored as the caller's list without a copy, so later changes to that list affect which staff
     * are dropped.
     */
    @NotNull
    private final List<Integer> squadExclusionList;
    /**
     * The list is created on first use and reused. Each mapFrom call clears it before filling it,
     * and returns a copy of it.
     */
    @NotNull
    private final Lazy mappedSquadsLazy;

    /**
     * Casts the lazy value back to its list type; the same instance is returned on every call.
     */
    @NotNull
    private ArrayList<SquadMappedModel> getMappedSquads() {
        return (ArrayList<SquadMappedModel>)this.mappedSquadsLazy.getValue();
    }

    @Override
    public List<SquadMappedModel> mapFrom(SquadResponse t) {
        // Throws on a null response; every deeper missing level is skipped instead.
        Intrinsics.checkNotNullParameter(t, "t");
        // Clearing first keeps rows from a previous call out of this result.
        this.getMappedSquads().clear();
        SquadMappedModel header = new SquadMappedModel();
        header.setItemType(0);
        header.setHeading(this.playersHeading);
        header.setImageUrl("");
        // Headings carry -1 and empty strings, so every row has all fields set whatever its type.
        header.setJerseyNumber(-1);
        header.setPositionName("Players");
        header.setShortName("");
        header.setPlayerId("");
        header.setRoleName("");
        header.setStaffName("");
        this.getMappedSquads().add(header);

        com.telvora.repository.models.api.squad.Squads squads = t.getSquads();
        int intValue;
         // If squads, squad or players is null, no player rows are added but both headings still
         // appear.
         if (squads != null) {
             com.telvora.repository.models.api.squad.Squad squad = squads.getSquad();
            if (squad != null) {
                Iterable players = squad.getPlayers();
                if (players != null) {
                    Iterator playerIterator = players.iterator();

                    while(playerIterator.hasNext()) {
                        PlayersItem player = (PlayersItem)playerIterator.next();
                        SquadMappedModel body = new SquadMappedModel();
                        // Every {{player_id}} in the template is replaced, case-sensitively, by
                        // the id as text: template p{{player_id}} with id 42 gives p42. A null
                        // player or id is written as the text null.
                        body.setImageUrl(StringsKt.replace(this.playerBaseUrl, "{{player_id}}", String.valueOf(player != null ? player.getPlayerId() : null), false)
                                );
                        body.setItemType(1);
                        Integer jerseyNumber;
                        if (player != null) {
                            jerseyNumber = player.getJerseyNumber();
                        } else {
                            jerseyNumber = null;
                        }

                        if (jerseyNumber != null) {
                            intValue = jerseyNumber;
                        } else {
                            // A missing jersey number becomes -1, the same value the heading rows
                            // use.
                            intValue = -1;
                        }

                        body.setJerseyNumber(intValue);
                        String text;
                        if (player != null) {
                            text = player.getPositionName();
                        } else {
                            text = null;
                        }

                        if (text == null) {
                            text = "";
                        }

                        body.setPositionName(text);
                        if (player != null) {
                            text = player.getFullName();
                        } else {
                            text = null;
                        }

                        if (text == null) {
                            text = "";
                        }

                        // The short name takes the player's full name as given.
                        body.setShortName(text);
                        body.setPlayerId(String.valueOf(player != null ? player.getPlayerId() : null));
                        body.setHeading("");
                        body.setRoleName("");
                        body.setStaffName("");
                        this.getMappedSquads().add(body);
                    }
                }
            }
        }

        // The sort runs before the staff header is added, so the staff entries keep the order
        // the API sent them in.
        Collections.sort(this.getMappedSquads(), new PositionComparator());
        // The sort above also covered the players heading, so where that heading lands depends on
        // PositionComparator.
        header = new SquadMappedModel();
        header.setItemType(2);
        header.setHeading(this.staffHeading);
        header.setJerseyNumber(-1);
        header.setPositionName("Technical Staff");
        header.setShortName("");
        header.setPlayerId("");
        header.setRoleName("");
        header.setStaffName("");
        header.setImageUrl("");
        this.getMappedSquads().add(header);
        // The response is walked again from the top for staff, with the same null checks as for
        // players.
        com.telvora.repository.models.api.squad.Squads squadsResponse = t.getSquads();
        if (squadsResponse != null) {
            com.telvora.repository.models.api.squad.Squad staffSquad = squadsResponse.getSquad();
            if (staffSquad != null) {
                StaffDetails  staffDetails = staffSquad.getStaffDetails();
                if (staffDetails != null) {
                    Iterable memberList = staffDetails.getMember();
                    if (memberList != null) {
                        // keep only members whose role is not excluded
                        Collection<MemberItem> includedMembers = new ArrayList<>();
                        Iterator memberIterator = memberList.iterator();
                        while(memberIterator.hasNext()) {
                            MemberItem candidate = (MemberItem)memberIterator.next();
                            List<Integer> list = this.squadExclusionList;
                            Integer roleId;
                            if (candidate != null) {
                                roleId = candidate.getRoleId();
                            } else {
                                roleId = null;
                            }


                            // A member without a role id counts as role 0, so it is dropped only
                            // if the exclusion list contains 0.
                            if (roleId != null) {
                                intValue = roleId;
                            } else {
                                intValue = 0;
                            }

                            if (!list.contains(intValue)) {
                                // Null members pass this filter unless 0 is excluded, and then map
                                // to a row with empty names and the text null as id.
                                includedMembers.add(candidate);
                            }
                        }

                        // The filtered list replaces the source, so the loop below maps only kept
                        // members, in their original order.
                        memberList = includedMembers;
                        Iterator includedIterator = memberList.iterator();
                        while(includedIterator.hasNext()) {
                            MemberItem member = (MemberItem)includedIterator.next();
                            SquadMappedModel staffModel = new SquadMappedModel();
                            // Staff images use the same template as players, filled with the
                            // member's player id.
                            staffModel.setImageUrl(StringsKt.replace(this.playerBaseUrl, "{{player_id}}", String.valueOf(member != null ? member.getPlayerId() : null), false));
                            staffModel.setItemType(3);
                            String text;
                            if (member != null) {
                                text = member.getRoleName();
                            } else {
                                text = null;
                            }

                            if (text == null) {
                                text = "";
                            }

                            staffModel.setRoleName(text);
                            if (member != null) {
                                text = member.getFullName();
                            } else {
                                text = null;
                            }

                            if (text == null) {
                                text = "";
                            }

                            staffModel.setStaffName(text);
                            staffModel.setHeading("");
                            // Staff rows carry no jersey, position or short name; their text is in
                            // roleName and staffName.
                            staffModel.setJerseyNumber(-1);
                            staffModel.setPositionName("");
                            staffModel.setShortName("");
                            staffModel.setPlayerId(String.valueOf(member != null ? member.getPlayerId() : null));
                            this.getMappedSquads().add(staffModel);
                        }
                    }
                }
            }
        }

       // Returning a copy keeps the caller's list unchanged when the next call clears and refills
       // the internal one.
       return new ArrayList<SquadMappedModel>(this.getMappedSquads());
    }

    public SquadConverter(@NotNull String playerBaseUrl, @NotNull String playersHeading, @NotNull String staffHeading, @NotNull List<Integer> squadExclusionList) {
        Intrinsics.checkNotNullParameter(playerBaseUrl, "playerBaseUrl");
        Intrinsics.checkNotNullParameter(playersHeading, "playersHeading");
        Intrinsics.checkNotNullParameter(staffHeading, "staffHeading");
        Intrinsics.checkNotNullParameter(squadExclusionList, "squadExclusionList");

        this.playerBaseUrl = playerBaseUrl;
        this.playersHeading = playersHeading;
        this.staffHeading = staffHeading;
        this.squadExclusionList = squadExclusionList;
        // The lazy holder defers creating the list until mapFrom first asks for it.
        this.mappedSquadsLazy = LazyKt.lazy(() -> new ArrayList<SquadMappedModel>());
    }
}
