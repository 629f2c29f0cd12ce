/*
 * Runs the shared alias check on the draw component's R class; the exact count of 450 makes any
 * added or dropped alias fail.
 */
package com.bytedance.sdk.openadsdk.component.draw;

import static org.junit.Assert.assertEquals;

import com.bytedance.sdk.openadsdk.component.HostAliases;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RTest {
    @Test
    public void everyAliasLoadsItsHostResource() throws Exception {
        assertEquals(450, HostAliases.check(R.class));
    }
}
