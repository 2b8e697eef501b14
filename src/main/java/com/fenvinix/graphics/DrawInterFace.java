/*
 * Declares the single callback for painting something onto an LCDUI Graphics context.
 */
package com.fenvinix.graphics;

import javax.microedition.lcdui.Graphics;

public interface DrawInterFace {
    void draw(Graphics g);
}
