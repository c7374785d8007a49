package hu.cyderix.zombiescaryprank;

import java.io.Serializable;

/** One entry of the high-score table, stored in highscores.dat. */
public class Point implements Serializable {

	private static final long serialVersionUID = 1L;
	private int point;

	public Point(int point) {
		this.point = point;
	}

	public int getPoint() {
		return point;
	}
}
