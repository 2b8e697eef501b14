/*
 * Parses a sprite description in two passes. The first pass reads every line, collecting images,
 * the numeric fields of each frame line and the raw fields of each sequence line. The second pass
 * cuts each frame's parts from their images and splits each sequence entry into a frame number and
 * a duration. At run time, setFrameSequenceData picks a sequence, nextFrame advances through its
 * steps by elapsed milliseconds, and paint draws every part of the current step's frame at the
 * sprite position plus each part's offset.
 */
package kiwi.database.newsprite;

import com.fenvinix.core.CommonFunction;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * An animated sprite read from a text file made with the sprite tool, dir + name + ".txt"
 * (e.g. "/newsprite/1.txt"). One entry a line, fields split by spaces or tabs; blank lines and
 * lines starting with '#' are skipped. Each kind is numbered from 0 in the order it appears:
 *
 * <pre>
 * image NAME                     an image file in the same dir
 * frame I X Y W H DX DY [...]    parts cut from image I at (X,Y,W,H), drawn at position + (DX,DY);
 *                                more groups of seven on the same line add more parts
 * sequence F:MS [F:MS ...]       frame F shown for MS milliseconds, then the next; loops.
 *                                MS 0 holds the frame
 * </pre>
 */
public class NewSprite {
	// parts[frame][part], drawn in order
	private Image[][] parts;
	/**
	 * partX and partY hold each part's offset from the sprite position and are indexed like parts.
	 */
	private int[][] partX;
	private int[][] partY;
	// sequences[seq][step] is a frame, durations[seq][step] its time in ms
	private int[][] sequences;
	private int[][] durations;

	/**
	 * sequence starts at 0, so sequence 0 plays until another one is selected.
	 */
	private int sequence;
	private int step;
	/**
	 * elapsed is the time already spent on the current step. It carries over between nextFrame
	 * calls.
	 */
	private int elapsed;
	private int x, y;

	private NewSprite() {
	}

	/**
	 * Reads dir + name + ".txt". Returns null when the file or one of its images cannot be read.
	 */
	public static NewSprite getNewSprite(String name, String dir) {
		String file = dir + name + ".txt";
		NewSprite spr = new NewSprite();
		Vector images = new Vector();
		Vector frames = new Vector();
		Vector seqs = new Vector();
		Vector lines = CommonFunction.getMaker(file);
		if (lines == null) {
			System.out.println("no find" + file);
			return null;
		}
		try {
			for (int l = 0; l < lines.size(); l++) {
				String line = ((String) lines.elementAt(l)).trim();
				if (line.length() == 0 || line.startsWith("#"))
					continue;
				String[] f = line.split("[ \t]+");
				if (f[0].equals("image")) {
					images.addElement(Image.createImage(dir + f[1]));
				} else if (f[0].equals("frame")) {
					// v holds every number after the keyword. A non-numeric field throws, and
					// getNewSprite then returns null.
					int[] v = new int[f.length - 1];
					for (int i = 0; i < v.length; i++)
						v[i] = Integer.parseInt(f[i + 1]);
					frames.addElement(v);
				} else if (f[0].equals("sequence")) {
					// Sequence lines are kept as raw fields here and parsed only after all lines
					// have been read.
					seqs.addElement(f);
				}
			}
		} catch (Exception e) {
			System.out.println(file + "error");
			e.printStackTrace();
			return null;
		}

		// Each part is cut from its image once, here, so paint only draws whole images.
		int n = frames.size();
		spr.parts = new Image[n][];
		spr.partX = new int[n][];
		spr.partY = new int[n][];
		for (int i = 0; i < n; i++) {
			int[] v = (int[]) frames.elementAt(i);
			// Each part takes seven numbers, and any leftover fields are ignored. A frame line
			// with 15 numbers gives 2 parts and drops the last number.
			int count = v.length / 7;
			spr.parts[i] = new Image[count];
			spr.partX[i] = new int[count];
			spr.partY[i] = new int[count];
			for (int p = 0; p < count; p++) {
				int k = p * 7;
				// Images are looked up only after the whole file has been read, so a frame line
				// may refer to an image listed below it.
				Image src = (Image) images.elementAt(v[k]);
				// This cutting runs outside the try block, so an exception here, such as a bad
				// image index or region, reaches the caller instead of producing null. Transform 0
				// copies the region unchanged.
				spr.parts[i][p] = Image.createImage(src, v[k + 1], v[k + 2], v[k + 3], v[k + 4], 0);
				spr.partX[i][p] = v[k + 5];
				spr.partY[i][p] = v[k + 6];
			}
		}

		n = seqs.size();
		spr.sequences = new int[n][];
		spr.durations = new int[n][];
		for (int i = 0; i < n; i++) {
			String[] f = (String[]) seqs.elementAt(i);
			spr.sequences[i] = new int[f.length - 1];
			spr.durations[i] = new int[f.length - 1];
			for (int j = 1; j < f.length; j++) {
				// Each entry is split at its colon, so "3:120" becomes frame 3 shown for 120 ms.
				int c = f[j].indexOf(':');
				spr.sequences[i][j - 1] = Integer.parseInt(f[j].substring(0, c));
				spr.durations[i][j - 1] = Integer.parseInt(f[j].substring(c + 1));
			}
		}
		return spr;
	}

	/**
	 * Selects sequence n. Only a change restarts it from its first frame, so setting the same
	 * sequence on every paint keeps the animation running.
	 */
	public void setFrameSequenceData(int n) {
		// A fresh sprite is already on sequence 0 at step 0, so selecting 0 first changes nothing.
		if (n != sequence) {
			sequence = n;
			step = 0;
			elapsed = 0;
		}
	}

	public int getFrameSequenceData() {
		return sequence;
	}

	/**
	 * Adds ms to the time spent on the current frame and moves on, looping, for every full
	 * duration passed.
	 */
	public void nextFrame(int ms) {
		int[] dur = durations[sequence];
		elapsed += ms;
		// One call can pass several steps. With durations {100, 50} and 170 ms added from 0, the
		// loop moves to step 1 with 70 left, then to step 0 with 20 left, and stops. A duration of
		// 0 ends the loop, so that step holds while elapsed keeps growing.
		while (dur[step] > 0 && elapsed >= dur[step]) {
			elapsed -= dur[step];
			// The modulo wraps the last step back to the first, which is what makes every sequence
			// loop.
			step = (step + 1) % dur.length;
		}
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void paint(Graphics g) {
		// The step selects a frame number, and all of that frame's parts are drawn in the order
		// they were listed.
		int frame = sequences[sequence][step];
		for (int p = 0; p < parts[frame].length; p++)
			g.drawImage(parts[frame][p], x + partX[frame][p], y + partY[frame][p],
					Graphics.TOP | Graphics.LEFT);
	}
}
