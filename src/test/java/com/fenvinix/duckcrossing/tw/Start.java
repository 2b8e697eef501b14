/*
 * Reads a script of steps, one per line, and replays them against a launched Host. It prints the
 * screen size first, and after each step it prints the step and the flow it left. It stops early
 * once the program has ended and reports whether System.exit or finished activities ended it.
 */
package com.fenvinix.duckcrossing.tw;

import android.util.DisplayMetrics;

import com.fenvinix.title.MainControl;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the program from FirstActivity with Robolectric as its host, following the
 * steps of a script (see the README). Not a test: `mvn test` skips it.
 */
@RunWith(GameRunner.class)
@Config(qualifiers = "w480dp-h800dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

	@Test
	public void run() throws Exception {
		DisplayMetrics screen = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics();
		System.out.println("screen " + screen.widthPixels + "x" + screen.heightPixels);
		Host host = new Host().launch();
		for (String line : Files.readAllLines(new File(System.getProperty("script", "start.txt")).toPath())) {
			// The line is trimmed and split on runs of whitespace, so a blank line yields a single
			// empty word, which is skipped below along with lines starting with #.
			String[] w = line.trim().split("\\s+");
			if (w[0].isEmpty() || w[0].startsWith("#")) {
				continue;
			}
			// Checked before each step, so no line after the program's end is run.
			if (host.ended()) {
				break;
			}
			switch (w[0]) {
			case "wait":
				host.waitMs(Long.parseLong(w[1]));
				break;
			case "tap":
				host.tap(Integer.parseInt(w[1]), Integer.parseInt(w[2]));
				break;
			case "key":
				host.key(Integer.parseInt(w[1]));
				break;
			case "pause":
				host.pause();
				break;
			case "resume":
				host.resume();
				break;
			case "shot":
				host.shot(w[1]);
				break;
			default:
				// A misspelled step fails the run; a missing argument fails it too, through the
				// array index, and a non-number through the parse.
				throw new IllegalArgumentException("unknown step: " + line);
			}
			System.out.println(line.trim() + "  -> flow " + MainControl.flow);
		}
		if (host.ended()) {
			System.out.println(Host.exited ? "program ended: System.exit" : "program ended: all activities finished");
		}
	}
}
