/*
 * Expects UITools to load images from class-path resources, named relative to the given class or
 * by absolute path, and to return null rather than throw when the resource is absent.
 */
package com.dravefen.util.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.awt.Image;

import javax.swing.ImageIcon;

import org.junit.Test;

public class UIToolsTest {

    @Test
    public void loadsTheImageOfAResource() {
        // The relative name here and the absolute path below name the same file, since UIToolsTest
        // is in com.dravefen.util.ui.
        ImageIcon icon = UITools.loadImageIconFromResource(UIToolsTest.class, "dot.png");
        assertEquals(2, icon.getIconWidth());
        assertEquals(1, icon.getIconHeight());
        Image image = UITools.loadImageFromResource(UIToolsTest.class, "/com/dravefen/util/ui/dot.png");
        assertNotNull(image);
    }

    @Test
    public void anAbsentResourceGivesNull() {
        assertNull(UITools.loadImageFromResource(UIToolsTest.class, "missing.png"));
        assertNull(UITools.loadImageIconFromResource(UIToolsTest.class, "missing.png"));
    }
}
