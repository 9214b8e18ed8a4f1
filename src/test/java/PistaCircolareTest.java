/*
 * Starts the PistaCircolare Processing sketch once in a real window, then drives it with synthetic
 * AWT mouse events and checks pixel colours read back with get(). Each event is sent on row y=285,
 * and the helper waits for a new frame before the asserts read pixels. All tests share one sketch
 * instance, so state left by one test carries into the next.
 */
import static java.awt.event.MouseEvent.*;
import static org.junit.Assert.*;

import java.awt.event.MouseEvent;

import org.junit.BeforeClass;
import org.junit.Test;

import processing.core.PApplet;

public class PistaCircolareTest {

	/**
	 * Opaque ARGB values, the form get() returns.
	 */
	static final int NERO = 0xFF000000, BIANCO = 0xFFFFFFFF, BLU = 0xFF0000FF;

	static PistaCircolare sketch = new PistaCircolare();

	@BeforeClass
	public static void avvia() throws Exception {
		// MouseEvent's class initialisation takes the AWT lock: done before the window, it can't deadlock
		Class.forName("java.awt.event.MouseEvent");
		PApplet.runSketch(new String[] { "--bgcolor=#F0F0F0", "PistaCircolare" }, sketch);
		attendi(1); // the frame drawn after setup(): none is under way when the first event comes
	}

	/**
	 * Polls every 10 ms, at most 500 times (about 5 s), until frameCount exceeds visti; otherwise
	 * the assert fails.
	 */
	static void attendi(int visti) throws Exception {
		for (int i = 0; i < 500 && sketch.frameCount <= visti; i++)
			Thread.sleep(10);
		assertTrue("no new frame", sketch.frameCount > visti);
	}

	static void mouse(int id, int x, int tasti) throws Exception {
		// Read before dispatch, so the wait ends only on a frame drawn after the event.
		int visti = sketch.frameCount;
		// A button mask of 0 maps to NOBUTTON, any other to BUTTON1.
		sketch.dispatchEvent(new MouseEvent(sketch, id, System.currentTimeMillis(), tasti, x, 285, 0, false,
				tasti == 0 ? NOBUTTON : BUTTON1));
		attendi(visti);
	}

	@Test
	public void avvioApreLaFinestra() {
		assertEquals(500, sketch.width);
		assertEquals(500, sketch.height);
		assertEquals("PistaCircolare", sketch.frame.getTitle());
		assertTrue(sketch.frame.isVisible());
	}

	@Test
	public void anelloSegueIlMouse() throws Exception {
		mouse(MOUSE_MOVED, 139, 0);
		assertEquals(NERO, sketch.get(102, 285));
		assertEquals(BIANCO, sketch.get(145, 285));
		mouse(MOUSE_MOVED, 250, 0);
		assertEquals(NERO, sketch.get(245, 285));
		mouse(MOUSE_MOVED, 10, 0);
		assertEquals(BIANCO, sketch.get(70, 285));
	}

	@Test
	public void costruzioneAlMousePremuto() throws Exception {
		mouse(MOUSE_PRESSED, 10, BUTTON1_DOWN_MASK);
		assertEquals("O' on the outer circle", BLU, sketch.get(250, 100));
		mouse(MOUSE_DRAGGED, 139, BUTTON1_DOWN_MASK);
		assertNotEquals("green circle", BIANCO, sketch.get(250, 60));
		assertEquals(BLU, sketch.get(102, 174));
		assertEquals(BLU, sketch.get(250, 285));
		// The label's exact colour isn't fixed; only blue exceeding red by more than 200 is
		// required.
		int a = sketch.get(81, 150);
		assertTrue("label A", sketch.blue(a) - sketch.red(a) > 200);
		mouse(MOUSE_RELEASED, 139, 0);
		assertEquals("released", BIANCO, sketch.get(250, 60));
		mouse(MOUSE_MOVED, 139, 0);
		assertEquals(BIANCO, sketch.get(250, 60));
	}
}
