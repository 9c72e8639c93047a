package cz.almerio.swing.ui.menu;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;

import org.pushingpixels.flamingo.api.common.icon.ResizableIcon;

/**
 * Icon of the search bands: left-justified lines of text ("format justify left"), drawn at any
 * size the ribbon asks for.
 */
public class RibbonFormatJustifyLeft implements ResizableIcon {

	private int width = 16;
	private int height = 16;

	@Override
	public void setDimension(Dimension newDimension) {
		width = newDimension.width;
		height = newDimension.height;
	}

	@Override
	public int getIconHeight() {
		return height;
	}

	@Override
	public int getIconWidth() {
		return width;
	}

	@Override
	public void paintIcon(Component c, Graphics g, int x, int y) {
		g.setColor(Color.DARK_GRAY);
		// Five lines, every second one shorter, all starting at the left edge.
		int step = Math.max(height / 6, 2);
		for (int i = 1; i <= 5; i++) {
			int lineWidth = (i % 2 == 0) ? width * 2 / 3 : width - 2;
			g.fillRect(x + 1, y + i * step - 1, lineWidth, Math.max(step / 2, 1));
		}
	}
}
