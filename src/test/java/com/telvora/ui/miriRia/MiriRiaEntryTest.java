package com.telvora.ui.miriRia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Parcel;

import app.injection.login.GluedMode;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 36, open the video community from the club app: the manifest's link reaches MiriRiaActivity, and
 * the GLUED_IN mode it hands LoginActivity (extra "redirection_enum") survives the trip through a parcel.
 */
@RunWith(RobolectricTestRunner.class)
public class MiriRiaEntryTest {

    @Test
    public void theCommunityLinkOpensMiriRiaActivity() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("app://miriria"));
        link.addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity with flags 0 consults the intent filters of the declared activities. A
        // null result would mean no activity accepts this scheme and host with the browsable
        // category.
        ResolveInfo target = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertNotNull(target);
        assertEquals(MiriRiaActivity.class.getName(), target.activityInfo.name);
    }

    @Test
    public void loginRequestCarriesGluedInMode() {
        Intent toLogin = new Intent().putExtra("redirection_enum", (android.os.Parcelable) GluedMode.GLUED_IN);
        Parcel parcel = Parcel.obtain();
        toLogin.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        // The extras read back from the parcel need GluedMode's class loader to rebuild the value.
        // assertSame requires the identical constant, not an equal copy.
        received.setExtrasClassLoader(GluedMode.class.getClassLoader());
        assertSame(GluedMode.GLUED_IN, received.getParcelableExtra("redirection_enum"));
        parcel.recycle();
    }
}
