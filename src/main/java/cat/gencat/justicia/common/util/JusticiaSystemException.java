/*
 * Checked exception carrying only a message, separate from JusticiaBusinessException so callers
 * can tell the two apart.
 */
package cat.gencat.justicia.common.util;

public class JusticiaSystemException extends Exception {
	private static final long serialVersionUID = 1L;

	public JusticiaSystemException(String missatge) {
		super(missatge);
	}
}
