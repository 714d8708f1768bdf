/*
 * Turns one standings entry into display strings for a table row, filling this object in place and
 * returning it. mapFrom copies the id, name, position and qualification text, builds the logo URL
 * from the team id, and reads the played, points, run rate, wins and lost figures only when the
 * sport-specific block is present. The two row flags are never touched by mapFrom and must be set
 * through their setters. getPointsCombined joins the points and games played for display.
 */
package com.telvora.repository.models.mapped;

import com.telvora.repository.models.api.standings.EntityItem;
import com.telvora.repository.models.api.standings.SportSpecificKeys;

/**
 * One team's row of the standings table. The adapter marks the club's own row (miClub) and the
 * odd rows (evenClub) after mapping; the row binding reads the rest.
 */
public final class Standings implements Mapper<EntityItem, Standings> {
    /**
     * Logo URL template. A null template is treated as "", so teamFlagUrl then stays "".
     */
    private final String teamLogoUrl;

    /**
     * The string fields start as "", so a getter never returns null even when the source lacks a
     * value.
     */
    private String teamId = "";
    private String clubName = "";
    private String position = "";
    private String teamFlagUrl = "";
    private String clubGP = "";
    private String clubPts = "";
    private String netRunRate = "";
    private String wins = "";
    private String lost = "";
    private String qualified = "";
    /**
     * Both flags start false and are changed only through their setters.
     */
    private boolean miClub;
    private boolean evenClub;

    public Standings(String teamLogoUrl) {
        this.teamLogoUrl = teamLogoUrl;
    }

    public final String getTeamId() { return teamId; }
    public final String getClubName() { return clubName; }
    public final String getPosition() { return position; }
    public final String getTeamFlagUrl() { return teamFlagUrl; }
    public final String getClubGP() { return clubGP; }
    public final String getClubPts() { return clubPts; }
    public final String getNetRunRate() { return netRunRate; }
    public final String getWins() { return wins; }
    public final String getLost() { return lost; }
    /**
     * Returns the source's qualification value as text, or "" when it was absent.
     */
    public final String is_qualified() { return qualified; }
    public final boolean getMiClub() { return miClub; }
    public final void setMiClub(boolean miClub) { this.miClub = miClub; }
    public final boolean getEvenClub() { return evenClub; }
    public final void setEvenClub(boolean evenClub) { this.evenClub = evenClub; }

    /** The points with the games played, as the points column shows them: "12 (7)". */
    public final String getPointsCombined() {
        // With points "12" and games "7" this gives "12 (7)"; with games "" it gives just "12".
        return clubGP.isEmpty() ? clubPts : clubPts + " (" + clubGP + ")";
    }

    private static String orEmpty(String value) {
        return value != null ? value : "";
    }

    @Override
    public Standings mapFrom(EntityItem t) {
        teamId = orEmpty(t.getId());
        // A short name that is "" is kept; only a null short name falls back to the full name.
        clubName = orEmpty(t.getShortName() != null ? t.getShortName() : t.getName());
        position = orEmpty(t.getPosition());
        qualified = orEmpty(t.is_qualified());
        // Fills the {{team_id}} placeholder of the logo template.
        teamFlagUrl = orEmpty(teamLogoUrl).replace("{{team_id}}", teamId);
        SportSpecificKeys keys = t.getSportSpecificKeys();
        // Without the block, the five figures keep their earlier values, which is "" on a fresh
        // instance.
        if (keys != null) {
            clubGP = orEmpty(keys.getEventsPlayed());
            clubPts = orEmpty(keys.getPoints());
            netRunRate = orEmpty(keys.getNetRunRate());
            wins = orEmpty(keys.getWins());
            lost = orEmpty(keys.getLost());
        }
        return this;
    }
}
