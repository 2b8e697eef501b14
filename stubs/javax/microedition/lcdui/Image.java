/*
 * Stand-in for the MIDP drawing layer this game was written on (no registry serves it):
 * an image on android.graphics.Bitmap, loaded from the class path or made mutable.
 */
package javax.microedition.lcdui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;

import javax.microedition.lcdui.game.Sprite;

import java.io.IOException;
import java.io.InputStream;

public class Image {

	final Bitmap bitmap;

	private Image(Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	/** Loads an image resource by its class-path name; a missing or unreadable file throws. */
	public static Image createImage(String name) throws IOException {
		InputStream in = Image.class.getResourceAsStream(name);
		if (in == null) {
			throw new IOException("no image " + name);
		}
		try {
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap == null) {
				throw new IOException("cannot decode " + name);
			}
			return new Image(bitmap);
		} finally {
			in.close();
		}
	}

	/** A mutable image, white as in MIDP, to draw into through getGraphics(). */
	public static Image createImage(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.WHITE);
		return new Image(bitmap);
	}

	/** A copy of a region of src; transform 0 keeps it as it is. */
	public static Image createImage(Image src, int x, int y, int width, int height, int transform) {
		Image region = new Image(Bitmap.createBitmap(src.bitmap, x, y, width, height));
		// Transforms other than TRANS_MIRROR_ROT180 and TRANS_ROT270 give an untransformed copy
		// here, where MIDP would turn or mirror it.
		if (transform == 0) {
			return region;
		}
		boolean turned = transform == Sprite.TRANS_ROT270;
		Image out = new Image(Bitmap.createBitmap(turned ? height : width, turned ? width : height,
				Bitmap.Config.ARGB_8888));
		out.getGraphics().drawRegion(region, 0, 0, width, height, transform, 0, 0, 0);
		return out;
	}

	public Graphics getGraphics() {
		return new Graphics(bitmap);
	}

	public int getWidth() {
		return bitmap.getWidth();
	}

	public int getHeight() {
		return bitmap.getHeight();
	}
}
