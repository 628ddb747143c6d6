/*
 * Checked exception carrying only a message; the tests treat it as the sign of a refused business
 * operation.
 */
package cat.gencat.justicia.common.util;

public class JusticiaBusinessException extends Exception {
	private static final long serialVersionUID = 1L;

	public JusticiaBusinessException(String missatge) {
		super(missatge);
	}
}
