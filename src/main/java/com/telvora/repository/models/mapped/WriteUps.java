/*
 * Maps a WriteUpResponse to plain text. mapFrom takes the bio's write-up HTML, renders it with
 * Android's Html.fromHtml, stores the text in writeUp and returns the same instance. Both fields
 * start as "-". mapFrom never touches tagLine, so it stays "-" unless setTagLine is called.
 */
package com.telvora.repository.models.mapped;

import android.text.Html;

import com.telvora.repository.models.api.writeup.Bio;
import com.telvora.repository.models.api.writeup.WriteUpResponse;

import kotlin.jvm.internal.Intrinsics;

public final class WriteUps implements com.telvora.repository.models.mapped.Mapper<WriteUpResponse, WriteUps> {
    private String tagLine = "-";

    private String writeUp = "-";

    /**
     * Parses the markup into a Spanned and keeps only its text, which drops tags and decodes
     * entities.
     */
    private final String getDataFromHtml(String html) {
        return Html.fromHtml(html, 1).toString();
    }

    public final String getTagLine() {
        return this.tagLine;
    }

    public final String getWriteUp() {
        return this.writeUp;
    }

    public final void setTagLine(String tagLine) {
        Intrinsics.checkNotNullParameter(tagLine, "<set-?>");
        this.tagLine = tagLine;
    }

    public final void setWriteUp(String writeUp) {
        Intrinsics.checkNotNullParameter(writeUp, "<set-?>");
        this.writeUp = writeUp;
    }

    @Override
    public WriteUps mapFrom(WriteUpResponse writeUpResponse) {
        Intrinsics.checkNotNullParameter(writeUpResponse, "t");
        Bio bio = writeUpResponse.getBio();
        // A missing bio or write-up falls back to "-", which passes through fromHtml as "-".
        String writeup = bio == null ? null : bio.getWriteup();
        if (writeup == null) {
            writeup = "-";
        }
        this.writeUp = getDataFromHtml(writeup);
        return this;
    }
}
