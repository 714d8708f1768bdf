package com.telvora.repository.models.mapped;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.telvora.repository.models.api.gifListing.ItemsItem;

import org.junit.Test;

/**
 * A gif of the listing: a ".gif" url keeps the gif and takes the ".jpg" of the same path as its
 * thumbnail.
 */
public class MiGifListItemTest {
    @Test
    public void aGifOnAHostWithDotsGetsTheJpgOfTheSamePathAsThumbnail() {
        ItemsItem item = new Gson().fromJson("{\"url\":\"https://cdn.club.example/gifs/goal.gif\"}", ItemsItem.class);

        MiGifListItem gif = new MiGifListItem().mapFrom(item);

        assertEquals("https://cdn.club.example/gifs/goal.gif", gif.getGifUrl());
        assertEquals("https://cdn.club.example/gifs/goal.jpg", gif.getGifThumbnailUrl());
    }
}
