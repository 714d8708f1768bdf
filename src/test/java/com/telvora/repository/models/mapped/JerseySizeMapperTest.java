/*
 * Checks JerseySizeMapper against the jersey_size_dropdown JSON held in the app's Remote Config
 * defaults XML. Firebase's DefaultsXmlParser reads that XML and Gson turns the one string into a
 * JerseySizeResponse. The mapper, built with a membership id, returns sizes grouped by category
 * name. The expected counts and names come from remote_config_defaults, so editing that file
 * changes what these tests must see.
 */
package com.telvora.repository.models.mapped;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.remoteconfig.internal.DefaultsXmlParser;
import com.google.gson.Gson;
import com.telvora.R;
import com.telvora.repository.models.api.jerseySizes.JerseySizeResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The membership form's size dropdown: the jersey sizes come from Remote Config (the in-app
 * defaults file), are parsed as the repository does and mapped for the chosen membership.
 */
@RunWith(RobolectricTestRunner.class)
public class JerseySizeMapperTest {
    /**
     * Parses the defaults again on each call, so each mapper receives its own JerseySizeResponse.
     */
    private JerseySizeResponse sizesFromDefaults() {
        Map<String, String> defaults = DefaultsXmlParser.getDefaultsFromXml(
                RuntimeEnvironment.getApplication(), R.xml.remote_config_defaults);
        return new Gson().fromJson(defaults.get("jersey_size_dropdown"), JerseySizeResponse.class);
    }

    @Test
    public void sizesOfTheChosenMembershipAreListedPerCategoryAndSoldOutOnesMarked() {
        // Membership 1 is expected to give two categories; Men holds three sizes, and an
        // unavailable one has " (Out of Stock)" appended to its name.
        HashMap<String, ArrayList<SizeItem>> sizes = new JerseySizeMapper(1).mapFrom(sizesFromDefaults());

        assertEquals(2, sizes.size());
        ArrayList<SizeItem> men = sizes.get("Men");
        assertEquals(3, men.size());
        assertEquals("S", men.get(0).getSizeName());
        assertTrue(men.get(0).isAvailable());
        assertEquals("M (Out of Stock)", men.get(1).getSizeName());
        assertFalse(men.get(1).isAvailable());
        assertEquals("XS", sizes.get("Women").get(0).getSizeName());
    }

    @Test
    public void anotherMembershipGetsOnlyItsOwnJerseys() {
        HashMap<String, ArrayList<SizeItem>> sizes = new JerseySizeMapper(2).mapFrom(sizesFromDefaults());

        assertEquals(1, sizes.size());
        assertEquals("8-10Y", sizes.get("Kids").get(0).getSizeName());
        // An id with no jerseys in the data gives an empty map, not null, since isEmpty is called
        // on the result.
        assertTrue(new JerseySizeMapper(99).mapFrom(sizesFromDefaults()).isEmpty());
    }
}
