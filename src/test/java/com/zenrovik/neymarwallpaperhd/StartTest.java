package com.zenrovik.neymarwallpaperhd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrovik.neymarwallpaperhd.main.fragment.FeaturedFragment;

import org.junit.Test;

public class StartTest extends AppTestBase {

    @Test
    public void startShowsFeaturedGrid() throws Exception {
        assertTrue(current() instanceof FeaturedFragment);
        idleUntil(() -> itemCount() > 0);
        assertEquals(24, itemCount());
    }
}
