/*
 * Round-trips a JerseyDetailsItem through an Android Parcel under Robolectric. The item is filled
 * through its setters, written, and read back through CREATOR. Each field is then compared,
 * including a price left unset that must come back null and an enabled flag that is expected to be
 * true without being set.
 */
package com.telvora.repository.models.mapped;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The membership form hands chosen jerseys on in a Parcel: every field, nulls included, must come back. */
@RunWith(RobolectricTestRunner.class)
public class JerseyDetailsItemTest {
    @Test
    public void jerseyChoiceSurvivesTheParcel() {
        JerseyDetailsItem item = new JerseyDetailsItem();
        item.setProductId(7);
        item.setSize("XL");
        item.setCustomizeText("ROHIT 45");
        item.setQuantity(2);
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        // Reading starts at the current position, so the parcel is rewound to 0; otherwise the
        // creator would read from the end of the written data.
        parcel.setDataPosition(0);
        JerseyDetailsItem back = JerseyDetailsItem.CREATOR.createFromParcel(parcel);
        assertEquals(Integer.valueOf(7), back.getProductId());
        assertEquals("XL", back.getSize());
        assertEquals("ROHIT 45", back.getCustomizeText());
        assertEquals(Integer.valueOf(2), back.getQuantity());
        assertNull(back.getProductPrice());
        assertTrue(back.isEnabled().get());
    }
}
