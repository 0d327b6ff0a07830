/*
 * Tests SpriteStacker, which places each seat's discards in a row on the table. addSprite returns
 * the new sprite's point and can move sprites already in the row, while removeLast drops the
 * newest one. The layout is static and is built by initLayout from the screen size, tableScale and
 * a small-screen flag. The tests rely on the setup call to start every row empty, and the
 * small-screen test sets the private minCount back when it is done.
 */
package com.dralato.fixlocation;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;

import com.dralato.chan.PlayBoardActivity;

import org.andengine.entity.c_2;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** Each seat's row of discards on an 800x480 table at scale 0.9. */
public class SpriteStackerTest {

    @Before
    public void table() {
        PlayBoardActivity.tableScale = 0.9f;
        SpriteStacker.initLayout(480, 800, false);
    }

    @Test
    public void downRowStepsRightThenSqueezesAndStacksUp() {
        List<c_2> sprites = new ArrayList<c_2>();
        // The row steps 36 px from 580 up to 760 for the sixth sprite. The seventh also lands at
        // 760 and squeezes the first six to a 30 px step: 580 + 30 × 5 = 730, then 760, so the row
        // still spans 180 px.
        float[] xs = {580, 616, 652, 688, 724, 760, 760};
        for (int i = 0; i < xs.length; i++) {
            c_2 sprite = new c_2();
            // Only the first sprite gets d(7). After the squeeze, r() reads 7 to 12 for the first
            // six and 13 for the seventh.
            sprite.d(7);
            PointF p = SpriteStacker.addSprite(sprite, Location.Player_down);
            assertEquals("sprite " + i, xs[i], p.x, 0.01f);
            assertEquals(345.4f, p.y, 0.01f);
            sprites.add(sprite);
        }
        // the seventh squeezed the first six to a 30 px step and kept them in z order
        for (int i = 0; i < 6; i++) {
            assertEquals(580 + 30 * i, sprites.get(i).s(), 0.01f);
            assertEquals(7 + i, sprites.get(i).r());
        }
        assertEquals(13, sprites.get(6).r());
        // a taken discard leaves the row: the next one lands where it was
        SpriteStacker.removeLast(Location.Player_down);
        // With the seventh removed, the new sprite takes its 760 slot.
        assertEquals(760, SpriteStacker.addSprite(new c_2(), Location.Player_down).x, 0.01f);
    }

    @Test
    public void eachSeatGrowsItsOwnWay() {
        // The up row starts at 315 and its second sprite lands 36 px left, at 279, with y -10.
        assertEquals(315, SpriteStacker.addSprite(new c_2(), Location.Player_up).x, 0.01f);
        PointF up = SpriteStacker.addSprite(new c_2(), Location.Player_up);
        assertEquals(279, up.x, 0.01f);
        assertEquals(-10, up.y, 0.01f);
        SpriteStacker.addSprite(new c_2(), Location.Player_right);
        PointF right = SpriteStacker.addSprite(new c_2(), Location.Player_right);
        assertEquals(634, right.x, 0.01f);
        assertEquals(180, right.y, 0.01f);
        SpriteStacker.addSprite(new c_2(), Location.Player_left);
        assertEquals(126, SpriteStacker.addSprite(new c_2(), Location.Player_left).x, 0.01f);
        // null falls to the down row; removing from an empty row is harmless
        assertEquals(580, SpriteStacker.addSprite(new c_2(), null).x, 0.01f);
        SpriteStacker.removeLast(Location.Player_down);
        // This second removeLast runs on a row that is already empty.
        SpriteStacker.removeLast(Location.Player_down);
        assertEquals(580, SpriteStacker.addSprite(new c_2(), Location.Player_down).x, 0.01f);
    }

    @Test
    public void smallScreenMovesTheDownRowAndSqueezesSooner() throws Exception {
        try {
            SpriteStacker.initLayout(480, 800, true);
            // On a small screen the down row starts 20 px further left and higher, at 560 and
            // 325.4. It squeezes at the sixth sprite, which repeats 704.
            float[] xs = {560, 596, 632, 668, 704, 704};
            for (int i = 0; i < xs.length; i++) {
                PointF p = SpriteStacker.addSprite(new c_2(), Location.Player_down);
                assertEquals("sprite " + i, xs[i], p.x, 0.01f);
                assertEquals(325.4f, p.y, 0.01f);
            }
        } finally {
            // minCount is static state that the small-screen layout leaves behind. Because the
            // field is private, reflection puts it back to 5 so later tests get the normal layout.
            Field minCount = SpriteStacker.class.getDeclaredField("minCount");
            minCount.setAccessible(true);
            minCount.setFloat(null, 5);
        }
    }
}
