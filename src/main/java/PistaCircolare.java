/*
 * Processing sketch that draws a black disc with a white concentric hole whose radius follows the
 * mouse's horizontal distance from the centre O. While a button is held, it also draws the chord
 * AB lying on the hole's top edge and a green circle centred there (O') through A and B. Mouse
 * handlers call redraw, and each draw first recomputes geometry in aggiorna.
 */
import processing.core.PApplet;
import processing.core.PFont;

public class PistaCircolare extends PApplet {

	int fSfondo;
	int fPrimo;
	int fSecondo;

	int sPrimo;
	int sSecondo;

	int cLettere;

	int dx, dy;

	float D1x, D2x;
	float DDx, DDy, DDr, DDr2;
	float Ax, Bx, ABx, ABy, ABr;

	PFont fontLettere;

	public void setup() {
		size(500, 500);
		ellipseMode(RADIUS);
		smooth();
		fontLettere = loadFont("C16.vlw");
		textFont(fontLettere);
		textAlign(CENTER);

		fSfondo = color(255);
		fPrimo = color(0, 0, 0);
		sPrimo = color(0);
		fSecondo = color(0, 255, 0, 50);
		sSecondo = color(0, 255, 0);
		cLettere = color(0, 0, 255);

		dx = width;
		dy = height;
		DDx = dx / 2;
		DDy = dy * 0.57f;
		DDr = dx * 0.37f;
		ABx = DDx;

		// With looping off, the sketch repaints only through the redraw calls in the mouse
		// handlers.
		noLoop();
	}

	public void mousePressed() {
		redraw();
	}

	public void mouseMoved() {
		redraw();
	}

	public void mouseDragged() {
		redraw();
	}

	public void mouseReleased() {
		redraw();
	}

	/**
	 * Example at 500 px wide: DDx=250, DDr=185; mouseX=350 gives DDr2=100,
	 * ABr=sqrt(34225-10000)≈155.6.
	 */
	public void aggiorna() {
		// inner radius follows the horizontal distance of the mouse from the centre
		DDr2 = abs(DDx - constrain(mouseX, DDx - DDr, DDx + DDr));
		ABy = DDy - DDr2;
		// The constrain keeps DDr2 at most DDr, so the root is never negative; ABr is half the
		// outer chord at height DDr2, zero at the rim.
		ABr = sqrt((DDr * DDr) - (DDr2 * DDr2));
		Ax = DDx - ABr;
		Bx = DDx + ABr;
	}

	public void draw() {
		aggiorna();
		background(fSfondo);
		smooth();

		noStroke();
		fill(fPrimo);
		ellipse(DDx, DDy, DDr, DDr);

		strokeWeight(2);

		stroke(fSfondo);
		fill(fSfondo);
		ellipse(DDx, DDy, DDr2, DDr2);

		/* al mouse premuto disegnamo il resto */

		if (mousePressed == true) {

			stroke(sSecondo);
			fill(fSecondo);
			ellipse(ABx, ABy, ABr, ABr);

			strokeWeight(1);

			stroke(sSecondo);

			line(Ax, ABy, Bx, ABy);
			line(Bx, ABy, DDx, DDy);
			line(DDx, ABy, DDx, DDy);

			strokeWeight(2);

			stroke(cLettere);
			fill(cLettere);
			ellipse(Ax, ABy, 2, 2);
			ellipse(Bx, ABy, 2, 2);
			ellipse(DDx, DDy, 2, 2);
			ellipse(ABx, ABy, 2, 2);

			text("A", Ax - 20, ABy - 20);
			text("B", Bx + 20, ABy - 20);
			text("O", DDx + 20, DDy + 20);
			text("O'", ABx - 20, ABy + 20);
		}
	}

	static public void main(String args[]) {
		PApplet.main(new String[] { "--bgcolor=#F0F0F0", "PistaCircolare" });
	}
}
