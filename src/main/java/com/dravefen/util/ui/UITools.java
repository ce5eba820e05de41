/*
 * Loads Swing images and icons from classpath resources found relative to a given class, returning
 * null instead of throwing when the resource is not found.
 */
package com.dravefen.util.ui;

import java.awt.Image;
import java.awt.Toolkit;
import java.net.URL;

import javax.swing.ImageIcon;

/**
 *  
 * Basic set of helper methods for Swing based GUIs
 * 
 */
public class UITools {

    public static Image loadImageFromResource(Class<?> clazz, String resourcePath) {
        // A relative path is resolved against the class's package; a path with a leading slash
        // resolves from the classpath root.
        URL imageUrl = clazz.getResource(resourcePath);
        if (imageUrl != null) {
            return Toolkit.getDefaultToolkit().getImage(imageUrl);
        } else {
            return null;
        }
    }

    public static ImageIcon loadImageIconFromResource(Class<?> clazz, String resourcePath) {
        URL imageUrl = clazz.getResource(resourcePath);
        if (imageUrl != null) {
            return new ImageIcon(imageUrl);
        } else {
            return null;
        }
    }
}
