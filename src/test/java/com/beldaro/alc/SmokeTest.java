package com.beldaro.alc;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void readsSettings() {
        assertEquals("localhost", RuntimeEnvironment.getApplication().getString(R.string.sms_rs_host));
    }
}
