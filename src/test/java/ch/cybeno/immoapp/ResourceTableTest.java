package ch.cybeno.immoapp;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/** The resource table that aapt links is the one Robolectric loads, with androidx.fragment's checked-in ids. */
@RunWith(AndroidJUnit4.class)
@Config(application = android.app.Application.class) // HFApplication is not in the build yet
public class ResourceTableTest {
    @Test
    public void checkedInFragmentIdsResolve() {
        Context context = ApplicationProvider.getApplicationContext();
        assertEquals("fragment_container_view_tag",
                context.getResources().getResourceEntryName(androidx.fragment.R.id.fragment_container_view_tag));
        assertEquals("fragment_open_enter",
                context.getResources().getResourceEntryName(androidx.fragment.R.animator.fragment_open_enter));
    }
}
