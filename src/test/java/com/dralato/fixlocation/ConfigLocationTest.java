package com.dralato.fixlocation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

/** Where each seat sits and where its cards come from, on an 800x480 camera (height first). */
public class ConfigLocationTest {

    @Test
    public void seatPointsFollowTheCamera() {
        assertSeat(Location.Player_down, 400, 408, 400, 480);
        assertSeat(Location.Player_right, 800, 168, 800, 240);
        assertSeat(Location.Player_up, 380, -72, 400, 0);
        assertSeat(Location.Player_left, 0, 168, 0, 240);
        assertNull(ConfigLocation.forLocation(null, 480, 800));
    }

    private static void assertSeat(Location location, float cardX, float cardY, float seatX, float seatY) {
        ConfigLocation c = ConfigLocation.forLocation(location, 480, 800);
        assertSame(location, c.location);
        assertArrayEquals(location.name(), new float[] {cardX, cardY, seatX, seatY},
                new float[] {c.endX, c.endY, c.pivotX, c.pivotY}, 0.01f);
    }
}
