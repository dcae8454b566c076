package com.taltavia.app;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class SanityTest {
    @Test
    public void appName() {
        assertEquals("Taltavia", RuntimeEnvironment.getApplication().getString(R.string.app_name));
    }
}
